package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.charge.ChargeRequester;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.domain.messenge.CommonMessenger;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ConversionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderQuitPop;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBinding;
import com.zennora.reader.jinshu.module_reader.dialog.ChapterListPopupView;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.utils.LastReadSettingUtil;
import com.zennora.reader.jinshu.module_reader.utils.NewReaderBgUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.utils.RouterUtil;
import com.zennora.reader.jinshu.module_reader.view.BuyChapterDialogView;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import io.reactivex.disposables.Disposable;
import java.text.SimpleDateFormat;
import java.util.List;

import toast.ToastUtils;

@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper,
        Book.ViewHelper, ReaderRightMenuView.ReaderRightMenuListener,
        AdBannerView.AdBannerViewListener, ReaderAdView.Listener,
        ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener,
        LikeAnimationLayout.Listener, ChapterEndAdBannerView.Listener, PayCallBackListener,
        ReaderTempSettingAdapter.Listener {

    /**
     * -1 means no book has been assigned yet.
     */
    public int bookId = -1;
    public Book book;
    public String extSourceId;
    public ReadView readView;
    public LikeAnimationLayout likeAnimationLayout;

    /**
     * Cleared the first time the book is added to the shelf, which also forces one redraw.
     */
    public boolean isFirstLoad;
    public ReaderBookFragmentBinding binding;
    public ChapterEndAdBannerView chapterEndAdBannerView;
    public ValueAnimator animator;
    public BuyChapterDialogView buyChapterDialog;
    public CommonMessenger messenger;
    public ComicReadChargePopView chargePopView;

    public ChapterListPopupView chapterListPopup;
    public String currentChapterId = "0";

    public boolean canShowAd = true;

    public ReaderQuitPop quitPop;

    public ReadBookFragmentStates states;
    public ReaderRequester requester;
    public InvestRequester investRequester;

    public BookConfigBean bookConfig;

    public BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding> moreBgAdapter;

    public ReaderAssistHelper assistHelper;
    public Disposable disposable;
    public BookReviewRepository bookReviewRepository;

    public ChargeRepository chargeRepository;

    public ValueAnimator fadeAnimator;

    public ChargeRequester chargeRequester;

    public List<ComicPurchaseBean> comicPurchases;
    public SimpleDateFormat dateFormat;

    public ActivityResultLauncher<Intent> paragraphReviewLauncher;
    public ActivityResultLauncher<Intent> loginLauncher;

    @Override
    public void onGoldTaskRefresh(GoldTaskView view) {
        refreshGoldTask();
    }

    @Override
    public void onTouchRelease(MotionEvent event) {
    }

    public void playLikeAnimation(float x, float y) {
        if (likeAnimationLayout != null) {
            likeAnimationLayout.playAt((int) x, (int) y);
        }
    }

    @Override
    public void onAuthorClick() {
        BookDetailEntity bookDetail = states.bookDetail.get();
        // Ignores a detail left over from another book, so author requests always refer to the
        // open bookId.
        if (bookDetail == null || bookDetail.getId() != bookId) {
            return;
        }
        // An author id of 0 or less means there is no author profile to request.
        if (bookDetail.getAuthor_user_id() > 0L) {
            requester.requestAuthorDetail(bookDetail.getAuthor_user_id());
        }
    }

    @Override
    public ReaderAssistHelper getReaderAssistHelper() {
        return assistHelper;
    }

    @Override
    public void requestUiRefresh() {
        // May be called off the main thread, so the refresh is posted to the UI thread.
        mActivity.runOnUiThread(this::refreshUi);
    }

    @Override
    public void refreshReadView() {
        if (readView != null) {
            readView.refresh();
        }
    }

    @Override
    public void onListenBookClick() {
        BookDetailEntity bookDetail = states.bookDetail.get();
        if (book != null && bookDetail != null && bookDetail.getId() > 0) {
            Chapter chapter = book.getCurrentChapter();
            // The audio reader opens only for books with an audio edition and a current page. The
            // page's start and end positions tell playback where to begin.
            if (chapter != null && bookDetail.getAudio_book_id() > 0) {
                Page page = book.getCurrentPage();
                if (page != null) {
                    GlobalPlayerStatus.getInstance().setPagePlayBean(new PagePlayBean(bookId, getBookName(),
                            chapter.chapterId, chapter.getName(), page.startPos, page.endPos));
                    RouterUtil.openAudioReader(bookId, chapter.chapterId, bookDetail.getCover());
                }
            }
        }
        // The click is reported even when the audio reader was not opened.
        NewStat.getInstance().onClick(extSourceId, getPageStatId(), "wkr250196", "wkr25019601", "",
                System.currentTimeMillis(), null);
    }

    @Override
    public void bindChapterEndAdBannerView(ChapterEndAdBannerView chapterEndAdView) {
        chapterEndAdBannerView = chapterEndAdView;
        chapterEndAdBannerView.setBookId(bookId);
        chapterEndAdBannerView.setExSourceId(extSourceId);

        if (readView != null) {
            readView.addCoverControl(chapterEndAdBannerView);
        }

        // The book config may not be loaded yet when the banner is bound. In that case it is
        // applied only if already present.
        if (bookConfig != null) {
            chapterEndAdBannerView.setBookConfigBean(bookConfig);
        }

        applyChapterEndBannerBackground();
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @Override
    public boolean isPageAnimRunning() {
        if (readView == null) {
            return false;
        }
        LogUtils.d("tagReaderOak", "page anim run: " + readView.isAnimRunning() + " draw run " + readView.isDrawRunning());
        // Both the page-turn animation and an ongoing draw count as running.
        return readView.isAnimRunning() || readView.isDrawRunning();
    }

    public void onSummaryClick(ReadSummaryBean.ReadSummaryItemBean currentSummaryItemBean) {
        if (!isPageActive()) {
            return;
        }
        if (null == currentSummaryItemBean || TextUtils.isEmpty(currentSummaryItemBean.id)) {
            return;
        }
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        // Stops here when login is required. The paragraph review opens only for a logged-in user.
        if (requestLoginIfNeeded()) return;

        SectionBean sectionBean = new SectionBean();
        sectionBean.book_id = bookId;
        sectionBean.section = currentSummaryItemBean.content;
        sectionBean.chapter_Id = chapter.chapterId;
        // The summary's sequence pair gives the section's start and end positions within the
        // chapter.
        sectionBean.pos_start = (Integer) currentSummaryItemBean.seqPair().first;
        sectionBean.pos_end = (Integer) currentSummaryItemBean.seqPair().second;

        openParagraphReview(sectionBean);
    }

    public void openParagraphReview(SectionBean sectionBean) {
        if (!isPageActive() || book == null || assistHelper == null || sectionBean == null) {
            return;
        }
        ReaderApplication application = ReaderApplication.getInstance();
        // Records whether the review screen is being opened from outside ReadBookActivity.
        application.setOutsideReader(!(getActivity() instanceof ReadBookActivity));
        Postcard postcard = ARouter.getInstance().build("/reader/paragraphReviewActivity");
        // The route is resolved to its destination class so a plain Intent can be launched through
        // paragraphReviewLauncher and its result delivered back here.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(mActivity, postcard.getDestination());
        BookDetailEntity bookDetail = states.bookDetail.get();
        if (bookDetail != null) {
            intent.putExtra("param_author_id", "" + bookDetail.getAuthor_user_id());
        }
        intent.putExtra("param_section_bean", sectionBean);
        intent.putExtra("param_input_no_list", true);
        // At least 1 is passed even when the section has no comments yet.
        intent.putExtra("param_summary_num", Math.max(assistHelper.getSectionCommentCount(sectionBean.chapter_Id,
                sectionBean.pos_start, sectionBean.pos_end), 1));
        // Flags whether this section's positions match an existing summary item.
        intent.putExtra("param_is_summary", findSummaryItem(sectionBean.pos_start, sectionBean.pos_end) != null);
        if (paragraphReviewLauncher != null) {
            paragraphReviewLauncher.launch(intent);
        }
    }

    public final void checkChapterPurchase() {
        if (assistHelper == null || book == null) {
            return;
        }

        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }

        // When payment is needed the charge popup is shown. Otherwise the chapter is unlocked
        // directly, using the current auto-buy preference.
        boolean needPay = assistHelper.needPay();
        if (needPay) {
            showChargePop();
        } else {
            showLoading();
            requester.requestUnlockChapter(bookId, chapter.chapterId, assistHelper.isAutoBuy(), "");
        }
    }

    public final void observeBookDetail() {
        // Observed with the fragment as owner rather than the view lifecycle, so the observer
        // stays registered across view recreation.
        requester.vipStatusResult().observe(this, this::handleVipStatus);
        requester.requestVipStatus();
    }

    public void refreshSecondaryLineView() {
        // Draws line marks only in secondary line mode, using style 2. refreshPrimaryLineView is
        // the same with style 1.
        if (readView == null || book == null || !book.isSecondaryLineMode()) {
            return;
        }
        if (book != null && binding != null && readView != null) {
            Page page = book.getCurrentPage();
            // A page with no lines, or with a null first line, is skipped.
            if (page != null && !CollectionUtils.isEmpty(page.lines) && page.lines.get(0) != null) {
                binding.lineMarkView.show(page.pageIndex, page.lines, 2);
            }
        }
    }

    public void refreshPrimaryLineView() {
        if (readView == null || book == null || !book.isPrimaryLineMode()) {
            return;
        }
        if (book != null && binding != null && readView != null) {
            Page page = book.getCurrentPage();
            if (page != null && !CollectionUtils.isEmpty(page.lines) && page.lines.get(0) != null) {
                binding.lineMarkView.show(page.pageIndex, page.lines, 1);
            }
        }
    }

    /**
     * Synchronized so that overlapping toggles cannot read and flip commentModeOn at the same
     * time. Nothing happens while ads are disallowed or the page is inactive.
     */
    public synchronized void toggleComments() {
        if (!canShowAd || !isPageActive()) {
            return;
        }

        Boolean shown = states.commentModeOn.get();
        if (Boolean.TRUE.equals(shown)) {
            ReaderCommonUtil.closeCommentMode(mActivity);
            states.commentModeOn.set(false);
        } else {
            ReaderCommonUtil.openCommentMode(mActivity);
            states.commentModeOn.set(true);
            // The last pull time is stored per book under a key suffixed with bookId. It defaults
            // to 0 when comments for this book were never pulled.
            long cachedAt = MMKVUtils.getInstance().getLong("mmkv_key_last_pull_comment_book" + bookId, 0L);
            requester.requestComments(2, bookId, cachedAt);
            ReaderStat.getInstance().reportBookOpen(extSourceId, bookId);
        }

    }

    public final void addBookToShelf(int type, boolean user_click) {
        BookDetailEntity bookDetail = states.bookDetail.get();
        // The book is marked as collected locally only when the loaded detail belongs to this
        // bookId and is not already collected. The shelf add below still runs for any detail with
        // a positive id.
        if (bookDetail != null && bookDetail.getId() == bookId && bookDetail.getIs_collect_book() != 1) {
            bookDetail.setIs_collect_book(1);
            states.bookDetail.set(bookDetail);
            requester.updateBookDetail(states.bookDetail.get());
            book.setBookDetail(bookDetail);
        }
        if (bookDetail != null && bookDetail.getId() > 0) {
            ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(2, bookDetail.getId(), bookDetail.getName(),
                    bookDetail.getCover()).setChapterCount(bookDetail.getChapter_count())
                    .setFinish(ConversionUtils.toBoolean(bookDetail.getFinish()));
            if (bookDetail.getLast_update_chapter() != null) {
                builder.setLatestChapterId(bookDetail.getLast_update_chapter().getId());
                builder.setLatestChapterName(bookDetail.getLast_update_chapter().getName());
            }
            BookShelfApiUtil.addToShelf(builder.build(), user_click,
                    user_click ? new ReaderStat.CollectionResult(type, bookDetail.getId()) : null);
            // isFirstLoad is consumed once, so only the first successful add triggers the extra
            // redraw.
            if (isFirstLoad) {
                isFirstLoad = false;
                book.redraw();
            }
        } else {
            // Shown when the book detail has not loaded or has no valid id.
            ToastUtils.show("\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
        }
    }

    /**
     * 选择需要使用的背景
     *
     * @param type
     * @param index
     */
    public void selectBackground(int type, int index) {
        // Type 1 marks backgrounds reserved for VIP users. Non-VIP users get the VIP charge popup
        // instead, and nothing happens if the VIP status has not loaded yet.
        if (type == 1) {
            boolean isVip = UserAccountUtils.isVip();
            if (isVip) {
                setBackground(index);
            } else {
                VipStatusData vipStatusData = states.vipStatus.get();
                if (vipStatusData == null) {
                    return;
                }
                showVipChargePopup(vipStatusData.itemId);
            }
        } else {
            setBackground(index);
        }
    }

    public void setBackground(int index) {
        applyBackground(index, true, true);
    }

    /**
     * 设置背景
     *
     * @param index
     * @param save
     * @param needReDraw 是否需要重新绘制
     */
    public void applyBackground(int index, boolean save, boolean needReDraw) {
        if (states == null || !isPageActive() || binding == null) {
            return;
        }

        Integer currentIndex = states.bgIndex.get();
        if (book == null || currentIndex == null) {
            return;
        }
        // The theme is rebuilt only when the index differs from the stored one. The banner, ad,
        // chapter-end and gold-task refreshes after this block run on every call.
        if (index != currentIndex) {
            // An index of -1 falls back to background 2, and with save set that fallback is
            // persisted as well.
            if (index == -1) {
                if (save) {
                    saveReadSettings();
                    ReaderSetting.getInstance().setBgIndex(2);
                }
                index = 2;
            }

            // Index 5 is the night background. Selecting it switches the app and the host activity
            // into night mode. Any other index leaves night mode if it is on.
            if (index == 5) {
                NightModelManager.getInstance().openNightModel(mActivity, true);
                if (getActivity() instanceof ReadBookActivity) {
                    ((ReadBookActivity) getActivity()).openNightModel();
                }
                StatusBarStyleUtil.setStyle(getActivity(), 1);
            } else {
                if (NightModelManager.getInstance().isNightModel()) {
                    NightModelManager.getInstance().closeNightModel(mActivity, true);
                    if (getActivity() instanceof ReadBookActivity) {
                        ((ReadBookActivity) getActivity()).closeNightModel();
                    }
                    StatusBarStyleUtil.setStyle(getActivity(), 2);
                }
            }
            binding.menuLayout.settingLayout.titleTab.setTextUnselectColor(ContextCompat.getColor(mActivity, R.color.color_333333_temp));

            // The night background is never stored as the saved bgIndex. This keeps the last day
            // background available for restoreBackground.
            if (save && index != 5) {
                saveReadSettings();
                ReaderSetting.getInstance().setBgIndex(index);
            }

            states.bgIndex.set(index);

            if (readView != null) {
                readView.updateBackground();
            }

            book.refreshBackground(needReDraw);

            if (moreBgAdapter != null) {
                moreBgAdapter.notifyItemRangeChanged(0, moreBgAdapter.getItemCount());
            }
            // These menu and progress colors are read after the new index has been stored in
            // states and the background refreshed.
            states.menuTextColor.set(NewReaderBgUtil.getInstance().getMenuTextColor());
            states.menuSubTextColor.set(NewReaderBgUtil.getInstance().getMenuSubTextColor());
            states.menuBgColor.set(NewReaderBgUtil.getInstance().getMenuBgColor());
            binding.menuLayout.settingLayout.subTitleTab.setTextUnselectColor(ContextCompat.getColor(mActivity,
                    ReaderSetting.getInstance().isNightMode() ? R.color.color_99ffffff : R.color.color_666666));
            binding.menuLayout.settingLayout.titleTab.setTextUnselectColor(
                    ContextCompat.getColor(mActivity, ReaderSetting.getInstance().isNightMode() ?
                            R.color.color_99ffffff : R.color.color_333333));
            states.progressBgColor.set(PageMode.getCurrent().getProgressBgColorRes());
            states.progressColor.set(PageMode.getCurrent().getProgressColorRes());
            states.strokeColor.set(PageMode.getCurrent().getStrokeColorRes());
            states.buttonBgColor.set(NewReaderBgUtil.getInstance().getButtonBgColor());
            states.buttonTextColor.set(NewReaderBgUtil.getInstance().getButtonTextColor());
            states.selectedBgColor.set(NewReaderBgUtil.getInstance().getSelectedBgColor());
            states.dividerColor.set(NewReaderBgUtil.getInstance().getDividerColor());
            states.checkIcon.set(PageMode.getCurrent().getCheckIconRes());
            states.isNight.set(PageMode.getCurrent().isNight);
            refreshBottomBarTint();
            refreshPageModeIcons();
        }

        applyChapterEndBannerBackground();
        applyBackgroundColor();
        refreshReaderAdTheme();
        refreshChapterEndViewTheme();
        refreshGoldTask();
    }


    public final void restoreBackground() {
        // Toggles between day and night. Leaving night mode restores the saved index, mapping 5 to
        // 2 so the toggle cannot land on night again. Otherwise it switches to night background 5.
        if (ReaderSetting.getInstance().isNightMode()) {
            int mode = ReaderSetting.getInstance().getBgIndex();
            setBackground(mode == 5 ? 2 : mode);
        } else {
            setBackground(5);
        }
    }

    public final void observeChapterDetail() {
        requester.bookDetailResult().observe(getViewLifecycleOwner(), this::handleBookDetail);
        requester.requestBookDetail(bookId);
    }

    public final void observeComments() {
        requester.exchangeResult().observe(this, this::handleExchangeResult);
    }

    public final void observeSections() {
        requester.authorResult().observe(getViewLifecycleOwner(), this::handleAuthorResult);
        requester.requestBookAuthor(bookId);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(ReadBookFragmentStates.class);
        requester = getFragmentScopeViewModel(ReaderRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);
        messenger = getApplicationScopeViewModel(CommonMessenger.class);
        chargeRequester = getFragmentScopeViewModel(ChargeRequester.class);
        // Registering the requesters as lifecycle observers ties their work to this fragment's
        // lifecycle. The messenger is application-scoped and shared.
        getLifecycle().addObserver(requester);
        getLifecycle().addObserver(investRequester);
        getLifecycle().addObserver(messenger);

        // Repositories are created once and kept across repeated calls.
        if (bookReviewRepository == null) {
            bookReviewRepository = new BookReviewRepository();
        }
        if (chargeRepository == null) {
            chargeRepository = new ChargeRepository();
        }
    }

    public void updateSelectRects(List<RectF> selectRectFs) {
        // Requires book to be set. The selection highlight appears only after the redraw.
        book.setSelectRects(selectRectFs);
        book.redraw();
    }

    public final void refreshTempSettingList() {
        RecyclerView.Adapter adapter = binding.menuLayout.tempSettingList.getAdapter();
        if (adapter instanceof ReaderTempSettingAdapter) {
            ((ReaderTempSettingAdapter) adapter).updateSetting(LastReadSettingUtil.getInstance().getSetting());
        }
    }

    public final void noOp() {
    }

    public static void ignoreResult(DataResult result) {
    }

    @Override
    public boolean beginPrevTurn(Canvas animationBitmap, Canvas bottomBitmap) {
        return false;
    }

    @Override
    public boolean beginNextTurn(Canvas animationBitmap, Canvas bottomBitmap) {
        return false;
    }

    @Override
    public void restorePage(Canvas animationBitmap, Canvas bottomBitmap, boolean isNext) {
    }

    @Override
    public String getPageStatId() {
        return "wkr25";
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public final void dismissQuitPopup() {
        if (quitPop != null) {
            if (quitPop.isShow()) {
                quitPop.dismiss();
            }

            // The reference is cleared whether or not the popup was showing.
            quitPop = null;
        }
    }

    @Override
    public void onReaderClosed() {
    }

    @Override
    public void onPageChanged() {

    }
}
