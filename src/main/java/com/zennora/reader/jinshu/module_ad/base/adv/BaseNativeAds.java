package com.zennora.reader.jinshu.module_ad.base.adv;

/**
 * A native ad with the price it was won at.
 */
public abstract class BaseNativeAds {
    private int ecpm;

    public void changeECPM(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }
}
