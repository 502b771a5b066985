package com.zennora.reader.jinshu.module_ad.base.listener;

/**
 * Results of a native ad loader: ads as they come, the ads still arriving once the request is
 * over, or the failure.
 */
public interface INativeAdvAdLoadCallBack<T> {

    void onAdLoadSuccess(T advData);

    void onAdLoadSuccessRequestComplete(T advData);

    void onAdLoadFailed(int code, String message);
}
