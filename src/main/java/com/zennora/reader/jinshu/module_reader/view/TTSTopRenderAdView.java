/*
 * Builds the ad layout in code: a vertical column of a 48dp icon, title, description, button text
 * and privacy line inside the ad SDK's content view, with a 24dp close image pinned top-end over
 * it. bindAd fills the column from a native ad and keeps the ad so release can destroy it. The
 * close image and the content view are handed out through getters and get no listeners here; the
 * privacy line passes its two links to the listener when tapped.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.module_ad.base.adv.WxAdvNativeContentAdView;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_reader.R;

import org.json.JSONArray;

/**
 * The native ad over the audio reader's cover: the ad's icon, title, description and button in the
 * ad SDK's content view, a close button, and the app's privacy and permission links for a download
 * ad (handed to the listener).
 */
public class TTSTopRenderAdView extends FrameLayout {
    private final WxAdvNativeContentAdView contentAdView;
    private final ImageView icon;
    private final TextView title;
    private final TextView desc;
    private final TextView button;
    private final TextView privacy;
    private final ImageView ivClose;
    /**
     * Set by bindAd; release destroys and clears it, so a second release does nothing.
     */
    private LianAdvNativeAd ad;

    public TTSTopRenderAdView(Context context) {
        this(context, null);
    }

    public TTSTopRenderAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentAdView = new WxAdvNativeContentAdView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        icon = new ImageView(context);
        title = new TextView(context);
        desc = new TextView(context);
        button = new TextView(context);
        privacy = new TextView(context);
        // Only the icon gets a fixed 48dp size; the text views take the column's default params.
        column.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));
        column.addView(title);
        column.addView(desc);
        column.addView(button);
        column.addView(privacy);
        contentAdView.addView(column);
        addView(contentAdView);
        ivClose = new ImageView(context);
        // The id lets the close image be found with findViewById on this view.
        ivClose.setId(R.id.iv_tts_top_ad_close);
        ivClose.setImageResource(R.drawable.lib_ui_shape_close);
        // Added after the content view, so it draws on top of it, in the top-end corner.
        addView(ivClose, new LayoutParams(dp(24), dp(24), Gravity.END | Gravity.TOP));
        // The SDK view is told which child views hold the ad's title and description.
        contentAdView.setTitleView(title);
        contentAdView.setBannerDesc(desc);
    }

    private int dp(int value) {
        // Truncates to whole pixels: 24dp at density 2.625 gives 63px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    public WxAdvNativeContentAdView getWxAdvNativeContentAdView() {
        return contentAdView;
    }

    /** A vertical ad fills the header; a horizontal one sits over the cover. */
    public void setAdStyle(String adSid, boolean isVertical, boolean isLargeImage) {
        // Only isVertical sets the size: at least 320dp when vertical, 120dp otherwise.
        setMinimumHeight(dp(isVertical ? 320 : 120));
    }

    public void bindAd(LianAdvNativeAd ad, boolean isVertical, String iconUrl, OnAdInfoOperationClickListener listener,
                       boolean isDownloadStyle, boolean isShake) {
        this.ad = ad;
        title.setText(ad.getTitle());
        desc.setText(ad.getDesc());
        button.setText(ad.getButtonText());
        Glide.with(this).load(iconUrl).into(icon);
        String privacyUrl = ad.getDownloadPrivacyAgreement();
        String permissionUrl = ad.getDownloadPermissionUrl();
        // The line shows the ad's app name; what it opens comes from the two URLs read above.
        privacy.setText(ad.getDownLoadAppName());
        // Shown for a download-style ad or when either link is present; a non-download ad with no
        // links hides it.
        privacy.setVisibility(isDownloadStyle || !TextUtils.isEmpty(privacyUrl) || !TextUtils.isEmpty(permissionUrl) ? VISIBLE : GONE);
        // The URLs are captured at bind time and the listener is checked at tap time; the third
        // argument is always null here.
        privacy.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrivacyInfoClick(privacyUrl, permissionUrl, null);
            }
        });
    }

    /** The download state of the ad's app, on its button. */
    public void setAdButton(String text) {
        button.setText(text);
    }

    public void release() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    /** The ad's links: its app's privacy and permissions, or an information page. */
    public interface OnAdInfoOperationClickListener {
        void onPrivacyInfoClick(String url, String requestUrl, JSONArray jsonArray);

        void onInfoUrlClick(String url);
    }
}
