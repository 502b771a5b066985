package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.wangshu.data.bean.AccountDeleteBean;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.bean.BrowseTimeBean;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;

import com.zennora.reader.wangshu.data.bean.FavoriteBookShelfResponseBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * fetchFavorites and fetchWatchHistory page by last_id and limit, and CommonCardDataBean returns
 * lastId and hasMore with each list. Both query values are ints and always sent, so whatever the
 * caller passes, 0 included, reaches the server. Paths here resolve under the base URL path.
 */
public interface MineService {

    /**
     * 设置偏好接口
     *
     * @return
     */
    @POST("v3/profile/setpreference")
    Observable<BaseResponse<AuthRespBean.DataBean>> setPreference(@Body RequestBody bodyStr);


    /**
     * 更新浏览时间接口
     *
     * @return
     */
    @POST("v3/browsetime/update")
    Observable<BaseResponse<Object>> updateBrowseTime(@Body RequestBody bodyStr);

    /**
     * 浏览时间统计接口
     *
     * @return
     */
    @GET("v3/browsetime/stat")
    Observable<BaseResponse<BrowseTimeBean>> fetchBrowseTimeStat();

    /**
     * 获取我的收藏列表接口
     *
     * @param lastId
     * @param limit
     * @return
     */
    @GET("v3/favorite")
    Observable<BaseResponse<CommonCardDataBean>> fetchFavorites(@Query("last_id") int lastId,
                                                                @Query("limit") int limit);

    /**
     * 收藏书架: the favorites of the subject types ("2,3,4,5,6"), from offset
     */
    @GET("v3/shelf")
    Observable<BaseResponse<FavoriteBookShelfResponseBean>> requestFavoriteBookShelf(@Query("subject_type") String subjectType,
                                                                                      @Query("offset") int offset,
                                                                                      @Query("limit") int limit);

    /**
     * 用户观看历史接口
     *
     * @param lastId
     * @param limit
     * @return
     */
    @GET("v3/history")
    Observable<BaseResponse<CommonCardDataBean>> fetchWatchHistory(@Query("last_id") int lastId,
                                                                   @Query("limit") int limit);

    /**
     * 获取偏好列表接口
     *
     * @return
     */
    @GET("v3/profile/cate")
    Observable<BaseResponse<List<CommonPreferenceBean>>> fetchPreferenceCategories();

    /**
     * 注销账号接口: code is the SMS verification code sent to the user's phone.
     */
    @POST("v3/user/cancel")
    Observable<BaseResponse<AccountDeleteBean>> deleteAccount(@Body RequestBody bodyStr);
}
