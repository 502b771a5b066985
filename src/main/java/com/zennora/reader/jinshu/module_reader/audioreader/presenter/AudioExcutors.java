package com.zennora.reader.jinshu.module_reader.audioreader.presenter;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The audio service's background threads: chapter audio requests one after another, and progress
 * saves one after another on their own thread.
 */
public final class AudioExcutors {
    public static final Executor requestExecutor = Executors.newSingleThreadExecutor();
    public static final Executor progressExecutor = Executors.newSingleThreadExecutor();

    private AudioExcutors() {
    }
}
