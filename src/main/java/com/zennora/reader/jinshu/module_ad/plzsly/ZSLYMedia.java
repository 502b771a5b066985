/*
 * Wraps one fusion SDK native ad as a media source for the ad module. The constructor picks either
 * the SDK's own video view (creative type 4) or a new ImageView plus a resolved image URL, and
 * getMediaView styles and returns that view. loadMedia fills the image, registerViewForInteraction
 * hands click targets and the root FrameLayout to the adapter, and setListener bridges video
 * events. rootFrameLayout is only created by getRootView, so click registration receives null
 * unless getRootView ran first, and recycle ends the wrapper's use.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.leyou.fusionsdk.ads.nativ.NativeAd;
import com.leyou.fusionsdk.model.VideoOption;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.adv.AbstractMediaListener;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 掌上乐游的媒体view
 */
public class ZSLYMedia extends AbstractMediaListener {
    private Context mContext;
    private NativeAd nativeAd;
    private ZSLYAdvNativeAdapterImpl mAdapter;
    /**
     * Starts false for a real ad; set true for an ad-less wrapper or by recycle, so callers can
     * tell the wrapper holds nothing.
     */
    private boolean isRecycle = false;
    private View mMediaView;
    /**
     * Created lazily by getRootView and reset to null by recycle.
     */
    public FrameLayout rootFrameLayout = null;
    private ImageView mImageView;
    /**
     * Stays null when neither the single URL nor the URL list yields a non-empty string, in which
     * case loadMedia loads nothing.
     */
    private String imageUrl;

    public ZSLYMedia(Context context, NativeAd adSource, ZSLYAdvNativeAdapterImpl advNativeAdapter) {
        super(context, advNativeAdapter);
        // With no ad every other field stays null, so getMediaView returns null, isVideo returns
        // false and registerViewForInteraction returns at once.
        if (adSource == null) {
            isRecycle = true;
            return;
        }
        this.nativeAd = adSource;
        this.mAdapter = advNativeAdapter;
        this.mContext = context;

        // Type 4 is the value isVideo treats as video; only the SDK view is kept and no ImageView
        // is made, so mImageView stays null for video ads.
        if (nativeAd.getCreativeType() == 4) {

            mMediaView = nativeAd.getVideoView();
        }else {
            //通过ImageLoader等框架去加载广告图
            mImageView = new ImageView(context);
            String imgUrl = "";
            if(nativeAd.getImageUrl()!=null && nativeAd.getImageUrl().length() > 0){
                imgUrl = nativeAd.getImageUrl();
            }
            // The list is only a fallback: with getImageUrl() empty and a list of [a, b], imgUrl
            // becomes a; a non-empty single URL always wins.
            if(TextUtils.isEmpty(imgUrl) && nativeAd.getImageUrls() != null && nativeAd.getImageUrls().size()>0){
                imgUrl = nativeAd.getImageUrls().get(0);
            }

           if (imgUrl != null && imgUrl.length() > 0) {
                imageUrl = imgUrl;
            }else{
                AdLogUtils.d("广告没有获取到图片:"+nativeAd.getCreativeType());
            }
        }
    }


    @Override
    public View getMediaView(int adsStyle) {
        // Video ads return the SDK view as-is, ignoring adsStyle.
        if(nativeAd !=null && nativeAd.getCreativeType() == 4){
            return mMediaView;
        }else if( mImageView != null){
            // -1 means the caller chose no style, so the adapter's render_type decides instead.
            // Styles 1, 5 and any unlisted value also paint the background black, and nothing here
            // clears it, so the black background stays for later calls with other styles.
            if (adsStyle != -1) {
                switch (adsStyle){
                    case 6:{
                        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        break;
                    }
                    case 1:{
                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        mImageView.setBackgroundColor(Color.parseColor("#000000"));
                        break;
                    }
                    case 2:{
                        mImageView.setScaleType(ImageView.ScaleType.FIT_START);
                        break;
                    }
                    case 3:{
                        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        break;
                    }
                    case 4:{
                        mImageView.setScaleType(ImageView.ScaleType.FIT_END);
                        break;
                    }
                    case 5:{
                        mImageView.setScaleType(ImageView.ScaleType.CENTER);
                        mImageView.setBackgroundColor(Color.parseColor("#000000"));
                        break;
                    }
                    default:
                        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mImageView.setBackgroundColor(Color.parseColor("#000000"));
                        break;
                }
            } else if (mAdapter.getContent().optInt("render_type", 0) == 1) {
                // 未指定样式时按广告源配置的渲染方式处理
                mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mImageView.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                // With neither a style nor render_type 1, the image is stretched to fill the view.
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            return mImageView;
        }
        // Reached for an ad-less wrapper or after recycle, when neither view exists.
        return null;
    }

    @Override
    public ViewGroup getRootView() {
        // Built once and reused until recycle clears it.
        if(rootFrameLayout == null){
            rootFrameLayout = new FrameLayout(mContext);
        }

        return rootFrameLayout;
    }

    @Override
    public boolean isRecycle() {
        return isRecycle;
    }

    @Override
    public boolean isVideo() {
        // After recycle nativeAd is null, so this reports false.
        return nativeAd !=null && nativeAd.getCreativeType() == 4;
    }

    @Override
    public void loadMedia() {
        AdLogUtils.d("loadMedia: "+nativeAd);
        // Only image ads load anything; video ads already carry their view from the SDK.
        if(mImageView != null && imageUrl!=null && imageUrl.length()>0) {
            ImageLoaderHelper.get().loadImage(imageUrl, mImageView);
        }
    }

    /**
     * The useParent layout registers only textInformationView and ignores the clickViews list. The
     * other layout appends to the caller's clickViews list in place. Image views from imageViewList
     * take precedence over the media view, and checkParent keeps both of them and textDisclaimer out.
     */
    @Override
    public void registerViewForInteraction(ViewGroup nativeAdRootView, boolean checkParent, boolean useParent, List<View> clickViews, View adLayout, OnNativeAdListener listener, ViewGroup rootView, View textTitleView, View textInformationView, View imageIconView, View mediaViewWrapper, View textDisclaimer, View textLogo, View mediaViewId, View... args) {

        // No-op for an ad-less or recycled wrapper.
        if (nativeAd == null) {
            return;
        }
        if (nativeAd.getCreativeType() == 4) {
            // Video ads get an auto-play policy value of 1 set before clicks are registered.
            nativeAd.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(1).build());
        }

        if(useParent){
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(textInformationView);

            mAdapter.setClickViews(rootFrameLayout, clickViewList, listener);

        }else {
            // Image views from imageViewList are added only when checkParent is false; the media
            // view is a fallback used only when that list is empty.
            if (!checkParent && imageViewList != null && imageViewList.size() > 0) {
                for (int i = 0; i < imageViewList.size(); i++) {
                    if (imageViewList.get(i) != null) {
                            clickViews.add(imageViewList.get(i));
                    }
                }
            } else if(!checkParent && mMediaView!=null){
                clickViews.add(mMediaView);
            }
            if (!checkParent && textDisclaimer != null) {
                clickViews.add(textDisclaimer);
            }

            // The caller's list, now extended in place, goes to the adapter together with the root
            // layout.
            mAdapter.setClickViews(rootFrameLayout, clickViews, listener);
        }
    }

    /**
     * Auto-play and mute requests are ignored; auto-play is instead fixed in
     * registerViewForInteraction.
     */
    @Override
    public void setAutoPlay(IMedia.AutoPlayPolicy playPolicy) {

    }

    @Override
    public void setMute(boolean mute) {

    }

    @Override
    public void setListener(NativeAdMediaListener listener) {
        // Nothing is registered unless both a listener and an ad exist.
        if(listener != null && nativeAd!=null) {
            nativeAd.setNativeVideoListener(new NativeAd.NativeVideoListener() {

                @Override
                public void onVideoClicked() {
                  listener.onVideoClicked();
                }

                @Override
                public void onVideoComplete() {
                    listener.onVideoCompleted();
                }

                @Override
                public void onVideoError(int errorType, int errorCode, String errorMsg) {
                   // Only the error code reaches the message and errorMsg is dropped: code 3 gives
                   // "ZSLY video error: 3".
                   listener.onVideoError(errorType,"ZSLY video error: "+errorCode);
                }

                @Override
                public void onVideoLoad() {
                  listener.onVideoLoaded();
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
                public void onVideoStart() {
                  listener.onVideoStart();
                }

                @Override
                public void onVideoStop() {
                   listener.onVideoStop();
                }
            });
        }
    }

    /**
     * Lifecycle calls do nothing for this ad type.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void recycle() {
        LogUtils.d("adDestroy", "掌上乐游 recycle！！！");
        // Marked recycled first; after this getMediaView returns null, isVideo is false and
        // registerViewForInteraction does nothing.
        isRecycle = true;

        mContext = null;

        if (mMediaView != null) {
            mMediaView.setVisibility(View.GONE);
            // Any Throwable from the cast or removal is swallowed so the remaining views are still
            // detached.
            try {
                ViewGroup parent = (ViewGroup) mMediaView.getParent();
                if (parent != null) {
                    parent.removeView(mMediaView);
                }
            } catch (Throwable throwable) {
            }
            mMediaView = null;
        }
        if (rootFrameLayout != null) {
            rootFrameLayout.setVisibility(View.GONE);
            ViewParent parent = rootFrameLayout.getParent();
            // The root layout uses an instanceof check instead of a try block to detach from a
            // non-ViewGroup parent.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootFrameLayout);
            }
            rootFrameLayout = null;
        }

        if (mImageView != null) {
            mImageView.setVisibility(View.GONE);
            try {
                ViewGroup parent = (ViewGroup) mImageView.getParent();
                if (parent != null) {
                    parent.removeView(mImageView);
                }
            } catch (Throwable throwable) {
            }
            mImageView = null;
        }

        // Dropping the adapter and ad ends click and video bridging for this wrapper.
        mAdapter = null;

        nativeAd = null;
    }
}
