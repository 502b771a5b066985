// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// What a native ad fetch reports.
package com.weltadex.cqadsdk.nativeAd;

import com.weltadex.cqadsdk.AdError;

import java.util.List;

public interface CQAdSDKNativeAdListener {
    void onAdLoadSuccess(List<CQNativeAd> list);

    void onAdLoadFailed(AdError adError);
}
