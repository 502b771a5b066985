/*
 * Counts time in one-second ticks and reports it as "stay" time to InvestCallBackRepository,
 * firing a NewStat event with each report. A report of 60 goes out at every full minute, and the
 * leftover is sent later. startTimer restarts the ticker unless the stop flag saved in MMKV is
 * set. endTimer stops the ticker and sends the leftover seconds. releaseTimer stops everything and
 * clears the counter. All calls act on the one shared INSTANCE, so unsent seconds carry over from
 * one start/end cycle to the next until they are sent or released.
 */
package com.zennora.reader.wangshu.utils;

import com.zennora.reader.jinshu.lib_common.data.repository.InvestCallBackRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class InvestTimerReportHelper {

    /**
     * Shared instance; the counter and subscriptions on it outlive each start/end cycle.
     */
    public static final InvestTimerReportHelper INSTANCE = new InvestTimerReportHelper();
    /**
     * Live ticker subscription, or null when stopped; it is disposed before every restart so only
     * one interval feeds the counter.
     */
    public Disposable tickDisposable;
    /**
     * Holds only the latest report subscription; each new report overwrites it.
     */
    public Disposable reportDisposable;

    /**
     * Seconds counted since the last report; ticks raise it on the main thread through observeOn.
     */
    public int seconds;

    public static InvestTimerReportHelper getInstance() {
        return INSTANCE;
    }

    public void startTimer() {
        LogUtils.d("激活时长上报", "startTimer");
        // Disposing first keeps a second startTimer call from running two intervals that would
        // each add a second per tick.
        if (tickDisposable != null) {
            tickDisposable.dispose();
            tickDisposable = null;
        }

        // When the flag is set the ticker stays stopped, but any seconds already counted are left
        // untouched.
        boolean isStop = MMKVUtils.getInstance().getBoolean("mmkv_common_key_stop_invest_callback", false);

        if(isStop) {
            LogUtils.d("激活时长上报", "接受不了到停止上报，上报结束");
            return;
        }

        // The first tick comes after one second. For a 125-second session, ticks 60 and 120 each
        // report 60 and leave 0, and the counter ends at 5 for endTimer to send.
        tickDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        seconds += 1;

                        // report every full minute and keep the remainder
                        if (seconds >= 60) {
                            seconds -= 60;
                            long time = 60;
                            LogUtils.d("激活时长上报", "上报时间" + time);
                            sendStayEvent();

                            // Reports the fixed 60, matching the 60 subtracted above, not the
                            // local time variable.
                            reportDisposable = InvestCallBackRepository.getInstance().report("stay", 60);
                        }
                    }
                });
    }

    /**
     * Fires the same NewStat event id with the current wall-clock time in milliseconds before
     * every repository report.
     */
    public final void sendStayEvent() {
        NewStat.getInstance().reportEvent(null, null, null, "wkr27010862", System.currentTimeMillis(), null);
    }

    public void endTimer() {
        LogUtils.d("激活时长上报", "endTimer");
        // Stopping the ticker first keeps a late tick from changing the counter while the
        // remainder is sent.
        if (tickDisposable != null) {
            tickDisposable.dispose();
            tickDisposable = null;
        }

        boolean isStop = MMKVUtils.getInstance().getBoolean("mmkv_common_key_stop_invest_callback", false);

        if(isStop) {
            LogUtils.d("激活时长上报", "接受不了到停止上报，上报结束");
            return;
        }

        // Sends the 1–59 seconds left since the last full minute and clears the counter once they
        // are sent.
        if(seconds > 0) {
            LogUtils.d("激活时长上报", "上报时间" + seconds);
            sendStayEvent();

            // In the 125-second example this sends 5.
            reportDisposable = InvestCallBackRepository.getInstance().report("stay", seconds);
            seconds = 0;
        }
    }

    public void releaseTimer() {
        LogUtils.d("激活时长上报", "releaseTimer");
        if (tickDisposable != null) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
        // Disposes only the latest report; earlier ones were already overwritten in the field.
        if (reportDisposable != null) {
            reportDisposable.dispose();
            reportDisposable = null;
        }
        // Drops any unsent seconds without reporting them.
        seconds = 0;
    }

}
