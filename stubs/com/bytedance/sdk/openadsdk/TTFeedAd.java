// Stand-in for the Pangle (穿山甲/CSJ) ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here. The
// stand-in loads no ad, so no ad object is ever delivered.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTFeedAd {
    /** The ad's video view, or null. */
    View getAdView();
}
