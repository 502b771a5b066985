/*
 * Shows a paged list of comments on one paragraph range of a chapter, and lets the user post
 * comments and replies, like a comment, and report, shield or delete one. initData reads a
 * SectionBean from the arguments and asks the requester for section info and the first page. The
 * requester's LiveData results, observed in initObserver, go to handler methods. Those handlers
 * edit reviewList, which the adapter reads directly, and then notify the adapter. Each change to
 * the comment or like totals goes through the host ParagraphReviewActivity's updateCounts. In
 * input-only mode the list is hidden and the comment input popup opens at once, and dismissing
 * that popup closes the host activity.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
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
import com.zennora.reader.jinshu.module_reader.adapter.ReReviewPopup;
import com.zennora.reader.jinshu.module_reader.constant.ReviewType;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReviewListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.CommentNIChangeBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.domain.request.ParagraphListFragmentRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ParagraphReviewListFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.ParagraphReviewActivity;
import com.zennora.reader.jinshu.module_reader.view.ReviewBottomPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewFeedbackPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewReportPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewShieldPopup;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import toast.ToastUtils;

/**
 * Acts as the listener for the adapter and for all five popup types, so every row action and popup
 * result calls back into this fragment.
 */
@Route(path = "/reader/paragraphReviewListFragment")
public class ParagraphReviewListFragment extends BaseFragment implements BookReviewAdapter.Listener, OnLikeAnimationListener, ReReviewPopup.Listener,
        ReviewFeedbackPopup.Listener, ReviewBottomPopup.Listener, ReviewShieldPopup.Listener, ReviewReportPopup.Listener {

    /**
     * Log tag used for the debug lines written on activity results, refresh and load more.
     */
    public static final String TAG = "tagChapterReviewListOak";

    /**
     * Created in getDataBindingConfig around reviewList itself, so any change to that list must be
     * followed by a notify call on this adapter.
     */
    private BookReviewAdapter adapter;
    private ParagraphReviewListFragmentStates states;
    /**
     * Sends the list, detail, add-comment, add-reply, section-info and section-like requests; its
     * results arrive through the observers set up in initObserver.
     */
    private ParagraphListFragmentRequester requester;

    private ClickProxy clickProxy;
    private RecyclerViewItemShowListener itemShowListener;
    private ReviewFeedbackPopup feedbackPopup;
    private ReviewBottomPopup bottomPopup;
    private ReviewShieldPopup shieldPopup;
    private ReviewReportPopup reportPopup;
    private ReReviewPopup reReviewPopup;
    /**
     * Handles like, unlike, shield, report and delete calls with inline callbacks; it is released
     * and set to null in onDestroy, and each caller checks for null first.
     */
    private BookReviewRepository repository;
    /**
     * Read from the arguments; its pos_start and pos_end bound the paragraph range in every list
     * request, and while it is null no list request is sent.
     */
    private SectionBean section;

    /**
     * 为 true 时不展示评论列表 直接弹出输入框
     */
    private boolean inputNoList = false;
    /**
     * Ten comments per page; the same step also advances pageOffset, whether or not a page
     * returned that many visible rows.
     */
    private final int pageSize = 10;
    /**
     * Offset of the next page to fetch; it is reset to 0 for the first page and for refresh, and
     * it grows by pageSize after each non-empty response, so it reads 0, 10, 20 and so on.
     */
    private int pageOffset = 0;

    private int bookId;
    private int chapterId;
    /**
     * Row data shared with the adapter: type 1 holds a BookDetailEntity, type 3 a
     * BookCommentItemBean and type 4 an empty-state placeholder with no object.
     */
    private final List<BookReviewListBean> reviewList = new ArrayList<>();
    private final Gson gson = new Gson();
    /**
     * Guards requestSectionInfo so that initData and onReviewAdded send it at most once between
     * them.
     */
    private boolean requested = false;
    /**
     * Set from the do-like argument; the first list response that arrives while a section exists
     * consumes it and triggers likeSection.
     */
    private boolean pendingLike = false;

    /**
     * Registered in onAttach; it launches the comment detail screen so that its result comes back
     * to onCommentActivityResult.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Exposure callback from itemShowListener for one adapter position; it reports the main
     * comment as shown and, when the comment has at least one reply that is not shielded, reports
     * a single child exposure.
     */
    private void trackItemShow(int pos) {
        try {
            // Positions outside reviewList are ignored, which covers exposure events that arrive
            // after the list has been cleared or shrunk.
            if (pos >= 0 && pos < CollectionUtils.size(reviewList)) {
                BookReviewListBean bookReviewListBean = reviewList.get(pos);
                if (bookReviewListBean.getItemObj() instanceof BookCommentItemBean) {
                    //主章评上报
                    BookCommentItemBean itemBean = (BookCommentItemBean) reviewList.get(pos).getItemObj();
                    CommentStat.getInstance().reportMainCommentShow(extSourceId, bookId, chapterId, itemBean.getId(), getSourceType());
                    //上报子评
                    ArrayList<BookCommendChildrenBean> children = itemBean.getChildren();
                    // The loop stops at the first reply that is not shielded, so a comment with
                    // five visible replies still produces only one child report.
                    if (CollectionUtils.size(children) > 0) {
                        for (BookCommendChildrenBean childrenBean : children) {
                            if (childrenBean.isIs_shield()) {
                                continue;
                            }
                            CommentStat.getInstance().reportChildCommentShow(extSourceId, bookId, chapterId, itemBean.getId(), getSourceType());
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Handles the result of the comment detail screen: with no data it reloads the first page;
     * otherwise it syncs the reply count, like flag and like count of the matching main comment.
     */
    private void onCommentActivityResult(ActivityResult result) {
        if (result == null) {
            return;
        }

        LogUtils.d(TAG, "registerForActivityResult: " + result.getResultCode() + " - ");

        Intent data = result.getData();
        // A result with no intent data cannot name the comment that changed, so the whole first
        // page is fetched again.
        if (data == null && section != null) {
            pageOffset = 0;
            showLoading();
            requester.requestCommentList(bookId, chapterId, section.pos_start, section.pos_end, pageOffset, pageSize);
            return;
        }

        if (data == null) {
            return;
        }

        // Each int extra defaults to -1, so the update runs only when the id and all three numbers
        // were returned and the list is not empty.
        if (result.getResultCode() == Activity.RESULT_OK) {
            String comment_id = data.getStringExtra("param_result_comment_id");
            int comment_msg_num = data.getIntExtra("param_result_comment_msg_num", -1);
            int comment_is_good = data.getIntExtra("param_result_comment_is_good", -1);
            int comment_good_num = data.getIntExtra("param_result_comment_good_num", -1);

            if (!TextUtils.isEmpty(comment_id)
                    && comment_msg_num != -1
                    && comment_is_good != -1
                    && comment_good_num != -1
                    && CollectionUtils.isNotEmpty(reviewList)) {
                for (int i = 0; i < CollectionUtils.size(reviewList); i++) {
                    BookReviewListBean bookReviewListBean = reviewList.get(i);
                    if (bookReviewListBean != null && bookReviewListBean.getItemObj() instanceof BookCommentItemBean) {
                        BookCommentItemBean itemBean = (BookCommentItemBean) bookReviewListBean.getItemObj();
                        if (comment_id.equals(itemBean.getId())) { //在这里把主评点赞数 评论数更新
                            // A changed reply count needs fresh children, so the detail is fetched
                            // and onReviewUpdated later replaces the row.
                            if (itemBean.getChildren_num() != comment_msg_num) { // 回复数量有变化 需要重新拉取评论
                                showLoading();
                                requester.requestCommentDetail(comment_id);

                                // For example, a cached count of 5 with 3 returned gives 2, and a
                                // host total of 20 becomes 18; a larger returned count gives a
                                // negative difference and raises the total, and the result is
                                // clamped at 0.
                                int sub_comment_msg_num = itemBean.getChildren_num() - comment_msg_num; //主评减少了多少个回复

                                //评论数量更新
                                if (mActivity instanceof ParagraphReviewActivity) {
                                    int comment_num = Math.max(0, ((ParagraphReviewActivity) mActivity).getCommentCount() - sub_comment_msg_num);
                                    ((ParagraphReviewActivity) mActivity).updateCounts(comment_num, ((ParagraphReviewActivity) mActivity).getLikeCount(), ((ParagraphReviewActivity) mActivity).isLike());
                                }
                                // The like update below is skipped here because the fetched detail
                                // replaces the whole item.
                                break;
                            }

                            boolean changed = false;

                            //判断是否点过赞
                            if (itemBean.getIs_like() != comment_is_good) {
                                changed = true;
                                itemBean.setIs_like(comment_is_good);
                            }

                            //点赞数量更新
                            if (itemBean.getLike_num() != comment_good_num) {
                                changed = true;
                                itemBean.setLike_num(comment_good_num);
                            }

                            // The row is redrawn only if something changed and the index still
                            // exists in the adapter.
                            if (changed && adapter.getItemCount() > i) {
                                adapter.notifyItemRangeChanged(i, 1);
                            }

                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs when the login bus event fires; it refreshes the account info and reloads the first
     * page, so that per-user data in the rows is fetched again for the new account.
     */
    private void onLoginReady(UserInfo userInfo) {
        if (bookId <= 0) {
            return;
        }

        if (!isFragmentAlive()) {
            return;
        }

        if (section == null) {
            return;
        }

        states.accountInfo.set(UserAccountUtils.getAccountInfo());

        pageOffset = 0;
        showLoading();
        requester.requestCommentList(bookId, chapterId, section.pos_start, section.pos_end, pageOffset, pageSize);
    }

    /**
     * Applies a star score from the bus, where the map is keyed by book id; only the score for
     * this fragment's bookId is used.
     */
    private void onCommentStarChanged(Map msg) {
        if (msg == null) {
            return;
        }

        // bookId is boxed to an Integer key, so the map must use Integer keys and not Long ones.
        Object objScore = msg.get(bookId);
        if (!(objScore instanceof Integer)) {
            return;
        }

        if (!isFragmentAlive()) {
            return;
        }

        int user_star = (Integer) objScore;

        if (CollectionUtils.size(reviewList) > 0) {
            // Only a type 1 header row at index 0 is updated, and it must hold a BookDetailEntity
            // for the cast below to succeed.
            if (reviewList.get(0).getItemType() == 1 && reviewList.get(0).getItemObj() != null) {
                BookDetailEntity detailEntity = (BookDetailEntity) reviewList.get(0).getItemObj();
                detailEntity.setIs_user_star(1);
                detailEntity.setUser_star(user_star);
                // Sends a partial payload so that the adapter can rebind only the star part of the
                // header.
                adapter.notifyItemChanged(0, new CommentNIChangeBean(2, user_star));
            }
        }
    }

    /**
     * Handles the add-reply response: a result with a non-empty id counts as success, and the
     * reply is put at the head of its parent's children.
     */
    private void onReplyAdded(DataResult<BookCommendChildrenBean> data) {
        dismissLoading();
        dismissReReviewPopup();
        // Writing this MMKV flag on each successful post records that paragraph comments are on.
        if (data != null && data.getResult() != null && !TextUtils.isEmpty(data.getResult().getId())) {
            MMKVUtils.getInstance().putBoolean("mmkv_key_paragraph_comment_on_off", true);//记录段评已开启
            BookCommendChildrenBean commentChildBean = data.getResult();
            int size = CollectionUtils.size(reviewList);
            for (int i = 0; i < size; i++) {
                BookReviewListBean bookReviewListBean = reviewList.get(i);
                if (bookReviewListBean == null || !(bookReviewListBean.getItemObj() instanceof BookCommentItemBean)) {
                    continue;
                }
                BookCommentItemBean commentItemBean = (BookCommentItemBean) bookReviewListBean.getItemObj();
                // The parent is matched by id with Objects.equals, so a null id on either side
                // does not throw.
                if (Objects.equals(commentItemBean.getId(), commentChildBean.getParent_id())) {
                    ArrayList<BookCommendChildrenBean> children = commentItemBean.getChildren();
                    if (children == null) {
                        children = new ArrayList<>();
                    }
                    children.add(0, commentChildBean);
                    commentItemBean.setChildren(children);
                    int children_num = commentItemBean.getChildren_num();
                    // A negative count is treated as 0 before adding one, so -1 becomes 1 rather
                    // than 0.
                    children_num = (children_num < 0 ? 0 : children_num);
                    commentItemBean.setChildren_num(children_num + 1);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
            // The host's comment total rises by one for the new reply, even when no parent row was
            // found in the list.
            if (isFragmentAlive()) {
                if (mActivity instanceof ParagraphReviewActivity) {
                    int comment_num = ((ParagraphReviewActivity) mActivity).getCommentCount();
                    comment_num++;
                    ((ParagraphReviewActivity) mActivity).updateCounts(comment_num, ((ParagraphReviewActivity) mActivity).getLikeCount(), ((ParagraphReviewActivity) mActivity).isLike());
                }
            }
        } else if (data != null && data.getResponseStatus() != null && !TextUtils.isEmpty(data.getResponseStatus().getMessage())) {
            ToastUtils.show(data.getResponseStatus().getMessage());
        } else {
            ToastUtils.show("网络异常，请稍后重试！");
        }
    }

    /**
     * Handles the add-comment response: it broadcasts the comment type, then either switches
     * input-only mode into list mode or puts the new comment straight into the list.
     */
    private void onReviewAdded(DataResult<BookCommendChildrenBean> data) {
        dismissLoading();
        dismissReReviewPopup();
        if (data != null && data.getResult() != null && !TextUtils.isEmpty(data.getResult().getId())) {
            MMKVUtils.getInstance().putBoolean("mmkv_key_paragraph_comment_on_off", true);//记录段评已开启
            // Posts on the add_comment bus so that other observers learn that a comment of this
            // type was added.
            LiveDataBus.get().with("add_comment", Integer.class).postValue(data.getResult().getComment_type());
            //从无评论的输入态进入列表态
            if (Boolean.FALSE.equals(states.showList.get())) {
                states.showList.set(true);
                if (mActivity instanceof ParagraphReviewActivity) {
                    ((ParagraphReviewActivity) mActivity).setListVisible(true);
                }

                // 切换到列表态后拉取评论列表
                if (bookId > 0 && chapterId > 0 && Boolean.TRUE.equals(states.showList.get()) && section != null) {
                    showLoading();
                    requester.requestCommentList(bookId, chapterId, section.pos_start, section.pos_end, 0, pageSize);
                }

                // 只请求一次
                if (!requested && Boolean.TRUE.equals(states.showList.get())) {
                    requester.requestSectionInfo(bookId, chapterId, "");
                    requested = true;
                }

                return;
            }
            // A type 4 placeholder at index 0 means the list was empty, so it is removed before
            // the real comment goes in.
            if (CollectionUtils.size(reviewList) > 0) {
                BookReviewListBean reviewListBean = reviewList.get(0);
                if (reviewListBean != null && reviewListBean.getItemType() == 4) { //删除空布局占位
                    reviewList.clear();
                }
            }

            BookCommentItemBean commentItemBean = null;
            try {
                // The response is a BookCommendChildrenBean; a round trip through JSON copies its
                // matching fields into a BookCommentItemBean, and a failed conversion aborts the
                // insert.
                commentItemBean = gson.fromJson(gson.toJson(data.getResult()), BookCommentItemBean.class);
            } catch (Throwable e) {
            }
            if (commentItemBean == null) {
                return;
            }
            //把新添加的评论插入到热评和普通评论之间
            int firstIndex = 0;
            if (CollectionUtils.isNotEmpty(reviewList)) {
                for (int i = 0; i < CollectionUtils.size(reviewList); i++) {
                    BookReviewListBean itemBean = reviewList.get(i);
                    if (itemBean != null && itemBean.getItemObj() instanceof BookCommentItemBean) {
                        BookCommentItemBean commentBean = (BookCommentItemBean) itemBean.getItemObj();
                        if (commentBean.isIs_hot()) {
                            firstIndex = i + 1;
                        } else {
                            firstIndex = i;
                            break;
                        }
                    }
                }
            }

            // Clamps the index to the range 0 to size so that the insert cannot throw.
            firstIndex = firstIndex < 0 ? 0 : firstIndex;
            firstIndex = firstIndex > CollectionUtils.size(reviewList) ? CollectionUtils.size(reviewList) : firstIndex;

            BookReviewListBean newBean = new BookReviewListBean();
            newBean.setItemType(3);
            newBean.setItemObj(commentItemBean);
            reviewList.add(firstIndex, newBean);
            adapter.notifyDataSetChanged();
            // Scrolls to the top so that the user sees the new comment near the head of the list.
            adapter.getRecyclerView().scrollToPosition(0);

            if (isFragmentAlive()) {
                if (mActivity instanceof ParagraphReviewActivity) {
                    int comment_num = ((ParagraphReviewActivity) mActivity).getCommentCount();
                    comment_num++;
                    ((ParagraphReviewActivity) mActivity).updateCounts(comment_num, ((ParagraphReviewActivity) mActivity).getLikeCount(), ((ParagraphReviewActivity) mActivity).isLike());
                }
            }
        } else {
            // In input-only mode a failed post leaves nothing to show, so the page closes before
            // the error toast.
            if (Boolean.FALSE.equals(states.showList.get()) && isFragmentAlive()) {
                mActivity.finish();
            }
            if (data != null && data.getResponseStatus() != null && !TextUtils.isEmpty(data.getResponseStatus().getMessage())) {
                ToastUtils.show(data.getResponseStatus().getMessage());
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Replaces a cached row with the freshly fetched comment detail; it keeps the row's
     * expanded-text state so that the row does not collapse on refresh.
     */
    private void onReviewUpdated(DataResult<BookCommentItemBean> data) {
        if (!isFragmentAlive()) {
            return;
        }

        dismissLoading();
        if (data == null || data.getResult() == null) {
            return;
        }

        BookCommentItemBean itemBean = data.getResult();

        if (TextUtils.isEmpty(itemBean.getId())) {
            return;
        }

        if (CollectionUtils.size(reviewList) > 0) {
            int size = CollectionUtils.size(reviewList);
            for (int i = 0; i < size; i++) {
                BookReviewListBean bookReviewListBean = reviewList.get(i);
                if (bookReviewListBean.getItemObj() instanceof BookCommentItemBean) {
                    BookCommentItemBean cacheItemBean = (BookCommentItemBean) bookReviewListBean.getItemObj();
                    if (itemBean.getId().equals(cacheItemBean.getId())) {
                        //赋值 这样就不需要重新拉取评论了
                        itemBean.setOpenContent(cacheItemBean.isOpenContent());
                        bookReviewListBean.setItemObj(itemBean);

                        if (adapter.getItemCount() > i) {
                            adapter.notifyItemRangeChanged(i, 1);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Handles one page of the list: it updates the host totals, builds rows from comments that are
     * not shielded, manages the empty placeholder, sets the more and finished flags, and may chain
     * a next-page request.
     */
    private void onReviewListLoaded(DataResult<BookCommentListBean> data) {
        dismissLoading();

        if (data == null || data.getResult() == null) {
            // With no result on the first page and no rows yet, only the empty placeholder is
            // shown.
            if (pageOffset == 0 && CollectionUtils.size(reviewList) <= 0) {
                reviewList.clear();
                //如果还没评论内容 给一个空布局
                BookReviewListBean itemBean = new BookReviewListBean();
                itemBean.setItemType(4);
                itemBean.setItemObj(null);
                reviewList.add(itemBean);
                adapter.notifyDataSetChanged();
            }
            states.loadFinished.set(true);
        } else {
            BookCommentListBean commentListBean = data.getResult();

            if (isFragmentAlive()) {
                // The server totals replace the host counts, with negative values clamped to 0.
                if (mActivity instanceof ParagraphReviewActivity) { //更新评论数 点赞数 是否点赞状态
                    ((ParagraphReviewActivity) mActivity).updateCounts(Math.max(commentListBean.getTotal(), 0), Math.max(commentListBean.getLike_count(), 0), commentListBean.isIs_like());
                }
            }

            int total = commentListBean.getTotal();

            if (total > 0) {
                List<BookReviewListBean> newRows = new ArrayList<>();
                List<BookCommentItemBean> list = commentListBean.getList();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (int i = 0; i < CollectionUtils.size(list); i++) {
                        BookCommentItemBean itemBean = list.get(i);
                        // Null and shielded comments get no row, so a page can yield fewer than
                        // pageSize rows.
                        if (itemBean == null || itemBean.isIs_shield()) {
                            continue;
                        }
                        BookReviewListBean newBean = new BookReviewListBean();
                        newBean.setItemType(3);
                        newBean.setItemObj(itemBean);
                        newRows.add(newBean);
                    }
                }

                // Rows are replaced on the first page only when the page yields at least one
                // visible row; later pages append.
                if (CollectionUtils.size(newRows) > 0) {
                    if (pageOffset == 0) {
                        reviewList.clear();
                    }
                    reviewList.addAll(newRows);
                    adapter.notifyDataSetChanged();
                    if (pageOffset == 0) {
                        adapter.getRecyclerView().scrollToPosition(0);
                    }
                }

                // The offset advances by pageSize rather than by the rows received, which matches
                // server paging even when shielded items were dropped.
                pageOffset += pageSize;

                // With a total of 23, the offsets after each page are 10, 20 and then 30, which
                // reaches the total and ends paging.
                if (pageOffset >= total) { //评论已经加载完
                    if (CollectionUtils.size(reviewList) == 0) { //没评论显示空
                        BookReviewListBean itemBean = new BookReviewListBean();
                        itemBean.setItemType(4);
                        itemBean.setItemObj(null);
                        reviewList.add(itemBean);
                        adapter.notifyDataSetChanged();
                    }
                    states.hasMore.set(false);
                    states.loadFinished.set(true);
                } else {
                    states.hasMore.set(true);
                    //如果拉回来的不足五条 自动加载更多
                    if (CollectionUtils.size(newRows) < 5 && isFragmentAlive() && section != null) {
                        showLoading();
                        requester.requestCommentList(bookId, chapterId, section.pos_start, section.pos_end, pageOffset, pageSize);
                    } else {
                        states.loadFinished.set(true);
                    }
                }
            } else {
                // A zero total on the first page swaps any rows for the empty placeholder.
                if (pageOffset == 0) {
                    reviewList.clear();
                    BookReviewListBean itemBean = new BookReviewListBean();
                    itemBean.setItemType(4);
                    itemBean.setItemObj(null);
                    reviewList.add(itemBean);
                    adapter.notifyDataSetChanged();
                }
                states.hasMore.set(false);
            }
            // Set after both branches of a non-null result, including the chained auto-load case,
            // so the refresh layout stops its indicator.
            states.loadFinished.set(true);
            states.contentReady.set(true);
            states.listReady.set(true);
        }

        //自动请求点赞
        if (pendingLike && section != null) {
            pendingLike = false;
            likeSection();
            MMKVUtils.getInstance().putBoolean("mmkv_key_paragraph_comment_on_off", true);//记录段评已开启
        }
    }

    /**
     * Routes taps from the layout's click proxy: write a comment (login needed), close the page,
     * or open the gift page for this book and close.
     */
    private void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_review) {
            if (!UserAccountUtils.isLogin()) {
                // The trigger counter is increased before the login flow starts, and the write
                // action stops here without a retry.
                PayUtils.loginTriggerCount += 1;
                LoginHandler.getInstance().startLogin(1, getPageCode());
                return;
            }

            // Empty parent, reply and user ids with the PARAGRAPH type make the popup post a new
            // top-level comment on this section.
            openReReview("", "", "", "", ReviewType.PARAGRAPH);
            CommentStat.getInstance().reportWriteCommentClick(extSourceId, bookId, chapterId, getSourceType());
        } else if (viewId == R.id.iv_close) {
            if (isFragmentAlive()) {
                mActivity.finish();
            }
        } else if (viewId == R.id.ll_reward) {
            if (isFragmentAlive()) {
                // Navigates by route to the gift page, passing the book id, and then finishes the
                // host activity.
                ARouter.getInstance().build("/reader/activity/gift")
                        .withLong("key_book_id", bookId)
                        .withBoolean("key_is_support_listen", true)
                        .navigation();
                mActivity.finish();
            }
        }
    }

    /**
     * Handles the report result: the row is removed only when the server returns true, while a
     * false or missing result gets the retry toast.
     */
    private void onFeedbackResult(int position, DataResult<Boolean> data) {
        dismissShieldPopup();
        dismissLoading();
        if (data != null && data.getResult() != null && data.getResult()) {
            ToastUtils.show("感谢反馈，我们会尽快处理！");
            removeReviewAt(position);
        } else {
            ToastUtils.show("网络异常，请稍后再试！");
        }
    }

    /**
     * Handles the delete result; on success the row is removed and the host total drops by the
     * comment plus its replies.
     */
    private void onDeleteResult(int position, DataResult<Boolean> data) {
        dismissLoading();
        dismissBottomPopup();
        if (data != null && data.getResult() != null && data.getResult()) {
            ToastUtils.show("删除成功！");
            removeReviewAt(position);
        } else {
            ToastUtils.show("网络异常，请稍后再试！");
        }
    }

    /**
     * Handles the shield result; like the other handlers, it closes its popup and the loading
     * popup before it checks the result.
     */
    private void onShieldResult(int position, DataResult<Boolean> data) {
        dismissShieldPopup();
        dismissLoading();
        if (data != null && data.getResult() != null && data.getResult()) {
            ToastUtils.show("已为您屏蔽该条评论！");
            removeReviewAt(position);
        } else {
            ToastUtils.show("网络异常，请稍后再试！");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // AndroidX needs this registration before the fragment is created, which onAttach
        // satisfies; the launcher is used later by openCommentDetail.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onCommentActivityResult
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing and clearing the repository makes later popup callbacks skip their requests
        // through the repository null checks.
        if (repository != null) {
            repository.release();
        }
        repository = null;
    }

    @Override
    public void initData() {
        super.initData();

        //读取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // A missing or wrong-typed argument leaves section null, bookId and chapterId stay
                // 0, and no list is loaded.
                section = (SectionBean) bundle.getSerializable("param_section_bean");
            } catch (Throwable e) {
            }
            if (section != null) {
                bookId = section.book_id;
                chapterId = section.chapter_Id;
            }
            inputNoList = bundle.getBoolean("param_input_no_list", false);
            pendingLike = bundle.getBoolean("param_param_do_like", false);
            // The cleared flag is written back into the arguments, so a fragment rebuilt from them
            // does not like the section a second time.
            bundle.putBoolean("param_param_do_like", false); //点赞标记只生效一次
            setArguments(bundle);
        }

        // Input-only mode hides the list; onReviewAdded or the popup's dismiss callback later
        // decides whether the page lives on.
        states.showList.set(!inputNoList);

        if (inputNoList) {//直接弹输入框
            openReReview("", "", "", "", ReviewType.PARAGRAPH);
        }

        states.accountInfo.set(UserAccountUtils.getAccountInfo());

        // Section info is fetched only in list mode; in input-only mode it waits for
        // onReviewAdded.
        if (!requested && Boolean.TRUE.equals(states.showList.get())) {
            requester.requestSectionInfo(bookId, chapterId, "");
            requested = true;
        }

        // The first page loads only in list mode with a valid book, chapter and section (here, once
        // the arguments are read: initData runs after initObserver).
        if (bookId > 0 && chapterId > 0 && Boolean.TRUE.equals(states.showList.get()) && section != null) {
            showLoading();
            requester.requestCommentList(bookId, chapterId, section.pos_start, section.pos_end, 0, pageSize);
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();

        // Each observer is tied to this fragment's lifecycle, so events stop reaching the handlers
        // once the fragment is destroyed.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, this::onLoginReady);

        LiveDataBus.get().with("key_comment_star_change", Map.class).observe(this, this::onCommentStarChanged);
        requester.getAddReplyResult().observe(this, this::onReplyAdded);
        requester.getAddCommentResult().observe(this, this::onReviewAdded);
        requester.getCommentDetailResult().observe(this, this::onReviewUpdated);
        requester.getCommentListResult().observe(this, this::onReviewListLoaded);

        // Reply tap on a main comment: after a login check, it opens the input popup with the
        // DEFAULT type and the comment id as parent_id.
        adapter.addOnItemChildClickListener(R.id.view_main_comment_replay, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (!UserAccountUtils.isLogin()) {
                    PayUtils.loginTriggerCount += 1;
                    LoginHandler.getInstance().startLogin(1, getPageCode());
                    return;
                }

                BookReviewListBean reviewListBean = (BookReviewListBean) adapter.getItem(position);
                if (reviewListBean == null) {
                    return;
                }

                if (reviewListBean.getItemObj() instanceof BookCommentItemBean
                        && ((BookCommentItemBean) reviewListBean.getItemObj()).getAuthor() != null) {
                    BookCommentItemBean itemBean = (BookCommentItemBean) reviewListBean.getItemObj();
                    openReReview(itemBean.getAuthor().getNickname(), itemBean.getId(), "", "", ReviewType.DEFAULT);
                    CommentStat.getInstance().reportReplyClick(extSourceId, bookId, chapterId, itemBean.getId(), getSourceType());
                }
            }
        });

        // Tap on the reply area of a row opens the comment detail screen for that comment.
        adapter.addOnItemChildClickListener(R.id.cl_child, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                openCommentDetail(adapter, position);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        // clickProxy is created in getDataBindingConfig, so that method must run before this one.
        clickProxy.setOnClickListener(this::handleClick);
    }

    @Override
    public void initViewModel() {
        // Both view models are scoped to this fragment; the repository is made only when none
        // exists.
        states = getFragmentScopeViewModel(ParagraphReviewListFragmentStates.class);
        requester = getFragmentScopeViewModel(ParagraphListFragmentRequester.class);
        if (repository == null) {
            repository = new BookReviewRepository();
        }
    }

    /**
     * Besides the binding config, it creates clickProxy, itemShowListener and adapter, which
     * initListener and initObserver later use.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        itemShowListener = new RecyclerViewItemShowListener(ParagraphReviewListFragment.this::trackItemShow);

        return new DataBindingConfig(R.layout.reader_paragraph_review_list, BR.vm, states)
                .addBindingParam(BR.click, this.clickProxy = new ClickProxy())
                .addBindingParam(BR.itemShowListener, itemShowListener)
                .addBindingParam(BR.adapter, this.adapter = new BookReviewAdapter(reviewList, ReviewType.PARAGRAPH, this, this))
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false))
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    // Pull-to-refresh: it reports the items now on screen, refreshes the account
                    // info and reloads from offset 0 without the loading popup.
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        LogUtils.d(TAG, "on refresh");
                        //做防护性判断
                        if (bookId <= 0) {
                            return;
                        }
                        if (!isFragmentAlive()) {
                            return;
                        }
                        if (ParagraphReviewListFragment.this.section == null) {
                            return;
                        }
                        //抓取一次曝光
                        itemShowListener.reportVisibleItems(adapter.getRecyclerView());
                        states.accountInfo.set(UserAccountUtils.getAccountInfo());
                        pageOffset = 0;
                        requester.requestCommentList(bookId, chapterId, section.pos_start, section.pos_end, pageOffset, pageSize);
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        LogUtils.d(TAG, "on load more");
                        if (ParagraphReviewListFragment.this.section != null) {
                            requester.requestCommentList(bookId, chapterId, section.pos_start, section.pos_end, pageOffset, pageSize);
                        }
                    }
                });
    }

    @Override
    public String getPageCode() {
        // Fixed page code passed to the login flow when an action here needs login.
        return "wkr385";
    }

    /**
     * Callback for the like request; the response is ignored.
     */
    public static void onLikeResult(DataResult<Boolean> data) {
        //结果无需处理
    }

    /**
     * Callback for the unlike request; the response is ignored.
     */
    public static void onUnlikeResult(DataResult<Boolean> data) {
        //结果无需处理
    }

    /**
     * Source type sent with every CommentStat report and passed to the report popup.
     */
    public int getSourceType() {
        return 3;
    }

    //点击列表中的内容进入详情的回调
    private void openCommentDetail(@NonNull BaseQuickAdapter<BookReviewListBean, ?> adapter, int position) {
        BookReviewListBean bookReviewListBean = adapter.getItem(position);

        if (bookReviewListBean != null && bookReviewListBean.getItemType() == 3 && bookReviewListBean.getItemObj() instanceof BookCommentItemBean) {
            BookCommentItemBean itemBean = (BookCommentItemBean) bookReviewListBean.getItemObj();
            //跳转评论详情页
            Postcard postcard = ARouter.getInstance().build("/reader/bookReviewDetailActivity");
            // completion fills in the postcard's destination class, which the explicit Intent
            // needs.
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(mActivity, postcard.getDestination());
            intent.putExtra("param_comment_main_id", itemBean.getId());
            intent.putExtra("param_request_code", 301);
            intent.putExtra("param_comment_type", 2);
            intent.putExtra("chapter_id", chapterId);
            intent.putExtra("book_id", bookId);

            resultLauncher.launch(intent);

            CommentStat.getInstance().reportCommentItemClick(extSourceId, bookId, chapterId, itemBean.getId(), getSourceType());
        }
    }

    @Override
    public void onSubmit(String comment_id, int comment_type, int position, List<Integer> shield_types, String shield_reason) {
        if (repository != null) {
            showLoading();
            repository.shieldComment(bookId, comment_id, shield_types, shield_reason, data -> onShieldResult(position, data));
            CommentStat.getInstance().onShieldSubmit(extSourceId, bookId, chapterId, shield_types, shield_reason, getSourceType());
        }
    }

    @Override
    public void onFeedbackClick(@NonNull BRItemReviewVH vh, int position, @Nullable BookReviewListBean reviewListBean, View view) {
        if (!UserAccountUtils.isLogin()) {
            PayUtils.loginTriggerCount += 1;
            LoginHandler.getInstance().startLogin(1, getPageCode());
            return;
        }

        if (!isFragmentAlive()) {
            return;
        }

        dismissFeedbackPopup();
        if (reviewListBean != null && reviewListBean.getItemObj() != null && reviewListBean.getItemObj() instanceof BookCommentItemBean) {
            BookCommentItemBean itemBean = (BookCommentItemBean) reviewListBean.getItemObj();
            if (itemBean.getAuthor() != null) {
                int isMe = itemBean.getAuthor().isIs_me() ? 1 : 0;
                int popType = isMe != 0 ? 1 : 2;
                feedbackPopup = new ReviewFeedbackPopup(mActivity, popType, itemBean.getId(), position, itemBean.getChildren_num(), this);
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .atView(view)
                        .asCustom(feedbackPopup)
                        .show();
                CommentStat.getInstance().reportFeedbackClick(extSourceId, bookId, chapterId, itemBean.getId(), isMe, getSourceType());
                //触发曝光
                CommentStat.getInstance().reportFeedbackShow(extSourceId, bookId, chapterId, itemBean.getId(), isMe, getSourceType());
            }
        }
    }

    @Override
    public void onLikeClick(@NonNull BRItemReviewVH vh, int position, @Nullable BookReviewListBean reviewListBean) {
        if (reviewListBean != null && reviewListBean.getItemType() == 3 && reviewListBean.getItemObj() instanceof BookCommentItemBean) {
            if (repository != null) {
                BookCommentItemBean itemBean = (BookCommentItemBean) reviewListBean.getItemObj();
                if (itemBean.getIs_like() != 1) {
                    repository.likeComment(itemBean.getId(), ParagraphReviewListFragment::onLikeResult);
                    CommentStat.getInstance().reportCommentLike(extSourceId, bookId, chapterId, itemBean.getId(), 1, getSourceType());
                } else {
                    repository.unlikeComment(itemBean.getId(), ParagraphReviewListFragment::onUnlikeResult);
                    CommentStat.getInstance().reportCommentLike(extSourceId, bookId, chapterId, itemBean.getId(), 2, getSourceType());
                }
            }
        }
    }

    @Override
    public void onStarScoreBound(StarScoreView starScoreView) {
        //占位 不需要
    }

    @Override
    public void onStarScoreChanged(StarScoreView starScoreView, int star) {
        //占位 不需要
    }

    @Override
    public void onReplySubmit(String content, String parent_id, String reply_id, String reply_user_id, int bookId, int chapterId, ReviewType reviewType) {
        if (ReviewType.DEFAULT.equals(reviewType)) {
            showLoading();
            requester.requestAddReply(bookId, content, parent_id, reply_id, reply_user_id);
            CommentStat.getInstance().reportCommentSubmit(extSourceId, bookId, chapterId, parent_id, getSourceType());
        } else if (ReviewType.PARAGRAPH.equals(reviewType) && section != null) {
            showLoading();
            requester.requestAddComment(bookId, chapterId, section.pos_start, section.pos_end, section.section, content);
            CommentStat.getInstance().reportCommentSubmit(extSourceId, bookId, chapterId, "", getSourceType());
        }
    }

    /**
     * 移除指定位置的评论
     *
     * @param position 移除位置
     */
    private void removeReviewAt(int position) {
        // Removes a row and sets the host total; a position at or past the list size does nothing.
        if (CollectionUtils.size(reviewList) > position) {
            BookReviewListBean item = reviewList.remove(position);
            int subNum = 0;
            if (item != null && item.getItemObj() instanceof BookCommentItemBean) { //已删除评论
                BookCommentItemBean commentItemBean = (BookCommentItemBean) item.getItemObj();
                // The removed comment counts as itself plus its replies, so a comment with 4
                // replies removes 5.
                subNum = commentItemBean.getChildren_num() + 1;
            }
            int remainingCount = 0;
            for (BookReviewListBean reviewListBean : reviewList) {
                if (reviewListBean != null && reviewListBean.getItemObj() instanceof BookCommentItemBean) {
                    BookCommentItemBean commentItemBean = (BookCommentItemBean) reviewListBean.getItemObj();
                    remainingCount += 1;
                    remainingCount += commentItemBean.getChildren_num();
                }
            }
            if (mActivity instanceof ParagraphReviewActivity) {
                int main_num = remainingCount;
                // The host total becomes the larger of the visible count and the old total minus
                // the removed count; with a total of 30, a removed count of 5 and 12 visible, it
                // becomes 25.
                int max_num = Math.max(0, Math.max(main_num, ((ParagraphReviewActivity) mActivity).getCommentCount() - subNum));
                ((ParagraphReviewActivity) mActivity).updateCounts(max_num, ((ParagraphReviewActivity) mActivity).getLikeCount(), ((ParagraphReviewActivity) mActivity).isLike());
            }

            // When the last row goes, the empty placeholder takes its place.
            if (CollectionUtils.size(reviewList) <= 0) {
                reviewList.clear();
                BookReviewListBean itemBean = new BookReviewListBean();
                itemBean.setItemType(4);
                itemBean.setItemObj(null);
                reviewList.add(itemBean);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the comment or reply input popup; the section text goes along only for PARAGRAPH
     * posts.
     */
    private void openReReview(String nickName, String parent_id, String reply_id, String reply_user_id, ReviewType reviewType) {
        if (!isFragmentAlive()) {
            return;
        }
        dismissReReviewPopup();

        reReviewPopup = new ReReviewPopup(mActivity, nickName, parent_id, reply_id, reply_user_id, bookId,
                chapterId, (section != null && reviewType == ReviewType.PARAGRAPH) ? section.section : "", reviewType, this);

        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                    //监听弹窗关闭
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // In input-only mode, closing the input popup means the user left without
                        // posting, so the host activity finishes.
                        if (Boolean.FALSE.equals(states.showList.get())) { //无评论直接关闭页面
                            if (isFragmentAlive()) {
                                mActivity.finish();
                            }
                        }
                    }

                    //监听返回键
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // The back key in input-only mode also finishes the activity, and the
                        // popup's own back handling still runs.
                        if (Boolean.FALSE.equals(states.showList.get())) { //无评论直接关闭页面
                            if (isFragmentAlive()) {
                                mActivity.finish();
                            }
                        }
                        return super.onBackPressed(popupView);
                    }
                })
                .asCustom(reReviewPopup)
                .show();
    }

    /**
     * Opens the confirm sheet for a comment action after closing the feedback popup and any older
     * sheet.
     */
    private void showBottomPopup(int contentType, String comment_id, int position, int sub_num) {
        dismissFeedbackPopup();
        dismissBottomPopup();

        if (isFragmentAlive()) {
            bottomPopup = new ReviewBottomPopup(mActivity, contentType, comment_id, 3, position, sub_num, this);
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .asCustom(bottomPopup)
                    .show();
        }
    }

    @Override
    public void onBottomCancel(int type, String comment_id, int position) {
        dismissBottomPopup();
    }

    @Override
    public void onClose(int comment_type) {
        dismissShieldPopup();
        CommentStat.getInstance().onShieldPopupClose(extSourceId, bookId, chapterId, getSourceType());
    }

    @Override
    public void onReportSubmit(String comment_id, int comment_type, int position, List<Integer> shield_types, String shield_reason) {
        if (repository != null) {
            dismissReportPopup();
            showLoading();
            int shieldType = CollectionUtils.isNotEmpty(shield_types) ? shield_types.get(0) : -1;
            repository.reportComment(bookId, comment_id, shieldType, shield_reason, data -> onFeedbackResult(position, data));
            CommentStat.getInstance().onReportSubmit(extSourceId, bookId, chapterId, shield_types, shield_reason, getSourceType());
        }
    }

    @Override
    public void onReportClose(int comment_type) {
        dismissReportPopup();
        CommentStat.getInstance().onReportPopupClose(extSourceId, bookId, chapterId, getSourceType());
    }

    @Override
    public void onShieldClick(String comment_id, int position) {
        dismissFeedbackPopup();
        dismissShieldPopup();
        if (isFragmentAlive()) {
            shieldPopup = new ReviewShieldPopup(mActivity, comment_id, 3, position, this);
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .asCustom(shieldPopup)
                    .show();

            CommentStat.getInstance().onShieldPopupShow(extSourceId, bookId, chapterId, getSourceType());
        }
    }

    @Override
    public void onReportClick(String comment_id, int position) {
        dismissFeedbackPopup();
        dismissReportPopup();
        if (isFragmentAlive()) {
            reportPopup = new ReviewReportPopup(mActivity, comment_id, getSourceType(), position, this);
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(reportPopup)
                    .show();

            CommentStat.getInstance().onReportPopupShow(extSourceId, bookId, chapterId, getSourceType());
        }
    }

    @Override
    public void onDeleteClick(String comment_id, int position, int sub_num) {
        showBottomPopup(1, comment_id, position, sub_num);
    }

    @Override
    public void doLikeAnimation(@NonNull View v) {
        if (!isFragmentAlive()) {
            return;
        }

        if (mActivity instanceof ParagraphReviewActivity) {
            ((ParagraphReviewActivity) mActivity).doLikeAnimation(v);
        }
    }

    @Override
    public void onBottomConfirm(int type, String comment_id, int comType, int position) {
        if (repository != null) {
            if (type == 1) {
                showLoading();
                repository.deleteComment(bookId, comment_id, data -> onDeleteResult(position, data));
            }
        }
    }

    /**
     * Each dismiss helper closes its popup if it shows and clears the field, so the next open
     * builds a new popup.
     */
    private void dismissFeedbackPopup() {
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

    private void dismissBottomPopup() {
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

    private void dismissReReviewPopup() {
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

    private void dismissShieldPopup() {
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

    private void dismissReportPopup() {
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
     * Likes the paragraph: if the host already shows it liked, only a toast appears; otherwise the
     * host counts rise first and the request follows.
     */
    public void likeSection() {
        if (!isFragmentAlive()) {
            return;
        }

        if (mActivity instanceof ParagraphReviewActivity) {
            if (((ParagraphReviewActivity) mActivity).isLike()) {
                ToastUtils.show("您点过赞了");
                return;
            }

            ((ParagraphReviewActivity) mActivity).updateCounts(((ParagraphReviewActivity) mActivity).getCommentCount(), ((ParagraphReviewActivity) mActivity).getLikeCount() + 1, true);
            ToastUtils.show("您已成功点赞本段");
            requester.requestLikeSection(section.book_id, section.chapter_Id, section.pos_start, section.pos_end, section.section);
        }
    }

    /**
     * Created on first use from the host activity and reused for every later showLoading call.
     */
    private BasePopupView loadingPopup;

    /** Shows the loading popup over the page while a request runs. */
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(mActivity).asLoading();
        }
        loadingPopup.show();
    }

    /** Closes the loading popup, if it shows. */
    public void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }
}
