package com.zennora.reader.jinshu.module_novel.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookParentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The rank-complete screen: its tabs (channels with their ranks and tags) and the books of one rank.
 * Written from NovelRankCompleteRepository, its only caller.
 */
public interface RankCompleteService {

    @GET("v3/rank/complete/config")
    Observable<BaseResponse<List<RankCompleteTabBean>>> getRankCompleteConfig();

    /**
     * The books of one channel's rank under one tag; NovelRankCompleteFragment passes its channel,
     * rank and tag ids in this order.
     */
    @GET("v3/rank/complete/list")
    Observable<BaseResponse<RankBookParentBean>> getRankBookList(@Query("channel_id") int channelId,
                                                                 @Query("rank_id") int rankId,
                                                                 @Query("tags_id") int tagsId);
}
