/*
 * A single Retrofit GET for the charge history, paged by page number and limit and parsed into
 * OrderHistoryParentBean; the leading slash makes Retrofit resolve the path from the host root.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.OrderHistoryParentBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderHistoryService {

    /**
     * 获取充值记录
     *
     * @return
     */
    @GET("/v3/charge/history")
    Observable<BaseResponse<OrderHistoryParentBean>> fetchOrderHistory(@Query("page") int page,
                                                                       @Query("limit") int limit);
}
