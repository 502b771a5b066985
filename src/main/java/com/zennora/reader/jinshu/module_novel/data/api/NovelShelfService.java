package com.zennora.reader.jinshu.module_novel.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The reading preference the novel pages ask for: the channels with their topics, and saving the
 * chosen channel and topics.
 */
public interface NovelShelfService {

    @GET("v3/profile/cate")
    Observable<BaseResponse<List<CommonPreferenceBean>>> fetchPreferenceCategories();

    /** Body {"channel": type, "topics": [ids]}. */
    @POST("v3/profile/setpreference")
    Observable<BaseResponse<Object>> setPreference(@Body RequestBody body);
}
