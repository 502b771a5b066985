// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// Video events of a native ad.
package com.weltadex.cqadsdk.nativeAd;

import com.weltadex.cqadsdk.AdError;

public interface CQVideoListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError adError);
}
