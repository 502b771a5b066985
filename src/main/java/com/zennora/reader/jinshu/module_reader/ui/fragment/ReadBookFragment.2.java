package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.constant.DownloadConstant;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.DownloadBookStatusBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfChangeBean;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.StateUserGuideUtil;
import com.zennora.reader.jinshu.lib_common.view.ReaderDialogHelper;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeBottomView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayOffsetBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBinding;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.utils.GoldExchangeUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.utils.TimeUtil;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 描述 阅读Fragment
 */
@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements
        ReadView.ReadViewHelper,
        Book.ViewHelper,
        ReaderRightMenuView.ReaderRightMenuListener,
        AdBannerView.AdBannerViewListener,
        ReaderAdView.Listener,
        ReaderChapterEndRecommendView.Listener,
        GoldTaskView.Listener,
        LikeAnimationLayout.Listener,
        ChapterEndAdBannerView.Listener,
        PayCallBackListener,
        ReaderTempSettingAdapter.Listener {

    /**
     * Copied from intentBean.jumpMaskType on each load end; values 1 to 4 pick which guide
     * handleLoadingEnd shows, and any other value shows none.
     */
    public int chapterLoadState = 0;

    /**
     * 书籍id
     */
    public int bookId = -1;
    public String currentChapterId = "0";
    public Book book;
    public ReadView readView;
    public BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding> moreBgAdapter;

    /**
     * Stays false until the first handleLoadingEnd, and both TTS handlers ignore every event until
     * then.
     */
    public boolean isAdDisplayed = false;
    /**
     * Shared one-second debounce between the TTS handlers: page turns set it, and read-state
     * reports are skipped within 1000 ms of it.
     */
    public long lastReadTime;

    public BookConfigBean bookConfig;

    public ReaderAdView readerAdView;
    public ChapterEndAdBannerView chapterEndAdBannerView;
    public AdBannerView adBannerView;
    public ReaderChapterEndRecommendView chapterEndRecommendView;
    public VipChargeBottomView vipChargeBottomView;
    public ReadBookFragmentStates states;
    public ReaderRequester requester;
    public BookMarkEntity bookMark;

    public ReaderBookFragmentBinding binding;

    public RBFIntentBean intentBean;
    public boolean isAutoBuy;
    /**
     * Prize events are acted on only while this is zero or more, so a negative value means there
     * is no chapter to prize.
     */
    public int pendingChapterId;
    public boolean isAdLoaded;
    public GoldTaskView goldTaskView;
    public String extSourceId;

    public InvestRequester investRequester;
    public int lastPageId;
    public ReaderAssistHelper assistHelper;

    /**
     * Turns the page when the playing TTS chapter is the one on screen. This handler never updates
     * lastReadTime, so its report is only suppressed by recent turns made elsewhere.
     */
    private void onTtsPlayEvent(Object event) {
        if (!isUiActive() || !isAdDisplayed) return;
        if (System.currentTimeMillis() - lastReadTime > 1000) {
            reportReadState(2);
        }
        CurrentTtsPlayBean currentTtsPlay = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
        if (currentTtsPlay == null) {
            return;
        }
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        if (currentTtsPlay.getBookId() == bookId && currentTtsPlay.getChapterId() == chapter.chapterId) {
            Page page = book.getCurrentPage();
            if (page == null)
                return;
            // Pages of these types are never flipped here; the offset handler decides when to
            // leave them.
            if (page.pageType == 7 || page.pageType == 8
                    || page.pageType == 4 || page.pageType == 6
                    || page.pageType == 9) {
                return;
            }
            flipPage();
        }
    }

    /**
     * Turns pages as TTS playback moves. There are three cases: offset inside the current chapter,
     * offset already in the next chapter, or no offset but a playing chapter that matches.
     */
    private void onTtsOffsetEvent(Object event) {
        if (!isUiActive() || !isAdDisplayed) return;
        CurrentTtsPlayOffsetBean currentTtsPlayOffset = GlobalPlayerStatus.getInstance().getCurrentTtsPlayOffset();
        CurrentTtsPlayBean currentTtsPlay = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
        if (book == null) {
            return;
        }
        Page page = book.getCurrentPage();
        if (page == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        if (currentTtsPlayOffset != null && currentTtsPlayOffset.getBookId() == bookId) {
            if (currentTtsPlayOffset.getChapterId() == chapter.chapterId) {
                if (page.pageType == 4 || page.pageType == 6 || page.pageType == 9) {
                    // Both bounds are exclusive. With startOffset 500, only offsets 491 to 519
                    // trigger a turn.
                    if (currentTtsPlayOffset.getOffset() < page.startOffset + 20 && currentTtsPlayOffset.getOffset() > page.startOffset - 10) {
                        // Allows at most one automatic turn per second. The timestamp is refreshed
                        // only when a turn actually goes ahead.
                        if (System.currentTimeMillis() - lastReadTime < 1000) return;
                        lastReadTime = System.currentTimeMillis();
                        if (readView != null) {
                            readView.turnPage();
                        }
                    }
                } else {
                    // Turns once playback is within 6 characters of the page end, bounds
                    // exclusive. With endOffset 1200, offsets 1195 to 1205 trigger.
                    if (currentTtsPlayOffset.getOffset() > (page.endOffset - 6) && currentTtsPlayOffset.getOffset() < (page.endOffset + 6)) {
                        if (System.currentTimeMillis() - lastReadTime < 1000) return;
                        lastReadTime = System.currentTimeMillis();
                        if (readView != null) {
                            readView.turnPage();
                        }
                    }
                }
            } else {
                // Playback has moved to another chapter. The turn happens only if that chapter is
                // the one after the current seqId, playback is still in its first 20 characters,
                // and the reader is on a type 3 page or the last page of the chapter.
                ChapterEntity chapterEntity = ReaderCommonUtil.findNextChapter(states.volumeAndChapter.get(),
                        book.getCurrentChapter().getSeqId());
                if (chapterEntity != null && chapterEntity.chapter_id == currentTtsPlayOffset.getChapterId() && currentTtsPlayOffset.getOffset() < 20
                        && (page.pageType == 3 || page.pageIndex == CollectionUtils
                        .lastIndex(chapter.getPages()))) {
                    if (System.currentTimeMillis() - lastReadTime < 1000) return;
                    lastReadTime = System.currentTimeMillis();
                    if (readView != null) {
                        readView.turnPage();
                    }
                }
            }
        } else if (currentTtsPlay != null && bookId == currentTtsPlay.getBookId() && chapter.chapterId == currentTtsPlay.getChapterId()) {
            if (currentTtsPlay.getTtsContent() == null && (page.pageType == 4 || page.pageType == 6
                    || page.pageType == 9)) {
                lastReadTime = System.currentTimeMillis();
                if (readView != null) {
                    readView.turnPage();
                }
            }
        }
    }

    /**
     * Runs after a load finishes. Loading is closed first, then guides are shown, then ads,
     * overlays and the bookmark flag are brought in line with the current page.
     */
    private void handleLoadingEnd() {
        if (!isUiActive()) {
            return;
        }
        LogUtils.d("tagReaderOak", "onLoadingEnd");
        finishLoading();
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null && chapter.chapterId > 0) {
                assistHelper.setCurrentChapter(chapter.chapterId);
                assistHelper.reportChapter(chapter.chapterId);
                // The read-time dialog is considered only past chapter index 5 and after more than
                // 60000 ms (one minute) of reading this book.
                if (chapter.index > 5) {
                    //阅读时间大于1分钟进行弹窗
                    if (binding != null
                            && DurationStatisticsUtil.getReadDuration(bookId) > 60000
                            && ReaderDialogHelper.INSTANCE.canShowReadTimeDialog()) {
                        showReadTimeGuide();
                        //阅读用户时长弹框展现上报（2）
                        StateUserGuideUtil.reportGuide(extSourceId, false, 4, 2);
                    }
                }
            }
        }

        // Checked again because the guide step above can run first. Setting isAdDisplayed here is
        // what lets the TTS handlers start acting.
        if (!isUiActive() || book == null) return;
        isAdDisplayed = true;
        if (System.currentTimeMillis() - lastReadTime > 1000) {
            reportReadState(5);
        }
        Page page = book.getCurrentPage();
        if (binding.readGuideLayout.getVisibility() != View.VISIBLE) {
            if (page != null && (page.pageType == 1 || page.pageType == 2 || page.pageType == 3)) {
                if (binding != null && ReaderDialogHelper.INSTANCE.canShowReadGuide()) {
                    showReadGuide(2);
                }
            }
        }
        if (binding != null) {
            // A guide requested by the opening intent is shown only when no other guide or audio
            // tip is visible. The menu is opened or closed first so the guide matches the menu
            // state.
            if (binding.payGuideLayout.getVisibility() != View.VISIBLE
                    && binding.menuGuideLayout.getVisibility() != View.VISIBLE
                    && binding.menuView.getAudioTipsVisible() != View.VISIBLE
                    && binding.readGuideLayout.getVisibility() != View.VISIBLE
            ) {
                chapterLoadState = intentBean.jumpMaskType;
                if (chapterLoadState == 1) {
                    if (Boolean.TRUE.equals(states.menuVisible.get())) {
                        toggleMenu();
                    }
                    showReadGuide(1);
                } else if (chapterLoadState == 2) {
                    if (!Boolean.TRUE.equals(states.menuVisible.get())) {
                        toggleMenu();
                    }
                    showMenuGuide(1);
                } else if (chapterLoadState == 3) {
                    if (!Boolean.TRUE.equals(states.menuVisible.get())) {
                        toggleMenu();
                    }
                    binding.menuView.setAudioTipsVisible(View.VISIBLE);
                    //听书新手用户引导弹框展现上报（1）
                    StateUserGuideUtil.reportGuide(extSourceId, false, 3, 1);
                } else if (chapterLoadState == 4) {
                    if (Boolean.TRUE.equals(states.menuVisible.get())) {
                        toggleMenu();
                    }
                    showReadTimeGuide();
                    //阅读用户时长弹框展现上报（1）
                    StateUserGuideUtil.reportGuide(extSourceId, false, 4, 1);
                }
            }
            // Cleared even when a visible guide blocked the request, so each requested guide gets
            // only one attempt.
            intentBean.jumpMaskType = 0;
        }
        if (states != null && states.volumeAndChapter.get() != null) {
            VolumeAndChapterBean bean = this.states.volumeAndChapter.get();
            book.setVolumeAndChapter(bean);
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter != null) {
            LogUtils.info("自动打开书", "上报当前章节id：" + chapter.chapterId);
            LogUtils.d("tagReaderOak", "当前章节： " + chapter.index + " " + book.getLoadedChapter().chapterId);
            // The seqId must be strictly greater than the configured start, so the start chapter
            // itself gets no insert ad.
            if (AdConfigHelper.getInstance().isInsertAdEnabled(isInsertAdScene()) && chapter.getSeqId() > AdConfigHelper.getInstance().getInsertAdStartSeq()) {
                if (readerAdView != null) {
                    String reaper_read_insert = AdConfigHelper.getInstance().getAdSlotConfig("8");
                    if (TextUtils.isEmpty(reaper_read_insert))
                        readerAdView.loadAd();
                }
            }
            if (assistHelper != null) {
                if (assistHelper.isChapterEndAdEnabled(chapter.getSeqId())) {
                    if (chapterEndAdBannerView != null) {
                        String reaper_end_ad = AdConfigHelper.getInstance().getAdSlotConfig("72");
                        if (TextUtils.isEmpty(reaper_end_ad))
                            chapterEndAdBannerView.loadAd();
                    }
                }
            }
            // The banner refresh is skipped while the visible page is of type 7.
            int refresh = 1;
            if (book != null) {
                Page visiblePage = book.getVisiblePage();
                if (visiblePage != null && visiblePage.pageType == 7) {
                    refresh = 0;
                }
            }
            if (refresh != 0) {
                refreshBannerAd(false);
            }
            // Only positive invest ids are reported.
            if (chapter.getInvestId() > 0) {
                investRequester.report(String.valueOf(chapter.getInvestId()), "2");
            }
        }

        if (chapterEndAdBannerView != null) {
            if (page != null
                    && !page.isLoading()
                    && page.hasChapterEndAd()) {
                if (chapterEndAdBannerView.getVisibility() != View.VISIBLE) {
                    chapterEndAdBannerView.setVisibility(View.VISIBLE);
                }
            } else {
                // The overlay stays in place only while readView is both animating and scrolling;
                // otherwise it is hidden.
                if (!readView.isAnimating() || !readView.isScrolling()) {
                    if (chapterEndAdBannerView.getVisibility() != View.GONE)
                        chapterEndAdBannerView.setVisibility(View.GONE);
                }
            }
        }

        if (chapterEndRecommendView != null) {
            if (page != null
                    && !page.isLoading()
                    && page.getEndType() == 6) {
                if (chapterEndRecommendView.getVisibility() != View.VISIBLE) {
                    chapterEndRecommendView.setVisibility(View.VISIBLE);
                }
            } else {
                if (!readView.isAnimating() || !readView.isScrolling()) {
                    if (chapterEndRecommendView.getVisibility() != View.GONE)
                        chapterEndRecommendView.setVisibility(View.GONE);
                }
            }
        }
        if (book != null && page != null) {
            if (readerAdView != null) {
                readerAdView.onPageChanged();
            }
            if (chapterEndAdBannerView != null) {
                chapterEndAdBannerView.onPageChanged();
            }
            if (chapterEndRecommendView != null) {
                chapterEndRecommendView.onPageChanged();
            }
        }
        // A null page clears the bookmark flag.
        states.hasBookMark.set(page != null && page.hasBookMark());
        updateMenuState();
    }

    /**
     * Clears the error state only when the event carries this fragment's book id.
     */
    private void onBookIdEvent(Integer event) {
        int bookIdEvent = event.intValue();
        if (bookIdEvent == bookId) {
            states.errorVisible.set(false);
        }
    }

    /**
     * Content is reloaded whether or not the user is VIP; the VIP branch only adds the view
     * refreshes.
     */
    private void onChargeCheckResult(ChargeCheckRespBean.DataBean dataBean) {
        if (UserAccountUtils.isVip()) {
            isAdLoaded = true;
            if (vipChargeBottomView != null) {
                vipChargeBottomView.dismiss();
            }
            if (moreBgAdapter != null) {
                moreBgAdapter.notifyDataSetChanged();
            }
        }
        reloadContent();
    }

    private void onAdHideEvent(Boolean event) {
        if (adBannerView != null) {
            adBannerView.reset();
        }
        if (readerAdView != null) {
            readerAdView.reset();
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.reset();
        }
    }


    /**
     * Non-VIP users request gold info only while gold exchange is enabled. VIP users reload
     * content instead.
     */
    private void onUserInfoChanged(UserInfo event) {
        if (UserAccountUtils.isLogin()) {
            if (PayUtils.payFromPage == lastPageId) {
                lastPageId = -1;
            }
        }
        if (goldTaskView != null) {
            goldTaskView.refreshState();
            goldTaskView.refreshTask();
        }
        if (UserAccountUtils.isVip()) {
            reloadContent();
        } else {
            if (!GoldExchangeUtil.getInstance().isExchangeEnabled()) {
                return;
            }
            requester.requestGoldInfo();
        }
    }

    private void onDownloadEvent(Integer event) {
        int eventInfo = event.intValue();
        if (eventInfo == DownloadConstant.EVENT_PRIZE) {
            // Zero counts as a valid chapter id; only negative values are skipped.
            if (pendingChapterId >= 0) {
                showPrizeAd(pendingChapterId, "18", -1);
            }
            return;
        }
        if (eventInfo == DownloadConstant.EVENT_OPEN_VIP) {
            // Set before navigating so the flag is already in place when the user returns from the
            // VIP screen.
            isAutoBuy = true;
            ARouter.getInstance()
                    .build("/ws/vip/container")
                    .navigation();
            return;
        }
        // Any event other than prize or open-VIP falls through to the download tip.
        showDownloadTip();
    }

    private void onBookMarkRemoved(ChapterEntity chapterEntity, Page page, DataResult dataResult) {
        dismissLoading();
        if (book == null) {
            return;
        }
        // The bookmark is matched by the offsets of the page passed in. The flag below is then
        // read from whichever page is current now.
        book.removeBookMark(chapterEntity.chapter_id, page.startOffset, page.endOffset, true);
        ToastUtils.show("删除书签成功");
        Page currentPage = book.getCurrentPage();
        if (currentPage == null) {
            return;
        }
        states.hasBookMark.set(currentPage.hasBookMark());
    }

    private void onShelfChanged(ShelfChangeBean event) {
        if (!isAdded()) {
            return;
        }
        if (event == null || !CollectionUtils.isNotEmpty(event.ids)) {
            return;
        }
        // Only tab type 2 is handled. changeType 0 means the book was added, and any other value
        // is treated as removed.
        if (event.tabType != 2) {
            return;
        }

        boolean isAdd = event.changeType == 0;

        for (Integer bookIds : event.ids) {
            // The null check must come first, because comparing with -1 unboxes the Integer.
            if (bookIds == null || bookIds == -1) continue;
            if (chapterEndRecommendView != null) {
                // The recommend view is updated for every id, even ids that are not the open book.
                chapterEndRecommendView.updateCollectState(bookIds, isAdd ? 1 : 0);
            }
            BookDetailEntity bookInfo = states.bookDetail.get();
            if (bookInfo == null || bookInfo.getId() != bookId) continue;
            // The Integer is unboxed here, so the ids are compared by value, not by reference.
            if (bookIds == bookInfo.getId()) {
                if (isAdd) {
                    // The detail is written and saved only when the collect flag actually changes,
                    // so repeated events cause no extra updates.
                    if (bookInfo.getIs_collect_book() != 1) {
                        bookInfo.setIs_collect_book(1);
                        states.bookDetail.set(bookInfo);
                        requester.updateBookDetail(states.bookDetail.get());
                    }
                } else {
                    if (bookInfo.getIs_collect_book() != 0) {
                        bookInfo.setIs_collect_book(0);
                        states.bookDetail.set(bookInfo);
                        requester.updateBookDetail(states.bookDetail.get());
                    }
                }
            }
        }
    }

    private void onBookMarkAdded(BookMarkEntity bookMarkEntity, DataResult result) {
        dismissLoading();
        if (book == null) {
            return;
        }
        book.addBookMark(bookMarkEntity);
        ToastUtils.show("添加书签成功");
        Page page = book.getCurrentPage();
        if (page == null) {
            return;
        }
        states.hasBookMark.set(page.hasBookMark());
    }

    private void onDownloadStatusUpdate(List downloadStatus) {
        BookDetailEntity bookInfo = states.bookDetail.get();

        if (CollectionUtils.isEmpty(downloadStatus) || bookInfo == null) {
            return;
        }
        DownloadBookStatusBean matchBookStatus = null;
        // Items of other types are skipped. The first entry whose book id matches wins.
        for (Object item : downloadStatus) {

            if (!(item instanceof DownloadBookStatusBean)) {
                continue;
            }
            DownloadBookStatusBean downloadBookStatusBean = (DownloadBookStatusBean) item;
            if (downloadBookStatusBean.getBook_id() == bookInfo.getId()) {
                matchBookStatus = downloadBookStatusBean;
                break;
            }
        }
        if (matchBookStatus == null) {
            return;
        }
        // Download is disabled when the id is not positive or disable_dl is non-zero. In that case
        // the text and clickability are left unchanged.
        if(bookInfo.getId() > 0 && bookInfo.getDisable_dl() == 0 ){
            states.downloadEnabled.set(true);
        }else{
            states.downloadEnabled.set(false);
            return ;
        }


        if (matchBookStatus.getStatus() == DownloadConstant.STATUS_DOWNLOADED) {
            boolean isLatest = false;
            BookDetailEntity.LastUpdateChapter lastUpdateChapter = bookInfo.getLast_update_chapter();
            if (lastUpdateChapter != null) {
                // Compares whole seconds. A parsed value of 5000999 becomes 5000 and must equal
                // version_time exactly; anything else is treated as needing an update.
                isLatest = (int) (TimeUtil.parseTime(lastUpdateChapter.getTime()) / 1000L) == matchBookStatus.getVersion_time();
            }
            if (isLatest) {
                // 已下载最新的全本
                states.downloadText.set("已下载");
                states.downloadClickable.set(false);
            } else {
                // 需要更新
                states.downloadText.set("下载全本");
                states.downloadClickable.set(true);
            }
        } else if (matchBookStatus.getStatus() == DownloadConstant.STATUS_DOWNLOADING) {
            // For example, a progress of 42 shows "下载中42%".
            states.downloadText.set("下载中" + matchBookStatus.getProgress() + "%");
            states.downloadClickable.set(false);
        } else if (matchBookStatus.getStatus() == DownloadConstant.STATUS_NOT_DOWNLOADED) {
            states.downloadText.set("下载全本");
            states.downloadClickable.set(true);
        }
    }

    private void onBookConfigLoaded(DataResult event) {
        if (event == null || event.getResult() == null) {
            return;
        }
        Object data = event.getResult();
        // The cast assumes the result is a BookConfigBean and throws ClassCastException for any
        // other type.
        bookConfig = (BookConfigBean) data;
        MMKVUtils.getInstance().putString("mmvk_reader_vip_text", bookConfig.getVip_txt());
        if (readerAdView != null) {
            readerAdView.setBookConfigBean(bookConfig);
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.setBookConfigBean(bookConfig);
        }
        if (adBannerView != null) {
            adBannerView.setBookConfigBean(bookConfig);
        }
    }

    private void onCollectStatusMap(HashMap event) {
        // bookId is boxed to Integer for the lookup, so only Integer keys can match.
        if (event.get(bookId) != null) {
            requester.requestCollectStatus(bookId);
        }
    }
}
