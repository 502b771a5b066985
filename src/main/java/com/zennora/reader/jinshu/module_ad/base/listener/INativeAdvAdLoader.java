package com.zennora.reader.jinshu.module_ad.base.listener;

/**
 * Loads native ads of one scene.
 */
public interface INativeAdvAdLoader {

    void loadAds();

    /** Results not dearer than the cached ads' best price are not asked for. */
    void setCacheMaxEcpm(int cacheMaxEcpm);

    void destroy();
}
