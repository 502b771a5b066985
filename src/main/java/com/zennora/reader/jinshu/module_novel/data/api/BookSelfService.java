package com.zennora.reader.jinshu.module_novel.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The shelf's server calls: favorites taken off the shelf.
 */
public interface BookSelfService {

    /** Body {"subject_list": [{"subject_type", "subject_id"}, ...]}. */
    @POST("v3/favorite/del")
    Observable<BaseResponse<Object>> deleteFavorites(@Body RequestBody body);
}
