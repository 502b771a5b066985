// Stand-in for the Kuaishou (快手) ad SDK, which cannot be had here. The stand-in loads no ad, so no
// ad object of this type is ever delivered; bidding reports have no ad to report on.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsNativeAd {
    View getVideoView(Context context, KsAdVideoPlayConfig config);
}
