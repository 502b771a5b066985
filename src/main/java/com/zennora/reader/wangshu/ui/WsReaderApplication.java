package com.zennora.reader.wangshu.ui;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.utils.Consts;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;

import java.util.HashSet;

/**
 * The wangshu app's application: ReaderApplication plus the launch state the shell shares between
 * SplashActivity, MainActivity and ApplicationObserver. At startup it registers the activity stack
 * (ActivityManager) and the process lifecycle observer (ApplicationObserver), and hands ARouter its
 * own route tables.
 */
public class WsReaderApplication extends ReaderApplication {

    /**
     * ARouter's own route tables (its interceptor and autowiring services). ARouter must have them
     * when it starts: it looks its interceptor service up once, in init, and every activity route
     * goes through that service. The program's groups are added by RouterManager after init.
     */
    public static final Class<?>[] ROUTE_TABLES = {
            ARouter$$Root$$arouterapi.class,
            ARouter$$Providers$$arouterapi.class,
    };

    /**
     * Content the server recommends to open on first launch (channel book or device auth open_feed).
     */
    public RecommentContentBean recommendContent;
    public boolean adReady;
    /**
     * True from a cold start until an auto-open consumes it.
     */
    public boolean initDone = true;
    public boolean inForeground;
    public boolean restartFromBackground;

    @Override
    public void onCreate() {
        registerRouteTables();
        super.onCreate();
    }

    /**
     * ARouter finds the route tables by scanning the installed APK's dex files, or, for an app
     * version it has seen, takes the table list it cached for that version. A host without dex files
     * gets the list through that cache: the tables are stored for this version before
     * ReaderApplication initialises the router.
     */
    public final void registerRouteTables() {
        HashSet<String> tables = new HashSet<>();
        for (Class<?> table : ROUTE_TABLES) {
            tables.add(table.getName());
        }
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, packageInfo.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, packageInfo.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    @Override
    public void onStartupHook() {
        super.onStartupHook();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                ActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ActivityManager.getInstance().removeActivity(activity);
            }
        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
    }

    public RecommentContentBean getRecommendContent() {
        return recommendContent;
    }

    public void setRecommendContent(RecommentContentBean recommendContent) {
        this.recommendContent = recommendContent;
    }

    public void setAdReady(boolean adReady) {
        this.adReady = adReady;
    }

    public boolean isInitDone() {
        return initDone;
    }

    public void setInitDone(boolean initDone) {
        this.initDone = initDone;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    public void setRestartFromBackground(boolean restartFromBackground) {
        this.restartFromBackground = restartFromBackground;
    }
}
