/*
 * Retrofit interface declaring a POST to the favorite-add endpoint, sending a raw request body and
 * emitting an EmptyResponse observable.
 */
package com.zennora.reader.jinshu.lib_common.request;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonAppService {

    @POST("v3/favorite/add")
    Observable<EmptyResponse> addFavorite(@Body RequestBody body);

}
