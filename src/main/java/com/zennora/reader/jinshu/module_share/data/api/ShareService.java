package com.zennora.reader.jinshu.module_share.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The share page's requests: following the sharer, and posting the shared item to the square.
 */
public interface ShareService {

    /** Body: user_id, and follow 1 to follow or 0 to unfollow. */
    @POST("v3/user/follow")
    Observable<BaseResponse<EmptyResponse>> follow(@Body RequestBody body);

    /** Body: type, feed_id, user_id, content, source. */
    @POST("v3/square/publish")
    Observable<BaseResponse<EmptyResponse>> publish(@Body RequestBody body);
}
