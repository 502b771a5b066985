/*
 * Runs the app's main screen: a ViewPager2 of tabs built through data binding, plus the startup
 * work that decides which popups appear and whether a promoted or last-read book opens by itself.
 * initViewModel must run before getDataBindingConfig and the other callbacks, because they all
 * read the requesters, helpers and viewStates it assigns. onInitData sends the config and init
 * requests and starts a 10-minute browse-time timer. onInput parses the launch intent's deep link
 * and builds the tabs, and onOutput wires observers whose results drive the upgrade, operation,
 * VIP and topic popups, second attribution and auto-opening. Observers registered with
 * observeForever or observeStickyForever are held in fields so onDestroy can remove them, and
 * skipPopups, set while parsing a deep link, suppresses several popups.
 */
package com.zennora.reader.jinshu.module_main.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyConfig;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.UpgradeBean;
import com.zennora.reader.jinshu.lib_common.data.bean.AutoOpenDataBean;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ContentPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MainMallNotice;
import com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean;
import com.zennora.reader.jinshu.lib_common.data.bean.SwitcherConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.TopicPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.AppWholeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.lib_common.domain.event.CommonMessage;
import com.zennora.reader.jinshu.lib_common.domain.messenge.CommonMessenger;
import com.zennora.reader.jinshu.lib_common.domain.request.AppWholeRequester;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.proxy.AppWholeManage;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;
import com.zennora.reader.jinshu.lib_common.utils.DownloadApkManager;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.GrayUtil;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.RecommendPopHelper;
import com.zennora.reader.jinshu.lib_common.utils.ShelfInputUtil;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.ReaderDialogHelper;
import com.zennora.reader.jinshu.lib_common.widget.ReaderAppWidgetManager;
import com.zennora.reader.jinshu.lib_ui.data.bean.RecommentContentBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.UpdateVersionPopView;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.FirmInitManager;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.MainViewPagerCommonAdapter;
import com.zennora.reader.jinshu.module_main.data.bean.BrowseTimeBean;
import com.zennora.reader.jinshu.module_main.dialog.MainPopHelper;
import com.zennora.reader.jinshu.module_main.domain.event.Messages;
import com.zennora.reader.jinshu.module_main.domain.messenge.MainMessenger;
import com.zennora.reader.jinshu.module_main.domain.request.DeviceAuthRequester;
import com.zennora.reader.jinshu.module_main.domain.request.WsMainRequester;
import com.zennora.reader.jinshu.module_main.receiver.PushClientIdReceiver;
import com.zennora.reader.jinshu.module_main.ui.WsBaseActivity;
import com.zennora.reader.jinshu.module_main.ui.WsReaderApplication;
import com.zennora.reader.jinshu.module_main.ui.fragment.MainContainerFragment;
import com.zennora.reader.jinshu.module_main.utils.MMKVDataSyncHelper;
import com.zennora.reader.jinshu.module_main.view.ChangePreferencePop;
import com.zennora.reader.jinshu.module_main.view.ChangeSexPop;
import com.zennora.reader.jinshu.module_main.viewmodel.MainActivityViewModel;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.ld.LDUserDbHelper;
import com.zennora.reader.jinshu.module_shelf.utils.LocalBookUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.lxj.xpopup.interfaces.SimpleCallback;

import toast.ToastUtils;

/**
 * 首页主活动：承载底部Tab、深链分发、二次归因与首页弹窗流程。
 */
@Route(path = "/main/activity/container/new")
public class MainActivity extends WsBaseActivity implements DownloadApkManager.Listener {

    /**
     * Log tag shared by the attribution, token-refresh and second-attribution log lines in this
     * class.
     */
    private static final String TAG = "请求排查";

    /**
     * Activity-scoped state bound to the layout; assigned in initViewModel, so
     * getDataBindingConfig and every later callback need that call to have run first.
     */
    public MainActivityStates viewStates;
    public MainMessenger mainMessenger;
    public CommonMessenger commonMessenger;
    public WsMainRequester wsMainRequester;
    public AppWholeRequester appWholeRequester;
    public InvestRequester investRequester;
    public DeviceAuthRequester deviceAuthRequester;
    // 弹窗与引导
    public MainPopHelper popHelper;
    /**
     * Non-null only while an upgrade popup object exists: showUpdateVersionPop creates it and
     * clearUpdatePopView drops it, which is why the download callbacks check for null before
     * setting progress.
     */
    public UpdateVersionPopView updateVersionPop;
    /**
     * Created in getDataBindingConfig and given its tabs later by setupMainTabs, so it must exist
     * before onInput runs.
     */
    public MainViewPagerCommonAdapter viewPagerAdapter;
    /**
     * Created in getDataBindingConfig; until then getPagePosition reports 0.
     */
    public OnPageChangeCallbackListener pageChangeListener;
    /**
     * autoOpenLastBook returns at once while this is null, so no kill-restore navigation can
     * happen without it.
     */
    public AutoOpenDataBean autoOpenData;
    /**
     * The 10-minute interval subscription from onInitData; onDestroy disposes it so onPeriodicTick
     * stops firing after the activity is gone.
     */
    public Disposable refreshDisposable;
    /**
     * Replaced on every showSexSelectPop call; a still-visible previous popup is dismissed first
     * so two never stack.
     */
    public ChangeSexPop sexPop;
    /**
     * Same replace-and-dismiss rule as sexPop, applied in showPreferencePop.
     */
    public ChangePreferencePop preferencePop;
    /**
     * Registered with observeForever, which is not tied to this lifecycle; the field lets
     * onDestroy remove it so the event does not keep calling into a destroyed activity.
     */
    public Observer<String> listenChapterObserver;
    /**
     * One-shot sticky observer: it removes itself and nulls this field on its first value, so
     * onDestroy only has to remove it if that value never came.
     */
    public Observer<Boolean> pushReadyObserver;
    /**
     * One-shot sticky observer for the device-auth event, following the same self-removal rule as
     * pushReadyObserver.
     */
    public Observer<Boolean> deviceAuthObserver;
    /**
     * One-shot sticky observer for the token-refresh event, following the same self-removal rule.
     */
    public Observer<Boolean> tokenRefreshObserver;
    /**
     * Held so onDestroy can detach it from the application-scoped appWholeRequester, which
     * outlives this activity.
     */
    public Observer<DataResult<ContentPopBean>> popContentObserver;
    public MainActivityViewModel activityViewModel;
    /**
     * Set true in onResume and false in onPause; refreshUIWithNightChange checks it to decide
     * between broadcasting now and deferring.
     */
    public boolean isResumed;
    /**
     * Records a night-mode change that arrived while not resumed; onResume clears it and replays
     * the broadcast once, so several changes while paused become a single broadcast.
     */
    private boolean nightChangePending;
    /**
     * Tracks the same resume/pause edges as isResumed; showTopicPop only shows its popup while
     * this is true.
     */
    public boolean isForeground;

    /**
     * -1 means the deep link gave no main tab; handleIntentDeepLink fills it from a /homePage link
     * and setupMainTabs passes it to the adapter.
     */
    public int deepLinkMainTabId = -1;
    /**
     * Secondary-tab counterpart of deepLinkMainTabId, with the same -1 default and the same source
     * and consumer.
     */
    public int deepLinkSecondaryTabId = -1;

    // 标记是否有推广打开的书
    public boolean hasRecommendBook = false;
    // 二次归因识别投放成功后，需在onResume中刷新书城
    public boolean needShelfRefresh = false;
    /**
     * Reset to false at the start of each handleIntentDeepLink and set true when a dialog code
     * arrives without keywords; handleContentPop, handleVipStatus and the operation/experience
     * part of handleSwitcherConfig return early while it is true.
     */
    public boolean skipPopups = false;

    /**
     * One receiver instance, registered for action_upload_push_client_id in onInitData and
     * unregistered in onDestroy; keeping the same object is what lets the unregister match.
     */
    public final PushClientIdReceiver pushClientIdReceiver = new PushClientIdReceiver();

    /**
     * Bound state for the layout. The initial values are main tab 3, pager input disabled,
     * secondary tab 2, foreground true and message tab -1; the message tab is set to 0 by message
     * event 6, common event 34 and every onNewIntent.
     */
    public static class MainActivityStates extends StateHolder {
        public final State<Integer> mainTabState = new State<>(3);
        public final State<Boolean> vpInputEnabled = new State<>(false);
        public final State<Integer> secondaryTabState = new State<>(2);
        public final State<Boolean> foregroundState = new State<>(true);
        public final State<Integer> messageTabState = new State<>(-1);
    }

    /**
     * Remembers the last selected pager page and broadcasts each selection on the bus key
     * common_main_activity_vp_page_changed.
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {

        /**
         * Stays 0 until the first onPageSelected call.
         */
        public int position = 0;

        public int getPosition() {
            return position;
        }

        /**
         * Pass-through override; adds nothing to the base behaviour.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        /**
         * Pass-through override; scrolling does not change position, only selection does.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Stored before posting, so a caller of getPagePosition reacting to the broadcast
            // reads the same index that was sent.
            this.position = position;
            // 切换页面时发送通知
            LiveDataBus.get()
                    .with("common_main_activity_vp_page_changed", Integer.class)
                    .postValue(this.position);
        }
    }

    /**
     * Does not call super, so neither the view hierarchy nor fragment state is written into
     * outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    /**
     * The persistable overload also skips super and writes nothing.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {

    }

    /**
     * Skips super, so any bundle content is not applied back to the views.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Marks the main activity as alive on the application object; the cast requires the
        // application instance to be a WsReaderApplication, otherwise it throws
        // ClassCastException.
        super.onCreate(savedInstanceState);
        ((WsReaderApplication) ReaderApplication.getInstance()).setMainActivityAlive(true);
        // Applies or removes the gray filter on the whole window according to the cached flag.
        GrayUtil.INSTANCE.applyGray(getWindow().getDecorView(), SimpleCache.INSTANCE.isGrayEnabled());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared Retrofit client when the main screen goes away.
        RetrofitClient.release();
        // Asks the analytics SDK to save its pending session data, since the main screen's
        // destruction is treated here as the process going away.
        MobclickAgent.onKillProcess(ReaderApplication.getInstance());
        // Bound views and any other observers of foregroundState see the screen as no longer in
        // the foreground.
        viewStates.foregroundState.set(false);

        // Null check needed because onInitData may not have run; nulling the field after dispose
        // makes a second pass harmless.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }

        // Pairs with the registerReceiver call in onInitData on the same application-level
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(pushClientIdReceiver);

        // The one-shot observers null their own fields once they fire, so each of these checks
        // only removes an observer that never got its event.
        if (listenChapterObserver != null) {
            AppWholeManage.getInstance().getEvents().getListenChapterEvent().removeObserver(listenChapterObserver);
        }
        listenChapterObserver = null;

        if (pushReadyObserver != null) {
            AppWholeManage.getInstance().getEvents().getOaidReadyEvent().removeObserver(pushReadyObserver);
        }
        pushReadyObserver = null;

        if (deviceAuthObserver != null) {
            AppWholeManage.getInstance().getEvents().getDeviceAuthEvent().removeObserver(deviceAuthObserver);
        }
        deviceAuthObserver = null;

        if (tokenRefreshObserver != null) {
            AppWholeManage.getInstance().getEvents().getTokenRefreshEvent().removeObserver(tokenRefreshObserver);
        }
        tokenRefreshObserver = null;

        // Also requires appWholeRequester, because the observer was attached to that requester's
        // content-pop result.
        if (popContentObserver != null && appWholeRequester != null) {
            appWholeRequester.getContentPopResult().removeObserver(popContentObserver);
        }
        popContentObserver = null;

        // Frees Glide's in-memory bitmap cache for the whole app, not only for this screen.
        Glide.get(Utils.getApp()).clearMemory();
        // Drops any cached reward ads kept by RewardCacheManager.
        RewardCacheManager.getInstance().clear();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Stores whether phone-state access counts as available: true below API 23 or at API 29
        // and above, otherwise true only when READ_PHONE_STATE is granted. Example: API 26 with
        // the permission denied stores false.
        MMKVUtils.getInstance().putBoolean("mmvk_common_key_is_has_phone_state",
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
        // Marks the first run as done and resets the update-popup flag, which showUpdateVersionPop
        // sets to true, so a value left from an earlier run does not carry over.
        MMKVUtils.getInstance().putBoolean("mmkv_ws_key_first_run_app", false);
        MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow", false);

        Intent intent = getIntent();
        // A non-empty dispatch deep link takes priority, so the saved pre-kill reading data is
        // dropped; onResume removes the same key again on every resume.
        if (intent != null && intent.hasExtra("common_dispach_deeplink_uri") &&
                !TextUtils.isEmpty(intent.getStringExtra("common_dispach_deeplink_uri"))) {
            MMKVUtils.getInstance().remove("mmkv_common_key_pre_kill_app_data");
        }

        // The switcher config result arrives in handleSwitcherConfig through the observer attached
        // in onOutput.
        wsMainRequester.requestSwitcherConfig();
        appWholeRequester.requestInitData();

        // RxJava's interval emits at once and then every 10 minutes on its default computation
        // scheduler, so onPeriodicTick runs off the main thread.
        refreshDisposable = Observable
                .interval(0, 10, TimeUnit.MINUTES)
                .subscribe(this::onPeriodicTick);

        LogUtils.log("isCloseForAllStatus 222: " + UserAccountUtils.isCloseForAllStatus() + " - " +
                UserAccountUtils.getCloseAllStatus());
        // Push is resumed and its permissions requested only when the close-for-all status is off.
        if (!UserAccountUtils.isCloseForAllStatus()) {
            JPushInterface.resumePush(this);
            JPushInterface.requestRequiredPermission(this);
        }

        // Listens for action_upload_push_client_id on the app-level LocalBroadcastManager;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(pushClientIdReceiver,
                new IntentFilter("action_upload_push_client_id"));
    }

    @Override
    public void onInput() {
        super.onInput();
        handleIntentDeepLink();
        // Syncs MMKV data before tabs and observers are set up.
        MMKVDataSyncHelper.sync();
        setupMainTabs();
        observeMessages();
        initGySdk();
        openTeenagerIfNeeded();
        loadDeviceInfoAsync();
        // Starts reporting the experience-VIP claim results that come from popHelper.
        observePopHelperResults();
    }

    @Override
    public void onOutput() {
        // Each shelf-input result, success or failure, ends in handleShelfRefresh, which dismisses
        // the loading shown by requestShelfAction.
        wsMainRequester.getShelfInputResult().observe(this, this::handleShelfRefresh);
        wsMainRequester.getPreferenceListResult().observe(this, this::handlePreferenceList);
        wsMainRequester.getSetPreferenceResult().observe(this, this::handleSetSexSuccess);

        // Kept in a field because the sticky-forever registration below is not lifecycle-bound and
        // must be removed in onDestroy.
        popContentObserver = this::handleContentPop;
        // Sticky, so a content-popup result posted before this registration is still delivered at
        // once.
        appWholeRequester.getContentPopResult().observeStickyForever(popContentObserver);

        // Lifecycle-bound; the second attribution response decides between opening the promoted
        // book and restoring the last one.
        deviceAuthRequester.getSecondAscribeResult().observe(this, this::handleSecondAscribe);

        // Sticky and one-shot: if the OAID-ready event has already fired, this runs immediately
        // and then unregisters itself.
        pushReadyObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                AppWholeManage.getInstance().getEvents().getOaidReadyEvent().removeObserver(this);
                pushReadyObserver = null;
                // On true, the OAID stored in MMKV is handed to the ad SDK before any attribution
                // request.
                if (aBoolean) {
                    String oaid = MMKVUtils.getInstance().getString("mmkv_common_key_oaid");
                    LianAdSdk.updateDeviceOaid(oaid);
                }
                LogUtils.info(TAG, "收到通知准备发起二次归因" + aBoolean +
                        ReaderApplication.getInstance().isAuthAutoRequestComplete());
                // Second attribution is requested only when the event is true and the automatic
                // auth request has already completed.
                if (aBoolean && ReaderApplication.getInstance().isAuthAutoRequestComplete()) {
                    deviceAuthRequester.requestSecondAscribe();
                }
            }
        };
        AppWholeManage.getInstance().getEvents().getOaidReadyEvent().observeStickyForever(pushReadyObserver);

        // Sticky one-shot observer for the end of device auth; this is where auto-login, the
        // promoted-book open, second attribution and old-data migration are started.
        deviceAuthObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                AppWholeManage.getInstance().getEvents().getDeviceAuthEvent().removeObserver(this);
                deviceAuthObserver = null;

                // Starts automatic login right after device auth, before any book is opened.
                AppWholeRepository.getInstance().autoLogin(null);

                LogUtils.info(TAG, "收到deviceAuth结束二次归因" + aBoolean +
                        ReaderApplication.getInstance().isAuthAutoRequestComplete());
                LogUtils.info("自动打开书", "收到deviceAuth结束执行投放打开书方法");
                RecommentContentBean contentBean =
                        ((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent();
                // Sets hasRecommendBook only for promoted content with a positive book id;
                // handleSecondAscribe later reads it to decide whether the bookstore needs a
                // refresh.
                if (contentBean != null && contentBean.bookId > 0) {
                    hasRecommendBook = true;
                }
                // Called whatever the event value is; openRecommendBook itself does nothing unless
                // cold boot is still set and promoted content exists.
                openRecommendBook();
                if (aBoolean && ReaderApplication.getInstance().isAuthAutoRequestComplete()) {
                    // Post-attribution data is requested only under the same two conditions as the
                    // second attribution check.
                    appWholeRequester.requestAfterAscribe();
                }
                // Second attribution also needs phone-state access and must not have run before.
                // Example: on API 30 without an exempt device canReadPhoneState is false, so the
                // else branch runs and, with no promoted content, the last book is opened.
                if (aBoolean && ReaderApplication.getInstance().isAuthAutoRequestComplete()
                        && canReadPhoneState() && !MMKVUtils.getInstance().getBoolean(
                        "mmkv_key_is_second_ascribe", false)) {
                    deviceAuthRequester.requestSecondAscribe();
                } else {
                    if (((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent() == null) {
                        autoOpenLastBook();
                    }
                }

                // 在IO线程处理本地旧用户数据
                Observable.create(emitter -> {
                            LDUserDbHelper.getInstance().migrateShelfBooks(0, 200);
                            LDUserDbHelper.getInstance().migrateReadHistory(0, 100);
                            LDUserDbHelper.getInstance().migrateReadProgress(0, 500);
                            LDUserDbHelper.getInstance().migrateUserConfig();
                            LDUserDbHelper.getInstance().closeDatabase();
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            }
        };
        AppWholeManage.getInstance().getEvents().getDeviceAuthEvent().observeStickyForever(deviceAuthObserver);

        // Sticky one-shot observer; a true value, once automatic auth has completed, triggers a
        // fresh token request.
        tokenRefreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                AppWholeManage.getInstance().getEvents().getTokenRefreshEvent().removeObserver(this);
                tokenRefreshObserver = null;
                LogUtils.info(TAG, "收到需要重新请求token接口" + aBoolean +
                        ReaderApplication.getInstance().isAuthAutoRequestComplete());
                if (aBoolean && ReaderApplication.getInstance().isAuthAutoRequestComplete()) {
                    deviceAuthRequester.requestToken(true);
                }
            }
        };
        AppWholeManage.getInstance().getEvents().getTokenRefreshEvent().observeStickyForever(tokenRefreshObserver);

        // Lifecycle-bound; each VIP status result goes through handleVipStatus, which picks
        // between the renewal and expiring popups.
        appWholeRequester.getVipStatusResult().observe(this, this::handleVipStatus);

        // Delivers the result of the requestSwitcherConfig call made in onInitData.
        wsMainRequester.getSwitcherConfigResult().observe(this, this::handleSwitcherConfig);
        listenChapterObserver = this::reportListenChapter;
        // Non-sticky and forever, so only chapter ids posted after this point are reported;
        // onDestroy removes it.
        AppWholeManage.getInstance().getEvents().getListenChapterEvent().observeForever(listenChapterObserver);
        // Attached before the requestBrowseTime call below, so its result has an observer when it
        // arrives.
        wsMainRequester.getBrowseTimeResult().observe(this, this::updateDurationStats);

        // Only a successful "vip" topic result shows the topic popup; any other state goes on with
        // the popup flow.
        activityViewModel.getTopicPopState().observeState(this, this::handleTopicPop);
        wsMainRequester.requestBrowseTime();
    }

    /**
     * Only event id 6 is acted on: the message tab state is reset to 0.
     */
    private void handleMessages(Messages messages) {
        if (messages.eventId == 6) {
            viewStates.messageTabState.set(0);
        }
    }

    /**
     * Forwards the bus value to the bound state that enables or disables pager swiping.
     */
    private void setVpInputEnabled(Boolean enabled) {
        viewStates.vpInputEnabled.set(enabled);
    }

    /**
     * Only common event id 34 is acted on, with the same reset as handleMessages.
     */
    private void handleCommonMessage(CommonMessage commonMessage) {
        if (commonMessage.eventId == 34) {
            viewStates.messageTabState.set(0);
        }
    }

    /**
     * After a login the local daily and weekly totals are cleared first, so the new browse-time
     * request fills them from the server for the new account.
     */
    private void handleLogin(UserInfo userInfo) {
        DurationStatisticsUtil.resetTodayStatistics();
        DurationStatisticsUtil.resetWeekStatistics();
        wsMainRequester.requestBrowseTime();
    }

    /**
     * Runs on each timer tick. Upload is skipped while needSyncFromServer is true; in that state
     * updateDurationStats copies today's totals from the server instead.
     */
    private void onPeriodicTick(Long tick) throws Exception {
        if (!DurationStatisticsUtil.needSyncFromServer()) {
            wsMainRequester.uploadBrowseTime();
        }
    }

    /**
     * Both refresh flags are set and the shelf-change event is posted even for a failed result, so
     * the shelf reloads from the network either way.
     */
    private void handleShelfRefresh(DataResult result) {
        dismissLoading();
        MMKVUtils.getInstance().putBoolean("mmkv_comment_key_shelf_need_refresh_by_net_2", true);
        MMKVUtils.getInstance().putBoolean("mmkv_comment_key_shelf_need_refresh_by_net_0", true);
        LiveDataBus.get().with("key_novel_shelf_change_now").postValue(true);
    }

    /**
     * The sex picker only appears when the result holds at least one preference entry; an empty or
     * null result just clears the loading.
     */
    private void handlePreferenceList(DataResult<List<CommonPreferenceBean>> result) {
        dismissLoading();
        if (result != null && CollectionUtils.isNotEmpty(result.getResult())) {
            showSexSelectPop(result.getResult());
        }
    }

    /**
     * The toast and the switch_sex event fire for any result, without checking the response
     * status.
     */
    private void handleSetSexSuccess(DataResult result) {
        dismissLoading();
        ToastUtils.show("设置成功！");
        LiveDataBus.get().with("switch_sex").postValue(true);
    }

    /**
     * Returns before touching the popup while skipPopups is set, so a popup already showing stays
     * as it is.
     */
    private void handleContentPop(DataResult<ContentPopBean> result) {
        if (skipPopups) {
            return;
        }
        // The popup needs the whole chain down to operateBookInfoBean; the list passed on, though,
        // is operateBookList. A null at any level dismisses the recommendation popup instead.
        if (result != null && result.getResult() != null &&
                result.getResult().operateInfoBean != null &&
                result.getResult().operateInfoBean.operateBookInfoBean != null) {
            RecommendPopHelper.setOperateBookList(
                    result.getResult().operateInfoBean.operateBookList);
            popHelper.showHomeRecommendPop();
        } else {
            popHelper.dismissRecommendPop();
        }
    }

    /**
     * With promoted content present, opens it and, if no promoted book id was seen at device auth,
     * schedules a bookstore refresh for the next onResume; without it, falls back to restoring the
     * last book.
     */
    private void handleSecondAscribe(DataResult result) {
        if (((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent() != null) {
            LogUtils.info(TAG, "secondAscribe接口返回准备执行hasPopularize");
            openRecommendBook();
            if (!hasRecommendBook) {
                needShelfRefresh = true;
            }
        } else {
            LogUtils.info(TAG, "secondAscribe接口返回准备执行autoOpenKillBookOrCollection");
            autoOpenLastBook();
        }
    }

    // 投放打开逻辑
    public final void openRecommendBook() {
        LogUtils.info(TAG, "hasPopularize执行时的isColdBoot：" +
                ((WsReaderApplication) ReaderApplication.getInstance()).isColdBoot());
        if (((WsReaderApplication) ReaderApplication.getInstance()).isColdBoot()) {
            RecommentContentBean contentBean =
                    ((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent();
            if (contentBean != null) {
                LogUtils.info(TAG, "secondAscribe接口返回设置setColdBoot为false，book_id是：" + contentBean.bookId);
                ((WsReaderApplication) ReaderApplication.getInstance()).setColdBoot(false);
                if (contentBean.itemType == 1 && contentBean.bookId > 0) {
                    // 跳书
                    Activity activity = Utils.getTopActivity();
                    // If the reader is already on top with a different book, the detail is loaded
                    // and stored instead of navigating; the same book, or any other top activity,
                    // leads to the navigation branch.
                    if (activity instanceof ReadBookActivity &&
                            contentBean.bookId != ((ReadBookActivity) activity).getBookId()) {
                        // A static method reference, so the load callback holds no reference to
                        // this activity.
                        ReaderRepository.getInstance().loadBookDetail(contentBean.bookId,
                                MainActivity::applyBookDetail);
                    } else {
                        // Navigation failures are swallowed, so a bad route leaves the user on the
                        // main screen with cold boot already cleared.
                        try {
                            LogUtils.info(TAG, "secondAscribe接口返回准备执行打开书");
                            ARouter.getInstance().build("/reader/main/container")
                                    .withInt("param_from", 6)
                                    .withInt("book_id", contentBean.bookId)
                                    .withBoolean("jump_cover", true)
                                    .navigation();
                        } catch (Exception e) {
                        }
                    }
                } else if (contentBean.itemType == 3 && contentBean.bookId > 0) {
                    // 跳听书
                    try {
                        // Audio items need a positive book id, like book items; a missing cover is
                        // sent as an empty string.
                        ARouter.getInstance().build("/reader/audio/container")
                                .withInt("book_id", contentBean.bookId)
                                .withString("coverUrl",
                                        !TextUtils.isEmpty(contentBean.bookCover) ? contentBean.bookCover : "")
                                .navigation();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        viewPagerAdapter = new MainViewPagerCommonAdapter(this);
        viewPagerAdapter.setExtSourceId(extSourceId);
        return new DataBindingConfig(R.layout.ws_activity_main, BR.vm, viewStates)
                .addBindingParam(BR.listener, pageChangeListener = new OnPageChangeCallbackListener())
                .addBindingParam(BR.adapter, viewPagerAdapter);
    }

    @Override
    public void initViewModel() {
        // mainMessenger, commonMessenger and appWholeRequester come from application scope and
        // outlive this activity; the others live and die with it.
        viewStates = getActivityScopeViewModel(MainActivityStates.class);
        mainMessenger = getApplicationScopeViewModel(MainMessenger.class);
        commonMessenger = getApplicationScopeViewModel(CommonMessenger.class);
        wsMainRequester = getActivityScopeViewModel(WsMainRequester.class);
        appWholeRequester = getApplicationScopeViewModel(AppWholeRequester.class);
        deviceAuthRequester = getActivityScopeViewModel(DeviceAuthRequester.class);
        investRequester = getActivityScopeViewModel(InvestRequester.class);
        popHelper = getActivityScopeViewModel(MainPopHelper.class);
        activityViewModel = getActivityScopeViewModel(MainActivityViewModel.class);

        // These three requesters receive this activity's lifecycle callbacks.
        getLifecycle().addObserver(wsMainRequester);
        getLifecycle().addObserver(deviceAuthRequester);
        getLifecycle().addObserver(investRequester);
    }

    @Override
    public boolean isEnableAudioControl() {
        return true;
    }

    @Override
    public String pageCode() {
        // The page code is also passed to NewStat in reportClaimResult.
        return "wkr329";
    }

    /**
     * Safe to call before getDataBindingConfig: it returns 0 until the listener exists.
     */
    public int getPagePosition() {
        if (pageChangeListener == null) return 0;
        return pageChangeListener.getPosition();
    }

    /**
     * Empty or null chapter ids are dropped before reporting.
     */
    private void reportListenChapter(String id) {
        if (!TextUtils.isEmpty(id)) {
            LogUtils.debug("自动打开书", "上报听书chapterId:" + id);
            investRequester.report(id, "3");
        }
    }

    /**
     * Each value is taken from its own extra first, then from the query of the URI in extra
     * NTeRQWvye18AkPd6G, then from a /homePage dispatch link. Example: no extras but a dispatch
     * link /homePage?main_tab_id=2&keywords=abc gives deepLinkMainTabId 2 and keys "abc", which
     * opens shelf input after 500 ms.
     */
    public final void handleIntentDeepLink() {

        // Reset on every call, since onNewIntent runs this again and an earlier dialog code must
        // not keep popups suppressed.
        skipPopups = false;
        Intent intent = getIntent();
        String keys = "";
        String action = "";
        String code = "";
        if (intent != null) {
            keys = intent.getStringExtra("keywords");
            if (TextUtils.isEmpty(keys)) {
                // Uri.parse throws on a null string, so the catch also covers an intent without
                // that extra, leaving keys unchanged.
                try {
                    Uri uri = Uri.parse(intent.getStringExtra("NTeRQWvye18AkPd6G"));
                    String paramValue = uri.getQueryParameter("keywords");
                    if (!TextUtils.isEmpty(paramValue)) {
                        keys = paramValue;
                    }
                } catch (Throwable ignore) {
                }
            }
            action = intent.getStringExtra("action");
            if (TextUtils.isEmpty(action)) {
                try {
                    Uri uri = Uri.parse(intent.getStringExtra("NTeRQWvye18AkPd6G"));
                    String paramValue = uri.getQueryParameter("action");
                    if (!TextUtils.isEmpty(paramValue)) {
                        action = paramValue;
                    }
                } catch (Throwable ignore) {
                }
            }
            // A code is only read when the action is show_dialog; other actions leave it empty.
            if ("show_dialog".equals(action)) {
                code = intent.getStringExtra("code");
                if (TextUtils.isEmpty(code)) {
                    try {
                        Uri uri = Uri.parse(intent.getStringExtra("NTeRQWvye18AkPd6G"));
                        String paramValue = uri.getQueryParameter("code");
                        if (!TextUtils.isEmpty(paramValue)) {
                            code = paramValue;
                        }
                    } catch (Throwable ignore) {
                    }
                }
            }
        }

        if (intent != null && intent.hasExtra("common_dispach_deeplink_uri")) {
            String url = intent.getStringExtra("common_dispach_deeplink_uri");
            LogUtils.debug("通知点击链路", "MainActivity获取到的链接是：" + url);

            Uri uri = Uri.parse(url);
            // Only /homePage links are parsed here; every other path goes to RouterManager. A
            // non-numeric main_tab_id throws inside the try, so the secondary tab and the keyword,
            // action and code reads that come after it are skipped.
            if ("/homePage".equals(uri.getPath())) {
                try {
                    String mainTabId = uri.getQueryParameter("main_tab_id");
                    if (mainTabId != null) {
                        deepLinkMainTabId = Integer.parseInt(mainTabId);
                    }
                    String secondaryTabId = uri.getQueryParameter("secondary_tab_id");
                    if (secondaryTabId != null) {
                        deepLinkSecondaryTabId = Integer.parseInt(secondaryTabId);
                    }
                    // Intent extras keep priority: the link's keywords and action fill only values
                    // still empty.
                    if (TextUtils.isEmpty(keys)) {
                        String paramValue = uri.getQueryParameter("keywords");
                        if (!TextUtils.isEmpty(paramValue)) {
                            keys = paramValue;
                        }
                    }
                    if (TextUtils.isEmpty(action)) {
                        String paramValue = uri.getQueryParameter("action");
                        if (!TextUtils.isEmpty(paramValue)) {
                            action = paramValue;
                        }
                    }
                    if ("show_dialog".equals(action)) {
                        String paramValue = uri.getQueryParameter("code");
                        if (!TextUtils.isEmpty(paramValue)) {
                            code = paramValue;
                        }
                    }
                } catch (Exception ignore) {
                }
            } else {
                RouterManager.getInstance().routeUrl(this,
                        intent.getStringExtra("common_dispach_deeplink_uri"));
            }
        }

        // 打开本地书
        if (intent != null && intent.hasExtra("book_resource_path")) {
            final String bookResPath =
                    intent.getStringExtra("book_resource_path");
            LogUtils.debug("通知点击链路", "MainActivity打开本地书：" + bookResPath);
            if (!TextUtils.isEmpty(bookResPath)) {
                showLoading();
                new LocalBookUtil(true, true, true, false, new LocalBookUtil.CallBack() {
                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                            }

                            @Override
                            public void onEmpty() {
                                dismissLoading();
                            }

                            @Override
                            public void onSuccess(ShelfNovelBean book) {
                                dismissLoading();
                                if (book != null) {
                                    ARouter.getInstance().build("/reader/main/localContainer")
                                            .withInt("book_id", book.id)
                                            .withString("book_name", book.name)
                                            .withString("book_resource_path", book.localBookResourcesPath)
                                            .withInt("chapter_id", book.currentChapterId)
                                            .navigation();
                                }
                            }
                        })
                        .importBook(bookResPath);
            }
        }

        // Keywords win over a dialog code: when keys is non-empty the code is ignored and
        // skipPopups stays false. The 500 ms delay ends on the main thread through observeOn.
        if (!TextUtils.isEmpty(keys)) {
            showLoading();
            Observable.just(keys).delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(key -> handleShelfInput(key));
        } else {
            // Popups are suppressed only when a dialog code is present and handed to
            // ReaderDialogHelper.
            if (!TextUtils.isEmpty(code)) {
                skipPopups = true;
                ReaderDialogHelper.INSTANCE.checkPopupsGet(code);
            }
        }
    }

    /**
     * Clears the loading shown before the delay and opens the shelf input; the user's confirmation
     * comes back through requestShelfAction.
     */
    private void handleShelfInput(String key) throws Exception {
        dismissLoading();
        ShelfInputUtil.INSTANCE
                .show(key, extSourceId, (content, isHiddenShelf) -> requestShelfAction(content, isHiddenShelf));
    }

    /**
     * The hidden-shelf flag is sent as 1 or 0; the loading shown here is cleared in
     * handleShelfRefresh.
     */
    private void requestShelfAction(String content, boolean isHiddenShelf) {
        showLoading();
        wsMainRequester.requestShelfInput(content, isHiddenShelf ? 1 : 0);
    }

    /**
     * 拉活弹窗处理
     */
    private void handleTopicPop(UIState state) {
        // Loading, error and non-"vip" results all reach continuePopFlow, which dismisses the
        // topic popup.
        if (state instanceof UIState.Success) {
            UIState.Success success = (UIState.Success) state;
            if (success.getData() != null && "vip".equals(((TopicPopBean) success.getData()).getType())) {
                showTopicPop((TopicPopBean) success.getData());
                return;
            }
        }
        continuePopFlow();
    }

    // 领取结果上报
    private void reportClaimResult(DataResult dataResult) {
        // The stat event is always reported, with success 1 or 0. A JSONException is only logged,
        // so the event may go out with an empty payload.
        JSONObject jsonObject = new JSONObject();
        try {
            if (dataResult != null && dataResult.getResponseStatus().isSuccess()) {
                ToastUtils.show("领取成功");
                jsonObject.putOpt("success", 1);
            } else {
                jsonObject.putOpt("success", 0);
            }
        } catch (JSONException e) {
            LogUtils.log(e.toString());
        }
        NewStat.getInstance().reportPosEvent(
                extSourceId,
                pageCode(),
                "wkr32904",
                "wkr3290402",
                System.currentTimeMillis(),
                jsonObject);
    }

    /**
     * 观察MainPopHelper领取结果
     */
    public final void observePopHelperResults() {
        // Lifecycle-bound, so claim results arriving after destroy are not reported.
        popHelper.experienceVipResult.observe(this, this::reportClaimResult);
    }

    /**
     * Needs autoOpenData, cold boot and no promoted content. With the auto-open setting not 1,
     * type 2 opens the book only when bookId is positive and always returns. Example: setting 1
     * and type 2 matches no branch and does nothing. Only types 1 and 2 clear cold boot and set
     * the kill-open flag.
     */
    public final void autoOpenLastBook() {
        LogUtils.debug("杀进程打开书", "调用autoOpenKillBookOrCollection");
        if (autoOpenData == null) {
            return;
        }
        if (!((WsReaderApplication) ReaderApplication.getInstance()).isColdBoot()) {
            return;
        }
        // 如果推广打开了书，则不需要走杀进程打开书
        if (((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent() != null) {
            return;
        }
        if (MMKVUtils.getInstance().getInt(
                "mmkv_common_key_auto_open_last_book", 0) != 1) {
            if (autoOpenData.type == 2) {
                if (autoOpenData.bookId > 0) {
                    ReaderApplication.getInstance().setKillAutoOpenBookOrCollection(true);
                    ((WsReaderApplication) ReaderApplication.getInstance()).setColdBoot(false);
                    try {
                        ARouter.getInstance().build("/reader/main/container")
                                .withInt("param_from", 1)
                                .withInt("book_id", autoOpenData.bookId)
                                .navigation();
                    } catch (Exception e) {
                    }
                }
                return;
            }
        }
        if (autoOpenData.type == 1) {

            // Both ids must be positive, and the kill flag and cold-boot reset happen even when
            // provider id 252 skips the jump.
            if (autoOpenData.collectionId > 0 && autoOpenData.feedId > 0) {
                ReaderApplication.getInstance().setKillAutoOpenBookOrCollection(true);
                ((WsReaderApplication) ReaderApplication.getInstance()).setColdBoot(false);
                if (autoOpenData.providerId != 252) {
                    JumpPageUtil.jumpToCollection(autoOpenData.collectionId);
                }
            }
        } else if (autoOpenData.type == 3) {
            if (autoOpenData.bookId > 0) {
                JumpPageUtil.jumpToBook(autoOpenData.bookId);
            }
        } else if (autoOpenData.type == 5) {
            if (autoOpenData.bookId > 0) {
                ARouter.getInstance().build("/reader/shortStoryActivity")
                        .withString("story_id", String.valueOf(autoOpenData.bookId))
                        .navigation();
            }
        }
    }

    /**
     * Progress 0 is ignored, so a late 0 cannot reset a bar that is already moving.
     */
    @Override
    public void onProgress(@NonNull String url, int progress) {
        if (updateVersionPop != null && progress > 0) {
            updateVersionPop.setProgress(progress);
        }
    }

    /**
     * Progress 0 returns the popup to its non-downloading state.
     */
    @Override
    public void onSuccess(@NonNull String filepath) {
        if (updateVersionPop != null) {
            updateVersionPop.setProgress(0);
        }
    }

    /**
     * The error string is opened as a URL with ACTION_VIEW. If no external app resolves it, the
     * stock browser class is targeted instead; if that is missing too, the exception is swallowed
     * and nothing opens.
     */
    @Override
    public void onFailed(@NonNull String error) {
        if (updateVersionPop != null) {
            updateVersionPop.setProgress(0);
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(error);
            intent.setData(uri);
            if (!isExternalAppAvailable(MainActivity.this, intent)) {
                intent.setClassName(
                        "com.android.browser",
                        "com.android.browser.BrowserActivity");
            }
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    // 检查外部应用是否可用
    public boolean isExternalAppAvailable(Context context, Intent intent) {
        ResolveInfo resolveInfo = context.getPackageManager().
                resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            return false;
        } else {
            return !"android".equals(resolveInfo.activityInfo.packageName);
        }
    }

    /**
     * Defaults to sex 1 unless an entry has selected == 1, in which case the first such entry's id
     * is preselected.
     */
    public final void showSexSelectPop(List<CommonPreferenceBean> list) {
        if (sexPop != null && sexPop.isShow()) {
            sexPop.dismiss();
        }
        int sex = 1;
        for (CommonPreferenceBean item : list) {
            if (item.selected == 1) {
                sex = item.id;
                break;
            }
        }

        // The popup's callback passes the chosen type on to handlePreferenceSelection.
        sexPop = new ChangeSexPop(Utils.getTopActivity(), sex, type -> {
            handlePreferenceSelection(list, type);
            return null;
        });

        // Outside taps cannot close it, but the back key can.
        new XPopup.Builder(Utils.getTopActivity()).dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(sexPop)
                .show();
    }

    /**
     * Type 1 looks for entry id 1 and any other type for id 2. If that entry has topics the topic
     * popup opens; otherwise the sex is saved with no topics. Example: type 2 with no id-2 entry
     * calls submitPreference(2, null).
     */
    private void handlePreferenceSelection(List<CommonPreferenceBean> list, int type) {
        if (type == 1) {
            CommonPreferenceBean male = null;
            for (CommonPreferenceBean item : list) {
                if (item.id == 1) {
                    male = item;
                    break;
                }
            }
            if (male != null && CollectionUtils.isNotEmpty(male.topics)) {
                showPreferencePop(male);
            } else {
                submitPreference(1, null);
            }
        } else {
            CommonPreferenceBean female = null;
            for (CommonPreferenceBean item : list) {
                if (item.id == 2) {
                    female = item;
                    break;
                }
            }
            if (female != null && CollectionUtils.isNotEmpty(female.topics)) {
                showPreferencePop(female);
            } else {
                submitPreference(2, null);
            }
        }
    }

    /**
     * The loading shown here is cleared by handleSetSexSuccess when the result comes back.
     */
    private void submitPreference(int type, List topicIds) {
        showLoading();
        wsMainRequester.setPreference(type, topicIds);
    }

    /**
     * Submitting from this popup goes through submitPreference, the same path as a selection
     * without topics.
     */
    public final void showPreferencePop(CommonPreferenceBean bean) {
        if (preferencePop != null && preferencePop.isShow()) {
            preferencePop.dismiss();
        }

        preferencePop = new ChangePreferencePop(Utils.getTopActivity(),
                (type, topicIds) -> {
                    submitPreference(type, topicIds);
                    return null;
                }, bean);

        new XPopup.Builder(Utils.getTopActivity()).dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(preferencePop)
                .show();
    }

    private void handleSwitcherConfig(DataResult<SwitcherConfigBean> result) {
        // A failed response only dismisses the current dialog. On success, stored config is
        // updated first, then the bubble, then popups in order: upgrade, operation, experience
        // VIP.
        if (result.getResponseStatus().isSuccess()) {
            // 只有当接口返回的数据不为空，才覆盖原数据
            if (result.getResult() != null &&
                    result.getResult().mBottomTabConfig != null &&
                    !result.getResult().mBottomTabConfig.isEmpty() &&
                    result.getResult().mBottomTabConfig.get(0) != null &&
                    !TextUtils.isEmpty(result.getResult().mBottomTabConfig.get(0).name)) {
                // The stored tab config is only overwritten when the first entry has a non-empty
                // name, so an empty or partial reply keeps the previous tabs.
                String json = new Gson().toJson(result.getResult().mBottomTabConfig);
                if (!TextUtils.isEmpty(json)) {
                    MMKVUtils.getInstance().putString("mmkv_tag_bottom_tab_config", json);
                }
            }
            // Stores the daily count and interval limits for content popups.
            if (result.getResult() != null && result.getResult().contentPopupBean != null) {
                MMKVUtils.getInstance().putInt("mmkv_key_today_pop_everyday_times",
                        result.getResult().contentPopupBean.everydayTimes);
                MMKVUtils.getInstance().putInt("mmkv_key_today_pop_interval_minutes",
                        result.getResult().contentPopupBean.intervalMinutes);
            }

            // 显示气泡。
            showAssistantBubble();

            if (result.getResult() == null) {
                popHelper.dismissDialog();
                return;
            }
            // The upgrade popup is checked before skipPopups, so a deep-link dialog code does not
            // hide it. Forced upgrades always show. Example: a non-forced upgrade with
            // maxShowTimes 3 and 3 showings so far is skipped.
            if (result.getResult().mUpgradeBean != null &&
                    result.getResult().mUpgradeBean.status != 0) {
                if (result.getResult().mUpgradeBean.isForce == 1) {
                    showUpdateVersionPop(result.getResult().mUpgradeBean);
                    return;
                } else {
                    int updateTimes = MMKVUtils.getInstance().getInt("mmkv_update_version_pop_times");
                    if (updateTimes < result.getResult().mUpgradeBean.maxShowTimes) {
                        showUpdateVersionPop(result.getResult().mUpgradeBean);
                        return;
                    }
                }
            }
            // The queued dialog is dismissed before the operation or experience-VIP popup is
            // tried.
            popHelper.dismissDialog();
            if (skipPopups) {
                return;
            }
            // The operation popup returning true means it took the slot, so the experience-VIP
            // popup is not shown.
            if (popHelper.showOperatePop(result.getResult().operation_dialog)) {
                return;
            }
            popHelper.showExperienceVipPop(result.getResult().experienceVipInfo);
        } else {
            popHelper.dismissDialog();
        }
    }

    public final void showAssistantBubble() {
        // Reads the bubble JSON from MMKV; a parse failure leaves bubble null and returns.
        String bubbleJson = MMKVUtils.getInstance().getString("mmkv_assistant_bubble");
        SwitcherConfigBean.AssistantBubble bubble = null;
        try {
            if (!TextUtils.isEmpty(bubbleJson)) {
                bubble = new Gson().fromJson(bubbleJson, SwitcherConfigBean.AssistantBubble.class);
            }
        } catch (Throwable ignore) {
            // 配置解析不影响主流程，忽略异常
        }
        // A bubble needs a non-empty image and a positive duration.
        if (bubble == null || TextUtils.isEmpty(bubble.image) || bubble.duration <= 0) {
            return;
        }
        try {
            // Sent to every attached MainContainerFragment, not only the visible one.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof MainContainerFragment) {
                    ((MainContainerFragment) fragment).dispatchAssistantBubble(bubble);
                }
            }
        } catch (Throwable ignore) {
            // UI分发异常忽略，不影响主流程
        }
    }

    public final void setupMainTabs() {
        // Two fixed tabs, ids 1 and 2; the deep-link ids are applied when the adapter receives
        // them.
        List<MainTabBean> list = new ArrayList<>();
        list.add(new MainTabBean(1, "", 1));
        list.add(new MainTabBean(2, "", 0));
        viewPagerAdapter.setTabs(list, deepLinkMainTabId, deepLinkSecondaryTabId);
    }

    /**
     * 版本更新
     */
    public final void showUpdateVersionPop(UpgradeBean bean) {
        // Other reader dialogs and any earlier upgrade popup are cleared first, so only one
        // upgrade popup exists at a time.
        ReaderDialogHelper.INSTANCE.dismissPopView();

        clearUpdatePopView();

        MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow", true);
        // The show count is raised here, when the popup is built, and handleSwitcherConfig
        // compares it with maxShowTimes for non-forced upgrades.
        int versionTimes = MMKVUtils.getInstance().getInt("mmkv_update_version_pop_times");
        MMKVUtils.getInstance().putInt("mmkv_update_version_pop_times", versionTimes + 1);

        updateVersionPop = new UpdateVersionPopView(this);
        updateVersionPop.setContentBean(bean);
        GrayUtil.INSTANCE.applyGray(
                updateVersionPop, SimpleCache.INSTANCE.isGrayEnabled());
        updateVersionPop.setUpdataVersionListener(new UpdateVersionPopView.UpdataVersionListener() {
            @Override
            public void onUpdate(String url, int forceUpdate) {
                // Setting progress to 1 switches the popup into its downloading state before
                // DownloadApkManager reports real progress through this activity.
                MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow", false);
                if (updateVersionPop != null) {
                    updateVersionPop.setProgress(1);
                }
                DownloadApkManager.instance.startDownload(MainActivity.this,
                        url, MainActivity.this);
            }

            @Override
            public void onClose(int forceUpdate) {
                MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow", false);
                // Closing a forced upgrade finishes the main screen; a normal close posts message
                // 8.
                if (forceUpdate == 1) {
                    finish();
                } else {
                    mainMessenger.input(new Messages(8));
                }
                clearUpdatePopView();
            }
        });
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .dismissOnBackPressed(bean.isForce == 0)
                .dismissOnTouchOutside(Boolean.FALSE)
                .setPopupCallback(new SimpleCallback() {
                    // Posts message 7 when the popup actually appears, not when it is queued.
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        mainMessenger.input(new Messages(7));
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        popHelper.dismissDialog();
                    }
                })
                .asCustom(updateVersionPop);

        // Handed to popHelper's queue instead of shown directly; its onDismiss tells popHelper to
        // move on.
        popHelper.enqueueDialog(updateVersionPop);
    }

    private void handleVipStatus(DataResult<VipStatusData> data) {
        // 如果当前Activity不是MainActivity，则不处理后续逻辑
        if (!(Utils.getTopActivity() instanceof MainActivity)) {
            return;
        }
        if (skipPopups) {
            return;
        }
        // The stored interval is in seconds and the last show time is in elapsedRealtime
        // milliseconds. Example: interval 3600 gives 3,600,000 ms; last show at 1,000,000 and now
        // 5,000,000 gives 4,000,000, so the renewal popup shows.
        if (data.getResult() != null && data.getResult().isExpire()) {
            long vipPopInterval = MMKVUtils.getInstance().getLong(
                    "mmkv_key_vip_renewal_pop_next_show_cost") * 1000;
            long lastShowTime = SystemClock.elapsedRealtime() - MMKVUtils.getInstance().getLong(
                    "mmkv_key_vip_renewal_pop_show_time");
            if (lastShowTime > vipPopInterval) {
                popHelper.vipStatusData = data.getResult();
                popHelper.showMineRenewVipPop();
                return;
            }
        }
        // When no renewal popup is shown, any open one is dismissed before the expiring case is
        // checked.
        popHelper.dismissRenewVipPop();

        boolean showExpire = SimpleCache.INSTANCE.isVipReadyExpireShownToday();
        VipStatusData vipData = data.getResult();
        // Shown at most once a day, and only with a pay-way code and the expiring flag. The price
        // is scaled by 100 and truncated, e.g. 12.5 becomes 1250.
        if (vipData != null && vipData.getPay_way_code() != null && vipData.isIs_expiring() && !showExpire) {
            popHelper.vipReadyExpireData =
                    new MainPopHelper.VipReadyExpireData(
                            vipData.getPay_way_code(),
                            vipData.itemId, (int) (vipData.lowest_price * 100));
            popHelper.showVipReadyExpirePop();
            return;
        }
        popHelper.dismissVipReadyExpirePop();
    }

    public final void clearUpdatePopView() {
        // Dismisses a popup that is still showing before dropping the reference.
        if (updateVersionPop != null) {
            if (updateVersionPop.isShow()) {
                updateVersionPop.dismiss();
            }
            updateVersionPop = null;
        }
    }

    @Override
    public void onSelectSexPopReq() {
        // The result comes back in handlePreferenceList, which clears the loading and shows the
        // sex picker.
        showLoading();
        wsMainRequester.requestPreferenceList();
    }

    /**
     * 异步上报设备机型与应用市场列表
     */
    public void loadDeviceInfoAsync() {
        // Skips all collection when the audit status is 1.
        int openStatus = UserAccountUtils.getAuditStatus();

        if (openStatus == 1) {
            LogUtils.debug("读取应用市场列表", "审核开关打开不调用");
            return;
        }
        ThreadUtil.runOnIo(this::collectDeviceInfo, null);
    }

    private void collectDeviceInfo(ObservableEmitter emitter) throws Exception {
        // Builds brand-model, lowercased with spaces turned into hyphens. Example: brand "Brand X"
        // and model "Model 7" give "brand-x-model-7". Market package names come from DeviceUtils.
        String deviceModel = "";
        Set<String> pkgs = null;
        try {
            final String manufacturer = Build.BRAND;
            final String model = Build.MODEL;
            deviceModel = manufacturer + "-" + model;
            // 将空格替换为"-"
            deviceModel = deviceModel.replace(' ', '-');
            // 转换为小写
            deviceModel = deviceModel.toLowerCase();
            pkgs = DeviceUtils.getAppMarketPackages();
        } catch (Exception ignored) {
        }

        if (TextUtils.isEmpty(deviceModel)
                && (pkgs == null || pkgs.isEmpty())) {
            return;
        }
        String userToken = UserAccountUtils.getToken();
        // Nothing is reported without a user token.
        if (TextUtils.isEmpty(userToken)) {
            return;
        }
        // Empty package names are dropped before reporting.
        List<String> markets = new ArrayList<>();
        if (pkgs != null && !pkgs.isEmpty()) {
            for (String pkg : pkgs) {
                if (TextUtils.isEmpty(pkg)) {
                    continue;
                }
                markets.add(pkg);
            }
        }
        wsMainRequester.reportDeviceInfo(deviceModel, markets);
    }

    /**
     * 首页继续执行后续弹窗流程
     */
    public void continuePopFlow() {
        // The flow currently goes on by dismissing the topic popup, if popHelper exists.
        if (popHelper != null) {
            popHelper.dismissTopicPop();
        }
    }

    /**
     * 显示 TopicPopView
     */
    public void showTopicPop(TopicPopBean topicPopBean) {
        // Outside the foreground the popup is skipped and the flow goes on at once; confirming
        // calls the view model, and dismissing goes on with the flow.
        if (isForeground && popHelper != null) {
            popHelper.showTopicPop(this, topicPopBean, new MainPopHelper.MainPopCallback() {
                @Override
                public void onConfirm() {
                    if (activityViewModel != null) {
                        activityViewModel.confirmTopicPop();
                    }
                }

                @Override
                public void onDismiss() {
                    continuePopFlow();
                }
            });
        } else {
            continuePopFlow();
        }
    }

    /**
     * 初始化GySdk
     */
    public final void initGySdk() {
        LogUtils.debug("读取应用市场列表", "个推调用不打开风险控制");
        // Turns the SDK's security check off before initialising.
        GYManager.getInstance().setSecurity(getApplicationContext(), false);
        // 一键登录SDK初始化
        GYManager.getInstance()
                .init(GyConfig.with(getApplicationContext())
                        .preLoginUseCache(true)
                        .debug(false)
                        .eLoginDebug(false)
                        .channel("getui")
                        .callBack(new GyCallBack() {
                            @Override
                            public void onFailed(GYResponse gyResponse) {
                                LogUtils.error("Gysdk init", "init onFailed response:" + gyResponse);
                            }

                            @Override
                            public void onSuccess(GYResponse gyResponse) {
                                LogUtils.debug("Gysdk init", "init onSuccess response:" + gyResponse);
                            }
                        })
                        .build()
                );

        // 预登录，超时8秒
        GYManager.getInstance().ePreLogin(8 * 1000, new GyCallBack() {
            @Override
            public void onFailed(GYResponse gyResponse) {
                LogUtils.error("Gysdk init", "初始化时 提前预登录失败 prelogin:" + gyResponse);
            }

            @Override
            public void onSuccess(GYResponse gyResponse) {
                LogUtils.debug("Gysdk init", "初始化时 提前预登录成功 prelogin:" + gyResponse);
                GtcHolderManager.isPreLoginSuccess = true;
            }
        });
    }

    public final boolean canReadPhoneState() {
        // Below API 23 it always returns true. At API 26 and above it is true only on
        // permission-exempt devices. API 23 to 25 need the grant. Example: API 24 granted gives
        // true; API 29 non-exempt gives false even when granted.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.M) {
            return true;
        }
        if (DeviceUtils.isPermissionExemptDevice() && sdkInt >= Build.VERSION_CODES.O) {
            return true;
        }
        return sdkInt < Build.VERSION_CODES.O
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public final void observeMessages() {
        // These subscriptions are lifecycle-bound to this activity, so they need no removal in
        // onDestroy.
        mainMessenger.output(this, this::handleMessages);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled", Boolean.class).observe(this, this::setVpInputEnabled);
        commonMessenger.output(this, this::handleCommonMessage);

        // A login resets the duration statistics and requests browse time again.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, this::handleLogin);
    }

    @Override
    public void refreshUIWithNightChange() {
        // The night-mode change is broadcast only while isResumed is set; one made while paused is
        // broadcast on the next resume.
        if (isResumed) {
            LiveDataBus.get().with("common_main_activity_vp_page_night_change", Boolean.class).postValue(true);
        } else {
            nightChangePending = true;
        }
    }

    public final void openTeenagerIfNeeded() {
        // In teenager mode the teenager screen opens with CLEAR_TOP and SINGLE_TOP, so an existing
        // instance is reused instead of stacked.
        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false)) {
            ARouter.getInstance().build("/mine/teenager/main/new")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        }
    }

    /**
     * Static, so passing it as a callback keeps no activity alive; null results or details are
     * ignored.
     */
    public static void applyBookDetail(DataResult<BookDetailEntity> result) {
        if (result != null && result.getResult() != null) {
            ((WsReaderApplication) ReaderApplication.getInstance()).setRecommendBookDetail(result.getResult());
        }
    }

    private void updateDurationStats(DataResult<BrowseTimeBean> result) {
        // The server sends seconds; multiplying by 1000L gives milliseconds in long arithmetic.
        // Example: read 120 becomes 120,000 ms.
        if (result.getResponseStatus().isSuccess() && result.getResult() != null) {

            BrowseTimeBean.TimeBean timeBean = result.getResult().getToday();
            if (timeBean != null) {
                // Today's values are only copied while needSyncFromServer is true; weekly values
                // below are always copied.
                if (DurationStatisticsUtil.needSyncFromServer()) {
                    DurationStatisticsUtil.setTodayWatchDuration(timeBean.getWatch() * 1000L);
                    DurationStatisticsUtil.setTodayListenDuration(timeBean.getListen() * 1000L);
                    DurationStatisticsUtil.setTodayReadDuration(timeBean.getRead() * 1000L);
                    DurationStatisticsUtil.setTodayComicDuration(timeBean.getComic() * 1000L);
                }
            }

            if (result.getResult().getWeekBeforeToday() != null) {
                DurationStatisticsUtil.setWeekReadDuration(
                        result.getResult().getWeekBeforeToday().getRead() * 1000L);
                DurationStatisticsUtil.setWeekListenDuration(
                        result.getResult().getWeekBeforeToday().getListen() * 1000L);
            }

            // Posted after any successful response, even when neither today nor week data was
            // present.
            LiveDataBus.get().with("duration_statistics_update").postValue(true);
        }
    }

    @Override
    public void onMainMallBanner(List<MainMallNotice> noticeList) {
        // Each attached MainContainerFragment gets the notices; exceptions are ignored.
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof MainContainerFragment) {
                    ((MainContainerFragment) fragment).dispatchMallNotice(noticeList);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onMainMallScroll() {
        // Refresh is sent to every attached MainContainerFragment; exceptions are ignored.
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof MainContainerFragment) {
                    ((MainContainerFragment) fragment).refreshMainFragments();
                }
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            LogUtils.debug("JReader-jiguang", "推送服务已连接:" + JPushInterface.getConnectionState(this));
        } catch (Exception e) {
            LogUtils.error("JReader-jiguang", "推送服务连接失败: " + e.getMessage());
        }
        isForeground = true;
        // isResumed is set before the pending check, so the replay below broadcasts instead of
        // deferring again.
        isResumed = true;
        if (nightChangePending) {
            nightChangePending = false;
            refreshUIWithNightChange();
        }
        FirmInitManager.initFirmSDK();
        // Message 2 announces the resume; onPause sends message 1.
        mainMessenger.input(new Messages(2));
        //清除保存的进度信息
        MMKVUtils.getInstance().remove("mmkv_common_key_pre_kill_app_data");
        LogUtils.debug("杀进程打开书", "MainActivigty清除保存的进度信息");
        // Set by handleSecondAscribe when attribution matched but no promoted book id was known;
        // the preference-change event reloads the bookstore once.
        if (needShelfRefresh) {
            LogUtils.debug("点击刷新", "authauto识别失败，二次归因识别投放成功，刷新书城");
            needShelfRefresh = false;
            LiveDataBus.get()
                    .with("common_sex_preference_changed")
                    .postValue(true);
        }

        activityViewModel.setResumed(true);
        LiveDataBus.get().with("key_app_is_background", Boolean.class).postValue(false);
        ReaderAppWidgetManager manager = ReaderAppWidgetManager.INSTANCE;
        // The widget prompt is tried only when the flag is set, no prompt has been shown and
        // neither widget size is installed; the flag is cleared on every resume, so each setting
        // gives one attempt.
        if (manager.getWidgetFlag()) {
            if (!manager.hasPopWidgetPrompt() &&
                    !manager.hasWidget22Installed() &&
                    !manager.hasWidget42Installed()) {
                manager.pinReaderAppWidget22();
            }
        }
        manager.setWidgetFlag(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared together with isResumed, so later night-mode changes are deferred and topic
        // popups skipped until the next resume.
        isForeground = false;
        isResumed = false;
        mainMessenger.input(new Messages(1));
        LiveDataBus.get().with("key_app_is_background", Boolean.class).postValue(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Posted on every focus change, whether focus is gained or lost.
        mainMessenger.input(new Messages(3));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because handleIntentDeepLink reads getIntent(); without it the old
        // launch intent would be parsed again.
        setIntent(intent);
        viewStates.messageTabState.set(0);

        if (intent != null) {
            // Extras take priority, with the opaque-keyed URI as fallback; a non-numeric id throws
            // into the catch and keeps -1 or the value already read.
            int mainTabId = intent.getIntExtra("main_tab_id", -1);
            int secondaryTabId = intent.getIntExtra("secondary_tab_id", -1);
            int threeLevelTabId = intent.getIntExtra("three_level_tab_key", -1);

            try {
                Uri uri = Uri.parse(intent.getStringExtra("NTeRQWvye18AkPd6G"));
                if (mainTabId == -1) {
                    String mainTabIdString = uri.getQueryParameter("main_tab_id");
                    if (!TextUtils.isEmpty(mainTabIdString)) {
                        mainTabId = Integer.parseInt(mainTabIdString);
                    }
                }
                if (secondaryTabId == -1) {
                    String secondaryTabIdString = uri.getQueryParameter("secondary_tab_id");
                    if (!TextUtils.isEmpty(secondaryTabIdString)) {
                        secondaryTabId = Integer.parseInt(secondaryTabIdString);
                    }
                }
            } catch (Throwable ignore) {
            }
            // Posted even when every id is -1; setupMainTabs is not run again, so on a new intent
            // tab selection travels through this bean.
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(mainTabId, secondaryTabId, threeLevelTabId));
            LogUtils.error("通知点击链路", "onNewIntent: " + mainTabId + " - " + secondaryTabId);
        }

        LogUtils.debug("通知点击链路", "MainActivity方法onNewIntent调用");
        handleIntentDeepLink();
    }
}
