package com.zennora.reader.jinshu.module_reader.ui.fragment;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.view.View;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.constant.DownloadConstant;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfChangeBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadTypeBean;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ReaderTaskBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBinding;
import com.zennora.reader.jinshu.module_reader.dialog.ChapterListPopupView;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.receiver.ReaderBroadcastReceiver;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderYzzHelper;
import com.zennora.reader.jinshu.module_reader.view.BottomPrivacyDialog;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.AdPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterEndRecommendPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper,
        ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener,
        ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener,
        LikeAnimationLayout.Listener, ChapterEndAdBannerView.Listener, PayCallBackListener,
        ReaderTempSettingAdapter.Listener {

    public ReaderBookFragmentBinding binding;
    public BottomPrivacyDialog privacyDialog;

    public int bookId = -1;
    public ReadBookFragmentStates states;
    public Intent intent = null;
    public BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding> moreBgAdapter;
    public boolean isReading = false;
    public ChapterListPopupView chapterListPopup;
    public boolean hasPendingOrder;
    public boolean isFirstLoad = false;

    public boolean isAdShown;
    public boolean canShowAd = true;
    public ChapterEndAdBannerView chapterEndAdBannerView;
    public ReaderAdView readerAdView;

    public ReaderAssistHelper assistHelper;
    public ReaderYzzHelper yzzHelper;

    public GoldTaskView goldTaskView;
    public Book book;
    public ReadView readView;

    public ReaderTaskBean.ReadSpecialTaskBean specialTask;
    public ReaderTaskBean.ReadTask readTask;

    public ComicReadChargePopView chargePopView;
    public ChargeRepository chargeRepository;

    public ReaderRequester requester;

    public ValueAnimator animator;
    public Disposable countdownDisposable;
    public ReaderBroadcastReceiver readerReceiver;
    public int pendingUnlockPrice;


    /**
     * Shows the "jump to TTS position" button only while the page on screen is not the one being
     * read aloud.
     */
    public final void updateTtsPlayingState(int type) {
        if (!isViewAlive())
            return;
        CurrentTtsPlayBean playBean = GlobalPlayerStatus.getInstance().getCurrentPlayBean();
        if (playBean != null && book != null && playBean.getTtsContent() != null) {
            if (playBean.getBookId() == bookId) { //同一本书
                Chapter chapter = book.getCurrentChapter();
                Page page = book.getCurrentPage();
                if (chapter != null && page != null) {
                    int firstWordIndex = playBean.getTtsContent().getStartIndex();
                    int lastWordIndex = playBean.getTtsContent().getEndIndex();
                    // The TTS range overlaps this page only when it starts before page.endIndex
                    // and ends at or after page.startIndex. For a page of 100 to 200, TTS 150 to
                    // 250 hides the locate button, while TTS 200 to 260 counts as another page.
                    if (!(chapter.chapterId != playBean.getChapterId() || firstWordIndex >= page.endIndex || lastWordIndex < page.startIndex)) {
                        //是tts播放的同一章、且处在同一页
                        states.showTtsLocate.set(false);
                    } else if ((page.pageType == 7
                            || page.pageType == 9
                            || page.pageType == 8
                            || page.pageType == 6
                            || page.pageType == 4)
                    ) {
                        states.showTtsLocate.set(false);
                    } else {//不是同一章或者不同一页
                        states.showTtsLocate.set(true);
                    }
                    // Once the same book has a current chapter and page, one of the three branches
                    // above has already set the flag. The reset below only covers a missing play
                    // bean, book or content, a different book, or a null chapter or page.
                    return;
                }
            }
        }
        states.showTtsLocate.set(false);
    }

    public final void refreshBottomBarTint() {
        if (binding == null) {
            return;
        }

        // Night mode gets a white tint and day mode a black one, so the bar contrasts with the
        // page background.
        if (ReaderSetting.getInstance().isNightMode()) {
            binding.bottomBar.bgView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        } else {
            binding.bottomBar.bgView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        }
    }

    public boolean isExclusiveTaskPending = false;// 是否专属阅读任务
    public int exclusiveTaskId = 0;// 专属阅读任务id
    public int exclusiveReadDuration = 0;// 专属阅读任务所需时长（秒）

    @Override
    public void onReadDuration(long duration) {
        // A zero or negative duration adds nothing, but the gold task view below is still
        // refreshed.
        if (duration > 0) {
            accumulateShelfReward(duration);
            //阅读叠加时长
            DurationStatisticsUtil.addTotalDuration(duration);
            //该本书阅读时长
            DurationStatisticsUtil.addBookDuration(bookId, duration);
            // 专属阅读任务，检查任务是否已完成
            if (isExclusiveTaskPending){
                DurationStatisticsUtil.addExclusiveDuration(bookId, duration);
                LogUtils.log("专属阅读任务完成进度 - " + DurationStatisticsUtil.getExclusiveDuration(bookId) + " / "+ exclusiveReadDuration * 1000L);
                // exclusiveReadDuration is in seconds and the stored durations are in
                // milliseconds. For example, 300 s needs 300000 ms before the task is reported,
                // and the reported value is converted back to seconds.
                if (DurationStatisticsUtil.getExclusiveDuration(bookId) >= exclusiveReadDuration * 1000L) {
                    // 时间已满，完成阅读任务
                    requester.finishReadTask(exclusiveTaskId, (int) DurationStatisticsUtil.getExclusiveDuration(bookId) / 1000, bookId);
                }
            } else if (specialTask != null && specialTask.taskStatus == 0 && !isReading) {
                // 上传阅读时长
                int readSecond = (int) DurationStatisticsUtil.getTotalDuration() / 1000;
                // The comparison is strict, so a taskDuration of 600 only finishes at 601 s or
                // more.
                if(readSecond > specialTask.taskDuration){
                    // This is set before the request, so later ticks skip this branch even while
                    // the request is in flight.
                    isReading = true;
                    requester.finishReadTask(specialTask.taskId, readSecond,bookId);
                }
            }
        }
        if (goldTaskView != null) {
            goldTaskView.refresh();
        }
    }

    @Override
    public void onTouchOutside() {
        if (!isViewAlive())
            return;
        // Both checks read panelShown separately. A touch with the panel hidden toggles the
        // comments, and a touch with the panel shown only closes the panel.
        if (Boolean.FALSE.equals(states.panelShown.get())) {
            toggleComments();
        }

        if (Boolean.TRUE.equals(states.panelShown.get())) {
            states.panelShown.set(Boolean.FALSE);
        }
    }

    @Override
    public void onPopupDismissed() {
        // A refresh requested while the popup was open is deferred to here and consumed once.
        if (book != null && book.isPendingRefresh()) {
            book.setPendingRefresh(false);
            book.refresh();
            return;
        }
    }

    @Override
    public void observeLiveData() {
        LiveDataBus.get().with("live_key_shelf_change", ShelfChangeBean.class).observe(getViewLifecycleOwner(), bean -> {
            onShelfChanged(bean);
        });

        LiveDataBus.get().with(DownloadConstant.KEY_DOWNLOAD_LIST, List.class).observe(getViewLifecycleOwner(), list -> {
            onDownloadListChanged(list);
        });

        LiveDataBus.get().with("key_comment_delete", HashMap.class).observe(getViewLifecycleOwner(), rs -> {
            onCommentDeleted(rs);
        });

        // This observer and the "charge_vip_ok" one are bound to the fragment, not its view. They
        // can fire while the view is gone, so their handlers must not assume the binding exists.
        LiveDataBus.get().with("charge_vip_command_loop_check_finish", Boolean.class).observe(this, aBoolean -> {
            dismissChargePopup(aBoolean);
        });

        LiveDataBus.get().with("key_read_over", Integer.class).observe(getViewLifecycleOwner(), integer -> {
            onReadOver(integer);
        });

        LiveDataBus.get().with("key_CurrentTtsPlayBean").observe(getViewLifecycleOwner(), data -> {
            onTtsPlayBeanChanged(data);
        });

        LiveDataBus.get().with("key_CurrentOffsetBean").observe(getViewLifecycleOwner(), data -> {
            onTtsOffsetChanged(data);
        });

        LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class).observe(this, vipPayState -> {
            onVipChargeOk(vipPayState);
        });

        LiveDataBus.get().with("charge_wx_pay_event", Boolean.class).observe(getViewLifecycleOwner(), aBoolean -> {
            onWxPayEvent(aBoolean);
        });

        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), userInfo -> {
            onLoginReady(userInfo);
        });

        LiveDataBus.get().with("common_down_load_start", Integer.class).observe(getViewLifecycleOwner(), count -> {
            onDownloadStart(count);
        });

        LiveDataBus.get().with("key_urge_update", Integer.class).observe(getViewLifecycleOwner(), count -> {
            updateUrgeCount(count);
        });
    }


    public final boolean checkBookReady() {
        // Local books only need a Book object. Online books must also report ready, otherwise the
        // network error toast is shown.
        if (ReaderSetting.getInstance().isLocalBook(bookId)) {
            return hasBook();
        }
        if (book != null && book.isReady()) {
            return true;
        }
        ToastUtils.show(R.string.reader_network_exception_tips);
        return false;
    }

    public final void refreshGoldTask2() {
        if (goldTaskView != null) {
            // The special task takes precedence over the regular read task. With neither set, the
            // view just refreshes its current data.
            if (specialTask != null) {
                goldTaskView.setReadTaskBean(specialTask);
            } else if (readTask != null) {
                goldTaskView.setReadTaskBean(readTask);
            } else {
                goldTaskView.refresh();
            }
        }
    }

    @Override
    public void showChapterEndBanner(float bottomAnchor, float bottomMargin, boolean canShow, Page curPage) {
        if (chapterEndAdBannerView != null && canShow) {
            chapterEndAdBannerView.updatePosition(bottomAnchor);
            if (curPage != null) {
                chapterEndAdBannerView.setCurrentChapterId(curPage.getChapterId());
            }
            // Visibility is only changed when it differs, which avoids needless relayouts while
            // pages are drawn.
            if (chapterEndAdBannerView.getVisibility() != View.VISIBLE) {
                chapterEndAdBannerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (chapterEndAdBannerView != null) {
                if (chapterEndAdBannerView.getVisibility() != View.GONE) {
                    chapterEndAdBannerView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onPrevPage() {
        if (readView != null) {
            readView.refreshPage();
        }
    }

    @Override
    public void preparePrevPage(Canvas currentPgCanvas, Canvas nextCanvas, int pageStyle) {
        if (book != null) {
            book.preparePrev(pageStyle);
        }
        // Records that the last preparation was for the previous page. prepareNextPage clears this
        // flag.
        hasPendingOrder = true;
    }

    public final boolean hasBook() {
        if (book == null) {
            ToastUtils.show(R.string.reader_network_exception_tips);
            return false;
        }
        return true;
    }

    public final void updateUrgeCount(int count) {
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null || assistHelper == null) {
            return;
        }
        ChapterCommentBean comment = assistHelper.getChapterComment(chapter.chapterId);
        // Only a chapter the user has not yet urged is updated. A count of 0 leaves urged false
        // and sets total to 0.
        if (comment != null && comment.urge != null && !comment.urge.urged) {
            // 单独调整催更的数据
            comment.urge.urged = count > 0;
            comment.urge.total = count;
            // The true argument is passed through unchanged to the helper.
            assistHelper.updateChapterComment(comment, chapter.chapterId, true);
        }

    }

    @Override
    public GoldTaskView getGoldTaskView() {
        if (!isViewAlive())
            return null;
        // Returns null while the gold task is hidden. Otherwise the view is initialised on demand
        // before it is returned.
        if (Boolean.TRUE.equals(states.goldTaskHidden.get())) {
            return null;
        }

        initGoldTask();

        return goldTaskView;
    }

    @Override
    public void onRecommendClosed(ChapterEndRecommendPage p) {
        if (p == null) {
            return;
        }

        if (!isViewAlive())
            return;
        if (book == null)
            return;

        // The chapter is captured before the page turn, so the removal below acts on the chapter
        // that held the closed page.
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null)
            return;

        // The page is marked closed before turning away from it, so the reader leaves it. It moves
        // forward when possible and backward otherwise.
        p.setClosed(true);
        if (hasNext())
            book.nextPage();
        else
            book.prevPage();


        List<Page> chapterPages = chapter.getPages();

        boolean valid = false;
        // The page is removed only when the chapter has more than one page, so a chapter never
        // ends up with an empty page list. It is released either way.
        if (chapterPages != null && chapterPages.size() > 1) {
            valid = chapterPages.remove(p);
        }
        p.release();
        if (valid) {
            if (readerAdView != null)
                readerAdView.setVisibility(View.GONE);
            chapter.updatePages(chapterPages, book);
            // The pages are rebuilt and the toast is shown only if the page was actually removed.
            ToastUtils.show("已为您关闭推荐！");
        }

    }

    public boolean isPointBuyChapter() {
        BookDetailEntity bookInfo = states.bookDetail.get();
        if (bookInfo != null && book != null) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null) {
                // A chapter counts as point-bought when the chapter's buyType is 1 or the whole
                // book's buy kind is "point".
                return chapter.buyType == 1 || "point".equals(bookInfo.getBuy_kind());
            }
        }
        return false;
    }

    public final void dismissChapterListPopup() {
        if (chapterListPopup != null) {
            // The popup is dismissed only if it is showing. The reference is dropped in both
            // cases.
            if (chapterListPopup.isShow()) {
                chapterListPopup.dismiss();
            }
            chapterListPopup = null;
        }
    }

    @Override
    public ChapterEntity getChapterEntityById(int chapterId) {
        return ReaderCommonUtil.findChapterById(states.chapterList.get(), chapterId);
    }

    @Override
    public void prepareNextPage(Canvas currentPgCanvas, Canvas nextCanvas, int pageStyle) {
        if (book != null) {
            book.prepareNext(pageStyle);
        }
        hasPendingOrder = false;
    }

    /**
     * Needs at least one "jin_gold" entry with a finished count above zero. Null or empty types
     * give false, and info itself must not be null.
     */
    public final boolean hasFinishedGoldDownload(DownloadConfigBean info) {
        if (info.getTypes() == null || info.getTypes().isEmpty()) {
            return false;
        }
        for (DownloadTypeBean type : info.getTypes()) {
            if ("jin_gold".equals(type.getType())
                    && type.getFinished_count() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as above for "reward_video" entries.
     */
    public final boolean hasFinishedRewardVideo(DownloadConfigBean info) {
        if (info.getTypes() == null || info.getTypes().isEmpty()) {
            return false;
        }
        for (DownloadTypeBean type : info.getTypes()) {
            if ("reward_video".equals(type.getType())
                    && type.getFinished_count() > 0) {
                return true;
            }
        }
        return false;
    }

    public void releaseReader() {
        // Everything runs under one catch. unregisterReceiver throws for a receiver that is not
        // registered, and if it does, the receiver, intent and adapter fields below keep their
        // values.
        try {
            if (book != null) {
                book.release();
            }
            if (readView != null) {
                readView.release();
            }
            canShowAd = true;
            Utils.getApp().getApplicationContext().unregisterReceiver(readerReceiver);
            readerReceiver = null;
            intent = null;
            moreBgAdapter = null;
        } catch (Throwable e) {
        }
    }

    @Override
    public ChapterEntity getChapterEntityBySeq(int currentSeq) {
        return ReaderCommonUtil.findChapterBySeq(states.chapterList.get(), currentSeq);
    }

    @Override
    public void onAdClosed3(AdPage page) {
        if (page == null) {
            return;
        }
        if (!isViewAlive()) {
            return;
        }
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }

        page.setClosed(true);
        // As with recommend pages, the ad page is marked closed and left before it is removed from
        // the chapter.
        if (hasNext())
            book.nextPage();
        else
            book.prevPage();

        List<Page> chapterPages = chapter.getPages();

        boolean valid = false;
        if (chapterPages != null && chapterPages.size() > 1) {
            valid = chapterPages.remove(page);
        }
        // The native ad is destroyed and detached before the page is released, so the page no
        // longer holds it.
        LianAdvNativeAd ad = page.getNativeAd();
        if (ad != null) {
            ad.destroy();
        }
        page.setNativeAd(null);
        page.release();
        if (valid) {
            if (readerAdView != null)
                readerAdView.setVisibility(View.GONE);
            chapter.updatePages(chapterPages, book);
            ToastUtils.show("已为您关闭当前广告！");
        }
    }


    /**
     * Returns true when a login was started, and callers should stop their action in that case.
     * Each call bumps the shared request code, and the new value is kept in pendingUnlockPrice.
     */
    public final boolean requestLoginIfNeeded() {
        if (!UserAccountUtils.isLoggedIn()) {
            PayUtils.loginRequestCode++;
            PayUtils.loginScene = 3;
            pendingUnlockPrice = PayUtils.loginRequestCode;
            LoginHandler.getInstance().login(1, getPageStatId());
            return true;
        }
        return false;
    }

    public final void stopCountdown() {
        // The text is cleared first, then the subscription is disposed and forgotten, so a later
        // start sees no running countdown.
        states.countdownText.set("");
        ReaderCommonUtil.dispose(countdownDisposable);
        countdownDisposable = null;
    }

    @Override
    public void onPageTurnBegin() {
        if (!isViewAlive())
            return;
        // Starting a page turn closes the comments and the settings panel.
        if (Boolean.TRUE.equals(states.commentShown.get())) {
            toggleComments();
        }
        if (Boolean.TRUE.equals(states.panelShown.get())) {
            states.panelShown.set(Boolean.FALSE);
        }
    }

    public final boolean isDisplayablePage(Page p) {
        if (p == null) {
            return false;
        }

        // Types 7 and 8 are read from pageType, while 6 and 9 are read through getType(). Any
        // other page is displayable only if it has content.
        if (p.pageType == 7) {
            return false;
        } else if (p.pageType == 8) {
            return false;
        } else if (p.getType() == 6) {
            return false;
        } else if (p.getType() == 9) {
            return false;
        }

        return p.hasContent();
    }

    public final void startReadTaskLoading() {
        // subscribeOn the main thread makes releaseAdPages run on the main thread when subscribed.
        Observable.create(emitter -> {
                    releaseAdPages(emitter);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void onLongPressAt(float x, float y) {
        if (!isViewAlive())
            return;
        if (readView == null || binding == null) {
            return;
        }
        if (book == null)
            return;

        Chapter chapter = book.getCurrentChapter();

        if (chapter == null) {

            return;
        }

        Page page = book.getCurrentPage();

        if (page == null) {
            return;
        }

        // A page with no lines or a null first line cannot be selected.
        if (CollectionUtils.isEmpty(page.lines)) {
            return;
        }
        Line l = page.lines.get(0);
        if (l == null) {
            return;
        }
        int index = page.findParagraphIndex(x, y);
        List<List<Line>> allLines = chapter.getParagraphLines();
        // The paragraph index from the touch point must fall inside the chapter's paragraph list,
        // otherwise there is nothing to select.
        if (CollectionUtils.isEmpty(allLines) || index < 0 || index >= CollectionUtils.size(allLines)) {
            return;
        }
        // The selection view is set up before it is shown and before its lines are set, so it
        // draws with the current page state.
        binding.selectionView.setup(ReadBookFragment.this, String.valueOf(bookId), String.valueOf(chapter.chapterId), page.pageNumber, readView.getNextPage(), createSeparateInfo(page.pageNumber, page.lines));
        binding.selectionView.setVisibility(View.VISIBLE);
        binding.selectionView.setSelectLines(allLines.get(index));
        binding.selectionView.postInvalidate();

    }

    public final void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            if (privacyDialog.isShowing()) {
                privacyDialog.dismiss();
            }
            privacyDialog = null;
        }
    }

    @Override
    public void onChargeFailed(long orderId) {
        // The loading state is stopped and the user informed first. The failed order is then
        // cancelled with no callback.
        if (chargePopView != null) {
            chargePopView.setPayLoading(false);
        }
        dismissLoading();
        ToastUtils.show("充值失败");

        if (chargeRepository != null) {
            chargeRepository.cancelOrder(orderId, null);
        }
    }
}
