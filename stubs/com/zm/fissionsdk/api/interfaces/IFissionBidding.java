// Stand-in for the ZM fission ad SDK, which cannot be had here. The stand-in loads no ad, so no ad object of
// this type is ever delivered.
package com.zm.fissionsdk.api.interfaces;

/** Bidding reports of a loaded ad. */
public interface IFissionBidding {
    void onBidSuccess(String price);

    void onBidFail(String winPrice, String reason);
}
