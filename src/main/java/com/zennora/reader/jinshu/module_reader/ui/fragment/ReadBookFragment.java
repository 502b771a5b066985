package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.charge.ChargeRequester;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.ExchangeGoldUsableBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.domain.messenge.CommonMessenger;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeBottomView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderQuitPop;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookBuyKindData;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterUnlockData;
import com.zennora.reader.jinshu.module_reader.data.bean.HighEcpmBean;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ReaderTaskBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBinding;
import com.zennora.reader.jinshu.module_reader.dialog.ChapterListPopupView;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.receiver.ReaderBroadcastReceiver;
import com.zennora.reader.jinshu.module_reader.utils.GoldExchangeUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderYzzHelper;
import com.zennora.reader.jinshu.module_reader.view.BottomPrivacyDialog;
import com.zennora.reader.jinshu.module_reader.view.BuyChapterDialogView;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import io.reactivex.disposables.Disposable;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import toast.ToastUtils;

/**
 * 阅读 - fragment
 */
@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper
        , ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener
        , ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener
        , LikeAnimationLayout.Listener, ChapterEndAdBannerView.Listener, PayCallBackListener
        , ReaderTempSettingAdapter.Listener {


    public static final String LOG_TAG = "tagReaderOak";

    public static final int REQUEST_CODE = 99;
    public AdBannerView adBannerView;
    public ReaderAdView readerAdView;
    public ChapterEndAdBannerView chapterEndAdBannerView;
    public VipChargeBottomView vipChargeBottomView;
    public ReaderChapterEndRecommendView chapterEndRecommendView;
    public ClickProxy clickProxy;
    public BottomPrivacyDialog privacyDialog;
    public String extSourceId;
    public BuyChapterDialogView buyChapterDialog;
    public Disposable disposable;
    public ReaderYzzHelper yzzHelper;
    public ReaderTaskBean.ReadSpecialTaskBean specialTask;
    public Book book;
    public boolean isFirstLoad;
    public boolean isChapterReady;
    public boolean isActive;
    public String pendingText;
    public ReadView readView;
    public BookMarkEntity bookMark;
    public DataResult<BookDetailEntity> bookDetailResult;
    public LikeAnimationLayout likeAnimationLayout;
    public BookReviewRepository bookReviewRepository;
    public GoldTaskView goldTaskView;
    public ChargeRepository chargeRepository;
    public ReaderAssistHelper assistHelper;
    public BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding> moreBgAdapter;
    public CommonMessenger messenger;
    public SimpleDateFormat dateFormat;
    public RBFIntentBean intentBean;
    public ReaderTaskBean.ReadTask readTask;
    public ReaderBookFragmentBinding binding;
    public ReadBookFragmentStates states;
    public ValueAnimator animator;
    public ValueAnimator fadeInAnimator;
    public BookConfigBean bookConfig;
    public ReaderRequester requester;
    public Disposable disposable2;
    public ReaderQuitPop quitPop;
    public Disposable chargeDisposable;
    public InvestRequester investRequester;
    public List<ComicPurchaseBean> comicPurchases;
    public ActivityResultLauncher<Intent> loginLauncher;
    public ActivityResultLauncher<Intent> settingLauncher;
    public ChargeRequester chargeRequester;
    public ComicReadChargePopView chargePopView;
    public ActivityResultLauncher<Intent> bookDetailLauncher;
    public ValueAnimator fadeAnimator;
    public ActivityResultLauncher<Intent> bookDetailLauncher2;
    public ChapterListPopupView chapterListPopup;
    public ActivityResultLauncher<Intent> paragraphReviewLauncher;

    public int chapterLoadState = 0;
    public boolean bookLoaded = false;
    public int bookId = -1;
    public String currentChapterId = "0";
    public int chapterIdHint = -1;
    public Intent intent = null;
    public boolean adShown = false;
    public boolean isReading = false;
    public boolean isAdShown = false;
    public boolean isTipsShown = false;
    public boolean isPageTurning = false;
    public boolean isBarDragged = false;
    public MotionEvent lastMotionEvent = null;
    public boolean canShowAd = true;
    public boolean gestureEnabled = false;
    public int adCount = 0;
    public boolean isAdDisplayed = false;

    /**
     * One second, expressed in milliseconds.
     */
    public final long tickIntervalMs = 1000L;
    public long lastReadTime = 0L;

    public ReaderBroadcastReceiver readerReceiver = new ReaderBroadcastReceiver(ReadBookFragment.this);

    public boolean isExclusiveTaskPending = false;
    public int exclusiveTaskId = -1;
    /**
     * Starts at the largest int value until an exclusive task sets a duration.
     */
    public int exclusiveReadDuration = Integer.MAX_VALUE;

    public boolean isAutoBuy = false;
    public int pendingChapterId = -1;

    /**
     * This is read once, when the fragment object is constructed. Later VIP changes reach this
     * field only through setAdLoaded or the gold exchange result.
     */
    public boolean isAdLoaded = UserAccountUtils.isVip();

    /**
     * Both callbacks return early once the fragment is detached, because a dialog callback can
     * arrive after the fragment has left its activity.
     */
    public final BuyChapterDialogView.OnBuyChapterDialogListener buyChapterListener = new BuyChapterDialogView.OnBuyChapterDialogListener() {
        @Override
        public void onBuyChapter(int chapterId, String chapterName, int chapterNum) {
            if (!ReadBookFragment.this.isFragmentAlive() || !ReadBookFragment.this.isAdded()) return;
            // Loading is shown before the purchase request starts. The fixed "ad2point" value is
            // passed through as the request's source tag.
            ReadBookFragment.showBuyLoading(ReadBookFragment.this);
            ReadBookFragment.getRequester(ReadBookFragment.this)
                    .buyChapter(ReadBookFragment.getBookId(ReadBookFragment.this), chapterId, chapterNum, "ad2point");
        }

        @Override
        public void onClose() {
            if (!ReadBookFragment.this.isFragmentAlive() || !ReadBookFragment.this.isAdded()) return;
            ReadBookFragment.handleBuyDialogClose(ReadBookFragment.this);
            ReadBookFragment.afterBuyDialogClose(ReadBookFragment.this);
        }
    };

    public final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // Objects.equals tolerates a null action, so intents without one are simply ignored.
            if (Objects.equals(intent.getAction(), "com.action.reload_book_reader")) {
                // Ads are hidden only while the fragment is alive, because a broadcast may arrive
                // after teardown.
                if (ReadBookFragment.this.isFragmentAlive()) {
                    ReadBookFragment.this.hideAllAds();
                }
            }
        }
    };

    public int lastPosition = -1;
    /**
     * This is a set, so adding a key that is already present has no effect.
     */
    public final Set<String> loadedChapterKeys = new HashSet<>();

    /**
     * These static pass-throughs take the fragment as an explicit argument. The anonymous
     * listeners in this class reach fragment state through this form.
     */
    public static void callRefreshPage(ReadBookFragment fragment) {
        fragment.refreshPage();
    }

    public static boolean getAdShown(ReadBookFragment fragment) {
        return fragment.adShown;
    }

    public static void callHandleTrigger(ReadBookFragment fragment, int triggerType) {
        fragment.handleTrigger(triggerType);
    }

    public static String getCurrentChapterId(ReadBookFragment fragment) {
        return fragment.currentChapterId;
    }

    /**
     * The setters return the assigned value so they can be used inside an expression.
     */
    public static String setCurrentChapterId(ReadBookFragment fragment, String chapterId) {
        fragment.currentChapterId = chapterId;
        return chapterId;
    }

    public static void callApplyFullScreen(ReadBookFragment fragment, boolean enable) {
        fragment.applyFullScreen(enable);
    }

    public static ReaderRequester getRequester(ReadBookFragment fragment) {
        return fragment.requester;
    }

    public static ReaderAssistHelper getAssistHelper(ReadBookFragment fragment) {
        return fragment.assistHelper;
    }

    public static int getPendingChapterId(ReadBookFragment fragment) {
        return fragment.pendingChapterId;
    }

    public static void callRefreshState(ReadBookFragment fragment) {
        fragment.refreshState();
    }

    public static void callShowTipsDelayed(ReadBookFragment fragment, String tips) {
        fragment.showTipsDelayed(tips);
    }

    public static boolean isAdLoaded(ReadBookFragment fragment) {
        return fragment.isAdLoaded;
    }

    public static boolean setAdLoaded(ReadBookFragment fragment, boolean loaded) {
        fragment.isAdLoaded = loaded;
        return loaded;
    }

    public static ChargeRepository getChargeRepository(ReadBookFragment fragment) {
        return fragment.chargeRepository;
    }

    public static AppCompatActivity getHostActivity(ReadBookFragment fragment) {
        return fragment.mActivity;
    }

    public static boolean setTipsShown(ReadBookFragment fragment, boolean shown) {
        fragment.isTipsShown = shown;
        return shown;
    }

    private void onReadSummaryResult(DataResult result) {
        LogUtils.d(ReadBookFragment.LOG_TAG, "read summary result: " + new Gson().toJson(result));

        if (result != null && result.getResult() != null && assistHelper != null) {
            if (book != null) {
                Chapter chapter = book.getCurrentChapter();
                if (chapter != null) {
                    // The summary is attached only if it belongs to the chapter now open, because
                    // the user may have turned chapters while the request was pending. The helper
                    // is told about the result either way.
                    if (((ReadSummaryBean) result.getResult()).chapterId == chapter.chapterId) {
                        chapter.setReadSummary(((ReadSummaryBean) result.getResult()));
                    }
                    assistHelper.onReadSummary(result);
                }
            }
        }
        // The loading dialog is hidden on every path, including a null result.
        hideLoadingDialog();
    }

    private void onChapterCommentResult(DataResult result) {
        // A chapter counts as the last one when its seqId equals the book's last chapter seqId.
        // This is false whenever the book or the current chapter is missing.
        boolean isLastChapter = book != null
                && book.getCurrentChapter() != null
                && book.getCurrentChapter().seqId == book.getLastChapterSeqId();

        // The flag is copied only when the comment bean has an urge part. The helper receives the
        // result either way.
        if (result.getResult() != null
                && ((ChapterCommentBean) result.getResult()).urge != null) {
            ((ChapterCommentBean) result.getResult()).urge.isLastChapter = isLastChapter;
        }

        if (assistHelper != null) {
            assistHelper.onChapterComment(result);
        }
    }

    private void onChapterLoaded(DataResult data) {
        if (book != null && isFragmentAlive() && isAdded()) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null) {
                // Detail is requested for the book's current chapter, not for anything in data. On
                // this path the loading dialog is left showing; only the other paths hide it here.
                requestChapterDetail(bookId, chapter.chapterId);
                assistHelper.onChapterChanged(chapter.chapterId);
            } else {
                hideLoadingDialog();
            }
        } else {
            hideLoadingDialog();
        }
    }

    private void onBuyKindResult(DataResult data) {
        if (isFragmentAlive() && isAdded() && book != null) {
            dismissLoading();
            if (data == null
                    || data.getResult() == null
                    || TextUtils.isEmpty(((BookBuyKindData) data.getResult()).buy_kind)) {
                // With no buy_kind returned, the cached book detail is left unchanged and only the
                // ads are hidden.
                hideAllAds();
                return;
            }
            BookDetailEntity mBook = states.bookDetail.get();
            if (mBook != null) {
                mBook.setBuy_kind(((BookBuyKindData) data.getResult()).buy_kind);
            }
            // The updated detail is saved before it is handed to the book. Both steps receive the
            // same entity instance.
            ReaderRepository.getInstance().saveBookDetailAsync(mBook);
            book.updateBookDetail(mBook);
            hideAllAds();
        }
    }

    private void onChapterUnlocked(ChapterUnlockData mData) {
        dismissLoading();
        if (book == null || !isFragmentAlive() || !isAdded()) {
            return;
        }
        // An empty buy_kind means only chapters were unlocked, so the open chapter is reloaded. A
        // non-empty buy_kind means the book's purchase kind changed, so the detail is stored and
        // pushed into the book instead of reloading.
        if (TextUtils.isEmpty(mData.buy_kind)) {
            book.reloadCurrentChapter();
        } else {
            BookDetailEntity mBook = states.bookDetail.get();
            if (mBook != null) {
                mBook.setBuy_kind(mData.buy_kind);
            }
            ReaderRepository.getInstance().saveBookDetailAsync(mBook);
            book.updateBookDetail(mBook);
            hideAllAds();
        }
    }

    /**
     * The loading indicator and the buy dialog are closed before anything is checked, so neither
     * stays on screen when the result is empty or the fragment is gone.
     */
    private void onChapterUnlockResult(DataResult result) {
        dismissLoading();
        dismissBuyDialog();
        if (!isFragmentAlive() || book == null || result == null) {
            hideAllAds();
            return;
        }

        ChapterUnlockData mData = (ChapterUnlockData) result.getResult();
        if (mData == null || !CollectionUtils.isNotEmpty(mData.chapterIds)) {
            hideAllAds();
            return;
        }
        // Loading is shown again while the book unlocks chapters. onChapterUnlocked, run as the
        // completion callback, dismisses it.
        showLoading();
        book.unlockChapters(mData.chapterIds, () -> onChapterUnlocked(mData));
    }

    private void onBuyChapterConfigResult(DataResult result) {
        if (result != null) {
            // The config is kept on the fragment whether or not a dialog exists. A dialog that is
            // already open is updated at once.
            comicPurchases = (List<ComicPurchaseBean>) result.getResult();
            if (buyChapterDialog != null) {
                buyChapterDialog.setBuyChapterConfig(comicPurchases);
            }
        }
    }

    /**
     * This mirrors onChapterLoaded, but it also stops when the navigation result is null or empty.
     */
    private void onChapterNavigated(DataResult result) {
        if (result == null
                || result.getResult() == null) {
            hideLoadingDialog();
            return;
        }
        if (book == null || !isFragmentAlive() || !isAdded()) {
            hideLoadingDialog();
            return;
        }
        Chapter mChapter = book.getCurrentChapter();
        if (mChapter == null) {
            hideLoadingDialog();
            return;
        }
        requestChapterDetail(bookId, mChapter.chapterId);
        assistHelper.onChapterChanged(mChapter.chapterId);
    }

    private void onFollowAuthorResult(DataResult result) {
        dismissLoading();
        if (!isFragmentAlive() || book == null) {
            return;
        }
        BookDetailEntity mData = states.bookDetail.get();
        // The result is ignored when the shown detail belongs to another book, since the reader
        // may have switched books while the request ran.
        if (mData == null || mData.getId() != bookId) {
            return;
        }
        if (result != null && result.getResponseStatus() != null && result.getResponseStatus().isSuccess()) {
            mData.setIs_follow_author(1);
            book.updateFollowState(mData);
            ToastUtils.show("关注成功");
        } else {
            if (result != null && result.getResponseStatus() != null
                    && !TextUtils.isEmpty(result.getResponseStatus().getResponseCode())) {
                // On failure, the response code string itself is used as the toast text when
                // present.
                ToastUtils.show(result.getResponseStatus().getResponseCode());
            } else {
                ToastUtils.show("网络异常，请稍后再试!");
            }
        }
        // This runs on success and failure alike, after updateFollowState has already received the
        // 1 set above, so the stored flag ends as the server's returned value.
        if (result != null) mData.setIs_follow_author((Integer) result.getResult());
    }

    public static void onExchangeGoldUsableResult(DataResult result) {
        // An empty usable list leaves the previously stored list in GoldExchangeUtil as it is.
        if (result != null && result.getResult() != null
                && CollectionUtils.isNotEmpty(((ExchangeGoldUsableBean) result.getResult()).getList())) {
            GoldExchangeUtil.getInstance().setUsableList(((ExchangeGoldUsableBean) result.getResult()).getList());
        }
    }

    private void onExchangeGoldResult(DataResult result) {
        dismissLoading();
        if (result != null && result.getResult() != null) {
            if (result.getResponseStatus().isSuccess()) {
                GoldExchangeUtil.getInstance().setUsableList(((ExchangeGoldUsableBean) result.getResult()).getList());
                GoldExchangeUtil.getInstance().setShowFrequency(((ExchangeGoldUsableBean) result.getResult()).getGoldExchangeShowFrequencyBean());
                // A successful response with no award seconds is treated as a failure. It shows a
                // retry toast and reports status 1, the same as a server error.
                if (((ExchangeGoldUsableBean) result.getResult()).getAwardSecond() > 0) {
                    showTipsDelayed(((ExchangeGoldUsableBean) result.getResult()).getTips());
                    AdConfigHelper.getInstance().setFreeReaderAdTime(((ExchangeGoldUsableBean) result.getResult()).getFreeReaderAdTime());
                    // The award is in seconds and the reset delay is in milliseconds, so 1800
                    // seconds becomes 1,800,000 ms. The 1000L keeps the product in long
                    // arithmetic.
                    ReaderApplication.getInstance().scheduleNoAdEndReset(((ExchangeGoldUsableBean) result.getResult()).getAwardSecond() * 1000L);
                    UserAccountUtils.setVipInfo(((ExchangeGoldUsableBean) result.getResult()).vip_info);
                    // This only ever sets isAdLoaded to true. Losing VIP status is not reflected
                    // here.
                    if (((ExchangeGoldUsableBean) result.getResult()).vip_info.getIs_vip() == 1) {
                        isAdLoaded = true;
                    }
                    hideAllAds();
                    ReaderStat.getInstance().reportBookAction(extSourceId, bookId, ((ExchangeGoldUsableBean) result.getResult()).action, 0);
                } else {
                    ToastUtils.show("请稍后再试");
                    ReaderStat.getInstance().reportBookAction(extSourceId, bookId, ((ExchangeGoldUsableBean) result.getResult()).action, 1);
                }
            } else {
                if (result.getResponseStatus() != null && !TextUtils.isEmpty(result.getResponseStatus().getResponseCode())) {
                    ToastUtils.show(result.getResponseStatus().getResponseCode());
                } else {
                    ToastUtils.show("网络异常，请稍后再试");
                }
                // Server errors are reported with status 1, the same status used for a zero award.
                ReaderStat.getInstance().reportBookAction(extSourceId, bookId, ((ExchangeGoldUsableBean) result.getResult()).action, 1);
            }
        }

    }

    private void onHighEcpmResult(DataResult response) {

        if (response.getResponseStatus().isSuccess()) {
            // On success, the message text is built from the awarded drawGold amount.
            pendingText = "恭喜获得" + ((HighEcpmBean) response.getResult()).drawGold + "锦鲤币，可用于兑换会员哦~";
        } else {
            // When the request fails, the server's message is preferred over the default text.
            if (response.getResult() != null && ((HighEcpmBean) response.getResult()).getMessage() != null) {
                pendingText = ((HighEcpmBean) response.getResult()).getMessage();
            } else {
                pendingText = "领取失败，请稍后再试...";
            }
        }
        // The message is shown at once only while the fragment is active, and then cleared to "".
        // Otherwise it stays in pendingText to be shown later.
        if (isActive) {
            ToastUtils.show(pendingText);
            pendingText = "";
        }
    }

    private void onWechatChargeResult(ChargeRespBean.DataBean dataBean) {
        if (dataBean == null) {
            if (this.chargePopView != null) {
                this.chargePopView.setChargeSuccess(false);
            }
            return;
        }
        // The prepay id and order id are saved before the payment is launched, so the record
        // exists even if the launch fails.
        PayUtils.saveOrder(dataBean.getPrepayid(), dataBean.getOrder_id());
        // Only a failed launch is reported to the charge popup here. A successful launch leaves
        // the outcome to later payment callbacks.
        if (!PayUtils.startWechatPay(this.mActivity, dataBean, false)) {
            if (this.chargePopView != null) {
                this.chargePopView.setChargeSuccess(false);
            }
        }
    }

    private void onAliPayChargeResult(AliPayChargeRespBean.DataBean dataBean) {
        if (dataBean == null) {
            if (this.chargePopView != null) {
                this.chargePopView.setChargeSuccess(false);
            }
        } else {
            // The fragment passes itself as the PayCallBackListener, so the Alipay outcome comes
            // back through its callbacks.
            PayUtils.startAliPay(this.mActivity, dataBean, this);
        }
    }

    private void onReaderQuitPopResult(DataResult result) {
        dismissLoading();
        BookDetailEntity detailEntity = states.bookDetail.get();
        // With no recommended books, no book detail, or a book id of 1 or less, the reader exits
        // directly without a popup.
        if (result == null || result.getResult() == null
                || !CollectionUtils.isNotEmpty(((ReaderQuitPopBean) result.getResult()).books)
                || detailEntity == null || detailEntity.getId() <= 1) {
            exitReader();
            return;
        }

        // Any popup already showing is dismissed first, so at most one quit popup exists at a
        // time.
        dismissQuitPopup();

        quitPop = new ReaderQuitPop(Utils.getContext(), ((ReaderQuitPopBean) result.getResult()).books, detailEntity.getId(), detailEntity.getIs_collect_book() == 1, new ReaderQuitPop.Listener() {
            @Override
            public void onQuit() {
                ReadBookFragment.exitFromQuitPop(ReadBookFragment.this, true, 11);
            }

            @Override
            public void onContinueReading() {
                ReadBookFragment.continueFromQuitPop(ReadBookFragment.this);
            }
        });
        new XPopup.Builder(Utils.getContext()).dismissOnBackPressed(true).isDestroyOnDismiss(true).enableDrag(false).asCustom(quitPop).show();
        // The quit popup is recorded for duration statistics only after it has been shown.
        DurationStatisticsUtil.markQuitPop(bookId, true);
    }
}
