package com.zennora.reader.jinshu.module_reader.ui.fragment;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.CommentItemBean;
import com.zennora.reader.jinshu.module_reader.database.entities.ReaderTaskBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.dialog.ChapterListPopupView;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReadViewReportControl;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.CoverDescriptionBottomView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;

import toast.ToastUtils;

/**
 * Reader fragment reached by the "/reader/container" route. It maps taps on the rendered page to
 * actions through the callbacks it implements.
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
        PayCallBackListener, ReaderTempSettingAdapter.Listener {

    public ReaderBookFragmentBinding binding;

    public ReadBookFragmentStates states;

    public ReaderAssistHelper assistHelper;

    /**
     * -1 until a book id is assigned.
     */
    public int bookId = -1;

    /**
     * Chapter id kept as a string, starting at "0".
     */
    public String currentChapterId = "0";

    public ValueAnimator animator;

    public ReaderRequester requester;

    public boolean isFirstLoad;

    public GoldTaskView goldTaskView;

    //是否能够点击
    public boolean gestureEnabled = false;

    public Book book;

    public ReaderAdView readerAdView;

    public ReaderTaskBean.ReadSpecialTaskBean specialTask;

    public ActivityResultLauncher<Intent> loginLauncher;
    public ActivityResultLauncher<Intent> paragraphReviewLauncher;
    public ActivityResultLauncher<Intent> bookDetailLauncher;
    public ActivityResultLauncher<Intent> bookDetailLauncher2;

    public String extSourceId;

    public ChapterListPopupView chapterListPopup;

    //处理手势
    @Override
    public boolean isTapIntercepted(float x, float y) {
        // Taps are tested in a fixed order and the first match wins, so moving a check changes
        // which target gets a tap where regions overlap. While the ad view stays active, every tap
        // is swallowed, even before gestureEnabled is checked.
        if (readerAdView != null && readerAdView.isStayActive()) {
            return true;
        }
        // gestureEnabled starts false, so taps are swallowed until it is set.
        if (gestureEnabled && isPageAlive()) {
            // An open states.c overlay or a set states.t flag takes the tap to close or clear
            // itself. No page region reacts while either is on.
            if (Boolean.TRUE.equals(states.c.get())) {
                toggleComments();
                return true;
            }
            if (Boolean.TRUE.equals(states.t.get())) {
                states.t.set(false);
                return true;
            }
            // With no book the tap falls through (false). With a book but no current page it is
            // swallowed (true).
            if (book == null) {
                return false;
            }
            Page page = book.getCurrentPage();
            if (page == null) {
                return true;
            }
            // A summary hit is checked before paragraph comments, so it wins where the two
            // overlap.
            if (showReadSummary(book.findSummaryAt(page, x, y))) {
                return true;
            }
            int paragraphIndex = book.getParagraphCommentIndex(page, x, y);
            if (paragraphIndex > -1) {
                // 段评
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                SectionBean sectionBean = book.getSection(paragraphIndex);
                try {
                    // Reporting runs inside try/catch, so any Throwable from statistics cannot
                    // stop the navigation below.
                    CommentStat.getInstance().reportParagraphCommentClick(extSourceId, bookId, sectionBean.chapter_Id);
                }catch (Throwable e){
                }
                if (sectionBean != null) {
                    // A paragraph with no comments goes straight to writing one, which first needs
                    // login. A paragraph that has comments opens the review list instead.
                    if (assistHelper != null &&
                            assistHelper.getParagraphCommentCount(sectionBean.chapter_Id,
                                    sectionBean.pos_start, sectionBean.pos_end) <= 0) {
                        if (requestLoginIfNeeded()) {
                            return true;
                        }
                        openParagraphReview(sectionBean);
                        return true;
                    }
                    // Set before the launch, so the flag is already in place when this fragment
                    // pauses for the new screen.
                    ReaderApplication.getInstance().setLandFragmentPauseWithNotReLoadFragment(!(getActivity() instanceof ReadBookActivity));
                    Postcard postcard = ARouter.getInstance().build("/reader/paragraphReviewActivity");
                    // completion() resolves the route's destination class. That lets a plain
                    // Intent go through an ActivityResultLauncher, so the result comes back to
                    // this fragment.
                    LogisticsCenter.completion(postcard);
                    Intent intent = new Intent(mActivity, postcard.getDestination());
                    // This local BookDetailEntity named book hides the Book field for the rest of
                    // this block. Any book.xxx call added here reaches the detail entity, not the
                    // reading engine.
                    BookDetailEntity book = states.l.get();
                    if (book != null) {
                        // The concatenation passes the author id as a String extra, not a number.
                        intent.putExtra("param_author_id", "" + book.getAuthor_user_id());
                    }
                    intent.putExtra("param_section_bean", sectionBean);
                    // The summary count is floored at 1, so a paragraph reporting 0 summaries is
                    // sent as 1.
                    intent.putExtra("param_summary_num", Math.max
                            (assistHelper.getParagraphSummaryCount(sectionBean.chapter_Id,
                                    sectionBean.pos_start, sectionBean.pos_end), 1));
                    intent.putExtra("param_is_summary", findSummaryItem(sectionBean.pos_start, sectionBean.pos_end) != null);
                    intent.putExtra("param_input_no_list", false);
                    if (paragraphReviewLauncher != null) {
                        paragraphReviewLauncher.launch(intent);
                    }
                }
                // Once a paragraph index is hit, the tap is always consumed, even if no section or
                // launcher is there.
                return true;
            }
            // 半屏广告
            if (book.isInHalfScreenAd(page, x, y)) {
                // The loading dialog is shown before the ad task request, so its response path
                // must dismiss it.
                showLoadingDialog();
                requester.requestAdTask(bookId, "point2ad");
                return true;
            }
            //评论
            if (book.isInCommentArea(page, x, y)) {
                toggleComments();
                return true;
            }
            if (book.isInPrizeEntry(page, x, y)) {
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                if (!UserAccountUtils.isLogin()) {
                    // loginRequestCount is bumped before login starts, as in the chapter comment
                    // branch.
                    PayUtils.loginRequestCount++;
                    LoginHandler.getInstance().startLogin(1, getPageStatId());
                    return true;
                }
                int pageCount = 0;
                if (book != null) {
                    Chapter chapter = book.getCurrentChapter();
                    if (chapter != null) {
                        pageCount = chapter.getPageCount();
                    }
                }
                // The page count is that of the current chapter, or 0 when there is none.
                reportAdPrize(16, "53", pageCount);
                ReaderStat.getInstance().reportBookFavorite(getReaderSource(), bookId);
                return true;
            }
            //排行榜
            if (book.isInRankEntry(page, x, y)) {
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                BookDetailEntity bookDetail = states.l.get();
                // Listening is offered only when the detail has a positive audio book id. A
                // missing detail counts as unsupported.
                boolean isSupportListen = bookDetail != null && bookDetail.getAudio_book_id() > 0;
                // Request code 99 starts the rank page for a result. The result returns through
                // the activity's result callback under 99, not through a launcher.
                ARouter.getInstance()
                        .build("/reader/activity/rank")
                        .withLong("key_book_id", bookId)
                        .withString("key_from", "value_from_read")
                        .withBoolean("key_is_support_listen", isSupportListen)
                        .navigation(mActivity, 99);
                Chapter chapter = book.getCurrentChapter();
                if (chapter != null) {
                    CommentStat.getInstance().reportRankClick(extSourceId, bookId, chapter.chapterId);
                }
                return true;
            }
            //礼物
            if (book.isInGiftEntry(page, x, y)) {
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                BookDetailEntity bookDetail = states.l.get();
                boolean isSupportListen = bookDetail != null && bookDetail.getAudio_book_id() > 0;
                Postcard postcard = ARouter.getInstance().build("/reader/activity/gift");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(mActivity, postcard.getDestination());
                // Long.valueOf stores the id as a long extra, matching withLong used for the rank
                // page.
                intent.putExtra("key_book_id", Long.valueOf(bookId));
                intent.putExtra("key_is_support_listen", isSupportListen);
                if (bookDetailLauncher2 != null) {
                    bookDetailLauncher2.launch(intent);
                }
                Chapter chapter = book.getCurrentChapter();
                if (chapter != null) {
                    CommentStat.getInstance().reportGiftClick(extSourceId, bookId, chapter.chapterId);
                }
                return true;
            }
            //是否购买
            if (book.isInBuyArea(page, x, y)) {
                // The buy area and the pay layer lead to the same purchase check.
                checkChapterPurchase();
                return true;
            }
            //支付浮层
            if (book.isInPayLayer(page, x, y)) {
                checkChapterPurchase();
                return true;
            }
            // -1 means no item was hit. Any other value is passed to the page.
            int itemIndex = book.findTouchedItemIndex(page, x, y);
            if (itemIndex != -1) {
                page.clickItem(itemIndex);
                return true;
            }
            if (book.isInPageActionArea(page, x, y)) {
                page.performPageAction();
                return true;
            }
            if (book.isInUrgeButton(page, x, y)) {
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                //催更
                playLikeAnimation(x, y);
                requestUrge();
                return true;
            }
            //章评卡片
            if (book.isInChapterCommentCard(page, x, y)) {
                Chapter chapter = book.getCurrentChapter();
                if (chapter != null) {
                    // Inside the card, a fast double tap is still consumed but does nothing. A
                    // bubble opens only when the tap is on it and comment data exists. Otherwise
                    // the chapter review screen opens.
                    if (assistHelper != null && !AppUtil.isFastDoubleClick()) {
                        ChapterCommentBean commentBean = assistHelper.getChapterComment(chapter.chapterId);
                        if (book.isInChapterCommentBubble(page, x, y) && commentBean != null) {
                            assistHelper.showChapterCommentBubble(commentBean, chapter.chapterId, x, y);
                            CommentStat.getInstance().reportChapterCommentBubbleClick(extSourceId, bookId, chapter.chapterId, commentBean);
                        } else {
                            if (book != null) {
                                Chapter currentChapter = book.getCurrentChapter();
                                if (currentChapter != null) {
                                    boolean noList = assistHelper.isNoCommentList(currentChapter.chapterId);
                                    // Login is demanded only when the user is logged out and the
                                    // chapter has no comment list. A logged-out user can still
                                    // browse an existing list.
                                    if (!UserAccountUtils.isLogin() && noList) {
                                        PayUtils.loginRequestCount++;
                                        LoginHandler.getInstance().startLogin(1,
                                                getPageStatId());
                                        return true;
                                    }
                                    ReaderApplication.getInstance().setLandFragmentPauseWithNotReLoadFragment(!(getActivity() instanceof ReadBookActivity));
                                    Postcard postcard = ARouter.getInstance().build("/reader/chapterReviewActivity");
                                    LogisticsCenter.completion(postcard);
                                    Intent intent = new Intent(mActivity, postcard.getDestination());
                                    intent.putExtra("book_id", bookId);
                                    intent.putExtra("chapter_id", currentChapter.chapterId);
                                    intent.putExtra("param_input_no_list", noList);
                                    // The chapter review screen goes through loginLauncher, so its
                                    // result arrives in that launcher's callback.
                                    if (loginLauncher != null) {
                                        loginLauncher.launch(intent);
                                    }
                                    // With no comment data, the report sends a count of 0 and
                                    // false for having a list.
                                    CommentStat.getInstance().reportChapterCommentClick(extSourceId, bookId, currentChapter.chapterId,
                                            commentBean == null ? 0 : commentBean.getChapter_comment_count(),
                                            commentBean == null ? false : CollectionUtils.size(commentBean.getChapter_comment_list()) > 0);
                                }
                            }
                        }
                    }
                }
                return true;
            }
            if (book.isInGoldTask(page, x, y)) {
                //点击金币控件
                if (!isPageAlive() || AppUtil.isFastDoubleClick()) {
                    return true;
                }
                if (goldTaskView == null) {
                    return true;
                }
                // A special task takes precedence over the gold view's show type. It jumps only
                // when its deep link is non-empty, and completes the task only when taskStatus is
                // 2.
                if (specialTask != null) {
                    if (!TextUtils.isEmpty(specialTask.deepLink)) {
                        RouterManager.getInstance().jumpByDeepLink(mActivity, specialTask.deepLink);
                        if (specialTask.taskStatus == 2) {
                            requester.completeSpecialTask();
                        }
                    }
                } else if (goldTaskView.getShowType() == 2) {
                    showLoading();
                    requester.receiveGoldReward();
                    ReadViewReportControl.INSTANCE.reportGoldTaskClick(2);
                } else if (goldTaskView.getShowType() == 1) {
                    if (!UserAccountUtils.isLogin()) {
                        LoginHandler.getInstance().startLogin(1, getPageStatId());
                        return true;
                    } else {
                        JumpPageUtil.jumpToGoldCenter();
                        ReadViewReportControl.INSTANCE.reportGoldTaskClick(1);
                    }
                }
                return true;
            }
            if (book.isInMenuArea(page, x, y)) {
                //弹出顶部菜单
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                toggleMenu(false);
                return true;
            }
            if (book.isInSystemSettingEntry(page, x, y)) {
                //打开系统设置
                if (!isPageAlive() || AppUtil.isFastDoubleClick()) {
                    return true;
                }
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                // Without this check, a device with no activity for ACTION_SETTINGS would make the
                // launch throw ActivityNotFoundException.
                if (Utils.getApp().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    ToastUtils.show("无法打开系统设置");
                    return true;
                }
                // The system settings screen is launched through bookDetailLauncher, so its result
                // goes to that launcher's callback.
                if (bookDetailLauncher != null) {
                    bookDetailLauncher.launch(intent);
                }
                return true;
            }
            if (book.isInDownloadEntry(page, x, y)) {
                // 跳转下载中心
                JumpPageUtil.jumpToDownloadCenter();
                return true;
            }
            //点击设置按钮
            if (book.isInSettingButton(page, x, y)) {
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                // Setting and more buttons only hide ads here, after the double-tap guard.
                hideAllAds();
                return true;
            }
            if (book.isInMoreButton(page, x, y)) {
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                hideAllAds();
                return true;
            }
            //点击书名
            if (book.isInBookDescription(page, x, y)) {
                // The description popup opens only when book detail exists and the tap is not a
                // fast repeat. Otherwise the tap is still consumed.
                if (book.getBookDetail() != null && !AppUtil.isFastDoubleClick()) {
                    new XPopup.Builder(mActivity).
                            hasShadowBg(true).
                            dismissOnTouchOutside(true).
                            dismissOnBackPressed(true).
                            isViewMode(true).
                            isDestroyOnDismiss(true)
                            .asCustom(new CoverDescriptionBottomView(Utils.getTopActivity(), book.getBookDetail().getDescription()))
                            .show();
                }
                return true;
            }
            if (book.isInBookReviewEntry(page, x, y)) {
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                ReaderStat.getInstance().reportBookIdShow(extSourceId, bookId);
                ARouter.getInstance().build("/reader/bookReviewActivity").withInt("book_id", bookId).navigation();
                return true;
            }
            if (book.isInAuthorFollow(page, x, y)) {
                //点击作者
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                // This local BookDetailEntity hides the Book field inside this branch.
                BookDetailEntity book = states.l.get();
                // Both the book id and the author id must be positive before the author info
                // request. Otherwise the tap is just consumed.
                if (book != null && book.getId() > 0 && book.getAuthor_user_id() > 0) {
                    showLoadingDialog();
                    requester.requestAuthorInfo(book.getAuthor_user_id());
                    ReaderStat.getInstance().reportAuthorUserClick(extSourceId, book);
                }
                return true;
            }
            if (book.isInAuthorInfo(page, x, y)) {
                //点击作者
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                // This local BookDetailEntity hides the Book field inside this branch.
                BookDetailEntity book = states.l.get();
                if (book != null && book.getId() > 0 && book.getAuthor_user_id() > 0) {
                    JumpPageUtil.jumpToAuthorPage(book.getAuthor_user_id());
                    ReaderStat.getInstance().reportAuthorUserShow(extSourceId, book);
                }
                return true;
            }
            if (book.isInFirstTag(page, x, y)) {
                //点击标签1
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                // Tag N exists only when the list size exceeds N-1. Here an empty or missing list
                // consumes the tap.
                if (AppUtil.isFastDoubleClick() || book.getBookDetail() == null || book.getBookDetail().getTags() == null || book.getBookDetail().getTags().isEmpty()) {
                    return true;
                }
                ReaderQuitReadBean.ListDTO.TagsDTO tagsDTO = book.getBookDetail().getTags().get(0);
                // The id, tagSex and tagType must all be positive and the page alive. tagSex is
                // sent as both channel ids, with type id fixed at 3.
                if (tagsDTO != null && tagsDTO.getId() > 0 && tagsDTO.getTagSex() > 0 && tagsDTO.getTagType() > 0 && isPageAlive()) {
                    ARouter.getInstance().build("/category/classifyDetail")
                            .withInt("novel_classify_channel_id", tagsDTO.getTagSex())
                            .withInt("novel_classify_channel_id_real", tagsDTO.getTagSex())
                            .withInt("novel_classify_type_id", 3)
                            .withInt("novel_classify_cate_id", tagsDTO.getId())
                            .withString("novel_classify_cate_name", tagsDTO.getTagName())
                            .withString("novel_classify_cate_des", tagsDTO.getDescription())
                            .navigation(mActivity);
                }
                return true;
            }
            if (book.isInSecondTag(page, x, y)) {
                //点击标签2
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                // Index 1 needs at least two tags.
                if (AppUtil.isFastDoubleClick() || book.getBookDetail() == null || book.getBookDetail().getTags() == null || book.getBookDetail().getTags().size() <= 1) {
                    return true;
                }
                ReaderQuitReadBean.ListDTO.TagsDTO tagsDTO = book.getBookDetail().getTags().get(1);
                if (tagsDTO != null && tagsDTO.getId() > 0 && tagsDTO.getTagSex() > 0 && tagsDTO.getTagType() > 0 && isPageAlive()) {
                    ARouter.getInstance().build("/category/classifyDetail")
                            .withInt("novel_classify_channel_id", tagsDTO.getTagSex())
                            .withInt("novel_classify_channel_id_real", tagsDTO.getTagSex())
                            .withInt("novel_classify_type_id", 3)
                            .withInt("novel_classify_cate_id", tagsDTO.getId())
                            .withString("novel_classify_cate_name", tagsDTO.getTagName())
                            .withString("novel_classify_cate_des", tagsDTO.getDescription())
                            .navigation(mActivity);
                }
                return true;
            }
            if (book.isInThirdTag(page, x, y)) {
                //点击标签3
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                // Index 2 needs at least three tags.
                if (AppUtil.isFastDoubleClick() || book.getBookDetail() == null || book.getBookDetail().getTags() == null || book.getBookDetail().getTags().size() <= 2) {
                    return true;
                }
                ReaderQuitReadBean.ListDTO.TagsDTO tagsDTO = book.getBookDetail().getTags().get(2);
                if (tagsDTO != null && tagsDTO.getId() > 0 && tagsDTO.getTagSex() > 0 && tagsDTO.getTagType() > 0 && isPageAlive()) {
                    ARouter.getInstance().build("/category/classifyDetail")
                            .withInt("novel_classify_channel_id", tagsDTO.getTagSex())
                            .withInt("novel_classify_channel_id_real", tagsDTO.getTagSex())
                            .withInt("novel_classify_type_id", 3)
                            .withInt("novel_classify_cate_id", tagsDTO.getId())
                            .withString("novel_classify_cate_name", tagsDTO.getTagName())
                            .withString("novel_classify_cate_des", tagsDTO.getDescription())
                            .navigation(mActivity);
                }
                return true;
            }
            if (book.isInFourthTag(page, x, y)) {
                //点击标签4
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                // Index 3 needs at least four tags.
                if (AppUtil.isFastDoubleClick() || book.getBookDetail() == null || book.getBookDetail().getTags() == null || book.getBookDetail().getTags().size() <= 3) {
                    return true;
                }
                ReaderQuitReadBean.ListDTO.TagsDTO tagsDTO = book.getBookDetail().getTags().get(3);
                if (tagsDTO != null && tagsDTO.getId() > 0 && tagsDTO.getTagSex() > 0 && tagsDTO.getTagType() > 0 && isPageAlive()) {
                    ARouter.getInstance().build("/category/classifyDetail")
                            .withInt("novel_classify_channel_id", tagsDTO.getTagSex())
                            .withInt("novel_classify_channel_id_real", tagsDTO.getTagSex())
                            .withInt("novel_classify_type_id", 3)
                            .withInt("novel_classify_cate_id", tagsDTO.getId())
                            .withString("novel_classify_cate_name", tagsDTO.getTagName())
                            .withString("novel_classify_cate_des", tagsDTO.getDescription())
                            .navigation(mActivity);
                }
                return true;
            }
            // 以下区域的点击只拦截，不做处理
            if (book.isInPassiveArea(page, x, y)) {
                return true;
            }
            if (book.isInCoverHeader(page, x, y)) {
                return true;
            }
            if (book.isInCoverFooter(page, x, y)) {
                return true;
            }
            if (book.isInRecommendBook(page, x, y)) {
                //点击推荐书籍
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                BookDetailEntity recommendBook = book.getRecommendBookAt(page, x, y);
                if (recommendBook != null) {
                    ReaderStat.getInstance().reportRecommendClick(extSourceId, recommendBook);
                    Postcard postcard = ARouter.getInstance().build("/reader/main/container")
                            .withInt("param_from", 0)
                            .withInt("book_id", recommendBook.getId());
                    // jump_cover is added only when is_skip_title_page equals exactly 1.
                    if (recommendBook.getIs_skip_title_page() == 1) {
                        postcard.withBoolean("jump_cover", true);
                    }
                    postcard.navigation();
                }
                return true;
            }
            if (book.isInMoreComments(page, x, y)) {
                //点击更多评论
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                ReaderStat.getInstance().reportPageItem(extSourceId, getPageStatId(), "wkr250173", "wkr250173011");
                // Expanding changes only page state here. Nothing collapses it in this handler.
                page.setCommentExpanded(true);
                return true;
            }
            if (book.isInGoComment(page, x, y)) {
                //点击去评论
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                ARouter.getInstance().build("/main/activity/container/new")
                        .withInt("main_tab_id", 1)
                        .withInt("secondary_tab_id", 19)
                        .withInt("three_level_tab_key", -1)
                        .navigation();
                return true;
            }
            // A result that is not a View is ignored, and the tap falls through to return false.
            Object clicked = book.findClickedView(page, x, y);
            if (clicked instanceof View) {
                if (AppUtil.isFastDoubleClick()) {
                    return true;
                }
                View view = (View) clicked;
                //加入书架
                if (view.getId() == R.id.tv_reader_cover_add_shelf) {
                    // isFirstLoad is set before tryAutoCollect runs, so that call sees it true.
                    isFirstLoad = true;
                    tryAutoCollect(true, -1);
                    ReadViewReportControl.INSTANCE.reportAddShelfClick();
                    return true;
                }
                if (view.getId() == R.id.tv_audio) {
                    // 听书
                    onAudioPlayClick();
                    return true;
                }
                // 跳转作者页
                if (view.getId() == R.id.iv_comment_avatar) {
                    // The avatar belongs to the first comment in the list. An empty list or a
                    // missing author consumes the tap with no jump.
                    if (book == null || book.getBookDetail() == null || CollectionUtils.isEmpty(book.getBookDetail().getComment_list()) || ((CommentItemBean) book.getBookDetail().getComment_list().get(0)).getAuthorDTO() == null) {
                        return true;
                    }
                    JumpPageUtil.jumpToUserHome(((CommentItemBean) book.getBookDetail().getComment_list().get(0)).getAuthorDTO().getId());
                    ReadViewReportControl.INSTANCE.reportCommentAvatarClick();
                    return true;
                }
            }
            // Only a tap that matched no region returns false. That is the one case where the read
            // view handles the tap itself.
            return false;
        }
        // When gestureEnabled is false or the page is not alive, every tap is swallowed, so
        // nothing reaches the read view.
        return true;
    }

    /**
     * True only when the binding exists and its read view reports ready. Check this before
     * touching binding.readView.
     */
    public boolean isBindingReady() {
        return binding != null && binding.readView.isReady();
    }
}
