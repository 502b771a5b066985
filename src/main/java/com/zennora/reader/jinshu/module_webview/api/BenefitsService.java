package com.zennora.reader.jinshu.module_webview.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Benefits (welfare page) task endpoints the web page's bridge reports to.
 */
public interface BenefitsService {

    /** A share task done: task_id and the book_id shared. */
    @POST("v3/task/share")
    Observable<BaseResponse<Object>> submitShareTask(@Body RequestBody body);
}
