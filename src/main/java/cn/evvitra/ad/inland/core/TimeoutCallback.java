package cn.evvitra.ad.inland.core;

/**
 * Run when a waterfall source's time is up and the walk moves on to the next source.
 */
public interface TimeoutCallback {
    void onTimeout();
}
