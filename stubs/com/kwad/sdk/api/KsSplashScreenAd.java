// Stand-in for the Kuaishou (快手) ad SDK, which cannot be had here. The stand-in loads no ad, so no
// ad object of this type is ever delivered; bidding reports have no ad to report on.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsSplashScreenAd {
    int getECPM();

    void setBidEcpm(int bidEcpm);

    void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason);
}
