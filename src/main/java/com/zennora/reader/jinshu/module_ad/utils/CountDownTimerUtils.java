/*
 * Fires a one-shot timeout on the main thread. start() records a stop time on the elapsedRealtime
 * clock and posts the tick runnable. The runnable re-posts itself until that time passes, then
 * clears running and calls the listener with the tag. The setters are chained before start(), and
 * cancel() stops the timer.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A timer of the ad requests: counts down on the main thread and calls its finish listener with
 * its tag once the time is up, unless cancelled first.
 */
public class CountDownTimerUtils {

    public interface OnFinishListener {
        void onFinish(String tag);
    }

    /**
     * Shared by every timer, so listeners always run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private long millisInFuture;
    private long countDownInterval = 1000L;
    private String tag;
    private OnFinishListener onFinishListener;
    private long stopAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // The time left is measured against the clock rather than by counting ticks, so late
            // ticks add no drift.
            long left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                if (onFinishListener != null) {
                    onFinishListener.onFinish(tag);
                }
            } else {
                // E.g. 2500 ms with a 1000 ms interval ticks at 1000 and 2000, then waits 500 and
                // finishes at 2500.
                MAIN.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public static CountDownTimerUtils create() {
        return new CountDownTimerUtils();
    }

    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        // A zero or negative interval falls back to 1000 ms.
        this.countDownInterval = countDownInterval > 0 ? countDownInterval : 1000L;
        return this;
    }

    public CountDownTimerUtils setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public CountDownTimerUtils setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        return this;
    }

    public synchronized void start() {
        // Removing a pending tick keeps a restart from running two chains; a negative time counts
        // as 0, so the tick is posted at once.
        MAIN.removeCallbacks(tick);
        running = true;
        stopAt = SystemClock.elapsedRealtime() + Math.max(millisInFuture, 0);
        MAIN.postDelayed(tick, Math.min(Math.max(millisInFuture, 0), countDownInterval));
    }

    public synchronized void cancel() {
        running = false;
        MAIN.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }
}
