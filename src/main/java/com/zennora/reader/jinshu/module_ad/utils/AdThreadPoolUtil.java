/*
 * Runs ad-module background tasks on one shared pool of two threads.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work of the ad module (image downloads).
 */
public class AdThreadPoolUtil {
    /**
     * Daemon threads named lian-ad do not keep the process alive; tasks beyond two wait in the
     * pool's unbounded queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "lian-ad");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
