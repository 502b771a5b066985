/*
 * Receives the Baidu SDK's bidding-report result and only logs it, joining the success flag,
 * message and extra map with spaces into one debug line.
 */
package com.zennora.reader.jinshu.module_ad.plbd;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.HashMap;

/**
 * Logs the outcome of a Baidu bidding report.
 */
public class BdBiddingListener implements BiddingListener {

    @Override
    public void onBiddingResult(boolean success, String message, HashMap<String, Object> extra) {
        AdLogUtils.log("百度 bidding 上报结果：" + success + " " + message + " " + extra);
    }
}
