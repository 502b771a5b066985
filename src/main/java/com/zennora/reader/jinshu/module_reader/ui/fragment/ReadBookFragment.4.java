package com.zennora.reader.jinshu.module_reader.ui.fragment;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StateUserGuideUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.data.bean.AdStartReportRespBean;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderQuitPop;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadTypeBean;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.StatBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.dialog.ChapterListPopupView;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.BrightnessUtils;
import com.zennora.reader.jinshu.module_reader.utils.ReadViewReportControl;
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
import io.reactivex.ObservableEmitter;

import java.io.Serializable;

import kotlin.Unit;

import toast.ToastUtils;

@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper,
        ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener,
        ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener,
        LikeAnimationLayout.Listener, ChapterEndAdBannerView.Listener,
        PayCallBackListener, ReaderTempSettingAdapter.Listener {
    public static final String LOG_TAG = "tagReaderOak";

    public static final int REQUEST_CODE = 99;

    public ReaderBookFragmentBinding binding;
    public ReadBookFragmentStates states;
    public ReaderRequester requester;

    public ReaderQuitPop quitPop;
    public ValueAnimator animator;
    public ClickProxy clickProxy;
    public ComicReadChargePopView chargePopView;
    public ChapterListPopupView chapterListPopup;
    public ReaderAdView readerAdView;

    public ReadView readView;

    /**
     * Stays -1 until a book id is assigned.
     */
    public int bookId = -1;
    public String currentChapterId = "0";

    public InvestRequester investRequester;
    public ChargeRepository chargeRepository;
    public Book book;
    //阅读器引导
    public int guideStep = 0;
    public RBFIntentBean intentBean;
    public Intent intent = null;
    public boolean isTipsShown = false;
    public ReaderYzzHelper yzzHelper;
    /**
     * Set from the prize type of the "reward_video" download entry.
     */
    public int pendingChapterId;
    public ReaderAssistHelper assistHelper;

    public DataResult<BookDetailEntity> bookDetailResult;
    public BookReviewRepository bookReviewRepository;
    public String extSourceId;
    public boolean hasPendingRefresh = false;
    public boolean isBarDragged = false;
    public boolean gestureEnabled = false;
    public int lastPageId;

    /**
     * The badge shows at most "99+": 100 or more gives "99+", 99 gives "99". Zero or less hides
     * it. A null result or null data leaves the badge as it was.
     */
    private void updateCommentCount(DataResult<StatBean> result) {
        if (result == null || result.getData() == null) {
            return;
        }
        if (result.getData().getCount() > 0) {
            states.hasBadge.set(true);
            if (result.getData().getCount() > 99) {
                states.badgeText.set("99+");
            } else {
                states.badgeText.set(String.valueOf(result.getData().getCount()));
            }
        } else {
            states.hasBadge.set(false);
        }
    }

    /**
     * This matches a Kotlin callback that returns Unit, and it returns null instead of
     * Unit.INSTANCE.
     */
    private Unit onChargeOrderRequested(Integer price, String rewardToken, Integer from, Boolean isWeChatPayAvailable) {
        requestChargeOrder(price, rewardToken, from, isWeChatPayAvailable);
        return null;
    }

    private void onHideAllAdsResult(ActivityResult activityResult) {
        hideAllAds();
    }

    /**
     * The settings panel closes even when book is null. Only the jump to the bookmark's chapter
     * and offset needs a book.
     */
    private void onBookMarkSelected(BookMarkEntity item) {
        if (!isFragmentActive() || item == null) return;
        states.isSettingShown.set(false);
        if (book == null) return;
        book.openChapter(item.chapter_id, item.chapter_offset, true, true, false);
    }

    private void applyCornerFillColor(int bgColor) {
        readView.setCornerFillColor(bgColor);
    }

    private void onChapterLoadedResult(ActivityResult activityResult) {
        if (assistHelper == null || book == null) return;
        Chapter chapterById = book.getCurrentChapter();
        if (chapterById != null) {
            assistHelper.onChapterLoaded(chapterById.chapterId);
        }
    }

    /**
     * The ActivityResult is ignored. This reloads the current chapter's detail only while the
     * fragment is active and added.
     */
    private void onChapterChangedResult(ActivityResult activityResult) {
        if (book == null || !isFragmentActive() || !isAdded()) {
            return;
        }
        Chapter currentChapter = book.getCurrentChapter();
        if (currentChapter == null) {
            return;
        }
        requestChapterDetail(bookId, currentChapter.chapterId);
    }

    /**
     * The flag is cleared before the comments are toggled, so one shown tip causes one toggle.
     */
    private void onEmitterTask(ObservableEmitter<Object> emitter) throws Exception {
        if (isTipsShown) {
            isTipsShown = false;
            toggleComments();
        }
        if (yzzHelper != null) {
            yzzHelper.flush();
        }
    }

    private void onHideSheetClick(View c) {
        hideBottomSheet();
    }

    /**
     * The loading indicator is dismissed first, so it goes away even when the result is null. For
     * VIP users, or when either download condition is already finished, only the pending
     * subscription is cleared and no popup opens.
     */
    private void handleDownloadConfig(DataResult<DownloadConfigBean> result) {
        dismissLoading();
        if (result == null || result.getData() == null) return;
        if (result.getData().getIs_vip() == 1 || hasFinishedGoldDownload(result.getData()) || hasFinishedRewardVideo(result.getData())) {
            clearPendingSubscription();
            return;
        }
        // This local book shadows the Book field of the same name.
        BookDetailEntity book = states.bookDetail.get();
        if (book == null) return;
        // Only the first "reward_video" entry sets pendingChapterId, from its prize type. With no
        // such entry, the earlier value is kept.
        for (DownloadTypeBean downloadType : result.getData().getTypes()) {
            if ("reward_video".equals(downloadType.getType())) {
                pendingChapterId = downloadType.getPrize_type();
                break;
            }
        }
        // The cast to Serializable throws ClassCastException at run time if the config bean does
        // not implement it.
        ARouter.getInstance().build("/download/pop")
                .withSerializable("novelDownloadBean", (Serializable) result.getData())
                .withLong("book_id", book.getId())
                .withString("book_cover", book.getCover())
                .withString("ext_sourceId", extSourceId)
                .navigation();
    }

    /**
     * Reward ad playback needs a non-empty order id. Otherwise loading is dismissed, a retry toast
     * is shown, and page 16 also reports a status change.
     */
    private void handleAdUnlockResult(int page, String book, int bid, DataResult<AdStartReportRespBean.DataBean> tid) {
        if (!(tid == null || tid.getData() == null) && !TextUtils.isEmpty(tid.getData().getOrder_id())) {
            String orderId = tid.getData().getOrder_id();
            LogUtils.d(LOG_TAG, "unlock order id is: " + orderId);
            showRewardAd(page, book, orderId, bid);
        } else {
            dismissLoading();
            ToastUtils.show("请稍后再试～");
            if (page == 16) {
                ReaderStat.getInstance().reportBookStatusChange(extSourceId, bookId, 1);
            }
        }
    }

    /**
     * Returns before refreshing anything when the source, action token or data is missing.
     * Otherwise the action token picks the branch, and the shared steps at the end run for every
     * token, including ones that match neither branch.
     */
    private void handleBookDetailResult(DataResult<BookDetailEntity> result) {
        if (result == null || result.getSource() == null) return;
        String actionToken = result.getSource().getAction();
        if (TextUtils.isEmpty(actionToken)) return;
        BookDetailEntity book = result.getData();
        if (book == null) return;
        // The fresh result contributes only its collect flag, merged onto the cached
        // bookDetailResult data. It can set the book as collected but never clears it.
        if ("getCollectAfterRequestDetail".equals(actionToken)) {
            if (bookDetailResult != null && bookDetailResult.getData() != null) {
                boolean collected = book.getIs_collect_book() == 1;
                BookDetailEntity bookDetail = bookDetailResult.getData();
                if (collected) {
                    bookDetail.setIs_collect_book(1);
                }
                states.bookDetail.set(bookDetail);
                syncBookState();
                refreshAdState(false);
                requester.syncBookDetail(states.bookDetail.get());
                // The report controller is updated only when the cached detail came from the
                // network, not from a local load.
                if (this.bookDetailResult.getSource().getLoadType() ==
                        ResultSource.NETWORK) {
                    ReadViewReportControl controller = ReadViewReportControl.INSTANCE;
                    controller.updateBook(bookDetail);
                    controller.setCollected(bookDetail.getIs_collect_book() ==
                            1);
                }
            }
        } else if ("getCollectAfterChapterChange".equals(actionToken)) {
            boolean collected = book.getIs_collect_book() == 1;
            BookDetailEntity bookDetail = states.bookDetail.get();
            if (bookDetail != null && collected) {
                bookDetail.setIs_collect_book(1);
                states.bookDetail.set(bookDetail);
                requester.syncBookDetail(states.bookDetail.get());
            }
            // When the book is not collected and a chapter is open, this tries an auto-collect
            // with source -1. The step at the end of the method may then try again with source 11
            // in the same call.
            if (!collected && this.book != null) {
                Chapter currentChapter = this.book.getCurrentChapter();
                if (currentChapter != null) {
                    tryAutoCollect(false, -1);
                    ReaderStat.getInstance().reportChapterRead(extSourceId, getPageStatId(), bookId, this.book.getCurrentChapter().chapterId);
                }
            }
        }
        refreshPageModeIcons();
        BookDetailEntity bookDetail = states.bookDetail.get();
        showCollectGuide();
        // An auto-collect is attempted when the intent asked for it and the book is still not
        // collected.
        if (bookDetail != null && bookDetail.getIs_collect_book() != 1 &&
                intentBean != null && intentBean.isAddCollection) {
            tryAutoCollect(false, 11);
        }
    }

    /**
     * The observer is tied to the view lifecycle, so it stops when the view is destroyed.
     * getViewLifecycleOwner throws if called while there is no view.
     */
    public final void observeBookDetail() {
        requester.getBookDetailLiveData().observe(getViewLifecycleOwner(), this::onBookDetailLoaded);
        requester.requestBookDetail(bookId);
    }

    @Override
    public void onFlingForward() {
        if (readView != null) {
            readView.turnToNextPage();
        }
    }

    /**
     * The selected state of settingLl marks the "more settings" page. Opening that page also
     * clears isSettingShown, while returning to the base page leaves it alone.
     */
    public final void toggleSettingMenu() {
        if (binding.setting.settingLl.isSelected()) {
            binding.setting.settingLl.setSelected(false);
            binding.setting.settingTitleTv.setText("设置");
            binding.setting.baseSettingLayout.setVisibility(View.VISIBLE);
            binding.setting.moreSetting.moreSettingLayout.setVisibility(View.GONE);
        } else {
            states.isSettingShown.set(false);
            binding.setting.settingTitleTv.setText("更多设置");
            binding.setting.settingLl.setSelected(true);
            binding.setting.baseSettingLayout.setVisibility(View.GONE);
            binding.setting.moreSetting.moreSettingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks are ignored when the fragment is inactive or unbound. Every handled click first hides
     * the audio tip and the book's tip view.
     */
    private void onViewClick(View v) {
        if (!isFragmentActive()) return;
        if (binding == null) return;
        if (binding.rightMenuView.getAudioTipsVisible() == View.VISIBLE) {
            binding.rightMenuView.setAudioTipsVisible(View.GONE);
        }
        if (book != null) book.dismissTipsView();
        int id = v.getId();
        if (id == R.id.back_iv) {
            toggleMenu(false);
        } else if (id == R.id.ll_add_shelf) {
            onExitClick();
        } else if (id == R.id.tv_reply_sys_font) {
            // Any Throwable from the font reset is swallowed. The return inside the try leaves the
            // whole handler, so the position report below is skipped when no custom font is set.
            try {
                // The font is reset and the book reloaded only when a custom font path is set. The
                // font choice in the settings list is then cleared to match.
                if (book == null || TextUtils.isEmpty(ReaderSetting.getInstance().getSettingConfig().getFontPath())) {
                    return;
                }
                ReaderSetting.getInstance().setFontPath("");
                book.reloadSettings();
                RecyclerView.Adapter adapter = binding.setting.rvTempSetting.getAdapter();
                if (adapter instanceof ReaderTempSettingAdapter) {
                    ((ReaderTempSettingAdapter) adapter).resetFontSelection();
                }
            } catch (Throwable throwable) {
            }
            Chapter currentChapter = book.getCurrentChapter();
            ReaderStat.getInstance().reportChapterPosition(extSourceId, bookId, currentChapter != null ? currentChapter.chapterId : 0);
        } else if (id == R.id.cl_study_mask_guide) {
            if (binding != null) {
                hideSettingsMenu();
                // A positive guideStep saves state 1, otherwise 2.
                StateUserGuideUtil.saveGuideState(extSourceId, true, 4, guideStep > 0 ? 1 : 2);
            }
        } else if (id == R.id.cl_menu_mask_guide) {
            if (binding != null) {
                hideBottomMenu();
                StateUserGuideUtil.saveGuideState(extSourceId, true, 2, guideStep > 0 ? 1 : 2);
                // The audio tip follows the menu guide unless guideStep is 2.
                if (guideStep != 2) {
                    binding.rightMenuView.setAudioTipsVisible(View.VISIBLE);
                    StateUserGuideUtil.saveGuideState(extSourceId, false, 3, 2);
                }
            }
        } else if (id == R.id.cl_mask_guide) {
            if (binding != null) {
                hideTopMenu();
                StateUserGuideUtil.saveGuideState(extSourceId, true, 1, guideStep != 0 ? 1 : 2);
            }
        } else if (id == R.id.setting_ll) {
            toggleSettingMenu();
        } else if (id == R.id.status_view || id == R.id.cv_comment_on_off
                || id == R.id.top_bg_view || id == R.id.bottom_chapter_view || id == R.id.bottom_setting_view) {
            // these views only consume the click
        } else if (id == R.id.tv_report || id == R.id.ll_reader_complaint) {
            if (book != null) {
                Chapter currentChapter = book.getCurrentChapter();
                if (currentChapter == null) {
                    return;
                }
                states.isMoreMenuShown.set(false);
                ReaderCommonUtil.updateStatusBar(mActivity);
                states.isCommentsOpen.set(false);
                ARouter.getInstance().build("/reader/chapterReport")
                        .withInt("book_id", bookId)
                        .withInt("chapter_id", currentChapter.chapterId)
                        .navigation();
            }
        } else if (id == R.id.ll_menu_more) {
            // Boolean.FALSE.equals(null) is false, so a null state becomes false rather than true
            // on the first tap.
            states.isMoreMenuShown.set(Boolean.FALSE.equals(states.isMoreMenuShown.get()));
            CommentStat.getInstance().reportCommentToggle(extSourceId, bookId, Boolean.TRUE.equals(states.isMoreMenuShown.get()));
        } else if (id == R.id.light_system_ll) {
            // System brightness is 0–255 and window brightness 0–1. For example, 128 maps to about
            // 0.502. The window is only updated when switching to system brightness; switching off
            // leaves it as it is.
            states.isLightSystem.set(Boolean.FALSE.equals(states.isLightSystem.get()));
            ReaderSetting.getInstance().setSystemBrightness(Boolean.TRUE.equals(
                    states.isLightSystem.get()));
            if (Boolean.TRUE.equals(states.isLightSystem.get())) {
                int  brightness = BrightnessUtils.getSystemBrightness();
                BrightnessUtils.setWindowBrightness(mActivity, (float) (brightness /
                        255.0));
                ReaderSetting.getInstance().setBrightness(brightness);
                states.brightness.set(brightness);
            }
        } else if (id == R.id.tv_add_shelf) {
            tryAutoCollect(true, 3);
            ReaderStat.getInstance().reportBookChapterTap(extSourceId, bookId);
        } else if (id == R.id.ll_reader_cover) {
            // Open comments are closed before the book detail page is opened.
            if (id == R.id.ll_reader_cover &&
                    Boolean.TRUE.equals(states.isCommentsOpen.get())) {
                toggleComments();
            }
            ARouter.getInstance().build("/reader/bookDetailActivity")
                    .withInt("book_id", bookId)
                    .navigation();
        } else if (id == R.id.prev_chapter_tv) {
            tryNextChapter();
        } else if (id == R.id.next_chapter_tv) {
            prepareNextChapter();
        } else if (id == R.id.menu_ll) {
            runEmitterTask();
            ReaderStat.getInstance().reportBookDislike(extSourceId, bookId);
        } else if (id == R.id.mark_ll) {
            // Fast repeat taps are dropped so a bookmark is not toggled twice.
            if (AppUtil.isFastClick()) return;
            toggleBookmark();
        } else if (id == R.id.font_sub_fl) {
            if (AppUtil.isFastClick()) return;
            if (states == null || states.fontSize.get() == null) {
                return;
            }
            Integer fontSize = states.fontSize.get();
            if (fontSize != null) {
                // Each tap changes the size by 2, for example 18 to 16. No bound is applied here.
                applyFontSize(fontSize - 2);
            }
        } else if (id == R.id.font_add_fl) {
            if (AppUtil.isFastClick()) return;
            if (states == null || states.fontSize.get() == null) {
                return;
            }
            Integer fontSize = states.fontSize.get();
            if (fontSize != null) {
                applyFontSize(fontSize + 2);
            }
        } else if (id == R.id.no_ad_tip_close_iv) {
            hideNoAdTip();
        } else if (id == R.id.more_bg_ll) {
            states.isMoreBgShown.set(true);
        } else if (id == R.id.close_more_ll) {
            states.isMoreBgShown.set(false);
        } else if (id == R.id.color_1_iv) {
            setBackground(1);
        } else if (id == R.id.color_2_iv) {
            setBackground(2);
        } else if (id == R.id.color_vip_2) {
            // VIP backgrounds apply only to VIP users. Others get the charge popup, or nothing if
            // the VIP data has not loaded.
            if (UserAccountUtils.isVipUser()) {
                setBackground(102);
            } else {
                VipStatusData data = states.vipData.get();
                if (data == null) return;
                showVipChargePopup(data.itemId);
            }
        } else if (id == R.id.color_vip_1) {
            if (UserAccountUtils.isVipUser()) {
                setBackground(101);
            } else {
                VipStatusData data = states.vipData.get();
                if (data == null) return;
                showVipChargePopup(data.itemId);
            }
        } else if (id == R.id.night_fl) {
            setBackground(5);
        } else if (id == R.id.ll_reader_download) {
            // Loading is shown before the fetch, and handleDownloadConfig dismisses it.
            if (ClickUtils.isFastClick()) return;
            if (bookReviewRepository == null) return;
            if (Boolean.TRUE.equals(states.isCommentsOpen.get())) {
                toggleComments();
            }
            ReaderStat.getInstance().reportBookCollect(extSourceId, bookId);
            showLoading();
            bookReviewRepository.fetchDownloadConfig(bookId, this::handleDownloadConfig);
        } else if (id == R.id.night_ll) {
            restoreBackground();
        } else if (id == R.id.back_play_cl) {
            CurrentTtsPlayBean ctpb = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
            if (ctpb != null && book != null) {
                // The jump to the spoken position happens only when the playing TTS belongs to
                // this book.
                if (ctpb.getTtsContent() != null && ctpb.getBookId() == bookId) {
                    int index = ctpb.getTtsContent().getStartIndex();
                    book.openChapter(ctpb.getChapterId(), index, true, true, false);
                }
            }
        } else if (id == R.id.play_this_cl) {
            syncAudioPlayback();
        } else if (id == R.id.ll_share) {
            // This local book shadows the Book field, which is reached through this.book below.
            BookDetailEntity book = states.bookDetail.get();
            if (book == null) return;
            if (book.mBaseShareBean == null) return;
            if (this.book == null) return;
            Chapter currentChapter = this.book.getCurrentChapter();
            if (currentChapter == null) return;
            // This is true whenever the host activity is not ReadBookActivity.
            ReaderApplication.getInstance().setLandFragmentPauseWithNotReLoadFragment(!(getActivity() instanceof ReadBookActivity));
            ARouter.getInstance().build("/reader/shareReader")
                    .withInt("book_id", book.getId())
                    .withInt("chapter_id", currentChapter.chapterId)
                    .withString("chapter_name", currentChapter.getTitle())
                    .withInt("seq_id", currentChapter.seqId)
                    .withString("book_name", book.getName())
                    .withString("book_cover", book.getCover())
                    .withString("book_author_name", book.getAuthor_name())
                    .withInt("book_type", 0)
                    .navigation();
        }
    }

}
