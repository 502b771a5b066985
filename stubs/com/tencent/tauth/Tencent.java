// Stand-in for the QQ open SDK (com.tencent.tauth), which cannot be had here: QQ is not installed.
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    /** Hands a QQ result to the listener; none comes here, as nothing is ever sent to QQ. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    /** Sends a share bundle (QQShare keys) to QQ; with no QQ installed the listener hears an error. */
    public void shareToQQ(android.app.Activity activity, android.os.Bundle params, IUiListener listener) {
        listener.onError(new UiError());
    }
}
