/*
 * A single Retrofit GET with no parameters that fetches the user award data as a SignInfoBean
 * inside the BaseResponse envelope; the request runs when the Observable is subscribed.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.SignInfoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MainFavoriteService {

    /**
     * 我的界面获取签到信息接口
     *
     * @return
     */
    @GET("v3/user/award")
    Observable<BaseResponse<SignInfoBean>> fetchSignInfo();

}
