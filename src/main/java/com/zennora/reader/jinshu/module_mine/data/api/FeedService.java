/*
 * Declares the message centre's Retrofit endpoints as RxJava Observables: marking messages read,
 * paging one kind of message, and loading one comment.
 */
package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.module_mine.data.bean.CommentItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.MessageBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The message centre's endpoints.
 */
public interface FeedService {

    /**
     * The caller builds the whole request body; this interface fixes none of its fields.
     */
    @POST("v3/message/read")
    Observable<BaseResponse<EmptyResponse>> markMessageRead(@Body RequestBody requestBody);

    /** A page of one kind of message (2 replies, 3 likes, 4 follows) after last_id (0: the first). */
    @GET("v3/message/list")
    Observable<BaseResponse<MessageBean>> messageList(@Query("type") int type, @Query("last_id") long lastId);

    /**
     * The comment id is sent as a string query parameter, while the list call's last_id is
     * numeric.
     */
    @GET("v3/comment/detail")
    Observable<BaseResponse<CommentItemBean>> commentDetail(@Query("comment_id") String commentId);
}
