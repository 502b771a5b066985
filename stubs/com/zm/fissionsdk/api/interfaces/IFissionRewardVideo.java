// Stand-in for the ZM fission ad SDK, which cannot be had here. The stand-in loads no ad, so no ad object of
// this type is ever delivered.
package com.zm.fissionsdk.api.interfaces;

public interface IFissionRewardVideo extends IFissionBidding {
}
