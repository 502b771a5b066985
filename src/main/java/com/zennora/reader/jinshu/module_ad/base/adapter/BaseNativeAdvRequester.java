package com.zennora.reader.jinshu.module_ad.base.adapter;

/**
 * Base of the platform adapters that request native ads.
 */
public abstract class BaseNativeAdvRequester extends BaseAdRequestAdapter {
}
