/*
 * A single Retrofit POST that sends a caller-built RequestBody to the gold exchange endpoint and
 * reads the reply as EmptyResponse rather than a typed BaseResponse.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DownLoadService {

    /**
     * 金币兑换接口
     * @return
     */
    @POST("v3/book/jinGoldExchangeDL")
    Observable<EmptyResponse> exchangeJinGold(@Body RequestBody bodyStr);
}
