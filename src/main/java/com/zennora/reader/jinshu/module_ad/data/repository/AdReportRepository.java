/*
 * Sends the start, end and prize reports for reward and unlock ad videos. Each public method puts
 * its arguments into a map, turns the map into a request body with createRequestBody and calls one
 * endpoint of AdReportService. Every call then goes through request(), which registers the
 * subscription with addDisposable under a tag fixed for that kind of call. request() also turns
 * both success and failure into a DataResult for the caller's callback. The one shared state is
 * the eagerly built singleton.
 */
package com.zennora.reader.jinshu.module_ad.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_ad.data.bean.AdEndReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.bean.AdStartReportRespBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Orders of reward and unlock videos: the start opens an order, the end reports the watched
 * video on it and gets what it earned.
 */
public class AdReportRepository extends DataRepository {

    /**
     * Retrofit endpoints, all POST with a raw body. The two start calls return
     * AdStartReportRespBean data, while the end and prize calls return AdEndReportRespBean data.
     */
    public interface AdReportService {
        @POST("v3/ad/reward/start")
        Observable<BaseResponse<AdStartReportRespBean.DataBean>> rewardStart(@Body RequestBody body);

        @POST("v3/ad/reward/end")
        Observable<BaseResponse<AdEndReportRespBean.DataBean>> rewardEnd(@Body RequestBody body);

        @POST("v3/ad/unlock/start")
        Observable<BaseResponse<AdStartReportRespBean.DataBean>> unlockStart(@Body RequestBody body);

        @POST("v3/ad/unlock/end")
        Observable<BaseResponse<AdEndReportRespBean.DataBean>> unlockEnd(@Body RequestBody body);

        @POST("v3/ad/prize")
        Observable<BaseResponse<AdEndReportRespBean.DataBean>> prize(@Body RequestBody body);
    }

    private static final AdReportRepository INSTANCE = new AdReportRepository();

    public static AdReportRepository getInstance() {
        return INSTANCE;
    }

    /**
     * A service proxy is asked of the shared client on every request instead of being kept in a
     * field.
     */
    private AdReportService service() {
        return RetrofitClient.getInstance().create(AdReportService.class);
    }

    /**
     * Never throws to the caller, because both outcomes go to onResult. On success the status code
     * is "0" and the flag is true. On error the data is null and the flag is false; the code is
     * the ResponseThrowable's code, or "-1" for any other throwable. For example, a
     * ResponseThrowable with code 1001 yields code "1001" and success false.
     */
    private <T> void request(String tag, Observable<BaseResponse<T>> observable, DataResult.Result<T> callback) {
        addDisposable(tag, observable
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(bean -> callback.onResult(new DataResult<>(bean, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> callback.onResult(new DataResult<>(null, new ResponseStatus(
                                throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1",
                                false, ResultSource.NETWORK)))));
    }

    public void reportRewardStart(int prizeType, String bookId, DataResult.Result<AdStartReportRespBean.DataBean> callback) {
        // Same call with chapterId null, which is still put into the map under "chapter_id".
        reportRewardStart(prizeType, bookId, null, callback);
    }

    /** Opens the order of a reward video of the prize type (for the book and chapter, when given). */
    public void reportRewardStart(int prizeType, String bookId, String chapterId, DataResult.Result<AdStartReportRespBean.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("prize_type", prizeType);
        params.put("book_id", bookId);
        params.put("chapter_id", chapterId);
        // One tag is shared by every reward-start call, so overlapping calls register under the
        // same key.
        request("key_tag_reward_start", service().rewardStart(createRequestBody(params)), callback);
    }

    /** Reports the watched reward video of the order, with its price and the sign-in day it is for. */
    public void reportRewardEnd(String orderId, String ecpm, int signDay, int extraType, DataResult.Result<AdEndReportRespBean.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("ecpm", ecpm);
        params.put("sign_day", signDay);
        params.put("extra_type", extraType);
        // ecpm is sent as the string given, without parsing; signDay and extraType are sent as
        // ints.
        request("key_tag_reward_end", service().rewardEnd(createRequestBody(params)), callback);
    }

    /** Opens the order of an unlock video of the type (for the item id). */
    public void reportUnlockStart(int type, String id, DataResult.Result<AdStartReportRespBean.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        request("key_tag_unlock_start", service().unlockStart(createRequestBody(params)), callback);
    }

    /**
     * Only the order id is sent; it should be the one returned by the matching unlock start.
     */
    public void reportUnlockEnd(String orderId, DataResult.Result<AdEndReportRespBean.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        request("key_tag_unlock_end", service().unlockEnd(createRequestBody(params)), callback);
    }

    /** The prize a watched video of the type earns for the book. */
    public void requestAdPrize(int prizeType, String bookId, DataResult.Result<AdEndReportRespBean.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("prize_type", prizeType);
        params.put("book_id", bookId);
        // Unlike the start and end calls, no order id is involved; the prize is looked up by type
        // and book alone.
        request("key_tag_ad_prize", service().prize(createRequestBody(params)), callback);
    }
}
