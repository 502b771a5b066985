package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.charge.ChargeRequester;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.view.ReaderDialogHelper;
import com.zennora.reader.jinshu.lib_ui.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.dialog.ChapterListPopupView;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.utils.GoldExchangeUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderYzzHelper;
import com.zennora.reader.jinshu.module_reader.view.BottomPrivacyDialog;
import com.zennora.reader.jinshu.module_reader.view.BuyChapterDialogView;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.AdPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import java.util.List;

import toast.ToastUtils;

/**
 * 阅读器容器
 */
@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper, ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener, ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener, LikeAnimationLayout.Listener, ChapterEndAdBannerView.Listener, PayCallBackListener, ReaderTempSettingAdapter.Listener {

    public static final String LOG_TAG = "tagReaderOak";

    public AdBannerView adBannerView;
    public ReaderAdView readerAdView;
    public ChapterEndAdBannerView chapterEndAdBannerView;
    public ReaderChapterEndRecommendView chapterEndRecommendView;
    public BottomPrivacyDialog privacyDialog;
    public String extSourceId;
    public ReaderYzzHelper yzzHelper;
    public Book book;
    public boolean hasPendingOrder;
    public ReadView readView;
    public BookMarkEntity bookMark;
    public LikeAnimationLayout likeAnimationLayout;
    public GoldTaskView goldTaskView;
    public ChargeRepository chargeRepository;
    public ReaderBookFragmentBinding binding;
    public ReadBookFragmentStates states;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator animator;
    public BookConfigBean bookConfig;
    public ReaderRequester requester;
    public ChargeRequester chargeRequester;
    public ComicReadChargePopView chargePopView;
    public ValueAnimator fadeAnimator;
    public ChapterListPopupView chapterListPopupView;
    public int bookId = -1;
    public String extraParam = "0";
    public MotionEvent lastMotionEvent = null;
    public boolean canShowAd = true;
    public int adCount = 0;
    public long lastReadTime;
    public boolean needRefreshPage;
    public boolean hasReported;
    public final BuyChapterDialogView.OnBuyChapterDialogListener buyChapterListener;
    public int lastPageId;

    /**
     * True only when the current page is type 6.
     */
    @Override
    public boolean isReadingPageType() {
        if (book != null) {
            Page page = book.getCurrentPage();
            if (page != null && page.getPageType() == 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the chapter list is missing or pos is at or past its end.
     */
    public final @Nullable ChapterEntity getChapterAt(int pos) {
        VolumeAndChapterBean volumeAndChapter = states.volumeAndChapter.get();
        if (states == null || volumeAndChapter == null) {
            return null;
        }
        List<ChapterEntity> chapters = volumeAndChapter.getChapters();
        if (chapters == null) {
            return null;
        }
        // Only the upper bound is checked here.
        if (pos >= chapters.size()) {
            return null;
        }
        return chapters.get(pos);
    }

    /**
     * Routes the order to the WeChat or Alipay charge with the same price, code and id.
     */
    public final void requestChargeOrder(int price, String code, int id, boolean isWeChat) {
        if (isWeChat) {
            chargeRequester.chargeByWeChat(price, code, id);
        } else {
            chargeRequester.chargeByAlipay(price, code, id);
        }
    }

    public Book getBook() {
        return book;
    }

    public final void syncAudioPlayback() {
        if (!isFragmentActive()) {
            return;
        }
        final BookDetailEntity bookDetailEntity = states.bookDetail.get();
        // Runs only while the fragment is active and the loaded detail belongs to this bookId.
        if (bookDetailEntity == null || bookDetailEntity.getId() != bookId) {
            return;
        }
        CurrentTtsPlayBean ttsPlay = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
        // The TTS state is set to 3 on every sync, even when TTS is off.
        updateTtsPlayingState(3);
        if (Boolean.TRUE.equals(states.ttsEnabled.get()) && ttsPlay != null) {
            if (book != null && book.getCurrentChapterEntity() != null) {
                Page page = book.getCurrentPage();
                // The playing range is published only when the TTS session is for this book and
                // has content. The range is the current page's start and end offsets within the
                // current chapter.
                if (page != null && ttsPlay.getTtsContent() != null && ttsPlay.getBookId() == bookId) {
                    ChapterEntity chapterEntity = book.getCurrentChapterEntity();
                    GlobalPlayerStatus.getInstance().setPagePlay(new PagePlayBean(bookId, getBookName(), chapterEntity.chapter_id, chapterEntity.name, page.startOffset, page.endOffset));
                    AudioApi.syncAudioInfo(new AudioInfo.Builder().bookid(bookId).chapterid(chapterEntity.chapter_id).build());
                }
            }
        }
    }

    public VolumeAndChapterBean getVolumeAndChapter() {
        return states.volumeAndChapter.get();
    }


    /**
     * Goes to the previous chapter. Nothing happens on a type 0 page or before the book is ready.
     */
    public final void tryNextChapter() {
        if (book != null && book.getCurrentPage() != null) {
            Page pageInfo = book.getCurrentPage();
            if (pageInfo.pageType == 0) {
                return;
            }
        }
        if (!checkBookReady()) {
            return;
        }
        if (!book.hasPreChapter()) {
            ToastUtils.show("已经是第一章了");
            return;
        }
        // Saves a bookmark first only when there is none yet. A failed save does not stop the
        // chapter change.
        if (Boolean.FALSE.equals(states.hasBookMark.get())) {
            try {
                bookMark = book.saveBookMark();
            } catch (Throwable th) {
            }
        }
        book.toPreChapter();
        updateChapterInfo(book.getCurrentChapterEntity());
    }


    @Override
    public void onChargeSuccess(int buyVip, String payWay, long orderId) {
        // The paying flag on the pop view is cleared before the chapter reloads with the new
        // balance.
        if (chargePopView != null) {
            chargePopView.setPaying(false);
        }
        ToastUtils.show("已充值成功");
        book.reloadChapter();
        dismissChargePop();
        if (chargeRepository != null) {
            // The charge is reported with 0 as the first argument, the returned order id and the
            // pay way.
            chargeRepository.reportChargeSuccess(0, orderId, payWay);
        }
    }

    public BookDetailEntity getBookDetail() {
        return states.bookDetail.get();
    }

    // 阅读页上下拖动时移动阅读视图
    public final void handleSlideTouch(MotionEvent event) {
        if (book == null) {
            return;
        }
        Page page = book.getCurrentPage();
        if (page == null || page.getPageType() == 4 || page.getPageType() == 8 || page.getPageType() == 6
                || page.getPageType() == 9 || readView == null || event == null) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stores a copy because the framework reuses MotionEvent objects after dispatch. Each
            // later delta is measured from this stored event.
            lastMotionEvent = MotionEvent.obtain(event);
            return;
        }
        if (lastMotionEvent == null) {
            return;
        }
        float deltaY = event.getRawY() - lastMotionEvent.getRawY();
        // Moves smaller than the touch slop are ignored, except on ACTION_UP, so the final
        // position is always applied.
        if (event.getAction() != MotionEvent.ACTION_UP && Math.abs(deltaY) < ViewConfiguration.getTouchSlop()) {
            return;
        }
        // The baseline moves only after a step is accepted. Small moves therefore add up until
        // they pass the slop.
        lastMotionEvent = MotionEvent.obtain(event);
        float translationY = readView.getTranslationY() + deltaY;
        int maxTranslationY = ReaderCommonUtil.maxTranslationY;
        // Translation stays within [0, maxTranslationY], so the view never moves above its resting
        // position.
        if (translationY > maxTranslationY) {
            translationY = maxTranslationY;
        } else if (translationY < 0.0F) {
            translationY = 0.0F;
        }
        readView.setTranslationY(translationY);
        // slideOffset follows the translation but stops at half the maximum. For example, with a
        // maximum of 400, a translation of 300 gives an offset of 200, and 150 gives 150.
        float halfTranslationY = (float) (maxTranslationY / 2.0);
        float slideOffset;
        if (translationY < 0.0F) {
            slideOffset = 0.0F;
        } else if (translationY > halfTranslationY) {
            slideOffset = halfTranslationY;
        } else {
            slideOffset = translationY;
        }
        states.slideOffset.set(slideOffset);
    }

    @Override
    public boolean isTapEnabled() {
        // Taps are allowed while canShowAd is true. A cancelled turn sets it back to true.
        return canShowAd;
    }

    @Override
    public void onAdBound(LianAdvNativeAd advNativeAd) {
        refreshAdState(false);
    }


    @Override
    public void startTurnAnimation(AnimationProvider.Direction direction, boolean clickAd, int delay) {
        LogUtils.d(LOG_TAG, "on slide touch end: " + direction + " " + clickAd + " " + direction);
    }


    @Override
    public void onBackPressed() {
        toggleMenu(true);
    }

    public final void hideTopMenu() {
        if (!isFragmentActive()) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.topMenu.setVisibility(View.GONE);
        // The menu is already GONE here. Any fade-in still running is cancelled and the reference
        // dropped.
        if (fadeInAnimator != null) {
            if (fadeInAnimator.isRunning() || fadeInAnimator.isStarted()) {
                fadeInAnimator.cancel();
            }
            fadeInAnimator = null;
        }
    }

    public final void hideBottomMenu() {
        if (!isFragmentActive()) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.bottomMenu.setVisibility(View.GONE);
        // The shadow is reset to fully transparent together with the bottom menu.
        binding.menuShadow.setAlpha(0f);
        if (fadeAnimator != null) {
            if (fadeAnimator.isRunning() || fadeAnimator.isStarted()) {
                fadeAnimator.cancel();
            }
            fadeAnimator = null;
        }
    }

    public final void hideSettingsMenu() {
        if (!isFragmentActive()) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.settingMenu.setVisibility(View.GONE);
        if (animator != null) {
            if (animator.isRunning() || animator.isStarted()) {
                animator.cancel();
            }
            animator = null;
        }
    }

    public final void refreshGoldTask() {
        if (goldTaskView != null) {
            goldTaskView.refreshTask();
        }
    }

    /**
     * Recomputes which reader overlays are shown. It returns early, without changing any state,
     * while the fragment, binding, book, chapter, page or buy kind is missing.
     */
    public final void refreshAdState(boolean needRefreshBannerAd) {
        if (!isFragmentActive()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (binding == null) {
            return;
        }
        BookDetailEntity bookDetailEntity = states.bookDetail.get();
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        Page page = book.getCurrentPage();
        if (page == null) {
            return;
        }
        if (bookDetailEntity == null || TextUtils.isEmpty(bookDetailEntity.getBuy_kind())) {
            return;
        }
        // 处理会员状态变化的情况
        boolean isMemberStatusChange = book.isMemberStatusChanged();
        LogUtils.d("阅读器加载", "isMemberStatusChange: " + isMemberStatusChange);
        // When the member status has changed, ads are torn down and the flags below are left as
        // they were.
        if (isMemberStatusChange) {
            // 隐藏之前的广告
            hideAllAds();
            return;
        }

        boolean isShowAd = AdConfigHelper.getInstance().isChapterEndAdEnabled(isPointBuyChapter());
        boolean isReadingPage = page.shouldShowContent();
        if (!isReadingPage) {
            isShowAd = false;
        }
        boolean isAdPage = page.getPageType() == 4;
        boolean isReadingTypePage = page.getPageType() == 6;
        boolean isMsgPage = page.getPageType() == 7;
        boolean isPageAdRender1 = isAdPage && page instanceof AdPage && ((AdPage) page).getNativeAd() != null && ((AdPage) page).getNativeAd().renderType() == 1;
        // The right menu is hidden on type 7 and type 6 pages, and on type 4 ad pages whose native
        // ad uses render type 1.
        boolean showReaderRight = !isMsgPage && (!isAdPage || !isPageAdRender1) && !isReadingTypePage;
        states.showRightMenu.set(showReaderRight); //阅读右侧功能区显示开关
        if (isShowAd && !isMsgPage && (!isAdPage || !isPageAdRender1) && !isReadingTypePage) {
            //开关开显示章节底部广告
            int adChapterSeqId = AdConfigHelper.getInstance().getAdChapterSeqId();
            int seq_id = chapter.seqId;
            // The threshold is strict. With a configured seq id of 3, chapters with seqId 4 and
            // above show the chapter-end ad.
            if (seq_id > adChapterSeqId) {
                states.showChapterEndAd.set(true);
            } else {
                states.showChapterEndAd.set(false);
            }
        } else {
            states.showChapterEndAd.set(false);
        }
        // The bottom banner is shown exactly when the chapter-end ad is shown. It only reloads
        // when the caller asks for a refresh.
        if (Boolean.TRUE.equals(states.showChapterEndAd.get())) {
            states.showBannerAd.set(true);
            if (needRefreshBannerAd && adBannerView != null) {
                adBannerView.refreshAd();
            }
        } else {
            states.showBannerAd.set(false);
        }
        // 控制金币任务显示
        if (Boolean.TRUE.equals(states.showGoldTask.get()) != isShowAd) {
            states.showGoldTask.set(isShowAd);
        }
        // Errors from hiding the gold task are ignored so the ad state update still completes.
        try {
            if (Boolean.FALSE.equals(states.showGoldTask.get())) {
                binding.goldTask.hideTask();
            }
        } catch (Throwable e) {
        }
    }

    public final void applyBackgroundColor() {
        BackgroundColorBean readerStyleBean = PageMode.getBackgroundColor();
        states.bgColor.set(readerStyleBean.getBgColor());
        if (adBannerView != null) {
            adBannerView.setBannerColors(readerStyleBean.getBgColor(), PageMode.getThemeMode());
        }
    }

    public final void applyChapterEndBannerBackground() {
        final BackgroundColorBean readerStyleBean = PageMode.getBackgroundColor();
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.setBannerColors(readerStyleBean.getBgColor(), PageMode.getThemeMode());
        }
    }

    @Override
    public void onPageChanged(@NonNull Chapter chapter, @NonNull Page page, int direction) {
        LogUtils.d(LOG_TAG, "onPageChanged: " + direction);
        if (book == null) {
            return;
        }
        Page currentPageInfo = book.getCurrentPage();
        if (currentPageInfo == null) {
            return;
        }
        states.currentPageType.set(page.pageType);
        Page preBookPage = book.getPrePage();

        if (readerAdView != null) {
            // The ad view follows the current page if it is an AdPage, otherwise the previous one.
            // This keeps it in place while a turn leaves an ad page.
            AdPage adPage = null;
            if (currentPageInfo instanceof AdPage) {
                adPage = (AdPage) currentPageInfo;
            } else if (preBookPage instanceof AdPage) {
                adPage = (AdPage) preBookPage;
            }
            // Direction 2 always hides the ad overlay, as does a missing or released ad page.
            if (adPage == null || adPage.isReleased() || direction == 2) {
                readerAdView.setCurrentAdPage(null);
                if (readerAdView.getVisibility() != View.GONE) {
                    readerAdView.setVisibility(View.GONE);
                }
            } else {
                readerAdView.setCurrentAdPage(adPage);
                if (readerAdView.getVisibility() != View.VISIBLE) {
                    readerAdView.setVisibility(View.VISIBLE);
                }
            }
            if (direction == 0) {
                readerAdView.refreshPosition();
            }
            boolean needRefreshAdState = true;
            if (book != null) {
                Page adBookPage = book.getPrePage();
                // When leaving a type 7 page, the ad state is not refreshed here unless the
                // direction is 2.
                if (adBookPage != null && adBookPage.pageType == 7 && direction != 2) {
                    needRefreshAdState = false;
                }
            }
            if (needRefreshAdState) {
                refreshAdState(false);
            }
        }
        // Direction 2 skips the chapter-end banner and recommend view updates.
        if (direction != 2) {
            updateChapterEndBanner(currentPageInfo, preBookPage, direction);
            updateChapterEndView(currentPageInfo, preBookPage, direction);
        }
        LogUtils.d(LOG_TAG, "onPageChanged: " + currentPageInfo.pageType + " - " + currentPageInfo.isRangeInChapter());
        states.isDisplayablePage.set(isDisplayablePage(currentPageInfo));
        states.isRangeInChapter.set(currentPageInfo.isRangeInChapter());
        // ReaderDialogHelper is told about the change only when the previous page exists and is
        // not type 7.
        if (preBookPage != null && preBookPage.pageType != 7) {
            final ReaderDialogHelper readerDialogHelper = ReaderDialogHelper.INSTANCE;
            readerDialogHelper.onPageChanged(extSourceId, null);
        }
    }

    /**
     * Each call closes one layer only, in this order: bottom menu, top menu, settings menu, bottom
     * sheet, TTS wait, comments. The reader is exited only when none of these is open.
     */
    public void toggleMenu(boolean withAnim) {
        if (binding != null) {
            if (binding.bottomMenu.getVisibility() == View.VISIBLE) {
                hideBottomMenu();
                return;
            }
            if (binding.topMenu.getVisibility() == View.VISIBLE) {
                hideTopMenu();
                return;
            }
            if (binding.settingMenu.getVisibility() == View.VISIBLE) {
                hideSettingsMenu();
                return;
            }
        }
        // When isBindingReady() is true, the bottom sheet is hidden and nothing else runs.
        if (isBindingReady()) {
            hideBottomSheet();
            return;
        }
        boolean isTtsWait = Boolean.TRUE.equals(states.isTtsWait.get());
        if (isTtsWait && withAnim) {
            states.isTtsWait.set(false);
            return;
        }
        if (Boolean.TRUE.equals(states.isCommentShowing.get()) && withAnim) {
            toggleComments();
        } else {
            BookDetailEntity bookDetailEntity = states.bookDetail.get();
            // The read duration is converted from milliseconds to whole seconds and truncated, so
            // 1999 ms becomes 1.
            final int readTime = (int) (DurationStatisticsUtil.getReadDuration(bookId) / 1000L);
            final boolean isUpload = DurationStatisticsUtil.isUploaded(bookId);
            // A duration not yet uploaded is reported first, and the method returns without
            // calling exitReader. This applies only to book ids above 1 with at least one second
            // read.
            if (!isUpload && bookDetailEntity != null && bookDetailEntity.getId() > 1 && requester != null && book != null) {
                Chapter currentChapter = book.getCurrentChapter();
                if (currentChapter != null && readTime > 0) {
                    showLoading();
                    requester.reportReadDuration(bookDetailEntity.getId(), readTime, currentChapter.seqId);
                    return;
                }
            }
            exitReader();
        }

    }

    public final void updateChapterEndBanner(Page currentPageInfo, Page preBookPage, int direction) {
        if (chapterEndAdBannerView == null) {
            return;
        }
        if (currentPageInfo == null) {
            return;
        }
        Page showPage = null;
        if (currentPageInfo.isChapterEndPage()) {
            showPage = currentPageInfo;
        } else if (preBookPage != null && preBookPage.isChapterEndPage()) {
            showPage = preBookPage;
        }
        if (showPage == null || showPage.isReleased()) {
            // Chapter id 0 marks the banner as having no chapter while hidden.
            chapterEndAdBannerView.setCurrentChapterId(0);
            if (chapterEndAdBannerView.getVisibility() != View.GONE) {
                chapterEndAdBannerView.setVisibility(View.GONE);
            }
            chapterEndAdBannerView.setElevation(0);
        } else {
            // 刷新章末广告
            chapterEndAdBannerView.setCurrentChapterId(showPage.getChapterId());
            if (chapterEndAdBannerView.getVisibility() != View.VISIBLE) {
                chapterEndAdBannerView.setVisibility(View.VISIBLE);
            }
            // Elevation 1 covers two cases. One is a forward turn (direction 1) from a chapter-end
            // page onto a type 4 or 6 page. The other is a backward turn (-1) from a type 4 or 6
            // page onto a chapter-end page. Every other case uses elevation 0.
            if (preBookPage != null && ((preBookPage.isChapterEndPage()
                    && (currentPageInfo.getPageType() == 4 || currentPageInfo.getPageType() == 6)
                    && direction == 1)
                    || ((preBookPage.getPageType() == 4 || preBookPage.getPageType() == 6)
                    && currentPageInfo.isChapterEndPage()
                    && direction == -1))) {
                chapterEndAdBannerView.setElevation(1);
            } else {
                chapterEndAdBannerView.setElevation(0);
            }
        }
        if (direction == 0) {
            chapterEndAdBannerView.refreshPosition();
        }
    }

    @Override
    public void hideAllAds() {
        // 隐藏所有ad
        if (readerAdView != null) {
            readerAdView.setVisibility(View.GONE);
            readerAdView.releaseAd();
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.setVisibility(View.GONE);
            chapterEndAdBannerView.releaseAd();
        }
        if (chapterEndRecommendView != null) {
            chapterEndRecommendView.setVisibility(View.GONE);
        }
        if (adBannerView != null) {
            adBannerView.hideAd();
        }
        // 触发相关请求
        if (book == null || !book.isLocal()) {
            requester.requestBookDetail(bookId);
            requester.requestBookChargeInfo(bookId);
            if (GoldExchangeUtil.getInstance().isEnabled()) {
                requester.requestGoldExchangeInfo();
            }
        }

        // Both caches are cleared last, after the ad views are released.
        if (book != null) {
            book.clearCache();
            book.clearPageCache();
        }
    }

    public final void hideBottomSheet() {
        if (binding == null) {
            return;
        }
        binding.bottomSheet.setVisibility(View.GONE);
        binding.bottomSheet.onHidden();
    }

    @Override
    public void onAnimationEnd2(boolean cancel, AnimationProvider.Direction direction) {
        LogUtils.d(LOG_TAG, "onTurnAnimationEnd=======" + cancel);
        if (!isFragmentActive()) {
            return;
        }
        // The TTS state only changes when more than 1000 ms have passed since lastReadTime.
        if ((System.currentTimeMillis() - lastReadTime) > 1000L) {
            updateTtsPlayingState(4);
        }
        if (yzzHelper != null) {
            yzzHelper.onTurnAnimationEnd(cancel, direction, book, hasPendingOrder);
        }
        if (!cancel) {
            startReadTaskLoading();
        }
        boolean adSubScene = AdConfigHelper.getInstance().isTurnAdEnabled(isPointBuyChapter());
        if (adSubScene && book != null) {
            boolean enableAd = false;
            if (book.getCurrentPage() != null) {
                if (book.getCurrentPage().getPageType() != 4) {
                    enableAd = true;
                }
            }
            Chapter chapter = book.getCurrentChapter();
            if (!cancel && chapter != null) {
                // Paging counter for turn ads. It only moves when the interval is positive, which
                // also keeps the modulo below from dividing by zero, and when the chapter has more
                // pages than the configured minimum.
                int turnCount = adCount;
                int turnAdCount = AdConfigHelper.getInstance().getTurnAdInterval(chapter.getPageCount());
                int minChapterPageCount = AdConfigHelper.getInstance().getMinChapterPageCount();
                if (turnAdCount > 0 && book != null && chapter.getPageCount() > minChapterPageCount) {
                    LogUtils.d(LOG_TAG, "onTurnAnimationEnd======= turnCount:" + cancel + " - " + turnCount);
                    // On any page other than type 4, the counter is set to interval - 1. On a type
                    // 4 page it steps forward and wraps. With an interval of 5, a non-ad page sets
                    // 4, and the next step gives (4 + 1) % 5 = 0.
                    int turnCountAfter = enableAd ? turnAdCount - 1 : (turnCount + 1) % turnAdCount;
                    adCount = turnCountAfter;
                    LogUtils.d(LOG_TAG, "onTurnAnimationEnd======= turnCount after:" + cancel + " - " + turnCountAfter);
                }
            }
        }
        if (book != null && book.getCurrentPage() != null) {
            if (readerAdView != null) {
                readerAdView.refreshPosition();
            }
            if (chapterEndAdBannerView != null) {
                chapterEndAdBannerView.refreshPosition();
            }
            if (chapterEndRecommendView != null) {
                chapterEndRecommendView.refreshPosition();
            }
        }

        boolean needRefreshAdState = true;
        if (book != null) {
            Page adBookPage = book.getPrePage();
            // After a cancelled turn back from a type 7 page, the ad state is left unchanged.
            if (adBookPage != null && adBookPage.pageType == 7 && cancel) {
                needRefreshAdState = false;
            }

        }
        if (needRefreshAdState) {
            refreshAdState(false);
        }

        // A cancelled turn drops the pending animation and rolls the book back to its page.
        // canShowAd is set back to true, which also re-enables taps through isTapEnabled.
        if (cancel && book != null) {
            readView.cancelPendingAnimation();
            book.cancelTurn();
            if (!canShowAd) {
                canShowAd = true;
            }
        }
        // Runs after every turn, cancelled or not, so the next turn starts with a duration of 0.
        readView.setAnimationDurationTime(0);
    }

    /**
     * Besides returning bookId, this stores the recommend view and registers it as a cover control
     * on readView. It also passes extSourceId and recycles the chapter-end view.
     */
    @Override
    public int getPageSourceId(ReaderChapterEndRecommendView readerChapterEndRecommendView) {
        this.chapterEndRecommendView = readerChapterEndRecommendView;
        if (readView != null) {
            readView.addCoverControl(readerChapterEndRecommendView);
        }
        this.chapterEndRecommendView.setExtSourceId(extSourceId);
        recycleChapterEndView();
        return bookId;
    }
}
