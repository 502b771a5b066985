/*
 * Runs the launch splash screen: it picks the splash theme and full-screen window, then either
 * asks for privacy consent or starts the init flow once pingAllHosts reports back. The init flow
 * records launch stats, reads a clipboard link, requests device auth, and then takes one of two
 * routes. One route waits a fixed delay before opening the main screen. The other requests
 * open-screen operation data and a splash ad under an overall timeout. Timers, ad callbacks and
 * clicks all race to call goToMainActivity, which the canGoToMain flag lets run only once. Pending
 * timers share one CompositeDisposable, which is cleared whenever one party takes over navigation.
 */
package com.zennora.reader.jinshu.module_main.ui;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bytedance.ads.convert.BDConvert;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CommonDialogUtils;
import com.zennora.reader.jinshu.lib_common.utils.GrayUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.SessionPresenter;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.SplashBgManager;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.SwitchHostUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;
import com.zennora.reader.jinshu.lib_common.view.ReaderDialogHelper;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.data.bean.OpenScreenBean;
import com.zennora.reader.jinshu.module_main.databinding.WsActivitySplashBinding;
import com.zennora.reader.jinshu.module_main.domain.request.DeviceAuthRequester;
import com.zennora.reader.jinshu.module_main.domain.request.WsMainRequester;
import com.zennora.reader.jinshu.module_main.ui.activity.MainActivity;
import com.zennora.reader.jinshu.module_main.utils.InvestTimerReportHelper;
import com.zennora.reader.jinshu.module_main.utils.WKReaderToken;
import com.zennora.reader.jinshu.module_main.view.PrivacyPolicyDialog;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Implements the ad cache listener so SplashCacheManager reports load, show, click, close and
 * failure back here. Those callbacks decide, together with openScreenBean and the timers, who
 * moves on to MainActivity.
 */
public class SplashActivity extends BaseActivity
        implements SplashCacheManager.SplashAdCacheListener {

    public final String TAG = "SplashAD_SplashActivity";
    /**
     * These bounds are applied by startTimeoutTimer to the stored total timeout: 1500 becomes
     * 2000, 9000 becomes 6000, and 0 or -1 become the 4000 default.
     */
    public static final int TIMEOUT_MIN_MS = 2000;
    public static final int TIMEOUT_DEFAULT_MS = 4000;
    public static final int TIMEOUT_MAX_MS = 6000;

    public SplashActivityStates states;
    /**
     * Holds the delayed navigations, the overall timeout and the operation countdown, so that one
     * clear() cancels them all. goToMainActivity, onShow and the operation handlers rely on this.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from disposables: it is the one-second fallback wait for ad SDK init, and
     * disposeTimer cancels it as soon as loadSplashAd runs.
     */
    public Disposable timerDisposable;
    public PrivacyPolicyDialog privacyDialog;
    /**
     * One-shot guard: the first goToMainActivity call sets it to false, so later timers, ad
     * callbacks and clicks start nothing more.
     */
    public boolean canGoToMain = true;
    /**
     * Set in onPause and cleared at the end of onResume. Together with adClicked, it shows that an
     * ad click has taken the user away from this screen.
     */
    public boolean paused;
    public boolean adClicked;
    /**
     * Stays -1 until the init flow starts; onPause reports page stay only once it has been set.
     */
    public long startTime = -1;
    /**
     * Filled from the intent extra, or replaced by the operation screen's link on click; it is
     * forwarded to MainActivity only when not blank.
     */
    public String deepLink = "";
    /**
     * Set from intent data only when the intent type is text/plain, and forwarded as the
     * book_resource_path extra.
     */
    public String resourcePath = "";
    public DeviceAuthRequester deviceAuthRequester;
    public WsMainRequester mainRequester;
    /**
     * Makes loadSplashAd request an ad at most once, even if both the init broadcast and the
     * one-second timer reach it.
     */
    public boolean splashAdRequested = false;
    /**
     * The receiver ignores every local broadcast whose action differs from this one.
     */
    public final String ACTION_AD_CSJ_INIT = "com.action.ad_csj_init";
    public BroadcastReceiver adInitReceiver = null;
    /**
     * Assigned only when the operation view is inflated. The ad callbacks treat a bean with
     * showScreen 1 as the operation screen owning navigation.
     */
    public OpenScreenBean openScreenBean = null;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the splash layout with the states holder as its BR.state variable.
        return new DataBindingConfig(R.layout.ws_activity_splash, BR.state, states);
    }

    @Override
    public void initViewModel() {
        // The two requesters are added as lifecycle observers so they follow this activity's
        // lifecycle.
        states = getActivityScopeViewModel(SplashActivityStates.class);
        deviceAuthRequester = getActivityScopeViewModel(DeviceAuthRequester.class);
        mainRequester = getActivityScopeViewModel(WsMainRequester.class);
        getLifecycle().addObserver(deviceAuthRequester);
        getLifecycle().addObserver(mainRequester);

    }

    @Override
    public boolean isAllowPageStat() {
        return false;
    }

    @Override
    public boolean isEnableAudioControl() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate builds the content. Any failure while
        // getting the custom drawable falls back to the plain splash theme.
        try {
            Drawable splashDrawable = SplashBgManager.INSTANCE.getSplashDrawable();
            if (splashDrawable != null) {
                setTheme(R.style.host_ws_splash_window);
                getWindow().getDecorView().setBackground(splashDrawable);
            } else {
                setTheme(R.style.ws_splash_window);
            }
        } catch (Throwable throwable) {
            setTheme(R.style.ws_splash_window);
        }
        UserAccountUtils.init();
        // Stays true while this screen exists; onDestroy sets it back to false.
        MMKVUtils.getInstance().putBoolean("mmkv_key_ws_splash_create", true);
        // 全屏沉浸式显示
        Window window = this.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            WindowManager.LayoutParams lp = window.getAttributes();
            // From API 28 on, content may extend into the short-edge display cutout so the
            // full-screen splash has no black band.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
        // If the application has not finished initializing, the screen closes without starting any
        // flow.
        if (!ReaderApplication.getInstance().isInitialized()) {
            finish();
        } else {
            handleIntent();
            recordInstallTime();
            SessionPresenter.getInstance().startSession(extSourceId);

            // A saved token counts as consent. The flag is stored and init runs with true, which
            // takes the first-launch branch: a delayed navigation with no splash ad.
            String token = WKReaderToken.getToken(Utils.getContext());
            if (!TextUtils.isEmpty(token)) {
                MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy", true);
                checkHostAndInit(true);
            } else {
                boolean hadAgreePrivacy =
                        MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false);
                // Consent given earlier without a token runs the regular, ad-eligible path.
                if (hadAgreePrivacy) {
                    //已经同意过隐私弹窗
                    checkHostAndInit(false);
                } else {
                    // Without consent nothing else starts; the dialog's agree handler later starts
                    // init with true.
                    showPrivacyDialog();
                }
            }
            if (window != null) {
                // Gray mode is applied on every initialized path, whichever branch ran above.
                boolean isGray = SimpleCache.instance.isGrayEnabled();
                GrayUtil.INSTANCE.setGray(window.getDecorView(), isGray);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MMKVUtils.getInstance().putBoolean("mmkv_key_ws_splash_create", false);
        // Cancels all pending timers, the SDK wait timer and the init receiver so none of them
        // fires into a destroyed activity.
        disposables.clear();
        disposeTimer();
        unregisterAdReceiver();
        SplashCacheManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkUpdatePopup();
        // Coming back after an ad click is what moves on to MainActivity. paused is reset
        // afterwards so the next pause is detected again.
        if (adClicked && paused) {
            goToMainActivity();
        }
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        boolean hadAgree = MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false);
        // Stay time is reported only after consent and after onPrivacyAgreedInit set startTime,
        // using that start as the page-start stamp.
        if (hadAgree && startTime != -1) {
            long endTime = System.currentTimeMillis();
            NewStat.getInstance().reportPageStay(extSourceId, pageCode(), startTime, endTime,
                    endTime - startTime);
        }
    }

    @Override
    public void refreshUIWithNightChange() {
        if (privacyDialog != null && privacyDialog.isShow()) {
            privacyDialog.refreshNightMode();
        }
    }

    public final void checkHostAndInit(boolean isFirstLauncher) {
        // Init waits for the host ping callback, so every step in onPrivacyAgreedInit runs after
        // the host check.
        SwitchHostUtil.INSTANCE.pingAllHosts(result -> onPrivacyAgreedInit(isFirstLauncher, result));
    }

    private void onPrivacyAgreedInit(boolean isFirstLauncher, DataResult result) {
        // Reset inside the ping callback, so it happens only after the host check has finished.
        RetrofitClient.reset();
        // 标记已同意隐私协议
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy", true);

        // This one timestamp serves as the page-start report, the event stamp and the
        // application's launch time.
        startTime = System.currentTimeMillis();
        NewStat.getInstance().reportPageStart(extSourceId, "wkr325", startTime);
        NewStat.getInstance().onEvent(extSourceId, pageCode(), null,
                "wkr270106", startTime, null);
        ReaderApplication.getInstance().setLaunchTime(startTime);

        // The clipboard is read only here, after consent has been stored.
        readClipboardDeepLink();

        BDConvert.INSTANCE.init(this, this);

        if (isFirstLauncher) {
            ReaderApplication.getInstance().onFirstLaunch();
        }
        deviceAuthRequester.requestDeviceAuth();

        // Dummy value emitted by Observable.just; only the delay matters.
        int payload = 1;
        // First launch sends its event and then opens MainActivity after 2 s, with no open-screen
        // request and no splash ad.
        if (isFirstLauncher) {
            NewStat.getInstance().onEvent(null, null, null,
                    "wkr27010624", System.currentTimeMillis(), null);

            Disposable disposable = Observable.just(payload).delay(2000, TimeUnit.MILLISECONDS).subscribe(this::onInitialDeviceAd);
            disposables.add(disposable);
        } else {
            boolean youngType = MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false);
            // An ad is tried only when all six checks pass: not VIP, not super VIP, not a no-ad
            // channel, splash ads enabled, not ad-free and not young mode. Otherwise the screen
            // moves on after 2 s.
            if (!UserAccountUtils.isVip()
                    && !UserAccountUtils.isSuperVip()
                    && !ChannelUtils.isNoAdChannel()
                    && AdConfigHelper.getInstance().isSplashAdEnabled()
                    && !UserAccountUtils.isAdFree()
                    && !youngType) {

                // The observer is registered before the request so the result reaches
                // onOpenScreenLoaded. That method shows either the operation view or the cached
                // ad.
                mainRequester.getOpenScreenResult().observe(this, this::onOpenScreenLoaded);
                mainRequester.requestOpenScreen();

                adClicked = false;
                // Caps the whole splash; onShow and onOpenScreenLoaded clear it once an ad or the
                // operation view takes over.
                startTimeoutTimer();

                // With the ad SDK not ready yet, both an init broadcast and a one-second timer can
                // start the ad. The first to arrive runs loadSplashAd, which cancels the other.
                if (!AdConfigHelper.getInstance().isAdSdkInitialized()) {
                    adInitReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (intent == null || !Objects.equals(intent.getAction(), ACTION_AD_CSJ_INIT)) {
                                return;
                            }
                            startSplashAd(SplashActivity.this);
                        }
                    };
                    // 注册监听
                    IntentFilter intentFilter = new IntentFilter(ACTION_AD_CSJ_INIT);
                    LocalBroadcastManager.getInstance(Utils.getContext()).registerReceiver(adInitReceiver, intentFilter);

                    // The delay runs on the io scheduler and the result is delivered on the main
                    // thread, where loadSplashAd touches views.
                    timerDisposable =
                            Observable.just(payload)
                                    .delay(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::onDelayedAdLoad);
                } else {
                    loadSplashAd();
                }
            } else {
                Disposable disposable = Observable.just(payload).delay(2000, TimeUnit.MILLISECONDS).subscribe(this::onInitialDeviceDelayed);
                disposables.add(disposable);
            }
        }
    }

    /**
     * Cancels the SDK wait timer and the receiver first, so the other trigger cannot repeat. Then
     * it requests the ad once, passing weak references so the manager does not keep this activity
     * alive. Binding errors are swallowed.
     */
    public final void loadSplashAd() {
        disposeTimer();
        unregisterAdReceiver();

        if (!splashAdRequested) {
            splashAdRequested = true;

            try {
                // 获取视图ViewBinding
                WsActivitySplashBinding viewBinding = (WsActivitySplashBinding) getBinding();
                SplashCacheManager.getInstance().loadSplashAd(new WeakReference<>(SplashActivity.this), new WeakReference<>(viewBinding.adContainer), false, SplashActivity.this);
            } catch (Throwable ignore) {

            }

        }
    }

    private void onInitialDeviceAd(Integer payload) throws Exception {
        LogUtils.record(TAG, "isNeedInitialDevice");
        goToMainActivity();
    }

    private void onInitialDeviceDelayed(Integer payload) throws Exception {
        LogUtils.record(TAG, "isNeedInitialDevice");
        goToMainActivity();
    }

    private void onDelayedAdLoad(Integer payload) throws Exception {
        loadSplashAd();
    }


    /**
     * Reads the total splash timeout saved under mmkv_key_splash_timeout and clamps it. For
     * example, 7000 is cut to 6000, and the timer then calls goToMainActivity unless it is cleared
     * first.
     */
    public final void startTimeoutTimer() {
        // 接口获取开屏页总超时时间
        int timeoutMs = MMKVUtils.getInstance().getInt("mmkv_key_splash_timeout");
        LogUtils.log("开屏处理，获取接口返回的启动页总超时时间" + timeoutMs);

        // 默认值与安全边界
        if (timeoutMs == -1 || timeoutMs == 0) {
            timeoutMs = TIMEOUT_DEFAULT_MS;
        } else if (timeoutMs < TIMEOUT_MIN_MS) {
            timeoutMs = TIMEOUT_MIN_MS;
        } else if (timeoutMs > TIMEOUT_MAX_MS) {
            timeoutMs = TIMEOUT_MAX_MS;
        }

        Disposable disposable = Observable.just(1)
                .delay(timeoutMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSplashTimeout);
        disposables.add(disposable);
    }

    private void onSplashTimeout(Integer payload) throws Exception {
        LogUtils.record(TAG, "not isNeedInitialDevice");
        goToMainActivity();
    }

    /**
     * Runs on every resume. A stored value from 1 to 251224 resets the four update-dialog records.
     * When the stored value differs from the parsed 260427, the value is replaced and the pop
     * count reset to 0. For example, a stored 0 skips the resets but gets 260427 and count 0; a
     * stored 260427 changes nothing.
     */
    public final void checkUpdatePopup() {
        // 上次展示的升级弹窗版本号
        int poppedVersionCode =
                MMKVUtils.getInstance().getInt("mmkv_update_version_pop_version_code");
        if (poppedVersionCode > 0 && poppedVersionCode < 251225) {
            ReaderDialogHelper.INSTANCE.resetUpdateVersion();
            ReaderDialogHelper.INSTANCE.resetUpdateTimes();
            ReaderDialogHelper.INSTANCE.resetUpdateDate();
            ReaderDialogHelper.INSTANCE.resetUpdateState();
        }
        int newLocalVersionCode = -1;
        try {
            newLocalVersionCode = Integer.parseInt("260427");
        } catch (Exception ignore) {
        }
        if (newLocalVersionCode != -1 && poppedVersionCode != newLocalVersionCode) {
            MMKVUtils.getInstance().putInt("mmkv_update_version_pop_version_code",
                    newLocalVersionCode);
            MMKVUtils.getInstance().putInt("mmkv_update_version_pop_times", 0);
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Otherwise it asks
     * SplashCacheManager to show its ad in the layout's ad container.
     */
    public final void showFallbackAd() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        WsActivitySplashBinding viewBinding = (WsActivitySplashBinding) getBinding();
        SplashCacheManager.getInstance().showSplashAd(new WeakReference<>(SplashActivity.this), new WeakReference<>(viewBinding.adContainer), SplashActivity.this);
    }

    public final void showPrivacyDialog() {
        // The dialog instance is reused, while the listener is set again on each call.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyPolicyDialog(SplashActivity.this);
        }
        privacyDialog.setListener(new PrivacyPolicyDialog.OnPrivatePolicyClickListener() {
            @Override
            public void onDisagree() {
                // Declining opens a second confirmation. Cancel closes the app; confirm behaves
                // exactly like agreeing.
                getPrivacyDialog(SplashActivity.this).dismiss();
                CommonDialogUtils.showConfirmDialog(SplashActivity.this,
                        "温馨提示",
                        getString(R.string.ws_privacy_second_content_tips),
                        "同意", "不同意", false,
                        new CommonCenterDialogConfirm.OnConfirmListener() {
                            @Override
                            public void onCancel(CommonCenterDialogConfirm dialog) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onConfirm(CommonCenterDialogConfirm dialog) {
                                dialog.dismiss();
                                startInitFlow(SplashActivity.this, true);
                                InvestTimerReportHelper.getInstance().startTimer();
                            }
                        });
            }

            @Override
            public void onAgree() {
                getPrivacyDialog(SplashActivity.this).dismiss();
                // Agreeing starts init with true, so this first run takes the no-ad,
                // delayed-navigation branch.
                startInitFlow(SplashActivity.this, true);
                InvestTimerReportHelper.getInstance().startTimer();
            }
        });

        // Touching outside and pressing back are both disabled, so the dialog closes only through
        // its buttons.
        new XPopup.Builder(SplashActivity.this)
                .hasShadowBg(true)
                .hasNavigationBar(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(privacyDialog)
                .show();
    }

    @Override
    public String pageCode() {
        // The same code is used by reportPageStart in onPrivacyAgreedInit.
        return "wkr325";
    }

    @Override
    public void onAdSuccess() {
        // 广告加载成功回调
        LogUtils.debug(TAG, "onAdSuccess");
        // Shows the ad unless the operation screen is active. Because openScreenBean is assigned
        // only when that view is inflated, a null bean means the ad is shown.
        if (openScreenBean == null || openScreenBean.getShowScreen() == null || openScreenBean.getShowScreen()
                .intValue() != 1) {
            showFallbackAd();
        }
    }

    @Override
    public void onAdClick() {
        // Only marks the click. onResume or onAdClose then decide when to navigate, based on
        // paused.
        adClicked = true;
        LogUtils.debug(TAG, "onAdClick");
    }

    @Override
    public void onAdFailed(int errorCode, String message) {
        // 广告加载失败回调
        if (openScreenBean == null || openScreenBean.getShowScreen() == null || openScreenBean.getShowScreen()
                .intValue() != 1) {
            goToMainActivity();
        }
        LogUtils.debug(TAG, "onAdFailed");
    }

    @Override
    public void onShow() {
        // 广告展示回调
        disposables.clear();
        LogUtils.debug(TAG, "onShow");
    }

    @Override
    public void onAdClose() {
        // 广告关闭回调
        LogUtils.debug(TAG, "onAdClose");
        // If the click already took the user away, navigation is left to onResume when they
        // return.
        if (!(adClicked && paused)) {
            goToMainActivity();
        }
    }

    public final void disposeTimer() {
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            // Nulled so a later call does not touch the old subscription again.
            timerDisposable = null;
        }
    }

    public final void unregisterAdReceiver() {
        try {
            // adInitReceiver is never reset to null, so a second call can reach unregisterReceiver
            // again. Any error from that is swallowed.
            if (adInitReceiver != null) {
                LocalBroadcastManager.getInstance(Utils.getContext()).unregisterReceiver(adInitReceiver);
            }
        } catch (Throwable ignore) {

        }
    }

    public final void goToMainActivity() {
        // Clears timers even on repeated calls, so a late callback also stops any countdown that
        // is still running.
        disposables.clear();
        LogUtils.debug(TAG, "goToMainActivity: " + canGoToMain);
        if (canGoToMain) {
            LogUtils.record(TAG, "goToMainActivity");
            canGoToMain = false;
            NewStat.getInstance().onEvent(extSourceId, null, null,
                    "wkr27010847",
                    System.currentTimeMillis(),
                    null);
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            if (!StringUtils.isBlank(deepLink)) {
                intent.putExtra("common_dispach_deeplink_uri", deepLink);
                LogUtils.debug("通知点击链路",
                        "SplashActivity准备打开 MainActivity传递的参数链接是：" + deepLink);
            }
            if (!TextUtils.isEmpty(resourcePath)) {
                intent.putExtra("book_resource_path", resourcePath);
            }

            startActivity(intent);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        adClicked = false;
    }

    /**
     * Fills the application's install and update times from PackageInfo only when either stored
     * value is zero or negative. Lookup errors leave them unchanged.
     */
    public final void recordInstallTime() {
        try {
            long mFirstInstallTime = ReaderApplication.getInstance().getFirstInstallTime();
            long mLastUpdateTime = ReaderApplication.getInstance().getLastUpdateTime();
            if (mFirstInstallTime <= 0 || mLastUpdateTime <= 0) {
                PackageInfo packageInfo =
                        this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                long firstInstallTime = packageInfo.firstInstallTime;
                long lastUpdateTime = packageInfo.lastUpdateTime;

                ReaderApplication.getInstance().setLastUpdateTime(lastUpdateTime);
                ReaderApplication.getInstance().setFirstInstallTime(firstInstallTime);

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only the deep-link extra and text/plain data are kept. The action and the other extras are
     * just logged.
     */
    public final void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("common_dispach_deeplink_uri")) {
                deepLink = intent.getStringExtra("common_dispach_deeplink_uri");
                LogUtils.debug("通知点击链路", "SplashActivity获取的参数链接是：" + deepLink);
            }

            String intentAction = null;
            intentAction = intent.getAction();
            if (!TextUtils.isEmpty(intentAction)) {
                LogUtils.info("tagLocalReaderOak", "action: " + intentAction);
            }

            final Uri uri = intent.getData();
            final String intentType = intent.getType();
            if (uri != null && "text/plain".equals(intentType)) {
                LogUtils.debug("通知点击链路",
                        "type: " + intentType + " - " + uri);
                LogUtils.info("tagLocalReaderOak", "data: " + uri);
                resourcePath = uri.toString();
            }

            Bundle extras = intent.getExtras();
            if (extras != null) {
                LogUtils.info("tagLocalReaderOak", "extras: " + extras);
            }
        }
    }


    /**
     * Fills the inflated operation view from openScreenBean. Missing screen data, or any
     * exception, falls back to the cached ad. The close button and the image both end in
     * goToMainActivity.
     */
    public final void showOperationView(View inflate) {
        try {
            ImageView operationImage = inflate.findViewById(R.id.operation_image);
            TextView operateText = inflate.findViewById(R.id.operate_text);
            View operationClose = inflate.findViewById(R.id.operation_close);
            OpenScreenBean.OpenScreenData screenData = openScreenBean.getScreenData();
            if (screenData == null) {
                showFallbackAd();
                return;
            }
            operationClose.setOnClickListener(view -> onOperationCloseClick(view));
            Glide.with(operationImage)
                    .asBitmap()
                    .load(screenData.getCover())
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .into(operationImage);
            operationImage.setOnClickListener(view -> onOperationImageClick(screenData, view));
            int duration = 8;

            // Uses the server duration only when it is within 1 to 8 seconds; otherwise 8 is kept,
            // so 12 or 0 both give an 8 s countdown.
            if (screenData.getDuration() != null && screenData.getDuration() > 0 && screenData.getDuration() <= 8) {
                duration = screenData.getDuration();
            }
            operateText.setText(duration + "s 后关闭");
            int finalDuration = duration;
            // Ticks every second on the main thread. The subscription goes into disposables, so
            // navigation or a clear stops the countdown.
            Disposable disposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> updateCountdown(finalDuration, operateText, tick));

            disposables.add(disposable);

        } catch (Throwable e) {
            showFallbackAd();
        }

    }

    /**
     * Replaces any deep link from the intent with the operation screen's own link before
     * navigating.
     */
    private void onOperationImageClick(OpenScreenBean.OpenScreenData screenData, View view) {
        disposables.clear();
        deepLink = screenData.getDeepLink();
        goToMainActivity();
    }

    /**
     * tick starts at 0 after the first second, so the shown time is duration - tick - 1. With 5:
     * tick 0 shows 4, and tick 4, at 5 s, shows 0 and navigates.
     */
    private void updateCountdown(int duration, TextView operateText, Long tick) throws Exception {
        int time = (int) (duration - tick - 1);
        operateText.setText(time + "s 后关闭");

        if (time <= 0) {
            disposables.clear();
            goToMainActivity();
        }
    }

    private void onOperationCloseClick(View view) {
        disposables.clear();
        goToMainActivity();
    }

    private void onOpenScreenLoaded(DataResult<OpenScreenBean> screenBean) {
        // The open-screen result can arrive after the screen has been closed, so late results are
        // ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        WsActivitySplashBinding viewBinding = (WsActivitySplashBinding) getBinding();
        // The operation view is used only when showScreen is 1, screen data exists, the stub has
        // not been inflated yet and the deep link is non-empty. Any other result shows the cached
        // ad.
        if (screenBean != null && screenBean.getResult() != null && screenBean.getResult().getShowScreen() != null && screenBean.getResult()
                .getShowScreen().intValue() == 1 && screenBean.getResult().getScreenData() != null) {

            ViewStub viewStub = viewBinding.includeSplashOperation.getViewStub();
            if (viewStub != null) {
                if (screenBean.getResult().getScreenData() != null && !TextUtils.isEmpty(screenBean.getResult()
                        .getScreenData()
                        .getDeepLink())) {
                    // Clearing cancels the overall timeout, so the operation countdown alone then
                    // decides when to leave.
                    disposables.clear();
                    openScreenBean = screenBean.getResult();
                    View inflate = viewStub.inflate();
                    showOperationView(inflate);
                    return;
                }
            }
        }
        showFallbackAd();
    }

    /**
     * Static accessors let the anonymous dialog listener and the broadcast receiver reach this
     * instance.
     */
    public static PrivacyPolicyDialog getPrivacyDialog(SplashActivity splashActivity) {
        return splashActivity.privacyDialog;
    }

    public static void startInitFlow(SplashActivity splashActivity, boolean isFirstLauncher) {
        splashActivity.checkHostAndInit(isFirstLauncher);

    }

    public static void startSplashAd(SplashActivity splashActivity) {
        splashActivity.loadSplashAd();
    }

    /**
     * Scans clipboard items for the first text starting with app_ and cuts it to 200 characters. A
     * 250-character link keeps its first 200. The result is stored on the application unless it
     * matches the saved guid_book value; with no match, an empty string is stored. Errors are
     * swallowed.
     */
    public void readClipboardDeepLink() {
        try {
            ClipboardManager manager =
                    (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            String text = "";
            if (null != manager) {
                ClipData data = manager.getPrimaryClip();
                if (null != data && data.getItemCount() > 0) {
                    int count = data.getItemCount();
                    for (int i = 0; i < count; i++) {
                        ClipData.Item item = data.getItemAt(i);
                        CharSequence value = item.getText();
                        if (value == null || !value.toString().startsWith("app_")) {
                            continue;
                        }
                        String clipBoard = value.toString();
                        if (clipBoard.length() > 200) {
                            clipBoard = clipBoard.substring(0, 200);
                        }
                        String guidBook =
                                MMKVUtils.getInstance().getString("mmkv_common_key_guid_book_clipboard");
                        if (guidBook.equals(clipBoard)) {
                            break;
                        }
                        text = clipBoard;
                        break;
                    }
                }
            }
            ReaderApplication.getInstance().setClipboardText(text);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Empty state holder, bound to the layout as BR.state.
     */
    public static class SplashActivityStates extends StateHolder {

    }
}
