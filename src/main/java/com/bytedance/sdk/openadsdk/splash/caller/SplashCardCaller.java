/*
 * Sends splash card ready, close and click events over a Bridge, using the ids
 * SplashCardListenerBridge switches on. Only ready-to-show carries the ad, in slot 0.
 */
package com.bytedance.sdk.openadsdk.splash.caller;

import com.bykv.bridge.proto.value.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.ad.host.splash.SplashAdProxy;

public class SplashCardCaller {

    private final Bridge bridge;

    public SplashCardCaller(Bridge bridge) {
        // A null bridge falls back to ValueSetBuilder.EMPTY_BRIDGE, so notify calls need no null
        // check.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void notifyReadyToShow(SplashAdProxy splashAd) {
        ValueSetBuilder valueSet = ValueSetBuilder.create(1);
        valueSet.put(0, splashAd);
        bridge.call(121201, valueSet.build(), Void.class);
    }

    public void notifyClose() {
        // Close has no arguments; the receiver gets only the event id.
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);
        bridge.call(112103, valueSet.build(), Void.class);
    }

    public void notifyClick() {
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);
        bridge.call(112102, valueSet.build(), Void.class);
    }

}
