package com.zennora.reader.jinshu.lib_common.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ContentPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.PopupsGetBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UnReadBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UploadImageDataBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UploadImageTokenBean;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * App-wide endpoints: host ping, file download, unread count, push id, stat reports.
 */
public interface AppWholeService {

    /** Pings a full URL; the body is handed over as text. */
    @GET
    Observable<String> ping(@Url String url);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @GET("v3/message/unread")
    Observable<BaseResponse<UnReadBean>> fetchUnRead();

    @POST("v3/push/clientid")
    Observable<BaseResponse<EmptyResponse>> uploadPushClientId(@Body RequestBody body);

    /** The legacy report, sent to the stored stat domain. */
    @POST
    Call<BaseResponse<List<String>>> reportStat(@Url String url, @Body RequestBody body);

    @POST("v3/stat/report")
    Call<BaseResponse<List<String>>> reportStatV3(@Body RequestBody body);

    @POST("v3/invest/callback")
    Observable<BaseResponse<EmptyResponse>> reportInvest(@Body RequestBody body);

    /** The user's VIP state: expired, about to expire, and the renewal offer. */
    @GET("v3/vip/status")
    Observable<BaseResponse<VipStatusData>> getVipStatus();

    /** The content the server pops up for a campaign user once the device is ascribed. */
    @GET("v3/operate/pop")
    Observable<BaseResponse<ContentPopBean>> getContentPop();

    /** A token for uploading an image to the image store. */
    @GET("v3/upload/token")
    Observable<BaseResponse<UploadImageTokenBean>> getUploadToken();

    /** Uploads an image with an upload token; the answer names the stored image (image_url). */
    @Multipart
    @POST("v3/upload/image")
    Observable<BaseResponse<UploadImageDataBean>> uploadImage(@Part("token") RequestBody token, @Part MultipartBody.Part file);

    /** The popup configured for a position code: its type, picture and deeplink. */
    @GET("v3/popups/get")
    Observable<BaseResponse<PopupsGetBean>> getPopups(@Query("code") String code);

    /** Whether the popup of this type and id may be shown to the user now. */
    @GET("v3/popups/check")
    Observable<BaseResponse<Boolean>> checkPopupShow(@Query("type") String type, @Query("id") int id);

    @POST("v3/popups/show")
    Observable<BaseResponse<EmptyResponse>> reportPopupShow(@Body RequestBody body);

    @POST("v3/popups/click")
    Observable<BaseResponse<EmptyResponse>> reportPopupClick(@Body RequestBody body);
}
