// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
// A loaded draw (express video) ad; the stand-in never delivers one.
package com.leyou.fusionsdk.ads.video;

import android.view.View;

public interface NativeExpressVideoAd {
    View getNativeExpressView();

    void render();

    void destroy();
}
