package com.zennora.reader.jinshu.module_login.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SMS resend countdown, one for the app so every login page shows the same time: start() runs
 * it for 60 seconds on the main thread; listeners hear each second and the end.
 */
public class CountdownHelper {

    public interface Listener {
        void onCountdownTick(int remaining);

        void onFinish();
    }

    public static final int COUNTDOWN_SECONDS = 60;
    private static final CountdownHelper INSTANCE = new CountdownHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private int remainSeconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainSeconds--;
            for (Listener listener : new ArrayList<>(listeners)) {
                if (remainSeconds > 0) {
                    listener.onCountdownTick(remainSeconds);
                } else {
                    listener.onFinish();
                }
            }
            if (remainSeconds > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private CountdownHelper() {
    }

    public static CountdownHelper getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Starts again from 60 seconds. */
    public void start() {
        handler.removeCallbacks(tick);
        remainSeconds = COUNTDOWN_SECONDS;
        handler.postDelayed(tick, 1000);
    }

    public int getRemainSeconds() {
        return remainSeconds;
    }
}
