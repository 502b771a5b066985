/*
 * Wraps one CQ native ad for display in the reader's ad slots. The constructor builds a full-size
 * CQNativeAdView root and one content view. Image mode 5 gets a CQMediaView for video. Any other
 * mode gets an ImageView, and the ad's image URL is kept for later. Callers then take the content
 * view from getMediaView, which sets the image scale, fill it with loadMedia, and hand the click
 * views to the adapter through registerViewForInteraction. setListener forwards the SDK's video
 * events. recycle detaches every view and drops the ad and adapter, after which isRecycle reports
 * true and the view getters return nothing.
 */
package com.zennora.reader.jinshu.module_ad.plcq;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.weltadex.cqadsdk.AdError;
import com.weltadex.cqadsdk.nativeAd.CQNativeAd;
import com.weltadex.cqadsdk.nativeAd.CQVideoListener;
import com.weltadex.cqadsdk.nativeAd.CQViewBinder;
import com.weltadex.cqadsdk.nativeAd.widget.CQMediaView;
import com.weltadex.cqadsdk.nativeAd.widget.CQNativeAdView;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.base.adv.AbstractMediaListener;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.ArrayList;
import java.util.List;

public class CQMedia extends AbstractMediaListener {

    /**
     * Only one of imageView and mediaView is created, chosen by the ad's image mode, so code must
     * null-check the one it uses.
     */
    public ImageView imageView;
    public CQMediaView mediaView;
    public CQNativeAdView rootView;
    /**
     * Stays null when the ad reports no image URL, which makes loadMedia a no-op.
     */
    public String imageUrl;
    public Context context;

    public CQNativeAd nativeAd;

    public CQAdvNativeAdapterImpl adapter;

    /**
     * Set when the ad was null at construction or after recycle; nothing resets it to false.
     */
    public boolean recycled;

    public CQMedia(Context context, CQNativeAd nativeAd, CQAdvNativeAdapterImpl adapter) {
        super(context, adapter);
        // With a null ad no views are built, so getMediaView returns null and isVideo returns
        // false for this instance.
        if (nativeAd == null) {
            //广告对象为空，直接标记不可用
            recycled = true;
            return;
        }
        this.context = context;
        this.nativeAd = nativeAd;
        this.adapter = adapter;
        AdLogUtils.log("ImageMode: " + this.nativeAd.getAdImageMode());

        rootView = new CQNativeAdView(context);
        rootView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        // Mode 5 is the only mode that gets a CQMediaView; getMediaView and isVideo repeat the
        // same test, so all three must change together.
        if (this.nativeAd.getAdImageMode() == 5) {
            mediaView = new CQMediaView(context);
            mediaView.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            imageView = new ImageView(context);
            imageView.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if (StringUtils.isEmpty(this.nativeAd.getImageUrl())) {
                AdLogUtils.d("云境广告没有获取到图片");
            } else {
                imageUrl = this.nativeAd.getImageUrl();
            }
        }
    }

    @Override
    public View getMediaView(int type) {
        // After recycle, nativeAd and imageView are both null, so this falls through to return
        // null.
        if (nativeAd != null && nativeAd.getAdImageMode() == 5) {
            mediaView.setVisibility(View.VISIBLE);
            return mediaView;
        } else if (imageView != null && adapter != null) {
            // The type picks the scale and sometimes a black background. For example, type 1
            // stretches with FIT_XY on black, and type 6 crops to fill with no background set.
            switch (type) {
                case 1:
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                // Example: render_type 1 in the adapter content gives FIT_CENTER on black; a
                // missing key reads as 0 and gives FIT_XY.
                case -1:
                    //未指定类型时按渲染方式决定
                    int renderType = adapter.getContent().optInt("render_type", 0);
                    if (renderType == 1) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setBackgroundColor(Color.parseColor("#000000"));
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    break;
                case 3:
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                case 2:
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    break;
                case 4:
                    imageView.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
                case 5:
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case 6:
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                // Type 0 and any value not listed fall here: centred fit on black.
                default:
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackgroundColor(Color.parseColor("#000000"));
                    break;
            }
            return imageView;
        }
        return null;
    }

    @Override
    public ViewGroup getRootView() {
        // Builds a fresh full-size root if recycle has cleared the previous one.
        if (rootView == null) {
            rootView = new CQNativeAdView(context);
            rootView.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return rootView;
    }

    @Override
    public boolean isRecycle() {
        return recycled;
    }

    @Override
    public boolean isVideo() {
        if (nativeAd != null && nativeAd.getAdImageMode() == 5) {
            return true;
        }
        return false;
    }

    @Override
    public void loadMedia() {
        // Only image ads load here; a video ad's media view needs no loading step in this method.
        if (imageView != null) {
            if (imageUrl != null && imageUrl.length() > 0) {
                ImageLoaderHelper.get().loadImage(imageUrl, imageView);
            }
        }
    }

    /**
     * The pause, resume, auto-play and mute hooks are empty, so they have no effect for this ad
     * source.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Hides each view, removes it from its parent and then nulls it, in the order media, image,
     * root. Each removal sits in its own catch, so a failure on one view (for example a parent
     * that is not a ViewGroup) does not stop the others from being released.
     */
    @Override
    public void recycle() {
        LogUtils.d("adDestroy", "云境 recycle！！！");
        recycled = true;
        if (mediaView != null) {
            mediaView.setVisibility(View.GONE);
            try {
                ViewGroup parent = (ViewGroup) mediaView.getParent();
                if (parent != null) {
                    parent.removeView(mediaView);
                }
            } catch (Throwable e) {
            }
            mediaView = null;
        }

        if (imageView != null) {
            imageView.setVisibility(View.GONE);
            try {
                ViewGroup parent = (ViewGroup) imageView.getParent();
                if (parent != null) {
                    parent.removeView(imageView);
                }
            } catch (Throwable e) {
            }
            imageView = null;
        }

        if (rootView != null) {
            rootView.setVisibility(View.GONE);
            try {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                }
            } catch (Throwable e) {
            }
            rootView = null;
        }


        // Clearing these makes later registerViewForInteraction and setListener calls return
        // without doing anything.
        nativeAd = null;
        adapter = null;
    }

    /**
     * Builds an optional view binder and collects the click views, then passes both with the
     * listener to the adapter. Any exception, such as a tag that is not an Integer, is swallowed,
     * and the ad is then left unregistered. The rootView parameter, not the field, is the one
     * registered.
     */
    @Override
    public void registerViewForInteraction(ViewGroup nativeAdRootView, boolean checkParent, boolean useParent, List<View> clickViews, View adLayout, OnNativeAdListener adClickAndExposeListener, ViewGroup rootView, View textTitleView, View textInformationView, View imageIconView, View mediaViewWrapper, View textDisclaimer, View textLogo, View mediaViewId, View... args) {
        if (nativeAd == null) {
            return;
        }
        try {
            CQViewBinder viewBinder = null;
            // The layout id comes from a view tag. Only a positive id yields a binder; otherwise
            // null is passed to the adapter.
            Object layoutId = nativeAdRootView.getTag(R.id.adNativeAdRootLayoutId);
            int layout = -1;
            if (layoutId != null) {
                int exLayout = (int) layoutId;
                if (exLayout > 0) {
                    layout = (int) layoutId;
                }
            }
            if (layout > 0) {
                CQViewBinder.Builder builder = new CQViewBinder.Builder(layout);
                if (textTitleView != null) {
                    builder.titleId(textTitleView.getId());
                }

                if (textInformationView != null) {
                    builder.descriptionTextId(textInformationView.getId());
                }

                // The textLogo view is bound as the call-to-action id.
                if (textLogo != null) {
                    builder.callToActionId(textLogo.getId());
                }

                if (mediaViewWrapper != null) {
                    builder.mediaViewIdId(mediaViewWrapper.getId());
                }

                if (imageIconView != null) {
                    builder.iconImageId(imageIconView.getId());
                }

                viewBinder = builder.build();
            }

            // In parent mode, only textInformationView is registered as clickable, and the
            // caller's clickViews list is left untouched.
            if (useParent) {
                List<View> clickViewList = new ArrayList<>();
                clickViewList.add(textInformationView);
                adapter.registerViews(rootView, clickViewList, viewBinder, adClickAndExposeListener);
            } else {
                // In this branch, views are added straight to the caller's clickViews list, so the
                // caller sees the additions.
                if (adLayout != null) {
                    clickViews.add(adLayout);
                }
                // When checkParent is false, the inherited image views take priority; the media
                // wrapper is used only if there are none.
                if (!checkParent && imageViewList != null && imageViewList.size() > 0) {
                    for (int i = 0; i < imageViewList.size(); i++) {
                        ImageView imageView = imageViewList.get(i);
                        if (imageView != null) {
                            clickViews.add(imageViewList.get(i));
                        }
                    }
                } else if (!checkParent && mediaViewWrapper != null) {
                    clickViews.add(mediaViewWrapper);
                }
                if (!checkParent && textDisclaimer != null) {
                    clickViews.add(textDisclaimer);
                }
                adapter.registerViews(rootView, clickViews, viewBinder, adClickAndExposeListener);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void setAutoPlay(IMedia.AutoPlayPolicy policy) {

    }

    /**
     * Each call replaces the SDK's video listener and relays every event unchanged, except that
     * the SDK's string error code is parsed to an int. It does nothing once recycle has cleared
     * the ad.
     */
    @Override
    public void setListener(NativeAdMediaListener listener) {
        if (listener != null && nativeAd != null) {
            nativeAd.setVideoListener(new CQVideoListener() {
                @Override
                public void onVideoStart() {
                    listener.onVideoStart();
                }

                @Override
                public void onVideoPause() {
                    listener.onVideoPause();
                }

                @Override
                public void onVideoResume() {
                    listener.onVideoResume();
                }

                @Override
                public void onVideoCompleted() {
                    listener.onVideoCompleted();
                }

                @Override
                public void onVideoError(@NonNull AdError adError) {
                    listener.onVideoError(Integer.parseInt(adError.getCode()), adError.getMsg());
                }
            });
        }
    }

    @Override
    public void setMute(boolean mute) {

    }
}
