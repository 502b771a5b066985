package com.zennora.reader.jinshu.module_mine.data.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.module_mine.data.bean.MyGiftItemBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The user's gifts, a page at a time (pages from 1).
 */
interface GiftService {
    @GET("v3/user/gift/list")
    fun getGiftList(@Query("page") page: Int, @Query("limit") limit: Int): Observable<BaseResponse<List<MyGiftItemBean>>>
}
