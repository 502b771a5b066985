/*
 * Declares the Retrofit endpoints for listing and applying backgrounds; callers get the shared
 * proxy from getService and must call both suspend methods from a coroutine.
 */
package com.zennora.reader.wangshu.data.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient
import com.zennora.reader.wangshu.data.bean.UseCoverRequest
import com.zennora.reader.wangshu.data.bean.UseCoverResultBean
import com.zennora.reader.wangshu.data.bean.UserDetailCoverBean

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserServiceEx {
    companion object {
        /**
         * Created once when the companion object initializes, so every caller shares this proxy.
         */
        private val service = RetrofitClient.getInstance().create(UserServiceEx::class.java)
        fun getService(): UserServiceEx {
            return service
        }
    }

    @GET("v3/background/list")
    suspend fun getCoverList(@Query("kind")type:String): BaseResponse<ArrayList<UserDetailCoverBean>>

    /**
     * The UseCoverRequest body is serialized as JSON and carries the chosen background id.
     */
    @POST("v3/background/set")
    suspend fun setCover(@Body request:UseCoverRequest): BaseResponse<UseCoverResultBean>

}
