package com.zennora.reader.jinshu.module_ad.base.adapter;

/**
 * Base of the platform adapters that request a draw (video feed) ad.
 */
public abstract class BaseDrawExpressAdAdapter extends BaseAdRequestAdapter {
}
