/*
 * Declares the main module's Retrofit API, here the suspend call for the user guide page. A single
 * service instance is built from RetrofitClient when the companion is first used, and getService
 * returns that same instance on every call.
 */
package com.zennora.reader.jinshu.module_main.data.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient
import com.zennora.reader.jinshu.module_main.data.bean.UserGuideInfoBean

import retrofit2.http.GET

interface MainService {
    companion object {
        private val service = RetrofitClient.getInstance().create(MainService::class.java)
        fun getService(): MainService {
            return service
        }
    }

    /**
     * The user guide page.
     */
    @GET("v3/guide/info")
    suspend fun getGuideInfo(): BaseResponse<UserGuideInfoBean>
}
