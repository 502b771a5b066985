/*
 * Shows a native ad over a reader page and keeps that ad in step with page turns. When the view is
 * made visible, refreshAd uses the ad already held by adPage, or else the one cached by
 * ReaderInsertCacheManager under scene "8", then starts the forced-stay timer and binds the ad
 * into adSingleNewPage. If the cache is empty, onCacheSuccess refreshes later, and onCacheFailed
 * schedules requestInsertAd to try again. Most entry points do nothing once destroyed is set or
 * the activity is finishing. The host must set listener and adPage before showing the view, and
 * must call release when done.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipCloseAdBottomView;
import com.zennora.reader.jinshu.lib_ui.utils.VipCloseAdMonitor;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnWxAdvNativeControl;
import com.zennora.reader.jinshu.module_ad.base.listener.onSimpleGestureListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.ReaderInsertCacheManager;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAdViewLayoutBinding;
import com.zennora.reader.jinshu.module_reader.utils.GoldExchangeUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.AdPage;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReaderCoverControl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Takes several roles at once: cache callbacks from the insert cache manager, SDK and operation
 * callbacks from the ad layout, gesture and click events, and drawing calls through
 * ReaderCoverControl, which move the view with the page-turn animation.
 */
public class ReaderAdView extends FrameLayout implements ReaderInsertCacheManager.AdCacheListener, AdSingleNewPageWithSDK.OnReaderAdSdkListener, AdSingleNewPageWithSDK.OnAdInfoOperationClickListener, OnWxAdvNativeControl, onSimpleGestureListener, View.OnClickListener, OnNativeAdListener, ReaderCoverControl {

    /**
     * Hooks into the hosting reader. setVisibility, startStayTimer and the draw callbacks read
     * isCoverPage and isVipUser afresh each time, so their answers can change from one call to the
     * next.
     */
    public interface Listener {
        void attachAdView(@NonNull ReaderAdView adView);
        void onAdExposed();
        void onAdSourceSelected(String jsonValue, String jsonUrl, JSONArray jsonArray);
        void onAdClosed2();
        void onAdClosed3(@NonNull AdPage page);
        void onTxtClick(BookConfigBean.ReadTxtBean bean);
        void onPageInvalidate();
        ReaderAssistHelper getReaderAssistHelper();
        boolean isVipUser();
        boolean isCoverPage();
        void onAdBound(LianAdvNativeAd lianAdvNativeAd);

        void onFlingForward();

        void onFlingBackward();
    }

    /**
     * The ad bound most recently by refreshAdNow. That ad is also stored on adPage, so returning
     * to a page binds the same ad again.
     */
    public LianAdvNativeAd nativeAd;

    /**
     * Set only by release. It is volatile so that callbacks on other threads see it and return
     * early.
     */
    public volatile boolean destroyed = false;

    /**
     * Seconds left in the forced stay on an ad page. While it is above zero, onFling drops
     * page-turn flings. cancelStayTimer sets it back to zero.
     */
    public volatile int stayCountdown = 0;

    /**
     * Raised only for the length of the loadAd call in fetchInsertAd, so it blocks a nested call
     * made during that call and nothing more.
     */
    public volatile boolean loadingInsert = false;

    /**
     * Worked out per ad in refreshAdNow from the ad's primary id and ECPM, then passed into
     * bindAdData.
     */
    public boolean adFlag = false;

    public Activity activity;

    public Listener listener;

    public ReaderAdViewLayoutBinding binding;

    public VipCloseAdBottomView vipCloseView;

    public BookConfigBean bookConfig;

    /**
     * Set to null by release. The pay-result callback checks for null so that it does nothing
     * after teardown.
     */
    public ChargeRepository chargeRepository = new ChargeRepository();

    /**
     * The reader page this view covers. It holds the bound ad and the per-page stay flags
     * (counted, shown) that startStayTimer reads.
     */
    public AdPage adPage;

    /**
     * Not null while a stay countdown is running. startStayTimer refuses to start a second
     * countdown until cancelStayTimer clears this.
     */
    public Disposable stayDisposable;
    /**
     * A pending delayed call to requestInsertAd. Each new scheduleShowAd call, and release,
     * disposes of it.
     */
    public Disposable delayDisposable;

    public String exSourceId;
    public int bookId;

    public ReaderAdView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only this constructor inflates the layout. The others delegate to it, and the four-argument
     * one drops defStyleRes.
     */
    public ReaderAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public ReaderAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public void setCurrentAdPage(AdPage adPage) {
        this.adPage = adPage;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setExSourceId(String exSourceId) {
        this.exSourceId = exSourceId;
    }

    public void setBookConfigBean(BookConfigBean bookConfigBean) {
        this.bookConfig = bookConfigBean;
    }

    /**
     * The activity is captured only when the context is an Activity. With any other context
     * isActivityAlive stays false, and nearly every method here then does nothing.
     */
    public void initView(Context context) {
        if (context instanceof Activity) {
            this.activity = (Activity)context;
        }

        // The binding is attached to this view as its parent, so the layout's children become
        // children of this FrameLayout.
        ReaderAdViewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.reader_ad_view_layout, this, true);
        this.binding = binding;

        // Pairs the animation view with the extra view whose input path onSlideTouchEndImp later
        // clears.
        binding.pageAnimView.setExtView(binding.pageExtView);

        if (AppUtils.isFitApp()) {
            this.binding.ivLogo.setBackgroundResource(R.mipmap.fit_reader_book_cover_top_logo);
        } else {
            this.binding.ivLogo.setBackgroundResource(R.mipmap.reader_jin);
        }
    }

    /**
     * Reads the night-mode setting at the moment of the call. bindAdToView calls it on every bind,
     * so a rebound ad follows the current theme. The three colours go into the ad layout's
     * setThemeColors.
     */
    public void applyThemeBackground() {
        if (ReaderSetting.getInstance().isNightMode()) {
            this.binding.vDefaultBg.setBackgroundResource(R.drawable.solid_33_coner_8_bg);
            this.binding.ivLogo.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

            this.binding.adSingleNewPage.setThemeColors(getResources().getColor(R.color.color_333333), getResources().getColor(R.color.color_cccccc), getResources().getColor(R.color.color_666666));
        } else {
            this.binding.vDefaultBg.setBackgroundResource(R.drawable.solid_1419_corner_8_bg);
            this.binding.ivLogo.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));

            this.binding.adSingleNewPage.setThemeColors(getResources().getColor(R.color.color_14191919), getResources().getColor(R.color.color_333333), getResources().getColor(R.color.color_eeeeee));
        }
    }

    public void release() {
        // destroyed is set first so that timer ticks or cache callbacks that arrive during
        // teardown return early.
        destroyed = true;

        if (chargeRepository != null) {
            chargeRepository.release();
        }
        chargeRepository = null;

        cancelStayTimer();

        dismissVipPopup();

        // The same scene id "8" is used by fetchInsertAd and refreshAdNow, so this stops the cache
        // from serving this view any more.
        ReaderInsertCacheManager.getInstance().removeScene("8");

        binding.adSingleNewPage.destroy();

        if (delayDisposable != null) {
            if (!delayDisposable.isDisposed()) {
                delayDisposable.dispose();
            }
            delayDisposable = null;
        }
    }

    public final void cancelStayTimer() {
        // The countdown is zeroed even when no timer is running, so isStayActive and onFling are
        // unblocked in either case.
        stayCountdown = 0;
        if (stayDisposable != null) {
            if (!stayDisposable.isDisposed()) {
                stayDisposable.dispose();
            }
            stayDisposable = null;
        }
    }

    public void dismissVipPopup() {
        if (vipCloseView != null) {
            // A popup that is already dismissed is not dismissed twice. The reference is dropped
            // either way, so a new popup can be created.
            if (vipCloseView.isShow()) {
                vipCloseView.dismiss();
            }
            vipCloseView = null;
        }
    }

    public final void reportTxtClick(BookConfigBean.ReadTxtBean readTxtBean) {

        JSONObject data = new JSONObject();
        // If the type cannot be put into the JSON, the failure is swallowed and the click is still
        // reported without that field.
        try {
            data.put("type", readTxtBean.getType());
        } catch (Exception e) {

        }
        NewStat.getInstance().reportClick("", "wkr25", "wkr2501", "wkr2501031", "", System.currentTimeMillis(), data);
    }

    public final void scheduleShowAd(long delay) {
        // Any pending delayed request is cancelled first, so at most one retry is queued at a
        // time.
        if (delayDisposable != null) {
            if (!delayDisposable.isDisposed()) {
                delayDisposable.dispose();
            }
            delayDisposable = null;
        }

        if (!isActivityAlive()) return;

        if (destroyed) return;

        // A delay of zero or less only cancels the pending request and schedules nothing. For
        // example, a 3-second retry config gives 3000 ms, waits off the main thread, then calls
        // onDelayedShow on the main thread.
        if (delay > 0) {
            delayDisposable = Observable.just(1)
                    .delay((delay), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDelayedShow);
        }
    }

    public void showVipCloseAd() {
        showVipCloseAdInActivity(null);
    }

    public void showVipCloseAdInActivity(Activity activity) {
        dismissVipPopup();

        // Falls back to the application context when no activity is passed. The XPopup builder
        // below still uses this view's own context.
        vipCloseView = new VipCloseAdBottomView(activity == null ? Utils.getContext() : activity, true);
        vipCloseView.setNoAdTxtLinkStr(bookConfig != null ? bookConfig.getVip_txt() : "");
        vipCloseView.setVipChargeClickListener(new VipChargeClickListener() {
            @Override
            public void onPayStart() {
            }

            @Override
            public void onPayResult(boolean success, int number, String payWayCode, long orderId) {
                if (chargeRepository == null) {
                    return;
                }

                // A successful payment is reported. A failed one makes the repository query the
                // order, and the query's result is ignored here.
                if (success) {
                    chargeRepository.reportVipChargeSuccess(number, orderId, payWayCode);
                } else {
                    chargeRepository.queryChargeOrder(orderId, result -> {
                    });
                }
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onOrderCreated(String payWayCode, long orderId) {
            }
        });
        vipCloseView.setCloseAdListener(new VipCloseAdBottomView.OnAdListener() {
            @Override
            public void onCloseClick() {
                // Closing from the popup takes the same path as the ad's close icon in onClick:
                // the ad is told it closed, then the host gets the page.
                if (adPage != null && adPage.getNativeAd() != null) {
                    adPage.getNativeAd().onAdClosed();
                }

                if (adPage != null && listener != null) {
                    listener.onAdClosed3(adPage);
                }
            }

            @Override
            public void onBuyChapterClick() {
                if (listener != null) {
                    listener.onAdClosed2();
                }
            }

            @Override
            public void onNoAdLinkClick() {
                if (listener != null) {
                    // The host receives a ReadTxtBean built from fixed values, in the same way an
                    // in-ad text click passes its bean to onTxtClick.
                    BookConfigBean.ReadTxtBean txtBean = new BookConfigBean.ReadTxtBean(1, 11);
                    listener.onTxtClick(txtBean);
                }
            }
        });
        // The shown popup is registered with VipCloseAdMonitor. It is destroyed when dismissed,
        // and touching outside it or pressing back dismisses it.
        VipCloseAdMonitor.setPopupView(new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(vipCloseView)
                .show());
    }

    public final void bindAdToView(boolean isVer, boolean isShake) {
        if (!isActivityAlive()) return;

        if (destroyed) return;

        if (nativeAd == null) return;

        // The host learns about the ad before the layout is built, so it can act on the ad before
        // the ad is drawn.
        if (listener != null) {
            listener.onAdBound(nativeAd);
        }

        // isVer comes from the caller, and refreshAdNow passes renderType() == 1. An image mode of
        // 2 selects the layout's other image style. Without a book config, no read-text bean is
        // passed.
        binding.adSingleNewPage.initAdLayout(nativeAd.getAdSid(), isVer, nativeAd.getImageMode() == 2, bookConfig != null ? bookConfig.getRead_txt() : null);
        binding.adSingleNewPage.setVisiableWithImageCloseBtn(true);
        binding.adSingleNewPage.setAdSdkListener(this);

        applyThemeBackground();

        binding.adSingleNewPage.bindAdData(nativeAd, nativeAd.getIcon().getImageUrl(), this, adFlag, isShake);
        // If the content view cannot be reached, the error is swallowed, so the close-button and
        // native-ad listeners below are still wired.
        try {
            binding.adSingleNewPage.getWxAdvNativeContentAdView().setOnWxAdvNativeControl(this);
            binding.adSingleNewPage.getWxAdvNativeContentAdView().setSimpleGestureListener(this);
        } catch (Throwable e) {
        }
        if (binding.adSingleNewPage.getIvClose() != null) {
            binding.adSingleNewPage.getIvClose().setOnClickListener(this);
        }
        nativeAd.setOnNativeAdListener(this);
    }

    public void requestInsertAd() {
        if (!isActivityAlive()) return;

        if (destroyed) return;

        // Loading starts on the main thread, either directly or posted to it.
        if (ReaderCommonUtil.isMainThread()) {
            fetchInsertAd();
        } else {
            post(this::fetchInsertAd);
        }
    }

    public final void fetchInsertAd() {
        if (!isActivityAlive()) return;

        if (destroyed) return;

        if (loadingInsert) return;

        loadingInsert = true;

        // Only a weak reference to the activity is handed to the cache manager. Results come back
        // through onCacheSuccess and onCacheFailed.
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        ReaderInsertCacheManager.getInstance().loadAd(activityWeakReference, "8", this);

        loadingInsert = false;
    }

    @Override
    public void onAdUrlReady(String jumpUrl) {
        // The jump URL is forwarded in the first slot, with an empty URL and no array, the same
        // shape onAdDataLoaded uses for a plain value.
        if (listener != null) {
            listener.onAdSourceSelected(jumpUrl, "", null);
        }
    }

    @Override
    public void onCacheFailed(String sceneId) {
        if (!isActivityAlive()) return;

        if (destroyed) return;

        LogUtils.d("tagReaderOak", "onCacheFailed");
        // Multiplying by 1000L keeps the arithmetic in long. For example, 5 retry seconds becomes
        // a 5000 ms delay before requestInsertAd runs again.
        scheduleShowAd(AdConfigHelper.getInstance().getInsertRetrySeconds() * 1000L);
    }

    @Override
    public void onCacheSuccess(String sceneId) {
        if (!isActivityAlive()) return;

        if (destroyed) return;

        LogUtils.d("tagReaderOak", "onCacheSuccess");
        // A fresh cache entry is used only when the current page has no ad yet and the view is
        // visible. A page that already holds an ad keeps it.
        if (adPage != null && adPage.getNativeAd() == null) {
            if (getVisibility() == VISIBLE) {
                refreshAd();
            }
        }
    }

    @Override
    public boolean isStopInterceptTouchEvent() {
        // Always false, so this view never asks the ad content to stop intercepting touches.
        return false;
    }

    //    ***************Ad Functions*************************
    public final void refreshAd() {
        // refreshAdNow touches views, so it is run on the main thread, either directly or posted.
        if (!isActivityAlive()) return;

        if (destroyed) return;

        if (ReaderCommonUtil.isMainThread()) {
            refreshAdNow();
        } else {
            post(ReaderAdView.this::refreshAdNow);
        }
    }

    public final void refreshAdNow() {
        if (!isActivityAlive()) return;

        if (destroyed) return;

        LogUtils.d("tagReaderOak", "refresh ad 222: " + (adPage != null));

        if (isActivityAlive() && adPage != null && getVisibility() == VISIBLE) {
            LianAdvNativeAd tempAd = adPage.getNativeAd();
            // The cache is consulted only when the page has no ad of its own. The ad taken from it
            // is stored on the page, so returning to that page shows the same ad.
            if (tempAd == null) {
                tempAd = ReaderInsertCacheManager.getInstance().getCachedAd("8");

                if (tempAd != null) {
                    adPage.setNativeAd(tempAd);

                    if (tempAd.renderType() == 1) {
                        GoldExchangeUtil.getInstance().onInsertAdFetched();
                    }
                }
            }

            if (tempAd != null) {

                // The ad is tagged with adPage's book id on every refresh, not with the bookId
                // field.
                tempAd.addExtraMap("book_id", String.valueOf(adPage.getBookId()));

                LogUtils.d("tagReaderOak", "refresh ad 3333: ");
                nativeAd = tempAd;

                // isShake is true for any shake value other than 1.
                final boolean isShake = nativeAd.getShake() != 1;
                // The ad layout is made visible before startStayTimer runs, because that method
                // checks the layout's visibility. The placeholder background and logo are hidden
                // at the same time.
                binding.adSingleNewPage.setVisibility(VISIBLE);
                if (binding.vDefaultBg.getVisibility() != GONE) {
                    binding.vDefaultBg.setVisibility(GONE);
                }
                if (binding.ivLogo.getVisibility() != GONE) {
                    binding.ivLogo.setVisibility(GONE);
                }

                adFlag = AdConfigHelper.getInstance().isAdFlagEnabled(nativeAd.getTKBean().getPrimaryId(), nativeAd.getECPM());
                startStayTimer();
                bindAdToView(tempAd.renderType() == 1, isShake);
            } else {
                LogUtils.d("tagReaderOak", "refresh ad 4444: ");
                // With no ad, only the ad layout is hidden. The placeholder that setVisibility
                // showed stays visible.
                binding.adSingleNewPage.setVisibility(GONE);
            }
        }
    }

    public final void startStayTimer() {
        // The checks are ordered so that the page is counted toward the interval before the
        // config, VIP, visibility and ECPM checks are made.
        if (adPage == null) return;

        if (nativeAd == null) return;

        if (!isActivityAlive()) return;

        if (destroyed) return;

        if (listener == null) return;

        LogUtils.d("tagReaderOak", "ecpm: " + nativeAd.getECPM() + " - " + listener.isVipUser());
        LogUtils.d("tagReaderOak", "insert stay: " + AdConfigHelper.getInstance().isInsertStayEnabled() + " ecpm: " + AdConfigHelper.getInstance().getInsertStayEcpm() + " seconds: " + AdConfigHelper.getInstance().getInsertStaySeconds() + " interval: " + AdConfigHelper.getInstance().getInsertStayInterval() + " - ");
        if (!AdConfigHelper.getInstance().isInsertStayEnabled()) return;

        ReaderAssistHelper readerAssistHelper = listener.getReaderAssistHelper();
        if (readerAssistHelper == null) return;

        Set<Integer> set = readerAssistHelper.getInsertAdPageSet();
        // Each ad page is added to the shared set by hash code only once, thanks to its counted
        // flag. VIP users' pages are counted too.
        if (!adPage.isStayCounted()) {
            set.add(adPage.hashCode());
            adPage.setStayCounted(true);
        }
        
        // A stay needs more counted pages than the interval. With an interval of 3, pages 1 to 3
        // return here and page 4 passes. The set is cleared when a stay starts, so counting begins
        // again.
        if (CollectionUtils.size(set) <= AdConfigHelper.getInstance().getInsertStayInterval()) return;

        if (listener.isVipUser()) return;

        if (binding.adSingleNewPage.getVisibility() != VISIBLE) return;

        if (getVisibility() != VISIBLE) return;

        if (nativeAd.getECPM() < AdConfigHelper.getInstance().getInsertStayEcpm()) return;

        // A stay already running, or one already shown on this page, prevents another.
        if (stayDisposable != null) return;

        if (adPage.isStayShown()) return;

        // The ad is marked as having a forced stay, and the page is flagged so that returning to
        // it never starts a second stay.
        nativeAd.addExtraMap("is_reader_insert_stay", "1");
        adPage.setStayShown(true);
        // The countdown is shown straight away. With 5 seconds the layout shows 5, then 4, 3, 2,
        // 1, 0 on each tick.
        stayCountdown = AdConfigHelper.getInstance().getInsertStaySeconds();
        binding.adSingleNewPage.setStaySeconds(stayCountdown);

        set.clear();

        // Ticks once per second on the main thread until the forced stay ends
        stayDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStayTick);

        // JSON errors are swallowed, and the show event is still recorded with whatever fields
        // were put in.
        JSONObject extra = new JSONObject();
        try {
            extra.put("book_id", bookId);
            extra.put("chapter_id", adPage.getChapterId());
            extra.put("page_index", adPage.pageIndex);
            extra.put("chapter_offset", adPage.startOffset);
        } catch (Throwable ex) {

        }
        NewStat.getInstance().recordShow(exSourceId, "wkr368", "wkr36803", "wkr3680301", null, System.currentTimeMillis(), extra);
    }

    private void onStayTick(Long aLong) throws Exception {
        // The decrement happens before the checks, so the count keeps dropping even on ticks that
        // update no view. The timer is cancelled only when a full tick reaches zero or below.
        stayCountdown--;
        if (adPage == null) return;

        if (nativeAd == null) return;

        if (!isActivityAlive()) return;

        if (destroyed) return;

        if (listener == null) return;

        binding.adSingleNewPage.setStaySeconds(stayCountdown);
        if (stayCountdown <= 0) {
            cancelStayTimer();
        }
    }

    private void onDelayedShow(Integer value) throws Exception {
        // Fires after the delay set by scheduleShowAd and goes through the usual liveness checks
        // in requestInsertAd.
        requestInsertAd();
    }

    @Override
    public void setVisibility(int visibility) {
        // With no listener, both flags are false, so a request for VISIBLE always becomes GONE.
        boolean coverPage = listener != null && listener.isCoverPage();
        boolean vip = listener != null && listener.isVipUser();

        // VISIBLE is allowed only on a cover page, or for a VIP user while adPage is set. Any
        // other VISIBLE request is turned into GONE by calling this method again, which then
        // passes this check. INVISIBLE passes through unchanged.
        if (!coverPage && !(vip && adPage != null) && visibility == VISIBLE) {
            setVisibility(GONE);
            return;
        }

        super.setVisibility(visibility);

        LogUtils.d("tagReaderOak", "reader ad view: " + (visibility == GONE ? "广告隐藏！" : "广告展示！") + " - " + coverPage + " - " +vip);
        // Hiding the view also hides the ad layout, so the next VISIBLE shows the placeholder
        // until refreshAd binds an ad.
        if (visibility == GONE) {
            binding.adSingleNewPage.setVisibility(GONE);
        }

        if (visibility == VISIBLE) {
            if (binding.adSingleNewPage.getVisibility() != VISIBLE) {
                if (binding.vDefaultBg.getVisibility() != VISIBLE) {
                    binding.vDefaultBg.setVisibility(VISIBLE);
                }
                if (binding.ivLogo.getVisibility() != VISIBLE) {
                    binding.ivLogo.setVisibility(VISIBLE);
                }
            }
            refreshAd();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null) {
            // Lets the host keep a reference to this view as soon as the listener is set.
            listener.attachAdView(this);
        }
    }

    public boolean isStayActive() {
        // A stay counts as active only while the countdown is above zero and both this view and
        // the ad layout are visible.
        return stayCountdown > 0 && binding.adSingleNewPage.getVisibility() == VISIBLE && getVisibility() == VISIBLE;
    }

    public final void onSlideTouchEndImp() {
        if (!isActivityAlive()) return;

        if (destroyed) return;

        // On a cover page, the end of a slide starts the stay check, puts the view back in place,
        // queues a load request in 500 ms and asks the host to redraw. On any other page the view
        // is hidden.
        boolean coverPage = listener != null && listener.isCoverPage();
        LogUtils.d("tagReaderOak", "onSlideTouchEndImp:2 " + coverPage + " - " + (binding.pageExtView.getInputPath0() != null) + " - " + Thread.currentThread().getName());
        if (coverPage) {
            startStayTimer();

            if (binding.pageAnimView.getVisibility() != GONE) {
                binding.pageAnimView.setVisibility(GONE);
            }
            if (getTranslationX() != 0) {
                setTranslationX(0);
            }
            scheduleShowAd(500);
            if (listener != null) {
                LogUtils.d("tagReaderOak", "广告页面：invalidate");
                listener.onPageInvalidate();
            }
        } else {
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
        }

        // The extra view's path is cleared at every slide end, so a leftover turn path is not
        // drawn over the next page.
        ReaderAdViewLayoutBinding layout = binding;
        if (layout != null) {
            if (layout.pageExtView.getInputPath0() != null) {
                binding.pageExtView.setInputPath(null);
                binding.pageExtView.invalidate();
            }
        }
    }

    @Override
    public void onSlideTouchEnd() {
        if (!isActivityAlive()) return;

        if (destroyed) return;

        // onSlideTouchEndImp changes views, so it always runs on the main thread.
        if (ReaderCommonUtil.isMainThread()) {
            onSlideTouchEndImp();
        } else {
            post(this::onSlideTouchEndImp);
        }
    }

    @Override
    public void onAdDataLoaded(String jsonValue, String jsonUrl, JSONArray jsonArray) {
        // Only one source is forwarded, in priority order: a non-empty array, then a value, then a
        // URL. If all three are empty, the host is not called.
        if (jsonArray != null && jsonArray.length() > 0) {

            if (listener != null) {
                listener.onAdSourceSelected("", "", jsonArray);
            }
        } else if (!TextUtils.isEmpty(jsonValue)) {

            if (listener != null) {
                listener.onAdSourceSelected(jsonValue, "", null);
            }
        } else if (!TextUtils.isEmpty(jsonUrl)) {

            if (listener != null) {
                listener.onAdSourceSelected("", jsonUrl, null);
            }
        }
    }

    @Override
    public void onReadTxtClick(BookConfigBean.ReadTxtBean readTxtBean) {
        if (listener != null) {
            listener.onTxtClick(readTxtBean);
        }
        // The click is reported even when no listener is set.
        reportTxtClick(readTxtBean);
    }

    @Override
    public void onGroMoreAdShowEcpmCallBack(String ecpm) {
    }

    @Override
    public void onTranslationDraw(Bitmap currPageBitmap, Bitmap nextPageBitmap, Rect mSrcRect, Rect mDestRect, AnimationProvider.Direction direction) {
        if (!isActivityAlive()) return;

        boolean coverPage = listener != null && listener.isCoverPage();
        // Direction and page type decide who draws. When the cover page moves next, or a non-cover
        // page moves back, the view stays at 0 and pageAnimView draws both bitmaps. Otherwise the
        // view itself slides.
        binding.pageAnimView.setCurrentPageType(coverPage);

        int rightX = mDestRect.right;
        int realWidth = ScreenUtils.getRealWidth();
        if (direction == AnimationProvider.Direction.next) {
            if (listener != null && listener.isCoverPage()) {
                if (getTranslationX() != 0) {
                    setTranslationX(0);
                }

                if (binding.pageAnimView.getVisibility() != VISIBLE) {
                    binding.pageAnimView.setVisibility(VISIBLE);
                }
                binding.pageAnimView.drawTranslation(currPageBitmap, nextPageBitmap, mSrcRect, mDestRect, direction);
            } else {
                if (binding.pageAnimView.getVisibility() != GONE) {
                    binding.pageAnimView.setVisibility(GONE);
                }
                // The view is shifted left by the distance from the destination's right edge to
                // the screen edge. For example, a width of 1080 and a right edge of 800 give a
                // translation of -280.
                setTranslationX(-(realWidth - rightX));
            }
        } else {
            if (coverPage) {
                if (binding.pageAnimView.getVisibility() != GONE) {
                    binding.pageAnimView.setVisibility(GONE);
                }
                setTranslationX(-(realWidth - rightX));
            } else {
                if (getTranslationX() != 0) {
                    setTranslationX(0);
                }

                if (binding.pageAnimView.getVisibility() != VISIBLE) {
                    binding.pageAnimView.setVisibility(VISIBLE);
                }
                binding.pageAnimView.drawTranslation(currPageBitmap, nextPageBitmap, mSrcRect, mDestRect, direction);
            }
        }
    }

    @Override
    public void onSimulationDraw(PointF bezierStart1, PointF bezierControl1, PointF bezierEnd1, PointF touch, PointF bezierEnd2, PointF bezierControl2, PointF bezierStart2, int cornerX, int cornerY, PointF bezierVertex1, PointF bezierVertex2, float degrees, boolean isRTandLB, float touchToCornerDis, GradientDrawable backShadowDrawableLR, GradientDrawable backShadowDrawableRL, GradientDrawable folderShadowDrawableLR, GradientDrawable folderShadowDrawableRL, GradientDrawable frontShadowDrawableVLR, GradientDrawable frontShadowDrawableVRL, GradientDrawable frontShadowDrawableHTB, GradientDrawable frontShadowDrawableHBT, ColorMatrixColorFilter colorMatrixFilter, int cornerFillColor, AnimationProvider.Direction direction, Bitmap currPageBitmap, Bitmap nextPageBitmap, Path path0) {
        if (!isActivityAlive()) return;

        // A page curl is always drawn by pageAnimView, with the view unshifted, whatever the page
        // type.
        boolean coverPage = listener != null && listener.isCoverPage();

        binding.pageAnimView.setCurrentPageType(coverPage);

        if (getTranslationX() != 0) {
            setTranslationX(0);
        }

        if (binding.pageAnimView.getVisibility() != VISIBLE) {
            binding.pageAnimView.setVisibility(VISIBLE);
        }
        binding.pageAnimView.drawSimulation(bezierStart1, bezierControl1, bezierEnd1, touch, bezierEnd2, bezierControl2, bezierStart2, cornerX, cornerY, bezierVertex1, bezierVertex2,
                degrees, isRTandLB, touchToCornerDis,
                backShadowDrawableLR, backShadowDrawableRL, folderShadowDrawableLR, folderShadowDrawableRL,
                frontShadowDrawableVLR, frontShadowDrawableVRL,
                frontShadowDrawableHTB, frontShadowDrawableHBT,
                colorMatrixFilter, cornerFillColor, direction, currPageBitmap, nextPageBitmap, path0);
    }

    @Override
    public void setTranslationXReferPageType(int value) {
        if (!isActivityAlive()) return;

        // value is the page offset of the turn. The view is shifted instead of drawn, so
        // pageAnimView is hidden first.
        boolean coverPage = listener != null && listener.isCoverPage();
        LogUtils.d("tagReaderOak", "setTranslationXReferPageType: " + coverPage + " - " + value);
        binding.pageAnimView.setCurrentPageType(coverPage);

        int realWidth = ScreenUtils.getRealWidth();
        if (binding.pageAnimView.getVisibility() != GONE) {
            binding.pageAnimView.setVisibility(GONE);
        }

        if (coverPage) {
            // Cover page with a width of 1080: a value of 300 gives -780 and a value of -200 gives
            // 200. Other pages: -200 gives -880 and 300 stays 300.
            if (value >= 0) {
                setTranslationX(-(realWidth - value));
            } else {
                setTranslationX(-value);
            }
        } else {
            if (value < 0) {
                setTranslationX(-(realWidth + value));
            } else {
                setTranslationX(value);
            }
        }
    }

    @Override
    public void onAdClick(View view, String sessionId) {
        LogUtils.d("广告合规", "广告点击");

        // Only events for the bound ad act here, which is checked by matching the session id. A
        // status of 1 pauses the app download.
        if (nativeAd != null && nativeAd.getTKBean() != null) {
            if (!TextUtils.isEmpty(sessionId) && sessionId.equals(nativeAd.getTKBean().getSessionAdId())) {
                if (nativeAd.getAPPStatus() == 1) {
                    LogUtils.d("广告合规", "下载中： 暂停下载");
                    nativeAd.pauseAppDownload();
                } else if (nativeAd.getAPPStatus() == 2) {
                    LogUtils.d("广告合规", "暂停下载： 恢复下载");
                }
            }
        }
    }

    @Override
    public void onAdShow(View view, String sessionId) {
        // Exposure is forwarded without a session check, for whichever ad the layout reports.
        LogUtils.print("bigopt", "文中广告曝光");
        if (listener != null) {
            listener.onAdExposed();
        }
    }

    @Override
    public void onAdStatus(int status, String sessionId) {
        LogUtils.d("广告合规", "广告状态：" + status);
        if (nativeAd != null && nativeAd.getTKBean() != null) {
            // Statuses 1, 2 and 3 set fixed labels for downloading, paused and ready to install.
            // Any other status restores the ad's own button text, or empty text.
            if (!TextUtils.isEmpty(sessionId) && sessionId.equals(nativeAd.getTKBean().getSessionAdId())) {
                if (status == 1) {
                    binding.adSingleNewPage.setAdButton("下载中...");
                } else if (status == 2) {
                    binding.adSingleNewPage.setAdButton("已暂停下载");
                } else if (status == 3) {
                    binding.adSingleNewPage.setAdButton("立即安装");
                } else {
                    binding.adSingleNewPage.setAdButton(StringUtils.isEmpty(nativeAd.getButtonText()) ? "" : nativeAd.getButtonText());
                }
            }
        }
    }

    @Override
    public void onAdError(int errorCode, String errorMsg, String sessionId) {
        // Errors are only logged. The view and the bound ad are left as they are.
        LogUtils.error("ReadAdSDKHelper", "onAdError -> code : " + errorCode + " msg : " + errorMsg + " tkSessionAdId : " + sessionId);
    }

    @Override
    public void onClick(View v) {
        if (v == null || binding.adSingleNewPage.getIvClose() == null) {
            return;
        }
        // Only the close icon is handled. It tells the ad it closed, then passes the page to the
        // host, just as the popup's close does.
        if (v.getId() == binding.adSingleNewPage.getIvClose().getId()) {
            if (adPage != null && adPage.getNativeAd() != null) {
                adPage.getNativeAd().onAdClosed();
            }

            if (adPage != null) {
                if (listener != null) {
                    listener.onAdClosed3(adPage);
                }
            }
        }
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, int flingType) {
        LogUtils.print("add", "onFling,flingType:" + flingType);
        // While a forced stay is counting down, every fling is dropped, so the reader cannot turn
        // the page away.
        if (stayCountdown > 0) {
            return;
        }
        // Fling type 1 goes forward and type 3 goes back. Any other type is ignored.
        if (flingType == 1) {
            if (listener != null) {
                listener.onFlingForward();
            }
        } else if (flingType == 3) {
            if (listener != null) {
                listener.onFlingBackward();
            }
        }
    }

    public void hideVipPopup() {
        // Only re-enables the popup's pay button. The popup stays open, and dismissVipPopup is
        // what closes it.
        if (vipCloseView != null) {
            vipCloseView.enablePayButton();
        }
    }

    public final boolean isActivityAlive() {
        // Also false when no activity was captured in initView.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }


    // What the reading screen asks of the insert ad view under these names.
    public void loadAd() {
        // Takes the same main-thread path as any other insert request, so a load already under way
        // is not restarted.
        requestInsertAd();
    }

    /** The page turned: the stay on an ad page is timed only while the ad shows. */
    public void onPageChanged() {
        // The view's visibility alone decides this. startStayTimer still applies all its own
        // checks, while cancelling zeroes the countdown so that flings go through again.
        if (isShowing()) {
            startStayTimer();
        } else {
            cancelStayTimer();
        }
    }

    /** Ads are hidden (the reader became VIP or closed them): the popup goes and the view hides. */
    public void reset() {
        // Enabling the pay button just before dismissing has no lasting effect. Setting GONE also
        // hides the ad layout.
        hideVipPopup();
        dismissVipPopup();
        setVisibility(GONE);
    }

    /** Back in place over its page once a turn is over. */
    public void refreshPosition() {
        // On a cover page a value of 0 briefly shifts the view a full width to the left, which the
        // reset below undoes. That reset also runs when the activity check makes the first call
        // return early.
        setTranslationXReferPageType(0);
        if (getTranslationX() != 0) {
            setTranslationX(0);
        }
    }

    public void releaseAd() {
        // After this, destroyed is true and nearly every method here returns early.
        release();
    }

    public void destroy() {
        // Same teardown as releaseAd.
        release();
    }

    public boolean isShowing() {
        // True whenever the view is visible, even if no ad is bound yet and only the placeholder
        // shows.
        return getVisibility() == VISIBLE;
    }
}
