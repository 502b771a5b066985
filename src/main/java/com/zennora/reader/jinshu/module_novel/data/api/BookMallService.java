package com.zennora.reader.jinshu.module_novel.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The book mall of the novel page and the pages of its rank sections.
 */
public interface BookMallService {

    /**
     * 书城接口
     */
    @POST("/v3/bookmall/list")
    Observable<BaseResponse<BookMallRespBean.DataBean>> getBookMall(@Body RequestBody body);

    /**
     * 书城锚点数据：one section (tab_key) of a channel, filtered by a tag
     */
    @GET("v3/bookmall/page")
    Observable<BaseResponse<NovelRankPageBean>> getRankPage(@Query("tab_key") String tabKey,
                                                            @Query("channel_key") int channel,
                                                            @Query("page") int page,
                                                            @Query("limit") int limit,
                                                            @Query("tags_id") int tagsId);

    /**
     * The same section filtered by a tag and ordered by a rank.
     */
    @GET("v3/bookmall/page")
    Observable<BaseResponse<NovelRankPageBean>> getRankPageByTag(@Query("tab_key") String tabKey,
                                                                 @Query("channel_key") int channel,
                                                                 @Query("page") int page,
                                                                 @Query("limit") int limit,
                                                                 @Query("tags_id") int tagsId,
                                                                 @Query("rank_id") int rankId);

    /**
     * Another page of a section, for its refresh button.
     */
    @GET("v3/bookmall/page")
    Observable<BaseResponse<NovelRankPageBean>> getRefreshRankPage(@Query("tab_key") String tabKey,
                                                                   @Query("channel_key") int channel,
                                                                   @Query("page") int page,
                                                                   @Query("limit") int limit);
}
