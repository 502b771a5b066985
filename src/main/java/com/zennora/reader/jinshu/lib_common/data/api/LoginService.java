/*
 * Declares Retrofit endpoints for the account API. Each method's annotation gives the HTTP verb
 * and a path resolved against the client's base URL. Each method returns an RxJava Observable that
 * issues the call when subscribed. Login and bind calls send a RequestBody the caller builds, and
 * they answer with a token wrapped in BaseResponse, whose isOk checks for code 0.
 */
package com.zennora.reader.jinshu.lib_common.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.ExperienceVipResultBean;
import com.zennora.reader.jinshu.lib_common.data.bean.LoginRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MineReaderSummaryBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Account endpoints: token, the login and bind flows, the user's profile.
 */
public interface LoginService {

    /**
     * Sends no body; the token comes back in result.
     */
    @POST("v3/user/token")
    Observable<BaseResponse<LoginRespBean.DataBean>> requestToken();

    @POST("v3/user/login/gy")
    Observable<BaseResponse<LoginRespBean.DataBean>> loginWithGy(@Body RequestBody body);

    @POST("v3/user/login/mobile")
    Observable<BaseResponse<LoginRespBean.DataBean>> loginWithMobile(@Body RequestBody body);

    @POST("v3/user/login/code")
    Observable<BaseResponse<LoginRespBean.DataBean>> loginWithCode(@Body RequestBody body);

    @POST("v3/user/bind/mobile")
    Observable<BaseResponse<LoginRespBean.DataBean>> bindMobile(@Body RequestBody body);

    @POST("v3/user/bind/code")
    Observable<BaseResponse<LoginRespBean.DataBean>> bindWithCode(@Body RequestBody body);

    /**
     * Answers EmptyResponse directly rather than inside BaseResponse, so success is read from its
     * own code.
     */
    @POST("v3/user/sms")
    Observable<EmptyResponse> sendSmsCode(@Body RequestBody body);

    @POST("v3/user/logout")
    Observable<BaseResponse<UserInfoAndToken>> logout();

    @GET("v3/user/info")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * ExperienceVipResultBean declares no fields, so only the envelope's code and message carry
     * meaning.
     */
    @POST("v3/user/experiencevip")
    Observable<BaseResponse<ExperienceVipResultBean>> receiveExperienceVip(@Body RequestBody body);

    /** Tells the server the trial-VIP offer was shown to the user. */
    @POST("v3/user/experiencevip/show")
    Observable<BaseResponse<EmptyResponse>> reportExperienceVipShown();

    /**
     * Both ints become query parameters: page 1 and size 20 request
     * v3/readsummary/mine?page=1&size=20.
     */
    @GET("v3/readsummary/mine")
    Observable<BaseResponse<MineReaderSummaryBean>> getReaderSummary(@Query("page") int page, @Query("size") int size);
}
