// Stand-in for the Getui one-click login SDK (com.g.gysdk), which cannot be had here: one-click login is
// not available, so init, pre-login and login all report failure.
// Callbacks come on the main thread, as the SDK's do.
package com.g.gysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GYManager {
    /** Code of every answer: one-click login is not available on this device. */
    public static final int CODE_NOT_AVAILABLE = -20001;
    private static final String MSG_NOT_AVAILABLE = "one-click login is not available";

    private static final GYManager INSTANCE = new GYManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    /** No pre-login ever succeeds, so the result names no carrier agreement. */
    private final GyPreloginResult preLoginResult = new GyPreloginResult("", "");

    private GYManager() {
    }

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void setSecurity(Context context, boolean security) {
    }

    public void init(GyConfig config) {
        fail(config != null ? config.getCallBack() : null);
    }

    public void ePreLogin(int timeoutMillis, GyCallBack callBack) {
        fail(callBack);
    }

    public void eAccountLogin(EloginActivityParam param, int timeoutMillis, GyCallBack callBack) {
        fail(callBack);
    }

    public GyPreloginResult getPreLoginResult() {
        return preLoginResult;
    }

    private void fail(GyCallBack callBack) {
        if (callBack != null) {
            main.post(() -> callBack.onFailed(new GYResponse(false, CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null)));
        }
    }
}
