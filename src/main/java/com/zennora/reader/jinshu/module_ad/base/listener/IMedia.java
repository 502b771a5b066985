/*
 * Keeps the platform behind a native ad's media. getMediaView gives its view, and
 * registerViewForInteraction ties the layout's views to clicks and shows, which are reported to
 * OnNativeAdListener. Video events go to the NativeAdMediaListener set by setListener.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The media (image or video) of a native ad and the views it registers for clicks and shows.
 */
public interface IMedia {

    enum AutoPlayPolicy {
        ALWAYS,
        WIFI,
        NEVER
    }

    View getMediaView(int type);

    ViewGroup getRootView();

    boolean isRecycle();

    boolean isVideo();

    void loadMedia();

    void onPause();

    void onResume();

    void recycle();

    /**
     * Each layout view is a parameter of its own; any further views go in the trailing varargs.
     */
    void registerViewForInteraction(ViewGroup nativeAdRootView, boolean checkParent, boolean useParent, List<View> clickViews, View adLayout,
                                    OnNativeAdListener listener, ViewGroup rootView, View textTitleView, View textInformationView,
                                    View imageIconView, View mediaViewWrapper, View textDisclaimer, View textLogo, View mediaViewId, View... args);

    void setAutoPlay(AutoPlayPolicy policy);

    void setListener(NativeAdMediaListener listener);

    void setMute(boolean mute);
}
