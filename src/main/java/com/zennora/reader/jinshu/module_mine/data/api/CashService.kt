package com.zennora.reader.jinshu.module_mine.data.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse
import com.zennora.reader.jinshu.module_mine.data.bean.CashBean
import com.zennora.reader.jinshu.module_mine.data.bean.WithdrawInfoBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The cash pages' endpoints: the cash earned, the withdraw page's data and a withdrawal paid to
 * the WeChat account that the auth code signs in.
 */
interface CashService {
    @GET("v3/user/cash")
    fun getCash(): Observable<BaseResponse<CashBean>>

    @GET("v3/user/withdraw/info")
    fun getWithdrawInfo(): Observable<BaseResponse<WithdrawInfoBean>>

    @FormUrlEncoded
    @POST("v3/user/withdraw")
    fun withdraw(@Field("code") code: String, @Field("money") money: Int): Observable<BaseResponse<EmptyResponse>>
}
