package com.zennora.reader.jinshu.module_ad.base.adapter;

import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

/**
 * Base of the platform adapters that request a reward video.
 */
public abstract class BaseRewardAdRequestAdapter extends BaseAdRequestAdapter {
    /** The platform whose video is on screen, 0 when none. */
    protected int showingDspId;

    /**
     * Called when a platform's video shows. The ad config offers no skip for reward videos, so
     * only the showing platform is noted.
     */
    public void checkAndCreateSkip(int dspId) {
        showingDspId = dspId;
        AdLogUtils.log(printInfo() + " reward video shown, dsp " + dspId + ": no skip configured");
    }
}
