// Stand-in for the OPPO/Heytap push SDK, which cannot be had here: push is not supported and no id is registered.
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    /** The registration id, or null before registering (which never happens here). */
    public static String getRegisterID() {
        return null;
    }
}
