package com.zennora.reader.jinshu.module_ad.base.adapter;

/**
 * Base of the platform adapters that request a reward video.
 */
public abstract class BaseRewardAdRequestAdapter extends BaseAdRequestAdapter {
}
