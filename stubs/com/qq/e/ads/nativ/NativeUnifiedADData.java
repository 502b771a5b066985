// Stand-in for the Tencent GDT (优量汇) ad SDK, which cannot be had here. The stand-in loads no ad, so no
// object of this type is ever delivered; bidding reports have no ad to report on and do nothing.
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.IBidding;

public interface NativeUnifiedADData extends IBidding {
    /** One of {@link com.qq.e.comm.constants.AdPatternType}. */
    int getAdPatternType();

    /** The app's record data for a download ad, or null. */
    NativeUnifiedADAppMiitInfo getAppMiitInfo();
}
