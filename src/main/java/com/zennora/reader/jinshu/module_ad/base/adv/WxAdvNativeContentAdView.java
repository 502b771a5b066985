/*
 * Wraps a self-rendered native ad layout. The hosting code hands in the title, text, media, button
 * and source views through the setters, then setNativeAd gets the ad's media, puts its view in the
 * main media frame and registers the views for show and click tracking. The setters must come
 * before setNativeAd, because registration reads the fields at that moment. Touches are watched in
 * two ways: the control object can stop parents from intercepting, and an optional gesture
 * detector sorts flings into four directions.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.OnWxAdvNativeControl;
import com.zennora.reader.jinshu.module_ad.base.listener.onSimpleGestureListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of a self-rendered native ad: it knows the ad's title, text, media and button views
 * and registers them with the ad's media for shows and clicks.
 */
public class WxAdvNativeContentAdView extends FrameLayout {
    private TextView titleView;
    private TextView bannerDesc;
    private FrameLayout descView;
    private AdMediaView mediaView;
    private AdMediaView mediaView2;
    private AdMediaView mediaView3;
    private TextView callToActionView;
    private TextView adnNameView;
    /**
     * Read only in setNativeAd, so changing it takes effect at the next setNativeAd call.
     */
    private boolean onlyButtonClick;
    private OnWxAdvNativeControl onWxAdvNativeControl;
    /**
     * The media of the ad now shown; it is recycled when another ad, or null, is set.
     */
    private IMedia media;

    public WxAdvNativeContentAdView(@NonNull Context context) {
        this(context, null);
    }

    public WxAdvNativeContentAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setBannerDesc(TextView bannerDesc) {
        this.bannerDesc = bannerDesc;
    }

    public void setDescView(FrameLayout descView) {
        this.descView = descView;
    }

    public void setMediaView(AdMediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setMediaView2(AdMediaView mediaView2) {
        this.mediaView2 = mediaView2;
    }

    public void setMediaView3(AdMediaView mediaView3) {
        this.mediaView3 = mediaView3;
    }

    public void setCallToActionView(TextView callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setAdnNameView(TextView adnNameView) {
        this.adnNameView = adnNameView;
    }

    /** Only the button opens the ad, not the whole view. */
    public void setOnlyButtonClick(boolean onlyButtonClick) {
        this.onlyButtonClick = onlyButtonClick;
    }

    public void setOnWxAdvNativeControl(OnWxAdvNativeControl onWxAdvNativeControl) {
        this.onWxAdvNativeControl = onWxAdvNativeControl;
    }

    /** Puts the ad's media in the media view and registers the views for shows and clicks. */
    public void setNativeAd(LianAdvNativeAd nativeAd, int layoutId) {
        // The old media is released first, so even a null ad, or one with no media, clears the
        // previous one.
        if (media != null) {
            media.recycle();
            media = null;
        }
        if (nativeAd == null) {
            return;
        }
        media = nativeAd.getMedia(getContext());
        if (media == null) {
            return;
        }
        // Only the first media frame gets the media view; mediaView2 and mediaView3 serve only as
        // click targets.
        View content = media.getMediaView(nativeAd.getImageMode());
        if (mediaView != null) {
            mediaView.setMedia(content);
        }
        if (nativeAd.getAdMediaListener() != null) {
            media.setListener(nativeAd.getAdMediaListener());
        }
        media.loadMedia();
        List<View> clickViews = new ArrayList<>();
        // The button, when set, is always a click target. With onlyButtonClick it is the only one;
        // otherwise the root view and each non-null text and media view join it.
        if (callToActionView != null) {
            clickViews.add(callToActionView);
        }
        if (!onlyButtonClick) {
            clickViews.add(this);
            for (View view : new View[]{titleView, bannerDesc, mediaView, mediaView2, mediaView3}) {
                if (view != null) {
                    clickViews.add(view);
                }
            }
        }
        media.registerViewForInteraction(this, false, false, clickViews, descView, nativeAd.getOnNativeAdListener(), this,
                titleView, bannerDesc, null, mediaView, null, adnNameView, content);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the control asks for it, parents are told not to intercept on every event passing
        // through here, so a scrolling parent does not take over the gesture. This view's own
        // interception is unchanged.
        if (onWxAdvNativeControl != null && onWxAdvNativeControl.isStopInterceptTouchEvent() && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    private onSimpleGestureListener simpleGestureListener;
    private android.view.GestureDetector gestureDetector;

    /** Swipes over the ad: 1 to the left (next page), 2 up, 3 to the right (previous page), 4 down. */
    public void setSimpleGestureListener(onSimpleGestureListener listener) {
        simpleGestureListener = listener;
        // The detector is built once and reads the listener field on each fling, so a later call
        // only swaps the listener.
        if (gestureDetector == null) {
            gestureDetector = new android.view.GestureDetector(getContext(), new android.view.GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                    // e1 can be null when the down event was not seen; the fling is then left
                    // unconsumed.
                    if (simpleGestureListener == null || e1 == null) {
                        return false;
                    }
                    float dx = e2.getX() - e1.getX();
                    float dy = e2.getY() - e1.getY();
                    // The larger axis decides the direction. dx=-120, dy=40 gives 1 (left); dx=30,
                    // dy=-200 gives 2 (up); equal magnitudes count as horizontal.
                    int type = Math.abs(dx) >= Math.abs(dy) ? (dx < 0 ? 1 : 3) : (dy < 0 ? 2 : 4);
                    simpleGestureListener.onFling(e1, e2, type);
                    return true;
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            // Every event reaches the detector before normal dispatch, even events a child
            // consumes, so flings over buttons or media are still seen. The detector's return
            // value is ignored and does not stop dispatch.
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
