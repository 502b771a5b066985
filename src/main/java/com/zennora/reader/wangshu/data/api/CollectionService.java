/*
 * Retrofit declaration of the collection endpoints: two POST calls that send a RequestBody the
 * caller builds, and two GET calls built from query parameters. Each returns an RxJava Observable
 * of the shared BaseResponse envelope, so no request is sent until something subscribes. The POST
 * paths and the collectionFinish path start with a slash, so Retrofit resolves them from the host
 * root; collectionQuit has no slash and is resolved relative to the base URL's path.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.homepage.data.bean.CollectionHeightLossBean;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.CollectionFrontBean;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;
import com.zennora.reader.wangshu.data.bean.QuitRecommendVideoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The quit call pages with offset and limit next to the collection and feed ids, while the finish
 * call takes only the two ids and has no paging.
 */
public interface CollectionService {
    /**
     * 获取合集前端接口
     *
     * @param bodyStr
     * @return
     */
    @POST("/v3/collection/front")
    Observable<BaseResponse<CollectionFrontBean>> fetchCollectionFront(@Body RequestBody bodyStr);

    /**
     * 获取合集详情接口
     *
     * @return
     */
    @POST("/v3/collection/detail")
    Observable<BaseResponse<CollectionParentBean>> fetchCollectionDetail(@Body RequestBody bodyStr);

    /**
     * 获取视频退出导流页数据接口
     *
     * @param collectionId
     * @param feedId
     * @param offset
     * @return
     */
    @GET("v3/play/collectionQuit")
    Observable<BaseResponse<List<QuitRecommendVideoBean>>> fetchCollectionQuit(
                        @Query("collection_id") long collectionId,
                        @Query("feed_id") long feedId,
                        @Query("offset") int offset,
                        @Query("limit") int limit);

    /**
     * 获取视频合集完播导流页数据
     *
     * @param collectionId
     * @param feedId
     * @return
     */
    @GET("/v3/play/collectionFinish")
    Observable<BaseResponse<List<CollectionHeightLossBean>>> fetchCollectionFinish(
            @Query("collection_id") long collectionId,
            @Query("feed_id") long feedId);
}
