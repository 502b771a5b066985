/*
 * Retrofit GET declarations for the tag catalogue: two variants of the tag list and two of the
 * collection list, one of each taking a tag_id filter. The collection calls send page_num and
 * page_size as query names, even though their Java parameters are named page and limit.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.data.bean.TagTabBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The methods without a tag_id parameter send no tag_id query at all, rather than a default value,
 * so the server sees the filter as absent.
 */
public interface TagService {

    /**
     * 获取tag列表接口
     *
     * @return
     */
    @GET("v3/catalog/tag")
    Observable<BaseResponse<List<TagTabBean>>> fetchTagTabs();

    /**
     * 获取tag对应集合接口
     *
     * @param tagId
     * @param page
     * @param limit
     * @return
     */
    @GET("v3/catalog/collection")
    Observable<BaseResponse<TagCollectListBean>> fetchTagCollections(@Query("tag_id") int tagId,
                                                                     @Query("page_num") int page,
                                                                     @Query("page_size") int limit);

    /**
     * 获取标签列表接口
     *
     * @return
     */
    @GET("v3/catalog/tag")
    Observable<BaseResponse<List<TagTabBean>>> fetchTagTabsByTag(@Query("tag_id") int tagId);

    /**
     * 分页获取合集列表接口
     *
     * @param page
     * @param limit
     * @return
     */
    @GET("v3/catalog/collection")
    Observable<BaseResponse<TagCollectListBean>> fetchTagCollectionsPage(@Query("page_num") int page,
                                                                         @Query("page_size") int limit);
}
