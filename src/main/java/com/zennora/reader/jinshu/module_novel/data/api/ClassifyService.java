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

    /** One page of a category's books with a tag. */
    @GET("v3/cate/content")
    Observable<BaseResponse<NovelTagContentBean>> getTagContent(@Query("category_id") int category,
                                                                @Query("tag_id") int tagId,
                                                                @Query("page") int page,
                                                                @Query("page_size") int pageSize,
                                                                @Query("order") int order);

    /** One page of a category's tags. */
    @GET("v3/cate/tags")
    Observable<BaseResponse<NovelTagListBean>> getTags(@Query("category_id") int categoryId,
                                                       @Query("page") int page,
                                                       @Query("page_size") int pageSize);

    /** The tags of a category's sub page. */
    @GET("v3/cate/tagspage")
    Observable<BaseResponse<NovelTagListBean>> getTagsPage(@Query("category_id") int categoryId,
                                                           @Query("page") int page,
                                                           @Query("page_size") int pageSize);

    /** A category's books filtered by every option at once. */
    @GET("v3/cate/options")
    Observable<BaseResponse<NovelTagContentBean>> getTagContentByOptions(@Query("category_id") int categoryId,
                                                                         @Query("tags") int tags,
                                                                         @Query("page") int page,
                                                                         @Query("page_size") int pageSize,
                                                                         @Query("order") int order,
                                                                         @Query("word_count") int words,
                                                                         @Query("sort") String sort,
                                                                         @Query("is_vip") int isVip,
                                                                         @Query("options") String options);
}
