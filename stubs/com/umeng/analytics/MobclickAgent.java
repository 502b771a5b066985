// Stand-in for the Umeng analytics SDK, which cannot be had here: it records nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onKillProcess(Context context) {
    }
}
