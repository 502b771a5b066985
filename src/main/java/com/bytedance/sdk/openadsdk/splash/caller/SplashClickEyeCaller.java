/*
 * Sends splash click-eye ready, close and click events over a Bridge, using the ids
 * SplashClickEyeListenerBridge dispatches on. Only ready-to-show passes the ad, in slot 0.
 */
package com.bytedance.sdk.openadsdk.splash.caller;

import com.bykv.bridge.proto.value.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.ad.host.splash.SplashAdProxy;

public class SplashClickEyeCaller {

    private final Bridge bridge;

    public SplashClickEyeCaller(Bridge bridge) {
        // A null bridge falls back to ValueSetBuilder.EMPTY_BRIDGE, so the notify methods can call
        // it directly.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void notifyReadyToShow(SplashAdProxy splashAd) {
        ValueSetBuilder valueSet = ValueSetBuilder.create(1);
        valueSet.put(0, splashAd);
        bridge.call(113101, valueSet.build(), Void.class);
    }

    public void notifyClose() {
        // An empty set is sent because the receiver needs only the event id.
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);
        bridge.call(113103, valueSet.build(), Void.class);
    }

    public void notifyClick() {
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);
        bridge.call(113102, valueSet.build(), Void.class);
    }

}
