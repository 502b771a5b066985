/*
 * Shows a bottom banner ad for one scene, chosen by the ad_scene_id_str attribute, and keeps it in
 * step with a per-scene helper singleton that supplies ads and runs a refresh timer. A local
 * broadcast on the scene's refresh action calls loadAd. loadAd takes the first cached ad, merges
 * extra key/value pairs into it and hands it to renderAd, which draws it through the ad's express
 * adapter or injects its data into the bundled banner view. The banner slides in and out by
 * animating translationY, and the closed flag keeps a user-closed banner hidden until a refresh
 * broadcast reopens it. Clicks, exposure, dislike, VIP payment and reward events go out through
 * AdBannerViewListener, and release must be called to unregister the receiver and free the helpers
 * and the repository.
 */
package com.zennora.reader.jinshu.module_ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.AuthAutoBeanUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipCloseAdBottomView;
import com.zennora.reader.jinshu.lib_ui.utils.VipCloseAdMonitor;
import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.base.callback.BaseAdDislikeListener;
import com.zennora.reader.jinshu.module_ad.base.callback.BaseAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.databinding.AdBannerViewBinding;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.helper.BannerAdPlayletHelper;
import com.zennora.reader.jinshu.module_ad.helper.BannerAdReaderHelper;
import com.zennora.reader.jinshu.module_ad.manager.BannerCacheManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Acts as its own click, native-ad, interaction and dislike listener, so the ad SDK adapters and
 * the banner's child views all call back into this one instance.
 */
public class AdBannerView extends FrameLayout implements View.OnClickListener, OnNativeAdListener,
        BaseAdInteractionListener, BaseAdDislikeListener {
    private final String logTag = "tagReaderAdBannerView";
    private AdBannerViewBinding binding;
    /**
     * True while the slide-in animation runs; the hide branch of animateBanner also proceeds when
     * this is set, so a hide request can start before the slide-in ends.
     */
    private boolean hiding = false;
    /**
     * True while the slide-out animation runs; the show branch uses it the same way, so a show
     * request can start in the middle of a slide-out.
     */
    private boolean showing = false;
    /**
     * Duration in milliseconds of each slide animation.
     */
    private final int animDuration = 200;
    /**
     * Set when the user closes the banner; setShowBottomBannerAd then refuses to show it again,
     * and only a refresh broadcast clears it.
     */
    private boolean closed = false;
    private int bgColor, fontColor;

    /**
     * Last state requested of animateBanner, starting as shown; setShowBottomBannerAd compares
     * against it to skip requests that change nothing.
     */
    private boolean bannerShown = true;
    private Context context;
    private VipCloseAdBottomView closeAdView;
    private String sceneId;
    /**
     * Stays empty for any scene other than "6" or "65", and in that case no broadcast receiver is
     * registered.
     */
    private String refreshAction = "";
    private LianAdvNativeAd nativeAd;
    private BookConfigBean bookConfig;
    /**
     * Extra key/value pairs copied onto each ad that loadAd picks; pairs with an empty key or
     * value are skipped.
     */
    private HashMap<String, String> adExtMap;
    /**
     * While true the refresh broadcast is ignored; initView sets it to false at the end of
     * construction.
     */
    private boolean uiPaused = false;
    /**
     * Ad sid of the last ad rendered through an express adapter, used to avoid rendering the same
     * ad twice.
     */
    private String lastAdSid = "";
    /**
     * Set to null by release; the payment callback checks for null, so a result that arrives after
     * release is dropped.
     */
    private ChargeRepository chargeRepository = new ChargeRepository();

    /**
     * Callbacks to the host screen; an ad's identity is passed as its eCPM plus a key made of the
     * platform ad id and the load id joined by a dash.
     */
    public interface AdBannerViewListener {
        void onBannerAttached(AdBannerView adBannerView);

        void onFreeAdReward(int freeHour);

        void onBuyChapterClick();

        void onPopupDismissed();

        void onAdClickReport(int ecpm, String adUniqueMark);

        void onBannerVisibilityChanged(int ecpm, String adUniqueMark, boolean hideView);

        void onAdDislikeDismiss();
    }

    private AdBannerViewListener listener;
    private BroadcastReceiver receiver;
    /**
     * Key of the last ad whose click was reported, so each loaded ad reports at most one click
     * even if the SDK fires several.
     */
    private String lastClickKey;

    /**
     * Delegates to the three-argument constructor, which runs initView.
     */
    public AdBannerView(@NonNull Context context) {
        this(context, null, 0);
    }

    public AdBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AdBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public AdBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Reads the scene id, inflates the layout, sizes the banner and registers the refresh
     * receiver; every constructor calls it once, after super.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Attribute reading is wrapped so a failure leaves sceneId null, and then every scene
        // branch in this class falls through.
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.AdBannerView
            );
            sceneId = typedArray.getString(R.styleable.AdBannerView_ad_scene_id_str);
            typedArray.recycle();
        } catch (Throwable ignore) {
        }

        if ("6".equals(sceneId)) {
            refreshAction = "com.action.reader_banner.refresh";
        } else if ("65".equals(sceneId)) {
            refreshAction = "com.action.playlet_banner.refresh";
        }
        // Attaches the inflated layout to this FrameLayout, so binding.getRoot() is the view that
        // animateBanner slides.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ad_banner_view, this, true);
        binding.bannerView.setFromType((short) 1);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.bannerView.getLayoutParams();
        // The banner height comes from the shared ad config, cast to int pixels.
        layoutParams.height = (int) AdConfigHelper.getInstance().getBannerHeight();

        // The receiver reads this view's fields, so what a refresh does depends on the closed and
        // uiPaused values at delivery time.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (uiPaused) {
                    return;
                }
                // loadAd casts context to Activity, so a context that is not an activity, or whose
                // activity is finishing, stops here.
                if (!isActivityAlive()) {
                    return;
                }
                String action = intent.getAction();
                LogUtils.d(logTag, "setShowBottomBannerAd onReceive: " + closed);
                if (refreshAction.equals(action)) {
                    // A closed banner is reopened instead of reloaded; animateBanner with isShow
                    // true calls loadAd itself, so both paths load an ad.
                    if (closed) {
                        closed = false;
                        animateBanner(true, false);
                    } else {
                        loadAd();
                    }
                }
            }
        };

        if (!TextUtils.isEmpty(refreshAction)) {
            IntentFilter intentFilter = new IntentFilter(refreshAction);
            // Registered on the application-wide LocalBroadcastManager, so release must unregister
            // it or the receiver keeps this view reachable.
            LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(receiver, intentFilter);
        }
        // Default dark background and white text; setBannerColors can override them later, and
        // renderAd reapplies the stored pair.
        setBannerColors(
                ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_1a1a1a),
                ContextCompat.getColor(ReaderApplication.getInstance(), R.color.white)
        );
        setUiPause(false);
    }

    /**
     * Passes a freeHour of 1 to the listener and records a click statistic; without a listener
     * nothing happens, including the statistic.
     */
    @Override
    public void freeAdWithReward() {
        if (listener != null) {
            listener.onFreeAdReward(1);
            NewStat.getInstance().reportClick(
                    "",
                    "wkr25",
                    "wkr250187",
                    "wkr25018702",
                    "",
                    System.currentTimeMillis(),
                    null
            );
        }
    }

    /**
     * Slides the banner out without the timer pause that setShowBottomBannerAd uses, then stops
     * the scene's timer outright and logs a scene-specific close click.
     */
    private void closeBannerByUser() {
        closed = true;
        animateBanner(false, false);

        if ("6".equals(sceneId)) {
            BannerAdReaderHelper.getInstance().stopTimer();
            NewStat.getInstance().reportClick(
                    "",
                    "wkr25",
                    "wkr250174",
                    "wkr25017401",
                    "",
                    System.currentTimeMillis(),
                    null
            );
        } else if ("65".equals(sceneId)) {
            BannerAdPlayletHelper.getInstance().stopTimer();
            NewStat.getInstance().reportClick(
                    "",
                    "wkr327",
                    "wkr32706",
                    "wkr3270601",
                    "",
                    System.currentTimeMillis(),
                    null
            );
        }
    }

    /**
     * Stops the scene helper's timer without hiding the view or changing closed.
     */
    public void stopBannerAd() {
        if ("6".equals(sceneId)) {
            BannerAdReaderHelper.getInstance().stopTimer();
        } else if ("65".equals(sceneId)) {
            BannerAdPlayletHelper.getInstance().stopTimer();
        }
    }

    /**
     * Frees the payment repository, closes any VIP popup, unregisters the receiver and clears the
     * scene's banner cache and helper state, then drops the receiver and listener references.
     */
    public void release() {
        if (null != chargeRepository) {
            chargeRepository.release();
        }
        chargeRepository = null;
        dismissPopupView();
        LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(receiver);
        BannerCacheManager.getInstance().release(sceneId);
        if ("6".equals(sceneId)) {
            // Only the "6" branch also stops the timer after releasing the helper.
            BannerAdReaderHelper.getInstance().release();
            BannerAdReaderHelper.getInstance().stopTimer();
        } else if ("65".equals(sceneId)) {
            BannerAdPlayletHelper.getInstance().release();
        }
        receiver = null;
        listener = null;
    }

    /**
     * Resumes or pauses the scene helper's timer, for example from host lifecycle callbacks;
     * scenes other than "6" and "65" do nothing.
     */
    public void updateTimerState(boolean isResume) {
        if (isResume) {
            if ("6".equals(sceneId)) {
                BannerAdReaderHelper.getInstance().resumeTimer();
            } else if ("65".equals(sceneId)) {
                BannerAdPlayletHelper.getInstance().resumeTimer();
            }
        } else {
            if ("6".equals(sceneId)) {
                BannerAdReaderHelper.getInstance().pauseTimer();
            } else if ("65".equals(sceneId)) {
                BannerAdPlayletHelper.getInstance().pauseTimer();
            }
        }
    }

    /**
     * Applies the colors now and stores them, so self-rendered ads drawn later by renderAd get the
     * same colors.
     */
    public void setBannerColors(int bgColor, int fontColor) {
        binding.bannerView.setBgColor(bgColor, fontColor, false);
        this.bgColor = bgColor;
        this.fontColor = fontColor;
    }

    /**
     * Checks the stored context rather than getContext; instanceof already rejects null, so a null
     * context returns false.
     */
    private boolean isActivityAlive() {
        return context != null
                && context instanceof Activity
                && !((Activity) context).isFinishing()
                && !((Activity) context).isDestroyed();
    }

    /**
     * Re-enables the pay button of the open VIP popup; it does not dismiss the popup.
     */
    public void dismissCloseAdView() {
        if (closeAdView != null) {
            closeAdView.enablePayButton();
        }
    }

    /**
     * Pulls ads from the scene helper, which receives only a weak reference to the activity; only
     * the first ad in the list is shown.
     */
    public void loadAd() {
        if (!isActivityAlive()) {
            return;
        }
        List<LianAdvNativeAd> nativeAdList = null;
        if ("6".equals(sceneId)) {
            nativeAdList = BannerAdReaderHelper.getInstance().getBannerAds(new WeakReference<>((Activity) context), sceneId);
        } else if ("65".equals(sceneId)) {
            nativeAdList = BannerAdPlayletHelper.getInstance().getBannerAds(new WeakReference<>((Activity) context), sceneId);
        }
        // A null or empty list, which includes any scene other than "6" or "65", leaves the
        // current ad in place.
        if (CollectionUtils.isNotEmpty(nativeAdList)) {
            LianAdvNativeAd nativeAd = nativeAdList.get(0);
            if (nativeAd != null) {
                // For example, a map of {"bookId":"12", "":"x"} adds only the bookId pair to the
                // ad.
                if (null != adExtMap && CollectionUtils.isNotEmpty(adExtMap.entrySet())) {
                    for (Map.Entry<String, String> entry : adExtMap.entrySet()) {
                        if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                            nativeAd.addExtraMap(entry.getKey(), entry.getValue());
                        }
                    }
                }
                LogUtils.d(logTag, "当前展示banner广告：" + nativeAd.getAdSid() + " - " + nativeAd.getDspId() + " - " + nativeAd.getPlatformAdId() + " - " + nativeAd.getECPM());
                // The new ad replaces nativeAd before renderAd runs, because renderAd reads it
                // from the field.
                this.nativeAd = nativeAd;
                renderAd();
            }
        }
    }

    /**
     * Slides the root view by translationY between its measured height (pushed below) and 0, then
     * reports the new visibility; isPauseTimer only matters when hiding.
     */
    private void animateBanner(boolean isShow, boolean isPauseTimer) {
        if (binding == null) {
            return;
        }

        bannerShown = isShow;
        View dropDown = binding.getRoot();
        // The height is read once; if the view has not been measured yet it is 0, and both
        // animations then run from 0 to 0.
        int bannerHeight = dropDown.getMeasuredHeight();
        if (isShow) {
            // Showing always loads an ad and resumes the timer first, even when the view is
            // already in place and no animation runs.
            loadAd();
            if ("6".equals(sceneId)) {
                BannerAdReaderHelper.getInstance().resumeTimer();
            } else if ("65".equals(sceneId)) {
                BannerAdPlayletHelper.getInstance().resumeTimer();
            }
            // Runs only when the banner is fully hidden or a slide-out is in progress; with a
            // height of 150 it animates from 150 to 0 over 200 ms, jumping back to 150 first if
            // the slide-out was caught midway.
            if (dropDown.getTranslationY() == bannerHeight || showing) {
                dropDown.clearAnimation();
                ObjectAnimator animator = ObjectAnimator.ofFloat(dropDown, "translationY", bannerHeight, 0).setDuration(animDuration);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        hiding = false;
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation, boolean isReverse) {
                        super.onAnimationEnd(animation, isReverse);
                        hiding = false;
                    }

                    @Override
                    public void onAnimationStart(@NonNull Animator animation, boolean isReverse) {
                        super.onAnimationStart(animation, isReverse);
                        hiding = true;
                    }
                });
                animator.start();
            }
        } else {
            if (isPauseTimer) {
                if ("6".equals(sceneId)) {
                    BannerAdReaderHelper.getInstance().pauseTimer();
                } else if ("65".equals(sceneId)) {
                    BannerAdPlayletHelper.getInstance().pauseTimer();
                }
            }

            // Runs only when the banner is fully shown or a slide-in is in progress, animating
            // from 0 down to the measured height.
            if (dropDown.getTranslationY() == 0 || hiding) {
                dropDown.clearAnimation();
                ObjectAnimator animator = ObjectAnimator.ofFloat(dropDown, "translationY", 0, dropDown.getMeasuredHeight()).setDuration(animDuration);
                animator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        showing = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        showing = false;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        showing = true;
                    }
                });
                animator.start();
            }
        }
        // Reported on every call, whether showing or hiding, as long as there is a current ad with
        // tracking data; hideView is the inverse of isShow.
        if (null != listener && nativeAd != null && nativeAd.getTKBean() != null) {
            String key = nativeAd.getPlatformAdId() + "-" + nativeAd.getTKBean().getLoadId();
            listener.onBannerVisibilityChanged(nativeAd.getECPM(), key, !isShow);
        }
    }

    /**
     * Draws nativeAd in one of two ways: ads with an express adapter render themselves into the
     * banner view, and the others are filled into the bundled layout and wired to this view's
     * click handlers.
     */
    private void renderAd() {
        if (nativeAd == null) {
            return;
        }
        if (binding.bannerView.getVisibility() != VISIBLE) {
            binding.bannerView.setVisibility(VISIBLE);
        }

        if (nativeAd.mINativeExpressBannerAdapter != null) {
            // An express ad with the same sid as the last one rendered is skipped, so a refresh
            // that returns the same ad does not render it again.
            if (!TextUtils.isEmpty(lastAdSid) && lastAdSid.equals(nativeAd.getAdSid())) {
                return;
            }
            lastAdSid = nativeAd.getAdSid();
            // Passes this as both the interaction listener and the dislike listener, so close,
            // show, ecpm and dislike events from the SDK come back here.
            nativeAd.mINativeExpressBannerAdapter.render(nativeAd, (Activity) context, binding.bannerView, sceneId, this, this);
        } else {
            binding.bannerView.injectSdkData(nativeAd);
            binding.bannerView.getBannerClose().setOnClickListener(this);
            binding.bannerView.getBannerShowVipPop().setOnClickListener(this);
            binding.bannerView.setBgColor(bgColor, fontColor, false);

            // Self-rendered ads report clicks and download status through onAdClick and
            // onAdStatus.
            nativeAd.setOnNativeAdListener(this);
            // The privacy and permission links exist only in some layouts, hence the null checks.
            if (binding.bannerView.getBannerPrivacy() != null) {
                binding.bannerView.getBannerPrivacy().setOnClickListener(this);
            }
            if (binding.bannerView.getBannerPower() != null) {
                binding.bannerView.getBannerPower().setOnClickListener(this);
            }
        }
    }

    /**
     * Handles a self-rendered click only when the session id matches the current ad's, so late
     * callbacks from an earlier ad are ignored.
     */
    @Override
    public void onAdClick(View view, String sessionAdId) {
        LogUtils.info("自渲染广告合规", "点击");
        if (nativeAd != null && nativeAd.getTKBean() != null) {
            if (!TextUtils.isEmpty(sessionAdId) && sessionAdId.equals(nativeAd.getTKBean().getSessionAdId())) {
                // An app status of 1 makes the click pause the running download; this happens
                // before, and regardless of, the duplicate-click check below.
                if (nativeAd.getAPPStatus() == 1) {
                    nativeAd.pauseAppDownload();
                }
                if (null != listener) {
                    String key = nativeAd.getPlatformAdId() + "-" + nativeAd.getTKBean().getLoadId();
                    if (key.equals(this.lastClickKey)) {
                        return;
                    }
                    this.lastClickKey = key;
                    listener.onAdClickReport(nativeAd.getECPM(), key);
                }
            }
        }
    }

    /**
     * Same handling as the session-checked overload, but without comparing session ids.
     */
    @Override
    public void onAdClick() {
        LogUtils.info("自渲染广告合规", "点击");
        if (nativeAd != null && nativeAd.getTKBean() != null) {
            if (nativeAd.getAPPStatus() == 1) {
                nativeAd.pauseAppDownload();
            }
            if (null != listener) {
                String key = nativeAd.getPlatformAdId() + "-" + nativeAd.getTKBean().getLoadId();
                if (key.equals(this.lastClickKey)) {
                    return;
                }
                this.lastClickKey = key;
                listener.onAdClickReport(nativeAd.getECPM(), key);
            }
        }
    }

    /**
     * A close coming from the ad SDK is handled like the user's close button.
     */
    @Override
    public void onAdClose(boolean isPlayCompletion) {
        closeBannerByUser();
    }

    @Override
    public void onAdDislikeDismiss() {
        if (null != listener) {
            listener.onAdDislikeDismiss();
        }
    }

    @Override
    public void onAdError(int errorCode, String errorMsg, String sessionAdId) {

    }

    /**
     * Exposure of a template ad is reported to the listener as the banner becoming visible.
     */
    @Override
    public void onAdShow(View view, String sessionAdId) {
        LogUtils.info("模版广告合规", "点击");
        if (null != listener && nativeAd != null && nativeAd.getTKBean() != null) {
            String key = nativeAd.getPlatformAdId() + "-" + nativeAd.getTKBean().getLoadId();
            listener.onBannerVisibilityChanged(nativeAd.getECPM(), key, false);
        }
    }

    /**
     * Updates the action button label for the current ad: status 1 shows a downloading label,
     * status 2 a paused label, and anything else restores the ad's own button text, or an empty
     * label when it has none.
     */
    @Override
    public void onAdStatus(int status, String sessionAdId) {
        LogUtils.info("广告合规", "当前状态：" + status);
        if (nativeAd != null && nativeAd.getTKBean() != null) {
            if (!TextUtils.isEmpty(sessionAdId) && sessionAdId.equals(nativeAd.getTKBean().getSessionAdId())) {
                if (status == 1) {
                    binding.bannerView.setBtnText("下载中...");
                } else if (status == 2) {
                    binding.bannerView.setBtnText("已暂停下载");
                } else {
                    binding.bannerView.setBtnText(TextUtils.isEmpty(nativeAd.getButtonText()) ? "" : nativeAd.getButtonText());
                }
            }
        }
    }

    /**
     * Dispatches by view id to closing the banner, the VIP popup, or a web page whose URL is held
     * in the clicked view's tag.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (binding.bannerView.getBannerClose() != null && v.getId() == binding.bannerView.getBannerClose().getId()) {
            closeBannerByUser();
        } else if (binding.bannerView.getBannerShowVipPop() != null && v.getId() == binding.bannerView.getBannerShowVipPop().getId()) {
            showVipPopup(false);
        } else if (binding.bannerView.getBannerPrivacy() != null && v.getId() == binding.bannerView.getBannerPrivacy().getId()) {
            ARouter.getInstance()
                    .build("/webview/activity/main")
                    .withString("url", (String) v.getTag())
                    .withString("loacl_title", "隐私政策")
                    .navigation();
        } else if (binding.bannerView.getBannerPower() != null && v.getId() == binding.bannerView.getBannerPower().getId()) {
            ARouter.getInstance()
                    .build("/webview/activity/main")
                    .withString("url", (String) v.getTag())
                    .withString("loacl_title", "权限列表")
                    .navigation();
        }
    }

    /**
     * Only scene "6" records the show eCPM; the string is parsed as a float and truncated, so
     * "12.7" stores 12, while "0.5", negative values and unparsable text are dropped.
     */
    @Override
    public void onGroMoreAdShowEcpmCallBack(String ecpm) {
        if ("6".equals(sceneId)) {
            if (!TextUtils.isEmpty(ecpm)) {
                try {
                    float ecpmValue = Float.parseFloat(ecpm);
                    int ecpmInt = (int) ecpmValue;
                    if (ecpmInt > 0) {
                        BannerAdReaderHelper.getInstance().setShowEcpm(ecpmInt);
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * A request from an express ad opens the popup in express mode, which skips the
     * AuthAutoBeanUtil shortcut in showCloseAdPopup.
     */
    @Override
    public void openPayMember() {
        showVipPopup(true);
    }

    /**
     * 关闭弹窗
     */
    public void dismissPopupView() {
        // Clears the reference even if the popup was already hidden, so the next call always
        // builds a new one.
        if (closeAdView != null) {
            if (closeAdView.isShow()) {
                closeAdView.dismiss();
            }
            closeAdView = null;
        }
    }

    public void setAdExtMapState(HashMap<String, String> adExtMapState) {
        this.adExtMap = adExtMapState;
    }

    public void setBookConfigBean(BookConfigBean bookConfigBean) {
        this.bookConfig = bookConfigBean;
    }

    /**
     * Calls onBannerAttached at once, so the host gets this view as soon as it registers.
     */
    public void setListener(AdBannerViewListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            this.listener.onBannerAttached(this);
        }
    }

    /**
     * Ignores requests that match the current state and never reshows a user-closed banner; hiding
     * from here pauses the timer rather than stopping it.
     */
    public void setShowBottomBannerAd(boolean isShow) {
        if (isShow == bannerShown) {
            return;
        }
        if (isShow && closed) {
            return;
        }
        animateBanner(isShow, true);
    }

    public void setUiPause(boolean uiPause) {
        this.uiPaused = uiPause;
    }

    public void showVipPopup(boolean isExpress) {
        showCloseAdPopup(null, isExpress);
    }

    /**
     * Replaces any open popup; for non-express ads, when AuthAutoBeanUtil.isEnabled() is true, the
     * banner is closed directly and no popup is shown.
     */
    public void showCloseAdPopup(Activity activity, boolean isExpress) {
        dismissPopupView();

        if (!isExpress) {
            if (AuthAutoBeanUtil.isEnabled()) {
                closeBannerByUser();
                return;
            }
        }
        // Falls back to the top activity when no activity is given; the second argument is true
        // only for scene "6".
        closeAdView = new VipCloseAdBottomView(activity == null ? Utils.getTopActivity() : activity, "6".equals(sceneId));

        closeAdView.setAdIsExpress(isExpress);
        closeAdView.setNoAdTxtLinkStr(bookConfig != null ? bookConfig.getVip_txt() : "");
        closeAdView.setVipChargeClickListener(new VipChargeClickListener() {
            @Override
            public void onPayStart() {

            }

            @Override
            public void onPayResult(boolean isSuccess, int buyVip, String payWay, long orderId) {
                // Payment results that arrive after release are ignored because release nulls the
                // repository.
                if (chargeRepository == null) {
                    return;
                }
                if (isSuccess) {
                    chargeRepository.onChargeSuccess(buyVip, orderId, payWay);
                } else {
                    // A failed result starts an order check, and this view discards that check's
                    // result.
                    chargeRepository.checkBuy(orderId, AdBannerView::onCheckBuyCallback);
                }
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onOrderCreated(String payWayCode, long orderId) {

            }
        });
        closeAdView.setCloseAdListener(new VipCloseAdBottomView.OnAdListener() {

            @Override
            public void onBuyChapterClick() {
                if (listener != null) {
                    listener.onBuyChapterClick();
                }
            }

            @Override
            public void onCloseClick() {
                closeBannerByUser();
            }

            // The no-ad link passes the same freeHour of 1 as freeAdWithReward, but without
            // recording the statistic.
            @Override
            public void onNoAdLinkClick() {
                if (listener != null) {
                    listener.onFreeAdReward(1);
                }
            }
        });

        // The popup is destroyed on dismiss and registered with VipCloseAdMonitor; any dismissal,
        // including an outside touch or a back press, notifies onPopupDismissed.
        VipCloseAdMonitor.setPopupView(new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .isViewMode(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        if (listener != null) {
                            listener.onPopupDismissed();
                        }
                    }
                })
                .asCustom(closeAdView).show());
    }

    /**
     * Static, so the method reference passed to checkBuy holds no link back to this view.
     */
    private static void onCheckBuyCallback(DataResult dataResult) {
        // the check result is not used here
    }
}
