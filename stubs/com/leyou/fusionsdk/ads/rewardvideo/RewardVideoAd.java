// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
// A loaded reward video ad; the stand-in never delivers one.
package com.leyou.fusionsdk.ads.rewardvideo;

public interface RewardVideoAd {
    int getUnionType();
}
