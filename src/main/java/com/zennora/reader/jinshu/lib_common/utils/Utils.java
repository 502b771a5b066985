package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Holds the Application and follows the activities as they start and end: the live activities in
 * creation order (the top one last), and whether the app is in the foreground, told to the
 * listeners registered under a key.
 */
public class Utils {

    private static Application app;
    private static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();
    private static final Map<String, OnAppStatusChangedListener> STATUS_LISTENERS = new LinkedHashMap<>();
    private static int startedCount = 0;
    private static int configCount = 0;

    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    public static void init(Application application) {
        if (application == null || app == application) {
            return;
        }
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                setTop(activity);
                if (configCount < 0) {
                    configCount++;
                    return;
                }
                startedCount++;
                if (startedCount == 1) {
                    notifyStatus(true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity.isChangingConfigurations()) {
                    configCount--;
                    return;
                }
                startedCount--;
                if (startedCount <= 0) {
                    startedCount = 0;
                    notifyStatus(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITY_LIST.remove(activity);
            }
        });
    }

    private static void setTop(Activity activity) {
        if (ACTIVITY_LIST.isEmpty() || ACTIVITY_LIST.getLast() != activity) {
            ACTIVITY_LIST.remove(activity);
            ACTIVITY_LIST.addLast(activity);
        }
    }

    private static void notifyStatus(boolean foreground) {
        for (OnAppStatusChangedListener listener : new LinkedList<>(STATUS_LISTENERS.values())) {
            if (foreground) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }

    public static Application getApp() {
        if (app == null) {
            throw new NullPointerException("Utils.init has not been called");
        }
        return app;
    }

    public static Context getContext() {
        return getApp();
    }

    public static Context getAppContext() {
        return getApp();
    }

    /**
     * The top activity, or the Application when none is alive.
     */
    public static Context getCurrentContext() {
        Activity activity = getTopActivity();
        return activity != null ? activity : getApp();
    }

    /**
     * The most recently shown activity still alive (not finishing), or null.
     */
    public static Activity getTopActivity() {
        for (int i = ACTIVITY_LIST.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITY_LIST.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static LinkedList<Activity> getActivityList() {
        return ACTIVITY_LIST;
    }

    public static LinkedList<Activity> getActivities() {
        return ACTIVITY_LIST;
    }

    public static LinkedList<Activity> getActivityStack() {
        return ACTIVITY_LIST;
    }

    public static boolean isAppForeground() {
        return startedCount > 0;
    }

    public static void addOnAppStatusChangedListener(String key, OnAppStatusChangedListener listener) {
        if (key != null && listener != null) {
            STATUS_LISTENERS.put(key, listener);
        }
    }

    public static void removeOnAppStatusChangedListener(String key) {
        STATUS_LISTENERS.remove(key);
    }
}
