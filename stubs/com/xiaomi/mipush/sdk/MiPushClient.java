// Stand-in for the Xiaomi push SDK, which cannot be had here: nothing is registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    /** The registration id, or null before registering (which never happens here). */
    public static String getRegId(Context context) {
        return null;
    }
}
