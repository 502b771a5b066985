// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// A loaded splash ad; the stand-in never delivers one.
package com.weltadex.cqadsdk.splash;

import android.view.ViewGroup;

public interface CQSplashAd {
    int getECPM();

    void show(ViewGroup container);

    void destroy();
}
