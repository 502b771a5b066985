// Stand-in for the JPush (极光推送) SDK, which cannot be had here: it registers nothing and never connects.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void requestRequiredPermission(Activity activity) {
    }

    /** Whether the push service is connected: never, here. */
    public static boolean getConnectionState(Context context) {
        return false;
    }
}
