package com.zennora.reader.jinshu.module_reader.ui.fragment;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.widget.SeekBar;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.charge.ChargeRequester;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.SelectTextBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ReaderSummaryUtil;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.data.bean.AdEndReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.repository.AdReportRepository;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderMoreBgAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderQuitPop;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBinding;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.StudyShareActivity;
import com.zennora.reader.jinshu.module_reader.utils.BrightnessUtils;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.TimeUtil;
import com.zennora.reader.jinshu.module_reader.view.BuyChapterDialogView;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * @Description 阅读页
 **/
@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper, ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener, ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener, LikeAnimationLayout.Listener, ChapterEndAdBannerView.Listener, PayCallBackListener, ReaderTempSettingAdapter.Listener {

    public ReadBookFragmentStates states;
    public ReaderBookFragmentBinding binding;
    public boolean bookLoaded = false;
    public int bookId = -1;
    public int chapterIdHint = -1;
    public boolean canShowAd = true;
    public boolean gestureEnabled = false;
    public AdBannerView adBannerView;
    public ReaderAdView readerAdView;
    public ChapterEndAdBannerView chapterEndAdBannerView;
    public Book book;
    public BookMarkEntity bookMark;
    public long lastReadTime;
    public RBFIntentBean intentBean;
    public String extSourceId;
    public ReadView readView;
    public ReaderQuitPop quitPop;
    public ReaderAssistHelper assistHelper;
    public ClickProxy clickProxy;
    public String currentChapterId = "0";
    public BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding> moreBgAdapter;
    public ValueAnimator animator;
    public ValueAnimator fadeInAnimator;
    public int exclusiveReadDuration;
    public ReaderRequester requester;
    public ChargeRequester chargeRequester;
    public BuyChapterDialogView buyChapterDialog;
    public ComicReadChargePopView chargePopView;
    public ActivityResultLauncher<Intent> paragraphReviewLauncher;
    public ActivityResultLauncher<Intent> settingLauncher;
    public boolean hasPendingOrder;
    public boolean isAdLoaded;
    public ChargeRepository chargeRepository;
    public final Set<String> loadedChapterKeys;

    /**
     * Shows the cached reward video for adSource and, once the video closes after a granted
     * reward, reports the reward end and applies the server's answer. Scene 16 also carries the
     * ecpm from playback into that report; other scenes send null.
     */
    public final void showRewardVideo(int sceneId, String adSource, String chapterTaskName, int chapterIndex) {
        if (!isPageAlive()) return;

        // The ad source key is recorded before showing, so it is kept even if the video then fails
        // or is closed early.
        loadedChapterKeys.add(adSource);
        // Set only by onReward; onAdClose reads it to decide whether the reward counts, so closing
        // before the reward callback is treated as not rewarded.
        AtomicBoolean rewardFlag = new AtomicBoolean(false);
        HashMap extMap = new HashMap<>();
        extMap.put("book_id", "" + bookId);
        RewardCacheManager.getInstance().showReward(adSource, this.hostActivity, extMap, new RewardCacheManager.RewardListener() {

            // Handles the reward-end report. A non-null result goes to one of three branches:
            // scene 16, the pending chapter id, or any other scene. A null result or null payload
            // takes the failure branch.
            private void handleAdResult(int sceneIdLocal, int chapterIndexLocal, DataResult it) {
                if (it != null && it.getResult() != null) {
                    AdEndReportRespBean.DataBean data = (AdEndReportRespBean.DataBean) it.getResult();
                    LogUtils.d("tagReaderOak", "on ad order vip minute: " + data.getVip_minute() + " freeReaderAdTime- " + ((AdEndReportRespBean.DataBean) it.getResult()).getFree_reader_ad_time());
                    dismissLoading();
                    // Scene 16 counts as a success only when success_text is non-empty. An empty
                    // text is reported with status 1, the same as a failure.
                    if (sceneIdLocal == 16) {
                        if (!TextUtils.isEmpty(data.getSuccess_text())) {
                            ToastUtils.show(data.getSuccess_text());
                            ReaderStat.getInstance().reportBookStatusChange(extSourceId, getStatChapterId(ReadBookFragment.this), 0);
                            getAssistHelper(ReadBookFragment.this).refreshChapterUnlock(chapterIndexLocal, false);
                            if (getBook(ReadBookFragment.this) != null) {
                                getBook(ReadBookFragment.this).refresh();
                            }
                        } else {
                            ReaderStat.getInstance().reportBookStatusChange(extSourceId, getStatChapterId(ReadBookFragment.this), 1);
                            ToastUtils.show("网络异常，请稍后再试");
                        }
                    } else if (sceneIdLocal == getPendingChapterId(ReadBookFragment.this)) {
                        refreshChapterEnd(ReadBookFragment.this);
                    } else {
                        // The grant is applied only when both a tip and a positive vip_minute are
                        // present. Otherwise nothing is shown or saved.
                        if (!TextUtils.isEmpty(data.getTips()) && data.getVip_minute() > 0) {
                            showTips(ReadBookFragment.this, data.getTips());
                            UserAccountUtils.saveUserVip(data.vip_info);
                            // The local VIP flag is only raised for is_vip == 1, so the message
                            // below depends on this check having run first.
                            if (data.vip_info != null && data.vip_info.getIs_vip() == 1) {
                                ReadBookFragment.setVip(ReadBookFragment.this, true);
                            }
                            AdConfigHelper.getInstance().setFreeReaderAdTime(data.getFree_reader_ad_time());
                            // Converts minutes to milliseconds, e.g. 30 minutes gives 30 * 60 *
                            // 1000 = 1,800,000 ms. The long literals keep the product from
                            // overflowing int.
                            ReaderApplication.getInstance().scheduleNoAdEndReset(data.getVip_minute() * 60L * 1000L);
                            hideAllAds();
                            ReaderStat.getInstance().reportPrizeStatus(extSourceId, getPageStatId(), 1, sceneIdLocal);
                            if (isVip(ReadBookFragment.this)) {
                                ToastUtils.show("恭喜您已获得会员，享受7大VIP权益");
                            }
                        }
                    }
                } else {
                    dismissLoading();
                    if (sceneIdLocal == getPendingChapterId(ReadBookFragment.this)) {
                        refreshChapterEnd(ReadBookFragment.this);
                    } else {
                        ToastUtils.show("网络异常，请稍后再试～");
                    }
                    // Failure statistics depend on the scene: scene 16 reports book status 1 and
                    // scene 34 reports prize status 0. Both checks run regardless of which message
                    // was shown above.
                    if (sceneIdLocal == 16) {
                        ReaderStat.getInstance().reportBookStatusChange(extSourceId, getStatChapterId(ReadBookFragment.this), 1);
                    }

                    if (sceneIdLocal == 34) {
                        ReaderStat.getInstance().reportPrizeStatus(extSourceId, getPageStatId(), 0, sceneIdLocal);
                    }
                }
            }

            // For scene 16 the ecpm reported at playback is stored and later sent with
            // reportRewardEnd.
            @Override
            public void onAdVideoPlay(String ecpm, String posId) {
                LogUtils.d("tagReaderOak", "on ad video play: " + ecpm + " " + posId + " " + chapterTaskName);
                dismissLoading();
                if (sceneId == 16) {
                    ReadBookFragment.setSourceId(ReadBookFragment.this, ecpm);
                }
            }

            // A reward end is reported only with a non-empty task name and a granted reward. Any
            // other close tells the user the reward was not claimed and records the same failure
            // statistics as a failed result.
            @Override
            public void onAdClose(boolean isPlayCompletion) {
                LogUtils.d("tagReaderOak", "on ad close:  " + chapterTaskName + " - " + rewardFlag.get());
                if (!TextUtils.isEmpty(chapterTaskName) && rewardFlag.get()) {
                    ReadBookFragment.setLoadingState(ReadBookFragment.this, false);
                    AdReportRepository.getInstance().reportRewardEnd(chapterTaskName, sceneId == 16 ? ReadBookFragment.getSourceId(ReadBookFragment.this) : null, -1, -1, it -> {
                        handleAdResult(sceneId, chapterIndex, it);
                    });
                } else {
                    dismissLoading();
                    ToastUtils.show("奖励未领取，请重新观看");
                    if (sceneId == 16) {
                        ReaderStat.getInstance().reportBookStatusChange(extSourceId, getStatChapterId(ReadBookFragment.this), 1);
                    }
                    if (sceneId == 34) {
                        ReaderStat.getInstance().reportPrizeStatus(extSourceId, getPageStatId(), 0, sceneId);
                    }
                }
            }

            @Override
            public void onAdFailed(int errCode, String errMsg) {
                dismissLoading();
                ToastUtils.show("广告走丢了，请稍后再试～");
                if (sceneId == 16) {
                    ReaderStat.getInstance().reportBookStatusChange(extSourceId, getStatChapterId(ReadBookFragment.this), 1);
                }
            }

            @Override
            public void onReward(boolean isAgainReward) {
                rewardFlag.set(true);
            }
        }, false);
    }


    /**
     * Updates the chapter label, progress and bookmark display. The progress is seq_id over the
     * chapter count as a float, e.g. chapter 5 of 20 gives 0.25. Multiplying by 1f avoids integer
     * division, which would give 0.
     */
    public final void showChapterProgress(ChapterEntity chapter) {
        if (chapter == null) {
            return;
        }

        if (binding == null) {
            return;
        }
        states.chapterName.set(chapter.name);
        states.chapterProgress.set(chapter.seq_id / (book.getChapterCount() * 1f));
        // Setting markShown here means later jumps skip creating a bookmark. The mark keeps
        // pointing at the position before the first jump.
        states.markShown.set(true);
        binding.H.setMarkProgress(bookMark);

    }

    @Override
    public Canvas getReadCanvas() {
        return readView.getShownCanvas();
    }

    /**
     * A cancelled payment clears the pop view's loading state and also cancels the order through
     * the repository. The cancel result is deliberately ignored.
     */
    @Override
    public void onPayCancel(long orderId) {
        if (chargePopView != null) {
            chargePopView.setPayLoading(false);
        }
        dismissLoading();
        ToastUtils.show("取消支付");
        ChargeRepository chargeRepository = this.chargeRepository;
        if (chargeRepository != null) {
            chargeRepository.cancelOrder(orderId, output -> {
                ignoreResult(output);
            });
        }
    }

    /**
     * Needs a selection and a loaded book with a name. The selected range is sent as "start:end",
     * e.g. "12:40". summaryFlag is raised as soon as the request is sent, not when it completes.
     */
    public void addReadSummary(String bookId, String chapterId, SelectTextBean selectTextBean) {
        if (!isPageAlive()) return;
        if (selectTextBean == null) {
            return;
        }
        BookDetailEntity bookInfo = states.bookDetail.get();
        if (bookInfo == null || TextUtils.isEmpty(bookInfo.getName())) return;
        this.showLoadingDialog();
        this.requester.addSummary(bookId, chapterId, bookInfo.getAuthor_user_id() + "", selectTextBean.getContent(), selectTextBean.getPostStart() + ":" + selectTextBean.getPostEnd());
        ReaderSummaryUtil.summaryFlag = true;
    }

    public void deleteSummary(ReadSummaryBean.ReadSummaryItemBean currentSummaryItemBean) {
        if (!isPageAlive()) return;
        if (currentSummaryItemBean == null || TextUtils.isEmpty(currentSummaryItemBean.id)) return;
        this.showLoadingDialog();
        this.requester.deleteSummary(currentSummaryItemBean.id);
        ReaderSummaryUtil.summaryFlag = true;
    }


    /**
     * Turns to the next chapter if the book is ready and has one. Before turning, a bookmark of
     * the current position is created only if no mark is shown yet. A failed bookmark creation is
     * swallowed and keeps the previous mark.
     */
    public final void prepareNextChapter() {
        // a page of type 0 does not move on to the next chapter
        if (book != null && book.getCurrentPage() != null && book.getCurrentPage().type == 0) {
            return;
        }
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null && chapter.getSeqId() != 0 && chapter.getSeqId() == chapter.getPageCount()) {
                ToastUtils.show("已经是最后一章了");
                return;
            }
        }
        if (!checkBookReady()) return;
        if (book.hasNextChapter()) {
            if (Boolean.FALSE.equals(states.markShown.get())) {
                try {
                    bookMark = book.createBookMark();
                } catch (Throwable e) {
                }
            }
            book.turnToNextChapter();
            showChapterProgress(book.getCurrentChapterEntity());
        }
    }

    /**
     * Adds the book to the shelf using the first chapter's seq_id, the chapter count and the last
     * update time in seconds, e.g. 1,700,000,000,000 ms becomes 1,700,000,000. Without chapters or
     * a last update chapter nothing happens, and the shelf tip stays visible.
     */
    public final void addBookToShelf() {
        BookDetailEntity bookInfo = states.bookDetail.get();
        if (bookInfo == null) {
            return;
        }
        VolumeAndChapterBean chapterBean = states.volumeAndChapter.get();
        if (chapterBean != null && !CollectionUtils.isEmpty(chapterBean.getChapters()) && bookInfo.getLast_update_chapter() != null) {
            states.shelfTipVisible.set(Boolean.FALSE);
            ReaderRepository.getInstance().addToShelf(bookId, bookInfo.getName(), bookInfo.getCover(),
                    ((ChapterEntity) chapterBean.getChapters().get(0)).seq_id, chapterBean.getChapters().size(),
                    (int) (TimeUtil.parseToMillis(bookInfo.getLast_update_chapter().getTime()) / 1000L));
        }
    }

    /**
     * The listener is cleared before dismissing, so callbacks raised by the dismissal do not reach
     * this fragment. The field is then nulled so the next purchase builds a new dialog.
     */
    public final void dismissBuyChapterDialog() {
        BuyChapterDialogView dialog = buyChapterDialog;
        if (dialog != null) {
            dialog.setListener(null);
            if (buyChapterDialog.isShow()) {
                buyChapterDialog.dismiss();
            }
            buyChapterDialog = null;
        }
    }

    /**
     * Tied to the view lifecycle, so the observer is dropped when the view is destroyed and not
     * when the fragment is.
     */
    public final void observeChapterData() {
        requester.rewardResult.observe(getViewLifecycleOwner(), it -> {
            handleRewardResult(it);
        });
    }

    /**
     * Opens the share screen for the selected text. It needs a selection and a loaded book with a
     * name. It is launched through settingLauncher, so its result is delivered there.
     */
    public void startStudyShare(String bookId, String chapterId, SelectTextBean selectTextBean) {
        if (!isPageAlive()) return;
        if (selectTextBean == null) {
            return;
        }
        BookDetailEntity bookInfo = states.bookDetail.get();
        if (bookInfo == null || TextUtils.isEmpty(bookInfo.getName())) return;
        Intent intent = new Intent(getContext(), StudyShareActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("select_text", selectTextBean);
        intent.putExtra("book_name", bookInfo.getName());
        intent.putExtra("book_author_name", bookInfo.getAuthor_name());
        intent.putExtra("book_author_id", bookInfo.getAuthor_user_id() + "");
        intent.putExtra("is_save", true);
        settingLauncher.launch(intent);
    }


    @Override
    public void showLoading() {
        this.showLoadingDialog();
    }

    @Override
    public void setGestureEnabled(boolean enable) {
        gestureEnabled = enable;
    }

    /**
     * The chapter is refreshed only when the id matches the current chapter. The page flag and
     * banner are hidden in every case; 8 is View.GONE.
     */
    @Override
    public void hideChapterEndAd(int chapterId) {
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null && assistHelper != null && chapter.chapterId == chapterId) {
                assistHelper.updateChapter(chapter.index);
            }
        }
        if (book != null) {
            Page page = book.getCurrentPage();
            if (page != null) {
                page.setChapterEndAdVisible(false);
            }
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.setVisibility(8);
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_book_fragment, BR.vm, states)
                .addBindingParam(BR.readerHelper, this)
                .addBindingParam(BR.adBannerListener, this)
                .addBindingParam(BR.likeAnimListener, this)
                .addBindingParam(BR.adInsertListener, this)
                .addBindingParam(BR.adCEBListener, this)
                .addBindingParam(BR.recommendListener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.bgLM, new GridLayoutManager(getContext(), 2))
                .addBindingParam(BR.itemDecoration, new GridItemDecoration(ScreenUtils.dp2px(20.0F), ScreenUtils.dp2px(20.0F)))
                .addBindingParam(BR.rMenuListener, this)
                .addBindingParam(BR.bgAdapter, moreBgAdapter = new ReaderMoreBgAdapter(this))
                .addBindingParam(BR.chapterSBCListener, new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // While dragging, only the preview follows the thumb. The actual jump
                        // happens once, in onStopTrackingTouch.
                        if (fromUser) {
                            if (Boolean.FALSE.equals(states.markShown.get())) {
                                try {
                                    bookMark = book.createBookMark();
                                } catch (Throwable e) {
                                }
                            }
                            ChapterEntity chapter = getChapterByProgress(ReadBookFragment.this, progress);
                            onSeekChapter(ReadBookFragment.this, chapter);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // This is the same one-time bookmark rule as prepareNextChapter, so the
                        // mark points back to where dragging began.
                        if (Boolean.FALSE.equals(states.markShown.get())) {
                            try {
                                bookMark = book.createBookMark();
                            } catch (Throwable e) {
                            }
                        }
                        int progress = seekBar.getProgress();
                        ChapterEntity chapter = getChapterByProgress(ReadBookFragment.this, progress);
                        getBook(ReadBookFragment.this).jumpToChapter(chapter, true, 1);
                        onSeekChapter(ReadBookFragment.this, chapter);
                    }
                })
                .addBindingParam(BR.lightSBCListener, new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser && isPageAlive()) {
                            // Clamped to 10..240, then scaled to a 0..1 window brightness, e.g.
                            // 120 gives 0.5 and a drag to 5 becomes 10, about 0.042. The lower
                            // bound keeps the screen from going fully dark.
                            if (progress >= 240) {
                                progress = 240;
                            } else if (progress <= 10) {
                                progress = 10;
                            }
                            BrightnessUtils.setBrightness(getHostActivity(ReadBookFragment.this), (float) (progress / 240.0));
                            ReaderSetting.getInstance().setBrightness(progress);
                            // Manual brightness turns off system-following both in the bound state
                            // and in the persisted setting, so the two stay in agreement.
                            if (Boolean.TRUE.equals(getStates(ReadBookFragment.this).followSystemBrightness.get())) {
                                getStates(ReadBookFragment.this).followSystemBrightness.set(Boolean.FALSE);
                            }
                            if (ReaderSetting.getInstance().isFollowSystemBrightness()) {
                                ReaderSetting.getInstance().setFollowSystemBrightness(false);
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
    }

    /**
     * Nulled after dismissal so a later charge prompt creates a new pop view.
     */
    public final void dismissChargePopView() {
        BasePopupView popView = this.chargePopView;
        if (popView != null) {
            if (popView.isShow()) {
                this.chargePopView.dismiss();
            }
            this.chargePopView = null;
        }
    }

    /**
     * Both observers are attached before loadTasks, so the results of that load have a receiver.
     */
    public final void observeViewModel2() {
        requester.getReadTaskList().observe(getViewLifecycleOwner(), it -> handleReadTaskResult(it));
        requester.getSpecialTaskList().observe(getViewLifecycleOwner(), it -> handleSpecialTaskResult(it));

        requester.loadTasks();
    }

}
