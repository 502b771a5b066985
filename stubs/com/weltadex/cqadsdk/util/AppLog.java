// Stand-in for the CQ ad SDK (com.weltadex.cqadsdk), which the tree lacks: its log.
package com.weltadex.cqadsdk.util;

import android.util.Log;

public class AppLog {
    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
