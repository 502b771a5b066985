/*
 * Reports reading, listening, watching and cartoon time to the server and fetches the server's
 * browse-time statistics, handing each outcome to a DataResult.Result callback. Both requests go
 * through RetrofitClient, pass through the RxAdapter transformers and are registered with
 * addDisposable under a fixed key. Success and failure are both wrapped as NETWORK-sourced
 * results, with "0" in the first ResponseStatus argument marking success.
 */
package com.zennora.reader.wangshu.data.repository;

import android.util.Log;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.data.bean.BrowseTimeBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class DurationStatisticsRepository extends DataRepository {

    /**
     * Created eagerly when the class initializes; getInstance returns this same object, so all
     * callers share one repository.
     */
    public static final DurationStatisticsRepository instance = new DurationStatisticsRepository();

    public static DurationStatisticsRepository getInstance() {
        return instance;
    }


    /**
     * The request is built here but not sent until subscribe runs. The bean or the error is then
     * forwarded to the two static handlers below.
     */
    public void fetchBrowseTime(final DataResult.Result<BrowseTimeBean> result) {
        Observable<BrowseTimeBean> remoteObservable = RetrofitClient.getInstance()
                .createService(MineService.class)
                .fetchBrowseTimeStat()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.dataTransformer());

        addDisposable("key_tag_browse_time", remoteObservable.subscribe(
                browseTimeBean -> onBrowseTimeSuccess(result, browseTimeBean),
                e -> onBrowseTimeError(result, e)
        ));
    }


    public void uploadDuration(final DataResult.Result<Object> result) {
        JSONObject data = new JSONObject();
        try {
            // Each counter from DurationStatisticsUtil is divided by 1000 before it is put, so a
            // raw read total of 125000 is sent as 125.
            data.put("read", DurationStatisticsUtil.getReadDuration() / 1000);
            data.put("listen", DurationStatisticsUtil.getListenDuration() / 1000);
            data.put("watch", DurationStatisticsUtil.getWatchDuration() / 1000);
            data.put("cartoon", DurationStatisticsUtil.getCartoonDuration() / 1000);
        } catch (JSONException e) {
            // A failed put is only logged. The request below is still sent with whatever keys were
            // added before the failure.
            Log.e("uploadDuration", e.toString());
        }
        Observable<Object> observable = RetrofitClient.getInstance().createService(MineService.class).updateBrowseTime(createRequestBody(data))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer());
        addDisposable("key_tag_upload_duration", observable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Success carries no payload. The callback gets null data with status "0", so
                // callers can rely only on the status.
                ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                result.onResult(new DataResult<>(null, responseStatus));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ResponseThrowable) {
                    result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
                }
            }
        }));
    }

    public static void onBrowseTimeSuccess(DataResult.Result<BrowseTimeBean> result, BrowseTimeBean browseTimeBean) throws Exception {
        ResponseStatus mResponseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(browseTimeBean, mResponseStatus));
    }

    public static void onBrowseTimeError(DataResult.Result<BrowseTimeBean> result, Throwable throwable) throws Exception {
        // Only a ResponseThrowable reaches the callback. Its message takes the first
        // ResponseStatus argument, where success paths put "0". Any other throwable ends the
        // stream without calling result.
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        }
    }

}
