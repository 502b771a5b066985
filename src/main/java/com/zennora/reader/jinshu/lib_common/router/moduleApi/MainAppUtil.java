/*
 * Static forwarders to the MainAppApi provider at the main app route. Each method looks the
 * provider up with ARouter and returns quietly when none is found, so callers get no signal that
 * nothing happened. Only void operations of MainAppApi are wrapped here.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import android.graphics.Bitmap;

import com.zennora.reader.jinshu.lib_common.data.bean.VoiceShareBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainAppUtil {

    public static void shareImage(Bitmap btm, Bitmap thumbBmp, int shareType) {
        // Both bitmaps are passed by reference together with shareType; this wrapper neither
        // copies nor recycles them.
        final MainAppApi mainAppApi = (MainAppApi) ARouter.getInstance().build("/mainApp/moduleApiImpl").navigation();
        if (mainAppApi == null) {
            return;
        }
        mainAppApi.shareImage(btm, thumbBmp, shareType);
    }

    public static void clearCache() {
        final MainAppApi mainAppApi = (MainAppApi) ARouter.getInstance().build("/mainApp/moduleApiImpl").navigation();
        if (mainAppApi == null) {
            return;
        }
        mainAppApi.clearCache();
    }

    /** Tells the app the listening state changed (playing, paused, done). */
    public static void notifyAudioStatus() {
        // When no provider is found, the notice is dropped, not queued.
        final MainAppApi mainAppApi = (MainAppApi) ARouter.getInstance().build("/mainApp/moduleApiImpl").navigation();
        if (mainAppApi == null) {
            return;
        }
        mainAppApi.notifyAudioStatus();
    }

    /** Hides the app's floating listening control (the listening page shows its own). */
    public static void hideFloatView() {
        final MainAppApi mainAppApi = (MainAppApi) ARouter.getInstance().build("/mainApp/moduleApiImpl").navigation();
        if (mainAppApi == null) {
            return;
        }
        mainAppApi.hideFloatView();
    }

    public static void shareVoice(VoiceShareBean bean) {
        final MainAppApi mainAppApi = (MainAppApi) ARouter.getInstance().build("/mainApp/moduleApiImpl").navigation();
        if (mainAppApi == null) {
            return;
        }
        mainAppApi.shareVoice(bean);
    }
}
