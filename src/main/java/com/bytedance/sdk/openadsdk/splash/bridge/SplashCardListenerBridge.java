/*
 * Delivers splash card events to a CSJSplashAd.SplashCardListener: ready-to-show with an ad, plus
 * click and close with no arguments. call adds the event id to the arguments and apply forwards a
 * prepared SparseArray. Both reach dispatch, which picks the listener method by that id. The ids
 * match those SplashCardCaller sends.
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

public class SplashCardListenerBridge implements Bridge, Function {

    private final CSJSplashAd.SplashCardListener listener;

    public SplashCardListenerBridge(CSJSplashAd.SplashCardListener listener) {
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
        // When no values are passed, an empty group is used so the event id alone can still be
        // dispatched.
        SparseArray<Object> valueGroup = values != null ? values.sparseArray() : new SparseArray<>();
        // the callback method id travels under a reserved key
        valueGroup.put(-99999987, id);
        Object result = dispatch(valueGroup);
        // dispatch always returns null, so the result is always null.
        return result != null ? (T) result : null;
    }

    public Object dispatch(SparseArray<Object> valueGroup) {
        if (listener == null) {
            return null;
        }
        ValueSet values = ValueSetBuilder.from(valueGroup).build();
        switch (values.intValue(-99999987)) {
            // Only this case reads an ad from slot 0; click and close carry nothing, matching the
            // empty value sets SplashCardCaller builds.
            case 121201:
                SplashAdWrapper splashAd = new SplashAdWrapper(BridgeConverter.convert(values.objectValue(0, Object.class)));
                listener.onSplashCardReadyToShow(splashAd);
                break;
            case 112102:
                listener.onSplashCardClick();
                break;
            case 112103:
                listener.onSplashCardClose();
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUE_SET;
    }

}
