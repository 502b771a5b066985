// Stand-in for the Pangle (穿山甲/CSJ) ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here. The
// stand-in loads no ad, so no ad object is ever delivered.
// The host side of a splash ad, passed over the bridge to the listeners. It carries no values of its own.
package com.bytedance.sdk.openadsdk.ad.host.splash;

import com.bykv.bridge.proto.value.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class SplashAdProxy implements Bridge {
    @Override
    public <T> T call(int id, ValueSet values, Class<T> type) {
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUE_SET;
    }
}
