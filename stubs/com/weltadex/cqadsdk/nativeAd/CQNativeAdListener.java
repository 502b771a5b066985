// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// Show and click of a registered native ad.
package com.weltadex.cqadsdk.nativeAd;

public interface CQNativeAdListener {
    void onAdShow();

    void onAdClick();
}
