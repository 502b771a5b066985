package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.module_ad.base.adv.AdMediaView;
import com.zennora.reader.jinshu.module_ad.base.adv.WxAdvNativeContentAdView;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_reader.R;

import org.json.JSONArray;

/**
 * A native ad laid out as a whole reader page: media, title, description and action button in
 * the SDK's content view (which reports shows and clicks), a close mark, the countdown the reader
 * stays on the page, the book's "read without ads" link and the ad app's privacy line.
 */
public class AdSingleNewPageWithSDK extends FrameLayout {

    /** What the page's own links ask of its host; its host also follows the page turn drawn over it. */
    public interface OnReaderAdSdkListener {
        void onAdUrlReady(String jumpUrl);

        void onReadTxtClick(BookConfigBean.ReadTxtBean readTxtBean);

        /** The turning page's edge moved by dx: the host moves with it. */
        void setTranslationXReferPageType(int dx);

        /** The turn's touch ended. */
        void onSlideTouchEnd();
    }

    /** The ad app's privacy policy, permission list url and permissions, for the privacy dialog. */
    public interface OnAdInfoOperationClickListener {
        void onAdDataLoaded(String jsonValue, String jsonUrl, JSONArray jsonArray);
    }

    public final WxAdvNativeContentAdView contentAdView;
    public final AdMediaView mediaView;
    public final TextView titleTv;
    public final TextView descTv;
    public final TextView buttonTv;
    public final ImageView closeIv;
    public final TextView stayTv;
    public final TextView readTxtTv;
    public final TextView privacyTv;
    public OnReaderAdSdkListener adSdkListener;
    public BookConfigBean.ReadTxtBean readTxt;

    public AdSingleNewPageWithSDK(@NonNull Context context) {
        this(context, null);
    }

    public AdSingleNewPageWithSDK(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.reader_ad_single_new_page, this, true);
        contentAdView = findViewById(R.id.ad_single_content_view);
        mediaView = findViewById(R.id.ad_single_media);
        titleTv = findViewById(R.id.ad_single_title);
        descTv = findViewById(R.id.ad_single_desc);
        buttonTv = findViewById(R.id.ad_single_button);
        closeIv = findViewById(R.id.ad_single_close);
        stayTv = findViewById(R.id.ad_single_stay);
        readTxtTv = findViewById(R.id.ad_single_read_txt);
        privacyTv = findViewById(R.id.ad_single_privacy);
        contentAdView.setTitleView(titleTv);
        contentAdView.setBannerDesc(descTv);
        contentAdView.setMediaView(mediaView);
        contentAdView.setCallToActionView(buttonTv);
        readTxtTv.setOnClickListener(v -> {
            if (adSdkListener != null && readTxt != null) {
                adSdkListener.onReadTxtClick(readTxt);
            }
        });
    }

    /** isVertical: a portrait media; onlyImage: an image ad (no video); readTxt: the book's no-ad link, or none. */
    public void initAdLayout(String adSid, boolean isVertical, boolean onlyImage, BookConfigBean.ReadTxtBean readTxt) {
        this.readTxt = readTxt;
        readTxtTv.setVisibility(readTxt != null ? View.VISIBLE : View.GONE);
        mediaView.getLayoutParams().height = getResources().getDimensionPixelSize(
                isVertical ? R.dimen.reader_ad_single_media_vertical : R.dimen.reader_ad_single_media);
        mediaView.requestLayout();
    }

    public void setVisiableWithImageCloseBtn(boolean visible) {
        closeIv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAdSdkListener(OnReaderAdSdkListener adSdkListener) {
        this.adSdkListener = adSdkListener;
    }

    public void bindAdData(LianAdvNativeAd nativeAd, String iconUrl, OnAdInfoOperationClickListener infoListener,
                           boolean adFlag, boolean isShake) {
        titleTv.setText(nativeAd.getTitle());
        descTv.setText(nativeAd.getDesc());
        setAdButton(nativeAd.getButtonText());
        String privacyUrl = nativeAd.getDownloadPrivacyAgreement();
        String permissionUrl = nativeAd.getDownloadPermissionUrl();
        boolean hasInfo = !TextUtils.isEmpty(privacyUrl) || !TextUtils.isEmpty(permissionUrl);
        privacyTv.setVisibility(hasInfo ? View.VISIBLE : View.GONE);
        privacyTv.setText(hasInfo ? getContext().getString(R.string.reader_ad_app_info,
                nativeAd.getDownLoadAppName(), nativeAd.getDownLoadAppVersion()) : "");
        privacyTv.setOnClickListener(v -> {
            if (infoListener != null) {
                infoListener.onAdDataLoaded(privacyUrl, permissionUrl, null);
            }
        });
        contentAdView.setNativeAd(nativeAd, R.layout.reader_ad_single_new_page);
    }

    public void setAdButton(String text) {
        buttonTv.setText(text);
        buttonTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Seconds the reader stays on the page; 0 or less hides the countdown. */
    public void setStaySeconds(int seconds) {
        stayTv.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        stayTv.setText(seconds > 0 ? getContext().getString(R.string.reader_ad_stay_seconds, seconds) : "");
    }

    public void setThemeColors(int titleColor, int descColor, int lineColor) {
        titleTv.setTextColor(titleColor);
        descTv.setTextColor(descColor);
        stayTv.setTextColor(descColor);
        readTxtTv.setTextColor(descColor);
        privacyTv.setTextColor(descColor);
        buttonTv.setBackgroundColor(lineColor);
        buttonTv.setTextColor(titleColor);
    }

    public ImageView getIvClose() {
        return closeIv;
    }

    public WxAdvNativeContentAdView getWxAdvNativeContentAdView() {
        return contentAdView;
    }

    public void destroy() {
        contentAdView.setNativeAd(null, 0);
        titleTv.setText("");
        descTv.setText("");
    }
}
