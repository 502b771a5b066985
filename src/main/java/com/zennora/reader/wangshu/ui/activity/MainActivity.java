/*
 * Runs the main tabbed screen. It fills a ViewPager2 adapter with a two-entry tab list, registers
 * for push IDs, and reacts to one-shot app-wide notifier events after device auth by opening a
 * recommended item or the content that was open before the process was killed.
 * getDataBindingConfig reads activityStates, so initViewModel must have run first. Switcher-config
 * and VIP results flow into MainPopHelper, which decides which popup or upgrade dialog is shown.
 * Cross-callback state lives in fields such as autoOpenData, hasRecommendBook and
 * needRefreshBookshelf, and in flags on the application object; onDestroy unregisters the
 * receiver, removes the forever observers and disposes the tick.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyConfig;
import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.android.SystemUtils;
import com.huawei.hms.common.ApiException;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.AutoOpenDataBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ContentPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.AppWholeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.event.CommonMessage;
import com.zennora.reader.jinshu.lib_common.domain.messenge.CommonMessenger;
import com.zennora.reader.jinshu.lib_common.domain.request.AppWholeRequester;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.proxy.AppWholeManage;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.GrayUtil;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.RecommendPopHelper;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.SystemUtil;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_push.RedBadge;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.MainViewPagerCommonAdapter;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.bean.BrowseTimeBean;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.dialog.MainPopHelper;
import com.zennora.reader.wangshu.domain.event.Messages;
import com.zennora.reader.wangshu.domain.messenge.MainMessenger;
import com.zennora.reader.wangshu.domain.request.DeviceAuthRequester;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.WsBaseActivity;
import com.zennora.reader.wangshu.ui.WsReaderApplication;
import com.zennora.reader.wangshu.ui.fragment.MainContainerFragment;
import com.zennora.reader.wangshu.ui.fragment.MainFragment;
import com.zennora.reader.wangshu.utils.MMKVDataSyncHelper;
import com.zennora.reader.wangshu.view.UpdataVersionPopView;
import com.xiaomi.mipush.sdk.MiPushClient;

import com.lxj.xpopup.interfaces.SimpleCallback;

import toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONException;
import org.json.JSONObject;

import com.lxj.xpopup.XPopup;

@Route(path = "/main/activity/container/new")
public class MainActivity extends WsBaseActivity {

    /**
     * Route extra injected by ARouter; -1 means no tab was requested.
     */
    @Autowired(name = "main_tab_id")
    public int mainTabId = -1;
    @Autowired(name = "secondary_tab_id")
    public int secondaryTabId = -1;
    /**
     * Set by handleDeeplinkIntent from a /homePage link's query and handed to the adapter in
     * setupBottomTabs; -1 means none.
     */
    public int deeplinkMainTabId = -1;
    public int deeplinkSecondaryTabId = -1;


    public MainPopHelper mainPopHelper;
    /**
     * Subscription to Observable.interval(0, 10, MINUTES). It fires once at once and then every
     * ten minutes on RxJava's default computation scheduler, not the main thread. onDestroy
     * disposes it and nulls it.
     */
    public Disposable tickDisposable;
    public MainActivityStates activityStates;
    public MainMessenger mainMessenger;
    public CommonMessenger commonMessenger;
    public WsMainRequester wsMainRequester;
    public AppWholeRequester appWholeRequester;

    public InvestRequester investRequester;

    public DeviceAuthRequester deviceAuthRequester;

    public MainViewPagerCommonAdapter viewPagerAdapter;
    public OnPageChangeCallbackListener pageChangeListener;
    /**
     * Local broadcast receiver for push-ID refreshes. It is created once, registered with
     * LocalBroadcastManager on the application context in onInitData, and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver pushIdReceiver;

    /**
     * Snapshot read in onInitData from "mmkv_common_key_pre_kill_app_data". onResume removes that
     * key, so after the first resume this field is the only copy and openLastKilledContent reads
     * it.
     */
    public AutoOpenDataBean autoOpenData;
    /**
     * Set when the device-auth-done event finds recommend content with a bookId above zero. While
     * it stays false, onSecondAscribeResult asks for a bookshelf refresh on the next resume.
     */
    public boolean hasRecommendBook = false;
    //二次归因识别投放成功后需要在onResume中刷新书城
    public boolean needRefreshBookshelf = false;

    /**
     * Kept as fields so onDestroy can remove these exact instances. They are registered with
     * observeStickyForever and observeForever, which are not tied to the lifecycle.
     */
    private final Observer<DataResult<ContentPopBean>> contentPopObserver = this::handleContentPop;
    private final Observer<String> autoOpenChapterObserver = this::reportAutoOpenChapter;

    /**
     * Callback for PushClient.getRegId. A non-empty ID is stored under the shared push-client-ID
     * key and uploaded. Empty IDs and failures are dropped silently.
     */
    private IPushQueryActionListener pushQueryActionListener = new IPushQueryActionListener() {
        @Override
        public void onSuccess(String clientId) {
            if (TextUtils.isEmpty(clientId)) {
                return;
            }
            LogUtils.log("push register is vivo:" + clientId);
            MMKVUtils.getInstance().putString("mmkv_key_push_client_id_new", clientId);
            AppWholeRepository.getInstance().uploadPushClientId(result -> {
            });
        }

        @Override
        public void onFail(Integer integer) {
        }
    };

    /**
     * These overrides skip the base implementations, so the activity keeps no instance state of
     * its own across recreation.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
    }

    /**
     * Returns 0 until getDataBindingConfig has created the listener.
     */
    public int getCurrentPage() {
        return pageChangeListener == null ? 0 : pageChangeListener.getCurrentPage();
    }

    /**
     * Flags the application as ad-ready, applies grayscale to the whole decor view when
     * SimpleCache enables it, then refreshes the launcher badge.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WsReaderApplication) ReaderApplication.getInstance()).setAdReady(true);
        GrayUtil.INSTANCE.setViewGrayscale(getWindow().getDecorView(), SimpleCache.INSTANCE.isGrayEnabled());

        RedBadge.refresh(MainActivity.this);
    }

    @Override
    public String pageCode() {
        return "wkr329";
    }


    /**
     * Builds a fresh adapter and page-change listener on each call and binds both, together with
     * activityStates, into the layout config. It relies on activityStates already being set by
     * initViewModel.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        viewPagerAdapter = new MainViewPagerCommonAdapter(this);

        viewPagerAdapter.setCategoryId(extSourceId);
        pageChangeListener = new OnPageChangeCallbackListener();

        return new DataBindingConfig(R.layout.ws_activity_main, 146, activityStates)
                .addBindingParam(91, pageChangeListener)
                .addBindingParam(5, viewPagerAdapter);
    }

    /**
     * Messengers and AppWholeRequester are application-scoped, so their events and results are
     * shared with other screens. The other requesters and MainPopHelper live only as long as this
     * activity. Three requesters are added as lifecycle observers so they follow this activity's
     * lifecycle.
     */
    @Override
    public void initViewModel() {
        activityStates = getActivityScopeViewModel(MainActivityStates.class);
        mainMessenger = getApplicationScopeViewModel(MainMessenger.class);
        commonMessenger = getApplicationScopeViewModel(CommonMessenger.class);
        wsMainRequester = getActivityScopeViewModel(WsMainRequester.class);
        appWholeRequester = getApplicationScopeViewModel(AppWholeRequester.class);
        deviceAuthRequester = getActivityScopeViewModel(DeviceAuthRequester.class);
        investRequester = getActivityScopeViewModel(InvestRequester.class);
        mainPopHelper = getActivityScopeViewModel(MainPopHelper.class);

        getLifecycle().addObserver(wsMainRequester);
        getLifecycle().addObserver(deviceAuthRequester);
        getLifecycle().addObserver(investRequester);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Stored as true below M (permissions granted at install) and from Q on; in between it
        // reflects the runtime READ_PHONE_STATE grant. For example, API 26 without the grant
        // stores false.
        MMKVUtils.getInstance().putBoolean("mmvk_common_key_is_has_phone_state", Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(MainActivity.this,
                android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
        // Resets the upgrade-pop-showing flag; showUpgradePop sets it true again and the dialog's
        // buttons clear it.
        MMKVUtils.getInstance().putBoolean("mmkv_ws_key_first_run_app", false);
        MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow", false);

        //是否是杀进程后打开的书籍
        autoOpenData = MMKVUtils.getInstance().getObject("mmkv_common_key_pre_kill_app_data", AutoOpenDataBean.class);
        LogUtils.logTag("杀进程打开书", "MainActivigty打开获取的进度信息：" + (autoOpenData != null ? autoOpenData.toString() : "null"));

        // The results arrive in handleSwitcherConfig and handleVipStatus through observers
        // attached in onOutput.
        wsMainRequester.loadSwitcherConfig();

        appWholeRequester.requestVipStatus();

        // 每10分钟检查一次时长统计
        tickDisposable = Observable.interval(0, 10, TimeUnit.MINUTES)
                .subscribe(this::onPeriodicTick);
        // The receiver is built at most once per instance; registration happens only if
        // construction produced one.
        if (pushIdReceiver == null) {
            createPushReceiver();
        }
        if (pushIdReceiver != null) {
            IntentFilter intentFilter = new IntentFilter("com.action.push_id.refresh");
            LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(pushIdReceiver, intentFilter);
        }
        registerPushClient();
    }

    /**
     * On the refresh action, logs the stored client ID and asks AppWholeRepository to upload the
     * push client ID; the upload result is ignored.
     */
    public final void createPushReceiver() {
        pushIdReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.action.push_id.refresh".equals(action)) {
                    LogUtils.log("register id:" + MMKVUtils.getInstance().getString("mmkv_key_push_client_id_new"));
                    //上报服务端
                    AppWholeRepository.getInstance().uploadPushClientId(result -> {
                    });
                }
            }
        };
    }

    /**
     * Reads the deeplink extra from the current intent. A "/homePage" path only records tab IDs
     * for the adapter; every other path is routed through RouterManager. For
     * "?main_tab_id=2&secondary_tab_id=5" the fields become 2 and 5. A missing or non-numeric
     * parameter makes parseInt throw, and the caught exception leaves the earlier assignments in
     * place: a valid main ID with no secondary sets only the main field. The extra stays on the
     * intent, so each call handles it again.
     */
    public final void handleDeeplinkIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("common_dispach_deeplink_uri")) {
            String deeplinkStr = getIntent().getStringExtra("common_dispach_deeplink_uri");
            LogUtils.logTag("通知点击链路", "MainActivity获取到的链接是：" + deeplinkStr);
            Uri deepLink = Uri.parse(deeplinkStr);
            if ("/homePage".equals(deepLink.getPath())) {
                try {
                    String mainTabIdStr = deepLink.getQueryParameter("main_tab_id");
                    String secondaryTabIdStr = deepLink.getQueryParameter("secondary_tab_id");
                    deeplinkMainTabId = Integer.parseInt(mainTabIdStr);
                    deeplinkSecondaryTabId = Integer.parseInt(secondaryTabIdStr);
                } catch (Exception e) {
                }
            } else {
                RouterManager.getInstance().route(MainActivity.this, getIntent().getStringExtra("common_dispach_deeplink_uri"));
            }
        }
    }

    /**
     * handleDeeplinkIntent runs before setupBottomTabs so the deeplink tab IDs are already set
     * when the adapter receives its tab data.
     */
    @Override
    public void onInput() {
        super.onInput();
        handleDeeplinkIntent();

        MMKVDataSyncHelper.migrateLastPlayOrderKeys();

        setupBottomTabs();

        observeMessengers();

        initGySdk();

        openTeenagerModeIfNeeded();

        requestDeviceInfoUpload();

        observeMainPopResults();
    }


    /**
     * Initialises GYManager with cached pre-login and debug off, then immediately calls ePreLogin
     * without waiting for init's callback. A successful pre-login sets
     * GtcHolderManager.preLoginSuccess for later readers; failures are only logged.
     */
    public final void initGySdk() {
        //用户登录注册页加速
        GYManager.getInstance().init(GyConfig.with(this.getApplicationContext())
                .preLoginUseCache(true)
                .debug(false)
                .eLoginDebug(false)
                .channel("getui")
                .callBack(new GyCallBack() {
                    @Override
                    public void onFailed(GYResponse gyResponse) {
                        Log.e("Gysdk init", "init onFailed response:" + gyResponse);
                    }

                    @Override
                    public void onSuccess(GYResponse gyResponse) {
                        Log.d("Gysdk init", "init onSuccess response:" + gyResponse);
                    }
                })
                .build());

        // 初始化时一键登录预取号
        GYManager.getInstance().ePreLogin(8000, new GyCallBack() {
            @Override
            public void onFailed(GYResponse gyResponse) {
                Log.e("Gysdk init", "初始化时 提前预登录失败 prelogin:" + gyResponse);
            }

            @Override
            public void onSuccess(GYResponse gyResponse) {
                Log.d("Gysdk init", "初始化时 提前预登录成功 prelogin:" + gyResponse);
                GtcHolderManager.preLoginSuccess = true;
            }
        });
    }

    /**
     * The tab list is fixed at two entries built here. The deeplink IDs, or -1 when none were
     * given, go with it so the adapter can choose the starting tab.
     */
    public final void setupBottomTabs() {
        List<MainTabBean> tabBeanList = new ArrayList<>();
        MainTabBean shelfTabBean = new MainTabBean(1, "", 1);
        MainTabBean mineTabBean = new MainTabBean(2, "", 0);
        tabBeanList.add(shelfTabBean);
        tabBeanList.add(mineTabBean);


        viewPagerAdapter.setTabData(tabBeanList, deeplinkMainTabId, deeplinkSecondaryTabId);
    }

    /**
     * All observers here are bound to this activity's lifecycle. Main message 6 and common message
     * 34 both jump the pager back to page 0. The bus flag feeds preloadEnabled, and a login-ready
     * event resets the duration counters before re-uploading browse time.
     */
    public final void observeMessengers() {
        mainMessenger.output(this, this::handleMainMessage);

        //设置主界面ViewPager是否可滑动
        LiveDataBus.get().with("common_main_activity_vp_input_enabled", Boolean.class)
                .observe(this, this::setViewPagerInputEnabled);
        commonMessenger.output(this, this::handleCommonMessage);
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, this::onLoginReady);
    }

    private void handleMainMessage(Messages messages) {
        if (messages.eventId == 6) {
            activityStates.pageIndex.set(0);
        }
    }

    private void setViewPagerInputEnabled(Boolean isEnabled) {
        activityStates.preloadEnabled.set(isEnabled);
    }

    /**
     * 如果保存要进入未成年模式，立即进入
     */
    public final void openTeenagerModeIfNeeded() {
        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false)) {
            // SINGLE_TOP together with CLEAR_TOP reuses an existing teenager-mode activity and
            // clears anything above it instead of stacking a new one.
            ARouter.getInstance().build("/mine/teenager/main/new")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        }
    }

    private void handleCommonMessage(CommonMessage commonMessage) {
        if (commonMessage.eventId == 34) {
            activityStates.pageIndex.set(0);
        }
    }


    /**
     * Both local counters are cleared before the upload. The browse-time result observed in
     * onOutput (handleBrowseTime) then refills them from the server's figures.
     */
    private void onLoginReady(UserInfo userInfo) {
        DurationStatisticsUtil.resetDuration();
        DurationStatisticsUtil.resetUploadTime();
        wsMainRequester.uploadBrowseTime();
    }

    /**
     * Tries the push SDKs in a fixed order and uses only the first one that reports support or
     * matches the ROM check. HeytapPushManager and MiPushClient give the ID at once, PushClient
     * answers through pushQueryActionListener, and HmsInstanceId.getToken runs through
     * ThreadUtil.execute with an ApiException only logged. Every branch that gets a non-empty ID
     * writes it to the same MMKV key and uploads it. A device matching none of the checks
     * registers nothing here.
     */
    public final void registerPushClient() {
        if (HeytapPushManager.isSupportPush(ReaderApplication.getInstance())) {
            LogUtils.log("push register is oppo");
            String id = HeytapPushManager.getRegisterID();
            if (!TextUtils.isEmpty(id)) {
                LogUtils.log("push register is oppo:" + id);
                MMKVUtils.getInstance().putString("mmkv_key_push_client_id_new", id);
                AppWholeRepository.getInstance().uploadPushClientId(result -> {
                });
            }
        } else if (PushClient.getInstance(ReaderApplication.getInstance()).isSupport()) {
            LogUtils.log("push register is vivo");
            PushClient.getInstance(ReaderApplication.getInstance()).getRegId(pushQueryActionListener);
        } else if (SystemUtil.isMiui()) {
            LogUtils.log("push register is xiaomi");
            String id = MiPushClient.getRegId(ReaderApplication.getInstance());
            if (!TextUtils.isEmpty(id)) {
                LogUtils.log("push register is xiaomi:" + id);
                MMKVUtils.getInstance().putString("mmkv_key_push_client_id_new", id);
                AppWholeRepository.getInstance().uploadPushClientId(result -> {
                });
            }
        } else if (SystemUtils.isEMUI() || SystemUtils.isHuawei()) {
            LogUtils.log("push register is huawei or else");
            ThreadUtil.execute(emitter -> {
                try {
                    String token = HmsInstanceId.getInstance(MainActivity.this)
                            .getToken("YOUR_HMS_APP_ID", "HCM");
                    if (!TextUtils.isEmpty(token)) {
                        LogUtils.log("push register is huawei:" + token);
                        MMKVUtils.getInstance().putString("mmkv_key_push_client_id_new", token);
                        AppWholeRepository.getInstance().uploadPushClientId(result -> {
                        });
                    }
                } catch (ApiException e) {
                    LogUtils.log("push register is huawei fail:" + e);
                }
            }, null);
        }
    }

    /**
     * Posts event 2 to the main messenger and drops the kill-app record, whose copy is already in
     * autoOpenData. The recommend popup is shown again only on pager page 0 with the first
     * container tab visible, MainFragment at position 0 or 1, and a non-empty operate list.
     * needRefreshBookshelf is cleared before the bus post, so a later resume does not repeat the
     * refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainMessenger.input(new Messages(2));
        MMKVUtils.getInstance().remove("mmkv_common_key_pre_kill_app_data");
        //清除杀进程打开记录
        LogUtils.logTag("杀进程打开书", "MainActivigty清除保存的进度信息");

        if (getCurrentPage() == 0 && MainContainerFragment.isFirstTabShown) {
            int index = MainFragment.currentTabPosition;
            if ((index == 0 || index == 1) && !CollectionUtils.isEmpty(RecommendPopHelper.operateBookList)) {
                mainPopHelper.showRecommendPop();
            }
        }

        if (needRefreshBookshelf) {
            LogUtils.logTag("点击刷新", "authauto识别失败，二次归因识别投放成功，刷新书城");
            needRefreshBookshelf = false;
            LiveDataBus.get().with("common_sex_preference_changed").postValue(true);
        }

    }

    /**
     * Posts event 1 so listeners on the main messenger learn the screen was paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        mainMessenger.input(new Messages(1));
    }

    /**
     * Forever observers are not removed by the lifecycle, so the content-pop and auto-open-chapter
     * observers are detached here. Without that they would outlive the activity and keep it
     * referenced. The notifier observers in onOutput remove themselves when they first fire.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pushIdReceiver != null) {
            LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(pushIdReceiver);
        }
        MobclickAgent.onKillProcess(ReaderApplication.getInstance());
        activityStates.isActive.set(false);
        appWholeRequester.getContentPopResult().removeObserver(contentPopObserver);
        AppWholeManage.getInstance().getNotifier().getAutoOpenChapterEvent().removeObserver(autoOpenChapterObserver);

        if (tickDisposable != null) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
    }

    /**
     * Posts event 3 on every focus change, whether focus was gained or lost.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mainMessenger.input(new Messages(3));
    }

    /**
     * setIntent comes first so handleDeeplinkIntent reads the new intent rather than the launch
     * one. The pager returns to page 0, and the tab extras are posted on the bus as a
     * DiversionTabLandBean; absent extras arrive as -1.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        activityStates.pageIndex.set(0);


        if (intent != null) {
            int mainTabId = intent.getIntExtra("main_tab_id", -1);
            int secondaryTabId = intent.getIntExtra("secondary_tab_id", -1);
            int threeLevelTabId = intent.getIntExtra("three_level_tab_key", -1);

            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class)
                    .postValue(new DiversionTabLandBean(mainTabId, secondaryTabId, threeLevelTabId));
        }
        LogUtils.logTag("通知点击链路", "MainActivity方法onNewIntent调用");

        handleDeeplinkIntent();
    }

    /**
     * Sticky observers receive the last posted value as soon as they attach, so notifier events
     * fired before this activity existed are still handled. Each anonymous notifier observer
     * removes itself first, making it handle exactly one event.
     */
    @Override
    public void onOutput() {
        appWholeRequester.getContentPopResult().observeStickyForever(contentPopObserver);

        deviceAuthRequester.getSecondAscribeResult().observe(this, this::onSecondAscribeResult);

        // A true value pushes the stored OAID to LianAdSdk. A second-ascribe check runs only when
        // the application's auth-auto request has also completed.
        AppWholeManage.getInstance().getNotifier().getSecondAscribeEvent().observeStickyForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAs) {
                AppWholeManage.getInstance().getNotifier().getSecondAscribeEvent().removeObserver(this);
                if (isAs) {
                    LianAdSdk.updateDeviceOaid(MMKVUtils.getInstance().getString("mmkv_common_key_oaid"));
                }
                LogUtils.logFlow("请求排查", "收到通知准备发起二次归因" + isAs + ReaderApplication.getInstance().isAuthAutoRequestComplete());
                if (isAs && ReaderApplication.getInstance().isAuthAutoRequestComplete()) {
                    deviceAuthRequester.checkSecondAscribe();
                }
            }
        });

        // Runs once when device auth finishes: uploads the push ID, notes whether a recommended
        // book exists, and tries the recommend jump. With isAs true and auth complete it loads
        // post-auth data. It then runs the second-ascribe check if phone state is readable and
        // "mmkv_key_is_second_ascribe" is still false; otherwise it reopens killed content, but
        // only when there is no recommend content. For example, isAs true with the key already
        // true and no recommendation leads to openLastKilledContent.
        AppWholeManage.getInstance().getNotifier().getDeviceAuthDoneEvent().observeStickyForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAs) {
                AppWholeManage.getInstance().getNotifier().getDeviceAuthDoneEvent().removeObserver(this);
                AppWholeRepository.getInstance().uploadPushClientId(result -> {
                });

                LogUtils.logFlow("请求排查", "收到deviceAuth结束二次归因" + isAs + ReaderApplication.getInstance().isAuthAutoRequestComplete());

                LogUtils.logFlow("自动打开书", "收到deviceAuth结束执行投放打开书方法");
                RecommentContentBean bean = ((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent();
                if (bean != null && bean.bookId > 0) {
                    hasRecommendBook = true;
                }

                handleSecondAscribeJump();
                if (isAs && ReaderApplication.getInstance().isAuthAutoRequestComplete()) {
                    appWholeRequester.loadAfterAuth();
                }
                if (isAs && ReaderApplication.getInstance().isAuthAutoRequestComplete() && hasPhoneStatePermission()
                        && !MMKVUtils.getInstance().getBoolean("mmkv_key_is_second_ascribe", false)) {
                    deviceAuthRequester.checkSecondAscribe();
                } else if (((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent() == null) {
                    openLastKilledContent();
                }
            }
        });

        // Runs once; reloads auth with true only if isAs is true and the auth-auto request has
        // completed.
        AppWholeManage.getInstance().getNotifier().getTokenReloadEvent().observeStickyForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAs) {
                AppWholeManage.getInstance().getNotifier().getTokenReloadEvent().removeObserver(this);
                LogUtils.logFlow("请求排查", "收到需要重新请求token接口" + isAs + ReaderApplication.getInstance().isAuthAutoRequestComplete());
                if (isAs && ReaderApplication.getInstance().isAuthAutoRequestComplete()) {
                    deviceAuthRequester.loadAuth(true);
                }
            }
        });


        // Runs once; the recommend jump is attempted only when the check reports a recommendation
        // and the application holds recommend content.
        AppWholeManage.getInstance().getNotifier().getIdTypeCheckedEvent().observeStickyForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRecommend) {
                LogUtils.logFlow("自动打开书", "收到本地检查idtype接口返回事件");
                AppWholeManage.getInstance().getNotifier().getIdTypeCheckedEvent().removeObserver(this);
                if (isRecommend && ((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent() != null) {
                    LogUtils.logFlow("自动打开书", "收到本地检查idtype准备执行打开书");
                    handleSecondAscribeJump();
                }
            }
        });

        // The VIP, switcher-config and browse-time observers follow the activity lifecycle. The
        // auto-open-chapter observer is a forever one removed in onDestroy.
        appWholeRequester.getVipStatusResult().observe(this, this::handleVipStatus);
        wsMainRequester.getSwitcherConfigResult().observe(this, this::handleSwitcherConfig);

        AppWholeManage.getInstance().getNotifier().getAutoOpenChapterEvent().observeForever(autoOpenChapterObserver);

        wsMainRequester.getBrowseTimeResult().observe(this, MainActivity::handleBrowseTime);

        // Initial browse-time request; its result reaches handleBrowseTime through the observer
        // just attached.
        wsMainRequester.uploadBrowseTime();
    }

    public final void observeMainPopResults() {
        // Each experience-VIP claim result is turned into a click report.
        mainPopHelper.experienceVipResult.observe(this, this::reportReceiveResult);
    }

    /**
     * 上报领取结果
     */
    private void reportReceiveResult(DataResult dataResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (dataResult != null && dataResult.getResponseStatus().isSuccess()) {
                ToastUtils.show("领取成功");
                jsonObject.putOpt("success", 1);
            } else {
                jsonObject.putOpt("success", 0);
            }
        } catch (JSONException e) {
            LogUtils.logError(e.toString());
        }
        NewStat.getInstance().reportClick(extSourceId, pageCode(), "wkr32904", "wkr3290402", null,
                System.currentTimeMillis(), jsonObject);
    }

    /**
     * Several paths call this: device auth done, the idtype check and the second-ascribe result.
     * The init-done flag makes it one-shot, because it is cleared before any navigation, so only
     * the first call that finds recommend content acts. That cleared flag also stops
     * openLastKilledContent later.
     */
    public final void handleSecondAscribeJump() {
        LogUtils.logFlow("请求排查", "hasPopularize执行时的isColdBoot：" + ((WsReaderApplication) ReaderApplication.getInstance()).isInitDone());
        if (((WsReaderApplication) ReaderApplication.getInstance()).isInitDone()) {
            RecommentContentBean recommentContentBean = ((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent();
            if (recommentContentBean != null) {
                // The flag is cleared even when no branch below matches. For example, itemType 3
                // with bookId 0 opens nothing but still blocks later auto-opens.
                LogUtils.logFlow("请求排查", "secondAscribe接口返回设置setColdBoot为false，book_id是：" + recommentContentBean.bookId);
                ((WsReaderApplication) ReaderApplication.getInstance()).setInitDone(false);
                if (recommentContentBean.itemType == 1
                        && recommentContentBean.bookId > 0) {
                    try {
                        LogUtils.logFlow("请求排查", "secondAscribe接口返回准备执行打开书");
                        ARouter.getInstance().build("/reader/main/container")
                                .withInt("param_from", 6)
                                .withInt("book_id", recommentContentBean.bookId)
                                .withBoolean("jump_cover", true)
                                .navigation();
                    } catch (Exception e) {
                    }
                } else if (recommentContentBean.itemType == 3
                        && recommentContentBean.bookId > 0) {
                    try {
                        ARouter.getInstance().build("/reader/audio/container")
                                .withInt("book_id", recommentContentBean.bookId)
                                .withString("coverUrl", !TextUtils.isEmpty(recommentContentBean.bookCover) ? recommentContentBean.bookCover : "")
                                .navigation();
                    } catch (Exception e) {
                    }
                } else if (recommentContentBean.itemType == 4
                        && recommentContentBean.collectionId > 0) {
                    Intent intent = new Intent(MainActivity.this, CollectionActivity.class);
                    intent.putExtra("feed_id", recommentContentBean.feedId);
                    intent.putExtra("collection_id", recommentContentBean.collectionId);
                    startActivity(intent);
                }
            }

        }
    }

    /**
     * Empty chapter IDs are ignored; anything else is reported through investRequester with the
     * fixed type "3".
     */
    private void reportAutoOpenChapter(String chapterId) {
        if (!TextUtils.isEmpty(chapterId)) {
            LogUtils.logTag("自动打开书", "上报听书chapterId:" + chapterId);
            investRequester.report(chapterId, "3");
        }
    }

    /**
     * Acts only while this activity is on top. An expired VIP shows the renewal pop when the
     * elapsed time since the last show exceeds the stored cost in seconds times 1000. For example,
     * a cost of 3600 gives 3,600,000 ms; with a show time of 1,000,000 and a current 5,000,000 the
     * gap of 4,000,000 is larger, so it shows and returns early. Otherwise the renewal pop is
     * dismissed.
     */
    private void handleVipStatus(DataResult<VipStatusData> result) {
        if (Utils.getTopActivity() instanceof MainActivity) {
            // result itself is dereferenced without a check, so this assumes the requester never
            // posts null.
            if (result.getResult() != null && result.getResult().isExpire()) {
                //显示续费弹框
                long interval = MMKVUtils.getInstance().getLong("mmkv_key_vip_renewal_pop_next_show_cost") * 1000L;
                long showTime = MMKVUtils.getInstance().getLong("mmkv_key_vip_renewal_pop_show_time");
                long currentTime = SystemClock.elapsedRealtime();
                if (currentTime - showTime > interval) {
                    mainPopHelper.vipStatus = result.getResult();
                    mainPopHelper.showRenewVip();
                    return;
                }
            }
            mainPopHelper.dismissRenewVip();
            boolean shownToday = SimpleCache.INSTANCE.isVipReadyExpireShownToday();

            VipStatusData data = result.getResult();
            // The about-to-expire pop needs a pay-way code and the expiring flag, and it shows once
            // a day.
            if (data != null && data.getPay_way_code() != null && data.isIs_expiring() && !shownToday) {
                // The price is multiplied by 100 and cast to int, which truncates toward zero:
                // 12.5 becomes 1250.
                MainPopHelper.VipReadyExpireData model =
                        new MainPopHelper.VipReadyExpireData(data.getPay_way_code(), data.itemId, (int) (data.lowest_price * 100.0F));
                mainPopHelper.readyExpireData = model;
                mainPopHelper.showReadyExpire();
            } else {
                mainPopHelper.dismissReadyExpire();
            }
        }
    }

    /**
     * Converts the server's second counts to milliseconds; a today.read of 120 becomes 120000.
     * Today's values are applied only if DurationStatisticsUtil still considers it the same day,
     * while the week-before-today read time is applied regardless. Any successful result with a
     * body posts the update event.
     */
    public static void handleBrowseTime(DataResult<BrowseTimeBean> result) {
        if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
            BrowseTimeBean.TimeBean today = result.getResult().getToday();
            if (today != null && DurationStatisticsUtil.isSameDay()) {
                DurationStatisticsUtil.setWatchDuration(today.getWatch() * 1000L);
                DurationStatisticsUtil.setListenDuration(today.getListen() * 1000L);
                DurationStatisticsUtil.setReadDuration(today.getRead() * 1000L);
                DurationStatisticsUtil.setComicDuration(today.getComic() * 1000L);
            }
            if (result.getResult().getWeekBeforeToday() != null) {
                DurationStatisticsUtil.setWeekReadDuration(result.getResult().getWeekBeforeToday().getRead() * 1000L);
            }
            LiveDataBus.get().with("duration_statistics_update").postValue(true);
        }
    }

    /**
     * Uploads duration only once the stored day no longer matches. Same-day ticks, including the
     * first one at subscription, do nothing.
     */
    private void onPeriodicTick(Long tick) {
        boolean sameDay = DurationStatisticsUtil.isSameDay();
        if (!sameDay) {
            wsMainRequester.uploadDuration();
        }
    }

    /**
     * Density is re-applied through AutoSizeCompat on every call. From a background thread the
     * conversion is posted to the UI thread, so that call returns resources before the conversion
     * has run.
     */
    @Override
    public Resources getResources() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AutoSizeCompat.autoConvertDensityOfGlobal(MainActivity.super.getResources());
                }
            });
        }

        return super.getResources();
    }

    /**
     * Builds the device string as brand-model, with spaces replaced by dashes and lowercased;
     * brand "Foo" with model "Bar X1" gives "foo-bar-x1". Because the string always contains the
     * dash once built, the first early return fires only if building it threw and the interest set
     * is empty. Empty gender also aborts, and empty category names are skipped.
     */
    private void reportDeviceInfo(ObservableEmitter<Object> emitter) throws Exception {
        String device = "";
        Set<String> interests = null;
        try {
            device = Build.BRAND + "-" + Build.MODEL;
            device = device.replace(' ', '-');
            device = device.toLowerCase();
            interests = DeviceUtils.getInterestSet();
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(device)
                && (interests == null || interests.size() == 0)) {
            return;
        }
        String gender = UserAccountUtils.getGender();
        if (TextUtils.isEmpty(gender)) {
            return;
        }
        ArrayList<String> categories = new ArrayList<>();
        if (interests != null && interests.size() > 0) {
            for (String category : interests) {
                if (TextUtils.isEmpty(category)) {
                    continue;
                }
                categories.add(category);
            }
        }
        wsMainRequester.submitSelection(device, categories);
    }

    /**
     * Observable UI state kept in this activity's view model. pageIndex starts at -1 and is set to
     * 0 by messages and new intents; isActive turns false in onDestroy.
     */
    public static class MainActivityStates extends StateHolder {

        public final State<Integer> tabIndex = new State<>(3);

        public final State<Boolean> preloadEnabled = new State<>(Boolean.FALSE);

        public final State<Integer> defaultTabIndex = new State<>(2);

        public final State<Boolean> isActive = new State<>(Boolean.TRUE);

        public final State<Integer> pageIndex = new State<>(-1);
    }

    /**
     * Records the selected pager page, which getCurrentPage reads, and republishes each selection
     * on the bus as "common_main_activity_vp_page_changed".
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        public int currentPage = 0;

        public int getCurrentPage() {
            return currentPage;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentPage = position;
            LiveDataBus.get().with("common_main_activity_vp_page_changed", Integer.class)
                    .postValue(currentPage);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

        }
    }

    /**
     * Reopens the pre-kill content only if a snapshot exists, the init-done flag is still set, and
     * there is no recommend content, so a recommendation always wins. Types 2 and 1 also set the
     * kill-auto-open flag and clear init-done. Types 3 and 5 change neither. A collection needs
     * both its collection and feed IDs above zero.
     */
    public final void openLastKilledContent() {
        LogUtils.logTag("杀进程打开书", "调用autoOpenKillBookOrCollection");
        if (autoOpenData != null && ((WsReaderApplication) ReaderApplication.getInstance()).isInitDone()
                && ((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent() == null) {
            if (autoOpenData.type == 2 && autoOpenData.bookId > 0) {
                ReaderApplication.getInstance().setKillAutoOpenBookOrCollection(true);
                ((WsReaderApplication) ReaderApplication.getInstance()).setInitDone(false);
                try {
                    ARouter.getInstance().build("/reader/main/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", autoOpenData.bookId)
                            .navigation();
                } catch (Exception e) {
                }
            } else if (autoOpenData.type == 1
                    && autoOpenData.collectionId > 0 && autoOpenData.feedId > 0) {
                ReaderApplication.getInstance().setKillAutoOpenBookOrCollection(true);
                ((WsReaderApplication) ReaderApplication.getInstance()).setInitDone(false);
                Intent intent = new Intent(MainActivity.this, CollectionActivity.class);
                intent.putExtra("feed_id", autoOpenData.feedId);
                intent.putExtra("collection_id", autoOpenData.collectionId);
                startActivity(intent);
            } else if (autoOpenData.type == 3 && autoOpenData.bookId > 0) {
                JumpPageUtil.jumpToBook(autoOpenData.bookId);
            } else if (autoOpenData.type == 5 && autoOpenData.bookId > 0) {
                ARouter.getInstance().build("/reader/shortStoryActivity")
                        .withString("story_id", String.valueOf(autoOpenData.bookId))
                        .navigation();
            }
        }
    }

    /**
     * Below M it returns true; from O on it returns true only if OAID is supported and false
     * otherwise; only M through N-MR1 checks the runtime grant. For example, API 30 without OAID
     * gives false, while the flag stored in onInitData would be true there.
     */
    public final boolean hasPhoneStatePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (DeviceUtils.isOaidSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return false;
        }
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Users of type 1 skip the upload; everyone else builds and submits the device info through
     * ThreadUtil.execute.
     */
    public void requestDeviceInfoUpload() {
        if (UserAccountUtils.getUserType() == 1) {
            return;
        }
        ThreadUtil.execute(emitter -> MainActivity.this.reportDeviceInfo(emitter), null);
    }

    /**
     * The response payload is not read; the decision rests on the application's recommend content.
     * With content present it jumps and, if no recommended book was noted earlier, queues a
     * bookshelf refresh for the next resume. Without it the killed content is reopened instead.
     */
    private void onSecondAscribeResult(DataResult<AuthRespBean.DataBean> result) {
        RecommentContentBean bean = ((WsReaderApplication) ReaderApplication.getInstance()).getRecommendContent();
        if (bean != null) {
            LogUtils.logFlow("请求排查", "secondAscribe接口返回准备执行hasPopularize");
            handleSecondAscribeJump();
            if (!hasRecommendBook) {
                needRefreshBookshelf = true;
            }
        } else {
            LogUtils.logFlow("请求排查", "secondAscribe接口返回准备执行autoOpenKillBookOrCollection");
            openLastKilledContent();
        }
    }

    private void handleContentPop(DataResult<ContentPopBean> result) {
        // The guard requires operateBookInfoBean, but operateBookList is what gets stored.
        // onResume uses that stored list to decide whether to re-show the pop.
        if (result != null && result.getResult() != null && result.getResult().operateInfoBean != null
                && result.getResult().operateInfoBean.operateBookInfoBean != null) {
            //有有效数据
            RecommendPopHelper.setOperateBookList(result.getResult().operateInfoBean.operateBookList);
            mainPopHelper.showRecommendPop();
        } else {
            mainPopHelper.dismissRecommendPop();
        }

    }

    /**
     * Only a successful result does anything beyond dismissing the support dialog. Bottom-tab
     * config is saved only when its first entry has a name, and pop frequency limits are saved
     * when present. After that only one pop path runs: a pending upgrade first, then the operate
     * pop, and only if neither shows, the preference and experience-VIP pops.
     */
    private void handleSwitcherConfig(DataResult<SwitcherConfigBean> result) {
        if (result.getResponseStatus().isSuccess()) {
            // 配置底部tab
            if (result.getResult() != null && result.getResult().mBottomTabConfig != null
                    && result.getResult().mBottomTabConfig.size() > 0
                    && result.getResult().mBottomTabConfig.get(0) != null
                    && !TextUtils.isEmpty(result.getResult().mBottomTabConfig.get(0).name)) {
                String bottomtabConfig = new Gson().toJson(result.getResult().mBottomTabConfig);
                if (!TextUtils.isEmpty(bottomtabConfig)) {
                    MMKVUtils.getInstance().putString("mmkv_tag_bottom_tab_config", bottomtabConfig);
                }
            }

            // 配置推荐弹框规则
            if(result.getResult() != null && result.getResult().contentPopupBean != null){
                // These limits are read elsewhere through the same MMKV keys.
                MMKVUtils.getInstance().putInt("mmkv_key_today_pop_everyday_times", result.getResult().contentPopupBean.everydayTimes);
                MMKVUtils.getInstance().putInt("mmkv_key_today_pop_interval_minutes", result.getResult().contentPopupBean.intervalMinutes);
            }

            // 版本更新弹屏
            if (result.getResult() == null) {
                mainPopHelper.dismissSupportDialog();
                return;
            }
            // Status 0 skips the upgrade. A forced upgrade is always shown. An optional one shows
            // while the stored count is below upgradeTimes: with upgradeTimes 3, counts 0, 1 and 2
            // show it and 3 does not.
            if (result.getResult().mUpgradeBean != null && result.getResult().mUpgradeBean.status != 0) {
                if (result.getResult().mUpgradeBean.isForce == 1) {
                    showUpgradePop(result.getResult().mUpgradeBean);
                    return;
                } else {
                    int times = MMKVUtils.getInstance().getInt("mmkv_update_version_pop_times");
                    if (times < result.getResult().mUpgradeBean.upgradeTimes) {
                        showUpgradePop(result.getResult().mUpgradeBean);
                        return;
                    }
                }
            }
            // Reached when there is no upgrade to show, so any earlier support dialog is cleared
            // before the operate pop is tried.
            mainPopHelper.dismissSupportDialog();
            // 运营弹框
            if (mainPopHelper.showOperatePop(result.getResult().operation_dialog)) {
                return;
            }
            // 我的偏好
            mainPopHelper.showMinePreference(result.getResult().profile_tab);

            mainPopHelper.showExperienceVip(result.getResult().experienceVipInfo);
        } else {
            mainPopHelper.dismissSupportDialog();
        }
    }

    /**
     * The show count is increased before the dialog appears, so every display counts toward
     * upgradeTimes even if the user dismisses it. In a forced upgrade, back press and outside
     * touch cannot close it, the upgrade button finishes this activity, and the dialog stays open
     * after a download.
     */
    public final void showUpgradePop(SwitcherConfigBean.UpgradeBean mUpgradeBean) {
        MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow", true);
        int updateVersionPopTimes = MMKVUtils.getInstance().getInt("mmkv_update_version_pop_times");
        MMKVUtils.getInstance().putInt("mmkv_update_version_pop_times", updateVersionPopTimes + 1);

        UpdataVersionPopView view = new UpdataVersionPopView(this);
        view.setContentBean(mUpgradeBean);
        GrayUtil.INSTANCE.setViewGrayscale(view, SimpleCache.INSTANCE.isGrayEnabled());
        view.setUpdataVersionListener(new UpdataVersionPopView.UpdataVersionListener() {
            @Override
            public void onUpgrade(int isForce) {
                MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow", false);
                if (isForce == 1) {
                    finish();
                } else {
                    // An optional upgrade declined through this button posts event 8 before the
                    // dialog closes.
                    mainMessenger.input(new Messages(8));
                }
                view.dismiss();
            }

            @Override
            public void onDownload(String url, int isForce) {
                MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow", false);
                //下载更新
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    // With no single default app, the link is aimed at the stock browser
                    // component. If that component is absent, startActivity throws and the catch
                    // tells the user.
                    if (!hasNonSystemHandler(MainActivity.this, intent)) {
                        intent.setClassName("com.android.browser",
                                "com.android.browser.BrowserActivity");
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show("无法打开下载链接");
                }
                if (isForce == 0) {
                    view.dismiss();
                }
            }
        });
        new XPopup.Builder(MainActivity.this).hasShadowBg(Boolean.TRUE).isDestroyOnDismiss(true)
                .dismissOnBackPressed(false).dismissOnTouchOutside(mUpgradeBean.isForce == 0)
                .autoOpenSoftInput(Boolean.FALSE).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
                // Posts event 7 when the dialog appears; on dismissal the helper's reference to
                // the support dialog is cleared.
                mainMessenger.input(new Messages(7));
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                mainPopHelper.dismissSupportDialog();
            }
        }).asCustom(view);
        mainPopHelper.showSupportDialog(view);
    }

    /**
     * resolveActivity returns the system resolver, whose package is "android", when no single
     * default handler exists. If nothing resolves it returns null, which counts as no handler.
     */
    public boolean hasNonSystemHandler(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits resolution to activities that accept CATEGORY_DEFAULT, the
        // same set startActivity would pick from.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null && !"android".equals(resolveInfo.activityInfo.packageName);
    }
}
