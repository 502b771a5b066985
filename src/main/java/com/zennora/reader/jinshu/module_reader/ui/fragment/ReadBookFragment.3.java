package com.zennora.reader.jinshu.module_reader.ui.fragment;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ReaderSummaryUtil;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.ExchangeVipData;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.UrgeUpdateData;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ReaderTaskBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.dialog.ChapterListPopupView;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.receiver.ReaderBroadcastReceiver;
import com.zennora.reader.jinshu.module_reader.utils.ReadViewReportControl;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.view.BuyChapterDialogView;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.AdPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import toast.ToastUtils;

/**
 * 阅读页面的功能在这里
 */
@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper,
        ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener, ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener, LikeAnimationLayout.Listener, ChapterEndAdBannerView.Listener, PayCallBackListener, ReaderTempSettingAdapter.Listener {

    public ReaderBookFragmentBinding binding;
    public ReadView readView;
    public ChapterListPopupView chapterListPopup;
    public BuyChapterDialogView buyChapterDialog;
    public ComicReadChargePopView chargePopView;
    public int chapterLoadState = 0;
    // 书籍是否加载完成
    public boolean bookLoaded = false;
    // 书籍id
    public int bookId = -1;
    public String extSourceId;
    public String currentChapterId = "0";
    // 书籍详情数据
    public DataResult<BookDetailEntity> bookDetailResult;
    // 书籍对象
    public Book book;
    // 依赖的状态
    public ReadBookFragmentStates states;
    public Disposable disposable;
    public ValueAnimator animator;
    public ReaderRequester requester;
    public ReaderBroadcastReceiver readerReceiver;
    public ReaderAssistHelper assistHelper;
    public RBFIntentBean intentBean;
    public Intent intent = null;
    public boolean adShown = false;
    public boolean readTaskSubmitting = false;

    public ReaderTaskBean.ReadTask readTask;
    public ReaderTaskBean.ReadSpecialTaskBean specialTask;
    public Disposable chargeDisposable;
    public ReaderAdView readerAdView;
    public ReaderChapterEndRecommendView chapterEndRecommendView;
    public ChapterEndAdBannerView chapterEndAdBannerView;
    public AdBannerView adBannerView;
    public MotionEvent lastMotionEvent = null;
    public boolean canShowAd = true;
    /**
     * Cleared when the server has no exclusive task, when a special task is chosen, or when a
     * special-task result arrives.
     */
    public boolean isExclusiveTaskPending;
    public int exclusiveTaskId;
    public int exclusiveReadDuration;
    /**
     * Only the first result opens the book at the intent's chapter. bookLoaded is set before
     * openChapter, so later results never reopen it. They only update the net status and redraw
     * when that status changed.
     */
    private void handleBookDetail(DataResult<BookDetailEntity> detailResult) {
        boolean networkStatusCodeOk = false;
        if (detailResult != null && detailResult.getResult() != null) {
            networkStatusCodeOk = ReaderCommonUtil.checkNetStatusCode(detailResult.getResult().getNetStatusCode());
        }
        // The net tip is only ever hidden here, never shown.
        if (networkStatusCodeOk) {
            states.netTipVisible.set(false);
        }
        if (!bookLoaded && book != null) {
            bookLoaded = true;
            if (detailResult != null && detailResult.getResult() != null) {
                book.setNetStatusFlag(networkStatusCodeOk);
                book.setNetStatusMsg(detailResult.getResult().getNetStatusMsg());
            }
            book.openChapter(intentBean.chapterId, intentBean.chapterOffset, intentBean.isForceToChapter, intentBean.isForceJumpCover, false);
            if (readerReceiver != null) {
                readerReceiver.handleIntent(intent);
            }
        } else if (detailResult != null && book != null && detailResult.getResult() != null && networkStatusCodeOk != book.getNetStatusFlag()) {
            book.setNetStatusFlag(networkStatusCodeOk);
            book.setNetStatusMsg(detailResult.getResult().getNetStatusMsg());
            redrawPages();
        }
        LogUtils.d("tagReaderOak","book detail: "+new Gson().toJson(detailResult));
        // This return comes after the book was opened, so an invalid detail (id <= 0) still opens
        // the book but skips share, audio, detail and collect updates.
        if (this.states == null || detailResult == null || detailResult.getResult() == null || detailResult.getResult().getId() <= 0) {
            return;
        }
        // Once shareVisible is true it is never reset to false here.
        if (Boolean.FALSE.equals(this.states.shareVisible.get())) {
            this.states.shareVisible.set(detailResult.getResult().mBaseShareBean != null);
        }
        AudioInfo audioInfo = AudioApi.getCurrentAudioInfo();
        // The audio entry shows only for books with an audio id, when nothing is playing or the
        // playing audio belongs to another book.
        this.states.audioEntryVisible.set(detailResult.getResult().getAudio_book_id() > 0 && (!ReaderApiUtil.isReading() || (audioInfo != null && audioInfo.getBookId() != bookId)));
        if (book != null) {
            book.setBookDetail(detailResult);
            updateBookDetail(detailResult.getResult());
        }
        this.bookDetailResult = detailResult;
        // The collect state is requested only after a valid detail has been stored.
        requester.requestCollectState(bookId, "getCollectAfterRequestDetail");
    }

    /**
     * The pay refresh runs before the popup is marked hidden, then the charge state is refreshed;
     * the Boolean is ignored.
     */
    private void dismissChargePopup(Boolean aBoolean) {
        refreshAfterPay();
        if (chargePopView != null) {
            chargePopView.setShowing(false);
        }
        refreshChargeState();
    }

    public static ChapterEntity accessChapterAt(ReadBookFragment fragment, int pos) {
        return fragment.getChapterAt(pos);
    }

    /**
     * The chapters go to the state, the buy dialog, the assist helper and the book. A null result
     * changes none of them.
     */
    private void handleVolumeChapters(DataResult<VolumeAndChapterBean> volumeResult) {
        if (volumeResult == null || volumeResult.getResult() == null) {
            return;
        }
        states.volumeAndChapter.set(volumeResult.getResult());
        if (buyChapterDialog != null) {
            buyChapterDialog.setChapterEntities(volumeResult.getResult().getChapters());
        }
        onChaptersUpdated();
        if (assistHelper != null) {
            assistHelper.setChapters(volumeResult.getResult().getChapters());
        }

        if (book != null) {
            book.setVolumeAndChapters(volumeResult.getResult());
        }
    }

    /**
     * Clearing disposable marks the load as done; load completion is reported with 1.
     */
    private void onLoadFinished(Integer integer)  {
        disposable = null;
        ReaderStat.getInstance().reportLoadComplete(extSourceId, bookId, 1);
    }

    /**
     * Recomputes the chapter slider. A page of type 7 first resets it to max = last index (at
     * least 0) and progress 0. The second block then overrides that whenever a reading chapter is
     * known. Example: 10 chapters with the reading chapter at index 3 gives max 9 and progress 3.
     * One chapter, or an empty list, gives 0 and 0. An id missing from the list leaves progress at
     * 0.
     */
    private void updateChapterNavigation(ObservableEmitter observableEmitter)  {
        VolumeAndChapterBean volumeData = states.volumeAndChapter.get();
        int currentIndex = 0;
        if (book != null && book.getCurrentPage() != null && book.getCurrentPage().pageType == 7 && volumeData != null) {
            List<ChapterEntity> chapterList = volumeData.getChapters();
            if (chapterList != null) {
                int lastIndex = chapterList.size() - 1;
                states.chapterMax.set(Math.max(lastIndex, 0));
                states.chapterProgress.set(0);
            }
        }
        if (book != null && book.getReadingChapter() != null && volumeData != null) {
            List<ChapterEntity> chapterList = volumeData.getChapters();
            if (chapterList != null) {
                int lastIndex = chapterList.size() - 1;
                int currentChapterId = book.getReadingChapter().chapter_id;
                for (int i = 0; i < chapterList.size(); i++) {
                    if (currentChapterId == chapterList.get(i).getChapter_id()) {
                        currentIndex = i;
                        break;
                    }
                }
                if (lastIndex > 0) {
                    states.chapterMax.set(lastIndex);
                    states.chapterProgress.set(currentIndex);
                } else {
                    states.chapterMax.set(0);
                    states.chapterProgress.set(0);
                }
            }
        }
    }

    /**
     * canShowAd follows visibility. On hide, open comments and popups are closed so they do not
     * remain when the page returns.
     */
    private void updateFragmentVisibility(boolean isVisible, ObservableEmitter observableEmitter)  {
        this.canShowAd = isVisible;
        if (!isVisible) {
            if (Boolean.TRUE.equals(states.commentsShowing.get())) {
                toggleComments();
            }
            if (Boolean.TRUE.equals(states.popupShowing.get())) {
                states.popupShowing.set(false);
            }
        }
    }

    private void refreshCanvas() {
        readView.invalidate();
    }

    /**
     * After the redraw, the displayable and chapter-end states are refreshed from the current
     * page.
     */
    private void invalidateRect(Rect rect) {
        readView.invalidate(rect);
        Page page = null;
        if (book != null) {
            page = book.getCurrentPage();
            if (page != null) {
                states.pageDisplayable.set(isDisplayablePage(page));
                states.chapterEndPage.set(page.isChapterEndPage());
            }
        }
    }

    private void hideAdViews(ObservableEmitter observableEmitter)  {
        if (readerAdView != null) {
            readerAdView.setVisibility(View.GONE);
            readerAdView.release();
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.setVisibility(View.GONE);
            chapterEndAdBannerView.release();
        }
        if (chapterEndRecommendView != null) {
            chapterEndRecommendView.setVisibility(View.GONE);
        }
        if (adBannerView != null) {
            adBannerView.onHide();
        }
    }

    /**
     * The book must be set before calling; there is no null check here.
     */
    private void releaseBook() {
        book.release();
    }

    private void prepareBook(ObservableEmitter observableEmitter)  {
        if (book != null) {
            book.prepare();
        }
    }

    /**
     * The reward is reported as 1 on success and 0 otherwise. A non-null result must carry a
     * response status.
     */
    private void handleRewardResult(DataResult data) {
        ReaderStat.getInstance().reportReward(extSourceId, getPageStatId(), data != null && data.getResponseStatus().isSuccess() ? 1 : 0);
        if (data != null && data.getResponseStatus().isSuccess()) {
            ToastUtils.show("\u9886\u53d6\u6210\u529f");
        }
    }

    /**
     * Runs only after moving to a chapter with a different seq. It destroys the ad views of the
     * previous chapter's ad pages so they do not stay alive.
     */
    private void releaseAdPages(ObservableEmitter observableEmitter)  {
        if (book == null) {
            return;
        }
        try {
            Chapter previousChapter = book.getPreviousChapter();
            Chapter currentChapter = book.getCurrentChapter();
            if (previousChapter != null && currentChapter != null && previousChapter.getChapterSeq() != currentChapter.getChapterSeq()) {
                List<Page> pages = previousChapter.getPages();
                if (CollectionUtils.isNotEmpty(pages)) {
                    for (Page page : pages) {
                        if (page instanceof AdPage) {
                            if (((AdPage) page).getAdView() != null) {
                                // Each destroy is guarded on its own, so one failing ad does not
                                // stop the rest. The view is cleared even after a failure, so it
                                // is never destroyed twice.
                                try {
                                    (((AdPage) page)).getAdView().destroy();
                                    LogUtils.d("tagReaderAdView", "\u5e7f\u544a\u9875\u56de\u6536\uff1a " + page.pageIndex + " - " + page.currentPage);
                                } catch (Throwable e) {
                                    LogUtils.d("tagReaderAdView", "\u5e7f\u544a\u9500\u6bc1\u62a5\u9519\uff1a" + e.getMessage());
                                }
                                ((AdPage) page).setAdView(null);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Picks one special task: clockIn3, unless it is null or has status 1 or 2, then clockIn7,
     * which is dropped too if its status is 1 or 2. Only when no special task remains does the
     * duration task apply.
     */
    private void handleReadTaskResult(DataResult<ReaderTaskBean> taskResult) {
        if (taskResult != null && taskResult.getResponseStatus() != null && taskResult.getResponseStatus().isSuccess() && taskResult.getResult() != null) {
            //显示阅读任务
            showReadTaskView();
            specialTask = taskResult.getResult().getClockIn3Task();
            if (specialTask == null || specialTask.taskStatus == 1 || specialTask.taskStatus == 2) {
                specialTask = taskResult.getResult().getClockIn7Task();
            }
            if (specialTask != null && (specialTask.taskStatus == 1 || specialTask.taskStatus == 2)) {
                specialTask = null;
            }
            if (specialTask == null) {
                ReaderTaskBean.ReadTask task = taskResult.getResult().getReadTask();
                if (task != null && CollectionUtils.isNotEmpty(task.getDurationGoldList())) {
                    // readTask is replaced only by a task with a non-empty gold list; otherwise
                    // the previous one is kept.
                    readTask = taskResult.getResult().getReadTask();
                }
                // A pending exclusive task is cancelled when the server returns none; otherwise
                // its duration and id are taken from the response.
                if (isExclusiveTaskPending && taskResult.getResult().getReadExclusiveTask() == null) {
                    isExclusiveTaskPending = false;
                } else if (isExclusiveTaskPending && taskResult.getResult().getReadExclusiveTask() != null) {
                    exclusiveReadDuration = taskResult.getResult().getReadExclusiveTask().getReadDuration();
                    exclusiveTaskId = taskResult.getResult().getReadExclusiveTask().getTaskId();
                }
            } else {
                isExclusiveTaskPending = false;
            }

            refreshGoldTask2();
        } else {
            LogUtils.e("observeReadTask requestReadTask fail");
        }
    }

    /**
     * urgeResult itself must not be null. Loading is dismissed before the early return, so it
     * never stays on screen.
     */
    private void handleUrgeResult(DataResult<UrgeUpdateData> urgeResult) {
        dismissLoading();
        if (urgeResult.getResult() == null) {
            return;
        }
        updateUrgeCount(urgeResult.getResult().urge_count);
    }

    private void requestTaskRefresh(Integer integer)  {
        requester.requestReadTask();
    }

    /**
     * Any open chapter list is dismissed before a new one is built. The reading chapter id falls
     * back to 0 when unknown.
     */
    private void showChapterList(ObservableEmitter observableEmitter)  {
        if (states == null || !isReading() || !(activity instanceof BaseActivity) || bookId <= 0) {
            return;
        }
        dismissChapterListPopup();
        int curReadChapterId = book != null && book.getReadingChapter() != null ? book.getReadingChapter().chapter_id : 0;
        if (binding != null) {
            binding.readerMenu.settingText.setText("\u8bbe\u7f6e");
        }
        chapterListPopup = new ChapterListPopupView((BaseActivity) activity, bookId, curReadChapterId, states.readerTheme.get(), new ChapterListPopupView.CAMDialogListener() {
            @Override
            public void onChapterClick(int pos, ChapterEntity chapter) {
                if (ReadBookFragment.this.isReading() && chapter != null) {
                    ReadBookFragment.setPendingReward(ReadBookFragment.this, true);
                    if (ReadBookFragment.accessBook(ReadBookFragment.this) != null) {
                        // A chapter with seq_id 0 is opened from the start with openChapter rather
                        // than jumpToChapter.
                        if (chapter.seq_id == 0) {
                            ReadBookFragment.accessBook(ReadBookFragment.this).openChapter(0, 0, false, false, true);
                        } else {
                            ReadBookFragment.accessBook(ReadBookFragment.this).jumpToChapter(chapter, true, 1);
                        }
                    }
                    ReadBookFragment.finishChapterJump(ReadBookFragment.this);
                }
            }

            @Override
            public void onBookmarkClick(int bookmarkPos, BookMarkEntity m) {
                if (ReadBookFragment.this.isReading() && m != null) {
                    ReadBookFragment.setPendingReward(ReadBookFragment.this, true);
                    if (ReadBookFragment.accessBook(ReadBookFragment.this) != null) {
                        ReadBookFragment.accessBook(ReadBookFragment.this).openChapter(m.chapter_id, m.chapter_offset, true, true, false);
                    }
                    ReadBookFragment.finishChapterJump(ReadBookFragment.this);
                    ReaderStat.getInstance().reportBookmarkJump(extSourceId, ReadBookFragment.accessBookId(ReadBookFragment.this));
                }
            }

            @Override
            public void onListHide() {
                ReadBookFragment.onChapterListHidden(ReadBookFragment.this);
            }

            @Override
            public void onListShow() {
                ReadBookFragment.onChapterListShown(ReadBookFragment.this);
            }
        });
        chapterListPopup.setExtSourceId(extSourceId);
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .animationDuration(0)
                .asCustom(chapterListPopup)
                .show();
        binding.readerMenu.chapterListButton.setSelected(false);
        binding.readerMenu.menuBottomLayout.setVisibility(View.VISIBLE);
        binding.readerMenu.menuSettingPanel.panelRoot.setVisibility(View.GONE);
    }

    /**
     * readTaskSubmitting is reset on every path, so a new submission can follow a failure.
     */
    private void handleSpecialTaskResult(DataResult<ReaderTaskBean.ReadSpecialTaskBean> specialTaskResult) {
        if (specialTaskResult == null || specialTaskResult.getResponseStatus() == null || !specialTaskResult.getResponseStatus().isSuccess()) {
            LogUtils.e("observeReadTask requestReadTask fail");
            readTaskSubmitting = false;
            return;
        }
        if (isExclusiveTaskPending) {
            isExclusiveTaskPending = false;
            ToastUtils.show("\u4e13\u5c5e\u9605\u8bfb\u4efb\u52a1\u5b8c\u6210");
            DurationStatisticsUtil.markExclusiveTaskDone(bookId, true);

        }
        if (specialTask != null && specialTask.taskStatus == 0) {
            //设置阅读时长任务数据
            specialTask = specialTaskResult.getResult();
            //刷新阅读任务
            refreshGoldTask2();
            // Any earlier timer is disposed first, so at most one delayed refresh is pending.
            if (chargeDisposable != null) {
                if (!chargeDisposable.isDisposed()) {
                    chargeDisposable.dispose();
                }
                chargeDisposable = null;
            }
            // A task with status 1 triggers a fresh read-task request after 10 seconds.
            if (specialTask != null && specialTask.taskStatus == 1) {
                chargeDisposable = Observable.just(1).delay(10, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::requestTaskRefresh);
            }
        }
        readTaskSubmitting = false;
    }

    /**
     * The animated value must be a Float from 0 to 100. At 0: alpha 1, left 15dp, top 5dp. At 100:
     * alpha 0, left 55dp, top 90dp.
     */
    private void updateAnimatedMargins(ValueAnimator animation) {
        if (isReading() && binding != null) {
            float alpha = (100 - (float) animation.getAnimatedValue()) / 100F;
            binding.floatTipView.setAlpha(alpha);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.floatIconView.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dp2px((int) ((float) animation.getAnimatedValue() / 100F * 40 + 15));
            layoutParams.topMargin = ScreenUtils.dp2px((int) ((float) animation.getAnimatedValue() / 100F * 85 + 5));
            binding.floatIconView.setLayoutParams(layoutParams);
        }
    }

    private void handleVipStatus(DataResult<VipStatusData> vipResult) {
        if (vipResult != null && vipResult.getResult() != null) {
            states.vipStatus.set(vipResult.getResult());
        }
    }

    /**
     * Value 50 gives mask alpha 0.5; the animated value must be a Float.
     */
    private void updateAlphaAnimation(ValueAnimator animation) {
        if (isReading() && binding != null) {
            float alpha = (float) animation.getAnimatedValue() / 100F;
            binding.maskView.setAlpha(alpha);
        }
    }

    private void handleExchangeResult(DataResult<ExchangeVipData> dataResult) {
        dismissLoading();
        if (dataResult != null && dataResult.getResult() != null) {
            showExchangeVipPop(dataResult.getResult());
        }
    }

    /**
     * rightMargin = 56dp + (screen width / 3, integer division) * value / 100. Example: width 1080
     * at value 50 gives 56dp in px plus 180. Layout errors are swallowed so the animation keeps
     * running.
     */
    private void updateRightMargin(ValueAnimator valueAnimator) {
        if (isReading()) {
            if (binding == null) {
                return;
            }
            try {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rightMenuView.getLayoutParams();
                layoutParams.rightMargin = (int) (ScreenUtils.dp2px(56.0F) + ScreenUtils.getScreenWidth() / 3 * (float) valueAnimator.getAnimatedValue() / 100F);
                binding.rightMenuView.setLayoutParams(layoutParams);
            } catch (Throwable e) {
            }
        }
    }

    private void openReaderPage() {
        ReaderCommonUtil.openPage(activity);
    }

    /**
     * 章节兑换 - 去充值/兑换
     *
     * @param rechargeGold 当前金币，与兑换所需金币比较
     * @param buyInfo      兑换数据
     */
    private void handleExchangeItemClick(int rechargeGold, ExchangeVipData.VipDataItem buyInfo) {
        // Exchanges only when exchange_status is 1 and the gold covers expend_gold. Any other case
        // sends the user to recharge. The report code is 1 for exchange and 2 for recharge.
        if (buyInfo.exchange_status == 1 && rechargeGold >= buyInfo.expend_gold) {
            showLoading();
            requester.exchangeVip(2, buyInfo.id);
            ReadViewReportControl.instance.reportExchangeClick(1);
            return;
        }
        JumpPageUtil.goToRecharge();
        //去充值
        ReadViewReportControl.instance.reportExchangeClick(2);
    }

    private void updateAssistChapter(ActivityResult result) {
        if (assistHelper != null && book != null) {
            Chapter current = book.getCurrentChapter();
            if (current != null) {
                assistHelper.updateChapter(current.chapterId);
            }
        }
    }

    private void onTaskStateChanged(Integer integer)  {
        clearPendingSubscription();
    }


    /**
     * The summary is requested only when the flag is set, and only when assistHelper and a current
     * chapter exist.
     */
    private void updateAssistAndSummary(ActivityResult result) {
        if (assistHelper != null && book != null) {
            Chapter current = book.getCurrentChapter();
            if (current != null) {
                if (ReaderSummaryUtil.summaryFlag) {
                    requestChapterDetail(bookId, current.chapterId);
                }
                assistHelper.updateChapter(current.chapterId);
            }
        }
    }

    private Unit refreshSettings() {
        refreshReader();
        return null;
    }
}
