package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.HomeCardDataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The home page's cards.
 */
public interface HomeService {

    /**
     * One page of home cards; the body carries page and limit.
     */
    @POST("v3/home/card")
    Observable<BaseResponse<HomeCardDataBean>> fetchHomeCard(@Body RequestBody bodyStr);
}
