package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.module_mine.data.bean.CoinCashData;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The coin-cash page's endpoints: its data, a withdrawal and binding a WeChat account.
 */
public interface CoinCashService {
    @GET("v3/coin/cash/info")
    Observable<BaseResponse<CoinCashData>> getCashData();

    /** Body: amount, in hundredths of a yuan. */
    @POST("v3/coin/cash")
    Observable<BaseResponse<EmptyResponse>> requestCash(@Body RequestBody body);

    /** Body: union_id of the WeChat account. */
    @POST("v3/coin/cash/bind")
    Observable<BaseResponse<CoinCashData>> bindWechat(@Body RequestBody body);
}
