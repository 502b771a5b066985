// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// A loaded native ad; the stand-in never delivers one.
package com.weltadex.cqadsdk.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface CQNativeAd {
    int getECPM();

    /** 5 is a video ad; others are images. */
    int getAdImageMode();

    String getImageUrl();

    String getTitle();

    String getDesc();

    void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, CQViewBinder viewBinder);

    void setNativeAdListener(CQNativeAdListener listener);

    void setVideoListener(CQVideoListener listener);

    void onPause();

    void destroy();
}
