// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
// A loaded splash ad; the stand-in never delivers one.
package com.leyou.fusionsdk.ads.splash;

import android.view.ViewGroup;

public interface SplashAd2 {
    int getEcpm();

    void showAd(ViewGroup container);

    void destroy();
}
