// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
// A loaded native ad; the stand-in never delivers one.
package com.leyou.fusionsdk.ads.nativ;

import android.view.View;
import android.view.ViewGroup;

import com.leyou.fusionsdk.model.VideoOption;

import java.util.List;
import java.util.Map;

public interface NativeAd {
    /** The ad network an ad came from. */
    interface UnionType {
        int CSJ = 1;
        int GDT = 2;
        int KS = 3;
        int BAIDU = 4;
        int JD = 5;
    }

    interface NativeStatusChangeListener {
        void onAdStatusChanged();
    }

    interface NativeVideoListener {
        void onVideoClicked();

        void onVideoComplete();

        void onVideoError(int errorType, int errorCode, String errorMsg);

        void onVideoLoad();

        void onVideoPause();

        void onVideoResume();

        void onVideoStart();

        void onVideoStop();
    }

    String getTitle();

    String getDesc();

    int getWidth();

    int getHeight();

    String getImageUrl();

    List<String> getImageUrls();

    int getCreativeType();

    int getUnionType();

    String getAdLogoUrl();

    String getIconUrl();

    String getAppName();

    String getAppVersion();

    String getDeveloperName();

    String getPrivacyUrl();

    Map<String, String> getPermissionsMap();

    String getPermissionsUrl();

    int getInteractionType();

    int getDownloadStatus();

    int getEcpm();

    View getVideoView();

    void setVideoOption(VideoOption videoOption);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews);

    void setNativeStatusChangeListener(NativeStatusChangeListener listener);

    void setNativeVideoListener(NativeVideoListener listener);

    void pauseAppDownload();

    void resumeAppDownload();

    void pauseVideo();

    void stopVideo();

    void destroy();
}
