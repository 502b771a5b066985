/*
 * Retrofit POST endpoints that delete or update history and add or remove favorites in batches.
 * Every call takes a RequestBody the caller builds, so the caller chooses the field names and the
 * encoding.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.CollectionBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Delete, update and remove return a Boolean payload and batch add returns a CollectionBean. The
 * two history paths start with a slash and the two favorite paths do not.
 */
public interface HistoryService {

    /**
     * 删除历史记录接口
     *
     * @param bodyStr
     * @return
     */
    @POST("/v3/uc/delhistory")
    Observable<BaseResponse<Boolean>> deleteHistory(@Body RequestBody bodyStr);

    /**
     * 更新历史记录接口
     *
     * @param bodyStr
     * @return
     */
    @POST("/v3/uc/history")
    Observable<BaseResponse<Boolean>> addHistory(@Body RequestBody bodyStr);

    /**
     * 批量加入收藏 (subject_type, subject_ids "1,2", user_click)
     */
    @POST("v3/favorite/batchadd")
    Observable<BaseResponse<CollectionBean>> batchAddCollection(@Body RequestBody bodyStr);

    /**
     * 取消收藏 (subject_type, subject_ids "1,2")
     */
    @POST("v3/favorite/del")
    Observable<BaseResponse<Boolean>> removeCollection(@Body RequestBody bodyStr);
}
