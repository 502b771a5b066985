// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
package com.leyou.fusionsdk.ads.nativ;

import java.util.List;

public interface NativeAdListener {
    void onError(int errorType, int errorCode, String errorMsg);

    void onNativeAdLoad(List<NativeAd> nativeAdList);

    void onAdClicked(NativeAd nativeAd);

    void onAdShow(NativeAd nativeAd);
}
