package com.zennora.reader.wangshu.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.appTasks.BuglyTask;

/**
 * The wangshu app's application: ReaderApplication plus the launch state the shell shares between
 * SplashActivity, MainActivity and ApplicationObserver. At startup it registers the activity stack
 * (ActivityManager) and the process lifecycle observer (ApplicationObserver). The route tables are
 * registered by ReaderApplication's router setup (RouterManager.init).
 */
public class WsReaderApplication extends ReaderApplication {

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

    /** Crash reporting starts once the user has agreed to the privacy policy. */
    @Override
    public void onPrivacyAgreeHook() {
        super.onPrivacyAgreeHook();
        new BuglyTask().initCrashReport(this);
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
