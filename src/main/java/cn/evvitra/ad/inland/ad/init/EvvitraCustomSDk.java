/*
 * A process-wide singleton that sets up the ad SDK once. init checks its inputs, registers
 * receivers for package installs and download completion on the Application, marks itself
 * initialized, runs the core, network, log and config initializers in that order, and then reports
 * to the callback. init is synchronized and the flag is volatile, so concurrent callers cannot run
 * setup twice. getContext exposes the stored Application to other code.
 */
package cn.evvitra.ad.inland.ad.init;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import cn.evvitra.ad.inland.ad.DownloadCompleteReceiver;
import cn.evvitra.ad.inland.ad.PackageAddedReceiver;
import cn.evvitra.ad.inland.ad.EvvitraSdkInitializer;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class EvvitraCustomSDk {
    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * half-built instance.
     */
    private volatile static EvvitraCustomSDk sInstance;
    /**
     * Becomes true only after both receivers are registered. It stays false on null input or if
     * registration throws, so init can be retried in those cases.
     */
    private volatile boolean mIsInit;
    private Context mApplication;

    private EvvitraCustomSDk() {

    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static EvvitraCustomSDk getInstance() {
        if (sInstance == null) {
            synchronized (EvvitraCustomSDk.class) {
                if (sInstance == null) {
                    sInstance = new EvvitraCustomSDk();
                }
            }
        }
        return sInstance;
    }


    /**
     * 初始化
     *
     * @param application             Application 实例
     * @param evvitraAdapterInitConfig  初始化配置
     * @param evvitraMediaInitCallback  初始化回调
     */
    public synchronized void init(Application application, EvvitraAdapterInitConfig evvitraAdapterInitConfig,
                                   EvvitraMediaInitCallback evvitraMediaInitCallback) {
        // Repeat calls after success return at once and invoke neither onSuccess nor onFail on the
        // new callback.
        if (this.mIsInit) {
            return;
        }

        try {
            // 保存上下文
            if (application != null) {
                // Stored before validation, so getContext can return the Application even when
                // init fails because the config is null.
                this.mApplication = application;
            }

            // 验证输入参数
            if (application == null || evvitraAdapterInitConfig == null) {
                // Reports failure through the callback. Because mIsInit stays false, a later call
                // can try again.
                this.mIsInit = false;
                LogEvvitra.e("EvvitraJdSdk onInitFailure application=" + application + " evvitraAdapterInitConfig=" + evvitraAdapterInitConfig);
                if (evvitraMediaInitCallback != null) {
                    evvitraMediaInitCallback.onFail("application or evvitraAdapterInitConfig is null");
                }
                return;
            }


            LogEvvitra.e("EvvitraJdSdk getAppId() =" + evvitraAdapterInitConfig.getAppId() + " isEnableLog=" + EvvitraSDkManager.getInstance().isEnableLog());

            // 注册应用安装广播接收器
            PackageAddedReceiver packageAddedReceiver = new PackageAddedReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            // Package-added broadcasts carry a package: data URI, so the filter needs this scheme
            // to match them.
            filter.addDataScheme("package");
            application.registerReceiver(packageAddedReceiver, filter);

            // 注册下载完成广播接收器
            DownloadCompleteReceiver downloadCompleteReceiver = new DownloadCompleteReceiver();
            IntentFilter filterComplete = new IntentFilter();
            filterComplete.addAction(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            
            // 根据 Android 版本使用不同的注册方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                application.registerReceiver(downloadCompleteReceiver, filterComplete, Context.RECEIVER_EXPORTED);
            } else {
                application.registerReceiver(downloadCompleteReceiver, filterComplete);
            }

            LogEvvitra.e("EvvitraJdSdk onInitSuccess " + Build.VERSION.SDK_INT);
            // Set before the module initializers run. If one of them throws, the catch reports
            // onFail, but the flag stays true, so later init calls return without retrying.
            this.mIsInit = true;

            // 初始化各个模块
            EvvitraSdkInitializer.initCore(application);
            EvvitraSdkInitializer.initNetwork(application);
            EvvitraSdkInitializer.initLog(application);
            EvvitraSdkInitializer.initConfig(application);

            // 初始化成功
            if (evvitraMediaInitCallback != null) {
                evvitraMediaInitCallback.onSuccess();
            }
        } catch (Throwable throwable) {
            // Catching Throwable also covers Errors. getMessage may be null, and it is passed to
            // onFail unchanged.
            LogEvvitra.e("EvvitraJdSdk initSDK Throwable=" + throwable.getMessage());
            if (evvitraMediaInitCallback != null) {
                evvitraMediaInitCallback.onFail(throwable.getMessage());
            }
        }
    }

    /**
     * 获取应用上下文
     */
    public Context getContext() {
        // Null until an init call receives a non-null Application.
        return mApplication;
    }

}
