/*
 * Declares Retrofit suspend calls that fetch one page of /v3/readsummary/mine and post a deletion
 * body to /v3/readsummary/del, through one shared proxy.
 */
package com.zennora.reader.jinshu.lib_common.data.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.lib_common.data.bean.DeleteReaderSummaryBean
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse
import com.zennora.reader.jinshu.lib_common.data.bean.MineReaderSummaryBean
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReaderSummaryListService {


    companion object {
        /**
         * Built on first companion access, so RetrofitClient must be ready before getService runs.
         */
        private val service: ReaderSummaryListService =
            RetrofitClient.getInstance().create(ReaderSummaryListService::class.java)

        fun getService(): ReaderSummaryListService {
            return service
        }
    }


    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root.
     */
    @GET("/v3/readsummary/mine")
    suspend fun mineReaderSummaries(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<MineReaderSummaryBean>?


    @POST("/v3/readsummary/del")
    suspend fun deleteReaderSummary(@Body bean: DeleteReaderSummaryBean): BaseResponse<EmptyResponse>?

}
