/*
 * A single shared instance built on DataRepository. Each async method creates a service through
 * RetrofitClient, sends its request, and registers the subscription with addDisposable under a
 * fixed tag. Results go back through DataResult with code "0" on success, or on failure the
 * server's code, or "-1" when the error has none; the popup reports drop both outcomes. The two
 * stat reports differ: they call execute and run on the caller's thread, so they must run off
 * Android's main thread, and they throw IOException on a network failure.
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.PopupsGetBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * App-wide requests: the push client id, the automatic login, the stat reports.
 */
public class AppWholeRepository extends DataRepository {

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final AppWholeRepository instance = new AppWholeRepository();

    public static AppWholeRepository getInstance() {
        return instance;
    }

    /**
     * Calls RetrofitClient's create on every request; nothing is cached here.
     */
    private AppWholeService service() {
        return RetrofitClient.getInstance().create(AppWholeService.class);
    }

    /**
     * Sends the push client id kept under mmkv_key_push_client_id_new; nothing is sent without one.
     */
    public void uploadPushClientId(DataResult.Result<EmptyResponse> callback) {
        String clientId = MMKVUtils.getInstance().getString("mmkv_key_push_client_id_new");
        // A null or empty id returns before any request is made, and the callback is never called,
        // so a caller waiting on it gets no answer.
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        // If put fails, the catch drops the error and the request still goes out, with a body
        // lacking client_id.
        JSONObject json = new JSONObject();
        try {
            json.put("client_id", clientId);
        } catch (Exception ignored) {
        }
        addDisposable("key_tag_upload_push_client_id", service().uploadPushClientId(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onResult(new DataResult<>(new EmptyResponse(), new ResponseStatus("0", true, ResultSource.NETWORK)));
                    }
                }, throwable -> {
                    if (callback != null) {
                        // A ResponseThrowable carries the server's code; any other error, such as
                        // a network fault, becomes "-1". This is the same mapping as failedStatus.
                        String code = throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1";
                        callback.onResult(new DataResult<>(null, new ResponseStatus(code, false, ResultSource.NETWORK)));
                    }
                }));
    }

    /**
     * Fetches a token when none is kept; a signed-in user is reported at once.
     */
    public void autoLogin(DataResult.Result<UserInfoAndToken> callback) {
        // With a login kept, no network call is made. The callback gets the stored user info with
        // source LOCAL_FILE, and only the user info is set on the object.
        if (UserAccountUtils.isLogin()) {
            if (callback != null) {
                UserInfoAndToken info = new UserInfoAndToken();
                info.setUserInfo(UserAccountUtils.getUserInfo());
                callback.onResult(new DataResult<>(info, new ResponseStatus("0", true, ResultSource.LOCAL_FILE)));
            }
            return;
        }
        // Without a login, LoginRepository fetches the token, and its result is passed on
        // unchanged.
        LoginRepository.getInstance().fetchTokenInfo(result -> {
            if (callback != null) {
                callback.onResult(result);
            }
        });
    }

    /**
     * The popup for a position code; a failed request hands on no data.
     */
    public void getPopups(String code, DataResult.Result<PopupsGetBean> callback) {
        // callback is called without a null check here, so it must not be null.
        addDisposable("key_tag_get_popups", service().getPopups(code)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.dataTransformer())
                .subscribe(bean -> callback.onResult(new DataResult<>(bean, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> callback.onResult(new DataResult<>(null, failedStatus(throwable)))));
    }

    /**
     * Asks whether the popup may be shown; a failed request hands on no data.
     */
    public void checkPopupShow(String type, int id, DataResult.Result<Boolean> callback) {
        // Same shape as getPopups: callback must not be null, and on success the data is the
        // server's boolean.
        addDisposable("key_tag_check_popup_show", service().checkPopupShow(type, id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.dataTransformer())
                .subscribe(show -> callback.onResult(new DataResult<>(show, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> callback.onResult(new DataResult<>(null, failedStatus(throwable)))));
    }

    /**
     * Fire-and-forget: both handlers are empty, so neither success nor failure reaches the caller.
     */
    public void reportPopupShow(String type, int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("id", id);
        } catch (Exception ignored) {
        }
        addDisposable("key_tag_report_popup_show", service().reportPopupShow(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer())
                .subscribe(result -> {
                }, throwable -> {
                }));
    }

    /**
     * is_vip is sent as 1 or 0, not as a JSON boolean.
     */
    public void reportPopupClick(String code, boolean isVip) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("is_vip", isVip ? 1 : 0);
        } catch (Exception ignored) {
        }
        addDisposable("key_tag_report_popup_click", service().reportPopupClick(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer())
                .subscribe(result -> {
                }, throwable -> {
                }));
    }

    /**
     * Shared by getPopups and checkPopupShow: a ResponseThrowable gives its code, and any other
     * error gives "-1".
     */
    private static ResponseStatus failedStatus(Throwable throwable) {
        String code = throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1";
        return new ResponseStatus(code, false, ResultSource.NETWORK);
    }

    /**
     * Sends the report synchronously to the legacy endpoint at the stored stat domain and path.
     */
    public BaseResponse<List<String>> reportStat(JSONObject data) throws IOException {
        String domain = MMKVUtils.getInstance().getString("mmkv_common_stat_domain");
        String path = MMKVUtils.getInstance().getString("mmkv_common_stat_report");
        // Puts the added slash only when neither side has one. Domain "a" with path "b" gives
        // "a/b". "a/" with "b", or "a" with "/b", is joined as it is into "a/b". "a/" with "/b"
        // gives "a//b", because either slash skips the added one.
        String url = domain.endsWith("/") || path.startsWith("/") ? domain + path : domain + "/" + path;
        // execute blocks until the reply arrives; an IOException from the network goes to the
        // caller.
        return bodyOf(service().reportStat(url, createRequestBody(data)).execute());
    }

    /**
     * Same as reportStat, but sent to the service's fixed reportStatV3 endpoint instead of a
     * stored URL.
     */
    public BaseResponse<List<String>> reportStatV3(JSONObject data) throws IOException {
        return bodyOf(service().reportStatV3(createRequestBody(data)).execute());
    }

    /**
     * The parsed body, or a failed response carrying the HTTP status when there is none.
     */
    private static BaseResponse<List<String>> bodyOf(Response<BaseResponse<List<String>>> response) {
        // Retrofit gives a null body for a non-2xx reply, so a 500 comes back with code 500 and
        // the HTTP reason as its message.
        BaseResponse<List<String>> body = response.body();
        if (body == null) {
            body = new BaseResponse<>();
            // A 200 with no body becomes -1, so the HTTP status is never returned as if it were
            // the server's code.
            body.setCode(response.code() == 200 ? -1 : response.code());
            body.setMessage(response.message());
        }
        return body;
    }
}
