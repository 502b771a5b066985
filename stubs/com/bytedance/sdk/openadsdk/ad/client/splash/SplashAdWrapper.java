// Stand-in for the Pangle (穿山甲/CSJ) ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here. The
// stand-in loads no ad, so no ad object is ever delivered.
// The client side of a splash ad: the CSJSplashAd the listeners get, over the host's bridge.
package com.bytedance.sdk.openadsdk.ad.client.splash;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdWrapper implements CSJSplashAd {
    private final Bridge bridge;

    public SplashAdWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
