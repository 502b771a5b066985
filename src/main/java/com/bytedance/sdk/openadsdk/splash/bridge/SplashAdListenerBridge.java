/*
 * Delivers splash ad show, click and close events to a CSJSplashAd.SplashAdListener. Events arrive
 * through call, which stores the event id beside the arguments, or through apply, which passes a
 * ready SparseArray on. Both end in dispatch, which reads the id, rebuilds the ad from slot 0 and
 * invokes the matching listener method. The ids match those SplashAdEventCaller sends.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import android.util.SparseArray;

import com.bykv.bridge.proto.value.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.ad.client.splash.BridgeConverter;
import com.bytedance.sdk.openadsdk.ad.client.splash.SplashAdWrapper;

import java.util.function.Function;

public class SplashAdListenerBridge implements Bridge, Function {

    private final CSJSplashAd.SplashAdListener listener;

    public SplashAdListenerBridge(CSJSplashAd.SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object sparseArray) {
        // Throws ClassCastException if the argument is not a SparseArray.
        return dispatch((SparseArray) sparseArray);
    }

    @Override
    public <T> T call(int id, ValueSet values, Class<T> type) {
        if (listener == null) {
            return null;
        }
        // When no values are passed, an empty group still carries the event id, so dispatch can
        // route the event.
        SparseArray<Object> valueGroup = values != null ? values.sparseArray() : new SparseArray<>();
        // the callback method id travels under a reserved key
        valueGroup.put(-99999987, id);
        Object result = dispatch(valueGroup);
        // dispatch always returns null, so this yields null whatever type is asked for.
        return result != null ? (T) result : null;
    }

    public Object dispatch(SparseArray<Object> valueGroup) {
        if (listener == null || valueGroup == null) {
            return null;
        }
        ValueSet values = ValueSetBuilder.from(valueGroup).build();
        // An id that matches no case calls no listener method, and null is returned.
        switch (values.intValue(-99999987)) {
            case 111101:
                SplashAdWrapper splashAd = new SplashAdWrapper(BridgeConverter.convert(values.objectValue(0, Object.class)));
                listener.onSplashAdShow(splashAd);
                break;
            case 111102:
                splashAd = new SplashAdWrapper(BridgeConverter.convert(values.objectValue(0, Object.class)));
                listener.onSplashAdClick(splashAd);
                break;
            case 111103:
                splashAd = new SplashAdWrapper(BridgeConverter.convert(values.objectValue(0, Object.class)));
                // The close type comes from slot 1, where SplashAdEventCaller.notifyClose puts it.
                int closeType = values.intValue(1);
                listener.onSplashAdClose(splashAd, closeType);
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUE_SET;
    }

}
