// Stand-in for the Baidu (百青藤) mobile ad SDK, which cannot be had here. The stand-in loads no ad, so no
// ad object of this type is ever delivered; bidding reports have no ad to report on and do nothing.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

/** Told the outcome of a bidding report. */
public interface BiddingListener {
    void onBiddingResult(boolean success, String message, HashMap<String, Object> extra);
}
