/*
 * Runs the launch screen: it holds back app startup until the privacy agreement is accepted, then
 * either runs a splash-ad wait or moves to MainActivity after a fixed delay. onCreate reads a
 * forwarded deeplink and caches install times. It then calls onPrivacyAgreed(false) if agreement
 * was already stored, or shows the privacy dialog, whose agree paths call onPrivacyAgreed(true).
 * The states holder, the disposables set, the adInitReceiver and the adClicked/paused flags are
 * shared between ad callbacks, lifecycle methods and timers. All of these funnel into
 * goToMainActivity, whose canGoToMain flag lets MainActivity be started at most once per instance.
 */
package com.zennora.reader.wangshu.ui;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CommonDialogUtils;
import com.zennora.reader.jinshu.lib_common.utils.GrayUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.SessionPresenter;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CheckChannelTypeBean;
import com.zennora.reader.wangshu.domain.event.Messages;
import com.zennora.reader.wangshu.domain.messenge.SplashMessenger;
import com.zennora.reader.wangshu.domain.request.DeviceAuthRequester;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.activity.MainActivity;
import com.zennora.reader.wangshu.utils.InvestTimerReportHelper;
import com.zennora.reader.wangshu.view.PrivacyPolicyDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.lxj.xpopup.XPopup;

public class SplashActivity extends WsBaseActivity implements SplashCacheManager.SplashAdCacheListener {

    @Override
    public String pageCode() {
        return "wkr325";
    }

    /**
     * Observable flags handed to data binding in getDataBindingConfig. hasCheckedPrivacyAgreement
     * is set by message 5. hasSplashTrigger only ever goes from false to true, inside
     * finishSplash.
     */
    public static class SplashActivityStates extends StateHolder {
        public final State<Boolean> hasCheckedPrivacyAgreement = new State<>(Boolean.FALSE);
        public final State<Boolean> hasSplashTrigger = new State<>(Boolean.FALSE);
    }

    public static final int ZERO_VALUE = 0;
    public final String TAG = "SplashAD_SplashActivity";
    public SplashActivityStates states;
    public SplashMessenger messenger;
    public DeviceAuthRequester deviceAuthRequester;
    public WsMainRequester mainRequester;

    /**
     * Set true in onPause and back to false at the end of onResume. With adClicked it tells
     * whether the user left for an ad's landing page and has come back.
     */
    public boolean paused;
    /**
     * 是否点击了广告
     */
    public boolean adClicked;

    //是否可以进入到主界面
    public boolean canGoToMain = true;

    /**
     * onPause checks this value and skips the page-close stat while it is still -1.
     */
    public long agreePrivacyTime = -1;//同意隐私协议的时间，用于统计

    /**
     * 等待广告SDK初始化的计时器
     */
    public Disposable timerDisposable;
    /**
     * Holds the delayed-navigation and splash-timeout chains. It is cleared in goToMainActivity,
     * onShow and onDestroy so that a pending delay cannot fire after those points.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();


    public final int defaultDelayMs = 1000;
    public String deeplinkUri = ""; // 用于通知点击链路



    /**
     * The messenger delivers the message 5 that onPrivacyAgreed posts at its end; only that id
     * changes state here.
     */
    private void handleMessage(Messages message) {
        if (message.eventId == 5) {  // 隐私检查完成
            states.hasCheckedPrivacyAgreement.set(Boolean.TRUE);
        }
    }

    /**
     * Both delayed-navigation callbacks ignore their Boolean, which was captured when the
     * Observable was built, and go straight to goToMainActivity.
     */
    private void onDeviceInitRequired(Boolean result) throws Exception {
        LogUtils.info(TAG, "isNeedInitialDevice");
        goToMainActivity();
    }
    private void onDeviceInitChecked(Boolean isNeedInit) throws Exception {
        LogUtils.info(TAG, "isNeedInitialDevice");
        goToMainActivity();
    }
    /**
     * Fires when the ad SDK has not broadcast its init within 1000 ms; the splash trigger is set
     * anyway so startup does not wait further.
     */
    private void onCsjInitTimeout(Integer tick) throws Exception {
        finishSplash();
    }
    /**
     * Overall splash timeout from startSplashTimeout: any pending splash ad is cancelled before
     * navigating.
     */
    private void onSplashTimeout(Boolean isNeedInit) throws Exception {
        LogUtils.info(TAG, "not isNeedInitialDevice");
        SplashCacheManager.getInstance().cancelSplash();
        goToMainActivity();
    }
    /**
     * The field is nulled after disposing, so the repeat calls from finishSplash and onDestroy do
     * nothing.
     */
    public final void disposeTimer() {
        final Disposable timer = timerDisposable;
        if (timer != null) {
            if (!timer.isDisposed()) {
                timer.dispose();
            }
            this.timerDisposable = null;
        }
    }
    /**
     * 进入主页
     */
    public final void goToMainActivity() {
        // Clearing happens before the canGoToMain check, so every call cancels pending delays even
        // when navigation already happened.
        disposables.clear();
        LogUtils.debug(TAG, "goToMainActivity: " + canGoToMain);
        if (canGoToMain) {
            LogUtils.info(TAG, "goToMainActivity");
            // Cleared before startActivity, so any later ad callback, timer or onResume that
            // reaches here does nothing.
            canGoToMain = false;

            // 启动主界面
            NewStat.getInstance().reportEvent(extSourceId, null, null, "wkr27010847", System.currentTimeMillis(), null);
            final Intent intent = new Intent(SplashActivity.this, MainActivity.class);

            // 转发传递过来的链接
            if (!StringUtils.isEmpty(deeplinkUri)) {
                // Uses the same extra key that readDeeplinkFromIntent reads, so the link is passed
                // to MainActivity unchanged.
                intent.putExtra("common_dispach_deeplink_uri", deeplinkUri);
                LogUtils.debug("通知点击链路", "SplashActivity准备打开 MainActivity传递的参数链接是：" + deeplinkUri);
            }

            startActivity(intent);
            finish();
        }
    }

    /**
     * 根据渠道号自动打开某本书
     */
    public final void autoOpenBookFromChannel() {
        String channel = ChannelUtils.getChannel();
        LogUtils.info("自动打开书", "当前的channel:" + channel);
        if (!TextUtils.isEmpty(channel) && channel.contains("_book")) {
            try {
                // Example: channel "abc_book123" gives index 3; 3 < 11 - 5, so the substring from
                // 8 is "123", which parses to 123 and is sent to checkChannelType. A non-numeric
                // tail makes parseLong throw, and the empty catch below swallows it.
                int index = channel.indexOf("_book");
                LogUtils.info("自动打开书", "当前索引位置:" + index);
                if (index >= 0 && channel.length() > 5 && index < channel.length() - 5) {
                    String feed_id = channel.substring(index + "_book".length());
                    LogUtils.info("自动打开书", "截取出来的feedId:" + feed_id);
                    if (!TextUtils.isEmpty(feed_id)) {
                        long target_feed_id = Long.parseLong(feed_id.trim());
                        LogUtils.info("自动打开书", "解析出来的feedId:" + target_feed_id);
                        if (target_feed_id > 0) {
                            deviceAuthRequester.checkChannelType(String.valueOf(target_feed_id));
                            // The observer is attached forever and removes itself on its first
                            // delivery. Its result becomes the application's recommend content
                            // only when the result is ok, carries an open_feed, and no recommend
                            // content is set yet.
                            deviceAuthRequester.getChannelTypeResult().observeForever(new Observer<DataResult<CheckChannelTypeBean>>() {
                                @Override
                                public void onChanged(DataResult<CheckChannelTypeBean> result) {
                                    if (SplashActivity.this.deviceAuthRequester != null && SplashActivity.this.deviceAuthRequester.getChannelTypeResult() != null) {
                                        SplashActivity.this.deviceAuthRequester.getChannelTypeResult().removeObserver(this);
                                    }
                                    LogUtils.info("自动打开书","返回的id类型："+(result != null && result.getResult() != null && result.getResult().getOpen_feed() != null ? result.getResult().getOpen_feed().itemType : 0));
                                    if (result != null && result.getResult() != null && result.getResult().isOk() && result.getResult().getOpen_feed() != null && ((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent() == null) {
                                        ((WsReaderApplication) ReaderApplication.getInstance()).setRecommendContent(result.getResult().getOpen_feed());
                                        LogUtils.info("自动打开书","返回的数据book_id："+result.getResult().getOpen_feed().bookId+",collection_id:"+result.getResult().getOpen_feed().collectionId);
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Falls back to PackageManager install and update times only when either cached value is zero
     * or negative, and writes both back. Any failure leaves the cached values as they were.
     */
    public final void recordInstallTimes() {
        try {
            long installTime = ReaderApplication.getInstance().getFirstInstallTime();
            long updateTime = ReaderApplication.getInstance().getLastUpdateTime();
            if (installTime <= 0 || updateTime <= 0) {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                installTime = packageInfo.firstInstallTime;
                updateTime = packageInfo.lastUpdateTime;
                ReaderApplication.getInstance().setLastUpdateTime(updateTime);
                ReaderApplication.getInstance().setFirstInstallTime(installTime);
            }
        } catch (Exception e) {
        }
    }
    /**
     * 从intent中读取参数，参数不为空，则就放到变量里面，后续有跳转，则转发传递到mainActivity，然后mainActivity负责去跳转页面
     */
    public final void readDeeplinkFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("common_dispach_deeplink_uri")) {
            deeplinkUri = intent.getStringExtra("common_dispach_deeplink_uri");
            LogUtils.debug("通知点击链路", "SplashActivity获取的参数链接是：" + deeplinkUri);
        }
    }

    /**
     * 读取剪贴板口令
     */
    public void readClipboardBookCode() {
        // Takes the first clip item whose text starts with "app_", cut to 200 chars. It is kept
        // only if it differs from the string stored under the clipboard MMKV key. The loop stops
        // at that item even when it matches the stored one. If nothing is accepted, an empty
        // string is stored in the application.
        try {
            String bookCode = "";
            ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (null != cb) {
                ClipData clip = cb.getPrimaryClip();
                if (null != clip && clip.getItemCount() > 0) {
                    int cnt = clip.getItemCount();
                    for (int i = 0; i < cnt; i++) {
                        ClipData.Item item = clip.getItemAt(i);
                        CharSequence charSequence = item.getText();
                        if (charSequence != null && charSequence.toString().startsWith("app_")) {
                            String temp = charSequence.toString();
                            if (temp.length() > 200) {
                                temp = temp.substring(0, 200);
                            }
                            String old = MMKVUtils.getInstance().getString("mmkv_common_key_guid_book_clipboard");
                            if (!old.equals(temp)) {
                                bookCode = temp;
                            }
                            break;
                        }

                    }
                }
            }
            ReaderApplication.getInstance().setClipboardString(bookCode);
        } catch (Throwable e) {
        }
    }
    /**
     * acceptByUser is true only when the user has just agreed in the dialog and false when
     * agreement was read from storage. The flag is written first so the next launch skips the
     * dialog.
     */
    public final void onPrivacyAgreed(boolean acceptByUser) {
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy", true);
        agreePrivacyTime = System.currentTimeMillis(); //点击同意的时间
        NewStat.getInstance().recordPageOpen(extSourceId, "wkr325", agreePrivacyTime);
        NewStat.getInstance().reportEvent(extSourceId, pageCode(), null, "wkr270106", agreePrivacyTime, null);
        ReaderApplication.getInstance().setAgreePrivacyTime(agreePrivacyTime); //隐私弹窗点同意时间

        readClipboardBookCode();
        boolean isFirstRunApp = MMKVUtils.getInstance().getBoolean("mmkv_ws_key_first_run_app",true);
        // The channel-based auto-open runs only on first run and only while no recommend content
        // exists.
        if (isFirstRunApp && ((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent() == null) {
            autoOpenBookFromChannel();
        }
        // 用户刚点同意时才初始化
        if (acceptByUser) {
            ReaderApplication.getInstance().onPrivacyAgreed();
        }

        deviceAuthRequester.refreshAuth();
        mainRequester.loadMainTabs();

        if (acceptByUser) {
            NewStat.getInstance().reportEvent(null, null, null, "wkr27010624", System.currentTimeMillis(), null);
            // A fresh agreement never shows a splash ad; it navigates after 2000 ms.
            disposables.add(Observable.just(Boolean.TRUE.equals(states.hasCheckedPrivacyAgreement.get()))
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .subscribe(this::onDeviceInitRequired)
            );
        } else {//隐私协议之前已同意
            boolean isYoungType = MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false);
            // A splash ad is attempted only when the channel allows ads, splash ads are enabled,
            // the user is not ad-free and young mode is off.
            if (!ChannelUtils.isNoAdChannel() && AdConfigHelper.getInstance().isSplashAdEnabled() && !UserAccountUtils.isAdFreeUser() && !isYoungType) {
                this.adClicked = false;
                startSplashTimeout();
                // If the SDK is not ready, this waits for either the csjInitAction local broadcast
                // or a 1000 ms timer, whichever comes first. Both end in finishSplash, which
                // disposes the timer and unregisters the receiver, and the trigger only moves
                // false to true, so the second arrival changes nothing.
                if (!AdConfigHelper.getInstance().isAdSdkInitialized()) {
                    adInitReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (intent != null && Objects.equals(intent.getAction(), csjInitAction)) {
                                finishSplash();
                            }
                        }
                    };
                    IntentFilter intentFilter = new IntentFilter(csjInitAction);
                    LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(adInitReceiver, intentFilter);
                    timerDisposable = Observable.just(1).delay(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onCsjInitTimeout);
                } else {
                    finishSplash();
                }
            } else {
                // With ads ruled out, navigation happens after 2000 ms.
                disposables.add(Observable.just(Boolean.TRUE.equals(states.hasCheckedPrivacyAgreement.get()))
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .subscribe(this::onDeviceInitChecked)
                );
            }
        }
        // Posted after the delays were scheduled, so the Booleans captured by Observable.just
        // above were read before this message sets the state.
        messenger.input(new Messages(5)); //通知隐私检查已完成
    }
    /**
     * Stops both SDK-init waits, then sets hasSplashTrigger once; a null state value is left
     * alone.
     */
    public final void finishSplash() {
        disposeTimer();
        unregisterAdReceiver();
        if (states.hasSplashTrigger.get() != null && Boolean.FALSE.equals(states.hasSplashTrigger.get())) {
            states.hasSplashTrigger.set(Boolean.TRUE);
        }
    }
    /**
     * 弹出隐私政策弹框
     */
    public final void showPrivacyDialog() {
        // Disagreeing opens a second confirm dialog. Declining again finishes the activity without
        // storing agreement. Either agree path calls onPrivacyAgreed(true) and starts the
        // InvestTimerReportHelper timer. The popup cannot be dismissed by outside touch or back
        // press.
        PrivacyPolicyDialog myDialog = new PrivacyPolicyDialog(this);
        myDialog.setListener(new PrivacyPolicyDialog.OnPrivatePolicyClickListener() {
            @Override
            public void onDisagree() {
                myDialog.dismiss();
                //“不同意”后再次确认
                CommonDialogUtils.showConfirmDialog(SplashActivity.this, "温馨提示", getString(R.string.ws_privacy_second_content_tips), "同意", "不同意", false, new CommonCenterDialogConfirm.OnConfirmListener() {
                    @Override
                    public void onCancel(CommonCenterDialogConfirm dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onConfirm(CommonCenterDialogConfirm dialog) {
                        dialog.dismiss();
                        SplashActivity.this.onPrivacyAgreed(true);
                        InvestTimerReportHelper.getInstance().startTimer();
                    }
                });
            }

            @Override
            public void onAgree() {
                myDialog.dismiss();
                onPrivacyAgreed(true);
                InvestTimerReportHelper.getInstance().startTimer();
            }
        });

        XPopup.Builder builder = new XPopup.Builder(this)
                .hasShadowBg(Boolean.TRUE)
                .enableDrag(false)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .isDestroyOnDismiss(true);
        builder.asCustom(myDialog).show();
    }
    //开屏处理，获取接口返回的启动页总超时时间（最小2000ms，最大6000ms）
    public final void startSplashTimeout() {
        // The stored timeout is clamped into 2000–6000 ms. For example, 1500 becomes 2000, 8000
        // becomes 6000, 3000 is kept, and 0 or -1 (treated as unset) becomes 4000. The result is
        // delivered on the main thread.
        int timeOut = MMKVUtils.getInstance().getInt("mmkv_key_splash_timeout");
        LogUtils.log("开屏处理，获取接口返回的启动页总超时时间" + timeOut);
        if (timeOut == -1 || timeOut == 0) {
            //如果时间非法
            timeOut = 4000;
        } else if (timeOut < 2000) {
            timeOut = 2000;
        } else if (timeOut > 6000) {
            timeOut = 6000;
        }
        disposables.add(Observable.just(Boolean.TRUE.equals(states.hasCheckedPrivacyAgreement.get()))
                .delay(timeOut, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSplashTimeout)
        );
    }
    public final void resetUpdatePopIfNeeded() {
        //升级弹框状态重置
        int versionCode = MMKVUtils.getInstance().getInt("mmkv_update_version_pop_version_code");
        // Runs on every onResume but writes only when the stored code differs from 231117. In that
        // case it stores 231117 and resets the update-popup count to 0.
        if (versionCode != 231117) {
            MMKVUtils.getInstance().putInt("mmkv_update_version_pop_version_code", 231117);
            MMKVUtils.getInstance().putInt("mmkv_update_version_pop_times", 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Stays true while a splash instance exists; onDestroy writes false.
        MMKVUtils.getInstance().putBoolean("mmkv_key_ws_splash_create", true);
        LogUtils.info(TAG, "Create");
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  // 全屏显示
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The cutout mode field is set only on API 28 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
        // The deeplink is read before the privacy branch, so an already-agreed launch that
        // navigates later still forwards it.
        readDeeplinkFromIntent();

        this.recordInstallTimes();

        //会话状态初始化
        SessionPresenter.getInstance().addExtSourceId(extSourceId);

        //已同意隐私协议则直接继续，否则弹框确认
        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false)) { //读取缓存
            // Stored agreement skips the dialog, and passing false skips the application's privacy
            // init call.
            onPrivacyAgreed(false);
        } else {
            showPrivacyDialog(); //弹框
        }

        //根据缓存设置灰色模式
        GrayUtil.INSTANCE.setViewGrayscale(window.getDecorView(), SimpleCache.INSTANCE.isGrayEnabled());
    }

    @Override
    public void onDestroy() {
        // Clears all three pending sources (delayed chains, SDK-init timer, broadcast receiver) so
        // none of them fires into a destroyed activity.
        super.onDestroy();
        MMKVUtils.getInstance().putBoolean("mmkv_key_ws_splash_create", false);
        disposables.clear();
        disposeTimer();
        unregisterAdReceiver();
    }



    @Override
    public boolean isEnableAudioControl() {
        // 本页面，不占用音频焦点
        return false;
    }

    @Override
    public boolean isAllowPageStat() {
        return false;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_activity_splash, 146, states)
                .addBindingParam(73, this);
    }

    @Override
    public void initViewModel() {
        // All four view models are activity-scoped. The two requesters are added as lifecycle
        // observers so they follow this activity's lifecycle.
        this.states = getActivityScopeViewModel(SplashActivityStates.class);
        this.messenger = getActivityScopeViewModel(SplashMessenger.class);
        this.deviceAuthRequester = getActivityScopeViewModel(DeviceAuthRequester.class);
        this.mainRequester = getActivityScopeViewModel(WsMainRequester.class);

        getLifecycle().addObserver(deviceAuthRequester);
        getLifecycle().addObserver(mainRequester);
    }

    @Override
    public void onResume() {
        super.onResume();
        resetUpdatePopIfNeeded();
        // Example: the ad is clicked (adClicked = true), its landing page pauses this screen
        // (paused = true), and returning here navigates. A plain resume without a click does not.
        if (adClicked && paused) {
            goToMainActivity();
        }
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        //  停留页面：只有同意隐私协议后才统计
        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false)) {
            // Agreement can be stored from an earlier launch while agreePrivacyTime is unset, so
            // both checks are needed.
            if (agreePrivacyTime != -1) { // 若-1，表示 本次启动未同意隐私
                long currentTime = System.currentTimeMillis();
                NewStat.getInstance().recordPageClose(extSourceId, pageCode(), agreePrivacyTime, currentTime, currentTime - agreePrivacyTime);
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Resetting adClicked after finish keeps a later onResume from taking the ad-return path.
        adClicked = false;
    }

    @Override
    public void onOutput() {
        // Connects the messenger to handleMessage, which is how the message 5 posted in
        // onPrivacyAgreed reaches the states.
        messenger.output(this, this::handleMessage);
    }


    public BroadcastReceiver adInitReceiver;
    public final String csjInitAction = "com.action.ad_csj_init";
    /**
     * Called from both finishSplash and onDestroy, so it may run twice. The field is not cleared,
     * and any throwable is ignored.
     */
    public final void unregisterAdReceiver() {
        try {
            if (adInitReceiver != null) {
                LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(adInitReceiver);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onAdSuccess() {
        LogUtils.debug(TAG, "onAdSuccess");
    }

    @Override
    public void onAdFailed(int errorCode, String message) {
        // A failed ad navigates at once instead of waiting for the splash timeout.
        goToMainActivity();
        LogUtils.debug(TAG, "onAdFailed");
    }

    @Override
    public void onAdClick() {
        // Recorded so that onAdClose and onResume hold navigation until the user returns from the
        // ad.
        this.adClicked = true;
        LogUtils.debug(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        LogUtils.debug(TAG, "onAdClose");
        // Navigates now if there was no click, or if the screen is still in front. When the ad was
        // clicked and the screen is paused, onResume navigates instead.
        if (!adClicked || !paused) {
            goToMainActivity();
        }
    }

    @Override
    public void onShow() {
        // Once the ad is displayed, the pending splash timeout and delays are dropped, so only ad
        // callbacks and onResume lead to MainActivity.
        disposables.clear();
        LogUtils.debug(TAG, "onShow");
    }
}
