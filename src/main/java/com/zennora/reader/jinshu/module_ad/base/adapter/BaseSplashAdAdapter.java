package com.zennora.reader.jinshu.module_ad.base.adapter;

/**
 * Base of the platform adapters that request a splash ad.
 */
public abstract class BaseSplashAdAdapter extends BaseAdRequestAdapter {
}
