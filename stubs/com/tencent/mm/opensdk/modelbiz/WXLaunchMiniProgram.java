// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: WeChat is not installed.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXLaunchMiniProgram {
    private WXLaunchMiniProgram() {
    }

    /** Opens a mini program by its user name, at a path. */
    public static class Req extends BaseReq {
        public String userName;
        public String path;
    }
}
