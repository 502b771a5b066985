package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalCommentBean;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalInfoBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The personal center's endpoints: a user's page, their comments and following a user.
 */
public interface PersonalCenterService {

    @GET("v3/user/homepage")
    Observable<BaseResponse<PersonalInfoBean>> getPersonalInfo(@Query("user_id") long userId);

    /** Body: user_id, and follow 1 to follow or 0 to unfollow. */
    @POST("v3/user/follow")
    Observable<BaseResponse<EmptyResponse>> follow(@Body RequestBody body);

    /** A page of the user's comments of one type (0: all types). */
    @GET("v3/user/comments")
    Observable<BaseResponse<PersonalCommentBean>> getComments(@Query("user_id") long userId, @Query("type") int type,
                                                              @Query("offset") int offset, @Query("limit") int limit);
}
