package com.zennora.reader.jinshu.module_ad.base.callback;

/**
 * Events of a shown splash ad; onAdClose(true) when its time ran out, false when skipped.
 */
public interface SplashAdInteractionListener extends BaseAdInteractionListener {
}
