/*
 * Fetches home-page cards and favorite cards from the server and hands each outcome to a
 * DataResult callback. Each fetch builds a Retrofit call, applies the shared scheduler and result
 * transformers, and registers the subscription with addDisposable under its own key. Success wraps
 * the returned bean with code "0", while the error handlers report only failures that are
 * ResponseThrowable instances.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.HomeService;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.data.bean.HomeCardDataBean;

import org.json.JSONObject;

public class HomeRepository extends DataRepository {

    public final static HomeRepository instance = new HomeRepository();

    public HomeRepository() {

    }

    public static HomeRepository getInstance() {
        return instance;
    }

    public void fetchHomeCard(int page, int limit, DataResult.Result<HomeCardDataBean> result) {
        // Here page and limit travel in a JSON body, whereas fetchCollectCard passes them as
        // direct call arguments.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("limit", limit);
        } catch (Exception e) {

        }
        addDisposable("key_tag_device_home_card", RetrofitClient.getInstance()
                .create(HomeService.class)
                .fetchHomeCard(getRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(temp -> onHomeCardSuccess(result, temp), throwable -> onHomeCardError(result, throwable)));
    }

    public static void onHomeCardSuccess(DataResult.Result<HomeCardDataBean> result, HomeCardDataBean temp) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        // Status code "0" with source NETWORK marks success; the bean is passed through unchanged.
        result.onResult(new DataResult(temp, status));
    }

    public static void onHomeCardError(DataResult.Result<HomeCardDataBean> result, Throwable throwable) throws Exception {
        // Any other throwable produces no callback at all, so the caller is not told of that
        // failure; for a ResponseThrowable its message becomes the status code string.
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<HomeCardDataBean>(null, new ResponseStatus(((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK)));
        }
    }

    /**
     * 获取收藏的卡片
     */
    public void fetchCollectCard(int page, int limit, DataResult.Result<CommonCardDataBean> result){
        // Calls MineService.fetchFavorites, and successes and failures go through the same
        // wrapping rules as the home-card fetch.
        addDisposable("key_tag_device_collect_card", RetrofitClient.getInstance()
                .create(MineService.class)
                .fetchFavorites(page, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(temp -> onCommonCardSuccess(result, temp), throwable -> onCommonCardError(result, throwable)));
    }

    public static void onCommonCardSuccess(DataResult.Result<CommonCardDataBean> result, CommonCardDataBean temp) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult(temp, status));
    }

    public static void onCommonCardError(DataResult.Result<CommonCardDataBean> result, Throwable throwable) throws Exception {
        // As with home cards, only a ResponseThrowable reaches the callback, with null data and
        // its message as the status code.
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<CommonCardDataBean>(null, new ResponseStatus(((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK)));
        }
    }
}
