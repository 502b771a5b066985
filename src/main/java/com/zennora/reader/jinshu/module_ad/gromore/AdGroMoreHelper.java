package com.zennora.reader.jinshu.module_ad.gromore;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;

/**
 * The mediation SDK's init state. Once its init has finished (either way) the splash page is
 * told by the local broadcast "com.action.ad_csj_init".
 */
public class AdGroMoreHelper {
    public static final String ACTION_AD_INIT = "com.action.ad_csj_init";

    public static volatile boolean initialized;

    public static void notifyInitFinished() {
        LianAdSdk.runOnMainThread(() -> LocalBroadcastManager.getInstance(LianAdSdk.getApplication())
                .sendBroadcast(new Intent(ACTION_AD_INIT)));
    }
}
