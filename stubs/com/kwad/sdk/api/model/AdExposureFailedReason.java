// Stand-in for the Kuaishou (快手) ad SDK, which cannot be had here. The stand-in loads no ad, so no
// ad object of this type is ever delivered; bidding reports have no ad to report on.
package com.kwad.sdk.api.model;

/** Why a Kuaishou ad lost the auction: the winning price and network. */
public class AdExposureFailedReason {
    private int winEcpm;
    private int adnType;
    private String adnName;

    public void setWinEcpm(int winEcpm) {
        this.winEcpm = winEcpm;
    }

    public void setAdnType(int adnType) {
        this.adnType = adnType;
    }

    public void setAdnName(String adnName) {
        this.adnName = adnName;
    }
}
