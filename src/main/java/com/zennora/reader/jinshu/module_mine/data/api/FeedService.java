package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The message centre's endpoints.
 */
public interface FeedService {

    @POST("v3/message/read")
    Observable<BaseResponse<EmptyResponse>> markMessageRead(@Body RequestBody requestBody);
}
