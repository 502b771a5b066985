// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// A loaded reward video; the stand-in never delivers one.
package com.weltadex.cqadsdk.reward;

import android.app.Activity;

public interface CQRewardVideoAd {
    int getECPM();

    boolean isReady();

    void show(Activity activity);

    void destroy();
}
