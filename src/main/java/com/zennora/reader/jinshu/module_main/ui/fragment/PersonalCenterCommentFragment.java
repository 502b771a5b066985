/*
 * Shows one user's book comments as a paged list for the comment type given in the fragment
 * arguments, and lets the viewer open, like, delete, shield or report them. Each page request
 * passes pageOffset and pageSize to PersonalCenterRequester. onListLoaded appends the rows and
 * advances pageOffset, and removals step it back. Changes made in one instance are posted on
 * LiveDataBus keys that sibling instances observe to reload themselves. Comment actions run
 * through a chain of popups that ends in BookReviewRepository calls, whose callbacks update the
 * adapter and states. initViewModel must run before getDataBindingConfig, which reads states.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.BookCommentBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.PersonalCenterCommentAdapter;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalCommentBean;
import com.zennora.reader.jinshu.module_mine.domain.request.PersonalCenterRequester;
import com.zennora.reader.jinshu.module_mine.report.PersonCenterReport;
import com.zennora.reader.jinshu.module_mine.ui.activity.PersonalCenterActivity;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.view.ReviewBottomPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewFeedbackPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewReportPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewShieldPopup;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import toast.ToastUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Type 0 acts as the combined tab: it reacts to every added comment and to refresh_all_fragment,
 * while a non-zero type reacts only to events carrying its own value.
 */
public class PersonalCenterCommentFragment extends BaseFragment implements
        OnLoadMoreListener, PersonalCenterCommentAdapter.Listener {
    /**
     * Both are filled from the fragment arguments in getDataBindingConfig. They stay 0 when no
     * arguments are set.
     */
    public long userId;
    public int commentType;

    public PersonalCenterCommentFragmentStates states;
    public PersonalCenterRequester requester;
    public BookReviewRepository reviewRepository;

    public PersonalCenterCommentAdapter adapter;
    /**
     * Offset of the next page to request. It is reset to 0 before each reload, advanced by
     * pageSize after each loaded page, and decremented once per removed row.
     */
    public int pageOffset = 0;
    public final int pageSize = 10;

    public ReviewFeedbackPopup feedbackPopup;
    public ReviewBottomPopup bottomPopup;
    public ReviewShieldPopup shieldPopup;
    public ReviewReportPopup reportPopup;

    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Adapter position of the row whose detail page was opened, so the activity result can be
     * applied to it; -1 means none is pending.
     */
    public int pendingPosition = -1;

    /**
     * Puts the two values into the arguments Bundle. If writing them throws, zeros are stored
     * instead, so getDataBindingConfig always finds both keys.
     */
    public static PersonalCenterCommentFragment newInstance(long userId, int comment_type) {
        PersonalCenterCommentFragment fragment = new PersonalCenterCommentFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putLong("userId", userId);
            bundle.putInt("comment_type", comment_type);
        } catch (Exception e) {
            bundle.putLong("userId", 0);
            bundle.putInt("comment_type", 0);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Arguments are read here rather than in initData because the adapter and the isSelf flag
        // below need them while the binding is built.
        if (getArguments() != null) {
            userId = getArguments().getLong("userId", 0);
            commentType = getArguments().getInt("comment_type", 0);
        }
        // isSelf is true when the signed-in account id equals the viewed user id. onResume uses it
        // to show the login empty state.
        states.isSelf.set(Long.parseLong(UserAccountUtils.getUserId()) == userId);
        adapter = new PersonalCenterCommentAdapter(new ArrayList<>());
        adapter.setCommentType(commentType);
        return new DataBindingConfig(R.layout.mine_fragment_personacl_center_comment, BR.vm, states)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.click, new ClickProxy())
                .addBindingParam(BR.loadMoreListener, this)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void initViewModel() {
        states = getFragmentViewModel(PersonalCenterCommentFragmentStates.class);
        requester = getFragmentViewModel(PersonalCenterRequester.class);
        // The repository is created once and kept across view recreation. onDestroy releases it
        // and sets it to null, which the action callbacks check before using it.
        if (reviewRepository == null) {
            reviewRepository = new BookReviewRepository();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter calls back into this fragment for the more, like and star-score events
        // declared by PersonalCenterCommentAdapter.Listener.
        adapter.setListener(this);
        adapter.setLikeAnimationListener(this::onLikeAnimation);
        adapter.setOnItemClickListener(this::onItemClicked);
        // Book info area opens the reader
        adapter.addOnItemChildClickListener(R.id.parent_book_info, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                BookCommentBean data = (BookCommentBean) baseQuickAdapter.getItem(i);
                if (data == null || data.book_chapter == null) {
                    return;
                }
                // Opening the reader only needs the book and chapter ids. Rows without
                // book_chapter are ignored by the null check above.
                ARouter.getInstance().build("/reader/main/container")
                        .withInt("book_id", data.book_chapter.book_id)
                        .withInt("chapter_id", data.book_chapter.chapter_id)
                        .navigation();

                PersonCenterReport.INSTANCE.reportBookInfoClick(commentType, data.book_chapter.book_id);
            }
        });

        // Book title of a section comment opens the reader at that section
        adapter.addOnItemChildClickListener(R.id.tv_book_title, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                BookCommentBean data = (BookCommentBean) baseQuickAdapter.getItem(i);
                if (data == null) {
                    return;
                }
                BookCommentBean.BookChapterBean bookChapterBean = data.book_chapter;
                if (bookChapterBean == null) {
                    return;
                }
                BookCommentBean.SectionBean sectionBean = data.section;
                // Only comment type 3 with a section opens the reader at the section's start and
                // end positions. Other types do nothing on a title click.
                if (data.comment_type == 3 && sectionBean != null) {
                    JumpPageUtil.openReaderAtSection(bookChapterBean.book_id, bookChapterBean.chapter_id,
                            sectionBean.pos_start, sectionBean.pos_end);
                }
            }
        });
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The first two keys carry a comment type and let instances refresh each other after a
        // removal. add_comment triggers a reload when a new comment is posted.
        LiveDataBus.get().with("refresh_all_fragment", Integer.class).observe(this, this::onRefreshAll);
        LiveDataBus.get().with("refresh_other_fragment", Integer.class).observe(this, this::onRefreshOther);
        LiveDataBus.get().with("add_comment", Integer.class).observe(this, this::onAddComment);
        requester.getCommentListResult().observe(this, this::onListLoaded);
    }

    @Override
    public void onPageModeChanged() {
        if (!isFragmentAlive()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // Icon alpha follows the current page mode. Every visible row is rebound so item views
        // pick up the new mode too.
        states.iconAlpha.set(PageModeUtils.get().getIconAlphaValueNight());
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    private void onAddComment(Integer status) {
        // Example: an instance with commentType 2 reloads for status 2 and ignores status 3, while
        // the type 0 instance reloads for both.
        if (commentType == 0 || commentType == status) {
            showLoading();
            pageOffset = 0;
            requester.requestCommentList(commentType, userId, pageOffset, pageSize);
        }
    }

    private void onRefreshAll(Integer status) {
        // Only the combined tab listens to this key; removeComment posts it from a typed instance.
        if (commentType != 0) {
            return;
        }
        showLoading();
        pageOffset = 0;
        requester.requestCommentList(commentType, userId, pageOffset, pageSize);
    }

    private void onRefreshOther(Integer status) {
        // Only the instance whose type equals the posted value reloads, so a removal in the
        // combined tab refreshes just the matching typed tab.
        if (commentType != status) {
            return;
        }
        showLoading();
        pageOffset = 0;
        requester.requestCommentList(commentType, userId, pageOffset, pageSize);
    }

    /**
     * Removes a row locally and tells sibling instances to refresh. A negative comment_type skips
     * the broadcast.
     */
    public final void removeComment(int comment_type, int position) {
        if (adapter.getItemCount() > position) {
            adapter.removeAt(position);
        }
        // Keeps the next page request aligned with the server list after a row disappears.
        // Example: after two pages pageOffset is 20; deleting one row makes it 19, so the next
        // request starts at the item that shifted into slot 19.
        pageOffset--;
        if (adapter.getItemCount() <= 0) {
            states.showEmpty.set(true);
            states.emptyType.set(0);
        }
        if (comment_type < 0) {
            return;
        }
        // The combined tab notifies the typed tab matching the removed comment, and a typed tab
        // notifies the combined tab. The post is never sent to this instance's own key.
        if (commentType == 0) {
            LiveDataBus.get().with("refresh_other_fragment", Integer.class).postValue(comment_type);
        } else {
            LiveDataBus.get().with("refresh_all_fragment", Integer.class).postValue(comment_type);
        }
    }


    private void onListLoaded(DataResult<PersonalCommentBean> result) {
        dismissLoading();
        PersonalCommentBean data = result.getResult();
        // A later page that comes back empty while rows are shown only ends paging and keeps the
        // list. The empty state below is reached only when there are no rows to keep.
        if (pageOffset > 0 && adapter.getItemCount() > 0
                && (data == null || CollectionUtils.isEmpty(data.list))) {
            states.hasMore.set(false);
            return;
        }
        if (data == null) {
            states.showEmpty.set(true);
            states.emptyType.set(0);
            return;
        }
        List<BookCommentBean> list = data.list;
        if (CollectionUtils.isEmpty(list)) {
            states.showEmpty.set(true);
            states.emptyType.set(0);
            return;
        }
        states.showEmpty.set(false);
        // A reload with offset 0 replaces the whole list, and later pages append.
        if (pageOffset == 0) {
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addAll(list);

        // Example with total 25: pages of 10, 10 and 5 raise pageOffset to 10, 20 and 30. hasMore
        // is true after the first two and false once 30 >= 25.
        pageOffset += pageSize;
        if (pageOffset >= data.total) {
            states.hasMore.set(false);
        } else {
            states.hasMore.set(true);
        }
        states.showContent.set(true);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The position is stored before the null checks, so onActivityResultReceived still sees it
        // even when no page is launched.
        pendingPosition = position;
        BookCommentBean dataBean = (BookCommentBean) adapter.getItem(position);
        if (dataBean == null) {
            return;
        }
        if (dataBean.book_chapter == null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/reader/bookReviewDetailActivity");
        // Resolving the route yields the destination class. The detail page can then start through
        // activityResultLauncher, so its result comes back to this fragment.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(mActivity, postcard.getDestination());
        intent.putExtra("param_comment_main_id", dataBean.id);
        intent.putExtra("param_request_code", 301);

        intent.putExtra("param_comment_type", dataBean.comment_type);
        intent.putExtra("chapter_id", dataBean.book_chapter.chapter_id);
        intent.putExtra("book_id", dataBean.book_chapter.book_id);
        activityResultLauncher.launch(intent);

        PersonCenterReport.INSTANCE.reportCommentClick(commentType);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration happens on attach so the launcher exists before any row can be clicked.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onActivityResultReceived);
    }

    private void onActivityResultReceived(ActivityResult result) {
        if (result == null) {
            return;
        }
        Intent intent = result.getData();
        // No data back from the detail page: the comment was deleted there
        if (intent == null) {
            // The pending row is removed and the deletion is announced on
            // notify_tab_delete_comment. pendingPosition is cleared so a later result cannot hit
            // the same row.
            if (pendingPosition >= 0) {
                BookCommentBean adapterDataBean = adapter.getItem(pendingPosition);
                if (adapterDataBean != null) {
                    removeComment(adapterDataBean.comment_type, pendingPosition);
                    LiveDataBus.get().with("notify_tab_delete_comment", Integer.class).postValue(adapterDataBean.comment_type);
                }
                pendingPosition = -1;
            }
            return;
        }
        // Only an OK result with all four extras present updates the row. A missing extra reads as
        // -1, or an empty id, and leaves the row unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            String commentId = intent.getStringExtra("param_result_comment_id");
            int commentMsgNum = intent.getIntExtra("param_result_comment_msg_num", -1);
            int commentIsLike = intent.getIntExtra("param_result_comment_is_good", -1);
            int commentLikeNum = intent.getIntExtra("param_result_comment_good_num", -1);
            if (TextUtils.isEmpty(commentId) || commentMsgNum == -1 || commentIsLike == -1 || commentLikeNum == -1
                    || pendingPosition < 0) {
                return;
            }
            if (adapter.getItemCount() < pendingPosition) {
                return;
            }
            BookCommentBean adapterDataBean = adapter.getItem(pendingPosition);
            if (adapterDataBean == null) {
                return;
            }
            boolean change = false;
            // Only the like state and like count are copied back. The row is rebound only if one
            // of them changed.
            if (adapterDataBean.is_like != commentIsLike) {
                adapterDataBean.is_like = commentIsLike;
                change = true;
            }
            if (adapterDataBean.like_num != commentLikeNum) {
                adapterDataBean.like_num = commentLikeNum;
                change = true;
            }
            if (change) {
                adapter.notifyItemChanged(pendingPosition);
            }
        }
        // Cleared for every non-null result that carries data, including a non-OK code, so each
        // launch is matched to at most one result.
        pendingPosition = -1;
    }

    @Override
    public void onMoreClick(int position, @Nullable BookCommentBean item, @Nullable View view) {
        PersonCenterReport.INSTANCE.reportMoreClick(commentType);
        // Logged-out users are sent to login and see no popup.
        if (!UserAccountUtils.isLogin()) {
            LoginHandler.getInstance().login(1, getPageContext());
            return;
        }
        if (!isFragmentAlive()) {
            return;
        }
        if (item == null) {
            return;
        }
        boolean isMe = item.author.is_me;
        int commentType = item.comment_type;
        String commentId = item.id;
        // Passes 1 when the comment belongs to the viewer and 2 otherwise, plus the id, type,
        // position and reply count that the later popups carry along.
        ReviewFeedbackPopup.ConfigArgs configArgs = new ReviewFeedbackPopup.ConfigArgs(mActivity,
                isMe ? 1 : 2,
                commentId, commentType, position, item.children_num);

        feedbackPopup = new ReviewFeedbackPopup(configArgs, new ReviewFeedbackPopup.Listener2() {
            @Override
            public void onBottomReview(String comment_id, int comment_type, int position, int children_num) {
                BookCommentBean item = (BookCommentBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                openBottomReviewPopup(1, comment_id, comment_type, position, children_num);
            }

            @Override
            public void onShield(String id, int commentType, int position) {
                closeFeedbackPopup();
                closeShieldPopup();
                if (!isFragmentAlive()) {
                    return;
                }
                BookCommentBean item = (BookCommentBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                shieldPopup = new ReviewShieldPopup(mActivity, id, commentType, position,
                        new ReviewShieldPopup.Listener() {

                            @Override
                            public void onSubmit(String comment_id, int comment_type, int position,
                                                 List<Integer> shield_type, String shiled_reason) {
                                // item is the row read when the shield popup opened. Its book id
                                // is needed by shieldComment.
                                if (item.book_chapter == null) {
                                    return;
                                }
                                if (reviewRepository == null) {
                                    return;
                                }
                                showLoading();
                                // On success removeComment drops the row at the position captured
                                // when the popup opened. A failed or null result only shows a
                                // toast.
                                reviewRepository.shieldComment(item.book_chapter.book_id, comment_id,
                                        shield_type, shiled_reason, dataResult -> {
                                            closeShieldPopup();
                                            dismissLoading();
                                            if (dataResult == null || !dataResult.getResponseStatus().isSuccess()) {
                                                ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                                                return;
                                            }
                                            ToastUtils.show("\u5df2\u4e3a\u60a8\u5c4f\u853d\u8be5\u6761\u8bc4\u8bba\uff01");
                                            removeComment(comment_type, position);
                                        });
                            }

                            @Override
                            public void onClose(int comment_type) {
                                closeShieldPopup();
                            }
                        });
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(true)
                        .asCustom(shieldPopup)
                        .show();
            }

            @Override
            public void onReport(String id, int commentType, int position) {
                closeFeedbackPopup();
                closeReportPopup();
                if (!isFragmentAlive()) {
                    return;
                }
                BookCommentBean item = (BookCommentBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                reportPopup = new ReviewReportPopup(mActivity, id, commentType, position,
                        new ReviewReportPopup.Listener() {

                            @Override
                            public void onReportSubmit(String comment_id, int comment_type, int position,
                                                  List<Integer> shield_types, String shiled_reason) {
                                closeReportPopup();
                                if (item.book_chapter == null) {
                                    return;
                                }
                                if (reviewRepository == null) {
                                    return;
                                }
                                showLoading();
                                // Only the first selected type is sent to reportComment. It is -1
                                // when none was selected.
                                int shieldTypeMain = -1;
                                if (CollectionUtils.isNotEmpty(shield_types)) {
                                    shieldTypeMain = shield_types.get(0);
                                }
                                reviewRepository.reportComment(item.book_chapter.book_id, comment_id, shieldTypeMain,
                                        shiled_reason,
                                        dataResult -> {
                                            onReportResult(comment_type, position, dataResult);
                                        });
                                PersonCenterReport.INSTANCE.reportReportPopupSubmit();
                            }

                            @Override
                            public void onReportClose(int comment_type) {
                                closeReportPopup();
                                PersonCenterReport.INSTANCE.reportReportPopupClose();
                            }
                        });
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(reportPopup)
                        .show();

                PersonCenterReport.INSTANCE.reportReportPopupShow();
            }
        });
        // The feedback popup is anchored to the tapped more view and destroyed on dismiss. Each
        // close method below therefore also drops its reference.
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .atView(view)
                .asCustom(feedbackPopup)
                .show();
    }


    public final void closeFeedbackPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (feedbackPopup == null) {
            return;
        }
        // Dismisses only when showing and then clears the field, so the next open builds a fresh
        // popup. When the fragment is not alive the reference is left as is.
        if (feedbackPopup.isShow()) {
            feedbackPopup.dismiss();
        }
        feedbackPopup = null;
    }

    public final void closeShieldPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (shieldPopup == null) {
            return;
        }
        if (shieldPopup.isShow()) {
            shieldPopup.dismiss();
        }
        shieldPopup = null;
    }

    private void onReportResult(int comment_type, int position, DataResult dataResult) {
        closeShieldPopup();
        dismissLoading();
        if (dataResult == null || !dataResult.getResponseStatus().isSuccess()) {
            ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
            return;
        }
        ToastUtils.show("\u611f\u8c22\u53cd\u9988\uff0c\u6211\u4eec\u4f1a\u5c3d\u5feb\u5904\u7406\uff01");
        removeComment(comment_type, position);
    }

    public final void closeReportPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (reportPopup == null) {
            return;
        }
        if (reportPopup.isShow()) {
            reportPopup.dismiss();
        }
        reportPopup = null;
    }

    private void onDeleteResult(int comment_type, int position, DataResult<Boolean> dataResult) {
        dismissLoading();
        closeBottomPopup();
        // Success here means a non-null result that is TRUE. Any other value shows the toast and
        // keeps the row.
        if (dataResult == null || dataResult.getResult() == null || (!dataResult.getResult())) {
            ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
            return;
        }
        ToastUtils.show("\u5220\u9664\u6210\u529f\uff01");
        removeComment(comment_type, position);
        LiveDataBus.get().with("notify_tab_delete_comment", Integer.class).postValue(comment_type);
    }

    public final void closeBottomPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (bottomPopup == null) {
            return;
        }
        if (bottomPopup.isShow()) {
            bottomPopup.dismiss();
        }
        bottomPopup = null;
    }

    public final void openBottomReviewPopup(int rvFrom, String comment_id, int comment_type, int position,
                                            int children_num) {
        closeFeedbackPopup();
        closeBottomPopup();
        if (!isFragmentAlive()) {
            return;
        }
        // The bottom popup replaces any open feedback or bottom popup. rvFrom and the comment
        // details it receives come back unchanged in onDeleteConfirm.
        bottomPopup = new ReviewBottomPopup(mActivity, rvFrom, comment_id, comment_type, position, children_num,
                new ReviewBottomPopup.Listener() {

                    @Override
                    public void onDelete(int rv_from, String comment_id, int position) {
                        // onDelete only records the click and closes the popup. Deletion happens
                        // in onDeleteConfirm.
                        PersonCenterReport.INSTANCE.reportDeleteClick(commentType);
                        closeBottomPopup();
                    }

                    @Override
                    public void onDeleteConfirm(int rv_from, String comment_id, int comment_type, int position) {
                        PersonCenterReport.INSTANCE.reportDeleteConfirmClick(commentType);
                        // The row is looked up again by the position captured when the popup
                        // opened. If it is gone, no loading indicator is shown.
                        BookCommentBean item = (BookCommentBean) adapter.getItem(position);
                        if (item == null) {
                            return;
                        }
                        if (item.book_chapter == null) {
                            return;
                        }
                        if (reviewRepository == null) {
                            return;
                        }
                        showLoading();
                        reviewRepository.deleteComment(item.book_chapter.book_id, comment_id,
                                dataResult -> {
                                    onDeleteResult(comment_type, position, dataResult);
                                });
                    }
                });
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .asCustom(bottomPopup)
                .show();

        PersonCenterReport.INSTANCE.reportBottomPopupShow(commentType);
    }


    @Override
    public void onStarScoreClick(StarScoreView starScoreView) {

    }

    @Override
    public void onStarScoreSelected(StarScoreView starScoreView, int finalScore) {

    }

    @Override
    public void onLikeClick(int position, @Nullable BookCommentBean item) {
        PersonCenterReport.INSTANCE.reportLikeClick(commentType);
        if (item == null) {
            return;
        }
        if (reviewRepository == null) {
            return;
        }
        // is_like 1 means already liked, so the tap unlikes; any other value likes. The row is not
        // changed here, and the static callbacks below only post an event.
        if (item.is_like != 1) {
            reviewRepository.likeComment(item.id, PersonalCenterCommentFragment::onLikeSucceeded);
        } else {
            reviewRepository.unlikeComment(item.id, PersonalCenterCommentFragment::onUnlikeSucceeded);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load the next page
        requester.requestCommentList(commentType, userId, pageOffset, pageSize);
    }

    /**
     * On a successful response with a non-null result this posts 1 on person_comment_like;
     * onUnlikeSucceeded posts 0 the same way.
     */
    public static void onLikeSucceeded(DataResult dataResult) {
        if (dataResult.getResponseStatus().isSuccess()) {
            if (dataResult.getResult() != null) {
                LiveDataBus.get().with("person_comment_like", Integer.class).postValue(1);
            }
        }
    }

    public static void onUnlikeSucceeded(DataResult dataResult) {
        if (dataResult.getResponseStatus().isSuccess()) {
            if (dataResult.getResult() != null) {
                LiveDataBus.get().with("person_comment_like", Integer.class).postValue(0);

            }
        }
    }

    private void onLikeAnimation(View view) {
        if (!isFragmentAlive()) {
            return;
        }
        // The animation is shown only when the host is PersonalCenterActivity. Other hosts skip
        // it.
        if (mActivity instanceof PersonalCenterActivity) {
            ((PersonalCenterActivity) mActivity).doLikeAnimation(view);
        }
    }

    /**
     * Bound to the layout as vm. emptyType 0 is the no-comments empty state and 1 is the
     * logged-out state set in onResume.
     */
    public static class PersonalCenterCommentFragmentStates extends StateHolder {
        public final State<Boolean> isSelf = new State<>(false);
        public final State<Boolean> showEmpty = new State<>(false);
        public final State<Integer> emptyType = new State<>(0);
        public final State<Boolean> showContent = new State<>(false);
        public final State<Boolean> hasMore = new State<>(false);
        public State<Float> iconAlpha = new State<>(PageModeUtils.get().getIconAlphaValueNight());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing and clearing the repository makes pending action callbacks return early, since
        // they check reviewRepository for null.
        if (reviewRepository != null) {
            reviewRepository.release();
        }
        reviewRepository = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Own page while logged out: show the login empty state
        if (Boolean.TRUE.equals(states.isSelf.get()) && !UserAccountUtils.isLogin()) {
            states.showEmpty.set(true);
            states.emptyType.set(1);
            PersonCenterReport.INSTANCE.reportLoginTipShow(0);
            return;
        }
        // Rows already shown are kept when the page returns. Only an empty list triggers a fresh
        // first-page load.
        if (adapter.getItemCount() > 0) {
            return;
        }
        showLoading();
        pageOffset = 0;
        requester.requestCommentList(commentType, userId, pageOffset, pageSize);
    }
}
