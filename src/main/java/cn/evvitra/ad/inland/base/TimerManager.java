/*
 * Process-wide holder for a single-thread scheduled executor that runs TimerTickTask every 15
 * seconds, with the first run right away. getInstance creates the singleton lazily with
 * double-checked locking, and setTimerEnabled, synchronized on that instance, either starts the
 * executor or shuts it down.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 描述     定时上报
 */
public final class TimerManager {
    public volatile ScheduledThreadPoolExecutor executor;
    public static volatile TimerManager instance;

    public static TimerManager getInstance() {
        // Because the instance is volatile, the unsynchronized first check sees a fully built
        // object.
        if (instance == null) {
            synchronized (TimerManager.class) {
                if (instance == null) {
                    instance = new TimerManager();
                }
            }
        }
        return instance;
    }


    /**
     * 开启和销毁定时器
     *
     * @param isDestroy 是否销毁定时器
     */
    public final synchronized void setTimerEnabled(boolean isDestroy) {
        try {
            // true means stop. shutdown lets a tick already running finish but starts no new ones,
            // and the field is cleared so a later false call builds a new executor.
            if (isDestroy) {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("EvvitraTimerManager destroyTimer");
                }
                if (executor != null && !executor.isShutdown()) {
                    executor.shutdown();
                    executor = null;
                }
            } else {
                // A live executor is kept, so repeated false calls never stack a second schedule.
                if (executor != null && !executor.isShutdown()) {
                    return;
                }
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("EvvitraTimerManager开启定时器");
                }
                executor = new ScheduledThreadPoolExecutor(1);
                executor.scheduleAtFixedRate(new TimerTickTask(), 0, 15, TimeUnit.SECONDS);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

}
