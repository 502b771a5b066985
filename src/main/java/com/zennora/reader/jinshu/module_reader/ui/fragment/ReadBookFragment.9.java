package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.test.magictextview.like.factory.LikeProviderFactory;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.MainAppUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.AddShelfRewardUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.view.ReaderDialogHelper;
import com.zennora.reader.jinshu.lib_common.widget.ReaderAppWidgetManager;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeBottomView;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderQuitPop;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBinding;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.utils.LastReadSettingUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

import com.lxj.xpopup.interfaces.SimpleCallback;

import toast.ToastUtils;

/**
 * 阅读主页面，所有的广告等业务相关的内容都在这里进行绑定
 */
@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper, ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener, ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener, LikeAnimationLayout.Listener, ChapterEndAdBannerView.Listener, PayCallBackListener, ReaderTempSettingAdapter.Listener {
    public static final int REQUEST_CODE = 99;
    public ReaderBookFragmentBinding binding;
    /**
     * Stays -1 until a book is set. This value is what gets passed to requests and reports.
     */
    public int bookId = -1;

    public boolean adShown = false;
    public boolean isAdShown = false;

    public ReadBookFragmentStates states;
    public ReaderRequester requester;

    public ReadView readView;
    public Book book;
    public BookConfigBean bookConfig;
    public AdBannerView adBannerView;
    public ReaderAssistHelper assistHelper;
    public ReaderQuitPop quitPop;// 阅读器弹窗

    public BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding> moreBgAdapter;

    public boolean isPageTurning = false;
    public boolean isBarDragged = false;

    public ReaderChapterEndRecommendView chapterEndRecommendView;
    public BuyChapterDialogView buyChapterDialog;

    public VipChargeBottomView vipChargeBottomView;
    public SimpleDateFormat dateFormat;
    public DataResult<BookDetailEntity> bookDetailResult;

    public ValueAnimator animator;
    public ValueAnimator fadeAnimator;

    public List<ComicPurchaseBean> comicPurchases;

    public LikeAnimationLayout likeAnimationLayout;

    public MotionEvent lastMotionEvent = null;

    public String extSourceId;

    public String pendingText;

    public Disposable disposable;

    public int lastPageId;

    public boolean gestureEnabled = false;

    public boolean pendingRefresh;

    public final BuyChapterDialogView.OnBuyChapterDialogListener buyChapterListener;

    public final BroadcastReceiver loginReceiver;

    /**
     * 上报阅读进度
     */
    public final void reportReadProgress() {
        if (book != null) {
            final Chapter chapter = book.getCurrentChapter();
            Page page = book.getCurrentPage();

            // Chapters with an id or seq below 1 are skipped, and so are pages of type -1 or 0.
            // Only real content positions are uploaded.
            if (chapter == null || chapter.chapterId < 1 || chapter.seqId < 1) {
                return;
            }
            if (page == null || page.pageType == -1 || page.pageType == 0) {
                return;
            }
            // The formatter is made once and reused. SimpleDateFormat is not thread-safe, so
            // sharing it assumes every call comes from one thread.
            if(dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            }
            int cid = chapter.chapterId;
            int coffset = page.startOffset;
            Date date = new Date();
            String time = dateFormat.format(date);

            BookReadStatusEntity statusEntity = book.getReadStatus();
            // With no read status, progress and volume count both fall back to 0 and the upload
            // still goes ahead.
            float progress = statusEntity == null ? 0 : statusEntity.progress;
            int volumeSeqId = chapter.getVolumeSeqId();
            int volumeCount = statusEntity == null ? 0 : statusEntity.chapter_id;

            requester.uploadReadProgress(bookId, cid, coffset, page.pageIndex, page.contentPageCount, chapter.seqId, time, progress, volumeSeqId, volumeCount, 0, 0L, 0);
        }
    }

    @Override
    public boolean isCoverPage() {
        if (book != null) {
            Page page = book.getCurrentPage();
            if (page != null) {
                // Only page type 4 counts as a cover. A missing book or page gives false.
                return page.getPageType() == 4;
            }
        }
        return false;
    }

    @Override
    public void onAdExposed() {
        LogUtils.d("tagReaderOak", "on ad reader show");
        // Each exposure raises the shared insert-ad count in ReaderDialogHelper.
        ReaderDialogHelper.INSTANCE.incrementInsertAdCount();
    }

    public void requestComments(int bookId, int chapterId, int limit) {
        requester.fetchChapterComments(bookId, chapterId, limit);
    }

    public void requestChapterDetail(int bookId, int chapterId) {
        requester.fetchChapterDetail(bookId, chapterId);
    }

    /**
     * 请求催更
     */
    public final void requestUrge() {
        // Each guard below makes the urge a silent no-op. It stops on no book, chapter, helper,
        // cached comment bean or urge data, or when an urge was already sent.
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        if (assistHelper == null) {
            return;
        }

        ChapterCommentBean bean = assistHelper.getChapterComment(chapter.chapterId);
        if (bean == null) {
            return;
        }
        if (bean.urge == null) {
            return;
        }
        if (bean.urge.urged) {
            return;
        }

        // Loading is shown only after every guard has passed, so no early return leaves it up.
        showLoading();
        ReaderRepository.getInstance().requestUrgeUpdate(this, bookId, this::handleUrgeResult);
        JSONObject jsonObject = new JSONObject();
        // A JSONException here only drops book_id from the click report, and the report is still
        // sent.
        try {
            jsonObject.put("book_id", bookId);
        } catch (JSONException e) {
            // ignored
        }
        NewStat.getInstance().reportClick(extSourceId,
                "wkr25",
                "wkr250227",
                "wkr25022701",
                null, System.currentTimeMillis(), jsonObject);

    }

    @Override
    public void onBannerAttached(AdBannerView bannerView) {
        this.adBannerView = bannerView;
        // Config is passed on only if it is already loaded.
        if (bookConfig != null) {
            bannerView.setBookConfigBean(bookConfig);
        }
        applyBackgroundColor();
        // 广告支持传递 ext_map
        HashMap map = new HashMap<>();
        // book_id is sent as a string, so bookId 123 becomes "123". With no book set it is "-1".
        map.put("book_id", "" + bookId);
        adBannerView.setAdExtMapState(map);
    }

    /**
     * 保存到正在阅读
     *
     * @param detailEntity 书籍详情
     */
    public final void saveReadingBook(BookDetailEntity detailEntity) {
        // Nothing is written and no widget is refreshed unless a page and chapter exist, the page
        // is not type 7, and the detail belongs to this book with a non-empty cover and name.
        if (book == null) {
            return;
        }

        Page page = book.getCurrentPage();
        if (page == null) {
            return;
        }

        int pageType = page.pageType;

        if (pageType == 7) {
            return;
        }

        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }

        if (detailEntity != null && detailEntity.getId() == bookId
                && !TextUtils.isEmpty(detailEntity.getCover())
                && !TextUtils.isEmpty(detailEntity.getName())) {
            // A chapter with 0 pages is stored as 1, so the saved count is never below 1. For
            // example, 0 becomes 1 and 12 stays 12.
            int chapterCount = chapter.getPageCount() > 0 ? chapter.getPageCount() : 1;
            String chapterName = chapter.getTitle();
            if (chapterName == null) {
                chapterName = "";
            }

            MMKVUtils.getInstance().putObject("mmkv_key_reading_book", new ReaderReadingBook(bookId, detailEntity.getName(), detailEntity.getCover(), chapterCount, chapterName, System.currentTimeMillis()));
            // Widgets are refreshed only after the entry is written, and only for the sizes that
            // are installed.
            if (ReaderAppWidgetManager.INSTANCE.hasWidget22Installed()) {
                ReaderAppWidgetManager.INSTANCE.updateWidget22();
            }
            if (ReaderAppWidgetManager.INSTANCE.hasWidget42Installed()) {
                ReaderAppWidgetManager.INSTANCE.updateWidget42();
            }
        }
    }

    @Override
    public void onTxtClick(BookConfigBean.ReadTxtBean txtBean) {
        if(txtBean == null) {
            return;
        }

        int type = txtBean.getType();
        // Type 1 reports a prize with source "15" and index -1. Type 2 opens the VIP popup and
        // type 3 unlocks by exchange. Any other type does nothing.
        if(type == 1) {
            reportAdPrize(txtBean.prize_type, "15", -1);
        } else if(type == 2) {// 弹出 VIP 购买框
            VipStatusData data = states.vipStatus.get();
            // Without VIP status there is no item id to preselect, so no popup is shown.
            if(data == null) {
                return;
            }
            showVipChargePopup(data.itemId);
        } else if(type == 3) {// 解锁
            // Logged-out users are sent to login and the pay login counter goes up by one. The
            // exchange is not sent.
            if (!UserAccountUtils.isLogin()) {
                PayUtils.loginFromPayCount += 1;
                LoginHandler.getInstance().toLogin(1, getPageStatId());
                return;
            }
            showLoadingDialog();
            requester.exchangeChapter(1, txtBean.exchange_id);
            ReaderStat.getInstance().reportBookSubscribe(extSourceId, bookId);

        }
    }

    public final void toggleBookmark() {
        if (book == null) {
            return;
        }
        final ChapterEntity entity = book.getCurrentChapterEntity();
        Page page = book.getCurrentPage();
        // Pages of type 7 are checked before the null check, so the user gets a toast on them
        // rather than a silent return.
        if (page != null && page.pageType == 7) {
            ToastUtils.show("当前页面不支持添加书签");
            return;
        }
        if (entity == null || page == null) {
            return;
        }

        // The current marked state picks the action. Delete removes the mark over this page's
        // offset range. Otherwise createBookMark supplies the entity, and a null result does
        // nothing and shows no dialog.
        if (book.isBookMarked()) {// 删除书签
            showLoadingDialog();
            ReaderRepository.getInstance().deleteBookMarks(bookId, entity.chapter_id, page.startOffset, page.endOffset, (data) ->
                    onBookMarkDeleted(entity, page, data));
        } else {
            final BookMarkEntity bookMarkEntity = book.createBookMark();
            if (bookMarkEntity != null) {
                showLoadingDialog();
                ReaderRepository.getInstance().saveBookMark(bookMarkEntity, (data) ->
                        onBookMarkSaved(bookMarkEntity, data));
            }
        }
    }

    /**
     * Persists the last settings and then refreshes the temp settings. applyFontSize and
     * applyLineSpace call this before they apply the new value, so what is saved is the state
     * before that change.
     */
    public final void saveReadSettings() {
        LastReadSettingUtil.getInstance().saveSettings(isAdShown);
        refreshTempSettings();
    }

    @Override
    public void onPageInvalidate() {
        if (readView == null) {
            return;
        }
        if (book == null) {
            return;
        }

        // releaseBook is posted rather than run inline, so it runs after the current callback
        // returns. Nothing is posted once the fragment is no longer alive.
        if (isFragmentAlive()) {
            readView.post(this::releaseBook);
        }
    }

    public final String getBookName(){
        BookDetailEntity bookInfo = states.bookDetail.get();
        // Falls back to an empty string when the detail is missing or its id is not positive.
        if(bookInfo != null && bookInfo.getId() > 0){
            return bookInfo.getName();
        }
        return "";
    }

    public final void accumulateShelfReward(long duration) {
        BookDetailEntity bookInfo = states.bookDetail.get();
        // Reading time is only added for books that are neither on the shelf nor collected. The
        // reward must still have days left, its dialog must not yet have been shown for this book,
        // and the coin reward must be positive.
        if (Boolean.TRUE.equals(states.inBookShelf.get()) || bookInfo == null || bookInfo.getId() <= 0 || bookInfo.getIs_collect_book() != 0) {
            return;
        }
        if (AddShelfRewardUtil.getInstance().getRemainDays() <= 0) {
            return;
        }
        if (AddShelfRewardUtil.getInstance().isDialogShown(bookInfo.getId())) {
            return;
        }
        long rewardNum = AddShelfRewardUtil.getInstance().getRewardCoin();
        long totalTime = AddShelfRewardUtil.getInstance().getReadDuration(bookInfo.getId());
        if (rewardNum <= 0) {
            return;
        }
        // Adds to the stored total. For example, 120 stored plus a duration of 30 gives 150, in
        // whatever unit the caller passes.
        AddShelfRewardUtil.getInstance().saveReadDuration(bookInfo.getId(), totalTime + duration);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
        // System bars are hidden again only when the panel is explicitly hidden. A null state
        // leaves them as they are.
        if (Boolean.FALSE.equals(states.panelVisible.get())) {
            ReaderCommonUtil.hideSystemBars(mActivity);
        }
    }

    @Override
    public boolean isImmersive() {
        return ReaderCommonUtil.isImmersiveMode();
    }

    @Override
    public boolean onUpEvent(MotionEvent event, boolean isCustomerAreaTap) {
        if (book != null) {
            book.onTouchUp();
        }
        if (book == null) {
            return false;
        }
        Page page = book.getCurrentPage(); // 拿到当前页
        if (page == null) {
            return false;
        }
        // Releasing always ends the page turn, whatever happened during the gesture.
        isPageTurning = false;
        if (isBarDragged) {
            isBarDragged = false;
            if (page.pageType != 7) {
                if (readView != null) {
                    // A pull of at least 42dp toggles the bookmark. Either way the view animates
                    // back to 0.
                    if (readView.getTranslationY() >= ScreenUtils.dp2px(42.0F)) {// 下拉到位时切换书签
                        resetViewTranslation();
                        toggleBookmark();
                    } else {
                        resetViewTranslation();
                    }
                }
            }
        }
        // 检查抬起事件是否是有效点击
        if (book != null && book.handlePageClick(page, event.getX(), event.getY())) {
            return false;
        }
        if (!isCustomerAreaTap) {
            if (Boolean.TRUE.equals(states.panelVisible.get())) {
                toggleComments();
            }
            if (Boolean.TRUE.equals(states.popupVisible.get())) {
                states.popupVisible.set(Boolean.FALSE);
            }
        }
        return false; // 事件未消费
    }

    @Override
    public void onExitClick() {
        tryAutoCollect(true, -1);
        // Chapter id 0 is reported when there is no book or current chapter.
        ReaderStat.getInstance().reportChapterOpen(extSourceId, getPageStatId(), "wkr25062", bookId, book != null && book.getCurrentChapter() != null ? book.getCurrentChapter().chapterId : 0);
    }

    public final void resetViewTranslation() {
        if (readView == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        // Animates from the current offset to 0 over 300 ms, using a new set on each call.
        set.play(ObjectAnimator.ofFloat(readView, View.TRANSLATION_Y, readView.getTranslationY(), 0.0F));
        set.setDuration(300L);
        set.start();
    }

    public final void refreshPageModeIcons() {
        if (binding == null) {
            return;
        }
        // The cover loads only while the fragment is alive, since Glide.with throws for a
        // destroyed activity. The icons are updated regardless.
        if (isFragmentAlive()) {
            BookDetailEntity bookInfo = states.bookDetail.get();
            if (bookInfo != null && !TextUtils.isEmpty(bookInfo.getCover())) {
                Glide.with(mActivity).asBitmap().load(bookInfo.getCover()).into(binding.bottomMenu.ivCover);
            }
        }
        if (binding != null) {
            binding.bottomMenu.ivPageModePrev.setImageResource(PageMode.getPrevIcon());
            binding.bottomMenu.ivPageModeNext.setImageResource(PageMode.getNextIcon());
        }
    }

    @Override
    public String getReaderSource() {
        return extSourceId;
    }

    public final void applyFontSize(int fontSize) {
        saveReadSettings();
        int fontSizePx = ReaderSetting.getInstance().setFontSize(fontSize);
        states.fontSize.set(fontSizePx);
        book.refreshFontSize();
    }

    public final void applyPageMode(int pageModel, boolean forceChange) {
        // Nothing happens until a page mode is in state. The same mode is reapplied only with
        // forceChange.
        if (states == null || states.pageMode.get() == null || readView == null) {
            return;
        }
        Integer oldPageMode = states.pageMode.get();
        if (oldPageMode != null && oldPageMode == pageModel && !forceChange) {
            return;
        }
        // State, the stored setting and the view are updated in that order.
        states.pageMode.set(pageModel);
        ReaderSetting.getInstance().setPageMode(pageModel);
        readView.setPageMode(pageModel);
    }

    // 弹出章节购买框
    @Override
    public void onAdClosed2() {
        if (!isFragmentAlive()) {
            return;
        }
        if(book == null) {
            return;
        }
        final Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        // Any open buy dialog is dismissed first so that only one exists at a time.
        dismissBuyDialog();
        buyChapterDialog = new BuyChapterDialogView(mActivity, chapter.chapterId, chapter.getTitle());
        // Cached purchase options are used directly. With none cached they are requested, and the
        // dialog opens without them.
        if (CollectionUtils.isNotEmpty(comicPurchases)) {
            buyChapterDialog.setBuyChapterConfig(comicPurchases);
        } else {
            requester.fetchPurchaseConfig(bookId);
        }
        VolumeAndChapterBean chapterBean = states.chapterList.get();
        if (chapterBean != null) {
            buyChapterDialog.setChapterEntities(chapterBean.getChapters());
        }
        buyChapterDialog.setListener(buyChapterListener);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(buyChapterDialog)
                .show();
    }

    @Override
    public boolean isPageLocked() {
        boolean result = false;
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            Page page = book.getCurrentPage();
            // Only page type 8 with a current chapter counts as locked.
            if (chapter != null && page != null
                    && page.pageType == 8) {
                result = true;
            }
        }
        return result;
    }

    public final void applyLineSpace(int lineSpace) {
        // An unchanged value returns before anything is saved or laid out again.
        if (lineSpace == ReaderSetting.getInstance().getLineSpace()) {
            return; // same settings
        }
        saveReadSettings();
        ReaderSetting.getInstance().setLineSpace( lineSpace);
        book.refreshLineSpace();
    }

    /**
     * 显示 VipCharge 充值框
     */
    public final void showVipChargePopup(int itemId) {
        // The popup view is built once and reused. Later calls only reselect the item and show it
        // again.
        if (vipChargeBottomView == null) {
            vipChargeBottomView = new VipChargeBottomView(mActivity);
            vipChargeBottomView.setSelectPayItemId(itemId);
            vipChargeBottomView.setVipChargeClickListener(new VipChargeClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onPayStart(String PayWayCode, long orderId) {

                }

                @Override
                public void onPayResult(boolean isSuccess, int buyVip, String payWay, long orderId) {
                    // The pay result is dropped when no charge repository is available.
                    if (ReadBookFragment.getChargeRepository(ReadBookFragment.this) == null) {
                        return;
                    }
                    // Success asks the repository to verify the VIP purchase. Failure cancels the
                    // order, and the cancel outcome is only logged.
                    if (isSuccess) {
                        ReadBookFragment.getChargeRepository(ReadBookFragment.this).checkVipPayResult(buyVip, orderId, payWay);
                    } else {
                        ReadBookFragment.getChargeRepository(ReadBookFragment.this).cancelOrder(orderId, (result) -> {
                            LogUtils.printLog("tagShortStoryOak", "cancel结果：" + (result != null && result.getResult() != null && ((EmptyResponse) result.getResult()).isOk()));
                        });
                    }
                }

                @Override
                public void onShow() {

                }
            });

            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.hasShadowBg(true)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .hasNavigationBar(false)
                    .enableDrag(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            // System bars are hidden again whenever the popup closes.
                            ReaderCommonUtil.hideSystemBars(ReadBookFragment.getHostActivity(ReadBookFragment.this));
                        }
                    })
                    .asCustom(vipChargeBottomView)
                    .show();
        } else {
            boolean isShow = vipChargeBottomView.isShow();

            // A popup that is already showing keeps its current selection, and the new itemId is
            // ignored.
            if (!isShow) {
                vipChargeBottomView.setSelectPayItemId(itemId);
                vipChargeBottomView.show();
            }
        }
    }

    @Override
    public void onChapterRectChanged(int chapterId, Rect rect) {
        // Invalidation is posted to the read view, and chapterId is not used.
        readView.post(() -> {
            invalidateRect(rect);
        });
    }

    @Override
    public void onOpenMainPage() {
        if (isFragmentAlive()) {
            // The cache is cleared only while the fragment is alive.
            MainAppUtil.clearCache();
        }
    }


    @Override
    public void onLikeLayoutReady(@NonNull LikeAnimationLayout likeAnimationLayout) {
        // The layout is kept even when the fragment is not alive, but the provider is set only
        // while it is.
        this.likeAnimationLayout = likeAnimationLayout;
        if (isFragmentAlive()) {
            this.likeAnimationLayout.setProvider(LikeProviderFactory.INSTANCE.create(mActivity));
        }
    }

    public final boolean showReadSummary(ReadSummaryBean.ReadSummaryItemBean itemBean) {
        // Returns false with the summary left hidden unless the fragment is alive and the views,
        // book, chapter, a page with a non-null first line and the item's seq pair are all
        // present.
        if (itemBean == null || !isFragmentAlive()) {
            return false;
        }
        if (readView == null || binding == null) {
            return false;
        }
        // Read into a local so every check and the bind below use the same Book.
        Book book = this.book;
        if (book == null) {
            return false;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return false;
        }
        Page page = book.getCurrentPage();
        if (page == null || CollectionUtils.isEmpty(page.lines)) {
            return false;
        }
        if (page.lines.get(0) == null) {
            return false;
        }
        if (itemBean.seqPair() == null) {
            return false;
        }
        binding.readSummaryView.bindPage(this, String.valueOf(bookId), String.valueOf(chapter.chapterId), page.pageIndex, readView.getNextPage(), createSeparateInfo(page.pageIndex, page.lines));
        binding.readSummaryView.setVisibility(View.VISIBLE);
        binding.readSummaryView.showSummary(itemBean);
        binding.readSummaryView.postInvalidate();
        return true;
    }

    public final void runEmitterTask() {
        // showChapterList acts as the emitter, subscribed on the main thread, and its items are
        // not observed.
        Observable.create(this::showChapterList)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

}
