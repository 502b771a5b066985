/*
 * Retrofit declaration of the recommendation endpoints: the home index list, feedback on a
 * recommended item, watch-history updates and paged extra collection data. The three POST calls
 * take a caller-built RequestBody, and fetchCollectionMore pages by feed id, offset and limit and
 * returns a list of CollectionVideoMoreBean.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.CollectionVideoMoreBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only fetchHomeIndex uses a path with a leading slash; the other three resolve relative to the
 * base URL. The feedback and history calls parse a String payload.
 */
public interface RecommentService {

    /**
     * 获取视频推荐接口
     *
     * @return
     */
    @POST("/v3/home/index")
    Observable<BaseResponse<List<RecommentContentBean>>> fetchHomeIndex(@Body RequestBody bodyStr);

    /**
     * 推荐剧集的反馈（不感兴趣）
     */
    @POST("v3/home/feedback")
    Observable<BaseResponse<String>> submitFeedback(@Body RequestBody bodyStr);

    /**
     * 更新视频观看历史
     *
     * @return
     */
    @POST("v3/history/add")
    Observable<BaseResponse<String>> addWatchHistory(@Body RequestBody bodyStr);

    /**
     * 获取更多合集数据
     *
     * @param feedId
     * @param offset
     * @param limit
     * @return
     */
    @GET("v3/play/collectionMore")
    Observable<BaseResponse<List<CollectionVideoMoreBean>>> fetchCollectionMore(@Query("feed_id") long feedId,
                                                                                @Query("offset") int offset,
                                                                                @Query("limit") int limit);
}
