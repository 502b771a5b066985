package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Teenager mode on the account.
 */
public interface TeenagerService {
    /** Body: status, 1 to turn teenager mode on or 0 to turn it off. */
    @POST("v3/user/teenager")
    Observable<BaseResponse<EmptyResponse>> updateTeenagerMode(@Body RequestBody body);
}
