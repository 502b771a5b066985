package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.module_mine.data.bean.FriendBean;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalCommentBean;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalInfoBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The personal center's endpoints: a user's page, their comments, following a user, a user's
 * follows and fans (pages after last_id), and saving the user's profile.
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

    /** Body: nickname, avatar (the uploaded image's key), sex, birthday, intro; the user as saved. */
    @POST("v3/user/profile/update")
    Observable<BaseResponse<UserInfo>> updateProfile(@Body RequestBody body);

    /** The avatars the avatar page offers, each {url}. */
    @GET("v3/user/avatar/list")
    Observable<BaseResponse<java.util.List<java.util.Map<String, String>>>> getAvatars();

    /** The medals, each with whether the user has it. */
    @GET("v3/user/medal/list")
    Observable<BaseResponse<java.util.List<com.zennora.reader.jinshu.module_mine.data.bean.MedalBean>>> getMedals();

    /** The task square's cards. */
    @GET("v3/task/square")
    Observable<BaseResponse<java.util.List<com.zennora.reader.jinshu.module_mine.data.bean.TaskSquareBean>>> getTasks();

    @GET("v3/user/follow/list")
    Observable<BaseResponse<FriendBean>> getFollowList(@Query("user_id") long userId, @Query("last_id") long lastId);

    @GET("v3/user/fans/list")
    Observable<BaseResponse<FriendBean>> getFansList(@Query("user_id") long userId, @Query("last_id") long lastId);
}
