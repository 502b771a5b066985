/*
 * Delivers splash click-eye events to a CSJSplashAd.SplashClickEyeListener: ready-to-show with an
 * ad, plus click and close with no arguments. call puts the event id into the argument group and
 * apply forwards a prepared SparseArray. Both lead to dispatch, which selects the listener method
 * by that id. The ids are the ones SplashClickEyeCaller sends.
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

public class SplashClickEyeListenerBridge implements Bridge, Function {

    private final CSJSplashAd.SplashClickEyeListener listener;

    public SplashClickEyeListenerBridge(CSJSplashAd.SplashClickEyeListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object sparseArray) {
        return dispatch((SparseArray) sparseArray);
    }

    @Override
    public <T> T call(int id, ValueSet values, Class<T> type) {
        if (listener == null) {
            return null;
        }
        // A null value set becomes an empty group, so the id-only click and close events still
        // dispatch.
        SparseArray<Object> valueGroup = values != null ? values.sparseArray() : new SparseArray<>();
        // the callback method id travels under a reserved key
        valueGroup.put(-99999987, id);
        Object result = dispatch(valueGroup);
        // dispatch always returns null, so every call returns null.
        return result != null ? (T) result : null;
    }

    public Object dispatch(SparseArray<Object> valueGroup) {
        if (listener == null) {
            return null;
        }
        ValueSet values = ValueSetBuilder.from(valueGroup).build();
        switch (values.intValue(-99999987)) {
            // Only ready-to-show rebuilds an ad from slot 0; the other two events carry no
            // arguments, as SplashClickEyeCaller sends empty sets.
            case 113101:
                SplashAdWrapper splashAd = new SplashAdWrapper(BridgeConverter.convert(values.objectValue(0, Object.class)));
                listener.onSplashClickEyeReadyToShow(splashAd);
                break;
            case 113102:
                listener.onSplashClickEyeClick();
                break;
            case 113103:
                listener.onSplashClickEyeClose();
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUE_SET;
    }

}
