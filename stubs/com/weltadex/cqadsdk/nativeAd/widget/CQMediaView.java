// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// The frame a native video ad plays in.
package com.weltadex.cqadsdk.nativeAd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CQMediaView extends FrameLayout {

    public CQMediaView(Context context) {
        this(context, null);
    }

    public CQMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
