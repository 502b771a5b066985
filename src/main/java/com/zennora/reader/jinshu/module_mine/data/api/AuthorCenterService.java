package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorDetailBean;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorSayListBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The author page's endpoints: an author's page with their books, a page of their says, and
 * liking a say. Following an author is following the user (PersonalCenterService).
 */
public interface AuthorCenterService {

    @GET("v3/author/detail")
    Observable<BaseResponse<AuthorDetailBean>> getAuthorDetail(@Query("author_id") long authorId);

    @GET("v3/author/says")
    Observable<BaseResponse<AuthorSayListBean>> getSayList(@Query("author_id") long authorId, @Query("page") int page,
                                                            @Query("limit") int limit);

    /** Body: says_id, and like 1 to like or 0 to take the like back. */
    @POST("v3/author/say/like")
    Observable<BaseResponse<EmptyResponse>> likeSay(@Body RequestBody body);
}
