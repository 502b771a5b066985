package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.charge.ChargeRequester;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.domain.event.CommonMessage;
import com.zennora.reader.jinshu.lib_common.domain.messenge.CommonMessenger;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StateUserGuideUtil;
import com.zennora.reader.jinshu.lib_common.view.ReaderDialogHelper;
import com.zennora.reader.jinshu.lib_common.widget.ReaderAppWidgetManager;
import com.zennora.reader.jinshu.lib_ui.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.data.repository.AdReportRepository;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderQuitPop;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.ExchangeVipData;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ReaderTaskBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.dialog.ChapterListPopupView;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.utils.ReadViewReportControl;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.BottomPrivacyDialog;
import com.zennora.reader.jinshu.module_reader.view.BuyChapterDialogView;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldChangeVipPopView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import toast.ToastUtils;

@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper,
        ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener,
        ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener,LikeAnimationLayout.Listener,
        ChapterEndAdBannerView.Listener, PayCallBackListener, ReaderTempSettingAdapter.Listener {
    public ReaderAdView readerAdView;
    public ChapterEndAdBannerView chapterEndAdBannerView;
    public ReaderChapterEndRecommendView chapterEndRecommendView;
    public BottomPrivacyDialog privacyDialog;
    public String extSourceId;
    public BuyChapterDialogView buyChapterDialog;
    public Book book;
    public ReadView readView;
    public BookReviewRepository bookReviewRepository;
    public ChargeRepository chargeRepository;
    public ReaderAssistHelper assistHelper;
    public CommonMessenger messenger;
    public RBFIntentBean intentBean;
    public ReaderTaskBean.ReadTask readTask;
    public ReaderBookFragmentBinding binding;
    public ReadBookFragmentStates states;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator animator;
    public BookConfigBean bookConfig;
    public ReaderRequester requester;
    public Disposable disposable2;
    public ReaderQuitPop quitPop;
    public ActivityResultLauncher<Intent> loginLauncher;
    public ChargeRequester chargeRequester;
    public ActivityResultLauncher<Intent> paragraphReviewLauncher;
    public ComicReadChargePopView chargePopView;
    public ActivityResultLauncher<Intent> bookDetailLauncher;
    public ValueAnimator fadeAnimator;
    public ActivityResultLauncher<Intent> bookDetailLauncher2;
    public ChapterListPopupView chapterListPopup;
    public ActivityResultLauncher<Intent> settingLauncher;
    public int chapterLoadState = 0;
    /**
     * Starts at -1; tryAutoCollect skips while it is not positive.
     */
    public int bookId = -1;
    public int chapterIdHint = -1;
    public boolean adShown = false;
    public boolean isTipsShown = false;
    public MotionEvent lastMotionEvent = null;
    public boolean canShowAd = true;
    public int adCount = 0;
    public boolean isAdDisplayed = false;

    @Override
    public boolean hasNext() {
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            Page page = book.getCurrentPage();
            if (chapter != null && page != null && page.pageType == 8) {
                BookDetailEntity bookDetail = book.getBookDetail();
                // Boolean.FALSE.equals treats an unset preview flag like preview mode, so
                // navigation happens only when the flag is explicitly false.
                if (bookDetail != null && Boolean.FALSE.equals(states.isPreviewMode.get())) {
                    ARouter.getInstance().build("/reader/last/page")
                            .withString("param_last_chapter_name", chapter.getTitle())
                            .withInt("book_id", chapter.getBookId())
                            .withBoolean("book_is_continue", "0".equals(bookDetail.getFinish()))
                            .navigation(getActivity(), 177);
                }
                // Returns false even after opening the last-page screen, so the read view does not
                // turn past the end; that screen takes over with request code 177.
                return false;
            } else if (chapter != null && page != null && chapter.getSeqId() != 0
                    && chapter.getSeqId() == chapter.getPageCount()
                    && page.pageCount == page.pageIndex) {
                BookDetailEntity bookDetail = book.getBookDetail();
                if (bookDetail != null && Boolean.FALSE.equals(states.isPreviewMode.get())) {
                    ARouter.getInstance().build("/reader/last/page")
                            .withString("param_last_chapter_name", chapter.getTitle())
                            .withBoolean("book_is_continue", "0".equals(bookDetail.getFinish()))
                            .withInt("book_id", chapter.getBookId())
                            .navigation(getActivity(), 177);
                } else {
                    ToastUtils.show("已经是最后一页了");
                }
                // Both end-of-book branches report no next page, whether or not the last-page
                // screen was opened.
                return false;
            } else {
                return book.hasNextPage();
            }
        }
        return false;
    }

    @Override
    public boolean hasPrevious() {
        if (book != null) {
            boolean hasPrevious = book.hasPreviousPage();
            if (!hasPrevious) {
                // No first-page tip while chapterIdHint is 2, or while no chapter or page is
                // loaded yet.
                if (book.getCurrentChapter() != null && book.getCurrentPage() != null && chapterIdHint != 2) {
                    ToastUtils.show(R.string.reader_first_page_tips);
                }
            }
            return hasPrevious;
        }
        return false;
    }

    @Override
    public int getReadViewHeight() {
        // Relies on readView having been set, as onSizeReady does.
        return readView.getMeasuredHeight();
    }

    @Override
    public void onBannerVisibilityChanged(int ecpm, String adUniqueMark, boolean hideView) {
        LogUtils.d("tagReaderOak", "on ad banner show");
        ReaderDialogHelper.INSTANCE.incrementBannerAdCount();
        if (hideView) {
            if (book.isBannerHighEcpm()) {
                book.setBannerHighEcpm(false);
                book.refreshPage();
            }
        } else {
            LogUtils.d("tagReaderOak", "onAdBannerShow--> ecpm=" + ecpm + "-->adUniqueMark=" + adUniqueMark);
            // The high-ecpm state needs a positive configured threshold and an ecpm at or above
            // it. With a threshold of 300, ecpm 300 sets it and ecpm 299 clears it; a threshold of
            // 0 or less always clears it.
            int bannerHighEcpmGook = MMKVUtils.getInstance().getInt("mmkv_key_banner_highecpm_gold");
            if (bannerHighEcpmGook > 0 && ecpm >= bannerHighEcpmGook) {
                if (book != null) {
                    // refreshPage runs only when the flag actually flips, so repeated callbacks
                    // with the same result do not redraw the page.
                    if (!book.isBannerHighEcpm()) {
                        book.setBannerHighEcpm(true);
                        book.refreshPage();
                    }
                }
            } else {
                if (book.isBannerHighEcpm()) {
                    book.setBannerHighEcpm(false);
                    book.refreshPage();
                }
            }
        }
    }

    public final void loadCommentSettings() {
        boolean chapterComment = MMKVUtils.getInstance().getBoolean("mmkv_key_chapter_comment_on_off", true);
        boolean paragraphComment = MMKVUtils.getInstance().getBoolean("mmkv_key_paragraph_comment_on_off", true);
        states.chapterCommentEnabled.set(chapterComment);
        states.paragraphCommentEnabled.set(paragraphComment);
        // Comments count as enabled when either kind is on; both switches default to on when never
        // stored.
        states.commentEnabled.set(chapterComment || paragraphComment);
    }

    /**
     * Registers whichever cover views already exist before initBook runs. attachAdView registers
     * the ad view itself when it arrives after this, so either order of arrival ends with the view
     * registered.
     */
    @Override
    public void onSizeReady(ReadView readView, int width, int height) {
        this.readView = readView;
        if (readerAdView != null) {
            readView.addCoverControl(readerAdView);
        }
        if (chapterEndAdBannerView != null) {
            this.readView.addCoverControl(chapterEndAdBannerView);
        }
        if (chapterEndRecommendView != null) {
            this.readView.addCoverControl(chapterEndRecommendView);
        }
        initBook();
    }

    public final void showGuideTopAnimation(int triggerType) {
        if (isFragmentAlive() && binding != null) {
            StateUserGuideUtil.reportGuide(extSourceId, false, 1, triggerType);
            binding.guideTop.setVisibility(View.VISIBLE);
            // The previous animator is cancelled first; otherwise two infinite animators would
            // both drive the top guide margins.
            if (fadeInAnimator != null) {
                if (fadeInAnimator.isRunning() || fadeInAnimator.isStarted()) {
                    fadeInAnimator.cancel();
                }
                fadeInAnimator = null;
            }
            // Runs 100 to 0 every second and repeats until cancelled elsewhere.
            fadeInAnimator = ValueAnimator.ofFloat(100.0F, 0.0F);
            fadeInAnimator.setDuration(1000L);
            fadeInAnimator.setRepeatMode(ValueAnimator.RESTART);
            fadeInAnimator.setRepeatCount(ValueAnimator.INFINITE);
            fadeInAnimator.addUpdateListener(this::updateAnimatedMargins);
            fadeInAnimator.start();
        }
    }

    @Override
    public void invalidate() {
        // Posting to the view queue makes the refresh run on the UI thread, whatever thread calls
        // invalidate.
        readView.post(this::refreshCanvas);
    }

    @Override
    public String getExSourceId() {
        return extSourceId;
    }

    @Override
    public void onAdClickReport(int ecpm, String adUniqueMark) {
        LogUtils.d("tagReaderOak", "onAdBannerClick--> ecpm=" + ecpm + "-->adUniqueMark=" + adUniqueMark);
        if (book != null) {
            if (book.isBannerHighEcpm()) {
                book.setBannerHighEcpm(false);
                book.refreshPage();
            }
        }
    }

    public final void syncBookState() {
        ReaderRepository.getInstance().notifyDownloadStatus(bookId);
    }

    public final void showGuideBottomAnimation(int triggerType) {
        if (isFragmentAlive()) {
            if (binding != null) {
                StateUserGuideUtil.reportGuide(extSourceId, false, 2, triggerType);
                binding.guideBottom.setVisibility(View.VISIBLE);
                if (fadeAnimator != null) {
                    if (fadeAnimator.isRunning() || fadeAnimator.isStarted()) {
                        fadeAnimator.cancel();
                    }
                    fadeAnimator = null;
                }
                // Plays once: waits 500 ms, then animates 0 to 100 over 500 ms.
                fadeAnimator = ValueAnimator.ofFloat(0.0F, 100.0F);
                fadeAnimator.setRepeatCount(0);
                fadeAnimator.setDuration(500L);
                fadeAnimator.setStartDelay(500L);
                fadeAnimator.addUpdateListener(this::updateAlphaAnimation);

                fadeAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                        // Listener callbacks can fire after the fragment or binding is gone, hence
                        // the liveness checks.
                        if (isFragmentAlive()) {
                            if (binding != null) {
                                // The hand is hidden while the animation starts and shown at its
                                // end; a cancel leaves its alpha as it was.
                                binding.guideBottomHand.setAlpha(0.0F);
                            }
                        }
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        if (isFragmentAlive()) {
                            if (binding != null) {
                                binding.guideBottomHand.setAlpha(1.0F);
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
                fadeAnimator.start();
            }
        }
    }

    @Override
    public ReaderAssistHelper getReaderAssistHelper2() {
        return assistHelper;
    }

    @Override
    public int getRetryCount() {
        // The retry count reported is adCount.
        return adCount;
    }

    @Override
    public void attachAdView(ReaderAdView adView) {
        //分配到ReaderAdView
        this.readerAdView = adView;
        adView.setBookId(bookId);
        this.readerAdView.setExSourceId(extSourceId);
        // readView is still null when the ad view arrives before onSizeReady; onSizeReady then
        // does the registration.
        if (readView != null) {
            readView.addCoverControl(adView);
        }
        // Book config is applied only if already loaded.
        if (bookConfig != null) {
            readerAdView.setBookConfigBean(bookConfig);
        }
        recycleReaderAd();
    }


    @Override
    public void onAdSourceSelected(String url, String requestUrl, JSONArray jsonArray) {
        if (!isFragmentAlive()) {
            return;
        }
        // Nothing is shown when the url, the request url and the array are all empty.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(requestUrl) && (null == jsonArray || jsonArray.length() == 0)) {
            return;
        }
        // Any earlier privacy dialog is dismissed first, so only one is on screen.
        dismissPrivacyDialog();
        privacyDialog = new BottomPrivacyDialog(mActivity);
        privacyDialog.show();
        privacyDialog.setData(mActivity, url, requestUrl, jsonArray);
    }

    public final void showCollectGuide() {
        if (book != null) {
            Page page = book.getCurrentPage();
            if (page != null) {
                // The collect guide shows only on page type 7, for a book not yet collected, when
                // the shelf-guide helper allows it; any other page hides it, and a missing page
                // changes nothing.
                if (page.pageType == 7) {
                    BookDetailEntity entity = states.bookDetail.get();
                    if (binding != null && entity != null && entity.getIs_collect_book() == 0 && ReaderDialogHelper.INSTANCE.shouldShowAddShelfGuide()) {
                        binding.collectGuide.setVisibility(View.VISIBLE);
                        StateUserGuideUtil.reportGuide(extSourceId, false, 5, 2);
                    }
                } else {
                    if (binding != null) {
                        binding.collectGuide.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public final void showGuideRightAnimation() {
        if (isFragmentAlive()) {
            if (binding != null) {
                binding.guideRight.setVisibility(View.VISIBLE);
                if (animator != null) {
                    if (animator.isRunning() || animator.isStarted()) {
                        animator.cancel();
                    }
                    animator = null;
                }
                // Same replace-and-restart pattern as the top guide, so only one right-guide
                // animator runs.
                animator = ValueAnimator.ofFloat(100.0F, 0.0F);
                animator.setDuration(1000L);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(this::updateRightMargin);
                animator.start();
            }
        }
    }

    @Override
    public void onChapterChanged(int chapterSeqId, int maxChapterSeqId) {
        startLoadingChapters();
        // The detail load is scheduled onto the main thread rather than run inline in this
        // callback.
        Observable.create(this::loadBookDetailAsync)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
        BookDetailEntity entity = states.bookDetail.get();
        saveReadingBook(entity);
        int autoCollectChapterNum = MMKVUtils.getInstance().getInt("mmkv_key_favorite_auto_novel_number");
        LogUtils.d("tagReaderOak", "autoCollect: " + bookId + " - " + autoCollectChapterNum + " - " + (entity != null ? entity.getId() + " - " + entity.getIs_collect_book() : " null"));
        // Auto-collect rule: a positive threshold, a known book id, the chapter seq reached and
        // not yet collected, outside preview. With a threshold of 5, moving to chapter 5 or later
        // adds the book; a threshold of 0 turns this off, and an unset preview flag also blocks
        // it.
        if (autoCollectChapterNum > 0 && entity != null && entity.getId() > 0 && chapterSeqId >= autoCollectChapterNum && entity.getIs_collect_book() == 0 && Boolean.FALSE.equals(this.states.isPreviewMode.get())) {
            ReaderRequester requester = this.requester;
            int bookId = this.bookId;
            Objects.requireNonNull(requester);
            requester.addToBookshelf(bookId, "getCollectAfterChapterChange");
        }
    }

    @Override
    public void onNextPage() {
        if (readView != null) {
            readView.turnToNextPage();
        }
    }

    @Override
    public void onPageSizeChanged() {
        ThreadUtil.a(this::hideAdViews);
        ThreadUtil.b(this::prepareBook, null);
    }

    /**
     * Returns the summary item whose seq pair matches both ends exactly. Null items and items
     * without a pair are skipped, and null comes back when the fragment is not alive or added or
     * no chapter or summary list exists.
     */
    public ReadSummaryBean.ReadSummaryItemBean findSummaryItem(int postStart, int postEnd) {
        if (!isFragmentAlive()) {
            return null;
        }
        if (!this.isAdded()) {
            return null;
        }
        if (book != null) {
            Chapter currentChapter = book.getCurrentChapter();
            if (currentChapter != null) {
                if (currentChapter.getSummaryBean() == null || CollectionUtils.isEmpty(currentChapter.getSummaryBean().list)) {
                    return null;
                } else {
                    for (ReadSummaryBean.ReadSummaryItemBean item : currentChapter.getSummaryBean().list) {
                        if (item == null || item.seqPair() == null) {
                            continue;
                        }
                        // A match needs both ends equal; an item that only overlaps the range does
                        // not match.
                        if (item.seqPair().first == postStart && item.seqPair().second == postEnd) {
                            return item;
                        }
                    }
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public final void showExchangeVipPop(ExchangeVipData exchangeVipData) {
        GoldChangeVipPopView view = new GoldChangeVipPopView(requireActivity(), exchangeVipData);
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .hasNavigationBar(false)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .asCustom(view)
                .show();
        // The listener is set after the popup is shown.
        view.setMListener(this::handleExchangeItemClick);
        ReadViewReportControl.INSTANCE.reportVipPopShow();
    }

    @Override
    public int getReadViewWidth() {
        // Relies on readView having been set, as onSizeReady does.
        return readView.getMeasuredWidth();
    }

    @Override
    public void onBookPaused() {
        if (book != null) {
            book.pause();
        }
    }

    public final void refreshReader() {
        dismissChargePop();
    }

    public final void showTipsDelayed(String text) {
        // Only one tip at a time: a new text is ignored while a tip is still set. After 3 seconds
        // onTaskStateChanged runs on the main thread.
        if (TextUtils.isEmpty(states.tipsText.get())) {
            states.tipsText.set(text);
            disposable2 = Observable.just(1)
                    .delay(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTaskStateChanged);
        }
    }

    @Override
    public void onCornerColorChanged(int cornerFillColor) {
        // Posted so the color is applied on the UI thread.
        readView.post(() -> applyCornerColor(cornerFillColor));
    }

    public final void exitReader() {
        // With chapterIdHint 2 the reader is not finished here; message 34 is sent to the
        // messenger instead.
        if (chapterIdHint == 2) {
            messenger.send(new CommonMessage(34));
        } else {
            ReaderAppWidgetManager.INSTANCE.setWidgetFlag(true);
            mActivity.finish();
        }
    }

    public final void showChargePop() {
        ChargeData chargeData = chargeRequester.getChargeData().getValue();
        // Without loaded charge data no popup is shown and no charge info is requested.
        if (chargeData == null) return;

        chargePopView = new ComicReadChargePopView(mActivity, chargeData.payways, chargeData.price_items, () -> refreshSettings(),
                (payType, phone, eventId, bMonthPay) -> onChargePaid(payType, phone, eventId, bMonthPay));
        new XPopup.Builder(mActivity)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .isViewMode(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(chargePopView)
                .show();
        // Charge info is requested after the popup is built.
        chargeRequester.requestChargeInfo();
    }

    @Override
    public void onScreenLockChanged(boolean enable) {
        if (!isFragmentAlive()) {
            return;
        }
        // The visibility update is scheduled onto the main thread, and only while the fragment is
        // alive.
        Observable.create(emitter -> updateFragmentVisibility(enable, emitter))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public boolean isPageEnd() {
        if (book != null) {
            Page page = book.getCurrentPage();
            // True only when a current page exists and shows the CE banner ad.
            return page != null && page.getShowCeBannerAd();
        } else {
            return false;
        }
    }

    public final void tryAutoCollect(boolean userClick, int type) {
        BookDetailEntity bookInfo = states.bookDetail.get();
        // Needs a known book id on both the detail and the fragment and a collect value other than
        // 1; an unset bookId of -1 skips the call.
        if (bookInfo != null && bookInfo.getId() > 0 && bookInfo.getIs_collect_book() != 1 && bookId > 0) {
            addToShelf(type, userClick);
        }
    }

    public final void reportAdPrize(final int prizeType, String sceneId, int seqId) {
        // The loading dialog is shown before the request goes out.
        showLoadingDialog(false);
        // The book id is sent as a decimal string, so 123 becomes "123" and an unset id becomes
        // "-1".
        String bookIdStr = "" + bookId;
        AdReportRepository.getInstance().requestAdPrize(prizeType, bookIdStr, data -> onAdPrizeResult(prizeType, sceneId, seqId, data));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 99 that says it came from the reader opens the gift
        // screen.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK && data != null
                && "value_from_read".equals(data.getStringExtra("key_from"))) {
            BookDetailEntity bookInfo = states.bookDetail.get();
            // Listening is offered only when the book has an audio book id above 0.
            boolean supportListen = bookInfo != null && bookInfo.getAudio_book_id() > 0;
            ARouter.getInstance()
                    .build("/reader/activity/gift")
                    .withLong("key_book_id", bookId)
                    .withBoolean("key_is_support_listen", supportListen)
                    .navigation();
        }
    }

    @Override
    public void onAdDislikeDismiss() {
        // The page reopens on the UI thread, whatever thread delivers the dismiss.
        mActivity.runOnUiThread(this::openReaderPage);
    }

    /**
     * registerForActivityResult must be called before the fragment reaches CREATED, which onAttach
     * satisfies; registering later throws at runtime.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> updateAssistChapter(result));

        paragraphReviewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> updateAssistAndSummary(result));

        bookDetailLauncher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onBookDetailResult2(result));

        bookDetailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onBookDetailResult(result));

        settingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onSettingResult(result));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bookReviewRepository != null) {
            bookReviewRepository.release();
        }
        bookReviewRepository = null;
        if (chargeRepository != null) {
            chargeRepository.clear();
        }
        chargeRepository = null;
    }
}
