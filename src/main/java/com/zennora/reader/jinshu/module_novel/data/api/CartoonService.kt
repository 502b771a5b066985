/*
 * Declares two Retrofit endpoints, a book mall page and a cartoon category listing, as suspend
 * functions, so they must be called from a coroutine; each returns its body inside BaseResponse,
 * and the service proxy comes from the shared RetrofitClient.
 */
package com.zennora.reader.jinshu.module_novel.data.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonListResponse
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean
import retrofit2.http.GET
import retrofit2.http.Query

interface CartoonService {

    /**
     * Retrofit drops a query parameter whose value is null, so passing null for tags_id or rank_id
     * leaves that filter out of the request.
     */
    @GET("v3/bookmall/page")
    suspend fun fetchBookMallPage(
        @Query("tab_key")tabKey:String,
        @Query("channel_key") channel_key:Int,
        @Query("page") page:Int,
        @Query("limit") limit:Int,
        @Query("tags_id") tags_id:Int?,
        @Query("rank_id") rank_id:Int?,
    ): BaseResponse<NovelRankPageBean>

    @GET("v3/cate/cartoon")
    suspend fun fetchCartoonCategory(
        @Query("channel_id") channelId: Int,
        @Query("offset") offset:Int,
        @Query("limit") limit:Int,
        @Query("tag_ids") tagIds:String,
        @Query("buy_state") buyState:Int,
        @Query("finish") finish:Int,
        @Query("category_id") categoryId:Int
    ):BaseResponse<CartoonListResponse>

    /**
     * Taken from the current client, so a host switched since (RetrofitClient rebuilt) is the one asked.
     */
    companion object {
        // Each read builds a fresh proxy, so a reference stored in a field keeps the host it was
        // built with.
        val service: CartoonService get() = RetrofitClient.getInstance().create(CartoonService::class.java)
    }
}
