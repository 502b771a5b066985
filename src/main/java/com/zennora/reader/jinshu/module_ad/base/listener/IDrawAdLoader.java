package com.zennora.reader.jinshu.module_ad.base.listener;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Loads, keeps and renders the draw ads of one scene.
 */
public interface IDrawAdLoader {

    boolean isReady();

    int getEcpm();

    void loadAds();

    void render(Activity activity, ViewGroup container, String adKey);

    void destroy();
}
