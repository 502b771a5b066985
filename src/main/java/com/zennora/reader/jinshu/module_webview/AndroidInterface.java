/*
 * Exposes native capabilities to pages in an Android WebView through @JavascriptInterface methods,
 * and also listens for rewarded-ad events. Nearly every bridge method first checks that the host
 * page's URL is an https page on a whitelisted host, and does nothing or returns an empty value
 * otherwise. Most methods either route to another screen, post a tab-landing bean on LiveDataBus,
 * read account data, or hand work to the host through OnCallbackListener. The rewarded-video flow
 * runs across several calls: a play method reserves an order, RewardCacheManager shows the ad with
 * this object as listener, and the ad callbacks share orderId, ecpm, signDay, prizeType and the
 * reward flag. The answer goes back to the page through JSProtocol. The host must keep webLoadUrl
 * current with setWebLoadUrl and report its resume state with setResume.
 */
package com.zennora.reader.jinshu.module_webview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.data.api.LoginService;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean;
import com.zennora.reader.jinshu.lib_common.data.bean.CalenderDateConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.GlobalMediaPlayer;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView;
import com.zennora.reader.jinshu.module_ad.data.repository.AdReportRepository;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Bridge object for one WebView page, and also the reward listener for ads started from that page,
 * so ad callbacks can report back to the same page.
 */
public final class AndroidInterface implements RewardCacheManager.RewardListener {
    private final FragmentActivity activity;
    private final AgentWeb agent;
    private boolean isShowWebTitle = true;
    /**
     * Price reported by the last ad that started playing; onAdClose passes it to the reward-end
     * report.
     */
    private String ecpm = "";
    /**
     * Order reserved by reportRewardStart; onAdClose does nothing while it is empty.
     */
    private String orderId;
    /**
     * Sign day passed in by the page for the current reward attempt; -1 until a play method's
     * start callback runs.
     */
    private int signDay = -1;
    /**
     * Set when the ad grants a reward and cleared when a new ad starts playing. Ad callbacks write
     * it, so it is atomic rather than a plain boolean.
     */
    private final AtomicBoolean onReward = new AtomicBoolean(false);
    /**
     * URL that every whitelist check tests; the host replaces it through setWebLoadUrl.
     */
    private String webLoadUrl;
    /**
     * Whitelisted hosts, read once in the constructor; changes made to the stored list later are
     * not seen by this instance.
     */
    private final Set<String> whiteHost;
    /**
     * Prize type of the reward attempt whose order was reserved; used in every JSProtocol reward
     * callback.
     */
    private int prizeType = 0;
    private final OnCallbackListener onCallbackListener;
    /**
     * Current loading dialog, or null. showLoadingPop replaces it and dismissLoadingPop clears it.
     */
    private LoadingPopView loadingPopView;
    /**
     * Task and book of the last share started by shareUrlToWx, left public for the host to read;
     * both are -1 until a share is made.
     */
    public int shareTaskId = -1;
    public int shareBookId = -1;
    /**
     * Mirrors the host's resume state; playGoldMusic stays silent while it is false.
     */
    private boolean isResume = false;

    public AndroidInterface(AgentWeb agentWeb, FragmentActivity activity, String webLoadUrl, OnCallbackListener onCallbackListener) {
        this.agent = agentWeb;
        this.activity = activity;
        this.webLoadUrl = webLoadUrl;
        this.whiteHost = UserAccountUtils.getWhiteHosts();
        this.onCallbackListener = onCallbackListener;
    }

    /**
     * Builds a "javascript:" URL and loads it into the WebView, but only when the current page is
     * whitelisted. Params are joined raw with commas, so string arguments must already be quoted
     * JS literals. For example, name "f" with params ["1", "'a'"] yields javascript:f(1,'a'), and
     * null or empty params yield javascript:f(). Any exception is swallowed.
     */
    private void callJsFunction(WebView webView, String methodName, List<String> params) {
        if (TextUtils.isEmpty(methodName) || webView == null) return;
        try {
            if (isInWhiteHost(webLoadUrl)) {
                final StringBuilder call = new StringBuilder();
                call.append("javascript:").append(methodName).append("(");
                if (params != null && !params.isEmpty()) {
                    for (int i = 0; i < params.size(); i++) {
                        if (i != params.size() - 1) {
                            call.append(params.get(i)).append(",");
                        } else {
                            call.append(params.get(i));
                        }
                    }
                }
                call.append(")");
                LogUtils.log("H5交互方法", "调用" + call.toString());
                webView.loadUrl(call.toString());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing if the activity is gone. The dialog work is posted to the UI thread because
     * bridge and ad callbacks may arrive on other threads. The field is cleared so the next
     * showLoadingPop starts from a fresh view.
     */
    private void dismissLoadingPop() {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                try {
                    if (loadingPopView != null) {
                        if (loadingPopView.isShow()) {
                            loadingPopView.dismiss();
                        }
                        loadingPopView = null;
                    }
                } catch (Throwable throwable) {}
            });
        }
    }

    @JavascriptInterface
    public static String getBrand() {
        return Build.BRAND;
    }

    private boolean isInWhiteHost(String url) {
        boolean isWhite = false;
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            if ("https".equals(uri.getScheme()) && uri.getUserInfo() == null) {
                if (!TextUtils.isEmpty(host) && whiteHost != null && whiteHost.contains(host)) {
                    isWhite = true;
                }
            }
            return isWhite;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a new LoadingPopView on the UI thread and shows it as a modal dialog that touches
     * outside and the back key cannot close; isDestroyOnDismiss releases it when dismissed. Each
     * call creates a new dialog and overwrites loadingPopView.
     */
    private void showLoadingPop() {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                try {
                    loadingPopView = new LoadingPopView(activity);
                    new XPopup.Builder(activity).hasShadowBg(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true).isViewMode(true).asCustom(loadingPopView).show();
                } catch (Throwable throwable) {}
            });
        }
    }

    @JavascriptInterface
    public void bindWechat(String taskId, boolean isReBind) {
        if (isInWhiteHost(webLoadUrl) && onCallbackListener != null) {
            onCallbackListener.onWechatBind(taskId, isReBind);
        }
    }

    @JavascriptInterface
    public void checkCalender(String data) {
        if (isInWhiteHost(webLoadUrl)) {
            // 检查日历信息
            CalenderDateConfigBean bean = new com.google.gson.Gson().fromJson(data, CalenderDateConfigBean.class);
            LogUtils.d("日历", "check bean: " + data);
            if (bean == null) {
                JSProtocol.callbackCheckCalender(agent, -1);
                return;
            }
            String[] permissions = new String[]{
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
            };
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    JSProtocol.callbackCheckCalender(agent, -1);
                    return;
                }
            }
            ARouter.getInstance().build("/benefits/activity/calender")
                    .withString("request_code", "CommonWebView")
                    .withString("title", bean.title)
                    .withInt("event_type", 2)
                    .navigation();
        }


    }

    @JavascriptInterface
    public void delCalender(String data) {
        if (isInWhiteHost(webLoadUrl)) {
            CalenderDateConfigBean bean = new com.google.gson.Gson().fromJson(data, CalenderDateConfigBean.class);
            LogUtils.d("日历", "delete bean: " + data);
            if (bean == null) {
                JSProtocol.callbackDelCalender(agent, -1);
                return;
            }
            ARouter.getInstance().build("/benefits/activity/calender")
                    .withString("request_code", "CommonWebView")
                    .withString("title", bean.title)
                    .withInt("event_type", 3)
                    .navigation();

        }
    }

    @JavascriptInterface
    public void enableTitleBar(boolean enable) {
        if (isInWhiteHost(webLoadUrl) && onCallbackListener != null) {
            onCallbackListener.updateTitleBar(new CallbackForTitleBar(enable));
        }
    }

    @JavascriptInterface
    public void finishActivity() {
        if (isInWhiteHost(webLoadUrl) && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public int getApilevel() {
        return Build.VERSION.SDK_INT;
    }

    @JavascriptInterface
    public String getAppVersoinCode() {
        // Returns a fixed version string to whitelisted pages and an empty string to others; the
        // other identity getters below follow the same pattern.
        return isInWhiteHost(webLoadUrl) ? "260427" : "";
    }

    @JavascriptInterface
    public String getChannel() {
        return isInWhiteHost(webLoadUrl) ? ChannelUtils.getChannel() : "";
    }

    @JavascriptInterface
    public String getDeviceId() {
        return isInWhiteHost(webLoadUrl) ? UserAccountUtils.getDeviceId() : "";
    }

    @JavascriptInterface
    public void getExperienceVip() {
        if (isInWhiteHost(webLoadUrl)) {
            LoginRepository.getInstance().refreshUserInfo(result -> LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class).postValue(new ChargeCheckRespBean.DataBean()));
        }
    }

    @JavascriptInterface
    public int getExtensionEcpmBySceneId(String sceneId) {
        LogUtils.d("readerad", "getExtensionEcpmBySceneId:  - " + sceneId);
        int priceEcpm = 0;
        if (isInWhiteHost(webLoadUrl)) {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                if (RewardCacheManager.getInstance().hasCache(sceneId)) {
                    priceEcpm = RewardCacheManager.getInstance().getCacheEcpm(sceneId);
                }
                LogUtils.d("webview", "给H5的ecpm：" + priceEcpm);
            }
        }
        return priceEcpm;
    }

    @JavascriptInterface
    public String getIntentScheme() {
        return isInWhiteHost(webLoadUrl) ? "jinshu" : "";
    }

    @JavascriptInterface
    public String getPackageName() {
        return isInWhiteHost(webLoadUrl) ? activity.getPackageName() : "";
    }

    @JavascriptInterface
    public String getTokenkeyWithH5() {
        if (isInWhiteHost(webLoadUrl)) {
            return UserAccountUtils.getToken();
        } else {
            return "";
        }
    }


    @JavascriptInterface
    public String getUserId() {
        return isInWhiteHost(webLoadUrl) ? UserAccountUtils.getUserId() : "";
    }

    @JavascriptInterface
    public void goAudioShelf() {
        if (isInWhiteHost(webLoadUrl)) {
            // 音频书架
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(2, 1, 5));
            ARouter.getInstance().build("/main/activity/container/new").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
        }
    }

    @JavascriptInterface
    public void goBookDetail(String bookId) {
        if (isInWhiteHost(webLoadUrl)) {
            NewStat.getInstance().addComicPosCode("wkr4105");
            ARouter.getInstance().build("/reader/main/container").withInt("book_id", Integer.parseInt(bookId)).withBoolean("param_book_is_task", true).navigation();
        }
    }

    @JavascriptInterface
    public void goComicShelf() {
        if (isInWhiteHost(webLoadUrl)) {
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(2, 1, 6));
            ARouter.getInstance().build("/main/activity/container/new").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
        }
    }

    @JavascriptInterface
    public void goComicShelfIfEmptyGoComicMain() {
        if (isInWhiteHost(webLoadUrl)) {
            CollectionApiUtil.fetchCollectionCount(result -> {
                if (result != null && result.getResult() != null && result.getResult() > 0) {
                    goComicShelf();
                } else {
                    gotoComicMain();
                }
            });
        }
    }

    @JavascriptInterface
    public void goFortune() {
        if (isInWhiteHost(webLoadUrl)) {
            ARouter.getInstance().build("/mine/activity/fortune").withString("key_from_where", "value_from_h5").navigation();
        }
    }

    @JavascriptInterface
    public void goShelf() {
        if (isInWhiteHost(webLoadUrl)) {
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(2, 1, 2));
            ARouter.getInstance().build("/main/activity/container/new").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
        }
    }

    @JavascriptInterface
    public void goShelfIfEmptyGoMain() {
        if (isInWhiteHost(webLoadUrl)) {
            Observable.create((ObservableEmitter<Integer> e) ->
                    e.onNext(CollectionUtils.size(BookShelfApiUtil.getShelfList(2))))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer bookCount) {
                            if (bookCount > 0) {
                                goShelf();
                            } else {
                                gotoMain("");
                            }
                        }
                    });
        }
    }

    @JavascriptInterface
    public void goVideoShelf() {
        if (isInWhiteHost(webLoadUrl)) {
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(2, 1, 3));
            ARouter.getInstance().build("/main/activity/container/new").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
        }
    }

    @JavascriptInterface
    public void gotoComicMain() {
        if (isInWhiteHost(webLoadUrl)) {
            RouterManager.getInstance().toComicMain();
        }
    }

    @JavascriptInterface
    public void gotoLogin() {
        if (isInWhiteHost(webLoadUrl) && !UserAccountUtils.isLogin()) {
            PayUtils.loginRequestCount++;
            LoginHandler.getInstance().login(1, "6");
        }
    }

    @JavascriptInterface
    public boolean gotoMain(String url) {
        if (isInWhiteHost(webLoadUrl)) {
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(1, 19, -1));
            ARouter.getInstance().build("/main/activity/container/new").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
        }
        return false;
    }

    @JavascriptInterface
    public boolean isAppInstalled(String packageName) {
        if (!TextUtils.isEmpty(packageName) && activity != null) {
            try {
                ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return appInfo != null;
            } catch (Throwable throwable) {
                return false;
            }
        }
        return false;
    }

    @JavascriptInterface
    public boolean isLogin() {
        return isInWhiteHost(webLoadUrl) && UserAccountUtils.isLogin();
    }

    @JavascriptInterface
    public int isOpenFullScreen(boolean full) {
        if (isInWhiteHost(webLoadUrl)) {
            int height = ScreenUtils.px2dp(StatusBarUtils.getStatusBarHeight());
            if (height >= 30 || height <= 0) {
                height = 30;
            }
            return height;
        } else {
            return 0;
        }
    }

    @JavascriptInterface
    public boolean isShowBackArrow() {
        // The host decides; false when there is no listener or the page is not whitelisted.
        if (onCallbackListener != null && isInWhiteHost(webLoadUrl)) {
            return onCallbackListener.shouldShowBackArrow();
        }
        return false;
    }

    @JavascriptInterface
    public boolean isShowWebTitle() {
        return isInWhiteHost(webLoadUrl) && isShowWebTitle;
    }

    @JavascriptInterface
    public void navigateDeeplink(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (isInWhiteHost(webLoadUrl) && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            RouterManager.getInstance().handleDeeplink(activity, url);
        }
    }

    @Override
    public void onAdClose(boolean flag) {
        if (!TextUtils.isEmpty(orderId) && onReward.get()) {
            LogUtils.d("webview", "广告关闭的ecpm：" + ecpm);
            AdReportRepository.getInstance().reportRewardEnd(orderId, ecpm, signDay, -1, result -> {
                if (result != null && result.getResult() != null) {
                    String data = new com.google.gson.Gson().toJson(result.getResult());
                    LogUtils.d("webview", "androidCallbackWithRewardVideoCloseHasReward: " + data);
                    JSProtocol.callbackRewardVideoCloseHasReward(agent, prizeType, data);
                } else {
                    JSProtocol.callbackRewardVideoFailed(agent, prizeType);
                }
            });
        } else if (!TextUtils.isEmpty(orderId)) {
            JSProtocol.callbackRewardVideoCloseNoReward(agent, prizeType);
        }
    }

    @Override
    public void onAdFailed(int code, String msg) {
        dismissLoadingPop();
        JSProtocol.callbackRewardVideoFailed(agent, prizeType);
    }

    @Override
    public void onAdVideoPlay(String price, String posId) {
        ecpm = price;
        LogUtils.d("webview", "广告播放的ecpm：" + price);
        onReward.set(false);
        dismissLoadingPop();
    }

    @Override
    public void onReward(boolean flag) {
        LogUtils.log("BenefitsRewardListener", "onReward");
        onReward.set(true);
    }

    @JavascriptInterface
    public void openDeeplink(String url) {
        if (activity == null || !isInWhiteHost(webLoadUrl)) return;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void playGoldMusic() {
        if (isInWhiteHost(webLoadUrl)) {
            if (!isResume) return;
            GlobalMediaPlayer.getInstance().stop();
            GlobalMediaPlayer.getInstance().play(R.raw.coin, null);
        }
    }

    @JavascriptInterface
    public void playH5CommonRewardVideo(int prizetype, int signDay, int ecpm, String scenes) {
        LogUtils.d("readerad", "playH5CommonRewardVideo: " + prizetype + " - " + signDay + " - " + ecpm + " - " + scenes);
        if (isInWhiteHost(webLoadUrl)) {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                showLoadingPop();
                AdReportRepository.getInstance().reportRewardStart(prizetype, null, result -> {
                    this.signDay = signDay;
                    if (result != null && result.getResult() != null && !TextUtils.isEmpty(result.getResult().getOrder_id())) {
                        orderId = result.getResult().getOrder_id();
                        prizeType = prizetype;
                        RewardCacheManager.getInstance().showRewardAd(scenes, activity, null, AndroidInterface.this, true);
                    } else {
                        ToastUtils.show("网络异常，请稍后再试～");
                        dismissLoadingPop();
                        JSProtocol.callbackRewardVideoFailed(agent, prizetype);
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void playTtsExtensionVideo(int prizetype, int signDay, int ecpm, String scenes) {
        LogUtils.d("readerad", "playTtsExtensionVideo: " + prizetype + " - " + signDay + " - " + ecpm + " - " + scenes);
        if (isInWhiteHost(webLoadUrl)) {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                showLoadingPop();
                AdReportRepository.getInstance().reportRewardStart(prizetype, null, result -> {
                    this.signDay = signDay;
                    if (result != null && result.getResult() != null && !TextUtils.isEmpty(result.getResult().getOrder_id())) {
                        orderId = result.getResult().getOrder_id();
                        prizeType = prizetype;
                        RewardCacheManager.getInstance().showRewardAd(scenes, activity, null, AndroidInterface.this, true);
                    } else {
                        ToastUtils.show("网络异常，请稍后再试～");
                        dismissLoadingPop();
                        JSProtocol.callbackRewardVideoFailed(agent, prizetype);
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void refreshExemptionTime() {
        if (isInWhiteHost(webLoadUrl)) {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                RetrofitClient.getInstance().create(LoginService.class).getUserInfo().flatMap(response -> {
                    if (response != null && response.getResult() != null) {
                        UserInfo userInfo = response.getResult();
                        if (userInfo.getFree_reader_ad_time() > response.getServer_time()) {
                            LogUtils.d("tagReaderOak", "is reader ad222:  " + response.getServer_time());
                        }
                        if (userInfo.getFree_reader_ad_time() > response.getServer_time()) {
                            AdConfigHelper.getInstance().setFreeReaderAdTime(userInfo.getFree_reader_ad_time());
                            ReaderApplication.getInstance().scheduleNoAdEndReset((userInfo.getFree_reader_ad_time() - response.getServer_time()) * 1000L);


                            //阅读页广告更新
                            Intent intent = new Intent("com.action.reload_book_reader");
                            LocalBroadcastManager.getInstance(Utils.getContext()).sendBroadcast(intent);
                        } else {
                            AdConfigHelper.getInstance().setFreeReaderAdTime(0L);
                        }
                        if (userInfo.getFree_page_ad_time() > response.getServer_time()) {
                            MMKVUtils.getInstance().putBoolean("mmkv_key_is_free_vip", true);
                            MMKVUtils.getInstance().putLong("mmkv_free_ad_draw_finish_time", userInfo.getFree_page_ad_time());

                            ReaderApplication.getInstance().scheduleFreeVipReset((userInfo.getFree_page_ad_time() - response.getServer_time()) * 1000L);
                        } else {
                            MMKVUtils.getInstance().putBoolean("mmkv_key_is_free_vip", false);
                            MMKVUtils.getInstance().putLong("mmkv_free_ad_draw_finish_time", 0L);
                        }
                        if (userInfo.getVip_info() != null) {
                            UserAccountUtils.setIsVip(userInfo.getVip_info().getIs_vip());
                            UserAccountUtils.setVipEndTime(userInfo.getVip_info().getVip_endtime());
                            UserAccountUtils.setVipShowText(userInfo.getVip_info().getVip_show_text());
                            UserAccountUtils.setVipShowChargePrice(userInfo.getVip_info().getVip_show_charge_price());
                            UserAccountUtils.setVipShowItemId(userInfo.getVip_info().getVip_show_item_id());
                        }
                    }
                    return Observable.just(response != null ? response : new BaseResponse<>());
                }).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer()).subscribe();
            }
        }
    }

    @JavascriptInterface
    public void requestAlbumPermission() {
        if (isInWhiteHost(webLoadUrl)) {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> {
                    // The JS call is posted to the UI thread because WebView.loadUrl must run
                    // there, while @JavascriptInterface methods are invoked on the bridge's own
                    // thread.
                    LogUtils.log("H5交互方法", "准备调用hasAlbumPermission方法");
                    // Only calls the page's hasAlbumPermission() function with no arguments; no
                    // permission is checked or requested here.
                    callJsFunction(agent.getWebCreator().getWebView(), "hasAlbumPermission", null);
                });
            }
        }
    }

    @JavascriptInterface
    public void setCalender(String data) {
        if (isInWhiteHost(webLoadUrl)) {
            // 注册日历提醒
            CalenderDateConfigBean bean = new com.google.gson.Gson().fromJson(data, CalenderDateConfigBean.class);
            LogUtils.d("日历", "set bean: " + data);
            if (bean == null) {
                JSProtocol.callbackSetCalender(agent, -1);
                return;
            }
            ARouter.getInstance().build("/benefits/activity/calender")
                    .withString("request_code", "CommonWebView")
                    .withString("title", bean.title)
                    .withString("description", bean.description)
                    .withLong("start_time", bean.start_time)
                    .withInt("event_type", 1)
                    .navigation();
        }

    }

    public void setIsShowWebTitle(boolean showWebTitle) {
        isShowWebTitle = showWebTitle;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    /**
     * Call this whenever the WebView navigates, since every whitelist check tests this URL and not
     * the WebView's live address.
     */
    public void setWebLoadUrl(String url) {
        this.webLoadUrl = url;
    }

    @JavascriptInterface
    public void shareUrlToWx(int taskId, String url, int bookId, String title, String desc, String shareImgUrl) {
        if (isInWhiteHost(webLoadUrl)) {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                shareBookId = bookId;
                shareTaskId = taskId;
                BaseShareBean baseShareBean = new BaseShareBean();
                baseShareBean.shareType = 1;
                baseShareBean.linkUrl = url;
                baseShareBean.description = desc;
                baseShareBean.coverUrl = shareImgUrl;
                baseShareBean.title = title;
                ARouter.getInstance().build("/share/main/activity").withInt("from_source", 6).withParcelable("share_bean", baseShareBean).navigation(activity);
            }
        }
    }

    /**
     * Implemented by the host screen to receive the actions this bridge cannot perform itself.
     */
    public interface OnCallbackListener {
        void updateTitleBar(CallbackForWhat whatUpdate);

        void onWechatBind(String taskId, boolean isReBind);

        boolean shouldShowBackArrow();
    }

    /**
     * Title bar update carrying whether the bar should be shown.
     */
    public static class CallbackForTitleBar implements CallbackForWhat {
        public boolean enabled;

        public CallbackForTitleBar(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Marker type for host updates; updateTitleBar receives one, and the host can check which
     * concrete kind it is.
     */
    public interface CallbackForWhat {
    }
}
