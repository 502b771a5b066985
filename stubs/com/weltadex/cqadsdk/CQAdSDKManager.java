// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// Keeps the init settings; there is nothing else to start.
package com.weltadex.cqadsdk;

import android.content.Context;

public class CQAdSDKManager {
    private static final CQAdSDKManager INSTANCE = new CQAdSDKManager();
    private CQAdSDKConfig config;

    public static CQAdSDKManager getInstance() {
        return INSTANCE;
    }

    public void initConfig(Context context, CQAdSDKConfig config) {
        this.config = config;
    }

    public CQAdSDKConfig getConfig() {
        return config;
    }
}
