/*
 * Watches the process lifecycle to drive hot-start splash ads, a sticky reading notification,
 * foreground timing and a restart after long background stays. onPause records when the app left
 * the foreground, may post preloadTask after the configured interval and may show the reading
 * notification. onResume uses that record to restart through SplashActivity, report foreground
 * events, and open HotSplashAdActivity when a cached ad exists or preloadTask has run. The shared
 * hotSplashPending flag and handler link the two callbacks, and a resume that reaches its end
 * clears both. Almost all work waits until the privacy-agreement flag is stored.
 */
package com.zennora.reader.wangshu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.WorkManager;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApi;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.jinshu.module_reader.notification.ReadNotificationManager;
import com.zennora.reader.wangshu.utils.InvestTimerReportHelper;

import java.util.AbstractCollection;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplicationObserver implements DefaultLifecycleObserver {
    public final String tag = "SplashAD_ApplicationObserver";

    /**
     * Set by preloadTask once a preload has been requested, and cleared on resume and destroy;
     * onResume reads it to treat a configured slot as ready.
     */
    public final AtomicBoolean hotSplashPending = new AtomicBoolean(false);

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * this observer; onDestroy sets it to null.
     */
    public Handler handler = new Handler();



    /**
     * Decides whether the reading notification may appear now: teen mode, a daily limit of zero or
     * less, a count past the limit, or too short a gap since the last push each return false.
     */
    public boolean canShowPushNotification() {
        if(MMKVUtils.getInstance().decodeBool("mmkv_common_key_young_type", false)){
            //当前青少年模式开启状态，不允许弹出
            return false;
        }
        //获取上次推送时间，判断有没有过期，已过期重置计数
        int maxTimes = MMKVUtils.getInstance().decodeInt("mmkv_key_push_day_times");
        if (maxTimes <= 0) {
            return false;
        }
        int times = MMKVUtils.getInstance().decodeInt("mmkv_key_push_day_total_times");
        long lastTimestamp = MMKVUtils.getInstance().decodeLong("mmkv_key_push_last_timestamp");
        long currentTime = System.currentTimeMillis();
        String currentDay = "";
        if (currentTime > 0) {
            currentDay = TimeUtils.formatTime(currentTime, null);
        }
        String lastTimeDay = "";
        if (lastTimestamp > 0) {
            lastTimeDay = TimeUtils.formatTime(lastTimestamp,null);
        }
        // The stored count is dropped when there was no earlier push or the last push's day string
        // differs from today's.
        if (TextUtils.isEmpty(lastTimeDay) || !lastTimeDay.equals(currentDay)) {
            //跨天了
            MMKVUtils.getInstance().removeValueForKey("mmkv_key_push_day_total_times");
            times = 0;
        }
        //校验今日总推送数是否越界，
        if (times > maxTimes) {
            return false;
        }
        //校验与上次推送时间间隔
        int minuteInterval = MMKVUtils.getInstance().decodeInt("mmkv_key_push_day_interval");
        long millInterval = 0;
        if (minuteInterval > 0) {
            // The setting is in minutes; 30 becomes 30 * 60 * 1000 = 1,800,000 ms, and the 1000L
            // makes the last multiplication long.
            millInterval = minuteInterval * 60 * 1000L;
        }
        // Example: with a 30-minute interval and a last push 10 minutes ago, 600,000 < 1,800,000,
        // so the push is refused.
        if (minuteInterval > 0 && lastTimestamp > 0 && (System.currentTimeMillis() - lastTimestamp < millInterval)) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        LogUtils.info(tag,"===== 应用程序onCreate =====");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Teardown cancels pending tasks, drops the preload flag, clears every queued handler
        // message, releases the report timer and cancels the unique preload work.
        ReaderApplication.getInstance().cancelPendingTasks();
        hotSplashPending.set(false);
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(preloadTask);
            handler = null;
        }
        InvestTimerReportHelper.getInstance().releaseTimer();
        WorkManager.getInstance(ReaderApplication.getInstance())
                .cancelUniqueWork("SplashPreLoadWorker");
        LogUtils.info(tag,"===== 应用程序onDestroy =====");
    }

    /**
     * Posted from onPause after the hot-splash interval; running it starts the ad preload and
     * marks a hot splash as pending for the next resume.
     */
    public final Runnable preloadTask = new Runnable() {
        @Override
        public void run() {
            SplashCacheManager.getInstance().preloadSplashAd();
            hotSplashPending.set(true);
        }
    };



    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (MMKVUtils.getInstance().decodeBool("mmkv_common_key_agree_privacy", false)) {//同意了隐私政策才执行
            // Only the first pause after a foreground entry records times and schedules the
            // preload, because the flag is cleared here and is set again only when onResume sees a
            // non-splash top activity.
            if (((WsReaderApplication) ReaderApplication.getInstance()).isInForeground()) {
                ((WsReaderApplication) ReaderApplication.getInstance()).setInForeground(false);
                // 记录应用程序退出到后台的时间
                {
                    MMKVUtils.getInstance().encode("mmkv_ws_in_backround_time", System.currentTimeMillis());
                    ReaderApplication.getInstance().lastActiveTime = System.currentTimeMillis();
                }
                boolean exitFromSplashAD = MMKVUtils.getInstance().decodeBool("mmkv_key_ws_appexit_with_splash", false);
                LogUtils.info(tag,"===== 应用程序退出到后台 =====exitWithSplash="+exitFromSplashAD);
                if(exitFromSplashAD){//开屏广告页回退到后台不重新缓存开屏广告
                    // Clearing the flag makes it apply to one exit only.
                    MMKVUtils.getInstance().encode("mmkv_key_ws_appexit_with_splash", false);
                }else{
                    LogUtils.info(tag,"===== 应用程序退出到后台 =====adSplashStatus="+AdConfigHelper.getInstance().isSplashAdOpen()
                            +"-->isMember="+UserAccountUtils.isMember());
                    boolean isTeen = MMKVUtils.getInstance().decodeBool("mmkv_common_key_young_type", false);
                    // The preload is scheduled only for ad-enabled channels with splash ads on,
                    // for non-members outside teen mode; onResume checks the same gate.
                    if (!ChannelUtils.isNoAdChannel() && AdConfigHelper.getInstance().isSplashAdOpen()  && !UserAccountUtils.isMember() && !isTeen) {
                        long intervalTime = AdConfigHelper.getInstance().getHotSplashIntervalTime();
                        LogUtils.info(tag,"===== 应用程序退出到后台 =====intervalTime="+intervalTime);
                        // 延迟配置的间隔时间后再执行预加载任务
                        handler.postDelayed(preloadTask, intervalTime);
                    }
                }
            }
            //弹出阅读中书籍sticky推送
            ReaderReadingBook book = MMKVUtils.getInstance().decodeParcelable("mmkv_key_reading_book", ReaderReadingBook.class);
            // Needs both canShowPushNotification and a stored book with a positive id; a
            // notification already on screen is updated rather than shown again.
            if (canShowPushNotification() && book != null && book.getBookId() > 0) {
                if(ReadNotificationManager.getInstance().isNotificationShowing()){
                    ReadNotificationManager.getInstance().updateNotification(book.getBookId());
                }else{
                    ReadNotificationManager.getInstance().showNotification(book.getBookId());
                }
            }
            // These run on every pause once privacy is agreed, even when the foreground flag was
            // already false.
            InvestTimerReportHelper.getInstance().endTimer();
            NewStat.getInstance().reportLiveStatsIfReady();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (MMKVUtils.getInstance().decodeBool("mmkv_common_key_agree_privacy", false)) {
            ReadNotificationManager.getInstance().cancelNotification();
            Activity activity = ActivityManager.getInstance().getTopActivity();
            boolean isSplashActivity = false;
            if (activity instanceof SplashActivity) {
                isSplashActivity = true;
            }
            if (!isSplashActivity) {
                ((WsReaderApplication) ReaderApplication.getInstance()).setInForeground(true);
            }
            int schemeBackgroundRefreshTime = MMKVUtils.getInstance().decodeInt("mmkv_key_restart_app_interval");
            // Any positive interval under one hour is raised to 3,600,000 ms; a stored 600,000
            // (ten minutes) becomes one hour, while 0 or less disables the restart.
            if (schemeBackgroundRefreshTime > 0 && schemeBackgroundRefreshTime < 1000 * 60 * 60) {
                final int time = 1000 * 60 * 60;
                LogUtils.debug(" 压后台重启","重新赋值的时间："+time);
                schemeBackgroundRefreshTime = time;
            }
            // lastActiveTime is updated first so the next resume does not trigger another
            // restart. A stored time of 0 never triggers one.
            if (schemeBackgroundRefreshTime > 0 && ReaderApplication.getInstance().lastActiveTime > 0 && System.currentTimeMillis() - ReaderApplication.getInstance().lastActiveTime >= schemeBackgroundRefreshTime) {
                //当前时间大于间隔时间，杀死启动
                ReaderApplication.getInstance().lastActiveTime = System.currentTimeMillis();
                // The reader module is looked up by route and reset when found; a null result
                // skips only that step.
                ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
                if (readerApi != null) {
                    readerApi.resetReader();
                }
                // The activity list is taken before SplashActivity is started, each listed
                // activity is then finished, the restart flag is set, and the rest of resume
                // handling is skipped.
                AbstractCollection<Activity> activityCollection = Utils.getActivityList();
                Intent launchIntent = new Intent(Utils.getApp(), SplashActivity.class);
                Utils.getApp().startActivity(launchIntent);

                for (Activity a : activityCollection) {
                    a.finish();
                }
                ((WsReaderApplication) ReaderApplication.getInstance()).setRestartFromBackground(true);
                return;
            }
            //开启计时器
            InvestTimerReportHelper.getInstance().startTimer();
            // Defaults to true, so a missing key is treated as a cold start.
            boolean hasCrete = MMKVUtils.getInstance().decodeBool("mmkv_key_ws_splash_create", true);
            if (hasCrete) {//冷启动到前台
                //线上进入到app前台
                MMKVUtils.getInstance().encode("mmkv_ws_in_backround_time", 0L);
                NewStat.getInstance().reportEvent(null, null, null, "wkr27010624", System.currentTimeMillis(), null);
            } else {//后台回到前台
                //线上热启动到前台 进入到app前台 后台时长-埋点
                long startTime = MMKVUtils.getInstance().decodeLong("mmkv_ws_in_backround_time");
                if (startTime > 0) {
                    JSONObject jsonArgs = new JSONObject();
                    try {
                        // The duration is sent as a string of milliseconds; returning 300,000 ms
                        // after the pause gives "300000". A stored 0 skips this report.
                        jsonArgs.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().reportEvent(null, null, null, "wkr27010623", System.currentTimeMillis(), jsonArgs);
                }
            }
            LogUtils.info(tag,"===== 应用程序出现到前台 =====splashIsShow="+hasCrete);
            boolean isTeen = MMKVUtils.getInstance().decodeBool("mmkv_common_key_young_type", false);
            // Same gate as onPause; when it fails, only lastActiveTime is refreshed before
            // returning.
            if (ChannelUtils.isNoAdChannel() || !AdConfigHelper.getInstance().isSplashAdOpen() || UserAccountUtils.isMember() || isTeen) {
                ReaderApplication.getInstance().lastActiveTime = System.currentTimeMillis();
                return;
            }
            if (!hasCrete) {
                WorkManager.getInstance(ReaderApplication.getInstance())
                        .cancelUniqueWork("SplashPreLoadWorker");
                //回到前台热启动广告展示
                boolean isReady = SplashCacheManager.getInstance().hasCachedAd();
                String pending = AdConfigHelper.getInstance().getHotSplashSlotId("1");
                // A configured slot id together with a requested preload counts as ready even
                // without a cached ad.
                if(!TextUtils.isEmpty(pending) && hotSplashPending.get()) {
                    //要展示gro more热启动广告，直接跳转手动加载
                    isReady = true;
                    LogUtils.verbose(tag,"开始展示GroMore热启动广告："+pending);
                }
                if(isReady){
                    LogUtils.info(tag,"===== 应用程序出现到前台 =====HotSplashAdActivity Start");
                    // The ad page is started from the current top activity with both transitions
                    // set to 0, so it appears without animation.
                    Activity currentActivity = ActivityManager.getInstance().getTopActivity();
                    Intent intent = new Intent(currentActivity, HotSplashAdActivity.class);
                    currentActivity.startActivity(intent);
                    currentActivity.overridePendingTransition(0, 0);
                }
            }
            // Clearing the flag and queued callbacks stops a preload posted in onPause from firing
            // while the app is in front; the null check covers a handler released by onDestroy.
            hotSplashPending.set(false);
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
                handler.removeCallbacks(preloadTask);
            }
        }
        // Every path through resume leaves lastActiveTime at the current time, so the restart
        // check measures from the latest resume.
        ReaderApplication.getInstance().lastActiveTime = System.currentTimeMillis();
    }
}
