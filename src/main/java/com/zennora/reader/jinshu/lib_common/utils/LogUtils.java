/*
 * Thin wrappers over android.util.Log, gated by one static switch. The level methods d, i, v, w
 * and e check the switch and forward to Log. Every other method is an alias that forwards to one
 * of them, using the default tag when none is given. Turning logging off therefore silences all
 * forms at once.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.util.Log;

/**
 * The app's log: every form writes to logcat under the given tag (or "LogUtils"), while logging
 * is enabled.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";
    /**
     * Shared by all callers in the process; setEnabled(false) mutes every form below until it is
     * set back to true.
     */
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of passing null to Log.
     */
    private static String text(Object message) {
        return String.valueOf(message);
    }

    public static void d(String tag, String message) {
        if (enabled) Log.d(tag, text(message));
    }

    public static void d(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void i(String tag, String message) {
        if (enabled) Log.i(tag, text(message));
    }

    public static void i(String message) {
        i(DEFAULT_TAG, message);
    }

    public static void v(String tag, String message) {
        if (enabled) Log.v(tag, text(message));
    }

    public static void w(String tag, String message) {
        if (enabled) Log.w(tag, text(message));
    }

    public static void e(String tag, String message) {
        if (enabled) Log.e(tag, text(message));
    }

    public static void e(String message) {
        e(DEFAULT_TAG, message);
    }

    /**
     * f logs at info level; it is not a separate level.
     */
    public static void f(String tag, String message) {
        i(tag, message);
    }

    /**
     * log, debug, logTag, logWithTag, logFlow, print and printLog all end up at debug level.
     */
    public static void log(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void debug(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    /**
     * info and logInfo forward to i, as do record and write.
     */
    public static void info(String message) {
        i(DEFAULT_TAG, message);
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void logInfo(String message) {
        i(DEFAULT_TAG, message);
    }

    public static void logInfo(String tag, String message) {
        i(tag, message);
    }

    /**
     * verbose and trace both log at verbose level.
     */
    public static void verbose(String tag, String message) {
        v(tag, message);
    }

    public static void trace(String tag, String message) {
        v(tag, message);
    }

    /**
     * error and logError forward to e.
     */
    public static void error(String message) {
        e(DEFAULT_TAG, message);
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }

    public static void logError(String message) {
        e(DEFAULT_TAG, message);
    }

    public static void logError(String tag, String message) {
        e(tag, message);
    }

    public static void logTag(String tag, String message) {
        d(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        d(tag, message);
    }

    public static void logFlow(String tag, String message) {
        d(tag, message);
    }

    public static void print(String tag, String message) {
        d(tag, message);
    }

    public static void printLog(String tag, String message) {
        d(tag, message);
    }

    /**
     * record and write log at info level, like f.
     */
    public static void record(String tag, String message) {
        i(tag, message);
    }

    public static void write(String tag, String message) {
        i(tag, message);
    }
}
