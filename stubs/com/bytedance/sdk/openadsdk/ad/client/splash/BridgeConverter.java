// Stand-in for the Pangle (穿山甲/CSJ) ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here. The
// stand-in loads no ad, so no ad object is ever delivered.
package com.bytedance.sdk.openadsdk.ad.client.splash;

import com.bykv.vk.openvk.api.proto.Bridge;

public final class BridgeConverter {
    private BridgeConverter() {
    }

    /** The bridge a value passed over a bridge stands for, or null when it is none. */
    public static Bridge convert(Object value) {
        return value instanceof Bridge ? (Bridge) value : null;
    }
}
