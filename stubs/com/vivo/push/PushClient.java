// Stand-in for the vivo push SDK, which cannot be had here: push is not supported and a registration id
// query fails.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

public final class PushClient {
    /** Error code of a query when the push service is not supported. */
    public static final int ERROR_NOT_SUPPORTED = 101;

    private static volatile PushClient instance;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        if (instance == null) {
            synchronized (PushClient.class) {
                if (instance == null) {
                    instance = new PushClient();
                }
            }
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (listener != null) {
            listener.onFail(ERROR_NOT_SUPPORTED);
        }
    }
}
