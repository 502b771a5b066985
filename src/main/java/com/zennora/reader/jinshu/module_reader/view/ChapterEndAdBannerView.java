/*
 * Shows a native ad in a chapter-end banner over the reader page. The ad comes from a per-chapter
 * store on the reader helper, or else from a shared cache under scene "72", and is bound to the
 * inner banner view. Page-turn callbacks (curl, slide, scroll offset) either draw into the cover
 * view or shift the whole view, so the banner moves with the page it belongs to. Making the view
 * visible triggers a refresh. Cache results trigger a refresh or a delayed retry held in
 * adDisposable. View work is moved onto the main thread with post, and destroy sets a flag that
 * the ad-loading paths check before doing anything.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.app.Activity;
import android.content.Context;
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
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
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
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterEndAdBannerViewLayoutBinding;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReaderCoverControl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 *  章末广告条的展示管理
 *  广告的主要(命门)点：1、展示曝光 2、点击上报 3、关闭上报
 */
public class ChapterEndAdBannerView extends FrameLayout implements OnNativeAdListener, View.OnClickListener,
        OnWxAdvNativeControl, onSimpleGestureListener, ReaderCoverControl, ReaderInsertCacheManager.AdCacheListener {
    public static final String TAG = "tagCeBannerAd";
    /**
     * Inflated in init, which runs through the one- and two-argument constructors.
     */
    public ReaderChapterEndAdBannerViewLayoutBinding binding;
    /**
     * The hosting reader. Most call sites check it for null, so the banner keeps working in a
     * reduced way while no host is attached.
     */
    public Listener listener;
    /**
     * Set only when the inflating context is an Activity. While null, isActivityValid is false and
     * every guarded method returns early.
     */
    public Activity activity;
    /**
     * Popup built fresh by each showVipPopup and cleared by dismissVipPopup.
     */
    public VipCloseAdBottomView vipCloseAdView;

    /**
     * The ad currently bound to the banner. Only refreshAdImp assigns it, and only with a non-null
     * ad.
     */
    public LianAdvNativeAd nativeAd;

    /**
     * Drawable chosen by updateBgColor and reapplied on every bindAd. It stays 0 until
     * updateBgColor has run.
     */
    public int bgResId;
    public int fontColor;

    public String exSourceId;
    public int bookId;
    public int currentChapterId;
    public BookConfigBean bookConfigBean;
    /**
     * Volatile because the flag is read by tryCacheAdImp, which can be reached from posted work
     * and timer callbacks.
     */
    public volatile boolean isLoadingAd = false;
    /**
     * Returned by isStopInterceptTouchEvent. Binding a new ad resets it to false.
     */
    public boolean stopIntercept = false; //是否拦截点击和滑动监听事件
    /**
     * Volatile so a destroy on one thread is seen by retry timers and posted runnables that check
     * it later.
     */
    public volatile boolean destroyed = false;
    /**
     * Set to null in destroy, which is why the pay-result callback checks it before use.
     */
    public ChargeRepository chargeRepository = new ChargeRepository();
    /**
     * The single pending retry timer. retryCacheAd disposes any earlier one before scheduling, so
     * at most one is alive.
     */
    public Disposable adDisposable;

    /**
     * Hands this view back to the host through bindBannerView, so the host can call it directly
     * from then on.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        if(this.listener != null){
            this.listener.bindBannerView(this);
        }
    }

    /**
     * Callbacks into the reading screen: page-type queries, redraws, fling and VIP actions, and
     * removing a closed ad for a chapter.
     */
    public interface Listener {
        boolean isLabelCoverPage();

        boolean isReaderCoverViewVisible();

        ReaderAssistHelper getReaderAssistHelper();

        void invalidateReader();

        void onFlingDown();

        void onFlingUp();

        void onOpenVip();

        void onCloseAd(int chapterId);

        void bindBannerView(ChapterEndAdBannerView view);

        void onReadTxtAction(BookConfigBean.ReadTxtBean readTxtBean);
    }

    public ChapterEndAdBannerView(@NonNull Context context) {
        this(context, null);
    }

    public ChapterEndAdBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public ChapterEndAdBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChapterEndAdBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child. The cover
     * view is linked to extView so curl drawing can use its path.
     */
    public final void init(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.reader_chapter_end_ad_banner_view_layout, this, true);
        binding.coverView.setExtView(binding.extView);
        binding.bannerView.setFromType((short) 0);
    }

    /**
     * Used as the first guard in almost every entry point, so nothing touches views once the
     * hosting Activity is finishing or destroyed.
     */
    public final boolean isActivityValid() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public void setExSourceId(String sId) {
        this.exSourceId = sId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookConfigBean(BookConfigBean bookConfigBean) {
        this.bookConfigBean = bookConfigBean;
    }

    /**
     * Works out which banner child was clicked by comparing view ids. Each child is null-checked
     * first because the banner may not provide all of them.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Closing tells the ad SDK, asks the host to drop the ad for the current chapter, then
        // sends the stat report with the book and chapter ids.
        if (binding.bannerView.getBannerClose() != null && v.getId() == binding.bannerView.getBannerClose().getId()) {
            if (nativeAd != null) {
                nativeAd.onAdClosed();
            }
            if(listener != null){
                listener.onCloseAd(currentChapterId);
            }

            ReaderStat.getInstance().reportChapterShare(exSourceId, bookId, currentChapterId);
        } else if (binding.bannerView.getBannerShowVipPop() != null && v.getId() == binding.bannerView.getBannerShowVipPop().getId()) {
            showVipPopup();
        } else if (binding.bannerView.getBannerPrivacy() != null && v.getId() == binding.bannerView.getBannerPrivacy().getId()) {
            // The page URL is read from the clicked view's tag, so that tag must be a String or
            // null for the cast to succeed.
            ARouter
                    .getInstance()
                    .build("/webview/activity/main")
                    .withString("url", (String) v.getTag())
                    .withString("loacl_title", "隐私政策")
                    .navigation();
        } else if (binding.bannerView.getBannerPower() != null && v.getId() == binding.bannerView.getBannerPower().getId()) {
            ARouter
                    .getInstance()
                    .build("/webview/activity/main")
                    .withString("url", (String) v.getTag())
                    .withString("loacl_title", "权限列表")
                    .navigation();
        }
    }

    /**
     * Ignores events for any ad other than the bound one, matched by session id. Status 1 and 2
     * show download text; any other status restores the ad's own button text, or empty text.
     */
    @Override
    public void onAdStatus(int status, String sessionAdId) {
        if (nativeAd != null && nativeAd.getTKBean() != null && !TextUtils.isEmpty(sessionAdId) && sessionAdId.equals(nativeAd.getTKBean().getSessionAdId())) {
            if (status == 1) {
                binding.bannerView.setBtnText("下载中...");
            } else if (status == 2) {
                binding.bannerView.setBtnText("已暂停下载");
            } else {
                binding.bannerView.setBtnText(TextUtils.isEmpty(nativeAd.getButtonText()) ? "" : nativeAd.getButtonText());
            }
        }
    }

    @Override
    public void onAdShow(View view, String sessionAdId) {

    }

    /**
     * Clicking the bound ad while its download is running (status 1) pauses it, so the button
     * toggles the download.
     */
    @Override
    public void onAdClick(View view, String sessionAdId) {
        if (nativeAd != null && nativeAd.getTKBean() != null && !TextUtils.isEmpty(sessionAdId) && sessionAdId.equals(nativeAd.getTKBean().getSessionAdId())) {
            if (nativeAd.getAPPStatus() == 1) {  //点击后正在下载
                nativeAd.pauseAppDownload();
            }
        }
    }

    @Override
    public void onAdError(int errorCode, String msg, String sessionAdId) {

    }

    @Override
    public void onGroMoreAdShowEcpmCallBack(String ecpm) {

    }

    public void setCurrentChapterId(int currentChapterId) {
        this.currentChapterId = currentChapterId;
    }

    /**
     * Page-curl frame: the view is put back at translation 0 and the cover view is shown, so the
     * whole curl, including the banner area, is drawn from the page bitmaps by the cover view.
     */
    @Override
    public void onSimulationDraw(PointF bezierStart1, PointF bezierControl1, PointF bezierEnd1, PointF touch, PointF bezierEnd2, PointF bezierControl2, PointF bezierStart2, int cornerX, int cornerY, PointF bezierVertex1, PointF bezierVertex2, float degrees, boolean isRTandLB, float touchToCornerDis, GradientDrawable backShadowDrawableLR, GradientDrawable backShadowDrawableRL, GradientDrawable folderShadowDrawableLR, GradientDrawable folderShadowDrawableRL, GradientDrawable frontShadowDrawableVLR, GradientDrawable frontShadowDrawableVRL, GradientDrawable frontShadowDrawableHTB, GradientDrawable frontShadowDrawableHBT, ColorMatrixColorFilter colorMatrixFilter, int cornerFillColor, AnimationProvider.Direction direction, Bitmap currPageBitmap, Bitmap nextPageBitmap, Path path0) {
        if (!isActivityValid()) {
            return;
        }
        boolean isLabelCoverType = listener != null && listener.isLabelCoverPage(); //是否为分割图
        binding.coverView.setCurrentPageType(isLabelCoverType);
        if (this.getTranslationX() != 0) {
            this.setTranslationX(0);
        }
        if (binding.coverView.getVisibility() != View.VISIBLE) {
            binding.coverView.setVisibility(View.VISIBLE);
        }
        binding.coverView.drawSimulation(bezierStart1, bezierControl1, bezierEnd1, touch, bezierEnd2, bezierControl2,
                bezierStart2, cornerX, cornerY, bezierVertex1, bezierVertex2, degrees, isRTandLB,
                touchToCornerDis, backShadowDrawableLR, backShadowDrawableRL, folderShadowDrawableLR,
                folderShadowDrawableRL, frontShadowDrawableVLR, frontShadowDrawableVRL,
                frontShadowDrawableHTB, frontShadowDrawableHBT, colorMatrixFilter, cornerFillColor,
                direction, currPageBitmap, nextPageBitmap, path0);
    }

    /**
     * Slide frame. mDestRect.right is the moving page edge. For example, with realWidth 1080 and
     * an edge at 300, the shift is -(1080 - 300) = -780, which puts this view's right edge at x =
     * 300, in step with the page.
     */
    @Override
    public void onTranslationDraw(Bitmap currPageBitmap, Bitmap nextPageBitmap, Rect mSrcRect, Rect mDestRect, AnimationProvider.Direction mDirection) {
        if (!isActivityValid()) {
            return;
        }
        boolean isLabelCoverType = listener != null && listener.isLabelCoverPage();

        binding.coverView.setCurrentPageType(isLabelCoverType);
        int tempTranslationX = mDestRect.right;

        int realWidth = ScreenUtils.getRealWidth();

        // Going forward on a label cover page, the cover view draws both bitmaps. Otherwise the
        // cover view is hidden and the real view slides with the page. Going backward, the same
        // two cases swap.
        if (mDirection == AnimationProvider.Direction.next) {  //平移下一页到上一页
            if (isLabelCoverType) {
                if (this.getTranslationX() != 0) {
                    this.setTranslationX(0);
                }
                if (binding.coverView.getVisibility() != View.VISIBLE) {
                    binding.coverView.setVisibility(View.VISIBLE);
                }
                binding.coverView.drawTranslation(currPageBitmap, nextPageBitmap, mSrcRect, mDestRect, mDirection);
            } else {
                if (binding.coverView.getVisibility() != View.GONE) {
                    binding.coverView.setVisibility(View.GONE);
                }
                this.setTranslationX(-(realWidth - tempTranslationX)); //下一页是非分割图，则修改展示数据在上一页中
            }
        } else {  //平移上一页到下一页
            if (isLabelCoverType) {
                if (binding.coverView.getVisibility() != View.GONE) {
                    binding.coverView.setVisibility(View.GONE);
                }
                this.setTranslationX(-(realWidth - tempTranslationX));
            } else {
                if (this.getTranslationX() != 0) {
                    this.setTranslationX(0);
                }
                if (binding.coverView.getVisibility() != View.VISIBLE) {
                    binding.coverView.setVisibility(View.VISIBLE);
                }
                binding.coverView.drawTranslation(currPageBitmap, nextPageBitmap, mSrcRect, mDestRect, mDirection);
            }
        }
    }

    /**
     * Only fling types 1 (down) and 3 (up) are forwarded; any other type is ignored.
     */
    @Override
    public void onFling(MotionEvent downEvent, MotionEvent moveEvent, int flingType) {
        if (flingType == 1) {
            if (listener != null) {
                listener.onFlingDown();
            }
        } else if (flingType == 3) {
            if (listener != null) {
                listener.onFlingUp();
            }
        }
    }

    /**
     * 隐藏控件，还原参数
     */
    @Override
    public void onSlideTouchEnd() {
        if (ReaderCommonUtil.isMainThread()) {
            onSlideTouchEndImp();
        } else {
            post(() -> onSlideTouchEndImp());
        }
    }

    /**
     * On a label cover page, the view is reset in place, a cache attempt is scheduled after 500 ms
     * and the reader is redrawn. Otherwise the whole view is hidden, which also hides the banner
     * through setVisibility. In both cases any curl path left on extView is cleared.
     */
    public final void onSlideTouchEndImp() {
        if (!isActivityValid()) {
            return;
        }
        boolean isLabelCoverType = listener != null && listener.isLabelCoverPage();
        LogUtils.d("tagReaderOak", "onSlideTouchEndImp:3 " + isLabelCoverType + " - " + ((binding.extView.getInputPath0() != null)) + " - " + Thread.currentThread().getName());
        if (isLabelCoverType) { //分割页翻页
            if (binding.coverView.getVisibility() != View.GONE) {
                binding.coverView.setVisibility(View.GONE);
            }
            if (getTranslationX() != 0) {
                setTranslationX(0);
            }
            retryCacheAd(500);
            if (listener != null) {
                LogUtils.d("tagReaderOak", "章末广告页面：invalidate");
                listener.invalidateReader();
            }
        } else {
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
        }
        if (binding != null && binding.extView.getInputPath0() != null) {
            binding.extView.setInputPath(null);  //清除章节分割护眼模式path
            binding.extView.invalidate();
        }
    }

    /**
     * Does nothing unless a popup was built by showVipPopup and not yet dismissed.
     */
    public void refreshVipPopup() {
        if (vipCloseAdView != null) {
            vipCloseAdView.refreshData();
        }
    }

    /**
     * Any earlier popup is dismissed first. When no Activity is passed, the popup is built on the
     * application context, and XPopup itself is built on this view's context.
     */
    public void showVipPopup(Activity activity) {
        dismissVipPopup();
        vipCloseAdView = new VipCloseAdBottomView(activity == null ? Utils.getApp() : activity, true);
        vipCloseAdView.setNoAdTxtLinkStr(bookConfigBean != null ? bookConfigBean.getVip_txt() : "");
        vipCloseAdView.setVipChargeClickListener(new VipChargeClickListener() {

            @Override
            public void onClose() {

            }

            // A successful payment is reported to the repository. A failed one cancels the order,
            // and the result goes to the overload below, which does nothing with it.
            @Override
            public void onPayResult(boolean isSuccess, int buyVip, String payWay, long orderId) {
                if (chargeRepository == null) {
                    return;
                }
                if (isSuccess) {
                    chargeRepository.reportPaySuccess(buyVip, orderId, payWay);
                } else {
                    chargeRepository.cancelOrder(orderId, result -> onPayResult(result));
                }
            }

            public void onPayResult(DataResult dataResult) {

            }

            public void onDismiss() {
            }

            @Override
            public void onOrderCreated(String payWayCode, long orderId) {

            }

        });
        vipCloseAdView.setCloseAdListener(new VipCloseAdBottomView.OnAdListener() {
            @Override
            public void onBuyChapterClick() {
                if (listener != null) {
                    listener.onOpenVip();
                }
            }

            @Override
            public void onNoAdLinkClick() {
                if (listener != null) {
                    BookConfigBean.ReadTxtBean readTxtBean = new BookConfigBean.ReadTxtBean(1, 11);
                    listener.onReadTxtAction(readTxtBean);
                }
            }

            // Same closing path as the banner's close button, but without the stat report.
            @Override
            public void onCloseClick() {
                if (nativeAd != null) {
                    nativeAd.onAdClosed();
                }
                if (listener != null) {
                    listener.onCloseAd(currentChapterId);
                }
            }
        });
        // The shown popup is handed to VipCloseAdMonitor, so code outside this view can reach it.
        VipCloseAdMonitor.setPopupView(new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .isViewMode(true)
                .asCustom(vipCloseAdView)
                .show());
    }

    public void showVipPopup() {
        showVipPopup(null);
    }

    /**
     * Night mode overrides all themes. In day mode the grouped branches read the theme index again
     * to choose between a tinted drawable and a translucent one: for example, style 7 falls in the
     * 3/7/10/12 group, and because it is not 3 the translucent drawable is used.
     */
    public void updateBgColor(int colorInt, int fontColor) {
        if (ReaderSetting.getInstance().isNightMode()) {
            bgResId = R.drawable.solid_2424_coner_8_bg;
        } else {
            int pageStyle = ReaderSetting.getInstance().getThemeIndex();
            if (pageStyle == 103) { //粉颜色
                bgResId = R.drawable.solid_efa6ba_coner_8_bg;
            } else if (pageStyle == 101) {
                bgResId = R.drawable.solid_ffe8e8_coner_8_bg;
            } else if (pageStyle == 4 || pageStyle == 102) {
                bgResId = ReaderSetting.getInstance().getThemeIndex() == 4 ? R.drawable.solid_c1cfe0_coner_8_bg : R.drawable.solid_0a000000_coner_8_bg;
            } else if (pageStyle == 3 || pageStyle == 7 || pageStyle == 10 || pageStyle == 12) {
                bgResId = ReaderSetting.getInstance().getThemeIndex() == 3 ? R.drawable.solid_c5d6bc_coner_8_bg : R.drawable.solid_0a000000_coner_8_bg;
            } else if (pageStyle == 2 || pageStyle == 8) {
                bgResId = ReaderSetting.getInstance().getThemeIndex() == 2 ? R.drawable.solid_d4cdb8_coner_8_bg : R.drawable.solid_0a000000_coner_8_bg;
            } else if (pageStyle == 104) {
                bgResId = R.drawable.solid_0a000000_coner_8_bg;
            } else {
                bgResId = ReaderSetting.getInstance().getThemeIndex() == 1 ? R.drawable.solid_eded_coner_8_bg : R.drawable.solid_0a000000_coner_8_bg;
            }
        }
        this.fontColor = fontColor;
        // Applied at once to the bound banner, and stored so bindAd can apply it again to later
        // ads.
        binding.bannerView.setBgColor(bgResId, fontColor, true);
    }

    @Override
    public boolean isStopInterceptTouchEvent() {
        return stopIntercept;
    }

    /**
     * Fills the banner from the SDK ad and then wires its children to this view. The two control
     * and gesture setters sit in a try block, so a failure there does not stop the colour and ad
     * listener setup after it. The ad listener is set last, so status and click events for this ad
     * arrive here.
     */
    public final void bindAd() {
        if (!isActivityValid()) {
            return;
        }
        if (destroyed) {
            return;
        }
        if (nativeAd == null) {
            return;
        }
        if (binding.bannerView.getVisibility() != View.VISIBLE) {
            binding.bannerView.setVisibility(View.VISIBLE);
        }
        binding.bannerView.injectSdkData(nativeAd);
        binding.bannerView.getBannerClose().setOnClickListener(this);
        binding.bannerView.getBannerShowVipPop().setOnClickListener(this);
        if (binding.bannerView.getBannerPrivacy() != null) {
            binding.bannerView.getBannerPrivacy().setOnClickListener(this);
        }
        if (binding.bannerView.getBannerPower() != null) {
            binding.bannerView.getBannerPower().setOnClickListener(this);
        }
        try {
            binding.bannerView.getWxAdvNativeContentAdView().setOnWxAdvNativeControl(this);
            binding.bannerView.getWxAdvNativeContentAdView().setSimpleGestureListener(this);
        } catch (Throwable e) {

        }
        binding.bannerView.setBgColor(bgResId, fontColor, true);
        nativeAd.setOnNativeAdListener(this);
    }

    /**
     * The flag is set first, so timers and posted runnables that fire afterwards stop at their
     * destroyed check. The popup, the scene "72" cache and the pending retry are then released.
     */
    public void destroy() {
        destroyed = true;
        if (chargeRepository != null) {
            chargeRepository.onCleared();
        }
        chargeRepository = null;
        dismissVipPopup();
        ReaderInsertCacheManager.getInstance().release("72");
        if (adDisposable != null) {
            if (!adDisposable.isDisposed()) {
                adDisposable.dispose();
            }
            adDisposable = null;
        }
    }

    /**
     * Synchronized so concurrent callers run their checks one at a time. The actual binding always
     * runs on the main thread.
     */
    public final synchronized void refreshAd() {
        if (!isActivityValid()) {
            return;
        }
        if (destroyed) {
            return;
        }
        if (ReaderCommonUtil.isMainThread()) {
            refreshAdImp();
        } else {
            post(() -> refreshAdImp());
        }
    }

    /**
     * Looks for the chapter's own ad first, then the shared cache. A cache hit is stored against
     * the chapter, so returning to that chapter shows the same ad instead of taking another from
     * the cache.
     */
    public final void refreshAdImp() {
        LogUtils.d(TAG, "refresh ad 222: " + currentChapterId + " - ");
        if (!isActivityValid()) {
            return;
        }
        if (destroyed) {
            return;
        }
        // Chapter id 0, the default before setCurrentChapterId is called, means no chapter yet, so
        // nothing is bound.
        if (currentChapterId <= 0) {
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        ReaderAssistHelper readerAssistHelper = null;
        if (listener != null) {
            readerAssistHelper = listener.getReaderAssistHelper();
        }
        LianAdvNativeAd tempNativeAd = null;
        if (readerAssistHelper != null) {
            tempNativeAd = readerAssistHelper.getChapterAd(currentChapterId);
        }
        if (tempNativeAd == null) {
            tempNativeAd = ReaderInsertCacheManager.getInstance().getCachedAd("72");
            if (tempNativeAd != null && readerAssistHelper != null) {
                readerAssistHelper.putChapterAd(currentChapterId, tempNativeAd);
            }
        }
        if (tempNativeAd != null) {
            // The ad is tagged with the book and chapter ids each time it is bound, including when
            // it is reused from the chapter store.
            tempNativeAd.addExtraMap("book_id", "" + bookId);
            tempNativeAd.addExtraMap("chapter_id", "" + currentChapterId);
            LogUtils.d(TAG, "refresh ad 3333: ");
            binding.bannerView.setVisibility(View.VISIBLE);
            stopIntercept = false;
            nativeAd = tempNativeAd;
            bindAd();
        } else {
            LogUtils.d(TAG, "refresh ad 4444: ");
            // With no ad available only the inner banner is hidden. The outer view keeps its
            // visibility, so a later cache success can still fill it.
            binding.bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes only when the current chapter has no ad yet and the view is showing. In every
     * other case the new ad stays cached for a later refresh.
     */
    @Override
    public void onCacheSuccess(String sceneId) {
        if (!isActivityValid()) {
            return;
        }
        if (destroyed) {
            return;
        }
        LogUtils.d(TAG, "onCacheSuccess");
        if (listener != null) {
            ReaderAssistHelper readerAssistHelper = listener.getReaderAssistHelper();
            if (readerAssistHelper != null && readerAssistHelper.getChapterAd(currentChapterId) == null) {
                if (getVisibility() == View.VISIBLE) { //广告条展示的时候尝试刷新
                    refreshAd();
                }
            }
        }
    }

    /**
     * Called by the retry timer. The emitted value is ignored and a fresh cache attempt is
     * started.
     */
    private void onRetryDelay(Integer time) throws Exception {
        tryCacheAd();
    }

    /**
     * The configured interval is in seconds. For example, 5 gives a retry after 5000 ms, while 0
     * or a negative value schedules nothing, because retryCacheAd only starts a timer for positive
     * delays.
     */
    @Override
    public void onCacheFailed(String sceneId) {
        if (!isActivityValid()) {
            return;
        }
        if (destroyed) {
            return;
        }
        int time = AdConfigHelper.getInstance().getAdRetryInterval();
        LogUtils.d(TAG, "onCacheFailed ==> " + time);
        retryCacheAd(time * 1000L);
    }

    /**
     * A request to show is turned into GONE unless the page is a label cover page or the reader's
     * cover view is visible. Hiding also hides the inner banner, and showing always starts an ad
     * refresh.
     */
    @Override
    public void setVisibility(int visibility) {
        boolean isLabelCoverType = listener != null && listener.isLabelCoverPage();
        boolean readerCoverViewVisible = listener != null && listener.isReaderCoverViewVisible();
        if (!isLabelCoverType && !readerCoverViewVisible && visibility == View.VISIBLE) {
            setVisibility(View.GONE);
            return;
        }
        super.setVisibility(visibility);
        LogUtils.d("tagReaderOak", "章末广告：" + (visibility == View.GONE ? "隐藏" : "展示") + " - " + isLabelCoverType + " - " + readerCoverViewVisible);
        if (visibility == View.GONE) {
            binding.bannerView.setVisibility(View.GONE);
            LogUtils.d(TAG, "set view gone");
        }
        if (visibility == View.VISIBLE) { //View展示的时候
            LogUtils.d(TAG, "set view show");
            refreshAd();
        }
    }

    /**
     * Public entry point for the cache request; it moves the work onto the main thread when
     * needed.
     */
    public void tryCacheAd() {
        if (!isActivityValid()) {
            return;
        }
        if (destroyed) {
            return;
        }
        if (ReaderCommonUtil.isMainThread()) {
            tryCacheAdImp();
        } else {
            post(() -> tryCacheAdImp());
        }
    }

    /**
     * The cache manager gets only a weak reference to the Activity. Its answer comes back through
     * onCacheSuccess or onCacheFailed on this view.
     */
    public final void tryCacheAdImp() {
        if (!isActivityValid()) {
            return;
        }
        if (destroyed) {
            return;
        }
        if (isLoadingAd) {
            return;
        }
        LogUtils.d(TAG, "tryCacheAdImp start");
        isLoadingAd = true;
        ReaderInsertCacheManager.getInstance().tryCacheAd(new WeakReference<>(activity), "72", this);
        isLoadingAd = false;
    }

    /**
     * Any pending timer is cancelled before the checks, so even an invalid or destroyed view drops
     * its old retry. Only the latest call's delay takes effect, and a delay of 0 or less just
     * cancels.
     */
    public final void retryCacheAd(long time) {
        LogUtils.d(TAG, "retryCacheAd: " + time);
        //加载失败，进行重试
        if (adDisposable != null) {
            if (!adDisposable.isDisposed()) {
                adDisposable.dispose();
            }
            adDisposable = null;
        }
        if (!isActivityValid()) {
            return;
        }
        if (destroyed) {
            return;
        }
        if (time > 0) {
            // The delay runs off the main thread, and the result is delivered on the main thread,
            // where onRetryDelay starts the cache attempt.
            adDisposable = Observable.just(1)
                    .delay(time, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> onRetryDelay(tick));
        }
    }

    /**
     * Scroll-mode positioning. On a label cover page, an offset of 200 with width 1080 gives -880,
     * and an offset of -200 gives 200. On other pages, -200 gives -(1080 - 200) = -880, while 200
     * is used as is.
     */
    @Override
    public void setTranslationXReferPageType(int tempTranslationX) {
        if (!isActivityValid()) {
            return;
        }
        boolean isLabelCoverType = listener != null && listener.isLabelCoverPage(); //是否为分割图
        binding.coverView.setCurrentPageType(isLabelCoverType);
        int realWidth = ScreenUtils.getRealWidth();
        if (binding.coverView.getVisibility() != View.GONE) {
            binding.coverView.setVisibility(View.GONE);
        }
        if (isLabelCoverType) { //滚动平移参照上一页
            if (tempTranslationX >= 0) { //上下平移数据参照数据
                this.setTranslationX(-(realWidth - tempTranslationX));
            } else {
                this.setTranslationX(-tempTranslationX);
            }
        } else {
            if (tempTranslationX < 0) {
                this.setTranslationX(-(realWidth + tempTranslationX)); //移到屏幕外
            } else {
                this.setTranslationX(tempTranslationX); //移到屏幕内
            }
        }
    }

    /**
     * The float margin is truncated when stored, so 120.7 becomes 120. The layout params are set
     * again only when the stored margin differs, which avoids a relayout on every call.
     */
    public void setTopMargin(float marginTop) {
        if (binding != null) {
            ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams.topMargin != marginTop) {
                    marginLayoutParams.topMargin = (int) marginTop;
                    binding.contentLayout.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * The field is cleared whether or not dismiss() is called, so showVipPopup always builds a fresh
     * view.
     */
    public void dismissVipPopup() {
        if (vipCloseAdView != null) {
            if (vipCloseAdView.isShow()) {
                vipCloseAdView.dismiss();
            }
            vipCloseAdView = null;
        }
    }

    // What the reading screen asks of the chapter-end banner under these names.
    public void loadAd() {
        // Starts a cache request only. Binding happens later through onCacheSuccess or the next
        // refresh.
        tryCacheAd();
    }

    public void onPageChanged() {
        // Binds the ad for whatever chapter id is current, so setCurrentChapterId should be called
        // before this.
        refreshAd();
    }

    /**
     * Hiding through setVisibility also hides the inner banner. The bound ad and the chapter stay
     * set, ready for the next refresh.
     */
    public void reset() {
        dismissVipPopup();
        setVisibility(GONE);
    }

    /**
     * Offset 0 puts the view at -realWidth on a label cover page, fully off-screen to the left,
     * and at 0 on other pages.
     */
    public void refreshPosition() {
        setTranslationXReferPageType(0);
    }

    /**
     * Same as destroy. Once called, the loading paths of this view stay inert.
     */
    public void release() {
        destroy();
    }

    public void releaseAd() {
        destroy();
    }

    /** The page's colour and theme: the banner's card takes the theme's tint and text colour. */
    public void setBannerColors(int bgColor, int themeMode) {
        // The card drawable comes from the theme lookup in updateBgColor, and the text colour
        // comes from PageMode.
        updateBgColor(bgColor, PageMode.getTextColor());
    }

    /** The banner sits below the last line of the chapter. */
    public void updatePosition(float bottomAnchor) {
        // The anchor is used as the content's top margin, with the truncation described in
        // setTopMargin.
        setTopMargin(bottomAnchor);
    }
}
