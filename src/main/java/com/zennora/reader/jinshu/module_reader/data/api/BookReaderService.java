package com.zennora.reader.jinshu.module_reader.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The reader's server calls: comments (like, delete, report, shield, publish), book stars,
 * update subscriptions and the download offer of a book.
 */
public interface BookReaderService {

    @POST("v3/comment/like")
    Observable<BaseResponse<Object>> likeComment(@Body RequestBody body);

    @POST("v3/comment/unlike")
    Observable<BaseResponse<Object>> unlikeComment(@Body RequestBody body);

    @POST("v3/comment/del")
    Observable<BaseResponse<Object>> deleteComment(@Body RequestBody body);

    @POST("v3/comment/report")
    Observable<BaseResponse<Object>> reportComment(@Body RequestBody body);

    @POST("v3/comment/shield")
    Observable<BaseResponse<Object>> shieldComment(@Body RequestBody body);

    @POST("v3/comment/publish")
    Observable<BaseResponse<String>> publishComment(@Body RequestBody body);

    @POST("v3/comment/star")
    Observable<BaseResponse<Object>> submitBookStar(@Body RequestBody body);

    @POST("v3/book/subscribe")
    Observable<BaseResponse<Object>> subscribeUpdate(@Body RequestBody body);

    @GET("v3/book/download/config")
    Observable<BaseResponse<DownloadConfigBean>> fetchDownloadConfig(@Query("book_id") long bookId);
}
