/*
 * Abstract FrameLayout base that splash ad views extend to take ad config, countdown text,
 * close-button sizing, an app-info block, a volume control and touch hooks. Its constructors only
 * chain into FrameLayout, and every other member is abstract, so all behaviour lives in
 * subclasses.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.splash.model.EvvitraCustomSplashEventCallback;
import cn.evvitra.ad.inland.ad.view.active.EvvitraAdClosedView;
import cn.evvitra.ad.inland.ad.view.video.VolumeControlView;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public abstract class BaseSplashAdView extends FrameLayout implements AdViewActions {

    /**
     * Passes null attributes, which the two-argument constructor forwards with default style 0.
     */
    public BaseSplashAdView(Context context) {
        this(context, null);
    }

    public BaseSplashAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSplashAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the video and image flags separately, so a subclass receives both values and decides
     * how to treat each combination.
     */
    public abstract void setConfig(EvvitraAdapterADConfig evvitraAdapterADConfig, boolean isVideo, boolean isImg, EvvitraCustomSplashEventCallback splashEventCallback, EvvitraCustomParseAdData parseBean);

    public abstract void setTipsText(String nums, String unit);

    public abstract void updateTimeText(int time);

    public abstract void setOnTouchDownListener(EvvitraCustomSplashEventCallback splashEventCallback);

    /**
     * Unlike updateClosedClickSizeData, this also receives the parsed ad data and a close-click
     * listener to wire up.
     */
    public abstract void updateClosedClickSize(EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean typeCsbean, EvvitraCustomParseAdData parseBean, EvvitraAdClosedView.ClosedViewClickListener closedViewClickListener);

    public abstract void reset();

    public abstract void updateClosedClickSizeData(EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean typeCsbean);

    public abstract void addAdview(View adview);

    public abstract void setAppinfo(EvvitraCustomAdData.SeatbidBean.BidBean.AppInfoBean appInfo);

    public abstract void setVolumeControlListener(VolumeControlView.VolumeChangeListener volumeChangeListener);

    public abstract void updateIcon(boolean isMute);

    public abstract void settingEvvitraViewTouch(ViewTouchListener adSourceViewTouch);
}
