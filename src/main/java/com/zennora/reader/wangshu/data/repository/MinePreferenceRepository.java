/*
 * Loads the preference category list and submits the user's chosen topics, reporting each outcome
 * through a caller-supplied DataResult callback. Both request methods follow the same path: build
 * a MineService call from the shared RetrofitClient, apply the RxAdapter scheduler and result
 * transformers, then subscribe with a pair of static success and error handlers. Unlike methods
 * that register with the base class, these return their Disposable to the caller. Submission
 * results are reduced to an Integer flag, 1 for success and 0 for a reported failure.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class MinePreferenceRepository extends DataRepository {

    /**
     * Eagerly created single instance returned by getInstance.
     */
    public static final MinePreferenceRepository instance = new MinePreferenceRepository();

    public static MinePreferenceRepository getInstance() {
        return instance;
    }

    /**
     * The returned subscription is not handed to addDisposable, so release does not cancel it and
     * the caller must dispose it.
     */
    public Disposable loadPreferenceList(DataResult.Result<List<CommonPreferenceBean>> result) {
        Disposable disposable =
                RetrofitClient.getInstance()
                        .create(MineService.class)
                        .fetchPreferenceCategories()
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.resultTransformer())
                        .subscribe(
                                preferenceCategoryList -> onPreferenceListSuccess(result, preferenceCategoryList),
                                throwable -> onPreferenceListError(result, throwable)
                        );
        return disposable;
    }

    /**
     * Passes the category list through unchanged with status code "0" and the success flag set.
     */
    public static void onPreferenceListSuccess(DataResult.Result<List<CommonPreferenceBean>> result, List<CommonPreferenceBean> preferenceCategoryList) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(preferenceCategoryList, status));
    }

    public static void onPreferenceListError(DataResult.Result<List<CommonPreferenceBean>> result, Throwable throwable) throws Exception {
        // Only ResponseThrowable failures are forwarded, with null data and the server code as a
        // string; other errors leave the callback uncalled.
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
        }
    }

    /**
     * Builds a JSON body such as channel 2 with topics [3, 7] into {"channel":2,"topics":[3,7]}
     * before posting it.
     */
    public Disposable submitPreferenceTopics(int channel, List<Integer> topics, DataResult.Result<Integer> result) {
        JSONObject object = new JSONObject();
        // Any exception here, including a NullPointerException from iterating a null topics list,
        // is swallowed, so a partly built object is still sent.
        try {
            object.put("channel", channel);
            JSONArray array = new JSONArray();
            for (Integer topic : topics) {
                array.put(topic);
            }
            object.put("topics", array);
        } catch (Exception ignored) {
        }
        // Converts the JSON object with the base class helper before it is passed to
        // setPreference.
        RequestBody requestBody = toRequestBody(object);
        Disposable disposable = RetrofitClient.getInstance()
                .create(MineService.class)
                .setPreference(requestBody)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(
                        data -> onAuthSuccess(result, data),
                        throwable -> onAuthError(result, throwable)
                );
        return disposable;
    }

    /**
     * The response data is ignored; success is signalled only by the constant 1 with status code
     * "0".
     */
    public static void onAuthSuccess(DataResult.Result<Integer> result, AuthRespBean.DataBean data) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(1, status));
    }

    public static void onAuthError(DataResult.Result<Integer> result, Throwable throwable) throws Exception {
        // A reported failure yields 0 plus the server code, letting callers tell it apart from the
        // success value 1.
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(0, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
        }
    }

    /**
     * Disposes whatever is registered with the base class; subscriptions returned by the two
     * request methods are not among them.
     */
    public void release() {
        disposeAll();
    }
}
