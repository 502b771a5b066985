/*
 * Sets up the app process at start. Every process loads a native library, gets its own WebView
 * data suffix where needed, and installs a global RxJava error handler. Only the main process
 * initialises storage, night mode, routing, toasts and sessions. Push, device info and the data
 * SDK start from onPrivacyAgreed, and only once the stored privacy flag is true. A static instance
 * gives other code access to shared flags and timestamps, and getResources pins font scale to 1. A
 * Handler runs two replaceable delayed tasks that clear the stored free-VIP and no-ad states.
 */
package com.zennora.reader.jinshu.lib_common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.zennora.reader.jinshu.lib_common.crypto.JniUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ProcessUtil;
import com.zennora.reader.jinshu.lib_common.utils.SessionPresenter;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.zmdata.MyZMDataSDKManager;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import toast.ToastUtils;

public class ReaderApplication extends MultiDexApplication {

    /**
     * Assigned at the start of onCreate and null before that, so getInstance cannot be relied on
     * earlier.
     */
    public static ReaderApplication instance;
    /**
     * Bound to the Looper of the thread constructing the application. It runs freeVipResetTask and
     * noAdEndTask, and cancelPendingTasks empties its queue.
     */
    public final Handler handler = new Handler();

    //app安装时间
    public long firstInstallTime = -1;
    /**
     * -1 marks "not yet set" for both install timestamps; in this class only the setters change
     * them.
     */
    public long lastUpdateTime = -1;
    //剪切板内容
    public String clipboardString;
    public boolean killAutoOpenBookOrCollection = false;
    //app最后一次进入前台的时间戳
    public long lastActiveTime = -1;
    /** When the reading time was last reported (0: not yet). */
    public long lastStatTime;
    public boolean authAutoRequestComplete = false;

    //活跃开始时间
    public long userStartActiveTime;
    //是否成功加载so
    public boolean soLoaded;
    public boolean jniReady = false; // 校验通过后不再重复校验

    public boolean landFragmentPauseWithNotReLoadFragment = false;
    //隐私弹窗点同意时间
    public long agreePrivacyTime;

    public static ReaderApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // instance is set right after super.onCreate, so the calls below, such as initRouter,
        // which reads instance directly, can reach the application.
        super.onCreate();
        instance = this;
        MultiDex.install(this);
        // The load time in milliseconds is logged. Any Throwable, including UnsatisfiedLinkError,
        // is logged and swallowed, so startup continues without the library.
        try {
            long loadStart = System.currentTimeMillis();
            System.loadLibrary("msaoaidsec");
            long loadEnd = System.currentTimeMillis();
            LogUtils.d("MiitOaidHelper", "system load msaoaidsec : " + (loadEnd - loadStart));
        } catch (Throwable tr) {
            LogUtils.d("MiitOaidHelper", "system load msaoaidsec error : " + tr.getMessage());
        }
        // These two run in every process, before the main-process check, so each process gets its
        // WebView suffix and the Rx error handler.
        initWebViewDataDirectorySuffix();
        initRxErrorHandler();
        if (ProcessUtil.isMainProcess(this)) {
            initBaseSDK();
            // Runs only after initBaseSDK has finished its init calls, including the session
            // refresh.
            SessionPresenter.getInstance().popPage();
            SessionPresenter.getInstance().pushPage();
            onStartupHook();
            // Called on every main-process start, but it returns early until the privacy flag has
            // been stored as true.
            onPrivacyAgreed();
        }
    }

    /**
     * Empty hooks for subclasses to override. onStartupHook, onPrivacyAgreeHook and onPrivacyHook
     * are called from onCreate and onPrivacyAgreed; onBaseHook is not called anywhere in this
     * class.
     */
    public void onBaseHook() {

    }

    public void onStartupHook() {

    }

    public void onPrivacyHook() {

    }

    public void onPrivacyAgreeHook() {

    }

    /**
     * Unwraps one level of UndeliverableException or OnErrorNotImplementedException and returns
     * quietly if that cause is null. Otherwise it only logs: the listed network, argument and
     * linkage errors go under one message, everything else under another, and nothing is rethrown.
     */
    public static void handleRxError(Throwable maybeUndeliverableException) throws Exception {
        if (null != maybeUndeliverableException) {
            // 取出被包装的原始异常
            if (maybeUndeliverableException instanceof UndeliverableException) {
                maybeUndeliverableException = maybeUndeliverableException.getCause();
            } else if (maybeUndeliverableException instanceof OnErrorNotImplementedException) {
                maybeUndeliverableException = maybeUndeliverableException.getCause();
            }
            if (maybeUndeliverableException == null) {
                return;
            }
            if (maybeUndeliverableException instanceof NoClassDefFoundError
                    || maybeUndeliverableException instanceof HttpException
                    || maybeUndeliverableException instanceof ConnectException
                    || maybeUndeliverableException instanceof IllegalArgumentException
                    || maybeUndeliverableException instanceof UnsatisfiedLinkError
                    || maybeUndeliverableException instanceof UnknownHostException) {
                LogUtils.d("RxJavaPlugins", "ErrorHandler: " + maybeUndeliverableException.getMessage());
                return;
            }
            LogUtils.d("RxJavaPlugins", "ErrorHandler ---: " + maybeUndeliverableException.getMessage());
        }
    }

    /**
     * Whenever the system font scale is not 1, a context with fontScale reset to 1 is created and
     * its Resources returned, with scaledDensity set equal to density so sp sizes match dp.
     * Example: at fontScale 1.3 and density 3.0, scaledDensity becomes 3.0 instead of 3.9. If
     * anything throws, the res held at that point is returned.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        try {
            if (null != res) {
                Configuration configuration = res.getConfiguration();
                // 系统字体大小缓解方案
                DisplayMetrics metrics = res.getDisplayMetrics();
                boolean anyUpdated = false;
                if (configuration.fontScale != 1.0f) {
                    configuration.fontScale = 1.0f;
                    Context updatedContext = createConfigurationContext(configuration);
                    res = updatedContext.getResources();
                    metrics.scaledDensity = metrics.density * configuration.fontScale;
                    anyUpdated = true;
                }
                if (anyUpdated) {
                    res.updateConfiguration(configuration, metrics);
                }
            }
        } catch (Throwable ignore) {

        }
        return res;
    }


    /**
     * Calling getResources applies the fixed scale of 1 again before super passes the new
     * configuration on.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        //还原为非缩放配置
        float fontScale = configuration.fontScale;
        if (fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }


    /**
     * Sends every error RxJava cannot deliver to handleRxError instead of the default handler,
     * which rethrows it. setErrorHandler throws if the plugins have been locked down, and that
     * failure is swallowed here.
     */
    public final void initRxErrorHandler() {
        try {
            RxJavaPlugins.setErrorHandler(e -> {
                handleRxError(e);
            });
        } catch (Throwable tr) {

        }
    }

    /**
     * 针对28以上进行兼容
     */
    public final void initWebViewDataDirectorySuffix() {
        // Application.getProcessName exists only from Android P, which is also the level that
        // forbids processes from sharing one WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // 通过 processName 进行判断，如果当前进程不是主进程，则给定另外一个 WebView 数据
            if (!TextUtils.isEmpty(processName) && !processName.equals(getPackageName())) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * MMKVUtils.init runs first; onPrivacyAgreed, called after this method in onCreate, reads and
     * writes through MMKVUtils.
     */
    public final void initBaseSDK() {
        LogUtils.info("初始化", "initBaseSDK");
        MMKVUtils.getInstance().init(this);
        NightModelManager.getInstance().init();

        //注册路由
        initRouter();
        //初始化 ToastUtil
        ToastUtils.init(this);

        Utils.init(this);
        //刷新所有的sessionId
        SessionPresenter.getInstance().refreshAllSessions();
    }


    /** Whether the user has agreed to the privacy policy (the flag the splash stores). */
    public boolean isPrivacyAgreed() {
        return MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false);
    }

    /**
     * Returns at once unless the privacy flag is true. Otherwise it updates a capped call counter,
     * runs onPrivacyAgreeHook, collects device info, starts push and the data SDK, and finally
     * runs onPrivacyHook.
     */
    public void onPrivacyAgreed() {
        LogUtils.info("初始化", "onPrivacyAgree调用");
        if (!MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false)) {
            return;
        }
        //记录调用了几回该方法
        int getSetUpAppNum = MMKVUtils.getInstance().getInt("mmkv_key_get_startup_app");
        // A stored value below 0 resets to 0; any other value goes up by one. Values are written
        // only while the count stays at 10 or below. Example: a stored 10 becomes 11, which is not
        // written, so every later call reads 10 again and the count stops there.
        if (getSetUpAppNum < 0) {
            getSetUpAppNum = 0;
        } else {
            getSetUpAppNum++;
        }
        if (getSetUpAppNum <= 10) {
            MMKVUtils.getInstance().putInt("mmkv_key_get_startup_app", getSetUpAppNum);
        }
        //初始化SDK
        LogUtils.info("初始化", "onPrivacyAgree执行");
        onPrivacyAgreeHook();

        DeviceUtils.initDeviceInfo();
        initOtherFunctionSDK();
        onPrivacyHook();
    }

    public final void initOtherFunctionSDK() {
        LogUtils.info("初始化", "initOtherFunctionSDK");
        LogUtils.log("isCloseForAllStatus: " + UserAccountUtils.isCloseForAll() + " - " + UserAccountUtils.getCloseForAllStatus());
        // Push is set up only when UserAccountUtils.isCloseForAll returns false; the data SDK is
        // initialised either way.
        if (!UserAccountUtils.isCloseForAll()) {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
        }
        MyZMDataSDKManager.init(this);
    }


    /**
     * Reads instance, so it works only once onCreate has assigned it. The scheme is fixed to
     * "jinshu", and the host comes from R.string.host.
     */
    public final void initRouter() {
        RouterManager.getInstance()
                .setDebug(false)
                .setSchemeAndHost("jinshu", instance.getString(R.string.host))
                .build()
                .init(instance);
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setAgreePrivacyTime(long agreePrivacyTime) {
        this.agreePrivacyTime = agreePrivacyTime;
    }

    public String getClipboardString() {
        return clipboardString;
    }

    public void setClipboardString(String clipboardString) {
        this.clipboardString = clipboardString;
    }

    public boolean isKillAutoOpenBookOrCollection() {
        return killAutoOpenBookOrCollection;
    }

    public void setKillAutoOpenBookOrCollection(boolean killAutoOpenBookOrCollection) {
        this.killAutoOpenBookOrCollection = killAutoOpenBookOrCollection;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public boolean isAuthAutoRequestComplete() {
        return authAutoRequestComplete;
    }

    public void setAuthAutoRequestComplete(boolean authAutoRequestComplete) {
        this.authAutoRequestComplete = authAutoRequestComplete;
    }

    public void setSoLoaded(boolean soLoaded) {
        this.soLoaded = soLoaded;
    }

    public boolean isSoLoaded() {
        return soLoaded;
    }

    public boolean isLandFragmentPauseWithNotReLoadFragment() {
        return landFragmentPauseWithNotReLoadFragment;
    }

    public void setLandFragmentPauseWithNotReLoadFragment(boolean landFragmentPauseWithNotReLoadFragment) {
        this.landFragmentPauseWithNotReLoadFragment = landFragmentPauseWithNotReLoadFragment;
    }

    /**
     * removeCallbacksAndMessages(null) drops every callback and message queued on handler, which
     * already covers the two tasks named after it.
     */
    public void cancelPendingTasks() {
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(freeVipResetTask);
        handler.removeCallbacks(noAdEndTask);
    }


    /**
     * Kept as one final instance so that scheduleFreeVipReset can remove an earlier post of the
     * same Runnable before posting it again.
     */
    public final Runnable freeVipResetTask = () -> {
        resetFreeVip();
    };

    /**
     * Replaces any pending reset, so only the latest delay counts. Example: scheduling 60000 ms
     * and then 30000 ms leaves a single reset, 30000 ms after the second call.
     */
    public void scheduleFreeVipReset(long delayMillis) {
        handler.removeCallbacks(freeVipResetTask);
        handler.postDelayed(freeVipResetTask, delayMillis);
    }

    public final Runnable noAdEndTask = () -> {
        sendNoAdEndBroadcast();
    };

    /**
     * Works the same way as scheduleFreeVipReset, with noAdEndTask.
     */
    public void scheduleNoAdEndReset(long delayMillis) {
        handler.removeCallbacks(noAdEndTask);
        handler.postDelayed(noAdEndTask, delayMillis);
    }

    public static void resetFreeVip() {
        // 仅重置状态
        MMKVUtils.getInstance().putBoolean("mmkv_key_is_free_vip", false);
    }

    // 免广告时间结束，通知阅读器重新加载
    public static void sendNoAdEndBroadcast() {
        // The stored no-ad time is cleared before the broadcast, so any receiver of the reload
        // action that reads this key finds 0. LocalBroadcastManager delivers the intent only
        // within this process.
        MMKVUtils.getInstance().putLong("mmkv_reader_no_ad_time", 0L);
        Intent intent = new Intent("com.action.reload_book_reader");
        intent.putExtra("no_ad_end_time", true);
        LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
    }

    /**
     * Caches only success. Once JniUtils.verify returns true, it is never called again, while a
     * false result leaves jniReady false so the next call verifies again.
     */
    public boolean isJniReady() {
        if (jniReady) {
            return true;
        }

        jniReady = JniUtils.verify();

        return jniReady;
    }

}
