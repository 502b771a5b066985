/*
 * Renders one feed ad as a full-width picture or video with a caption strip, a logo, a close
 * button and optional app-download details, and reports where its tappable parts sit on screen.
 * The constructor inflates the layout, caches its views and sizes the media area from the screen
 * width once. bindAd then fills those views from an AdModel, branching by ad platform and by video
 * versus image. The close, permission and privacy rect getters all write into one shared viewRect,
 * so each call replaces the previous result.
 */
package com.weltadex.cqadsdk.express.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.weltadex.cqadsdk.R;
import com.weltadex.cqadsdk.express.AdLayoutHelper;
import com.weltadex.cqadsdk.express.AdModel;
import com.weltadex.cqadsdk.express.roundedimageview.RoundedImageView;
import com.weltadex.cqadsdk.imageloader.core.ImageLoader;
import com.weltadex.cqadsdk.imageloader.core.assist.FailReason;
import com.weltadex.cqadsdk.imageloader.core.listener.ImageLoadingListener;
import com.weltadex.cqadsdk.util.AppLog;
import com.weltadex.cqadsdk.util.ScreenUtil;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.constants.AdPatternType;

/**
 * 纯文图模板2
 */
public class AllPic2AdView extends IAdView {
    private ViewGroup allPicContainer; //图片根布局
    private RoundedImageView picture; //大图广告
    private ViewGroup videoContainer; //视频广告
    private ViewGroup closeContainer; //关闭按钮的根布局
    private ViewGroup bottomDescContainer; //描述文字的根布局
    private ImageView closeButton; //关闭按钮
    private TextView descView; //描述文字
    private ImageView logoView; //LOGO区域
    private ViewGroup contentContainer; //内容区域，包括图片、文字和LOGO
    private View topMask; // 顶部遮罩
    private View bottomMask; // 底部遮罩
    private ViewGroup downloadInfoContainer; // 百度or优量汇 的下载类模板的文案展示区域
    private TextView versionText; // 百度or优量汇 的下载类模板底部文案的版本号
    private TextView publisherText; // 百度or优量汇 的下载类模板底部文案的开发者名称
    private TextView privacyText; // 百度or优量汇 的下载类模板底部文案的隐私条款
    private TextView permissionText; // 百度or优量汇 的下载类模板底部文案的权限列表
    /**
     * Reused by every fillViewRect call. The Rect returned by the close, permission and privacy
     * getters is this same object, so a caller must copy it before asking for another area.
     */
    private Rect viewRect = new Rect(); // 存储各个点击区域view的layout

    public AllPic2AdView(Context context) {
        this(context, null);
    }

    public AllPic2AdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflates with this view as the parent, so the findViewById lookups below resolve inside the
     * included layout. The one- and two-argument constructors reach here with null attrs and a
     * defStyle of -1.
     */
    public AllPic2AdView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.cq_sdk_include_all_pic_with_bottom_desc, this);
        allPicContainer = findViewById(R.id.cll_all_pic_container_2);
        picture = findViewById(R.id.cll_all_pic_picture_2);
        videoContainer = findViewById(R.id.cll_all_pic_video_container_104);
        closeContainer = findViewById(R.id.cll_all_pic_close_container_2);
        bottomDescContainer = findViewById(R.id.cll_bottom_desc_container);
        closeButton = findViewById(R.id.cll_all_pic_close_2);
        descView = findViewById(R.id.cll_bottom_big_pic_ad_desc_2);
        logoView = findViewById(R.id.cll_all_pic_ad_logo_2);
        contentContainer = findViewById(R.id.cll_content_container);
        topMask = findViewById(R.id.cll_top_masking_2);
        bottomMask = findViewById(R.id.cll_bottom_masking_2);
        downloadInfoContainer = findViewById(R.id.cll_download_info_container);
        versionText = findViewById(R.id.cll_app_version);
        publisherText = findViewById(R.id.cll_app_publisher);
        privacyText = findViewById(R.id.cll_app_privacy);
        permissionText = findViewById(R.id.cll_app_permission);
        // Picture and video containers get one height, computed from the screen width less
        // dp2px(52). Whichever of the two is visible therefore keeps the same size.
        int pictureHeight = AdLayoutHelper.calculatePictureHeight(ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(getContext(), 52));
        picture.getLayoutParams().height = pictureHeight;
        videoContainer.getLayoutParams().height = pictureHeight;

        // 固定的margin
        ((ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams()).setMargins(
            ScreenUtil.dp2px(getContext(), 12),
            ScreenUtil.dp2px(getContext(), 12),
            ScreenUtil.dp2px(getContext(), 12),
            ScreenUtil.dp2px(getContext(), 12)
        );

        // Unlike pictureHeight, the outer container height is computed from the width after px2dp,
        // minus 52 in those units, and the result is converted back with dp2px.
        int adHeight;
        adHeight = AdLayoutHelper.calculatePictureHeight(
            ScreenUtil.px2dp(getContext(), ScreenUtil.getScreenWidth(getContext())) - 52);

        allPicContainer.getLayoutParams().height = ScreenUtil.dp2px(getContext(), adHeight);
    }

    /**
     * Each branch casts model.ad to one platform SDK type, so the checks isGdtDownloadAd,
     * isBaiduAd, isGdtAd, isCsjAd and isKsAd must match the real object class. Most visibilities
     * are set again on each call, so a rebound view does not keep the previous ad's layout.
     */
    @Override
    public final void bindAd(AdModel model) {
        // 先都默认隐藏，之后有了再显示
        downloadInfoContainer.setVisibility(GONE);
        // Download details appear only for a GDT download ad that returns MIIT info, or for a
        // Baidu ad whose isNeedDownloadApp is true. Otherwise the container stays hidden from the
        // reset above.
        if (model.isGdtDownloadAd()) {
            NativeUnifiedADAppMiitInfo appMiitInfo = ((NativeUnifiedADData) model.ad).getAppMiitInfo();
            if (appMiitInfo != null) {
                AppLog.log("fanss", " 这是百度下载类广告" + "  appVersion ==  " + appMiitInfo.getVersionName() + " + " + appMiitInfo.getAuthorName() + " +  " + appMiitInfo.getPrivacyAgreement() + "  +  " + appMiitInfo.getPermissionsUrl());
                AppLog.log("fanss", "link == " + appMiitInfo.getPermissionsUrl());
                downloadInfoContainer.setVisibility(VISIBLE);
                versionText.setText(appMiitInfo.getVersionName());
                publisherText.setText(appMiitInfo.getAuthorName());
                // Underlines the privacy and permission labels; their screen areas are exposed
                // through getPrivacyViewRect and getPermissionViewRect.
                privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                permissionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
        }
        if (model.isBaiduAd()) {
            NativeResponse response = (NativeResponse) model.ad;
            // Version and publisher come straight from the NativeResponse. A Baidu ad that needs
            // no download leaves the container hidden.
            if (response.isNeedDownloadApp()) {
                AppLog.log("fanss", " 这是百度下载类广告" + "  appVersion ==  " + response.getAppVersion() + " + " + response.getPublisher() + " +  " + response.getAppPrivacyLink() + "  +  " + response.getAppPermissionLink());
                AppLog.log("fanss", "link == " + response.getAppPermissionLink());
                downloadInfoContainer.setVisibility(VISIBLE);
                versionText.setText(response.getAppVersion());
                publisherText.setText(response.getPublisher());
                privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                permissionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        // 设置文字
        descView.setText(model.description);
        // 视频广告不显示文字及其背景
        if (model.isVideoAd()) {
            // Resource id 0 removes the caption background, and the description set just above is
            // blanked, so video ads show no caption text.
            bottomDescContainer.setBackgroundResource(0);
            descView.setText("");
        } else {
            // 底部文字背景
            bottomDescContainer.setBackgroundResource(R.drawable.cq_bg_big_pic_text);
        }

        /**
         * 大图组图 or 视频
         */
        if (model.isVideoAd()) {
            ((ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams()).setMargins(
                ScreenUtil.dp2px(getContext(), 12),
                ScreenUtil.dp2px(getContext(), 12),
                ScreenUtil.dp2px(getContext(), 12),
                ScreenUtil.dp2px(getContext(), 12)
            );
            ((ViewGroup.MarginLayoutParams) bottomDescContainer.getLayoutParams()).setMargins(ScreenUtil.dp2px(getContext(), 12), 0, ScreenUtil.dp2px(getContext(), 12), 0);
            // Both masks are hidden in the image branch as well.
            topMask.setVisibility(GONE);
            bottomMask.setVisibility(GONE);

            // 根据平台展示视频
            if (model.isGdtAd()) { //优量汇视频
                // The swap from the picture to the video container happens here only when the GDT
                // pattern type is NATIVE_VIDEO.
                if (((NativeUnifiedADData) model.ad).getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                    picture.setVisibility(GONE);
                    videoContainer.setVisibility(VISIBLE);

                }

            } else if (model.isCsjAd()) { // 头条视频
                picture.setVisibility(GONE);
                videoContainer.setVisibility(VISIBLE);
                TTFeedAd feedAd = (TTFeedAd) model.ad;
                // The SDK supplies its own rendered view. It is attached only when it has no
                // parent, because addView throws for a child that already has one. removeAllViews
                // first drops any earlier ad's view.
                View adView = feedAd.getAdView();
                if (adView != null && adView.getParent() == null) {
                    videoContainer.removeAllViews();
                    videoContainer.addView(adView);
                }
            } else if (model.isKsAd()) { //快手原生视频
                picture.setVisibility(GONE);
                videoContainer.setVisibility(VISIBLE);

                // Builds a play config with sound disabled and dataFlowAutoStart off. The
                // resulting video view is attached with the same has-no-parent guard as the
                // TTFeedAd branch.
                KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder().videoSoundEnable(false)
                    .dataFlowAutoStart(false).build();
                KsNativeAd ksAd = (KsNativeAd) model.ad;
                View videoView = ksAd.getVideoView(getContext(), config);
                if (videoView != null && videoView.getParent() == null) {
                    videoContainer.removeAllViews();
                    videoContainer.addView(videoView);
                }
            }

        } else {
            // The image branch shows the caption strip and picture and hides the video container,
            // undoing any state left by an earlier video bind on this view.
            bottomDescContainer.setVisibility(VISIBLE);
            picture.setVisibility(VISIBLE);
            videoContainer.setVisibility(GONE);
            bottomMask.setVisibility(GONE);
            topMask.setVisibility(GONE);
            ((ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams())
                .setMargins(ScreenUtil.dp2px(getContext(), 12),
                    ScreenUtil.dp2px(getContext(), 12),
                    ScreenUtil.dp2px(getContext(), 12),
                    ScreenUtil.dp2px(getContext(), 12));
            ((ViewGroup.MarginLayoutParams) bottomDescContainer.getLayoutParams())
                .setMargins(ScreenUtil.dp2px(getContext(), 12), 0, ScreenUtil.dp2px(getContext(), 12), 0);

            // Loads model.imageUrl asynchronously into the picture view through the shared
            // ImageLoader instance.
            ImageLoader.getInstance().displayImage(model.imageUrl, picture);
        }

        // A bundled logo resource takes priority over logoUrl; with neither, the logo is hidden.
        if (model.hasLocalLogo()) {
            logoView.setVisibility(VISIBLE);
            logoView.setImageResource(AdLayoutHelper.getLogoResId(model));
        } else {
            if (TextUtils.isEmpty(model.logoUrl)) {
                logoView.setVisibility(GONE);
            } else {
                // 从网络下载
                ImageLoader.getInstance().loadImage(model.logoUrl, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The logo is made visible only once the bitmap arrives. The failed and
                        // cancelled callbacks do nothing, so on failure the logo keeps whatever
                        // visibility it had before.
                        logoView.setImageBitmap(loadedImage);
                        logoView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
        }
    }

    // 根据view 获取到view的矩形，填充到viewRect中
    private void fillViewRect(View view) {
        // Cleared first so no stale bounds remain. Left and top are screen coordinates, and right
        // and bottom add the measured size. For example, location (40, 300) with a measured 200x60
        // view gives (40, 300, 240, 360).
        viewRect.setEmpty();

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        viewRect.left = location[0];
        viewRect.top = location[1];

        // Before the first measure pass both sizes are 0, which yields a zero-area rectangle at
        // the view's position.
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        viewRect.right = viewRect.left + measuredWidth;
        viewRect.bottom = viewRect.top + measuredHeight;
    }

    /**
     * Measures closeContainer rather than closeButton, so the reported area is the container's
     * bounds.
     */
    @Override
    public Rect getCloseRect() {
        fillViewRect(closeContainer);
        return viewRect;
    }

    /**
     * Returns a new zero-size Rect on each call instead of the shared viewRect.
     */
    @Override
    public Rect getDescriptionViewRect() {
        // 该模板不提供描述区域，返回空矩形
        return new Rect();
    }

    @Override
    public Rect getPermissionViewRect() {
        fillViewRect(permissionText);
        return viewRect;
    }

    @Override
    public Rect getPrivacyViewRect() {
        fillViewRect(privacyText);
        return viewRect;
    }
}
