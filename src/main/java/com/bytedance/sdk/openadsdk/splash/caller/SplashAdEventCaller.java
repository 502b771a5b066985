/*
 * Sends splash ad show, click and close events over a Bridge. Each event packs the ad into slot 0,
 * and close also packs the close type into slot 1. They go under the ids that
 * SplashAdListenerBridge dispatches on.
 */
package com.bytedance.sdk.openadsdk.splash.caller;

import com.bykv.bridge.proto.value.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.ad.host.splash.SplashAdProxy;

public class SplashAdEventCaller {

    private final Bridge bridge;

    public SplashAdEventCaller(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so the notify methods need no
        // null check.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void notifyShow(SplashAdProxy splashAd) {
        ValueSetBuilder valueSet = ValueSetBuilder.create(1);
        valueSet.put(0, splashAd);
        bridge.call(111101, valueSet.build(), Void.class);
    }

    public void notifyClick(SplashAdProxy splashAd) {
        ValueSetBuilder valueSet = ValueSetBuilder.create(1);
        valueSet.put(0, splashAd);
        bridge.call(111102, valueSet.build(), Void.class);
    }

    public void notifyClose(SplashAdProxy splashAd, int closeType) {
        // Capacity 2 holds the ad and the close type.
        ValueSetBuilder valueSet = ValueSetBuilder.create(2);
        valueSet.put(0, splashAd);
        valueSet.put(1, closeType);
        bridge.call(111103, valueSet.build(), Void.class);
    }

}
