/*
 * Supplies the reader's page engine with the views and per-chapter state it draws around the book
 * text: the cover page, top menu, paragraph comment badge, the chapter purchase panel and a pooled
 * chapter-end comment card for each chapter. The helper reaches its reading screen only through a
 * weak reference, and nearly every method first checks that the screen's activity is still alive.
 * Comment and summary loads go out through the fragment, are deduplicated in pending lists, and
 * come back through onChapterCommentLoaded and onReadSummaryLoaded, which rebind views or refresh
 * the page. setChapterList builds one ChapterConfigBean per chapter, holding the chapter-end
 * recommend, end-text and ad flags that the other methods later read and move. The engine turns
 * taps into actions with the isPointIn methods, which map touch coordinates onto the measured
 * child views, and release tears all of this down.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.ChapterEndRecommendConfigNew;
import com.zennora.reader.jinshu.lib_common.data.bean.ChapterEndWatchVideoConfig;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentAuthorBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterConfigBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SummarySampleBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.BookCoverAdapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.BookCoverView;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ViewFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * <p>阅读器辅助功能 Helper</p>
 */
public class ReaderAssistHelper {

    /**
     * Held weakly so the helper does not keep a closed reading screen in memory; release clears
     * it, and after that every isFragmentAlive check fails.
     */
    public final WeakReference<ReadBookFragment> fragmentRef;
    /**
     * Book whose comment, summary and cancel calls this helper makes; it is fixed for the helper's
     * lifetime.
     */
    public final int bookId;
    /**
     * Used for like and unlike calls; release sets it to null, after which toggleCommentLike
     * updates only the local state.
     */
    public BookReviewRepository bookReviewRepository;

    /**
     * Reads the cached watch-video config at once, so the end-text methods have a value before
     * their first lazy reload.
     */
    public ReaderAssistHelper(int bookId, WeakReference<ReadBookFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
        this.bookId = bookId;
        this.bookReviewRepository = new BookReviewRepository();
        loadWatchVideoConfig();
    }

    /**
     * True only when the reference, the fragment and its activity all exist and the activity is
     * neither finishing nor destroyed; most methods return early or return null when this is
     * false.
     */
    public final boolean isFragmentAlive() {
        if (fragmentRef == null) {
            return false;
        }
        ReadBookFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return false;
        }
        Activity activity = fragment.getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // ==================== watch video config ====================
    public ChapterEndWatchVideoConfig watchVideoConfig;

    // ==================== reuse views ====================
    public View coverPageView;
    /**
     * Inflated once by getTopMenuView and then reused; release detaches it and clears it.
     */
    public View topMenuView;
    /**
     * Created lazily with the application context and rebound with the new book detail on every
     * createBookCoverView call.
     */
    public BookCoverAdapter bookCoverAdapter;
    /**
     * Single cover view reused across calls; the cover hit-test methods all delegate to it and
     * return false while it is still null.
     */
    public BookCoverView bookCoverView;
    public View tipsView;
    public TextView titleView;
    public ImageView paragraphNumBgView;

    /**
     * Purchase panel inflated on the first getBoughtView call and reused for every locked chapter;
     * release leaves it in place.
     */
    public View boughtView;
    /**
     * Holds the panel's child views plus the price and unlock count from the last getBoughtView;
     * the hit tests and the balance check read it.
     */
    public BoughtViewHolder boughtViewHolder;

    /**
     * One entry per chapter with a nonzero seq id, in chapter-list order; lookups match a chapter
     * id against getSeqId, and recomputeChapterConfig relies on list position to find the next
     * chapter.
     */
    public final List<ChapterConfigBean> chapterConfigs = new ArrayList<>();

    // ==================== pooled views ====================
    public final Map<Integer, View> commentViews = new HashMap<>();
    /**
     * Keyed by chapter id, in step with commentViews; the chapter hit tests look up the holder for
     * the chapter being touched.
     */
    public final Map<Integer, CommentViewHolder> commentHolders = new HashMap<>();
    /**
     * Ten dp, used as extra touch slop around the like icon and the auto-buy row.
     */
    public final int commentPadding = ScreenUtils.dp2px(10);

    /**
     * Chapter ids kept as strings while a comment request is in flight; an id stays until its
     * result arrives or release runs, so a request with no reply is not sent again.
     */
    public final List<String> pendingCommentRequests = new ArrayList<>();
    /**
     * Same deduplication as pendingCommentRequests, applied to read-summary requests.
     */
    public final List<String> pendingSummaryRequests = new ArrayList<>();
    /**
     * Native ads keyed by chapter id; removeChapterAd and release call destroy on the ads they
     * drop.
     */
    public final Map<Integer, LianAdvNativeAd> chapterAds = new HashMap<>();
    /**
     * Last comment data loaded for each chapter; the paragraph counts, the empty check and the
     * like toggle all read from here.
     */
    public final Map<Integer, ChapterCommentBean> chapterComments = new HashMap<>();

    /**
     * Window in which a repeat tap on the like icon counts as a double tap; onCommentLikeClick
     * sets it to 800 after a like and 400 after an unlike.
     */
    public int doubleClickIntervalMs = 600;
    /**
     * Time of the last like tap in milliseconds; zero means no tap yet, and the first tap always
     * takes the toggle path.
     */
    public long lastLikeTime = 0;

    /**
     * Returns null when the book detail is missing or the screen is gone; otherwise rebinds the
     * shared adapter and measures the reused cover view at exactly width by height. No layout call
     * is made here.
     */
    public View createBookCoverView(BookDetailEntity bookDetail, int width, int height) {
        if (bookDetail != null && isFragmentAlive()) {
            if (bookCoverView == null) {
                bookCoverView = new BookCoverView(ReaderApplication.getInstance());
            }
            if (bookCoverAdapter == null) {
                bookCoverAdapter = new BookCoverAdapter(ReaderApplication.getInstance());
            }
            bookCoverAdapter.setData(bookDetail, height);
            bookCoverAdapter.notifyDataChanged();
            bookCoverAdapter.bindView(bookCoverView, ViewFactory.ViewType.BOOK_COVER_RELEASE);
            bookCoverView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            return bookCoverView;
        }
        return null;
    }

    /**
     * Returns null for any input.
     */
    public View createPlaceholderView(String text) {
        return null;
    }

    /**
     * Builds the purchase panel for a locked chapter: it themes the unlock options, marks the
     * option at selectPosition, sums the price that option covers and sets the pay button for the
     * balance. The panel is measured at screen width and laid out at the origin, which the
     * isPointIn purchase methods rely on.
     */
    public View getBoughtView(int chapterId, int selectPosition) {
        if (!isFragmentAlive()) {
            return null;
        }
        if (boughtView == null || boughtViewHolder == null) {
            boughtView = LayoutInflater.from(fragmentRef.get().getActivity())
                    .inflate(R.layout.reader_chapter_bought_view, null, false);
            boughtViewHolder = new BoughtViewHolder(boughtView);
        }
        if (ReaderSetting.getInstance().isNightMode()) {
            applyBoughtViewTheme(R.drawable.selector_bought_card_item_bg_night,
                    com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources()
                            .getColorStateList(R.drawable.selector_bought_card_text_night),
                    com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources()
                            .getColor(R.color.color_cccccc));
        } else {
            applyBoughtViewTheme(R.drawable.selector_bought_card_item_bg,
                    com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources()
                            .getColorStateList(R.drawable.selector_bought_card_text),
                    com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources()
                            .getColor(R.color.color_333333));
        }
        // The ad-buy link shows only when the book's buy kind equals the literal checked here; the
        // underline flag is added each time.
        final BookDetailEntity bookDetail = fragmentRef.get().getBookDetail();
        if (bookDetail != null && "ad2point".equals(bookDetail.getBuy_kind())) {
            boughtViewHolder.adBuyText.setVisibility(View.VISIBLE);
        } else {
            boughtViewHolder.adBuyText.setVisibility(View.GONE);
        }
        boughtViewHolder.adBuyText.setPaintFlags(boughtViewHolder.adBuyText.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        // A negative position is treated as 0, so the first option becomes the default.
        final int defaultUnlockRaw = selectPosition < 0 ? 0 : selectPosition;
        final List<ComicPurchaseBean> purchaseBeans = fragmentRef.get().getPurchaseList();
        boughtViewHolder.lockType1.setVisibility(View.INVISIBLE);
        boughtViewHolder.lockType2.setVisibility(View.INVISIBLE);
        boughtViewHolder.lockType3.setVisibility(View.INVISIBLE);
        boughtViewHolder.lockType4.setVisibility(View.INVISIBLE);
        // Stays 1 when there are no purchase options or when the position is past the end of the
        // list, so the price then covers only this chapter.
        int selectTypeNum = 1;
        // At most four options are shown; the fifth and later ones get no label, although a
        // position above 3 still sets the unlock count with no option marked as selected.
        if (CollectionUtils.isNotEmpty(purchaseBeans)) {
            for (int i = 0; i < CollectionUtils.size(purchaseBeans); i++) {
                final ComicPurchaseBean purchaseBean = purchaseBeans.get(i);
                if (purchaseBean != null) {
                    final int unLockNum = purchaseBean.getUnlock_num();
                    final String text;
                    // An unlock count of 1 and the value 9999 get their own fixed labels; any
                    // other count is formatted into the generic label.
                    if (unLockNum == 1) {
                        text = "解锁本章";
                    } else if (unLockNum == 9999) {
                        text = "解锁本书后续章节";
                    } else {
                        text = "解锁后" + (unLockNum) + "章";
                    }
                    switch (i) {
                        case 0:
                            boughtViewHolder.lockType1.setText(text);
                            boughtViewHolder.lockType1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            boughtViewHolder.lockType2.setText(text);
                            boughtViewHolder.lockType2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            boughtViewHolder.lockType3.setText(text);
                            boughtViewHolder.lockType3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            boughtViewHolder.lockType4.setText(text);
                            boughtViewHolder.lockType4.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
            // The default option's unlock count drives the price sum below; for example,
            // selectPosition 1 with options [1, 10] gives selectTypeNum 10.
            if (CollectionUtils.size(purchaseBeans) > defaultUnlockRaw) {
                final ComicPurchaseBean defaultPurchase = purchaseBeans.get(defaultUnlockRaw);
                selectTypeNum = defaultPurchase.getUnlock_num();
            }
            // Exactly one of the four labels is marked selected, matching defaultUnlockRaw.
            boughtViewHolder.lockType1.setSelected(defaultUnlockRaw == 0);
            boughtViewHolder.lockType2.setSelected(defaultUnlockRaw == 1);
            boughtViewHolder.lockType3.setSelected(defaultUnlockRaw == 2);
            boughtViewHolder.lockType4.setSelected(defaultUnlockRaw == 3);
        }
        // The auto-buy box and both balance lines are refreshed from the account store on every
        // call, so the panel shows current values.
        boughtViewHolder.autoBuyCheck.setSelected(UserAccountUtils.getAutoBuy() == 1);
        boughtViewHolder.balanceText.setText(String.valueOf(UserAccountUtils.getUserAccount().balance));
        boughtViewHolder.balanceEndText.setText(String.format(com.zennora.reader.jinshu.lib_common.utils.Utils
                .getContext()
                .getString(R.string.reader_coupon_balance), UserAccountUtils.getUserAccount().coupon_balance));
        // Example with selectTypeNum 3: the target chapter costs 10 and the next locked chapters
        // cost 12, 15 and 20. The target adds 10 (count 1), the next two add 12 and 15 (count 3),
        // and the fourth stops the loop, giving 37.
        final VolumeAndChapterBean volumeAndChapterBean = fragmentRef.get().getVolumeAndChapter();
        int priceNum = 0;
        int count = 0;
        // sum the price of the locked chapters covered by the selected unlock option
        if (volumeAndChapterBean != null && CollectionUtils.isNotEmpty(volumeAndChapterBean.getChapters())) {
            final List<ChapterEntity> chapters = volumeAndChapterBean.getChapters();
            for (ChapterEntity chapterEntity : chapters) {
                if (chapterEntity == null) {
                    continue;
                }
                if (chapterEntity.unlocked == 1) {
                    continue;
                }
                // Chapters before the target fall to the final continue because count is still 0;
                // unlocked chapters are skipped at any position and do not count toward the total.
                if (chapterEntity.chapter_id == chapterId) {
                    priceNum += chapterEntity.price;
                    if (selectTypeNum == 1) {
                        break;
                    }
                } else if (count > 0) {
                    if (selectTypeNum == 9999) {
                        priceNum += chapterEntity.price;
                    } else if (count >= selectTypeNum) {
                        break;
                    } else {
                        priceNum += chapterEntity.price;
                    }
                } else {
                    continue;
                }
                // The count goes up only for chapters that were priced, so it equals the number of
                // locked chapters included so far; the 9999 option never breaks and sums every
                // later locked chapter.
                count++;
            }
        }
        // The price and unlock count are stored on the holder so that isBalanceInsufficient and
        // getUnlockNum later match what the panel shows.
        final String payNum = priceNum + "看点";
        boughtViewHolder.payNumText.setText(payNum);
        boughtViewHolder.price = priceNum;
        boughtViewHolder.unlockNum = selectTypeNum;
        // Coupons count toward the balance: with balance 20, coupons 15 and price 37 the button
        // switches to the recharge style.
        if (priceNum > UserAccountUtils.getUserAccount().balance + UserAccountUtils.getUserAccount().coupon_balance) {
            boughtViewHolder.payButton.setText("余额不足请充值");
            if (ReaderSetting.getInstance().isNightMode()) {
                boughtViewHolder.payButton.setBackgroundResource(R.drawable.shape_gradient_4d4d4d_corner25);
            } else {
                boughtViewHolder.payButton.setBackgroundResource(R.drawable.common_shape_white_r25);
            }
            boughtViewHolder.payButton.setTextColor(com.zennora.reader.jinshu.lib_common.utils.Utils.getContext()
                    .getResources()
                    .getColor(R.color.color_ee5228));
        } else {
            boughtViewHolder.payButton.setText("立即解锁");
            boughtViewHolder.payButton.setBackgroundResource(R.drawable.shape_gradient_ffa820_ff6742_corner25);
            boughtViewHolder.payButton.setTextColor(com.zennora.reader.jinshu.lib_common.utils.Utils.getContext()
                    .getResources()
                    .getColor(R.color.white));
        }
        // Exact screen width and unbounded height, so the panel takes its natural height before it
        // is laid out at 0,0.
        boughtView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int bh = boughtView.getMeasuredHeight();
        final int bw = boughtView.getMeasuredWidth();
        boughtView.layout(0, 0, bw, bh);
        return boughtView;
    }

    /**
     * Restyles the four unlock options and the four text lines; it does nothing before the panel
     * has been inflated.
     */
    public final void applyBoughtViewTheme(int lockTypeResId, ColorStateList lockTextColor, int textColor) {
        if (boughtViewHolder == null) {
            return;
        }
        boughtViewHolder.lockType1.setBackgroundResource(lockTypeResId);
        boughtViewHolder.lockType1.setTextColor(lockTextColor);
        boughtViewHolder.lockType2.setBackgroundResource(lockTypeResId);
        boughtViewHolder.lockType2.setTextColor(lockTextColor);
        boughtViewHolder.lockType3.setBackgroundResource(lockTypeResId);
        boughtViewHolder.lockType3.setTextColor(lockTextColor);
        boughtViewHolder.lockType4.setBackgroundResource(lockTypeResId);
        boughtViewHolder.lockType4.setTextColor(lockTextColor);
        boughtViewHolder.titleText.setTextColor(textColor);
        boughtViewHolder.balanceFirstText.setTextColor(textColor);
        boughtViewHolder.balanceEndText.setTextColor(textColor);
        boughtViewHolder.needPayText.setTextColor(textColor);
    }

    /**
     * Returns the ad stored by putChapterAd, or null.
     */
    public LianAdvNativeAd getChapterAd(int chapterId) {
        return chapterAds.get(chapterId);
    }

    /**
     * Returns 0 when paragraph comments are switched off or the chapter has no loaded comment
     * data. Section comments win; the summary counts are used only when no section in the range
     * has a positive count.
     */
    public int getParagraphCommentCount(int chapterId, int start, int end, boolean isFirstSection) {
        if (!MMKVUtils.getInstance().getBoolean("mmkv_key_paragraph_comment_on_off", true)) {
            return 0;
        }
        if (chapterComments.get(chapterId) == null) {
            return 0;
        }
        final int sectionCount = countSectionComments(chapterId, start, end);
        if (sectionCount > 0) {
            return sectionCount;
        }
        return countSummaryComments(chapterId, start, end);
    }

    /**
     * Returns one shared badge background, restyled only when the theme key changes and measured
     * only when its size changes, then laid out at width by height on every call.
     */
    public View getParagraphNumBgView(int width, int height) {
        if (isFragmentAlive()) {
            if (paragraphNumBgView == null) {
                paragraphNumBgView = (ImageView) LayoutInflater.from(fragmentRef.get().getActivity())
                        .inflate(R.layout.reader_paragraph_comment_num_bg, null, false);
            }
            if (paragraphNumBgView == null) {
                return null;
            }
            // the tag holds the theme the view was last styled for
            final Object tag = paragraphNumBgView.getTag(R.id.reader_page_background);
            // Night mode uses the key "-1" and any day theme uses its index, so a switch between
            // night and day always restyles the badge.
            final int themeIndex = ReaderSetting.getInstance().getThemeIndex();
            final String themeKey;
            if (ReaderSetting.getInstance().isNightMode()) {
                themeKey = "-1";
            } else {
                themeKey = "" + themeIndex;
            }
            if (!themeKey.equals(tag)) {
                paragraphNumBgView.setTag(R.id.reader_page_background, themeKey);
                paragraphNumBgView.setImageTintList(ColorStateList.valueOf(PageMode.getTextColor()));
                // Day themes with an index of 6 or more get a transparent background; other themes
                // use the page background resource, and a failure to apply it is ignored.
                if (themeIndex >= 6 && !ReaderSetting.getInstance().isNightMode()) {
                    paragraphNumBgView.setBackgroundResource(R.color.transparent);
                } else {
                    final BackgroundColorBean backgroundColorBean = PageMode.getBackgroundColorBean();
                    try {
                        paragraphNumBgView.setBackgroundResource(backgroundColorBean.getBgColor());
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Measuring is skipped when the last measured size already matches, so repeat draws of
            // the same size do no measure work.
            if (paragraphNumBgView.getMeasuredHeight() == 0 || paragraphNumBgView.getMeasuredWidth() == 0
                    || paragraphNumBgView.getMeasuredWidth() != width || paragraphNumBgView.getMeasuredHeight() != height) {
                paragraphNumBgView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            }
            paragraphNumBgView.layout(0, 0, width, height);
            return paragraphNumBgView;
        }
        return null;
    }

    /**
     * Reloads the cached config if needed and returns an empty string when none exists or its
     * perChapterNum is not positive.
     */
    public String getChapterEndWatchTitle() {
        if (watchVideoConfig == null) {
            loadWatchVideoConfig();
        }
        if (watchVideoConfig == null || watchVideoConfig.perChapterNum <= 0) {
            return "";
        }
        return watchVideoConfig.title;
    }

    /**
     * Inflated and laid out at its natural size only once; after that the same view comes back
     * even if the screen has gone, and null comes back if it was never created.
     */
    public View getTopMenuView() {
        if (isFragmentAlive() && topMenuView == null) {
            topMenuView = LayoutInflater.from(fragmentRef.get().getActivity())
                    .inflate(R.layout.reader_top_menu, null, false);
            topMenuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int w = topMenuView.getMeasuredWidth();
            final int h = topMenuView.getMeasuredHeight();
            topMenuView.layout(0, 0, w, h);
        }
        return topMenuView;
    }

    /**
     * Leaves the current value untouched when the cache is empty or the JSON fails to parse, so an
     * earlier good config survives.
     */
    public void loadWatchVideoConfig() {
        final String jsonCache = MMKVUtils.getInstance().getString("mmkv_chapter_end_watch_video_config");
        if (!TextUtils.isEmpty(jsonCache)) {
            try {
                watchVideoConfig = new Gson().fromJson(jsonCache, ChapterEndWatchVideoConfig.class);
            } catch (Throwable ignored) {
            }
        }
    }

    // ==================== comment ====================
    public View bindCommentView(final ChapterCommentBean data, final int chapterId, boolean fromRefresh) {
        // Binds a chapter's comment card from the pool, inflating it the first time, and returns
        // it measured at screen width minus 32 dp and laid out at the origin. With fromRefresh
        // true the fragment is told of the new view; when an avatar loads, that notice comes from
        // the Glide callback instead. Any exception returns whatever pooled view was found, which
        // may be null.
        View localCommentView = commentViews.get(chapterId);
        CommentViewHolder localHolder = commentHolders.get(chapterId);
        try {
            if (!isFragmentAlive()) {
                return localCommentView;
            }
            if (localCommentView == null || localHolder == null) {
                localCommentView = LayoutInflater.from(fragmentRef.get().getActivity())
                        .inflate(R.layout.reader_chapter_end_comment, null, false);
                localHolder = new CommentViewHolder(localCommentView);
                commentViews.put(chapterId, localCommentView);
                commentHolders.put(chapterId, localHolder);
            }
            // With null data the reward and urge rows keep their earlier contents.
            if (data != null) {
                final int rewardNum = data.getGive_gift_person_num();
                if (rewardNum <= 0) {
                    localHolder.rewardText.setText("打赏");
                } else {
                    final String rewardDesc;
                    // Counts of 100 and over show a capped suffix; for example 7 gives "(7人)".
                    if (rewardNum >= 100) {
                        rewardDesc = "(99+)";
                    } else {
                        rewardDesc = String.format(Locale.getDefault(), "(%d人)", rewardNum);
                    }
                    String desSource = "打赏" + rewardDesc;
                    final SpannableStringBuilder builder = new SpannableStringBuilder(desSource);
                    // The span starts at index 2, so the smaller 12 dp size applies only to the
                    // count suffix after the two-character label.
                    builder.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(12)), 2, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    localHolder.rewardText.setText(builder);
                }
                // The urge row shows only on the last chapter; it also shows whether the user has
                // already urged and the total.
                if (data.urge != null && data.urge.isLastChapter) {
                    localHolder.urgeLayout.setVisibility(View.VISIBLE);
                    localHolder.urgeText.setText(data.urge.urged ? "已催" : "催更");
                    localHolder.urgeNumText.setText(String.format(Locale.getDefault(), "(%d人)", data.urge.total));
                } else {
                    localHolder.urgeLayout.setVisibility(View.GONE);
                }
            }
            // Only the first entry of the comment list is shown as the best comment.
            BookCommentItemBean bestComment = null;
            if (data != null && CollectionUtils.isNotEmpty(data.getChapter_comment_list())) {
                bestComment = data.getChapter_comment_list().get(0);
            }
            final boolean isOn = MMKVUtils.getInstance().getBoolean("mmkv_key_chapter_comment_on_off", true);
            // The comment row is shown only when the comment is not shielded and the chapter
            // comment switch is on; otherwise the card falls through to the header-only layout
            // below.
            if (data != null && bestComment != null && !bestComment.isIs_shield() && isOn) {
                localHolder.nameText.setVisibility(View.VISIBLE);
                localHolder.contentText.setVisibility(View.VISIBLE);
                localHolder.likeText.setVisibility(View.VISIBLE);
                localHolder.avatarImage.setVisibility(View.VISIBLE);
                localHolder.likeIcon.setVisibility(View.VISIBLE);
                localHolder.rcecAvatarDeco.setVisibility(View.VISIBLE);
                localHolder.rcecVipIcon.setVisibility(View.VISIBLE);
                // The header shows "N条讨论" for a positive count and the invitation text otherwise.
                final int commentCount = data.getChapter_comment_count();
                if (commentCount > 0) {
                    localHolder.commentNumText.setText(String.format(Locale.getDefault(), "%d条讨论", commentCount));
                } else {
                    localHolder.commentNumText.setText("发一条评论");
                }
                final BookCommentAuthorBean authorBean = bestComment.getAuthor();
                String name = authorBean != null ? authorBean.getNickname() : "";
                localHolder.nameText.setText(name);
                localHolder.contentText.setText(bestComment.getContent());
                final DecoratorHelper decoratorHelper = DecoratorHelper.INSTANCE;
                int decoResId = decoratorHelper.getTransparentDrawable();
                localHolder.rcecAvatarDeco.setImageResource(decoResId);
                int vipResId = decoratorHelper.getTransparentBackgroundDrawable();
                localHolder.rcecVipIcon.setImageResource(vipResId);
                // A liked comment shows at least 1 even when the server count is 0, so the icon
                // and the number agree.
                int likeNum = bestComment.getLike_num();
                if (bestComment.getIs_like() == 1) {
                    if (likeNum <= 0) {
                        likeNum = 1;
                    }
                    localHolder.likeIcon.setImageResource(R.mipmap.reader_icon_good);
                } else {
                    localHolder.likeIcon.setImageResource(R.mipmap.reader_icon_no_good);
                }
                localHolder.likeText.setText(String.format(Locale.getDefault(), "%d", likeNum));
                // The avatar loads asynchronously into a circle-cropped bitmap, with Glide bound
                // to the fragment's lifecycle.
                if (authorBean != null) {
                    Glide.with(fragmentRef.get())
                            .asBitmap()
                            .circleCrop()
                            .load(authorBean.getAvatar())
                            .placeholder(R.mipmap.common_icon_default_avatar)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    setAvatarBitmap(resource, null);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    setAvatarBitmap(null, errorDrawable);
                                }

                                // Runs after the method has returned; it looks the view up again
                                // by chapter id because release may have cleared the pool in the
                                // meantime, and it inflates a fresh card in that case.
                                public final void setAvatarBitmap(Bitmap bitmap, Drawable errorDrawable) {
                                    if (!isFragmentAlive()) {
                                        return;
                                    }
                                    try {
                                        View commentView = commentViews.get(chapterId);
                                        CommentViewHolder holder = commentHolders.get(chapterId);
                                        if (holder == null || commentView == null) {
                                            commentView = LayoutInflater.from(fragmentRef.get().getActivity())
                                                    .inflate(R.layout.reader_chapter_end_comment, null, false);
                                            holder = new CommentViewHolder(commentView);
                                            commentViews.put(chapterId, commentView);
                                            commentHolders.put(chapterId, holder);
                                        }
                                        if (bitmap != null) {
                                            holder.avatarImage.setImageBitmap(bitmap);
                                        } else {
                                            holder.avatarImage.setImageDrawable(errorDrawable);
                                        }

                                        // Re-measured because the avatar may change the card's
                                        // size; it uses the same width as the synchronous path so
                                        // the fragment gets a view of consistent size.
                                        commentView.measure(View.MeasureSpec.makeMeasureSpec(
                                                        com.zennora.reader.jinshu.lib_common.utils.ScreenUtils.getScreenWidth() - com.zennora.reader.jinshu.lib_common.utils.ScreenUtils.dp2px(32), View.MeasureSpec.EXACTLY),
                                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                                        final int w = commentView.getMeasuredWidth();
                                        final int h = commentView.getMeasuredHeight();
                                        commentView.layout(0, 0, w, h);
                                        // Checked again because the fragment may have gone while
                                        // the card was being measured.
                                        if (isFragmentAlive()) {
                                            fragmentRef.get().onChapterEndCommentViewUpdated(commentView, data, chapterId);
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                }
                            });
                } else {
                    // Without an author the default avatar is set at once, so the fragment is
                    // notified here when this call comes from a refresh.
                    localHolder.avatarImage.setImageResource(R.mipmap.common_icon_default_avatar);
                    if (fromRefresh && isFragmentAlive()) {
                        fragmentRef.get().onChapterEndCommentViewUpdated(localCommentView, data, chapterId);
                    }
                }
                localCommentView.measure(View.MeasureSpec.makeMeasureSpec(
                                com.zennora.reader.jinshu.lib_common.utils.ScreenUtils.getScreenWidth() - com.zennora.reader.jinshu.lib_common.utils.ScreenUtils.dp2px(32), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                final int cw = localCommentView.getMeasuredWidth();
                final int ch = localCommentView.getMeasuredHeight();
                localCommentView.layout(0, 0, cw, ch);
                return localCommentView;
            }
            // Reached when there is no data, no best comment, a shielded comment or the switch is
            // off; the comment row views are hidden and only the header count stays.
            final int commentCount = data == null ? 0 : data.getChapter_comment_count();
            if (commentCount > 0) {
                localHolder.commentNumText.setText(commentCount + "条讨论");
            } else {
                localHolder.commentNumText.setText("发一条评论");
            }
            localHolder.nameText.setVisibility(View.GONE);
            localHolder.contentText.setVisibility(View.GONE);
            localHolder.likeText.setVisibility(View.GONE);
            localHolder.avatarImage.setVisibility(View.GONE);
            localHolder.likeIcon.setVisibility(View.GONE);
            localHolder.rcecAvatarDeco.setVisibility(View.GONE);
            localHolder.rcecVipIcon.setVisibility(View.GONE);
            localCommentView.measure(View.MeasureSpec.makeMeasureSpec(
                            com.zennora.reader.jinshu.lib_common.utils.ScreenUtils.getScreenWidth() - com.zennora.reader.jinshu.lib_common.utils.ScreenUtils.dp2px(32), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int cw = localCommentView.getMeasuredWidth();
            final int ch = localCommentView.getMeasuredHeight();
            localCommentView.layout(0, 0, cw, ch);
            if (fromRefresh && isFragmentAlive()) {
                fragmentRef.get().onChapterEndCommentViewUpdated(localCommentView, data, chapterId);
            }
            return localCommentView;
        } catch (Throwable ignored) {
            // Exceptions from inflating or binding are swallowed so that a page draw never fails
            // on the comment card.
            return localCommentView;
        }
    }

    /**
     * Removes the ad from the map and destroys it; an unknown id does nothing.
     */
    public void removeChapterAd(int chapterId) {
        final LianAdvNativeAd ad = chapterAds.remove(chapterId);
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * Sends at most one request per chapter at a time; the id is recorded before the request goes
     * out and removed by onChapterCommentLoaded.
     */
    public void requestChapterComments(int chapterId) {
        if (pendingCommentRequests.contains("" + chapterId)) {
            return;
        }
        if (!isFragmentAlive()) {
            return;
        }
        pendingCommentRequests.add("" + chapterId);
        fragmentRef.get().requestChapterComment(bookId, chapterId, 1);
    }

    /**
     * Rebuilds chapterConfigs from scratch. The list is cleared even when the new chapter list is
     * empty, but not when the screen is gone.
     */
    public void setChapterList(List<ChapterEntity> chapters) {
        if (!isFragmentAlive()) {
            return;
        }
        chapterConfigs.clear();
        if (CollectionUtils.isEmpty(chapters)) {
            return;
        }
        // Reads the recommend config, the text-link interval, the watch-video period and the ad
        // start and interval once, before the loop.
        if (watchVideoConfig == null) {
            loadWatchVideoConfig();
        }
        final ChapterEndRecommendConfigNew chapterRecommendConfig = CERecommendUtil.getInstance().getConfig();
        LogUtils.d("章末推荐", "chapterRecommendConfig: " + new Gson().toJson(chapterRecommendConfig));
        // The stored interval defaults to 0, which turns the text flag off for every chapter.
        int showCeInterval = MMKVUtils.getInstance().getInt("mmkv_book_chapter_recommend_video");
        int perChapterNum = watchVideoConfig != null ? watchVideoConfig.perChapterNum : -1;
        final boolean isCebOn = AdConfigHelper.getInstance().isCebAdEnabled(fragmentRef.get().getBookDetail() == null || fragmentRef.get().isPointBuyChapter());
        final int ceb_start_index = AdConfigHelper.getInstance().getCebAdStartIndex();
        final int ceb_interval_setting = AdConfigHelper.getInstance().getCebAdInterval();
        // Positions come from i, the index in the full list, so skipped null or seq-0 entries
        // still use up a position in every modulo below.
        for (int i = 0; i < CollectionUtils.size(chapters); i++) {
            final ChapterEntity entity = chapters.get(i);
            if (entity == null) {
                continue;
            }
            if (entity.seq_id == 0) {
                continue;
            }
            boolean showTxt = false;
            boolean isShowEndAd = false;
            boolean isShowChapterEndRecommend;
            // For example, an interval of 5 flags positions 4, 9 and 14, that is the 5th, 10th and
            // 15th chapters.
            if (showCeInterval != 0 &&
                    (i + 1) % showCeInterval == 0) {
                showTxt = true;
            }
            // The total passed in is the full list size, skipped entries included.
            isShowChapterEndRecommend = shouldShowRecommend(chapterRecommendConfig, i, CollectionUtils.size(chapters));
            // For example, start 2 with interval 3 flags positions 2, 5 and 8 for the chapter-end
            // ad.
            if (isCebOn) {
                if (i >= ceb_start_index) {
                    final int index = i - ceb_start_index;
                    if (index == 0 || index % ceb_interval_setting == 0) {
                        isShowEndAd = true;
                    }
                }
            }
            // The second constructor argument is true on every perChapterNum-th chapter, and false
            // for all chapters when the config is missing (perChapterNum -1).
            if (perChapterNum > 0 && (i + 1) % perChapterNum == 0) {
                chapterConfigs.add(new ChapterConfigBean(entity.seq_id, true, isShowChapterEndRecommend, showTxt, isShowEndAd));
            } else {
                chapterConfigs.add(new ChapterConfigBean(entity.seq_id, false, isShowChapterEndRecommend, showTxt, isShowEndAd));
            }
        }
        LogUtils.d("章末推荐", "setChapterList: " + new Gson().toJson(chapterConfigs));
    }

    /**
     * Turns off the recommend flag for the matched chapter and turns it on for the next config in
     * the list, so a recommend that has been shown moves one chapter forward; for example,
     * position 4 loses it and position 5 gains it. Only the first match is changed.
     */
    public void recomputeChapterConfig(int chapterId) {
        if (chapterId <= 0) {
            return;
        }
        if (CollectionUtils.isEmpty(chapterConfigs)) {
            return;
        }
        for (int i = 0; i < CollectionUtils.size(chapterConfigs); i++) {
            ChapterConfigBean config = chapterConfigs.get(i);
            if (config == null) {
                continue;
            }
            if (config.getSeqId() == chapterId) {
                config.setShowChapterEndRecommend(false);
                if (CollectionUtils.size(chapterConfigs) > i + 1) {
                    ChapterConfigBean nextConfig = chapterConfigs.get(i + 1);
                    if (nextConfig != null) {
                        nextConfig.setShowChapterEndRecommend(true);
                    }
                }
                break;
            }
        }
        LogUtils.d("章末推荐", "reComputerChapterConf: " + new Gson().toJson(chapterConfigs));
    }

    /**
     * Returns the recommend flag of the first config whose seq id matches, and false for ids of 0
     * or less or ids not in the list.
     */
    public boolean shouldShowChapterEndRecommend(int chapterId) {
        if (chapterId <= 0) {
            return false;
        }
        if (CollectionUtils.isNotEmpty(chapterConfigs)) {
            for (int i = 0; i < CollectionUtils.size(chapterConfigs); i++) {
                ChapterConfigBean config = chapterConfigs.get(i);
                if (config == null) {
                    continue;
                }
                if (config.getSeqId() == chapterId) {
                    return config.isShowChapterEndRecommend();
                }
            }
        }
        return false;
    }

    /**
     * Decides the recommend flag for one position. The last mustShow positions always show; for
     * example, total 100 with mustShow 3 shows at 97, 98 and 99.
     */
    public final boolean shouldShowRecommend(ChapterEndRecommendConfigNew config, int index, int totalCount) {
        if (config == null) {
            return false;
        }
        if (index >= totalCount - config.mustShow) {
            return true;
        }
        // The advanced rule applies once readChapterNum chapters have been read and at least
        // theRestChapterNum remain. With readChapterNum 10 and frequency 5, position 14 gives
        // offset 4 and (4+1)%5 is 0, so it shows; offset 0 never shows.
        if (config.advanced != null && index >=
                config.advanced.readChapterNum &&
                totalCount - index >=
                        config.advanced.theRestChapterNum) {
            if (config.advanced.frequency > 0) {
                final int currentFrequncyIndex = index - config.advanced.readChapterNum;
                if (currentFrequncyIndex <= 0) {
                    return false;
                }
                return (currentFrequncyIndex + 1) % config.advanced.frequency == 0;
            }
        }
        // Falls through to here when the advanced rule does not apply or its frequency is not
        // positive. With defaultFrequency 4, positions 3, 7 and 11 show, and position 0 never
        // does.
        if (config.defaultFrequency <= 0) {
            return false;
        }
        if (index <= 0) {
            return false;
        }
        return (index + 1) % config.defaultFrequency == 0;
    }

    /**
     * VIP and no-ad users never get the ad, and neither do point-purchase chapters when book
     * detail is loaded; otherwise the stored config flag decides.
     */
    public boolean shouldShowChapterEndAd(int chapterId) {
        if (UserAccountUtils.isVipUser() || UserAccountUtils.isNoAdUser()) {
            return false;
        }
        if (!isFragmentAlive()) {
            return false;
        }
        if (fragmentRef.get().getBookDetail() != null && fragmentRef.get().isPointBuyChapter()) {
            return false;
        }
        if (chapterId <= 0) {
            return false;
        }
        if (CollectionUtils.isNotEmpty(chapterConfigs)) {
            for (int i = 0; i < CollectionUtils.size(chapterConfigs); i++) {
                ChapterConfigBean config = chapterConfigs.get(i);
                if (config == null) {
                    continue;
                }
                if (config.getSeqId() == chapterId) {
                    return config.isShowCEBAd();
                }
            }
        }
        return false;
    }

    /**
     * Unlike the other lookups this one does not stop at the first match, so every config with
     * that seq id loses its ad flag.
     */
    public void hideChapterEndAd(int chapterId) {
        if (chapterId <= 0) {
            return;
        }
        if (CollectionUtils.isNotEmpty(chapterConfigs)) {
            for (int i = 0; i < CollectionUtils.size(chapterConfigs); i++) {
                ChapterConfigBean config = chapterConfigs.get(i);
                if (config == null) {
                    continue;
                }
                if (config.getSeqId() == chapterId) {
                    config.setShowCEBAd(false);
                }
            }
        }
    }

    /**
     * A result without data or with a non-positive chapter id is dropped, and the pending entry
     * for the chapter stays in place. A good result is cached and rebinds the card with
     * fromRefresh true, so the fragment gets the updated view.
     */
    public void onChapterCommentLoaded(DataResult<ChapterCommentBean> result) {
        if (!isFragmentAlive()) {
            return;
        }
        final int chapterId = result != null && result.getResult() != null ? result.getResult().getChapter_id() : 0;
        if (chapterId <= 0) {
            return;
        }
        pendingCommentRequests.remove("" + chapterId);
        if (result.getResult() != null) {
            chapterComments.put(chapterId, result.getResult());
            bindCommentView(result.getResult(), chapterId, true);
        }
    }

    public ChapterCommentBean getChapterComment(int chapterId) {
        return chapterComments.get(chapterId);
    }

    /**
     * Empty means no cached data, or a chapter count of 0 or less with no section that has a
     * positive count; the section sum stops as soon as it turns positive.
     */
    public boolean isCommentEmpty(int chapterId) {
        final ChapterCommentBean comment = getChapterComment(chapterId);
        if (comment == null) {
            return true;
        }
        int sectionCommentCount = 0;
        if (CollectionUtils.isNotEmpty(comment.getSection_list())) {
            for (SectionListBean sectionListBean : comment.getSection_list()) {
                if (sectionListBean != null) {
                    sectionCommentCount += sectionListBean.getComment_count();
                    if (sectionCommentCount > 0) {
                        break;
                    }
                }
            }
        }
        return comment.getChapter_comment_count() <= 0 && sectionCommentCount <= 0;
    }

    /**
     * Returns Boolean.FALSE instead of a view when no cover exists, so callers must check the type
     * of the result.
     */
    public Object getTouchedView(float x, float y) {
        if (bookCoverView != null) {
            return bookCoverView.getTouchedView(x, y);
        }
        return Boolean.FALSE;
    }

    /**
     * Each cover hit test passes the offset straight to the cover view and returns false until
     * createBookCoverView has built it.
     */
    public boolean isPointInContentMore(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInContentMore(offx, offy);
    }

    public boolean isPointInContentMoreComment(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInContentMoreComment(offx, offy);
    }

    public boolean isPointInFirstTag(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInFirstTag(offx, offy);
    }

    public boolean isPointInSecondTag(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInSecondTag(offx, offy);
    }

    public boolean isPointInThirdTag(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInThirdTag(offx, offy);
    }

    public boolean isPointInFourthTag(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInFourthTag(offx, offy);
    }

    public boolean isPointInCoverPic(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInCoverPic(offx, offy);
    }

    public boolean isPointInCommentArea(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInCommentArea(offx, offy);
    }

    public boolean isPointInCommentAvatar(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInCommentAvatar(offx, offy);
    }

    public boolean isPointInAuthorAvatar(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInAuthorAvatar(offx, offy);
    }

    public boolean isPointInAddShelf(float offx, float offy) {
        if (bookCoverView == null) {
            return false;
        }
        return bookCoverView.isPointInAddShelf(offx, offy);
    }

    /**
     * The rect is where the chapter's comment card sits on the page; the urge row's layout bounds
     * are shifted by its left and top. The test fails when no holder exists or the urge row is
     * hidden.
     */
    public boolean isPointInChapterComment(int chapterId, float offx, float offy, Rect rect) {
        final CommentViewHolder commentViewHolder = commentHolders.get(chapterId);
        if (commentViewHolder != null && commentViewHolder.urgeLayout.getVisibility() == View.VISIBLE) {
            final Rect urgeRect = new Rect();
            commentViewHolder.urgeText.getGlobalVisibleRect(urgeRect);
            Rect tagRect = new Rect(rect.left + commentViewHolder.urgeLayout.getLeft(),
                    rect.top + commentViewHolder.urgeLayout.getTop(),
                    rect.left + commentViewHolder.urgeLayout.getRight(),
                    rect.top + commentViewHolder.urgeLayout.getBottom());
            return tagRect.contains((int) offx, (int) offy);
        }
        return false;
    }

    /**
     * Uses the same offset-by-rect test on the rank label, which applyCommentColors styles
     * alongside the reward label.
     */
    public boolean isPointInRank(int chapterId, float offx, float offy, Rect rect) {
        final CommentViewHolder commentViewHolder = commentHolders.get(chapterId);
        if (commentViewHolder != null && commentViewHolder.rankText.getVisibility() == View.VISIBLE) {
            Rect tagRect = new Rect(rect.left + commentViewHolder.rankText.getLeft(),
                    rect.top + commentViewHolder.rankText.getTop(),
                    rect.left + commentViewHolder.rankText.getRight(),
                    rect.top + commentViewHolder.rankText.getBottom());
            return tagRect.contains((int) offx, (int) offy);
        }
        return false;
    }

    /**
     * Same test as for the rank label, applied to the reward label.
     */
    public boolean isPointInReward(int chapterId, float offx, float offy, Rect rect) {
        final CommentViewHolder commentViewHolder = commentHolders.get(chapterId);
        if (commentViewHolder != null && commentViewHolder.rewardText.getVisibility() == View.VISIBLE) {
            Rect tagRect = new Rect(rect.left + commentViewHolder.rewardText.getLeft(),
                    rect.top + commentViewHolder.rewardText.getTop(),
                    rect.left + commentViewHolder.rewardText.getRight(),
                    rect.top + commentViewHolder.rewardText.getBottom());
            return tagRect.contains((int) offx, (int) offy);
        }
        return false;
    }

    /**
     * The touch area is widened by commentPadding above, below and to the left, and reaches the
     * card rect's right edge, so the like count to the right of the icon is included.
     */
    public boolean isPointInLikeIcon(int chapterId, float offx, float offy, Rect rect) {
        final CommentViewHolder commentViewHolder = commentHolders.get(chapterId);
        if (commentViewHolder != null && commentViewHolder.likeIcon.getVisibility() == View.VISIBLE) {
            Rect tagRect = new Rect(rect.left + commentViewHolder.likeIcon.getLeft() - commentPadding,
                    rect.top + commentViewHolder.likeIcon.getTop() - commentPadding,
                    rect.right,
                    rect.top + commentViewHolder.likeIcon.getBottom() + commentPadding);
            return tagRect.contains((int) offx, (int) offy);
        }
        return false;
    }

    /**
     * Covers the card's full width from its top down to the bottom of the inner comment layout, as
     * long as that layout is visible.
     */
    public boolean isPointInCommentContent(int chapterId, float offx, float offy, Rect rect) {
        final CommentViewHolder commentViewHolder = commentHolders.get(chapterId);
        if (commentViewHolder != null && commentViewHolder.parentLayout.getVisibility() == View.VISIBLE) {
            Rect rankRect = new Rect(rect.left, rect.top,
                    rect.right,
                    rect.top + commentViewHolder.parentLayout.getBottom());
            return rankRect.contains((int) offx, (int) offy);
        }
        return false;
    }

    /**
     * A tap outside the double-tap window toggles the like; a tap inside it only replays the
     * animation on a comment that is already liked. For example, a like sets the window to 800 ms,
     * so a second tap 500 ms later animates instead of unliking, while a tap after 900 ms unlikes
     * and sets the window to 400 ms.
     */
    public void onCommentLikeClick(ChapterCommentBean comment, int chapterId, float offx, float offy) {
        final List<BookCommentItemBean> list = comment.getChapter_comment_list();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        final BookCommentItemBean bestComment = list.get(0);
        if (bestComment == null) {
            return;
        }
        // The first tap ever (lastLikeTime 0) always takes the toggle branch.
        long curTime = System.currentTimeMillis();
        if (curTime - lastLikeTime > doubleClickIntervalMs || lastLikeTime == 0) {
            if (bestComment.getIs_like() != 1) {
                toggleCommentLike(bestComment.getId(), chapterId, false);
                doubleClickIntervalMs = 800;
                if (isFragmentAlive()) {
                    fragmentRef.get().showLikeAnimation(offx, offy);
                }
            } else {
                toggleCommentLike(bestComment.getId(), chapterId, true);
                doubleClickIntervalMs = 400;
            }
        } else {
            // A fast repeat tap on an unliked comment does nothing apart from updating the tap
            // time.
            if (bestComment.getIs_like() == 1 && isFragmentAlive()) {
                fragmentRef.get().showLikeAnimation(offx, offy);
            }
        }
        lastLikeTime = System.currentTimeMillis();
    }

    /**
     * Works on the cached bean for the chapter, not on the caller's object, and flips it according
     * to its current like state. The view is rebound before the network call, so the change shows
     * even when the repository has been released.
     */
    public final void toggleCommentLike(String commentId, int chapterId, boolean forceGood) {
        final ChapterCommentBean comment = getChapterComment(chapterId);
        if (comment == null) {
            return;
        }
        final List<BookCommentItemBean> list = comment.getChapter_comment_list();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        final BookCommentItemBean bestComment = list.get(0);
        if (bestComment == null) {
            return;
        }
        // An unlike floors the count at 0 and a like keeps it at 1 or more, so the count never
        // shows a negative value; the network calls pass a null callback.
        if (bestComment.getIs_like() == 1) {
            bestComment.setIs_like(0);
            int likeNum = bestComment.getLike_num() - 1;
            bestComment.setLike_num(likeNum > 0 ? likeNum : 0);
            chapterComments.put(chapterId, comment);
            bindCommentView(comment, chapterId, true);
            if (bookReviewRepository == null) {
                return;
            }
            bookReviewRepository.unlikeComment(bestComment.getId(), null);
        } else {
            bestComment.setIs_like(1);
            int likeNum = bestComment.getLike_num() + 1;
            bestComment.setLike_num(likeNum > 0 ? likeNum : 1);
            chapterComments.put(chapterId, comment);
            bindCommentView(comment, chapterId, true);
            if (bookReviewRepository == null) {
                return;
            }
            bookReviewRepository.likeComment(bestComment.getId(), null);
        }
    }

    /**
     * Offsets in the purchase panel map to screen coordinates by adding the screen height minus
     * the dialog's measured height, which assumes the dialog sits flush with the bottom of the
     * screen. For example, a screen of 2400 and a dialog of 900 give an offset of 1500. The ad
     * link also gets 10 dp of slop above and below and reaches the dialog's right edge.
     */
    public boolean isPointInAdBuy(float offx, float offy) {
        if (boughtViewHolder == null || boughtViewHolder.adBuyText == null || boughtViewHolder.dialogParent == null) {
            return false;
        }
        final int offsetHeight = ScreenUtils.getScreenHeight() - boughtViewHolder.dialogParent.getMeasuredHeight();
        Rect tagRect = new Rect(boughtViewHolder.adBuyText.getLeft(),
                boughtViewHolder.adBuyText.getTop() + offsetHeight - ScreenUtils.dp2px(10),
                boughtViewHolder.dialogParent.getRight(),
                boughtViewHolder.adBuyText.getBottom() + offsetHeight + ScreenUtils.dp2px(10));
        return tagRect.contains((int) offx, (int) offy);
    }

    /**
     * The touch area runs from x 0 to commentPadding past the right edge of the auto-buy label,
     * spans the checkbox height plus padding, and counts only while the label is visible.
     */
    public boolean isPointInAutoBuy(float offx, float offy) {
        if (boughtViewHolder == null || boughtViewHolder.dialogParent == null || boughtViewHolder.autoBuyText == null
                || boughtViewHolder.autoBuyCheck == null || boughtViewHolder.autoBuyText.getVisibility() != View.VISIBLE) {
            return false;
        }
        final int offsetHeight = ScreenUtils.getScreenHeight() - boughtViewHolder.dialogParent.getMeasuredHeight();
        Rect tagRect = new Rect(0,
                boughtViewHolder.autoBuyCheck.getTop() + offsetHeight - commentPadding,
                boughtViewHolder.autoBuyText.getRight() + commentPadding,
                boughtViewHolder.autoBuyCheck.getBottom() + offsetHeight + commentPadding);
        return tagRect.contains((int) offx, (int) offy);
    }

    /**
     * Hit test for the continue row, using the same bottom-anchored offset without slop.
     */
    public boolean isPointInContinue(float offx, float offy) {
        if (boughtViewHolder == null || boughtViewHolder.continueView == null || boughtViewHolder.dialogParent == null) {
            return false;
        }
        final int offsetHeight = ScreenUtils.getScreenHeight() - boughtViewHolder.dialogParent.getMeasuredHeight();
        Rect tagRect = new Rect(boughtViewHolder.continueView.getLeft(),
                boughtViewHolder.continueView.getTop() + offsetHeight,
                boughtViewHolder.continueView.getRight(),
                boughtViewHolder.continueView.getBottom() + offsetHeight);
        return tagRect.contains((int) offx, (int) offy);
    }

    /**
     * Hit test for the pay button, using the same bottom-anchored offset without slop.
     */
    public boolean isPointInPayButton(float offx, float offy) {
        if (boughtViewHolder == null || boughtViewHolder.payButton == null || boughtViewHolder.dialogParent == null) {
            return false;
        }
        final int offsetHeight = ScreenUtils.getScreenHeight() - boughtViewHolder.dialogParent.getMeasuredHeight();
        Rect tagRect = new Rect(boughtViewHolder.payButton.getLeft(),
                boughtViewHolder.payButton.getTop() + offsetHeight,
                boughtViewHolder.payButton.getRight(),
                boughtViewHolder.payButton.getBottom() + offsetHeight);
        return tagRect.contains((int) offx, (int) offy);
    }

    /**
     * Summary requests are deduplicated the same way as comment requests and cleared by
     * onReadSummaryLoaded.
     */
    public void requestChapterInfo(int chapterId) {
        if (pendingSummaryRequests.contains("" + chapterId)) {
            return;
        }
        if (!isFragmentAlive()) {
            return;
        }
        pendingSummaryRequests.add("" + chapterId);
        fragmentRef.get().requestReadSummary(bookId, chapterId);
    }

    /**
     * Ids of 0 or less are ignored; an ad already stored under the same id is replaced without
     * destroy being called on it.
     */
    public void putChapterAd(int chapterId, LianAdvNativeAd ad) {
        if (chapterId > 0) {
            chapterAds.put(chapterId, ad);
        }
    }

    /**
     * Returns -1 when no cover view exists; otherwise returns the value the cover view reports.
     */
    public int getBookCoverClickX() {
        if (bookCoverView == null) {
            return -1;
        }
        return bookCoverView.getClickIntraMoreCommentArcherX();
    }

    public int getBookCoverClickY() {
        if (bookCoverView == null) {
            return -1;
        }
        return bookCoverView.getClickIntraMoreCommentArcherY();
    }

    /**
     * Detaches the reusable views, destroys every chapter ad, clears the caches and the fragment
     * reference, and cancels this book's comment and summary requests. The cover view, the
     * purchase panel and their holders are kept.
     */
    public void release() {
        removeViewSafely(coverPageView);
        coverPageView = null;
        removeViewSafely(topMenuView);
        topMenuView = null;
        removeViewSafely(tipsView);
        tipsView = null;
        removeViewSafely(titleView);
        titleView = null;
        removeViewSafely(paragraphNumBgView);
        paragraphNumBgView = null;
        // Each ad is destroyed before the map is cleared; putting null under an existing key only
        // replaces a value, so the iteration stays valid.
        if (CollectionUtils.isNotEmpty(chapterAds.entrySet())) {
            for (Map.Entry<Integer, LianAdvNativeAd> adEntry : chapterAds.entrySet()) {
                if (adEntry != null) {
                    final LianAdvNativeAd ad = adEntry.getValue();
                    if (ad != null) {
                        ad.destroy();
                        try {
                            chapterAds.put(adEntry.getKey(), null);
                        } catch (Throwable t) {
                            // ignore
                        }
                    }
                }
            }
        }
        chapterAds.clear();
        commentViews.clear();
        commentHolders.clear();
        chapterComments.clear();
        chapterConfigs.clear();
        // After this, isFragmentAlive returns false, so later calls to most methods return early
        // or return null.
        fragmentRef.clear();
        pendingCommentRequests.clear();
        pendingSummaryRequests.clear();
        ReaderRepository.getInstance().cancelChapterComment(bookId);
        ReaderRepository.getInstance().cancelReadSummary(bookId);
        if (bookReviewRepository != null) {
            bookReviewRepository.release();
        }
        bookReviewRepository = null;
    }

    /**
     * Hides the view, empties it if it is a group and detaches it from its parent; any exception
     * is swallowed.
     */
    public final void removeViewSafely(View view) {
        try {
            if (view != null) {
                view.setVisibility(View.GONE);
                if (view instanceof ViewGroup) {
                    ((ViewGroup) view).removeAllViews();
                }
                final ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sets the end-text flag on the first matching config; it does nothing without a positive
     * perChapterNum, a positive chapter id or any configs.
     */
    public void setEndTxtShown(int chapterId, boolean isShow) {
        if (watchVideoConfig == null) {
            loadWatchVideoConfig();
        }
        if (chapterId <= 0 || watchVideoConfig == null || watchVideoConfig.perChapterNum <= 0 ||
                CollectionUtils.isEmpty(chapterConfigs)) {
            return;
        }
        for (ChapterConfigBean chapterConfigBean : chapterConfigs) {
            if (chapterConfigBean == null) {
                continue;
            }
            if (chapterConfigBean.getSeqId() == chapterId) {
                chapterConfigBean.setShowEndTxt(isShow);
                break;
            }
        }
    }

    /**
     * Restarts the end-text cycle after curChapter: the current chapter is cleared and every
     * perChapterNum-th config after it is set. Configs before it keep their flags.
     */
    public void recomputeEndTxt(int curChapter) {
        if (watchVideoConfig == null) {
            loadWatchVideoConfig();
        }
        if (curChapter <= 0 || watchVideoConfig == null || watchVideoConfig.perChapterNum <= 0) {
            return;
        }
        if (CollectionUtils.isEmpty(chapterConfigs)) {
            return;
        }
        // With perChapterNum 3 and the current chapter at position 2: position 2 gives (-1)%3, so
        // false; 3 gives 0, so true; 4 and 5 are false; 6 gives 3%3, so true.
        int countStart = -1;
        final int perChapterNum = watchVideoConfig.perChapterNum;
        for (int i = 0; i < CollectionUtils.size(chapterConfigs); i++) {
            final ChapterConfigBean chapterConfigBean = chapterConfigs.get(i);
            if (chapterConfigBean == null) {
                continue;
            }
            if (chapterConfigBean.getSeqId() == curChapter) {
                chapterConfigBean.setShowEndTxt(false);
                countStart = i;
            }
            if (countStart != -1) {
                if ((i - countStart - 1) % perChapterNum == 0) {
                    chapterConfigBean.setShowEndTxt(true);
                } else {
                    chapterConfigBean.setShowEndTxt(false);
                }
            }
        }
        LogUtils.d("阅读器文字链", "reComputerChapterConf: " + new Gson().toJson(chapterConfigs));
    }

    /**
     * Returns the stored flag for the first matching config, and false whenever the watch-video
     * config or the config list is unavailable.
     */
    public boolean isEndTxtShown(int curChapter) {
        if (watchVideoConfig == null) {
            loadWatchVideoConfig();
        }
        if (curChapter <= 0 || watchVideoConfig == null || watchVideoConfig.perChapterNum <= 0 ||
                !CollectionUtils.isNotEmpty(chapterConfigs)) {
            return false;
        }
        for (int i = 0; i < CollectionUtils.size(chapterConfigs); i++) {
            final ChapterConfigBean chapterConfigBean = chapterConfigs.get(i);
            if (chapterConfigBean == null) {
                continue;
            }
            if (chapterConfigBean.getSeqId() == curChapter) {
                return chapterConfigBean.isShowEndTxt();
            }
        }
        return false;
    }

    /**
     * Picks text and background colours for the chapter's comment card from night mode or the day
     * theme index; it does nothing before the card's holder exists.
     */
    public void applyCommentTheme(int chapterId) {
        final CommentViewHolder commentViewHolder = commentHolders.get(chapterId);
        if (commentViewHolder == null) {
            return;
        }
        if (ReaderSetting.getInstance().isNightMode()) {
            applyCommentColors(commentViewHolder,
                    com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_cccccc),
                    com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_999999),
                    com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_999999),
                    R.drawable.solid_2424_coner_8_bg,
                    R.drawable.shape_stroke_2424_r8);
            return;
        }
        // Within each group, one base index gets its own background and stroke pair and the other
        // indices share the 0a000000 pair; for example, index 1 uses eded and d5, while 6 uses the
        // 0a000000 pair.
        switch (ReaderSetting.getInstance().getThemeIndex()) {
            case 1:
            case 6:
                applyCommentColors(commentViewHolder,
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_333333),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_999999),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_666666),
                        ReaderSetting.getInstance().getThemeIndex() != 1 ? R.drawable.solid_0a000000_coner_8_bg : R.drawable.solid_eded_coner_8_bg,
                        ReaderSetting.getInstance().getThemeIndex() != 1 ? R.drawable.shape_stroke_0a000000_r8 : R.drawable.shape_stroke_d5_r8);
                return;
            case 3:
            case 7:
            case 10:
            case 12:
                applyCommentColors(commentViewHolder,
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.reader_font_3),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_4a5843),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_4a5843),
                        ReaderSetting.getInstance().getThemeIndex() == 3 ? R.drawable.solid_c5d6bc_coner_8_bg : R.drawable.solid_0a000000_coner_8_bg,
                        ReaderSetting.getInstance().getThemeIndex() == 3 ? R.drawable.shape_stroke_c5d6bc_r8 : R.drawable.shape_stroke_0a000000_r8);
                return;
            case 4:
            case 8:
            case 102:
                applyCommentColors(commentViewHolder,
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.reader_font_4),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_3b3e47),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_3b3e47),
                        ReaderSetting.getInstance().getThemeIndex() == 4 ? R.drawable.solid_c1cfe0_coner_8_bg : R.drawable.solid_0a000000_coner_8_bg,
                        ReaderSetting.getInstance().getThemeIndex() == 4 ? R.drawable.shape_stroke_c1cfe0_r8 : R.drawable.shape_stroke_0a000000_r8);
                return;
            case 2:
            case 9:
            case 11:
            case 13:
            case 104:
                applyCommentColors(commentViewHolder,
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.reader_font_2),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_715f36),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_715f36),
                        ReaderSetting.getInstance().getThemeIndex() == 2 ? R.drawable.solid_d4cdb8_coner_8_bg : R.drawable.solid_0a000000_coner_8_bg,
                        ReaderSetting.getInstance().getThemeIndex() == 2 ? R.drawable.shape_stroke_d4cdb8_r8 : R.drawable.shape_stroke_0a000000_r8);
                return;
            // Both indices share the 632b2b stroke and differ only in the solid background.
            case 101:
            case 103:
                applyCommentColors(commentViewHolder,
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_441212),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_632b2b),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_632b2b),
                        ReaderSetting.getInstance().getThemeIndex() == 101 ? R.drawable.solid_ffe8e8_coner_8_bg : R.drawable.solid_efa6ba_coner_8_bg,
                        R.drawable.shape_stroke_632b2b_r8);
                return;
            // Any index not listed, 0 included, uses the same colours as theme 1.
            default:
                applyCommentColors(commentViewHolder,
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_333333),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_999999),
                        com.zennora.reader.jinshu.lib_common.utils.Utils.getContext().getResources().getColor(R.color.color_666666),
                        R.drawable.solid_eded_coner_8_bg,
                        R.drawable.shape_stroke_d5_r8);
                return;
        }
    }

    /**
     * Applies primary colour to the title, content, icon tint and both labels, secondary colour to
     * the count, arrow and like text, and nameColor to the author name; the rank and reward labels
     * share the decoration background.
     */
    public final void applyCommentColors(
            CommentViewHolder commentViewHolder,
            int primaryTextColor,
            int secondaryTextColor,
            int nameColor,
            int tagBackgroundRes,
            int decorationRes) {
        commentViewHolder.msgIcon.setImageTintList(ColorStateList.valueOf(primaryTextColor));
        commentViewHolder.titleText.setTextColor(primaryTextColor);
        commentViewHolder.commentNumText.setTextColor(secondaryTextColor);
        commentViewHolder.rightArrow.setImageTintList(ColorStateList.valueOf(secondaryTextColor));
        commentViewHolder.nameText.setTextColor(nameColor);
        commentViewHolder.contentText.setTextColor(primaryTextColor);
        commentViewHolder.likeText.setTextColor(secondaryTextColor);
        commentViewHolder.parentLayout.setBackgroundResource(tagBackgroundRes);
        commentViewHolder.rankText.setTextColor(primaryTextColor);
        commentViewHolder.rankText.setBackgroundResource(decorationRes);
        commentViewHolder.rewardText.setTextColor(primaryTextColor);
        commentViewHolder.rewardText.setBackgroundResource(decorationRes);
    }

    /**
     * Caches the purchase panel's child views so that each getBoughtView call and each hit test
     * avoids repeated findViewById lookups.
     */
    public static class BoughtViewHolder {
        /**
         * Price and unlock count from the last getBoughtView call, read back by the balance check
         * and getUnlockNum.
         */
        public int price = 0;
        public int unlockNum = 0;
        public View rootView;
        public TextView payButton;
        public View autoBuyCheck;
        public TextView autoBuyText;
        public TextView lockType1;
        public TextView lockType2;
        public TextView lockType3;
        public TextView lockType4;
        public TextView titleText;
        public TextView balanceText;
        public TextView balanceFirstText;
        public TextView balanceEndText;
        public TextView needPayText;
        public View continueView;
        public TextView payNumText;
        /**
         * The dialog's measured height anchors every purchase-panel hit test to the bottom of the
         * screen.
         */
        public View dialogParent;
        public TextView adBuyText;

        public BoughtViewHolder(View view) {
            rootView = view;
            payButton = rootView.findViewById(R.id.tv_bought_btn);
            autoBuyCheck = rootView.findViewById(R.id.view_check_auto_buy);
            autoBuyText = rootView.findViewById(R.id.tv_auto_buy);
            lockType1 = rootView.findViewById(R.id.tv_lock_type_1);
            lockType2 = rootView.findViewById(R.id.tv_lock_type_2);
            lockType3 = rootView.findViewById(R.id.tv_lock_type_3);
            lockType4 = rootView.findViewById(R.id.tv_lock_type_4);
            titleText = rootView.findViewById(R.id.tv_title);
            balanceText = rootView.findViewById(R.id.tv_balance);
            balanceFirstText = rootView.findViewById(R.id.tv_balance_first);
            balanceEndText = rootView.findViewById(R.id.tv_balance_end);
            needPayText = rootView.findViewById(R.id.tv_need_pay);
            continueView = rootView.findViewById(R.id.ll_continue);
            payNumText = rootView.findViewById(R.id.tv_pay_num);
            dialogParent = rootView.findViewById(R.id.cl_dialog_parent);
            adBuyText = rootView.findViewById(R.id.tv_ad_buy);
        }
    }

    /**
     * Caches one comment card's child views; one instance is kept per chapter id in
     * commentHolders.
     */
    public static class CommentViewHolder {
        public View itemView;

        public TextView commentNumText;
        public ImageView avatarImage;
        public ImageView rightArrow;
        public TextView nameText;
        public TextView contentText;
        public ImageView likeIcon;
        public TextView likeText;
        public TextView titleText;
        public ImageView msgIcon;
        public View parentLayout;
        public TextView rankText;
        public TextView rewardText;

        public ImageView rcecAvatarDeco;
        public ImageView rcecVipIcon;

        /**
         * Urge row shown only on the last chapter; isPointInChapterComment tests against it.
         */
        public View urgeLayout;
        public TextView urgeText;
        public TextView urgeNumText;

        public CommentViewHolder(View view) {
            itemView = view;
            commentNumText = itemView.findViewById(R.id.tv_comment_num);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            rightArrow = itemView.findViewById(R.id.iv_right);
            nameText = itemView.findViewById(R.id.tv_name);
            contentText = itemView.findViewById(R.id.tv_content);
            likeIcon = itemView.findViewById(R.id.iv_like);
            likeText = itemView.findViewById(R.id.tv_like);
            titleText = itemView.findViewById(R.id.tv_title);
            msgIcon = itemView.findViewById(R.id.iv_msg);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            rankText = itemView.findViewById(R.id.tv_rank);
            rewardText = itemView.findViewById(R.id.tv_reward);
            rcecAvatarDeco = itemView.findViewById(R.id.iv_rcec_avatar_deco);
            rcecVipIcon = itemView.findViewById(R.id.iv_rcec_vip);
            urgeLayout = itemView.findViewById(R.id.ll_urge_updates);
            urgeText = itemView.findViewById(R.id.tv_urge_updates);
            urgeNumText = itemView.findViewById(R.id.tv_urge_updates_num);
        }
    }

    /**
     * Returns true before any panel exists; otherwise it compares the last computed price with
     * balance plus coupons, the same rule getBoughtView uses for the button.
     */
    public boolean isBalanceInsufficient() {
        if (boughtViewHolder == null) {
            return true;
        }
        return boughtViewHolder.price > UserAccountUtils.getUserAccount().balance + UserAccountUtils.getUserAccount().coupon_balance;
    }

    /**
     * Clears the pending entry for the returned chapter and redraws the current page; a missing
     * result leaves the entry pending.
     */
    public void onReadSummaryLoaded(DataResult<ReadSummaryBean> result) {
        if (!isFragmentAlive()) {
            return;
        }
        if (result == null || result.getResult() == null) {
            return;
        }
        pendingSummaryRequests.remove("" + result.getResult().chapterId);
        fragmentRef.get().refreshCurrentPage();
    }

    /**
     * Returned live by getLoadedChapterKeys, so callers change this set directly; release does not
     * clear it.
     */
    public final Set<Integer> loadedChapterKeys = new HashSet<>();

    public Set<Integer> getLoadedChapterKeys() {
        return loadedChapterKeys;
    }

    /**
     * Defaults to a one-chapter unlock when the panel has never been built.
     */
    public int getUnlockNum() {
        if (boughtViewHolder != null) {
            return boughtViewHolder.unlockNum;
        }
        return 1;
    }

    /**
     * Checks the four options in order and returns the index of the first visible one containing
     * the point, or -1; the shift is the same bottom-anchored offset the other purchase-panel
     * tests use.
     */
    public int getClickedLockTypeIndex(float offx, float offy) {
        if (boughtViewHolder == null || boughtViewHolder.dialogParent == null) {
            return -1;
        }
        final int offsetHeight = ScreenUtils.getScreenHeight() - boughtViewHolder.dialogParent.getMeasuredHeight();
        if (boughtViewHolder.lockType1.getVisibility() == View.VISIBLE) {
            Rect rect1 = new Rect(boughtViewHolder.lockType1.getLeft(),
                    boughtViewHolder.lockType1.getTop() + offsetHeight,
                    boughtViewHolder.lockType1.getRight(),
                    boughtViewHolder.lockType1.getBottom() + offsetHeight);
            if (rect1.contains((int) offx, (int) offy)) {
                return 0;
            }
        }
        if (boughtViewHolder.lockType2.getVisibility() == View.VISIBLE) {
            Rect rect2 = new Rect(boughtViewHolder.lockType2.getLeft(),
                    boughtViewHolder.lockType2.getTop() + offsetHeight,
                    boughtViewHolder.lockType2.getRight(),
                    boughtViewHolder.lockType2.getBottom() + offsetHeight);
            if (rect2.contains((int) offx, (int) offy)) {
                return 1;
            }
        }
        if (boughtViewHolder.lockType3.getVisibility() == View.VISIBLE) {
            Rect rect3 = new Rect(boughtViewHolder.lockType3.getLeft(),
                    boughtViewHolder.lockType3.getTop() + offsetHeight,
                    boughtViewHolder.lockType3.getRight(),
                    boughtViewHolder.lockType3.getBottom() + offsetHeight);
            if (rect3.contains((int) offx, (int) offy)) {
                return 2;
            }
        }
        if (boughtViewHolder.lockType4.getVisibility() == View.VISIBLE) {
            Rect rect4 = new Rect(boughtViewHolder.lockType4.getLeft(),
                    boughtViewHolder.lockType4.getTop() + offsetHeight,
                    boughtViewHolder.lockType4.getRight(),
                    boughtViewHolder.lockType4.getBottom() + offsetHeight);
            if (rect4.contains((int) offx, (int) offy)) {
                return 3;
            }
        }
        return -1;
    }

    /**
     * Sums the comment counts of sections whose end position falls inside the inclusive paragraph
     * range; for example, a section ending at 12 counts for the range 10 to 15.
     */
    public int countSectionComments(int chapterId, int paragraphStart, int paragraphEnd) {
        final ChapterCommentBean chapterCommentBean = chapterComments.get(chapterId);
        if (chapterCommentBean == null) {
            return 0;
        }
        final List<SectionListBean> sections = chapterCommentBean.getSection_list();
        int paragraphSectionCommentCount = 0;
        if (CollectionUtils.isNotEmpty(sections)) {
            for (SectionListBean sectionlistbean : sections) {
                final SectionListBean.SectionBean sectionBean = sectionlistbean.getSection();
                if (sectionBean == null) {
                    continue;
                }
                final int posEnd = sectionBean.getPos_end();
                // Only the section's end position is compared, so a section that starts before the
                // range still counts if it ends inside it.
                if (posEnd >= paragraphStart && posEnd <= paragraphEnd) {
                    paragraphSectionCommentCount += sectionlistbean.getComment_count();
                }
            }
        }
        return paragraphSectionCommentCount;
    }

    /**
     * Sums summary counts whose seq has, after its first colon, a number inside the inclusive
     * range; for example, "3:12" counts for 10 to 15.
     */
    public int countSummaryComments(int chapterId, int paragraphStart, int paragraphEnd) {
        final ChapterCommentBean chapterCommentBean = chapterComments.get(chapterId);
        if (chapterCommentBean == null) {
            return 0;
        }
        LogUtils.d("shu评论", "paragraphSummaryCount: " + paragraphStart + " - " + paragraphEnd);
        final List<SummarySampleBean> summarySampleBeans = chapterCommentBean.summary_group_chapter;
        int paragraphSummaryCount = 0;
        if (CollectionUtils.isNotEmpty(summarySampleBeans)) {
            for (SummarySampleBean summarySampleBean : summarySampleBeans) {
                if (summarySampleBean == null) {
                    continue;
                }
                // A null seq, a missing colon or a non-numeric part throws, and that entry is
                // skipped.
                String seq = summarySampleBean.getSeq();
                try {
                    String[] splitStr = seq.split(":");
                    int count = Integer.parseInt(splitStr[1]);
                    if (count >= paragraphStart && count <= paragraphEnd) {
                        paragraphSummaryCount += summarySampleBean.getCnt();
                    }
                } catch (Throwable t) {
                    // ignore
                }
            }
        }
        return paragraphSummaryCount;
    }

    // Members the reading screen and the engine call under these names.
    /** The ad pages already counted for the insert-ad stay (by hash code). */
    public final Set<Integer> insertAdPageSet = new HashSet<>();
    /**
     * Set only by setCurrentChapter.
     */
    public int currentChapterId;

    public Set<Integer> getInsertAdPageSet() {
        return insertAdPageSet;
    }

    /**
     * True when the stored auto-buy setting equals 1, the same test getBoughtView uses for the
     * checkbox.
     */
    public boolean isAutoBuy() {
        return UserAccountUtils.getAutoBuy() == 1;
    }

    public void setCurrentChapter(int chapterId) {
        currentChapterId = chapterId;
    }

    /**
     * Passes the cached comment data for the chapter, which may be null, to the comment-show
     * report.
     */
    public void reportChapter(int chapterId) {
        ChapterCommentBean comment = getChapterComment(chapterId);
        CommentStat.getInstance().reportChapterCommentShow(null, bookId, chapterId, comment);
    }

    /**
     * Moves the chapter-end recommend flag to the next chapter.
     */
    public void updateChapter(int chapterId) {
        recomputeChapterConfig(chapterId);
    }

    /**
     * Restarts the end-text cycle from the given seq id.
     */
    public void onRecommendSkipped(int seqId) {
        recomputeEndTxt(seqId);
    }

    /**
     * Sets the chapter's end-text flag to the unlock state, then moves its recommend flag forward.
     */
    public void refreshChapterUnlock(int chapterId, boolean unlocked) {
        setEndTxtShown(chapterId, unlocked);
        recomputeChapterConfig(chapterId);
    }

    /**
     * Routes to the like handling, so a tap here toggles the like or replays the like animation.
     */
    public void showChapterCommentBubble(ChapterCommentBean comment, int chapterId, float x, float y) {
        onCommentLikeClick(comment, chapterId, x, y);
    }
}
