/*
 * Runs the account network calls as RxJava chains against LoginService and passes each outcome to
 * a DataResult.Result callback. These calls cover the token fetch, Gy, SMS and code logins, phone
 * binding, logout, profile refresh, the audit check and trial VIP. Most login-style calls follow
 * one path: the login response becomes a stored token, then a second getUserInfo request stores
 * the profile and server time, and the success handler reports "0" only when token info was set,
 * otherwise "-1". Profile state is written to UserAccountUtils, MMKVUtils, SimpleCache and
 * LiveDataBus inside the chain, before the callback runs. The two logout calls share one
 * subscription field, and the trial VIP call keeps another, so a repeat call cancels the request
 * still running.
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.api.LoginService;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ExperienceVipResultBean;
import com.zennora.reader.jinshu.lib_common.data.bean.LoginRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.StateLoginUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import toast.ToastUtils;

/**
 * Each public call returns once it has subscribed; its outcome arrives later through the callback
 * passed in, never as a return value.
 */
public class LoginRepository {

    /**
     * Created eagerly; getInstance returns this same object, and onExperienceVipSuccess reaches
     * refreshUserInfo through it.
     */
    public static final LoginRepository instance = new LoginRepository();
    /**
     * Built on first use by getLoginService and reused after that; only the logout calls,
     * requestExperienceVip and reportExperienceVipShown go through it, while the other requests
     * create a fresh service from RetrofitClient on each call.
     */
    public LoginService loginService = null;


    /**
     * Subscription of the logout request in flight, shared by both logout overloads; every handler
     * sets it to null when the request ends, so a non-null, undisposed value means one is still
     * running.
     */
    public Disposable logoutDisposable;
    /**
     * Subscription of the trial VIP request in flight; both of its handlers reset it to null when
     * the request ends.
     */
    public Disposable experienceVipDisposable = null;

    public static LoginRepository getInstance() {
        return instance;
    }

    @SuppressLint("CheckResult")
    public void fetchTokenInfo(DataResult.Result<UserInfoAndToken> resultCallback) {
        // Requests a token with no credentials, then handleLoginResponse stores it and chains the
        // profile fetch; because the transformers are composed after the flatMap, they apply to
        // the token request and the chained profile request together.
        RetrofitClient.getInstance().create(LoginService.class)
                .requestToken()
                .flatMap(LoginRepository::handleLoginResponse)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(userInfoAndToken -> notifyLoginSuccess(resultCallback, userInfoAndToken),
                        (Throwable throwable) -> notifyLoginError(resultCallback, throwable));
    }

    /**
     * Turns the token response into the next step. Example: a non-ok response with message "x"
     * shows "x" as a toast and ends the chain with an empty UserInfoAndToken and no profile
     * request, which notifyLoginSuccess reports as "-1". A null response skips the token save but
     * still fetches the profile; the result still lacks token info and also becomes "-1".
     */
    private static Observable<UserInfoAndToken> handleLoginResponse(BaseResponse<LoginRespBean.DataBean> tokenRespResult) throws Exception {
        UserInfoAndToken tokenInfo = new UserInfoAndToken();
        // A non-ok response whose message is empty is not caught here; it falls through and its
        // result is stored as the token.
        if (tokenRespResult != null && !tokenRespResult.isOk() && !TextUtils.isEmpty(tokenRespResult.getMessage())) {
            ToastUtils.show(tokenRespResult.getMessage());
            return Observable.just(tokenInfo);
        }
        if (tokenRespResult != null) {
            tokenInfo.setTokenInfo(tokenRespResult.getResult());
            LogUtils.debug("请求排查", "login中当前准备存储的token是：" + tokenRespResult.getResult().getToken());
            // The token is persisted before the getUserInfo request is built below, so that
            // request is only made after the save.
            UserAccountUtils.setToken(tokenRespResult.getResult().getToken());
        }
        // The profile request's result is added to the same UserInfoAndToken, so the subscriber
        // sees one emission covering both calls.
        return RetrofitClient.getInstance().create(LoginService.class)
                .getUserInfo()
                .flatMap(userInfoRespResult -> updateUserInfoAndToken(tokenInfo, userInfoRespResult));
    }

    /**
     * Stores the server time, the elapsed-realtime reading and the profile, then attaches the
     * profile to tokenInfo. Unlike the other login paths, it leaves the welfare URL and seven-day
     * flag untouched. A null response emits tokenInfo unchanged, which still counts as success if
     * the token was set.
     */
    private static Observable<UserInfoAndToken> updateUserInfoAndToken(UserInfoAndToken tokenInfo, BaseResponse<UserInfo> userInfoRespResult) throws Exception {
        if (userInfoRespResult != null) {
            // The 1000L literal makes the multiplication use long arithmetic: a server_time of 5
            // is stored as 5000.
            UserAccountUtils.setServerTime(userInfoRespResult.getServer_time() * 1000L);
            // Read right after the server time is stored, so both values describe the same moment.
            UserAccountUtils.setElapsedRealtime(SystemClock.elapsedRealtime());
            UserAccountUtils.saveUserInfo(userInfoRespResult.getResult(), userInfoRespResult.getServer_time());
            tokenInfo.setUserInfo(userInfoRespResult.getResult());
        }
        return Observable.just(tokenInfo);
    }


    @SuppressLint("CheckResult")
    public void loginWithGyToken(String gyuid, String gytoken, int showStatus, String reportId, DataResult.Result<UserInfoAndToken> resultCallback) {
        // org.json removes a key whose value is null, so a null gyuid or gytoken is left out of
        // the body instead of being sent as null; the catch only covers the checked JSONException
        // that put declares.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gyuid", gyuid);
            jsonObject.put("gytoken", gytoken);
        } catch (Exception ignored) {
        }
        // showStatus and reportId are used only for reporting inside handleGyLoginResponse; on
        // success, onGyLoginSuccess also records the login type.
        RetrofitClient.getInstance().create(LoginService.class)
                .loginWithGy(toRequestBody(jsonObject))
                .flatMap(loginResponseResult -> handleGyLoginResponse(showStatus, reportId, loginResponseResult))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(userInfoAndToken -> onGyLoginSuccess(resultCallback, userInfoAndToken),
                        (Throwable throwable) -> onGyLoginError(resultCallback, throwable));
    }

    /**
     * Reports the outcome first, then follows the same token-then-profile steps as
     * handleLoginResponse, but finishes with updateUserInfoWithWelfare instead.
     */
    private static Observable<UserInfoAndToken> handleGyLoginResponse(int showStatus, String reportId, BaseResponse<LoginRespBean.DataBean> tokenRespResult) throws Exception {
        // Reporting has its own try block, so any throwable from it cannot stop the login chain.
        try {
            // Code sent when the response is null; otherwise the response's own code and message
            // are reported.
            int loginResult = 102;
            String errMsg = "";
            if (tokenRespResult != null) {
                loginResult = tokenRespResult.getCode();
                errMsg = tokenRespResult.getMessage();
            }
            // A showStatus of 2 goes to reportGyLogin; any other value goes to reportGyLoginPage.
            if (showStatus == 2) {
                StateLoginUtil.reportGyLogin(reportId, loginResult, errMsg);
            } else {
                StateLoginUtil.reportGyLoginPage(reportId, loginResult, errMsg);
            }
        } catch (Throwable ignored) {

        }
        UserInfoAndToken tokenInfo = new UserInfoAndToken();
        // Same early exit as handleLoginResponse: the toast is shown here, and onGyLoginSuccess
        // turns the empty result into "-1".
        if (tokenRespResult != null && !tokenRespResult.isOk() && !TextUtils.isEmpty(tokenRespResult.getMessage())) {
            ToastUtils.show(tokenRespResult.getMessage());
            return Observable.just(tokenInfo);
        }
        if (tokenRespResult != null) {
            tokenInfo.setTokenInfo(tokenRespResult.getResult());
            LogUtils.debug("请求排查", "login中当前准备存储的token是：" + tokenRespResult.getResult().getToken());
            UserAccountUtils.setToken(tokenRespResult.getResult().getToken());
        }
        return RetrofitClient.getInstance().create(LoginService.class)
                .getUserInfo()
                .flatMap(userInfoRespResult -> updateUserInfoWithWelfare(tokenInfo, userInfoRespResult));
    }

    /**
     * Works like updateUserInfoAndToken, then also refreshes the stored welfare URL and the
     * seven-day flag. Here the profile is saved before the welfare step, which has its own null
     * check and so runs only when both the response and its result are non-null.
     */
    private static Observable<UserInfoAndToken> updateUserInfoWithWelfare(UserInfoAndToken tokenInfo, BaseResponse<UserInfo> userInfoRespResult) throws Exception {
        if (userInfoRespResult != null) {
            UserAccountUtils.setServerTime(userInfoRespResult.getServer_time() * 1000L);
            UserAccountUtils.setElapsedRealtime(SystemClock.elapsedRealtime());
            tokenInfo.setUserInfo(userInfoRespResult.getResult());
            UserAccountUtils.saveUserInfo(userInfoRespResult.getResult(), userInfoRespResult.getServer_time());
        }

        // The stored URL is read first so it is rewritten only when the new one is non-null and
        // differs: with "a" stored, a new "a" writes nothing, and a new null keeps "a".
        String welfareUrlOld = MMKVUtils.getInstance().getString("mmkv_key_welfare_url ");
        if (userInfoRespResult != null && userInfoRespResult.getResult() != null) {
            if (userInfoRespResult.getResult().getWelfare_url() != null
                    && !userInfoRespResult.getResult().getWelfare_url().equals(welfareUrlOld)) {
                MMKVUtils.getInstance().putString("mmkv_key_welfare_url ", userInfoRespResult.getResult().getWelfare_url());
            }
            boolean isSevenDay = userInfoRespResult.getResult().isNu_seven_day();
            // The flag goes into SimpleCache for later reads and is also posted on the
            // "key_refresh_seven_day" channel for anyone observing it now.
            SimpleCache.INSTANCE.setNewSevenDay(isSevenDay);
            LiveDataBus.get().with("key_refresh_seven_day").postValue(isSevenDay);
        }
        return Observable.just(tokenInfo);
    }

    /**
     * Success requires token info; login type 0 is then recorded before the callback gets status
     * "0" with the combined result. An empty result, from the error toast or a null response,
     * gives status "-1" and no data.
     */
    private static void onGyLoginSuccess(DataResult.Result<UserInfoAndToken> resultCallback, UserInfoAndToken userInfoAndToken) throws Exception {
        if (userInfoAndToken != null && userInfoAndToken.getTokenInfo() != null) {
            LoginHandler.setLoginType(0);
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            resultCallback.onResult(new DataResult<>(userInfoAndToken, responseStatus));
        } else {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * The ResponseThrowable message becomes the status code string; any other error type returns
     * without calling resultCallback.
     */
    private static void onGyLoginError(DataResult.Result<UserInfoAndToken> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
            return;
        }
    }

    /**
     * Same check as onGyLoginSuccess, but no login type is recorded.
     */
    private static void notifyLoginSuccess(DataResult.Result<UserInfoAndToken> resultCallback, UserInfoAndToken userInfoAndToken) throws Exception {
        if (userInfoAndToken != null && userInfoAndToken.getTokenInfo() != null) {
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            resultCallback.onResult(new DataResult<>(userInfoAndToken, responseStatus));
        } else {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * Mirrors onGyLoginError: only a ResponseThrowable is passed on, with its message as the
     * status.
     */
    private static void notifyLoginError(DataResult.Result<UserInfoAndToken> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
            return;
        }
    }

    @SuppressLint("CheckResult")
    public void logout() {

        // Cancels a logout still in flight, whichever overload started it, so only the newest
        // request's handlers run.
        if (logoutDisposable != null && !logoutDisposable.isDisposed()) {
            logoutDisposable.dispose();
        }

        // resultTransformer hands the handlers the unwrapped payload, and both handlers only clear
        // logoutDisposable.
        logoutDisposable = getLoginService()
                .logout()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe((userInfoAndToken) -> onLogoutSuccess(userInfoAndToken),
                        (Throwable throwable) -> onLogoutError(throwable));
    }

    /**
     * As logout(); the answer carries the guest account the app goes on with.
     */
    @SuppressLint("CheckResult")
    public void logout(DataResult.Result<UserInfoAndToken> resultCallback) {
        // Same cancellation as logout(): once disposed, the earlier request never calls its
        // callback.
        if (logoutDisposable != null && !logoutDisposable.isDisposed()) {
            logoutDisposable.dispose();
        }

        logoutDisposable = getLoginService()
                .logout()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(userInfoAndToken -> {
                            // Cleared before the callback runs, so a logout started from inside
                            // the callback keeps its new subscription instead of having it
                            // overwritten with null.
                            logoutDisposable = null;
                            resultCallback.onResult(new DataResult<UserInfoAndToken>(userInfoAndToken, new ResponseStatus("0", true)));
                        },
                        throwable -> {
                            logoutDisposable = null;
                            // The failure status carries a null code, unlike the "-1" and "-2"
                            // codes of the login calls.
                            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(null, false)));
                        });
    }

    /**
     * Clearing the field marks that no logout is running, so the next logout() has nothing to
     * dispose.
     */
    private void onLogoutSuccess(UserInfoAndToken userInfoAndToken) throws Exception {
        logoutDisposable = null;
    }

    private void onLogoutError(Throwable throwable) throws Exception {
        logoutDisposable = null;
    }

    @SuppressLint("CheckResult")
    public void sendSmsCode(String phone, DataResult.Result<EmptyResponse> resultCallback) {
        // The body is {"mobile": phone}; a null phone leaves the key out, since org.json removes
        // keys set to null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
        } catch (Exception ignored) {
        }
        // Unlike the login calls, the callback may be null here; both handlers check it before
        // use.
        RetrofitClient.getInstance().create(LoginService.class)
                .sendSmsCode(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(emptyResponse -> onSendSmsCodeSuccess(resultCallback, emptyResponse),
                        throwable -> onSendSmsCodeError(resultCallback, throwable));
    }

    /**
     * Reports status "0" with the received EmptyResponse; nothing is stored.
     */
    private static void onSendSmsCodeSuccess(DataResult.Result<EmptyResponse> resultCallback, EmptyResponse emptyResponse) throws Exception {
        if (resultCallback != null) {
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            resultCallback.onResult(new DataResult<>(emptyResponse, responseStatus));
        }

    }

    /**
     * The error's message becomes the status code for any throwable, not only a ResponseThrowable.
     */
    private static void onSendSmsCodeError(DataResult.Result<EmptyResponse> resultCallback, Throwable throwable) throws Exception {
        if (resultCallback != null) {
            resultCallback.onResult(new DataResult<EmptyResponse>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        }
    }

    /**
     * JSONObject and JSONArray are written with their own toString; anything else goes through a
     * new Gson, which turns a null param into the text null. Example: a JSONObject holding mobile
     * "123" becomes {"mobile":"123"}. getBytes() uses the platform default charset, which on
     * Android is UTF-8, matching the declared media type.
     */
    public RequestBody toRequestBody(Object param) {
        String body = param instanceof JSONObject || param instanceof JSONArray ? param.toString() : new Gson().toJson(param);
        return RequestBody.create(body.getBytes(), MediaType.parse("application/json; charset=utf-8"));
    }

    @SuppressLint("CheckResult")
    public void loginWithMobile(String phone, int code, String reportId, DataResult.Result<UserInfoAndToken> resultCallback) {
        // code is put as a number, so 123456 is sent as 123456, not "123456"; a typed code with
        // leading zeros such as 012345 has already lost them as an int.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("code", code);
        } catch (Exception ignored) {
        }
        // Reports with reportId, then stores the token and profile; the success handler records
        // login type 0.
        RetrofitClient.getInstance().create(LoginService.class)
                .loginWithMobile(toRequestBody(jsonObject))
                .flatMap(loginResponseResult -> handleMobileLoginResponse(reportId, loginResponseResult))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(userInfoAndToken -> onMobileLoginSuccess(resultCallback, userInfoAndToken),
                        throwable -> onMobileLoginError(resultCallback, throwable));
    }

    /**
     * Reports the raw code and message before any null check; for a null response the call throws
     * inside the try, nothing is reported, and the flow continues as in handleLoginResponse.
     */
    private static Observable<UserInfoAndToken> handleMobileLoginResponse(String reportId, BaseResponse<LoginRespBean.DataBean> tokenRespResult) throws Exception {
        try {
            StateLoginUtil.reportMobileLogin(reportId, tokenRespResult.getCode(), tokenRespResult.getMessage());
        } catch (Throwable ignored) {

        }

        UserInfoAndToken tokenInfo = new UserInfoAndToken();
        // Same early exit as the other login handlers: the toast is shown, and the empty result
        // becomes "-1" in onMobileLoginSuccess.
        if (tokenRespResult != null && !tokenRespResult.isOk() && !TextUtils.isEmpty(tokenRespResult.getMessage())) {
            ToastUtils.show(tokenRespResult.getMessage());
            return Observable.just(tokenInfo);
        }
        if (tokenRespResult != null) {
            tokenInfo.setTokenInfo(tokenRespResult.getResult());
            LogUtils.debug("请求排查", "login中当前准备存储的token是：" + tokenRespResult.getResult().getToken());
            UserAccountUtils.setToken(tokenRespResult.getResult().getToken());
        }
        return RetrofitClient.getInstance().create(LoginService.class)
                .getUserInfo()
                .flatMap(userInfoRespResult -> updateUserInfoAfterMobileLogin(tokenInfo, userInfoRespResult));
    }

    /**
     * Stores the server time and elapsed time, updates the welfare URL and seven-day flag when the
     * profile is present, then saves the profile and attaches it. All of this is skipped for a
     * null response, which leaves tokenInfo as built.
     */
    private static Observable<UserInfoAndToken> updateUserInfoAfterMobileLogin(UserInfoAndToken tokenInfo, BaseResponse<UserInfo> userInfoRespResult) throws Exception {
        if (userInfoRespResult != null) {
            UserAccountUtils.setServerTime(userInfoRespResult.getServer_time() * 1000L);
            UserAccountUtils.setElapsedRealtime(SystemClock.elapsedRealtime());
            String welfareUrlOld = MMKVUtils.getInstance().getString("mmkv_key_welfare_url ");
            if (userInfoRespResult.getResult() != null) {
                if (userInfoRespResult.getResult().getWelfare_url() != null
                        && !userInfoRespResult.getResult().getWelfare_url().equals(welfareUrlOld)) {
                    MMKVUtils.getInstance().putString("mmkv_key_welfare_url ", userInfoRespResult.getResult().getWelfare_url());
                }
                boolean isSevenDay = userInfoRespResult.getResult().isNu_seven_day();
                SimpleCache.INSTANCE.setNewSevenDay(isSevenDay);
                LiveDataBus.get().with("key_refresh_seven_day").postValue(isSevenDay);
            }
            // Runs after the welfare step and even when getResult() is null, in which case null is
            // passed to saveUserInfo.
            UserAccountUtils.saveUserInfo(userInfoRespResult.getResult(), userInfoRespResult.getServer_time());
            tokenInfo.setUserInfo(userInfoRespResult.getResult());
        }
        return Observable.just(tokenInfo);
    }

    /**
     * Same as onGyLoginSuccess: token info is required, and login type 0 is set before the
     * callback.
     */
    private static void onMobileLoginSuccess(DataResult.Result<UserInfoAndToken> resultCallback, UserInfoAndToken userInfoAndToken) throws Exception {
        if (userInfoAndToken != null && userInfoAndToken.getTokenInfo() != null) {
            LoginHandler.setLoginType(0);
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            resultCallback.onResult(new DataResult<>(userInfoAndToken, responseStatus));
        } else {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }

    }

    /**
     * Unlike the Gy and token paths, other error types still reach the callback with code "-2", so
     * a caller can tell a chain error ("-2") from an empty result ("-1").
     */
    private static void onMobileLoginError(DataResult.Result<UserInfoAndToken> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus("-2", false, ResultSource.NETWORK)));
        }
    }

    @SuppressLint("CheckResult")
    public void bindPhone(String phone, int code, DataResult.Result<UserInfoAndToken> resultCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("code", code);
        } catch (Exception ignored) {
        }
        // Sends the same mobile and code body as loginWithMobile, but to bindMobile; a token
        // returned by the bind replaces the stored one.
        RetrofitClient.getInstance().create(LoginService.class)
                .bindMobile(toRequestBody(jsonObject))
                .flatMap(loginResponseResult -> handleBindPhoneResponse(loginResponseResult))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(userInfoAndToken -> onBindPhoneSuccess(resultCallback, userInfoAndToken),
                        throwable -> onBindPhoneError(resultCallback, throwable));
    }

    /**
     * Same steps as handleLoginResponse without reporting; a fixed success toast is shown as soon
     * as the token is stored, before the profile request has run.
     */
    private static Observable<UserInfoAndToken> handleBindPhoneResponse(BaseResponse<LoginRespBean.DataBean> tokenRespResult) throws Exception {
        UserInfoAndToken tokenInfo = new UserInfoAndToken();
        if (tokenRespResult != null && !tokenRespResult.isOk() && !TextUtils.isEmpty(tokenRespResult.getMessage())) {
            ToastUtils.show(tokenRespResult.getMessage());
            return Observable.just(tokenInfo);
        }
        if (tokenRespResult != null) {
            tokenInfo.setTokenInfo(tokenRespResult.getResult());
            LogUtils.debug("请求排查", "login中当前准备存储的token是：" + tokenRespResult.getResult().getToken());
            UserAccountUtils.setToken(tokenRespResult.getResult().getToken());
            ToastUtils.show("绑定成功！");
        }
        return RetrofitClient.getInstance().create(LoginService.class)
                .getUserInfo()
                .flatMap(userInfoRespResult -> updateUserInfoAfterBind(tokenInfo, userInfoRespResult));
    }

    /**
     * Same steps as updateUserInfoAfterMobileLogin.
     */
    private static Observable<UserInfoAndToken> updateUserInfoAfterBind(UserInfoAndToken tokenInfo, BaseResponse<UserInfo> userInfoRespResult) throws Exception {
        if (userInfoRespResult != null) {
            UserAccountUtils.setServerTime(userInfoRespResult.getServer_time() * 1000L);
            UserAccountUtils.setElapsedRealtime(SystemClock.elapsedRealtime());
            String welfareUrlOld = MMKVUtils.getInstance().getString("mmkv_key_welfare_url ");
            if (userInfoRespResult.getResult() != null) {
                if (userInfoRespResult.getResult().getWelfare_url() != null
                        && !userInfoRespResult.getResult().getWelfare_url().equals(welfareUrlOld)) {
                    MMKVUtils.getInstance().putString("mmkv_key_welfare_url ", userInfoRespResult.getResult().getWelfare_url());
                }
                boolean isSevenDay = userInfoRespResult.getResult().isNu_seven_day();
                SimpleCache.INSTANCE.setNewSevenDay(isSevenDay);
                LiveDataBus.get().with("key_refresh_seven_day").postValue(isSevenDay);
            }
            UserAccountUtils.saveUserInfo(userInfoRespResult.getResult(), userInfoRespResult.getServer_time());
            tokenInfo.setUserInfo(userInfoRespResult.getResult());
        }
        return Observable.just(tokenInfo);
    }

    /**
     * Reports "0" when token info is present but, unlike the login handlers, records no login
     * type.
     */
    private static void onBindPhoneSuccess(DataResult.Result<UserInfoAndToken> resultCallback, UserInfoAndToken userInfoAndToken) throws Exception {
        if (userInfoAndToken != null && userInfoAndToken.getTokenInfo() != null) {
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            resultCallback.onResult(new DataResult<>(userInfoAndToken, responseStatus));
        } else {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }

    }

    /**
     * Same error mapping as onMobileLoginError: the ResponseThrowable message, or "-2" for any
     * other error.
     */
    private static void onBindPhoneError(DataResult.Result<UserInfoAndToken> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus("-2", false, ResultSource.NETWORK)));
        }
    }

    public void refreshUserInfo(DataResult.Result<EmptyResponse> resultCallback) {
        // Fetches only the profile and leaves the token alone; resultTransformer, composed after
        // the flatMap, unwraps the BaseResponse, which is why the success handler receives a
        // UserInfo.
        RetrofitClient.getInstance().create(LoginService.class)
                .getUserInfo()
                .flatMap(userInfoBaseResponse -> updateUserInfoOnly(userInfoBaseResponse))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(userInfo -> onRefreshUserInfoSuccess(resultCallback, userInfo),
                        throwable -> onRefreshUserInfoError(resultCallback, throwable));
    }

    /**
     * Saves the profile with its server time and passes the response on unchanged; unlike the
     * login paths, it stores neither the server time nor the elapsed time.
     */
    private static Observable<BaseResponse<UserInfo>> updateUserInfoOnly(BaseResponse<UserInfo> userInfoRespResult) throws Exception {
        if (userInfoRespResult != null) {
            UserAccountUtils.saveUserInfo(userInfoRespResult.getResult(), userInfoRespResult.getServer_time());
            return Observable.just(userInfoRespResult);
        }

        return null;
    }

    /**
     * Stores the unwrapped profile again through setUserInfo after the flatMap has already saved
     * it, then reports "0" with no data.
     */
    private static void onRefreshUserInfoSuccess(DataResult.Result<EmptyResponse> resultCallback, UserInfo userInfo) throws Exception {
        UserAccountUtils.setUserInfo(userInfo);
        resultCallback.onResult(new DataResult<EmptyResponse>(null, new ResponseStatus("0", true)));
    }

    /**
     * Any error gives a null status code and no data.
     */
    private static void onRefreshUserInfoError(DataResult.Result<EmptyResponse> resultCallback, Throwable throwable) throws Exception {
        resultCallback.onResult(new DataResult<EmptyResponse>(null, new ResponseStatus(null, false)));
    }

    /**
     * Fetches the profile and keeps the audit state of its pending edits (nickname, description,
     * avatar), which getAuditResults reads.
     */
    @SuppressLint("CheckResult")
    public void requestAuditResult(DataResult.Result<UserInfo> resultCallback) {
        // saveUserInfo runs here without a server time, and both stores finish before the
        // callback, so a callback reading UserAccountUtils sees the new state.
        RetrofitClient.getInstance().create(LoginService.class)
                .getUserInfo()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(userInfo -> {
                            UserAccountUtils.saveUserInfo(userInfo);
                            UserAccountUtils.setAuditResults(userInfo.getAudit_result());
                            resultCallback.onResult(new DataResult<UserInfo>(userInfo, new ResponseStatus("0", true)));
                        },
                        throwable -> resultCallback.onResult(new DataResult<UserInfo>(null, new ResponseStatus(null, false))));
    }

    @SuppressLint("CheckResult")
    public void loginWithAuthCode(String authCode, int loginSource, String reportId, DataResult.Result<UserInfoAndToken> resultCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", authCode);
        } catch (Exception ignored) {
        }
        // Posts {"code": authCode} to bindWithCode; the handler reports only for loginSource 6 or
        // 7 and shows the fixed success toast whenever a token is stored.
        RetrofitClient.getInstance().create(LoginService.class)
                .bindWithCode(toRequestBody(jsonObject))
                .flatMap(loginResponseResult -> handleLoginCodeResponse(loginSource, reportId, loginResponseResult))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(userInfoAndToken -> onLoginCodeSuccess(resultCallback, userInfoAndToken),
                        throwable -> onLoginCodeError(resultCallback, throwable));
    }

    private static Observable<UserInfoAndToken> handleLoginCodeResponse(int loginSource, String reportId, BaseResponse<LoginRespBean.DataBean> tokenRespResult) throws Exception {
        // Code and empty message used when the response is null or reading it throws.
        int loginResult = 102;
        String errMsg = "";
        if (tokenRespResult != null) {
            try {
                loginResult = tokenRespResult.getCode();
                errMsg = tokenRespResult.getMessage();
            } catch (Throwable ignored) {
            }
        }
        // Only sources 6 and 7 are reported, each with its number added to the message: message
        // "ok" from source 6 is sent as "ok-6", and a null message as "null-6" through string
        // concatenation. Other sources report nothing.
        switch (loginSource) {
            case 6:
                StateLoginUtil.reportAuthLogin(reportId, loginResult, errMsg + "-6");
                break;
            case 7:
                StateLoginUtil.reportAuthLogin(reportId, loginResult, errMsg + "-7");
                break;
        }


        // From here the steps match handleBindPhoneResponse.
        UserInfoAndToken tokenInfo = new UserInfoAndToken();
        if (tokenRespResult != null && !tokenRespResult.isOk() && !TextUtils.isEmpty(tokenRespResult.getMessage())) {
            ToastUtils.show(tokenRespResult.getMessage());
            return Observable.just(tokenInfo);
        }
        if (tokenRespResult != null) {
            tokenInfo.setTokenInfo(tokenRespResult.getResult());
            LogUtils.debug("请求排查", "login中当前准备存储的token是：" + tokenRespResult.getResult().getToken());
            UserAccountUtils.setToken(tokenRespResult.getResult().getToken());
            ToastUtils.show("绑定成功！");
        }
        return RetrofitClient.getInstance().create(LoginService.class)
                .getUserInfo()
                .flatMap(userInfoRespResult -> updateUserInfoAfterCodeLogin(tokenInfo, userInfoRespResult));
    }

    /**
     * Same steps as updateUserInfoAfterMobileLogin.
     */
    private static Observable<UserInfoAndToken> updateUserInfoAfterCodeLogin(UserInfoAndToken tokenInfo, BaseResponse<UserInfo> userInfoRespResult) throws Exception {
        if (userInfoRespResult != null) {
            UserAccountUtils.setServerTime(userInfoRespResult.getServer_time() * 1000L);
            UserAccountUtils.setElapsedRealtime(SystemClock.elapsedRealtime());
            String welfareUrlOld = MMKVUtils.getInstance().getString("mmkv_key_welfare_url ");
            if (userInfoRespResult.getResult() != null) {
                if (userInfoRespResult.getResult().getWelfare_url() != null
                        && !userInfoRespResult.getResult().getWelfare_url().equals(welfareUrlOld)) {
                    MMKVUtils.getInstance().putString("mmkv_key_welfare_url ", userInfoRespResult.getResult().getWelfare_url());
                }
                boolean isSevenDay = userInfoRespResult.getResult().isNu_seven_day();
                SimpleCache.INSTANCE.setNewSevenDay(isSevenDay);
                LiveDataBus.get().with("key_refresh_seven_day").postValue(isSevenDay);
            }
            UserAccountUtils.saveUserInfo(userInfoRespResult.getResult(), userInfoRespResult.getServer_time());
            tokenInfo.setUserInfo(userInfoRespResult.getResult());
        }
        return Observable.just(tokenInfo);
    }

    /**
     * Records no login type, like onBindPhoneSuccess.
     */
    private static void onLoginCodeSuccess(DataResult.Result<UserInfoAndToken> resultCallback, UserInfoAndToken userInfoAndToken) throws Exception {
        if (userInfoAndToken != null && userInfoAndToken.getTokenInfo() != null) {
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            resultCallback.onResult(new DataResult<>(userInfoAndToken, responseStatus));
        } else {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }

    }

    /**
     * Same error mapping as onMobileLoginError.
     */
    private static void onLoginCodeError(DataResult.Result<UserInfoAndToken> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus("-2", false, ResultSource.NETWORK)));
        }
    }

    @SuppressLint("CheckResult")
    public void loginWithCode(String authCode, int loginSource, String reportId, boolean isShowToast, DataResult.Result<UserInfoAndToken> resultCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", authCode);
        } catch (Exception ignored) {
        }
        // Posts {"code": authCode} to loginWithCode; isShowToast decides whether a stored token
        // shows the fixed success toast, and on success the login type recorded is 1.
        RetrofitClient.getInstance().create(LoginService.class)
                .loginWithCode(toRequestBody(jsonObject))
                .flatMap(loginResponseResult -> handleLoginWithTypeResponse(loginSource, reportId, isShowToast, loginResponseResult))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(userInfoAndToken -> onLoginWithTypeSuccess(resultCallback, userInfoAndToken),
                        throwable -> onLoginWithTypeError(resultCallback, throwable));
    }

    private static Observable<UserInfoAndToken> handleLoginWithTypeResponse(int loginSource, String reportId, boolean isShowToast, BaseResponse<LoginRespBean.DataBean> tokenRespResult) throws Exception {
        // Defaults to 101 here, not the 102 of handleLoginCodeResponse, when the response is null.
        int loginResult = 101;
        String errMsg = "";
        if (tokenRespResult != null) {
            try {
                loginResult = tokenRespResult.getCode();
                errMsg = tokenRespResult.getMessage();
            } catch (Throwable ignored) {
            }
        }
        // Sources 0, 2, 4 and 5 go to reportAuthLogin, and 1 and 3 to reportAccountLogin, each
        // tagged with its number: message "fail" from source 3 is reported as "fail-3". Any other
        // source, 6 and 7 included, reports nothing.
        switch (loginSource) {
            case 0:
                StateLoginUtil.reportAuthLogin(reportId, loginResult, errMsg + "-0");
                break;
            case 2:
                StateLoginUtil.reportAuthLogin(reportId, loginResult, errMsg + "-2");
                break;
            case 4:
                StateLoginUtil.reportAuthLogin(reportId, loginResult, errMsg + "-4");
                break;
            case 5:
                StateLoginUtil.reportAuthLogin(reportId, loginResult, errMsg + "-5");
                break;
            case 3:
                StateLoginUtil.reportAccountLogin(reportId, loginResult, errMsg + "-3");
                break;
            case 1:
                StateLoginUtil.reportAccountLogin(reportId, loginResult, errMsg + "-1");
                break;
        }
        UserInfoAndToken tokenInfo = new UserInfoAndToken();
        if (tokenRespResult != null && !tokenRespResult.isOk() && !TextUtils.isEmpty(tokenRespResult.getMessage())) {
            ToastUtils.show(tokenRespResult.getMessage());
            return Observable.just(tokenInfo);
        }
        if (tokenRespResult != null) {
            tokenInfo.setTokenInfo(tokenRespResult.getResult());
            LogUtils.debug("请求排查", "login中当前准备存储的token是：" + tokenRespResult.getResult().getToken());
            UserAccountUtils.setToken(tokenRespResult.getResult().getToken());
            // The toast appears only when the caller asked for it; the token is stored either way.
            if (isShowToast) {
                ToastUtils.show("绑定成功！");
            }
        }
        return RetrofitClient.getInstance().create(LoginService.class)
                .getUserInfo()
                .flatMap(userInfoRespResult -> updateUserInfoAfterLogin(tokenInfo, userInfoRespResult));
    }

    /**
     * Same steps as updateUserInfoAfterMobileLogin.
     */
    private static Observable<UserInfoAndToken> updateUserInfoAfterLogin(UserInfoAndToken tokenInfo, BaseResponse<UserInfo> userInfoRespResult) throws Exception {
        if (userInfoRespResult != null) {
            UserAccountUtils.setServerTime(userInfoRespResult.getServer_time() * 1000L);
            UserAccountUtils.setElapsedRealtime(SystemClock.elapsedRealtime());
            String welfareUrlOld = MMKVUtils.getInstance().getString("mmkv_key_welfare_url ");
            if (userInfoRespResult.getResult() != null) {
                if (userInfoRespResult.getResult().getWelfare_url() != null
                        && !userInfoRespResult.getResult().getWelfare_url().equals(welfareUrlOld)) {
                    MMKVUtils.getInstance().putString("mmkv_key_welfare_url ", userInfoRespResult.getResult().getWelfare_url());
                }
                boolean isSevenDay = userInfoRespResult.getResult().isNu_seven_day();
                SimpleCache.INSTANCE.setNewSevenDay(isSevenDay);
                LiveDataBus.get().with("key_refresh_seven_day").postValue(isSevenDay);
            }
            UserAccountUtils.saveUserInfo(userInfoRespResult.getResult(), userInfoRespResult.getServer_time());
            tokenInfo.setUserInfo(userInfoRespResult.getResult());
        }
        return Observable.just(tokenInfo);
    }

    /**
     * Records login type 1, the only handler here that does, before reporting "0".
     */
    private static void onLoginWithTypeSuccess(DataResult.Result<UserInfoAndToken> resultCallback, UserInfoAndToken userInfoAndToken) throws Exception {
        if (userInfoAndToken != null && userInfoAndToken.getTokenInfo() != null) {
            LoginHandler.setLoginType(1);
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            resultCallback.onResult(new DataResult<>(userInfoAndToken, responseStatus));
        } else {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }

    }

    /**
     * Same error mapping as onMobileLoginError.
     */
    private static void onLoginWithTypeError(DataResult.Result<UserInfoAndToken> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus("-2", false, ResultSource.NETWORK)));
        }
    }

    public void requestExperienceVip(int days, DataResult.Result<ExperienceVipResultBean> resultCallback) {
        // Cancels a trial request still running before sending {"days": days}; the new
        // subscription is kept so its handlers can clear it.
        if (experienceVipDisposable != null && !experienceVipDisposable.isDisposed()) {
            experienceVipDisposable.dispose();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("days", days);
        } catch (Exception ignored) {
        }
        experienceVipDisposable = getLoginService().receiveExperienceVip(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> onExperienceVipSuccess(resultCallback, result),
                        throwable -> onExperienceVipError(resultCallback, throwable));
    }

    private void onExperienceVipSuccess(DataResult.Result<ExperienceVipResultBean> resultCallback, ExperienceVipResultBean response) throws Exception {
        // Starts a profile refresh through the shared instance with a callback that ignores the
        // result, so the stored profile is fetched again after the grant; the caller is answered
        // right away without waiting for it.
        getInstance().refreshUserInfo(LoginRepository::onUserInfoRefreshed);

        ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
        resultCallback.onResult(new DataResult<ExperienceVipResultBean>(response, responseStatus));

        experienceVipDisposable = null;
    }

    /**
     * Receives the refresh result and does nothing with it; refreshUserInfo has already stored the
     * profile before calling it.
     */
    private static void onUserInfoRefreshed(DataResult<EmptyResponse> response) {

    }

    /**
     * A ResponseThrowable reports its numeric code field as the status, so code 1001 becomes
     * "1001"; any other error reports "-1".
     */
    private void onExperienceVipError(DataResult.Result<ExperienceVipResultBean> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            resultCallback.onResult(new DataResult<ExperienceVipResultBean>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<ExperienceVipResultBean>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }

        // Cleared on failure as well, so the next call has nothing to cancel.
        experienceVipDisposable = null;
    }

    /** Reports that the trial-VIP offer was shown; the answer is not needed. */
    @SuppressLint("CheckResult")
    public void reportExperienceVipShown() {
        // The empty error handler keeps failures from going to RxJava's global error handler,
        // which is where a subscribe call without an error consumer sends them.
        getLoginService().reportExperienceVipShown()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer())
                .subscribe(result -> {
                }, throwable -> {
                });
    }

    /**
     * Creates the service on the first call and returns the same object after that; it is final,
     * so subclasses cannot replace it.
     */
    public final LoginService getLoginService() {
        if (loginService == null) {
            loginService = RetrofitClient.getInstance().create(LoginService.class);
        }
        return loginService;
    }
}
