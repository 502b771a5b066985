package com.zennora.reader.jinshu.module_reader.ui.fragment;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.data.bean.AutoOpenDataBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.MainAppUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.helper.BannerAdReaderHelper;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderQuitPop;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayOffsetBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.ReaderTempSettingBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.receiver.ReaderBroadcastReceiver;
import com.zennora.reader.jinshu.module_reader.utils.GoldExchangeUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderYzzHelper;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import com.zennora.reader.jinshu.module_reader.view.reader.model.SeparateInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import toast.ToastUtils;

@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper, ReaderRightMenuView.ReaderRightMenuListener
        , AdBannerView.AdBannerViewListener, ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener,
        LikeAnimationLayout.Listener, ChapterEndAdBannerView.Listener, PayCallBackListener, ReaderTempSettingAdapter.Listener {

    public static final int REQUEST_CODE = 99;
    public ChargeRepository chargeRepository;
    public AdBannerView adBannerView;
    public ReaderAdView readerAdView;
    public ChapterEndAdBannerView chapterEndAdBannerView;
    public ReaderChapterEndRecommendView chapterEndRecommendView;
    public ActivityResultLauncher<Intent> loginLauncher;
    public ActivityResultLauncher<Intent> paragraphReviewLauncher;
    public ActivityResultLauncher<Intent> bookDetailLauncher;
    public ActivityResultLauncher<Intent> bookDetailLauncher2;
    public ActivityResultLauncher<Intent> settingLauncher;
    public ReaderBookFragmentBinding binding;
    public ReadBookFragmentStates states;
    public ReaderRequester requester;
    public ReaderAssistHelper assistHelper;
    public ReadView readView;
    public Book book;
    public ReaderQuitPop quitPop;
    public ValueAnimator animator;
    public ValueAnimator otherAnimator;
    public GoldTaskView goldTaskView;
    public ReaderYzzHelper yzzHelper;

    public int chapterLoadState = 0;
    public boolean isAutoBuy;
    /**
     * 书籍Id
     */
    public int bookId = -1;
    public String extSourceId;
    public String pendingText;
    public boolean isActive;
    public Disposable chargeDisposable;
    public Disposable disposable;
    public boolean adShown = false;
    public InvestRequester investRequester;

    public boolean isAdShown = false;

    public boolean isPageTurning = false;

    public boolean isBarDragged = false;

    public final BroadcastReceiver reloadReceiver;
    public boolean canShowAd = true;
    public final Set<String> loadedChapterKeys;
    public ReaderBroadcastReceiver readerReceiver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reward cache entries are removed by these keys, so this loop must run before
        // loadedChapterKeys.clear() below. Clearing the set first would leave those entries
        // cached.
        if (CollectionUtils.isNotEmpty(loadedChapterKeys)) {
            for (String s : loadedChapterKeys) {
                RewardCacheManager.getInstance().removeCache(s);
            }
        }


        hideTopMenu();
        hideBottomMenu();
        dismissQuitPopup();
        loadedChapterKeys.clear();
        if (adBannerView != null) {
            adBannerView.destroy();
        }
        if (readerAdView != null) {
            readerAdView.destroy();
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.destroy();
        }
        if (chapterEndRecommendView != null) {
            chapterEndRecommendView.destroy();
        }
        if (loginLauncher != null) {
            loginLauncher.unregister();
        }
        if (paragraphReviewLauncher != null) {
            paragraphReviewLauncher.unregister();
        }
        if (bookDetailLauncher != null) {
            bookDetailLauncher.unregister();
        }
        if (settingLauncher != null) {
            settingLauncher.unregister();
        }
        if (bookDetailLauncher2 != null) {
            bookDetailLauncher2.unregister();
        }
        if (chargeRepository != null) {
            chargeRepository.release();
        }
        // Nulled after release so that any later use finds no repository.
        chargeRepository = null;
        if (chargeDisposable != null) {
            if (!chargeDisposable.isDisposed()) {
                chargeDisposable.dispose();
            }
            chargeDisposable = null;
        }
        dismissPrivacyDialog();
        dismissBuyDialog();
        ReaderCommonUtil.releaseBook(bookId);
        if (assistHelper != null) {
            assistHelper.release();
        }
        releaseReader();
        dismissChapterListPopup();
        // Any Throwable from unregistering is swallowed, so the teardown steps after it still run.
        try {
            LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(reloadReceiver);
        } catch (Throwable ignored) {
        }
        // Cancels the delayed onLoadFinished call scheduled in onPause, so it cannot fire after
        // the view is destroyed.
        ReaderCommonUtil.dispose(disposable);
        disposable = null;
        if (yzzHelper != null) {
            yzzHelper.release();
        }
        ReaderRepository.getInstance().cancelUrgeUpdate(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
        states.readerActive.set(false);

        if (adBannerView != null) {
            adBannerView.setUiPause(true);
        }

        // Page and chapter are both null when no book is loaded, which skips all saving below.
        Page currentPage = book != null ? book.getCurrentPage() : null;
        Chapter currentChapter = book != null ? book.getCurrentChapter() : null;

        // Progress is not saved on page type 5, and the relaunch data is not written on page type
        // 7.
        if (currentPage != null && currentChapter != null && currentPage.pageType != 5) {
            book.saveProgress(currentPage.pageType, currentChapter.chapterId);

            if (currentPage.pageType != 7) {
                AutoOpenDataBean autoOpenDataBean = new AutoOpenDataBean();
                autoOpenDataBean.type = 2;
                autoOpenDataBean.bookId = this.bookId;
                autoOpenDataBean.chapterId = currentChapter.getChapterId();
                MMKVUtils.getInstance().putObject("mmkv_common_key_pre_kill_app_data", autoOpenDataBean);
                LogUtils.d("杀进程打开书", "阅读器保存的进度信息：" + autoOpenDataBean);
            }
        }

        MainAppUtil.clearCache();

        // Runs onLoadFinished on the main thread 500 ms after pausing. onDestroyView disposes it
        // through this field.
        disposable = Observable.just(1)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadFinished);

        if (AudioApi.getPlayState() == 3) {
            MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", 0x1a);
        } else {
            MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", 0x13);
        }
        if (this.book != null)
            if (currentChapter != null) {
                ReaderRepository.getInstance().reportHistoryBook(2, bookId, currentChapter.chapterId);
            }

        BannerAdReaderHelper.getInstance().setPause(true);

    }


    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.menuView.setAudioTipsVisible(View.GONE);
            binding.tipsView.setVisibility(View.GONE);
        }

        isActive = true;
        if (!StringUtils.isEmpty(pendingText)) {
            ToastUtils.show(pendingText);
            pendingText = "";
        }
        states.youngMode.set(MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false));
        // The local copy shadows the field with the same value.
        int bookId = this.bookId;
        // adShown is false until the first onResume finishes (it is set at the end of this
        // method). So the first resume skips the detail refetch, status report, TTS seek and
        // audio-entry update, and every later resume runs them.
        if (bookId != -1 && adShown) {
            requester.requestBookDetail(bookId);
        }
        if (adShown) {
            ReaderStat.getInstance().reportBookStatus(extSourceId, bookId, 0x2);
            CurrentTtsPlayOffsetBean currentTtsPlayOffsetBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayOffset();
            if (currentTtsPlayOffsetBean != null) {
                if (currentTtsPlayOffsetBean.getBookId() == bookId
                        && book != null) {
                    int chapterId = currentTtsPlayOffsetBean.getChapterId();
                    int offset = currentTtsPlayOffsetBean.getOffset();
                    // Seeks only when the TTS position belongs to this book and has a positive
                    // chapter id and a non-negative offset.
                    if (chapterId > 0 && offset >= 0) {
                        book.seekToChapterOffset(chapterId, offset, true, true, false);
                    }
                }
            }

        }
        if (requester != null && GoldExchangeUtil.getInstance().needRefresh()) {
            requester.refreshGoldInfo();
        }
        if (book != null) {
            book.setResumeTime(System.currentTimeMillis());
        }

        if (adBannerView != null) adBannerView.setUiPause(false);
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null) {
                refreshAdState(adShown);
                ReaderRepository.getInstance().reportHistoryBook(2, bookId, chapter.chapterId);
            }
        }

        // Comparing through Boolean.FALSE means a null menu state neither throws nor hides the
        // system bars.
        if (Boolean.FALSE.equals(states.menuShowing.get())) {
            ReaderCommonUtil.hideSystemBars(hostActivity);
        }
        lastResumeTime = System.currentTimeMillis();
        // 夜间模式固定用背景 5，否则背景 5 换成 2
        if (ReaderSetting.getInstance().isNightMode()) {
            setBackground(5);
        } else {
            int themeId = ReaderSetting.getInstance().getBgIndex();
            // In day mode, background index 5 maps to 2 and any other index is kept. For example,
            // 5 becomes 2 and 3 stays 3.
            int defaultId = themeId == 5 ? 2 : themeId;
            setBackground(defaultId);
        }

        if (goldTaskView != null) {
            goldTaskView.refresh();
        }
        BookDetailEntity bookDetailEntity = states.bookDetail.get();
        if (adShown && bookDetailEntity != null && bookDetailEntity.getId() > 0) {
            AudioInfo audioInfo = AudioApi.getCurrentAudioInfo();
            // && binds tighter than ||. The entry shows for a book with audio when the reader is
            // not reading, or when the current audio is for a different book.
            if (bookDetailEntity.getAudio_book_id() > 0 && (!ReaderApiUtil.isReading() || audioInfo != null && audioInfo.getBookId() != bookId)) {
                states.showAudioEntry.set(true);
            } else {
                states.showAudioEntry.set(false);
            }
        }
        adShown = true;

        // The flag is cleared even when logged out, so the report is attempted at most once per
        // time the flag is set.
        if (isAutoBuy) {
            if (UserAccountUtils.isLogin()) {
                reportReadInfo();
            }
            isAutoBuy = false;
        }
        loadCommentSettings();

        BannerAdReaderHelper.getInstance().setPause(false);
        clearPendingState();
    }

    @Override
    public Canvas getAnimationCanvas2() {
        return readView.getAnimationCanvas();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // While the ad view is showing, or ads are disabled, the scroll is consumed without any
        // paging or drag handling.
        if (readerAdView != null && readerAdView.isShowing()) {
            return true;
        }
        if (!canShowAd) {
            return true;
        }
        if (book != null) {
            Page currentPage = book.getCurrentPage();
            if (currentPage != null) {
                // A positive distanceX means the finger moved left since the last event. On page
                // type 0 that scroll is swallowed.
                if (distanceX > 0 && currentPage.pageType == 0) {
                    return true;
                }
                if (Boolean.TRUE.equals(states.menuShowing.get())) {
                    toggleComments();
                }
                if (Boolean.TRUE.equals(states.tipsShowing.get())) {
                    states.tipsShowing.set(false);
                }
                if (readView == null) {
                    return false;
                }

                // 处理竖向/横向翻页模式切换
                Integer direction = states.scrollDirection.get();
                if (book.isVerticalMode()) {
                    // The direction is updated only when it is already set. A null direction stays
                    // null.
                    if (direction != null && direction != 1) {
                        states.scrollDirection.set(1);
                    }
                } else {
                    if (direction != null && direction != 2) {
                        states.scrollDirection.set(2);
                    }
                }

                // 处理上下滑动逻辑（向上滑动参数为负值）
                if (!isPageTurning && book != null) {
                    if (distanceY < 0) {
                        // 计算滑动斜率：|distanceY| * tan(15°)
                        double degrees = Math.toRadians(15);
                        double tan = Math.tan(degrees);
                        float deltaY = Math.abs(distanceY);
                        double k = tan * deltaY; // k = |dy| * tan(θ)

                        // 纵向滑动占主导时，视为上下拖动
                        if (k > Math.abs(distanceX)) {
                            isBarDragged = true;
                            if (isDisplayablePage(currentPage)) {
                                handleDragTouch(e1);
                            }
                        }
                    }
                    // Set after the first evaluated event, so the slope test runs once per gesture
                    // until this flag is cleared again.
                    isPageTurning = true;
                }
                // Once a drag has started, each later scroll event feeds its current position (e2)
                // into the drag.
                if (isPageTurning && isBarDragged && isDisplayablePage(currentPage)) {
                    handleDragTouch(e2);
                }
                // Returns whether this gesture was classed as a drag.
                return isBarDragged;
            }
        }

        // With no book or no current page, the scroll is consumed.
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        reportReadProgress();
        clearPendingSubscription();
        // Once the fragment stops, the cover bottom tips are marked as shown.
        MMKVUtils.getInstance().putBoolean("read_cover_bottom_tips_showed", true);
    }


    @Override
    public void onTempSettingSelected(ReaderTempSettingBean data, boolean isSelect, int position, int realPosition) {
        if (book == null) {
            return;
        }
        // True only when a type-1 card is selected; deselecting any card resets it.
        isAdShown = data.type == 1 && isSelect;
        ReaderStat.getInstance().reportCardPosition(extSourceId, data.fontStr, position, realPosition);
        if (isSelect) {
            // Called before applyTempSetting, so it runs while the previous settings are still in
            // effect.
            saveReadSettings();
            ReaderSetting.getInstance().applyTempSetting(data);
            //更新 line space UI
            binding.settingLayout.panelLayout.lineSpaceTab.setCurrentTab(5 - data.lineSpace);
            applyBackground(data.bg, false, false);
            states.fontSize.set(data.fontSize);
        } else {
            // Deselecting clears the temp setting id. Both branches end with a relayout so the
            // page reflects the change.
            ReaderSetting.getInstance().setTempSettingId("");
        }
        book.relayout();
    }

    public final SeparateInfo createSeparateInfo(
            int pageNum, List<Line> lineList) {
        SeparateInfo separateInfo = new SeparateInfo();
        // Copies the list so later changes to the caller's list do not alter this SeparateInfo.
        // The Line objects themselves are shared.
        List<Line> listNew = new ArrayList<>(lineList);
        separateInfo.set(pageNum, listNew);
        return separateInfo;
    }
}
