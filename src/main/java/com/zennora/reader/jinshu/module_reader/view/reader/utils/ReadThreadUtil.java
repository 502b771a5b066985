package com.zennora.reader.jinshu.module_reader.view.reader.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The reader's one worker thread: chapter builds and page swaps run on it in the order they are
 * posted.
 */
public class ReadThreadUtil {
    private static final ReadThreadUtil INSTANCE = new ReadThreadUtil();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "reader_read_thread");
        thread.setDaemon(true);
        return thread;
    });

    public static ReadThreadUtil getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
