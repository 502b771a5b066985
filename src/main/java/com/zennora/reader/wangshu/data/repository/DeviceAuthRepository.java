/*
 * Starts the session against the server. checkIdType posts a feed id to the home feed call.
 * deviceAuth and secondAscribe both go through auth, which posts two 0/1 flags to the auto-auth
 * call. On success auth runs onAuthData first, storing the token and user in UserAccountUtils and
 * perhaps the application's recommend content, and only then calls back, so the callback already
 * sees the stored session. Errors reach the callback with null data and the code errorCode picks.
 */
package com.zennora.reader.wangshu.data.repository;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.MainService;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.bean.CheckChannelTypeBean;
import com.zennora.reader.wangshu.ui.WsReaderApplication;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Device authorisation at start (/v3/auth/auto), the one-time second attribution through the same
 * call, and the check of a channel's feed id (/v3/home/feed). A successful authorisation stores
 * the token and the user id (a new id starts a new profile, which the mine tab's answer fills) and
 * keeps the server's open_feed as the content to open, unless one is already set.
 */
public class DeviceAuthRepository extends DataRepository {

    public static final DeviceAuthRepository instance = new DeviceAuthRepository();

    public static DeviceAuthRepository getInstance() {
        return instance;
    }

    /**
     * The feed id is sent as a string under "feed_id". The answer goes straight to the callback;
     * onAuthData is not run for it.
     */
    public void checkIdType(String feedId, DataResult.Result<CheckChannelTypeBean> result) {
        JSONObject object = new JSONObject();
        try {
            object.put("feed_id", feedId);
        } catch (Exception ignored) {
        }
        Disposable disposable = RetrofitClient.getInstance()
                .create(MainService.class)
                .fetchHomeFeed(toRequestBody(object))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(
                        bean -> result.onResult(new DataResult<>(bean, new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))
                );
        // The subscription is kept under "key_tag_check_id_type" once subscribe has returned it.
        addDisposable("key_tag_check_id_type", disposable);
    }

    /**
     * A first authorisation: is_fission follows the caller and is_second_ascribe is 0.
     */
    public void deviceAuth(boolean isFromFission, DataResult.Result<AuthRespBean.DataBean> result) {
        auth(isFromFission, false, result);
    }

    /**
     * Always sends {"is_fission":0,"is_second_ascribe":1}, whatever the fission origin was.
     */
    public void secondAscribe(DataResult.Result<AuthRespBean.DataBean> result) {
        auth(false, true, result);
    }

    public final void auth(boolean isFromFission, boolean isSecondAscribe, DataResult.Result<AuthRespBean.DataBean> result) {
        JSONObject object = new JSONObject();
        try {
            // Booleans go out as ints, e.g. isFromFission true gives "is_fission":1.
            object.put("is_fission", isFromFission ? 1 : 0);
            object.put("is_second_ascribe", isSecondAscribe ? 1 : 0);
        } catch (Exception ignored) {
        }
        Disposable disposable = RetrofitClient.getInstance()
                .create(MainService.class)
                .autoAuth(toRequestBody(object))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(
                        data -> {
                            // Storing happens before the callback so that code reacting to the
                            // result reads the new token and user id.
                            onAuthData(data);
                            result.onResult(new DataResult<>(data, new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK)));
                        },
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))
                );
        // Each kind of call is tracked under its own key, keeping second attribution apart from
        // the normal device auth.
        addDisposable(isSecondAscribe ? "key_tag_second_ascribe" : "key_tag_device_auth", disposable);
    }

    public static void onAuthData(AuthRespBean.DataBean data) {
        if (data == null) {
            return;
        }
        // An empty token leaves the stored one in place.
        if (!TextUtils.isEmpty(data.token)) {
            UserAccountUtils.setToken(data.token);
        }
        // An empty id, or one equal to the stored id, keeps the current profile. A different id,
        // e.g. stored "100" and new "205", replaces it with a fresh UserInfo whose id alone is set
        // here.
        if (!TextUtils.isEmpty(data.userId) && !data.userId.equals(UserAccountUtils.getUserId())) {
            UserInfo user = new UserInfo();
            user.id = data.userId;
            UserAccountUtils.setUserInfo(user);
        }
        // The cast needs the application to be a WsReaderApplication. Content is set only when
        // none is held, so the first non-null open_feed is kept across repeated auths.
        WsReaderApplication application = (WsReaderApplication) ReaderApplication.getInstance();
        if (data.mRecommentContentBean != null && application.getRecommendContent() == null) {
            application.setRecommendContent(data.mRecommentContentBean);
        }
    }

    /**
     * A ResponseThrowable's numeric code becomes text, e.g. 401 gives "401"; other throwables give
     * their message, which can be null.
     */
    public static String errorCode(Throwable throwable) {
        if (throwable instanceof ResponseThrowable) {
            return String.valueOf(((ResponseThrowable) throwable).code);
        }
        return throwable.getMessage();
    }
}
