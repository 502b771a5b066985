// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: WeChat is not installed.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {
    private SendAuth() {
    }

    /** A sign-in request: the scope asked for and a state echoed back. */
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
