// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// The root a native ad's views are registered under.
package com.weltadex.cqadsdk.nativeAd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CQNativeAdView extends FrameLayout {

    public CQNativeAdView(Context context) {
        this(context, null);
    }

    public CQNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
