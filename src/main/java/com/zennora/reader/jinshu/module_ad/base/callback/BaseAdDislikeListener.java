package com.zennora.reader.jinshu.module_ad.base.callback;

/**
 * The user dismissed an ad through its dislike choice.
 */
public interface BaseAdDislikeListener {

    void onAdDislikeDismiss();
}
