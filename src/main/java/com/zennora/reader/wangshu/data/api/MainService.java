/*
 * Retrofit declaration of the main endpoints: book mall list, tab configuration and paged mall
 * data, automatic auth, IMEI update, sex detection, home feed, switcher configuration, privacy
 * setting and gold exchange. The POST calls carry a RequestBody the caller builds, and the GET
 * calls carry query parameters or nothing. Every method returns an RxJava Observable of
 * BaseResponse, so nothing is sent until that Observable is subscribed.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.bean.BookMallRespBean;
import com.zennora.reader.wangshu.data.bean.CheckChannelTypeBean;
import com.zennora.reader.wangshu.data.bean.CollectionRankRefreshBean;
import com.zennora.reader.wangshu.data.bean.MallTabConfigBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * fetchMallPage sends all six query values on every call, because Retrofit leaves out only null
 * query values and int parameters are never null; for example, a tagsId of 0 still goes out as
 * tags_id=0.
 */
public interface MainService {


    /**
     * 书城接口
     *
     * @return
     */
    @POST("/v3/bookmall/list")
    Observable<BaseResponse<BookMallRespBean.DataBean>> fetchBookMallList(@Body RequestBody bodyStr);

    /**
     * 获取作为导航的tab配置数据
     *
     * @return
     */
    @GET("v3/bookmall/conf")
    Observable<BaseResponse<MallTabConfigBean>> fetchMallTabConfig();

    /**
     * Posts the caller's auth body and parses the reply as AuthRespBean.DataBean, the same payload
     * type that updateImei returns, so both calls fill the same user, token and configuration
     * fields.
     */
    @POST("/v3/auth/auto")
    Observable<BaseResponse<AuthRespBean.DataBean>> autoAuth(@Body RequestBody requestBody);

    /**
     * 书城锚点数据列表请求接口
     *
     * @param mallKey
     * @param channel
     * @param page
     * @param limit
     * @return
     */
    @GET("v3/bookmall/page")
    Observable<BaseResponse<CollectionRankRefreshBean>> fetchMallPage(@Query("tab_key") String mallKey,
                                                                      @Query("channel_key") int channel,
                                                                      @Query("page") int page,
                                                                      @Query("limit") int limit,
                                                                      @Query("tags_id") int tagsId,
                                                                      @Query("rank_id") int rankId);

    /**
     * 更新设备IMEI接口
     *
     * @param requestBody
     * @return
     */
    @POST("/v3/user/updateImei")
    Observable<BaseResponse<AuthRespBean.DataBean>> updateImei(@Body RequestBody requestBody);

    /**
     * 视频性别呢推荐接口
     *
     * @param bodyStr
     * @return
     */
    @POST("/v3/sexdetect/index")
    Observable<BaseResponse<String>> fetchSexDetect(@Body RequestBody bodyStr);

    /**
     * 首页推荐视频信息列表流
     *
     * @param bodyStr
     * @return
     */
    @POST("/v3/home/feed")
    Observable<BaseResponse<CheckChannelTypeBean>> fetchHomeFeed(@Body RequestBody bodyStr);

    /**
     * 获取开关组件配置
     *
     * @return
     */
    @GET("v3/switcher/conf")
    Observable<BaseResponse<SwitcherConfigBean>> fetchSwitcherConfig();

    /**
     * Posts the privacy body and reads a Boolean payload. The exchangeGold call below uses the
     * same path as DownLoadService.exchangeJinGold, but with a leading slash, and parses the reply
     * as BaseResponse<Object>.
     */
    @POST("/v3/my/private")
    Observable<BaseResponse<Boolean>> updatePrivacySetting(@Body RequestBody requestBody);


    /** Buys the download of a book or comic (id) with gold. */
    @POST("/v3/book/jinGoldExchangeDL")
    Observable<BaseResponse<Object>> exchangeGold(@Body RequestBody bodyStr);
}
