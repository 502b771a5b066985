// Stand-in for the Getui one-click login SDK (com.g.gysdk), which cannot be had here: one-click login is
// not available, so init, pre-login and login all report failure.
package com.g.gysdk;

public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
