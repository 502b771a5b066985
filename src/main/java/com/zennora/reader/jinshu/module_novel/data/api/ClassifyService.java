package com.zennora.reader.jinshu.module_novel.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The classify pages: the channels with their categories, a category's tags and the books of a
 * category filtered by tag or by several options.
 */
public interface ClassifyService {

    /** 所有分类 */
    @GET("v3/cate/list")
    Observable<BaseResponse<CategoryRespBean.DataBean>> getCategoryList();

    /** One page of a tag's books in a channel, from offset. */
    @GET("v3/cate/content")
    Observable<BaseResponse<NovelTagContentBean>> getTagContent(@Query("channel_id") int channelId,
                                                                @Query("tag_id") int tagId,
                                                                @Query("type_id") int typeId,
                                                                @Query("offset") int offset,
                                                                @Query("limit") int limit);

    /** A tag's page: its name and description, the channel's tags as options, filters and sorts. */
    @GET("v3/cate/tags")
    Observable<BaseResponse<NovelTagListBean>> getTags(@Query("channel_id") int channelId,
                                                       @Query("tag_id") int tagId,
                                                       @Query("type_id") int typeId);

    /** A category's page (the classify detail): options, filters and sorts. */
    @GET("v3/cate/tagspage")
    Observable<BaseResponse<NovelTagListBean>> getTagsPage(@Query("channel_id") int channelId,
                                                           @Query("cate_id") int cateId,
                                                           @Query("type_id") int typeId);

    /**
     * A category's books from offset, filtered by word count, finish state and the chosen options
     * ("id_type" joined by commas), in the order of sort.
     */
    @GET("v3/cate/options")
    Observable<BaseResponse<NovelTagContentBean>> getTagContentByOptions(@Query("channel_id") int channelId,
                                                                         @Query("cate_id") int cateId,
                                                                         @Query("type_id") int typeId,
                                                                         @Query("offset") int offset,
                                                                         @Query("limit") int limit,
                                                                         @Query("word_count") int wordCount,
                                                                         @Query("sort") String sort,
                                                                         @Query("finish") int finish,
                                                                         @Query("options") String options);
}
