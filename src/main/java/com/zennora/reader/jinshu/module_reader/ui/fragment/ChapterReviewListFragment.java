/*
 * Runs a chapter's comment page. One RecyclerView shows, in order, top-level chapter comments from
 * reviewList through reviewAdapter, a single "more" row from moreTitleAdapter, and groups of
 * paragraph comments from chapterCommentAdapter, all chained by concatAdapter. Results arrive from
 * requester LiveData and from repository callbacks, and handlers edit these lists in place before
 * notifying the adapters. commentOffset and sectionOffset hold paging state, and replyPosition
 * remembers which paragraph row a reply or a detail visit started from. Comment type 3 sends
 * likes, replies and removals to chapterCommentAdapter; every other type goes to reviewList.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnLikeAnimationListener;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BRItemReviewVH;
import com.zennora.reader.jinshu.module_reader.adapter.BookReviewAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ChapterParagraphCommentAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.CommentDialogMoreTitleAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReReviewPopup;
import com.zennora.reader.jinshu.module_reader.constant.ReviewType;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReviewListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterMixCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterParagraphCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.CommentCount;
import com.zennora.reader.jinshu.module_reader.data.bean.CommentNIChangeBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ParagraphCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ParagraphCommentResultBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.domain.request.ChapterListFragmentRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ChapterReviewListFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.ChapterReviewActivity;
import com.zennora.reader.jinshu.module_reader.view.ReviewBottomPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewFeedbackPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewReportPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewShieldPopup;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

import com.chad.library.adapter.base.QuickAdapterHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.lxj.xpopup.interfaces.SimpleCallback;

import toast.ToastUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Registered under this router path so the page can be built by path. The class receives callbacks
 * from the review adapter, the like animation and every popup it opens, so each popup passes
 * `this` as its listener.
 */
@Route(path = "/reader/chapterReviewListFragment")
public class ChapterReviewListFragment extends BaseFragment implements
        BookReviewAdapter.Listener, OnLikeAnimationListener, ReReviewPopup.Listener, ReviewFeedbackPopup.Listener2, ReviewBottomPopup.Listener, ReviewShieldPopup.Listener, ReviewReportPopup.Listener {

    /**
     * Log tag for the refresh and load-more debug lines; the activity-result callback writes the
     * same literal directly.
     */
    public static final String TAG = "tagChapterReviewListOak";

    /**
     * True when the page only collects a new chapter comment: the list stays hidden, closing or
     * backing out of the input popup finishes the host activity, and a successful add switches the
     * page to list mode.
     */
    public boolean noInputList = false;
    /**
     * Read from the arguments in initView and 0 when absent; the refresh, login reload and "more"
     * row handlers do nothing unless the ids are positive.
     */
    public int bookId;
    public int chapterId;
    /**
     * Server offset for the next page of chapter comments. The mix load sets it from the response,
     * each further page adds pageSize, a local removal subtracts one, and refresh or login resets
     * it to 0.
     */
    public int commentOffset = 0;
    /**
     * Page size shared by the next chapter-comment page, the next page of paragraph groups and the
     * next comments inside one paragraph group.
     */
    public final int pageSize = 10;
    /**
     * Count of chapter comments shown in the preview; the "more" text shows the remainder, e.g. 12
     * total gives 12 - 3 = 9.
     */
    public final int previewCount = 3;
    /**
     * Count of paragraph groups loaded so far: set to the size of the mix response's group list,
     * then increased by each load-more page, and sent as the offset for the next page.
     */
    public int sectionOffset = 0;

    /**
     * Built in initAdapters and bound to the RecyclerView; its child adapters are ordered reviews,
     * "more" row, paragraph groups.
     */
    public QuickAdapterHelper concatAdapter;

    /**
     * Fragment-scoped observable states bound to the layout: showList, hasMore, dataLoaded,
     * refresh and load-more completion, and user info.
     */
    public ChapterReviewListFragmentStates states;
    public ChapterListFragmentRequester requester;
    /**
     * Created once in initViewModel and released and nulled in onDestroy, so like, delete, shield
     * and report handlers check it for null before use.
     */
    public BookReviewRepository repository;
    public ClickProxy clickProxy;

    /**
     * Backing list handed to reviewAdapter. Handlers change it in place and then notify the
     * adapter. Item types used here: 1 holds a BookDetailEntity, 3 holds a BookCommentItemBean,
     * and 4 is the empty-list placeholder with no object.
     */
    public final List<BookReviewListBean> reviewList = new ArrayList<>();
    public BookReviewAdapter reviewAdapter;
    public CommentDialogMoreTitleAdapter moreTitleAdapter;
    public ChapterParagraphCommentAdapter chapterCommentAdapter;

    /**
     * Popup fields are kept so each can be dismissed before a replacement opens; every one is
     * built with isDestroyOnDismiss, so a dismissed instance is dropped and a fresh one is created
     * next time.
     */
    public ReviewBottomPopup bottomPopup;
    public ReviewFeedbackPopup feedbackPopup;
    public ReReviewPopup reReviewPopup;
    public ReviewReportPopup reportPopup;
    public ReviewShieldPopup shieldPopup;

    /**
     * 被点击回复的位置
     */
    public int replyPosition = -1;
    /**
     * Used in handleAddCommentResult to copy a BookCommendChildrenBean into a BookCommentItemBean
     * through a JSON round trip.
     */
    public final Gson gson = new Gson();

    /**
     * Reads the arguments, sets list or input-only mode, and in list mode reports the chapter
     * comment event once.
     */
    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            bookId = arguments.getInt("book_id", 0);
            chapterId = arguments.getInt("chapter_id", 0);
            // When "param_input_no_list" is true the reply popup opens at once for a new chapter
            // comment, with the list hidden behind it.
            noInputList = arguments.getBoolean("param_input_no_list", false);
        }
        states.showList.set(!noInputList);
        if (noInputList) {
            showReReviewPopup("", "", "", "", ReviewType.CHAPTER);
        }
        states.userInfo.set(UserAccountUtils.getUserInfo());
        // commentAdded makes the upload happen at most once per fragment; handleAddCommentResult
        // uses the same guard when input-only mode switches to the list.
        if (!commentAdded && Boolean.TRUE.equals(states.showList.get())) {
            requester.uploadChapterCommentEvent(bookId, chapterId, "");
            commentAdded = true;
        }
    }

    public boolean commentAdded = false;

    /**
     * Both view models are fragment-scoped, so they live as long as this fragment's view-model
     * store.
     */
    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(ChapterReviewListFragmentStates.class);
        requester = getFragmentScopeViewModel(ChapterListFragmentRequester.class);

        if (repository == null) {
            repository = new BookReviewRepository();
        }
    }

    /**
     * Subscribes to bus events and requester results, then starts the first load; the paging and
     * insert observers are attached after that request is sent.
     */
    @Override
    public void initObserver() {
        super.initObserver();

        // A login event reloads the page with the new user's state.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, this::handleUserLogin);
        // Star-score changes arrive as a map keyed by book id; handleStarChange uses only this
        // book's entry.
        LiveDataBus.get().with("key_comment_star_change", Map.class).observe(this, this::handleStarChange);

        requester.getReplyResult().observe(this, this::handleReplyResult);//回复后处理
        requester.getAddCommentResult().observe(this, this::handleAddCommentResult);//新增评论后处理
        requester.getCommentDetailResult().observe(this, this::handleEditCommentResult);//评论详情刷新后处理
        loadInitialComments();//加载当前章节的评论

        observeChapterComments();//章评更多数据
        observeSectionComments();//段评数据
        observeInsertedComments();
    }

    /**
     * Requests the chapter's mixed preview, with 3 as the preview size, and routes the result to
     * handleChapterMixResult.
     */
    public final void loadInitialComments() {
        //加载当前章节的评论
        requester.loadChapterMixComments(chapterId, 3);
        requester.loadChapterMixComments(chapterId, 3);
        requester.getChapterMixResult().observe(this, this::handleChapterMixResult);
    }

    /**
     * Rebuilds both lists from the mixed response. Chapter comments replace reviewList, paragraph
     * groups replace chapterCommentAdapter's list, and paging state is reset from the server
     * counts. If neither list has entries, the page shows only the empty placeholder. A null
     * result, or one with no payload, is ignored entirely and the loading popup stays open.
     */
    private void handleChapterMixResult(DataResult result) {
        if (result != null && result.getResult() != null) {
            ChapterMixCommentBean chapterMixCommentBean = (ChapterMixCommentBean) result.getResult();

            dismissLoading();
            if (chapterMixCommentBean != null
                    && (!CollectionUtils.isEmpty(chapterMixCommentBean.chapter_comment_list) || !CollectionUtils.isEmpty(chapterMixCommentBean.section_comment_list))) {

                int totalComment = chapterMixCommentBean.chapter_comment_count;
                List<BookCommentItemBean> chapter_comment_count = chapterMixCommentBean.chapter_comment_list;
                // With 12 comments the row reads the count 9; with 1 to 3 the text is cleared;
                // with 0 the previous text stays.
                if (totalComment > previewCount) {
                    moreTitleAdapter.setMoreText(String.format(Locale.getDefault(),
                            "查看本章%d条评论", totalComment - previewCount));
                } else if (totalComment > 0) {
                    moreTitleAdapter.setMoreText("");
                }

                // The server's offset is kept instead of a count of the rows shown, because
                // shielded comments below are skipped.
                commentOffset = chapterMixCommentBean.chapter_comment_offset;

                List<BookReviewListBean> commentItems = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(chapter_comment_count)) {
                    for (int i = 0; i < CollectionUtils.size(chapter_comment_count); i++) {
                        BookCommentItemBean data = chapter_comment_count.get(i);
                        // Null and shielded comments are dropped from the preview.
                        if (data == null || data.isIs_shield()) {
                            continue;
                        }
                        BookReviewListBean bean = new BookReviewListBean();
                        bean.setItemType(3);//typeComment
                        bean.setItemObj(data);
                        commentItems.add(bean);
                    }
                }
                // reviewList is replaced only when at least one comment survives filtering;
                // otherwise its previous rows stay.
                if (CollectionUtils.size(commentItems) > 0) {
                    reviewList.clear();
                    reviewList.addAll(commentItems);
                    reviewAdapter.notifyDataSetChanged();
                }

                // Each paragraph group becomes a flat run of rows: a head row, its comment rows,
                // then a foot row with the group's "more" control.
                List<ChapterParagraphCommentItemBean> dataList = new ArrayList<>();
                //处理段评
                for (ParagraphCommentBean item : chapterMixCommentBean.section_comment_list) {
                    SectionBean section = item.section;
                    // One CommentCount object is shared by the group's comment rows and its foot
                    // row, so paging or removal through any row updates them all. Example:
                    // comment_count 8 with 3 comments listed gives total 8, offset 3.
                    CommentCount count = new CommentCount();
                    count.totalCommentCount = item.comment_count;
                    count.offset = item.comment_list.size();

                    ChapterParagraphCommentItemBean headBean = new ChapterParagraphCommentItemBean();
                    headBean.itemType = ChapterParagraphCommentItemBean.ITEM_TYPE_HEAD;
                    List<ChapterParagraphCommentItemBean> commentBeans = new ArrayList<>();
                    for (BookCommentItemBean bookCommentItemBean : item.comment_list) {
                        ChapterParagraphCommentItemBean commentBean = new ChapterParagraphCommentItemBean();
                        commentBean.itemType = ChapterParagraphCommentItemBean.ITEM_TYPE_COMMENT;
                        commentBean.data = bookCommentItemBean;
                        commentBean.commentCount = count;
                        commentBeans.add(commentBean);
                        // When the group's own section is missing or has empty text, the first
                        // comment carrying a section supplies it for the head and foot rows.
                        if ((section == null || TextUtils.isEmpty(section.section)) && bookCommentItemBean != null && bookCommentItemBean.section != null) {
                            section = bookCommentItemBean.section;
                        }
                    }
                    // A group with no comments adds no rows at all, not even a head or foot.
                    if (CollectionUtils.isEmpty(commentBeans)) {
                        continue;
                    }
                    headBean.section = section;
                    dataList.add(headBean);
                    dataList.addAll(commentBeans);
                    ChapterParagraphCommentItemBean footBean = new ChapterParagraphCommentItemBean();
                    footBean.itemType = ChapterParagraphCommentItemBean.ITEM_TYPE_FOOT_MORE;
                    footBean.section = section;
                    footBean.commentCount = count;
                    dataList.add(footBean);
                }
                // submitList replaces all paragraph rows, so groups from earlier loads are
                // dropped.
                chapterCommentAdapter.submitList(dataList);//更新段评数据
                int sectionCommentCount = chapterMixCommentBean.section_comment_count;
                sectionOffset = chapterMixCommentBean.section_comment_list.size();
                // Example: 25 groups in total with 10 returned sets hasMore true; a later
                // load-more then asks for offset 10.
                if (sectionOffset >= sectionCommentCount) {
                    states.hasMore.set(false); //没有更多数据
                } else {
                    states.hasMore.set(true); //有更多数据
                }
                states.dataLoaded.set(true);
                states.refreshFinished.set(true);
                states.loadMoreFinished.set(true);
            } else {
                // Neither list has data: reviewList is reduced to the single type-4 placeholder
                // row. The paragraph rows and the load-more state are left as they were.
                BookReviewListBean reviewListBean = new BookReviewListBean();
                reviewListBean.setItemType(4);
                reviewListBean.setItemObj(null);
                reviewList.clear();
                reviewList.add(reviewListBean);
                reviewAdapter.notifyDataSetChanged();
                states.dataLoaded.set(true);
                states.refreshFinished.set(true);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // clickProxy is created in getDataBindingConfig, so that method must run before this one
        // for the listener to attach.
        clickProxy.setOnClickListener(this::onReviewClick);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Adapters must exist before the binding config is built, because the config hands
        // concatAdapter's adapter to the layout.
        initAdapters();
        return new DataBindingConfig(R.layout.reader_chapter_review_list, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.resultAdapter, concatAdapter.getAdapter())
                .addBindingParam(BR.resultLM, new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false))
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        //加载更多
                        LogUtils.d(TAG, "on load more");
                        // Asks for the next page of paragraph groups starting at sectionOffset;
                        // the page arrives in handleParagraphCommentResult.
                        requester.loadMoreSectionComments(chapterId, sectionOffset, pageSize);
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        //下拉刷新
                        LogUtils.d(TAG, "on refresh");
                        // A refresh resets both offsets and reloads the preview. With chapterId 0,
                        // or a dead fragment, no request goes out and the refresh state is not
                        // marked finished here.
                        if (chapterId > 0 && isFragmentAlive()) {
                            states.userInfo.set(UserAccountUtils.getUserInfo());
                            commentOffset = 0;
                            sectionOffset = 0;
                            requester.loadChapterMixComments(chapterId, 3);
                        }
                    }
                });
    }

    /**
     * Creates the three adapters, wires their child-click handlers, and chains them. Positions
     * given to each handler are used as indexes into that adapter's own list, not into the
     * combined list.
     */
    public final void initAdapters() {
        reviewAdapter = new BookReviewAdapter(reviewList, ReviewType.CHAPTER, this, this);
        reviewAdapter.addOnItemChildClickListener(R.id.view_main_comment_replay, this::onReplyItemClick);//回复事件
        reviewAdapter.addOnItemChildClickListener(R.id.cl_child, this::onChildItemClick);//点击子评论

        moreTitleAdapter = new CommentDialogMoreTitleAdapter();
        // The "more" row loads the next chapter-comment page from commentOffset; the result is
        // appended in handleChapterCommentResult.
        moreTitleAdapter.addOnItemChildClickListener(R.id.view_paragraph_more, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (bookId > 0 && chapterId > 0 && Boolean.TRUE.equals(states.showList.get())) {
                    showLoading();
                    requester.loadMoreChapterComments(bookId, chapterId, commentOffset, pageSize);
                }
            }
        });
        chapterCommentAdapter = new ChapterParagraphCommentAdapter(this, this);
        chapterCommentAdapter.addOnItemChildClickListener(R.id.view_paragraph_more, this::onParagraphMoreClick);
        chapterCommentAdapter.addOnItemChildClickListener(R.id.view_main_comment_replay, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Replying requires login; without it the user is sent to login with this page's
                // code and nothing else happens.
                if (!UserAccountUtils.isLogin()) {
                    LoginHandler.getInstance().goLogin(1, getPageCode());
                    return;
                }
                // Saved before the popup opens so handleReplyResult can find this paragraph row
                // when the reply comes back.
                replyPosition = position;
                ChapterParagraphCommentItemBean item = (ChapterParagraphCommentItemBean) baseQuickAdapter.getItem(position);
                if (item != null && item.data != null && item.data.getAuthor() != null) {
                    BookCommentItemBean itemBean = item.data;
                    // PARAGRAPH type makes onReplySubmit send a reply, and its stats use source
                    // type 3.
                    showReReviewPopup(itemBean.getAuthor().getNickname(), itemBean.getId(), "", "", ReviewType.PARAGRAPH);
                    CommentStat.getInstance().reportReplyClick(extSourceId, bookId, chapterId, itemBean.getId(), item.data.getComment_type());
                }
            }
        });
        chapterCommentAdapter.addOnItemChildClickListener(R.id.cl_child, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                Object obj = baseQuickAdapter.getItem(position);
                if (obj instanceof ChapterParagraphCommentItemBean) {
                    ChapterParagraphCommentItemBean item = (ChapterParagraphCommentItemBean) obj;
                    if (item.data != null) {
                        // Opens the detail page at level 3; replyPosition lets the activity result
                        // patch this row when the user returns.
                        openReviewDetail(item.data, 3);
                        replyPosition = position;
                    }
                }
            }
        });
        // addAfterAdapter order sets the vertical order of the sections.
        concatAdapter = new QuickAdapterHelper.Builder(reviewAdapter).build().addAfterAdapter(moreTitleAdapter).addAfterAdapter(chapterCommentAdapter);
    }

    /**
     * Reply button on a chapter comment. Without login the login counter is incremented and the
     * user is sent to log in. Otherwise the reply popup opens with DEFAULT type. replyPosition is
     * not set because handleReplyResult finds chapter comments by parent id.
     */
    private void onReplyItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (!UserAccountUtils.isLogin()) {
            PayUtils.loginCount++;
            LoginHandler.getInstance().goLogin(1, getPageCode());
            return;
        }
        BookReviewListBean bookReviewListBean = (BookReviewListBean) adapter.getItem(position);
        if (bookReviewListBean == null) {
            return;
        }
        if (bookReviewListBean.getItemObj() instanceof BookCommentItemBean && ((BookCommentItemBean) bookReviewListBean.getItemObj()).getAuthor() != null) {
            BookCommentItemBean itemBean = (BookCommentItemBean) bookReviewListBean.getItemObj();
            showReReviewPopup(itemBean.getAuthor().getNickname(), itemBean.getId(), "", "",
                    ReviewType.DEFAULT);
            CommentStat.getInstance().reportReplyClick(extSourceId, bookId, chapterId, itemBean.getId(), getCommentSourceType());
        }
    }

    /**
     * Opens the detail page at level 2, but only for comment rows (item type 3) that carry a
     * BookCommentItemBean. The activity result later matches the comment by id in reviewList.
     */
    private void onChildItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object obj = adapter.getItem(position);
        if (obj instanceof BookReviewListBean) {
            BookReviewListBean listBean = (BookReviewListBean) obj;
            if (listBean.getItemType() == 3 && listBean.getItemObj() instanceof BookCommentItemBean) {
                openReviewDetail((BookCommentItemBean) listBean.getItemObj(), 2);
            }
        }
    }

    /**
     * Loads the next comments of one paragraph. Within the group the range is pos_start..pos_end,
     * starting at the group's loaded offset. The clicked position is passed through and comes
     * back as insertPos in handleInsertedCommentResult.
     */
    private void onParagraphMoreClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // The clicked row is a group's foot row; it holds the group's section range and its shared
        // CommentCount. Because handleInsertedCommentResult inserts at this position, new comments
        // land just above the foot. Example: head 0, comments 1-3, foot 4; clicking 4 and
        // receiving 2 comments puts them at 4 and 5 and moves the foot to 6.
        ChapterParagraphCommentItemBean item = chapterCommentAdapter.getItem(position);
        if (item == null || item.section == null) {
            return;
        }
        int start = item.section.pos_start;
        int end = item.section.pos_end;
        int offset = item.commentCount.offset;
        requester.loadSectionComments(chapterId, start, end, offset, pageSize, position);
    }

    /**
     * Registered in onAttach; openReviewDetail launches it, and the callback patches or reloads
     * rows when the detail page closes.
     */
    public ActivityResultLauncher<Intent> commentLauncher;

    @Override
    public String getPageCode() {
        // Page code passed to the login handler whenever an action needs login.
        return "wkr383";
    }

    /**
     * Releases the repository and nulls it; pending callbacks and later clicks then see null and
     * return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (repository != null) {
            repository.release();
        }
        repository = null;
    }

    /**
     * Source type sent with chapter-comment stats; paragraph replies send 3 directly instead.
     */
    public int getCommentSourceType() {
        return 2;
    }

    /**
     * Handles the bound "write review" button: after the login check it opens the popup for a new
     * chapter comment.
     */
    private void onReviewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_review) {
            if (!UserAccountUtils.isLogin()) {
                PayUtils.loginCount++;
                LoginHandler.getInstance().goLogin(1, getPageCode());
                return;
            }
            showReReviewPopup("", "", "", "", ReviewType.CHAPTER);
            CommentStat.getInstance().reportWriteCommentClick(extSourceId, bookId, chapterId, getCommentSourceType());
        }
    }

    /**
     * After login the user info is refreshed, commentOffset is reset and the preview reloads
     * behind the loading popup.
     */
    private void handleUserLogin(UserInfo user) {
        if (chapterId <= 0 || !isFragmentAlive()) {
            return;
        }
        states.userInfo.set(UserAccountUtils.getUserInfo());
        commentOffset = 0;
        showLoading();
        requester.loadChapterMixComments(chapterId, 3);
    }

    private void handleStarChange(Map map) {
        if (map == null) {
            return;
        }

        // The int bookId is boxed to Integer for the lookup, so only Integer keys match.
        Object starValue = map.get(this.bookId);
        if (!(starValue instanceof Integer) || !isFragmentAlive()) {
            return;
        }
        int star = (int) starValue;
        // Only a first row of type 1 carrying a BookDetailEntity is updated; the notify passes a
        // CommentNIChangeBean payload of 2 and the star so the row can rebind partially.
        if (CollectionUtils.size(reviewList) > 0) {
            if (reviewList.get(0).getItemType() == 1 && reviewList.get(0).getItemObj() != null) {
                BookDetailEntity bookDetailEntity = (BookDetailEntity) reviewList.get(0).getItemObj();
                bookDetailEntity.setIs_user_star(1);
                bookDetailEntity.setUser_star(star);
                reviewAdapter.notifyItemChanged(0, new CommentNIChangeBean(2, star));
            }
        }
    }

    /**
     * 评论回复结果
     */
    private void handleReplyResult(DataResult dataResult) {
        // Loading and the reply popup close first, whether the reply succeeded or failed.
        dismissLoading();
        dismissReReviewPopup();
        if (dataResult != null) {
            BookCommendChildrenBean itemBean = (BookCommendChildrenBean) dataResult.getResult();
            if (itemBean != null && !TextUtils.isEmpty(itemBean.getId())) {
                // Type 3 replies patch the paragraph row saved in replyPosition; other replies
                // search reviewList by parent id.
                if (itemBean.getComment_type() == 3) {
                    List<ChapterParagraphCommentItemBean> currentList = chapterCommentAdapter.getItems();
                    // Also catches replyPosition -1, meaning no paragraph reply was started from
                    // this page.
                    if (replyPosition >= currentList.size() || replyPosition < 0) {
                        clearReplyPosition();
                        return;
                    }
                    ChapterParagraphCommentItemBean chapterBean = currentList.get(replyPosition);
                    if (chapterBean == null || chapterBean.data == null) {
                        return;
                    }
                    // The parent-id check makes sure the row at replyPosition is still the comment
                    // replied to before the reply is added.
                    if (Objects.equals(chapterBean.data.getId(), itemBean.getParent_id())) {
                        ArrayList<BookCommendChildrenBean> children = chapterBean.data.getChildren();
                        if (children == null) {
                            children = new ArrayList<>();
                        }
                        // The new reply goes first in the children list, and the count grows by
                        // one; a negative count is treated as 0, so -1 becomes 1.
                        children.add(0, itemBean);
                        chapterBean.data.setChildren(children);
                        int replyNum = chapterBean.data.getChildren_num();
                        if (replyNum < 0) {
                            replyNum = 0;
                        }
                        chapterBean.data.setChildren_num(replyNum + 1);
                        chapterCommentAdapter.notifyItemChanged(replyPosition);
                    }
                    clearReplyPosition();
                    return;
                }

                // The first top-level comment whose id equals the reply's parent id gets the
                // reply; if none matches, nothing changes.
                for (int i = 0; i < CollectionUtils.size(reviewList); i++) {
                    BookReviewListBean reviewListBean = reviewList.get(i);
                    if (reviewListBean == null || !(reviewListBean.getItemObj() instanceof BookCommentItemBean)) {
                        continue;
                    }
                    BookCommentItemBean commentItemBean = (BookCommentItemBean) reviewListBean.getItemObj();
                    if (Objects.equals(commentItemBean.getId(), itemBean.getParent_id())) {
                        ArrayList<BookCommendChildrenBean> children = commentItemBean.getChildren();
                        if (children == null) {
                            children = new ArrayList<>();
                        }
                        children.add(0, itemBean);
                        commentItemBean.setChildren(children);
                        int replyNum = commentItemBean.getChildren_num();
                        if (replyNum < 0) {
                            replyNum = 0;
                        }
                        commentItemBean.setChildren_num(replyNum + 1);
                        reviewAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                return;
            }
        }
        // Reached only when the result or its id is missing: the server message is shown if
        // present, otherwise a generic network-error toast.
        if (dataResult != null && dataResult.getResponseStatus() != null && !TextUtils.isEmpty(dataResult.getResponseStatus().getMessage())) {
            ToastUtils.show(dataResult.getResponseStatus().getMessage());
        } else {
            ToastUtils.show("网络异常，请稍后重试！");
        }
    }

    /**
     * 显示回复弹窗
     */
    public final void showReReviewPopup(String reviewUserNickName, String parentId, String replyId, String replyUserId, ReviewType reviewType) {
        // Opens the input popup for a new comment or a reply. Any earlier popup is dismissed
        // first, so only one exists at a time. The popup calls onReplySubmit on this fragment when
        // the user submits.
        if (!isFragmentAlive()) {
            return;
        }
        dismissReReviewPopup();
        reReviewPopup = new ReReviewPopup(mActivity, reviewUserNickName, parentId, replyId, replyUserId, bookId, chapterId, "", reviewType, this);
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        super.beforeDismiss(popupView);
                        // In input-only mode, closing the popup finishes the host activity, since
                        // there is no list behind it.
                        if (Boolean.FALSE.equals(states.showList.get()) && isFragmentAlive()) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Back press does the same in input-only mode, then lets XPopup handle the
                        // back press as usual.
                        if (Boolean.FALSE.equals(states.showList.get()) && isFragmentAlive()) {
                            getActivity().finish();
                        }
                        return super.onBackPressed(popupView);
                    }

                }).asCustom(reReviewPopup).show();
    }

    /**
     * The dismiss helpers all work alike: if the fragment is alive, close the popup when showing
     * and null the field. When the fragment is not alive the field is left untouched.
     */
    public final void dismissReReviewPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (reReviewPopup != null) {
            if (reReviewPopup.isShow()) {
                reReviewPopup.dismiss();
            }
            reReviewPopup = null;
        }
    }

    /**
     * Same pattern for the delete-confirmation popup.
     */
    public final void dismissBottomPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (bottomPopup != null) {
            if (bottomPopup.isShow()) {
                bottomPopup.dismiss();
            }
            bottomPopup = null;
        }
    }

    /**
     * Same pattern for the feedback menu popup.
     */
    public final void dismissFeedbackPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (feedbackPopup != null) {
            if (feedbackPopup.isShow()) {
                feedbackPopup.dismiss();
            }
            feedbackPopup = null;
        }
    }

    /**
     * Same pattern for the shield popup.
     */
    public final void dismissShieldPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (shieldPopup != null) {
            if (shieldPopup.isShow()) {
                shieldPopup.dismiss();
            }
            shieldPopup = null;
        }
    }

    /**
     * Same pattern for the report popup.
     */
    public final void dismissReportPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (reportPopup != null) {
            if (reportPopup.isShow()) {
                reportPopup.dismiss();
            }
            reportPopup = null;
        }
    }

    /**
     * 新增评论结果
     */
    private void handleAddCommentResult(DataResult dataResult) {
        // Handles the result of addChapterComment. On success the new comment is shown at once
        // without reloading; on failure the popup closes, input-only mode finishes the activity,
        // and a toast is shown.
        dismissLoading();
        if (dataResult != null) {
            BookCommendChildrenBean itemBean = (BookCommendChildrenBean) dataResult.getResult();
            if (itemBean != null && !TextUtils.isEmpty(itemBean.getId())) {
                // Other screens learn the comment type of the new comment through the
                // "add_comment" bus event.
                LiveDataBus.get().with("add_comment", Integer.class).postValue(((BookCommendChildrenBean) dataResult.getResult()).getComment_type());
                // A first comment made in input-only mode switches the page to list mode and tells
                // the host activity to show the list.
                if (Boolean.FALSE.equals(states.showList.get())) {
                    states.showList.set(Boolean.TRUE);
                    if (mActivity instanceof ChapterReviewActivity) {
                        ((ChapterReviewActivity) mActivity).showCommentList(true);
                    }
                }
                dismissReReviewPopup();
                if (!commentAdded && Boolean.TRUE.equals(states.showList.get())) {
                    requester.uploadChapterCommentEvent(bookId, chapterId, "");
                    commentAdded = true;
                }

                // A placeholder first row (type 4) is cleared so the new comment is not listed
                // under an empty state.
                if (CollectionUtils.size(reviewList) > 0) {
                    BookReviewListBean currentFirstBean = reviewList.get(0);
                    if (currentFirstBean != null && currentFirstBean.getItemType() == 4) {
                        reviewList.clear();//列表为空
                    }
                }
                // The reply-shaped result is turned into a comment item by serialising and parsing
                // it; if that throws, copy stays null and nothing is inserted.
                BookCommentItemBean copy = null;
                try {
                    copy = gson.fromJson(gson.toJson(itemBean), BookCommentItemBean.class);
                } catch (Throwable ignored) {
                }
                if (copy != null) {
                    // 新评论插在热评之后
                    int addPosition = 0;
                    if (CollectionUtils.isNotEmpty(reviewList)) {
                        for (int i = 0; i < CollectionUtils.size(reviewList); i++) {
                            BookReviewListBean filter = reviewList.get(i);
                            if (filter == null || !(filter.getItemObj() instanceof BookCommentItemBean)) {
                                continue;
                            }
                            if (!((BookCommentItemBean) filter.getItemObj()).isIs_hot()) {
                                addPosition = i;
                                break;
                            }
                            addPosition = i + 1;
                        }
                    }
                    // Clamps keep the index inside 0..size for List.add.
                    if (addPosition < 0) {
                        addPosition = 0;
                    }
                    if (addPosition > CollectionUtils.size(reviewList)) {
                        addPosition = CollectionUtils.size(reviewList);
                    }
                    BookReviewListBean newReviewListBean = new BookReviewListBean();
                    newReviewListBean.setItemType(3);//typeComment
                    newReviewListBean.setItemObj(copy);
                    reviewList.add(addPosition, newReviewListBean);
                    reviewAdapter.notifyDataSetChanged();
                    // Scrolls to the top after the insert.
                    reviewAdapter.getRecyclerView().scrollToPosition(0);
                }
                return;
            }
        }
        dismissReReviewPopup();
        if (Boolean.FALSE.equals(states.showList.get()) && isFragmentAlive()) {
            mActivity.finish();//仅输入模式下失败，结束当前activity
        }
        if (dataResult != null && dataResult.getResponseStatus() != null && !TextUtils.isEmpty(dataResult.getResponseStatus().getMessage())) {
            ToastUtils.show(dataResult.getResponseStatus().getMessage());
        } else {
            ToastUtils.show("网络异常，请稍后重试！");
        }
    }

    /**
     * 评论详情刷新后更新列表
     */
    private void handleEditCommentResult(DataResult dataResult) {
        // Applies a fresh comment detail from requestCommentDetail: type 3 replaces the paragraph
        // row at replyPosition, and other types replace the matching reviewList item.
        if (!isFragmentAlive()) {
            return;
        }
        dismissLoading();
        if (dataResult != null) {
            BookCommentItemBean itemBean = (BookCommentItemBean) dataResult.getResult();
            if (itemBean == null || TextUtils.isEmpty(itemBean.getId())) {
                return;
            }
            if (itemBean.getComment_type() == 3) {
                // The lower bound rejects -1 (no saved row); getItem returns null for a missing
                // index, which ends the handler.
                if (replyPosition >= 0 && replyPosition <= chapterCommentAdapter.getItemCount()) {
                    ChapterParagraphCommentItemBean item = chapterCommentAdapter.getItem(replyPosition);
                    if (item == null) {
                        return;
                    }
                    item.data = itemBean;
                    chapterCommentAdapter.notifyItemChanged(replyPosition);
                    clearReplyPosition();
                }
                return;
            }

            if (CollectionUtils.size(reviewList) > 0) {
                for (int i = 0; i < CollectionUtils.size(reviewList); i++) {
                    BookReviewListBean reviewListBean = reviewList.get(i);
                    if (reviewListBean.getItemObj() instanceof BookCommentItemBean) {
                        BookCommentItemBean originalItemBean = (BookCommentItemBean) reviewListBean.getItemObj();
                        if (itemBean.getId().equals(originalItemBean.getId())) {
                            // The new object keeps the old one's expanded-text state, so a refresh
                            // does not collapse the text.
                            itemBean.setOpenContent(originalItemBean.isOpenContent());
                            reviewListBean.setItemObj(itemBean);
                            if (reviewAdapter.getItemCount() > i) {
                                reviewAdapter.notifyItemRangeChanged(i, 1);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling the delete confirmation only closes it.
     */
    @Override
    public void onBottomCancel(int type, String commentId, int position) {
        dismissBottomPopup();
    }

    /**
     * -1 marks that no paragraph row is waiting for a reply or detail result.
     */
    public final void clearReplyPosition() {
        replyPosition = -1;
    }

    /**
     * Registration has to happen before the fragment is created, which onAttach satisfies; the
     * callback handles the detail page's return.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        commentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            LogUtils.d("tagChapterReviewListOak", "registerForActivityResult: " + result.getResultCode() + " - ");
            Intent data = result.getData();
            // With no result intent, whatever the result code, both offsets reset and the whole
            // preview reloads.
            if (data == null) {
                commentOffset = 0;
                sectionOffset = 0;
                showLoading();
                requester.loadChapterMixComments(chapterId, 3);
                return;
            }
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            String comment_id = data.getStringExtra("param_result_comment_id");
            int comment_msg_num = data.getIntExtra("param_result_comment_msg_num", -1);
            int is_like = data.getIntExtra("param_result_comment_is_good", -1);
            int like_num = data.getIntExtra("param_result_comment_good_num", -1);
            int type = data.getIntExtra("param_result_comment_type", -1);
            // All four extras must be present; -1 marks a missing one. A missing type stays -1 and
            // falls to the reviewList branch.
            if (TextUtils.isEmpty(comment_id) || comment_msg_num == -1 || is_like == -1 || like_num == -1) {
                return;
            }

            // Type 3 patches the paragraph row saved when the detail page was opened.
            if (type == 3) {
                if (replyPosition < 0 || replyPosition > chapterCommentAdapter.getItemCount()) {
                    return;
                }
                ChapterParagraphCommentItemBean item = chapterCommentAdapter.getItem(replyPosition);
                if (item == null || item.data == null) {
                    return;
                }

                // On an id match the like state is copied. If the reply count changed, a detail
                // request follows and replyPosition stays set for handleEditCommentResult.
                if (TextUtils.equals(comment_id, item.data.getId())) {
                    item.data.setIs_like(is_like);
                    item.data.setLike_num(like_num);
                    if (item.data.getChildren_num() != comment_msg_num) {
                        //需要刷新一次
                        showLoading();
                        requester.requestCommentDetail(comment_id);
                        return;
                    }
                }
                // Reached with no id match or no count change: the row is redrawn and the saved
                // position cleared.
                chapterCommentAdapter.notifyItemChanged(replyPosition);
                clearReplyPosition();
            } else {
                // Other types: the comment is found by id. A changed reply count fetches the full
                // detail; otherwise only changed like fields are written, and the row is redrawn
                // only if something changed.
                if (CollectionUtils.isEmpty(reviewList)) {
                    return;
                }

                boolean dataChanged = false;
                for (int i = 0; i < CollectionUtils.size(reviewList); i++) {
                    BookReviewListBean reviewListBean = reviewList.get(i);
                    if (reviewListBean == null || !(reviewListBean.getItemObj() instanceof BookCommentItemBean)) {
                        continue;
                    }
                    BookCommentItemBean bean = (BookCommentItemBean) reviewListBean.getItemObj();
                    if (TextUtils.equals(comment_id, bean.getId())) {
                        //找到了，可以修改了
                        if (bean.getChildren_num() != comment_msg_num) {
                            //需要刷新一次
                            showLoading();
                            requester.requestCommentDetail(comment_id);
                            return;
                        }
                        if (bean.getIs_like() != is_like) {
                            bean.setIs_like(is_like);
                            dataChanged = true;
                        }
                        if (bean.getLike_num() != like_num) {
                            bean.setLike_num(like_num);
                            dataChanged = true;
                        }
                        if (dataChanged && reviewAdapter.getItemCount() > i) {
                            reviewAdapter.notifyItemRangeChanged(i, 1);
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Toggles a like on a comment row. The position and comment type are captured, so the callback
     * updates the right adapter at the same index. is_like 1 means already liked, so the tap
     * unlikes.
     */
    @Override
    public void onLikeClick(@NonNull BRItemReviewVH holder, int pos, @Nullable BookReviewListBean listBean) {
        if (listBean == null || listBean.getItemType() != 3 || !(listBean.getItemObj() instanceof BookCommentItemBean) || repository == null) {
            return;
        }
        BookCommentItemBean itemBean = (BookCommentItemBean) listBean.getItemObj();
        int commentType = itemBean.getComment_type();
        if (itemBean.getIs_like() != 1) {
            //点赞处理
            repository.likeComment(itemBean.getId(), data -> handleLikeResult(commentType, pos, data));
            CommentStat.getInstance().reportCommentLike(extSourceId, bookId, chapterId, itemBean.getId(), 1, commentType);
        } else {
            //已经点赞了，取消点赞处理
            repository.unlikeComment(itemBean.getId(), data -> handleUnlikeResult(commentType, pos, data));
            CommentStat.getInstance().reportCommentLike(extSourceId, bookId, chapterId, itemBean.getId(), 2, commentType);
        }
    }

    private void handleLikeResult(int commentType, int pos, DataResult data) {
        // A null result, a null Boolean or false all count as failure, and the local state is left
        // unchanged.
        if (data == null || (Boolean) data.getResult() == null || (Boolean) data.getResult() == false) {
            ToastUtils.show("网络异常，请稍后再试");
            return;
        }
        // Type 3 updates the paragraph adapter at pos; other types update reviewList at pos, with
        // a CommentNIChangeBean payload of 1 and the item for partial rebinding.
        if (commentType == 3) {//chapterComment
            // 点赞成功处理
            ChapterParagraphCommentItemBean item = chapterCommentAdapter.getItem(pos);
            if (item != null && item.data != null) {
                int likeNum = item.data.getLike_num();
                item.data.setLike_num(likeNum + 1);
                item.data.setIs_like(1);
                chapterCommentAdapter.notifyItemChanged(pos);
            }
        } else {
            if (CollectionUtils.size(reviewList) <= pos) {
                return;
            }
            BookReviewListBean listBean = reviewList.get(pos);
            if (listBean == null || listBean.getItemType() != 3 || !(listBean.getItemObj() instanceof BookCommentItemBean)) {
                return;
            }
            BookCommentItemBean commentItemBean = (BookCommentItemBean) listBean.getItemObj();
            commentItemBean.setIs_like(1);
            int likeCount = commentItemBean.getLike_num();
            commentItemBean.setLike_num(likeCount + 1);
            reviewAdapter.notifyItemChanged(pos, new CommentNIChangeBean(1, commentItemBean));
        }
    }

    /**
     * Mirrors handleLikeResult. The count never drops below 0: with 0 likes the count stays 0 and
     * only the flag clears.
     */
    private void handleUnlikeResult(int commentType, int pos, DataResult data) {
        if (data == null || (Boolean) data.getResult() == null || (Boolean) data.getResult() == false) {
            ToastUtils.show("网络异常，请稍后再试");
            return;
        }
        if (commentType == 3) {//chapterComment
            // 取消成功处理
            ChapterParagraphCommentItemBean item = chapterCommentAdapter.getItem(pos);
            if (item != null && item.data != null) {
                int likeNum = item.data.getLike_num();
                if (likeNum > 0) {
                    likeNum--;
                    item.data.setLike_num(likeNum);
                }
                item.data.setIs_like(0);
                // The paragraph branch redraws the whole paragraph adapter, not just one row.
                chapterCommentAdapter.notifyDataSetChanged();
            }
        } else {
            if (CollectionUtils.size(reviewList) <= pos) {
                return;
            }
            BookReviewListBean listBean = reviewList.get(pos);
            if (listBean == null || listBean.getItemType() != 3 || !(listBean.getItemObj() instanceof BookCommentItemBean)) {
                return;
            }
            BookCommentItemBean commentItemBean = (BookCommentItemBean) listBean.getItemObj();
            commentItemBean.setIs_like(0);
            int likeCount = commentItemBean.getLike_num();
            if (likeCount > 0) {
                likeCount--;
                commentItemBean.setLike_num(likeCount);
            }
            reviewAdapter.notifyItemChanged(pos, new CommentNIChangeBean(1, commentItemBean));
        }
    }

    /**
     * Plays the like animation through the host activity, and only when that host is a
     * ChapterReviewActivity.
     */
    @Override
    public void doLikeAnimation(@NonNull View v) {
        if (!isFragmentAlive()) {
            return;
        }
        if (mActivity instanceof ChapterReviewActivity) {
            ((ChapterReviewActivity) mActivity).doLikeAnimation(v);
        }
    }

    /**
     * Opens the feedback menu anchored at the tapped view. Login is required. The menu gets mode 1
     * for the user's own comment and 2 otherwise, plus the comment id, type, position and reply
     * count.
     */
    @Override
    public void onFeedbackClick(@NonNull BRItemReviewVH holder, int pos, @Nullable BookReviewListBean bean, View feedbackView) {
        if (!UserAccountUtils.isLogin()) {
            LoginHandler.getInstance().goLogin(1, getPageCode());
            return;
        }
        if (!isFragmentAlive()) {
            return;
        }
        dismissFeedbackPopup();

        // Only rows holding a comment with an author open the menu; for any other row the earlier
        // menu is still dismissed.
        if (bean != null && bean.getItemObj() != null
                && bean.getItemObj() instanceof BookCommentItemBean
                && ((BookCommentItemBean) bean.getItemObj()).getAuthor() != null) {
            BookCommentItemBean commentItemBean = (BookCommentItemBean) bean.getItemObj();
            int isMine = commentItemBean.getAuthor().isIs_me() ? 1 : 0;

            int commentType = commentItemBean.getComment_type();
            String commentId = commentItemBean.getId();
            ReviewFeedbackPopup.ConfigArgs args = new ReviewFeedbackPopup.ConfigArgs(mActivity, isMine != 0 ? 1 : 2, commentId, commentType, pos, commentItemBean.getChildren_num());
            feedbackPopup = new ReviewFeedbackPopup(args, this);
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .atView(feedbackView)
                    .asCustom(feedbackPopup)
                    .show();
            CommentStat.getInstance().reportFeedbackClick(extSourceId, bookId, chapterId, commentItemBean.getId(), isMine, commentType);
        }
    }

    /**
     * The feedback menu's first action opens the bottom confirmation with reviewType 1; stats
     * record menu item 1.
     */
    @Override
    public void onReplyClick(String commentId, int type, int pos, int childrenNum) {
        showBottomPopup(1, commentId, type, pos, childrenNum);
        CommentStat.getInstance().onMenuItemClick(extSourceId, bookId, chapterId, commentId, 1, type);
    }

    @Override
    public void onBottomConfirm(int type, String commentId, int commentType, int pos) {
        if (repository == null) {
            return;
        }
        // Only type 1 (delete) acts; any other confirm type leaves the popup open and sends no
        // request.
        if (type == 1) {//删除
            showLoading();
            repository.deleteComment(bookId, commentId, data -> handleDeleteResult(commentType, pos, data));
        }
    }

    /**
     * Closes loading and the confirmation, then removes the comment locally on success.
     */
    private void handleDeleteResult(int commentLevel, int pos, DataResult dataResult) {
        dismissLoading();
        dismissBottomPopup();
        if (dataResult == null || dataResult.getResult() == null || (Boolean) dataResult.getResult() == false) {
            ToastUtils.show("网络异常，请稍后再试！");
            return;
        }
        ToastUtils.show("删除成功！");
        removeCommentLocally(commentLevel, pos);
    }

    /**
     * Replaces the feedback menu with the shield popup; stats record menu item 2 and the popup
     * opening.
     */
    @Override
    public void onShieldClick(String commentId, int type, int pos) {
        dismissFeedbackPopup();
        dismissShieldPopup();
        if (!isFragmentAlive()) {
            return;
        }
        shieldPopup = new ReviewShieldPopup(mActivity, commentId, type, pos, this);
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .asCustom(shieldPopup)
                .show();

        CommentStat.getInstance().onMenuItemClick(extSourceId, bookId, chapterId, commentId, 2, type);
        CommentStat.getInstance().onShieldPopupShow(extSourceId, bookId, chapterId, type);
    }


    /**
     * Replaces the feedback menu with the report popup, which ignores taps outside it; stats
     * record menu item 3 and the popup opening.
     */
    @Override
    public void onReportClick(String commentId, int type, int pos) {
        dismissFeedbackPopup();
        dismissReportPopup();
        if (!isFragmentAlive()) {
            return;
        }
        reportPopup = new ReviewReportPopup(mActivity, commentId, type, pos, this);
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(reportPopup)
                .show();
        CommentStat.getInstance().onMenuItemClick(extSourceId, bookId, chapterId, commentId, 3, type);
        CommentStat.getInstance().onReportPopupShow(extSourceId, bookId, chapterId, type);
    }

    //dismiss shield popup
    @Override
    public void onClose(int commentType) {
        dismissShieldPopup();
        CommentStat.getInstance().onShieldPopupClose(extSourceId, bookId, chapterId, commentType);
    }

    //dismiss report popup
    @Override
    public void onReportClose(int commentType) {
        dismissReportPopup();
        CommentStat.getInstance().onReportPopupClose(extSourceId, bookId, chapterId, commentType);
    }

    /**
     * The shield popup stays open during the request; handleShieldResult closes it together with
     * the loading popup.
     */
    @Override
    public void onSubmit(String commentId, int commentType, int pos, List<Integer> selectedReasons, String content) {
        if (repository == null) {
            return;
        }
        showLoading();
        repository.shieldComment(bookId, commentId, selectedReasons, content, data -> handleShieldResult(commentType, pos, data));
        CommentStat.getInstance().onShieldSubmit(extSourceId, bookId, chapterId, selectedReasons, content, commentType);
    }

    /**
     * Closes the report popup, then sends the report. Only the first selected reason is sent, and
     * -1 when none is chosen: reasons [4, 7] send 4. The result goes to handleFeedbackResult.
     */
    @Override
    public void onReportSubmit(String commentId, int commentType, int position, List<Integer> selectedReasons, String content) {
        if (repository == null) {
            return;
        }
        dismissReportPopup();
        showLoading();
        int reviewType = -1;
        if (CollectionUtils.isNotEmpty(selectedReasons)) {
            reviewType = selectedReasons.get(0);
        }
        repository.reportComment(bookId, commentId, reviewType, content, data -> handleFeedbackResult(commentType, position, data));
        CommentStat.getInstance().onReportSubmit(extSourceId, bookId, chapterId, selectedReasons, content, commentType);
    }

    private void handleFeedbackResult(int commentType, int pos, DataResult data) {
        dismissShieldPopup();
        dismissLoading();
        // A true result removes the reported comment locally; anything else only shows an error
        // toast.
        if (data != null && data.getResult() != null && (Boolean) data.getResult() == true) {
            ToastUtils.show("感谢反馈，我们会尽快处理！");
            removeCommentLocally(commentType, pos);
        } else {
            ToastUtils.show("网络异常，请稍后再试！");
        }
    }

    /**
     * Removes one comment row without a reload. Type 3 removes from the paragraph rows and may
     * drop the whole group; other types remove from reviewList. If both lists end empty,
     * reviewList shows the placeholder.
     */
    public final void removeCommentLocally(int commentType, int pos) {
        if (commentType == 3) {//chapterComment
            if (chapterCommentAdapter.getItemCount() > pos) {
                int removeHead = 0;
                // A group is dropped when the removed comment sits between its head and foot and
                // the foot says all comments are loaded. Example: [head 0, comment 1, foot 2] with
                // offset 1 of total 1 and pos 1.
                if (chapterCommentAdapter.getItemCount() > 2) {
                    int headType = chapterCommentAdapter.getItemViewType(pos - 1);
                    int footType;
                    ChapterParagraphCommentItemBean footItem = chapterCommentAdapter.getItem(pos + 1);
                    if (footItem != null) {
                        footType = footItem.itemType;
                        if (headType == ChapterParagraphCommentItemBean.ITEM_TYPE_HEAD && footType == ChapterParagraphCommentItemBean.ITEM_TYPE_FOOT_MORE) {
                            if (footItem.commentCount.offset >= footItem.commentCount.totalCommentCount) {
                                removeHead = 1;
                            }
                        }
                    }
                }
                if (removeHead != 0) {
                    //删除了头部，那么remove footer、head、 item
                    chapterCommentAdapter.removeAt(pos + 1);
                    chapterCommentAdapter.removeAt(pos);
                    chapterCommentAdapter.removeAt(pos - 1);
                } else {
                    //只移除该条段评
                    chapterCommentAdapter.removeAt(pos);
                }
                // After a single removal the row now at pos is the next comment or the group's
                // foot. Both share the group's CommentCount, so its offset and total each drop by
                // one, e.g. 3 of 8 becomes 2 of 7.
                ChapterParagraphCommentItemBean currentItem = chapterCommentAdapter.getItem(pos);
                if (removeHead == 0 && currentItem != null) {
                    currentItem.commentCount.offset -= 1;
                    currentItem.commentCount.totalCommentCount -= 1;
                }
            }
        } else {
            if (CollectionUtils.size(reviewList) > pos) {
                reviewList.remove(pos);//remove local
                // One fewer loaded comment, so the next server page starts one earlier instead of
                // skipping a comment.
                commentOffset--;//偏移量往前移动一个位置
                reviewAdapter.notifyItemRemoved(pos);
            }
            if (reviewList.isEmpty()) {
                // The "more" row is cleared when no chapter comments remain.
                moreTitleAdapter.clear();
            }
        }

        // Both sections empty: reviewList shows the single type-4 placeholder.
        if (reviewAdapter.getItemCount() <= 0 && chapterCommentAdapter.getItemCount() <= 0) {
            reviewList.clear();
            BookReviewListBean reviewListBean = new BookReviewListBean();
            reviewListBean.setItemType(4);
            reviewListBean.setItemObj(null);
            reviewList.add(reviewListBean);
            reviewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On success the shielded comment is removed locally, the same as after a delete or report.
     */
    private void handleShieldResult(int commentType, int pos, DataResult data) {
        dismissShieldPopup();
        dismissLoading();
        if (data == null || data.getResult() == null || (Boolean) data.getResult() == false) {
            ToastUtils.show("网络异常，请稍后再试！");
            return;
        }
        ToastUtils.show("已为您屏蔽该条评论！");
        removeCommentLocally(commentType, pos);
    }

    @Override
    public void onReplySubmit(String content, String parentId, String replayId, String replyUserId, int bookId, int chapterId, ReviewType reviewLevel) {
        //回复：parentId=评论id, replayId=回复id, replayUserId=回复用户id
        if (ReviewType.DEFAULT.equals(reviewLevel)) {
            showLoading();
            requester.replyComment(bookId, content, parentId, replayId, replyUserId);//回复评论
            CommentStat.getInstance().reportCommentSubmit(extSourceId, bookId, chapterId, parentId, getCommentSourceType());
        } else if (ReviewType.CHAPTER.equals(reviewLevel)) {
            showLoading();
            requester.addChapterComment(bookId, chapterId, content);//添加评论
            CommentStat.getInstance().reportCommentSubmit(extSourceId, bookId, chapterId, "", getCommentSourceType());
        } else if (ReviewType.PARAGRAPH.equals(reviewLevel)) {
            showLoading();//段评回复
            requester.replyComment(bookId, content, parentId, replayId, replyUserId);
            CommentStat.getInstance().reportCommentSubmit(extSourceId, bookId, chapterId, parentId, 3);
        }
    }

    /**
     * Opens the detail page for a comment. The route is resolved to its activity class so a plain
     * Intent can go through commentLauncher, and the result then comes back to the callback set in
     * onAttach. Extras carry the comment id, request code 301, the comment level, and the chapter
     * and book ids.
     */
    public final void openReviewDetail(BookCommentItemBean data, int commentLevel) {
        if (data == null) {
            return;
        }
        Postcard post = ARouter.getInstance().build("/reader/bookReviewDetailActivity");
        LogisticsCenter.completion(post);
        Intent intent = new Intent(mActivity, post.getDestination());
        intent.putExtra("param_comment_main_id", data.getId());
        intent.putExtra("param_request_code", 301);
        intent.putExtra("param_comment_type", commentLevel);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("book_id", bookId);
        commentLauncher.launch(intent);
        CommentStat.getInstance().reportCommentItemClick(extSourceId, bookId, chapterId, data.getId(), commentLevel);
    }

    /**
     * Closes the feedback menu and any older confirmation, then shows a new confirmation whose
     * confirm and cancel come back to onBottomConfirm and onBottomCancel.
     */
    public final void showBottomPopup(int reviewType, String commentId, int type, int pos, int childrenNum) {
        dismissFeedbackPopup();
        dismissBottomPopup();
        if (!isFragmentAlive()) {
            return;
        }
        bottomPopup = new ReviewBottomPopup(mActivity, reviewType, commentId, type, pos, childrenNum, this);
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .asCustom(bottomPopup)
                .show();
    }

    /**
     * Star-score callbacks come from the adapter listener interface; this page does nothing with
     * them.
     */
    @Override
    public void onStarScoreBound(StarScoreView view) {
    }

    @Override
    public void onStarScoreChanged(StarScoreView view, int noStar) {
    }

    public final void observeChapterComments() {
        requester.getChapterCommentsResult().observe(this, this::handleChapterCommentResult);
    }

    /**
     * Appends the next page of chapter comments and updates the "more" text. A null result leaves
     * everything as is apart from closing the loading popup.
     */
    private void handleChapterCommentResult(DataResult data) {
        dismissLoading();
        if (data == null || data.getResult() == null) {
            return;
        }
        int total = ((BookCommentListBean) data.getResult()).getTotal();
        List<BookCommentItemBean> commentList = ((BookCommentListBean) data.getResult()).getList();
        // The offset grows by pageSize, not by the rows received, so skipped shielded comments are
        // still counted.
        commentOffset += pageSize;
        if (!commentList.isEmpty()) {
            List<BookReviewListBean> commentItems = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(commentList)) {
                for (int i = 0; i < CollectionUtils.size(commentList); i++) {
                    BookCommentItemBean itemBean = commentList.get(i);
                    if (itemBean == null || itemBean.isIs_shield()) {
                        continue;
                    }
                    BookReviewListBean bean = new BookReviewListBean();
                    bean.setItemType(3);//typeComment
                    bean.setItemObj(itemBean);
                    commentItems.add(bean);
                }
            }
            if (CollectionUtils.size(commentItems) > 0) {
                int start = reviewList.size();
                reviewList.addAll(commentItems);
                // New rows are appended after the existing ones and announced as an inserted
                // range.
                reviewAdapter.notifyItemRangeInserted(start, commentItems.size());
            }
            // Example: 3 previewed, total 20, offset 3 then 13. With 13 rows the text shows 7; the
            // next page brings the offset to 23 and clears the text.
            if (commentOffset >= total) {
                moreTitleAdapter.setMoreText("");
            } else {
                moreTitleAdapter.setMoreText(String.format(Locale.getDefault(),
                        "查看本章%d条评论", total - reviewList.size()));
            }
        } else {
            moreTitleAdapter.setMoreText("");
        }
        states.dataLoaded.set(true);
        states.refreshFinished.set(true);
        states.loadMoreFinished.set(true);
    }

    public final void observeInsertedComments() {
        requester.getInsertedCommentsResult().observe(this, this::handleInsertedCommentResult);
    }

    /**
     * Inserts the next comments of one paragraph group. insertPos is the foot row clicked in
     * onParagraphMoreClick.
     */
    private void handleInsertedCommentResult(DataResult data) {
        if (data == null || data.getResult() == null) {
            return;
        }
        List<BookCommentItemBean> commentList = ((BookCommentListBean) data.getResult()).getList();
        if (commentList == null || commentList.isEmpty()) {
            return;
        }
        int position = ((BookCommentListBean) data.getResult()).insertPos;
        ChapterParagraphCommentItemBean headInfo = chapterCommentAdapter.getItem(position);
        if (headInfo == null) {
            return;
        }
        // 1.更新"更多评论"偏移量
        headInfo.commentCount.offset += commentList.size();
        headInfo.commentCount.totalCommentCount = ((BookCommentListBean) data.getResult()).getTotal();
        chapterCommentAdapter.notifyItemChanged(position);

        // 2.加入新增评论item
        List<ChapterParagraphCommentItemBean> insertList = new ArrayList<>();
        for (BookCommentItemBean bookCommentItemBean : commentList) {
            ChapterParagraphCommentItemBean commentBean = new ChapterParagraphCommentItemBean();
            commentBean.itemType = ChapterParagraphCommentItemBean.ITEM_TYPE_COMMENT;
            commentBean.data = bookCommentItemBean;
            // New rows share the same CommentCount, so later removals and loads keep the group's
            // counts in step.
            commentBean.commentCount = headInfo.commentCount;
            insertList.add(commentBean);
        }
        // Inserting at the foot's position pushes the foot below the new comments.
        chapterCommentAdapter.addAll(position, insertList);
    }

    public final void observeSectionComments() {
        requester.getSectionCommentsResult().observe(this, this::handleParagraphCommentResult);
    }

    /**
     * Appends a page of paragraph groups, built the same way as in handleChapterMixResult, and
     * updates sectionOffset and hasMore.
     */
    private void handleParagraphCommentResult(DataResult data) {
        if (data == null || data.getResult() == null) {
            return;
        }
        ParagraphCommentResultBean resultBean = (ParagraphCommentResultBean) data.getResult();
        // An empty page ends paging and finishes the load-more state.
        if (resultBean.list == null || resultBean.list.isEmpty()) {
            //没有更多数据了
            states.hasMore.set(false);
            states.loadMoreFinished.set(true);
            return;
        }
        List<ChapterParagraphCommentItemBean> dataList = new ArrayList<>();
        //处理段评
        for (ParagraphCommentBean item : resultBean.list) {
            SectionBean section = item.section;
            CommentCount count = new CommentCount();
            count.totalCommentCount = item.comment_count;
            count.offset = item.comment_list.size();

            ChapterParagraphCommentItemBean headBean = new ChapterParagraphCommentItemBean();
            headBean.itemType = ChapterParagraphCommentItemBean.ITEM_TYPE_HEAD;
            List<ChapterParagraphCommentItemBean> commentBeans = new ArrayList<>();
            for (BookCommentItemBean bookCommentItemBean : item.comment_list) {
                ChapterParagraphCommentItemBean commentBean = new ChapterParagraphCommentItemBean();
                commentBean.itemType = ChapterParagraphCommentItemBean.ITEM_TYPE_COMMENT;
                commentBean.data = bookCommentItemBean;
                commentBean.commentCount = count;
                commentBeans.add(commentBean);
                if ((section == null || TextUtils.isEmpty(section.section)) && bookCommentItemBean != null && bookCommentItemBean.section != null) {
                    section = bookCommentItemBean.section;
                }
            }
            if (CollectionUtils.isEmpty(commentBeans)) {
                continue;
            }
            headBean.section = section;
            dataList.add(headBean);
            dataList.addAll(commentBeans);
            ChapterParagraphCommentItemBean footBean = new ChapterParagraphCommentItemBean();
            footBean.itemType = ChapterParagraphCommentItemBean.ITEM_TYPE_FOOT_MORE;
            footBean.section = section;
            footBean.commentCount = count;
            dataList.add(footBean);
        }

        // Groups are appended after the ones already shown instead of replacing them.
        chapterCommentAdapter.addAll(dataList);//追加段评数据
        // Example: offset 10 plus 10 groups gives 20; with a total of 25 hasMore stays true and
        // the next page starts at 20.
        sectionOffset += resultBean.list.size();
        if (sectionOffset < resultBean.total) {
            states.hasMore.set(true);
        } else {
            states.hasMore.set(false);
        }
        states.dataLoaded.set(true);
        states.refreshFinished.set(true);
        states.loadMoreFinished.set(true);
    }

    /**
     * Created on first use and reused for every later request.
     */
    private BasePopupView loadingPopup;

    /** Shows the loading popup over the page while a request runs. */
    public void showLoading() {
        if (loadingPopup == null) {
            // Built with mActivity, so the first call needs the fragment attached.
            loadingPopup = new XPopup.Builder(mActivity).asLoading();
        }
        loadingPopup.show();
    }

    /** Closes the loading popup, if it shows. */
    public void dismissLoading() {
        // Safe to call before any loading was shown, since a null field is skipped.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }
}
