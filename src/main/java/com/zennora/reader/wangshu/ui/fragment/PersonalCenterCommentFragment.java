/*
 * Shows one user's book comments as a paged list, filtered by a comment type where 0 means every
 * type. Pages of 10 are requested through PersonalCenterRequester on resume and on bus events, and
 * the result observer either replaces or appends rows depending on offset. Tapping a row opens a
 * detail page through an activity-result launcher, and clickedPosition links that tap to the
 * returned result, which either syncs like data or removes the row. The more-menu opens a feedback
 * popup that leads to delete, report or shield popups; each calls BookReviewRepository and removes
 * the row on success. removeItem posts refresh events so the all-types list and the typed lists
 * reload each other.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnLikeAnimationListener;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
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
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.PersonalCenterCommentAdapter;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.lxj.xpopup.XPopup;

/**
 * 个人中心评论列表
 */
public class PersonalCenterCommentFragment extends BaseFragment implements OnLoadMoreListener,
        PersonalCenterCommentAdapter.Listener {

    /**
     * Sent as the page limit; offset advances by this amount after each non-empty page, and the
     * result observer compares the new offset with the server total to decide hasMore.
     */
    private final int pageSize = 10;//limit， offset
    /**
     * Offset of the next page to request. Fresh loads reset it to 0, so the observer treats 0 as
     * replace and any larger value as append; removeItem lowers it by one per removed row, e.g. 20
     * after two pages becomes 19.
     */
    private int offset = 0;

    /**
     * Bound as the layout's main variable; created in initViewModel and read by
     * getDataBindingConfig, so it must exist before the binding config is built.
     */
    private PersonalCenterCommentFragmentStates states;

    /**
     * Read from the arguments in getDataBindingConfig, compared with the logged-in id to set
     * isSelf, and sent with every list request.
     */
    private long userId; // 用户id
    /**
     * Issues the list requests; its getCommentListResult live data is observed in initObserver.
     */
    private PersonalCenterRequester requester;
    /**
     * Also decides which bus events reload this list and which refresh event removeItem posts;
     * several callbacks declare a parameter with the same name, which shadows this field.
     */
    private int commentType = 0; // 评论类型 0：全部圈子。其他一个类型
    /**
     * Built with an empty list in getDataBindingConfig; the result observer fills it and
     * removeItem shrinks it.
     */
    private PersonalCenterCommentAdapter adapter;
    private ClickProxy clickProxy;
    /**
     * The loading popup on screen, or null; showLoading replaces it and dismissLoading clears it.
     */
    private LoadingPopView loadingPopView;
    /**
     * Registered in onAttach because the Activity Result API only accepts registration early in
     * the fragment lifecycle; onItemClick launches the detail page through it.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Each popup field holds the instance currently shown; the matching dismiss method hides it
     * and sets the field back to null.
     */
    private ReviewFeedbackPopup feedbackPopup;
    private ReviewReportPopup reportPopup;
    private ReviewShieldPopup shieldPopup;
    private ReviewBottomPopup bottomPopup;
    /**
     * Used for like, unlike, report, shield and delete calls; their callbacks use the OnUiThread
     * loading helpers, which post to the UI thread.
     */
    private final BookReviewRepository reviewRepository = new BookReviewRepository();

    /**
     * Stores both values under "userId" and "comment_type", the keys getDataBindingConfig reads
     * back; if storing throws, both fall back to 0, which makes the list cover every type.
     */
    public static PersonalCenterCommentFragment newInstance(long userId, int commentType) {
        PersonalCenterCommentFragment fragment = new PersonalCenterCommentFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putLong("userId", userId);
            bundle.putInt("comment_type", commentType);
        } catch (Exception e) {
            bundle.putLong("userId", 0);
            bundle.putInt("comment_type", 0);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewModel() {
        // Both view-models are fragment-scoped, so instances with different commentType values
        // keep separate list state and results.
        states = getFragmentScopeViewModel(PersonalCenterCommentFragmentStates.class);
        requester = getFragmentScopeViewModel(PersonalCenterRequester.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Without arguments, userId and commentType keep their field defaults of 0.
        if (null != getArguments()) {
            userId = getArguments().getLong("userId", 0);
            commentType = getArguments().getInt("comment_type", 0);
        }

        // Long.parseLong throws NumberFormatException if the stored account id is not a number.
        states.isSelf.set(Long.parseLong(UserAccountUtils.getUserId()) == userId);
        adapter = new PersonalCenterCommentAdapter(new ArrayList<>());
        adapter.setCommentType(commentType);
        // This fragment is passed under two binding variables because it implements both
        // OnLoadMoreListener and the adapter's Listener; the layout manager lays rows out
        // vertically.
        return new DataBindingConfig(R.layout.mine_fragment_personacl_center_comment, 146, states)
                .addBindingParam(5, adapter)
                .addBindingParam(77, clickProxy = new ClickProxy())
                .addBindingParam(38, this)
                .addBindingParam(86, this)
                .addBindingParam(66, new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // Routes the adapter's more-menu, like and star-score callbacks to the methods of this
        // fragment.
        adapter.setListener(this);
        // The like animation is drawn by the host activity; nothing runs when the fragment is no
        // longer alive or the host is another activity type.
        adapter.setLikeAnimationListener(new OnLikeAnimationListener() {
            @Override
            public void doLikeAnimation(@NonNull View targetView) {
                if (!isFragmentAlive()) {
                    return;
                }
                if (mActivity instanceof PersonalCenterActivity) {
                    ((PersonalCenterActivity) mActivity).doLikeAnimation(targetView);
                }
            }
        });
        // Row taps go to onItemClick, which records clickedPosition for the result callback in
        // onAttach.
        adapter.setOnItemClickListener(this::onItemClick);
        // The no-double listener filters repeated taps; the book-info area opens the reader
        // container at the comment's book and chapter, then reports with this list's type, not the
        // comment's.
        adapter.addOnItemChildClickListener(R.id.parent_book_info, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rows are assumed to be BookCommentBean; a row without book_chapter ignores the
                // tap.
                BookCommentBean commentBean = (BookCommentBean) adapter.getItem(position);
                if (commentBean == null || commentBean.book_chapter == null) {
                    return;
                }

                ARouter.getInstance()
                        .build("/reader/main/container")
                        .withInt("book_id", commentBean.book_chapter.book_id)
                        .withInt("chapter_id", commentBean.book_chapter.chapter_id)
                        .navigation();
                // 上报
                PersonCenterReport.INSTANCE.reportBookInfoClick(commentType, commentBean.book_chapter.book_id);
            }
        });
        // Only comment_type 3 with a section jumps; other types, or a missing section, make the
        // title tap do nothing.
        adapter.addOnItemChildClickListener(R.id.tv_book_title, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BookCommentBean commentBean = (BookCommentBean) adapter.getItem(position);
                if (commentBean == null)
                    return;

                BookCommentBean.BookChapterBean bookChapter = commentBean.book_chapter;
                if (bookChapter == null)
                    return;

                BookCommentBean.SectionBean section = commentBean.section;
                // pos_start and pos_end bound the paragraph range the reader opens at.
                if (commentBean.comment_type == 3 && section != null) {
                    // 正文段落评论
                    JumpPageUtil.openReaderAtSection(bookChapter.book_id, bookChapter.chapter_id, section.pos_start, section.pos_end);
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A result with no data is taken as a deletion on the detail page; a result with data and
        // RESULT_OK carries updated like data; clickedPosition is reset after the deletion branch
        // and at the end.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult o) {
                        // 回来的是否进行处理
                        if (o == null) {
                            return;
                        }

                        Intent data = o.getData();
                        if (data == null) {
                            // 如果为null,删除点评
                            if (clickedPosition >= 0) {
                                Object item = adapter.getItem(clickedPosition);
                                if (item instanceof BookCommentBean) {
                                    BookCommentBean commentBean = (BookCommentBean) item;
                                    // The row is removed first, then its type is posted on
                                    // "notify_tab_delete_comment".
                                    removeItem(commentBean.comment_type, clickedPosition);
                                    LiveDataBus.get().with("notify_tab_delete_comment", Integer.class)
                                            .postValue(commentBean.comment_type);
                                }
                                clickedPosition = -1;
                            }
                            return;
                        }

                        // Results with data but another result code skip straight to the reset.
                        if (o.getResultCode() == Activity.RESULT_OK) {
                            // 修改了点赞数据
                            String commentId = data.getStringExtra("param_result_comment_id");
                            int msgNum = data.getIntExtra("param_result_comment_msg_num", -1);
                            int isGood = data.getIntExtra("param_result_comment_is_good", -1);// 0未点赞 1 点赞
                            int goodNum = data.getIntExtra("param_result_comment_good_num", -1);
                            data.getIntExtra("param_result_comment_type", -1);
                            if (TextUtils.isEmpty(commentId)
                                    || msgNum == -1
                                    || isGood == -1
                                    || goodNum == -1
                                    || clickedPosition < 0
                                    || adapter.getItemCount() < clickedPosition) {
                                return;
                            }
                            // 更新列表某一条的点赞数据
                            Object item = adapter.getItem(clickedPosition);
                            if (!(item instanceof BookCommentBean)) {
                                return;
                            }

                            // The row redraws only if like state or count changed; e.g. is_like 0
                            // and like_num 5 against isGood 1 and goodNum 6 updates both fields
                            // and calls notifyItemChanged once.
                            boolean needRefresh = false;
                            BookCommentBean commentBean = (BookCommentBean) item;
                            if (commentBean.is_like != isGood) {
                                needRefresh = true;
                                commentBean.is_like = isGood;
                            }

                            if (commentBean.like_num != goodNum) {
                                needRefresh = true;
                                commentBean.like_num = goodNum;
                            }

                            if (needRefresh) {
                                adapter.notifyItemChanged(clickedPosition);
                            }
                        }

                        // Cleared so a later result is not applied to a stale row.
                        clickedPosition = -1;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user viewing their own list gets emptyState 1 and a login-tip report, and
        // no request is sent.
        if (Boolean.TRUE.equals(states.isSelf.get()) && !UserAccountUtils.isLogin()) {
            // 如果是自己发出去的，并且未登录，不加载任何东西
            states.isEmpty.set(true);
            states.emptyState.set(1);
            PersonCenterReport.INSTANCE.reportLoginTipShow(0);
            return;
        }

        // Returning to this screen keeps the current rows; fresh reloads come from the bus events
        // in initObserver.
        if (adapter.getItemCount() > 0) {
            // 只在列表为空时加载数据
            return;
        }

        // Resetting offset to 0 makes the observer clear existing rows before adding the new page.
        showLoadingOnUiThread();
        offset = 0;
        requester.requestCommentList(
                commentType,
                userId,
                offset,
                pageSize
        );
    }

    @Override
    public void initObserver() {
        super.initObserver();

        // Posted by removeItem in a typed list; only the all-types list, commentType 0, reloads.
        LiveDataBus.get().with("refresh_all_fragment", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (commentType != 0) {
                    return;
                }
                showLoadingOnUiThread();
                offset = 0;
                requester.requestCommentList(
                        commentType,
                        userId,
                        offset,
                        pageSize
                );
            }
        });

        // Posted by removeItem in the all-types list; only the list whose type equals the posted
        // type reloads.
        LiveDataBus.get().with("refresh_other_fragment", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer postedType) {
                if (commentType != postedType) {
                    return;
                }
                showLoadingOnUiThread();
                offset = 0;
                requester.requestCommentList(
                        commentType,
                        userId,
                        offset,
                        pageSize
                );
            }
        });

        // Both the all-types list and the list matching the posted type reload from offset 0.
        LiveDataBus.get().with("add_comment", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer postedType) {
                if (commentType == 0 || commentType == postedType) {
                    showLoadingOnUiThread();
                    offset = 0;
                    requester.requestCommentList(
                            commentType,
                            userId,
                            offset,
                            pageSize
                    );
                }
            }
        });

        requester.getCommentListResult().observe(this, new Observer<DataResult<PersonalCommentBean>>() {
            @Override
            public void onChanged(DataResult<PersonalCommentBean> result) {
                // Dismissed before any branch, so each outcome clears the loading popup.
                dismissLoadingOnUiThread();
                PersonalCommentBean bean = result.getResult();
                // An empty or failed load more over listed rows ends hasMore and keeps the rows.
                if (offset > 0 && adapter.getItemCount() > 0
                        && (bean == null || CollectionUtils.isEmpty(bean.list))) {
                    states.hasMore.set(false);
                    return;
                }
                // Otherwise a null bean or an empty page shows the no-data state (emptyState 0) and
                // leaves offset unchanged, so the next load asks for the same offset again.
                if (bean == null) {
                    states.isEmpty.set(true);
                    states.emptyState.set(0);
                    return;
                }
                List<BookCommentBean> list = bean.list;
                if (CollectionUtils.isEmpty(list)) {
                    states.isEmpty.set(true);
                    states.emptyState.set(0);
                    return;
                }
                states.isEmpty.set(false);
                // A first page replaces the rows; later pages are appended.
                if (offset == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.addAll(list);
                // Example with total 25: offset goes 10, 20, 30; hasMore stays true after the
                // first two pages and becomes false once 30 reaches 25.
                offset += pageSize;
                if (offset >= bean.total) {
                    states.hasMore.set(false);
                } else {
                    states.hasMore.set(true);
                }
                // Set true once a page has been shown; this code never sets it back to false.
                states.loaded.set(true);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 加载更多
        requester.requestCommentList(
                commentType,
                userId,
                offset,
                pageSize
        );
    }

    /**
     * Row index of the last opened detail page, or -1; set by onItemClick and consumed by the
     * result callback registered in onAttach.
     */
    private int clickedPosition = -1;

    /**
     * Records position before the bean checks, so even a row without a chapter sets
     * clickedPosition.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        clickedPosition = position;

        BookCommentBean commentBean = (BookCommentBean) adapter.getItem(position);
        if (commentBean != null) {
            BookCommentBean.BookChapterBean bookChapter = commentBean.book_chapter;
            if (bookChapter == null) {
                return;
            }
            // LogisticsCenter.completion resolves the route's destination class, so a plain Intent
            // can be built and launched for a result instead of navigating through ARouter.
            Postcard postcard = ARouter.getInstance().build("/reader/bookReviewDetailActivity");
            // 补全路由信息，以便取得目标页面
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(mActivity, postcard.getDestination());
            intent.putExtra("param_comment_main_id", commentBean.id);
            // The detail page receives request code 301 as an extra, since the launcher itself
            // takes no request code.
            intent.putExtra("param_request_code", 301);
            intent.putExtra("param_comment_type", commentBean.comment_type);
            intent.putExtra("chapter_id", bookChapter.chapter_id);
            intent.putExtra("book_id", bookChapter.book_id);
            resultLauncher.launch(intent);
            // 上报
            PersonCenterReport.INSTANCE.reportCommentClick(commentType);

        }
    }


    /**
     * Reports the tap, requires login, then shows a feedback popup anchored at the tapped view;
     * mode 1 marks the user's own comment and 2 anyone else's.
     */
    @Override
    public void onCommentClick(int position, @Nullable BookCommentBean commentBean, @Nullable View view) {
        // 上报
        PersonCenterReport.INSTANCE.reportMoreClick(commentType);
        // 弹出反馈弹框
        if (!UserAccountUtils.isLogin()) {
            // 去登录
            LoginHandler.getInstance().login();
            return;
        }

        if (!isFragmentAlive())
            return;

        boolean isSelf = commentBean.author.is_me;
        // The comment's own type, not this list's type; the popup callbacks receive and pass on
        // this value.
        int commentType = commentBean.comment_type;
        String commentId = commentBean.id;
        ReviewFeedbackPopup.ConfigArgs configArgs = new ReviewFeedbackPopup.ConfigArgs(
                mActivity,
                isSelf ? 1 : 2,
                commentId,
                commentType,
                position,
                commentBean.children_num
        );
        feedbackPopup = new ReviewFeedbackPopup(
                configArgs,
                new ReviewFeedbackPopup.Listener2() {
                    @Override
                    public void onReplyClick(String commentId, int commentType, int position, int from) {
                        Object object = adapter.getItem(position);
                        if (object instanceof BookCommentBean) {
                            BookCommentBean commentBean = (BookCommentBean) object;
                            showBottomPopup(1, commentId, commentType, position, from);
                        }
                    }

                    @Override
                    public void onReportClick(String commentId, int commentType, int position) {
                        // 举报点评
                        dismissFeedbackPopup();
                        dismissReportPopup();
                        if (!isFragmentAlive())
                            return;

                        Object object = adapter.getItem(position);
                        if (!(object instanceof BookCommentBean))
                            return;

                        BookCommentBean comment = (BookCommentBean) object;
                        reportPopup = new ReviewReportPopup(mActivity, commentId, commentType, position, new ReviewReportPopup.Listener() {
                            @Override
                            public void onReportSubmit(String msgId, int commentType, int position, List<Integer> selectList, String content) {
                                // 举报
                                dismissReportPopup(); // 隐藏弹出框
                                if (comment == null || comment.book_chapter == null) {
                                    return;
                                }
                                showLoadingOnUiThread();
                                // Only the first selected reason is sent, e.g. selections [4, 7]
                                // send 4; no selection sends -1.
                                int reasonId = -1;
                                if (CollectionUtils.isNotEmpty(selectList)) {
                                    reasonId = selectList.get(0);
                                }
                                reviewRepository
                                        .reportComment(
                                                comment.book_chapter.book_id,
                                                msgId,
                                                reasonId,
                                                content,
                                                new DataResult.Result<Boolean>() {
                                                    @Override
                                                    public void onResult(DataResult<Boolean> result) {
                                                        dismissShieldPopup();
                                                        dismissLoadingOnUiThread();
                                                        // A failed report keeps the row.
                                                        if (result == null || !result.getResponseStatus().isSuccess()) {
                                                            ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                                                            return;
                                                        }
                                                        ToastUtils.show("\u611f\u8c22\u53cd\u9988\uff0c\u6211\u4eec\u4f1a\u5c3d\u5feb\u5904\u7406\uff01");
                                                        // Removes the row at the position captured when the
                                                        // popup opened.
                                                        removeItem(commentType, position);
                                                    }
                                                });

                                // 上报
                                PersonCenterReport.INSTANCE.reportReportPopupSubmit();
                            }

                            @Override
                            public void onReportClose(int commentType) {
                                dismissReportPopup();
                                PersonCenterReport.INSTANCE.reportReportPopupClose();
                            }
                        });
                        // Outside taps do not close it, so it ends through submit or
                        // onReportClose.
                        new XPopup.Builder(mActivity)
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(reportPopup)
                                .show();
                        PersonCenterReport.INSTANCE.reportReportPopupShow();
                    }

                    @Override
                    public void onShieldClick(String commentId, int commentType, int position) {
                        // 屏蔽点评
                        dismissFeedbackPopup();
                        dismissShieldPopup();
                        if (!isFragmentAlive())
                            return;

                        Object object = adapter.getItem(position);
                        if (!(object instanceof BookCommentBean)) {
                            return;
                        }
                        BookCommentBean commentBean = (BookCommentBean) object;
                        shieldPopup = new ReviewShieldPopup(
                                mActivity,
                                commentId,
                                commentType,
                                position,
                                new ReviewShieldPopup.Listener() {
                                    @Override
                                    public void onSubmit(String msgId, int commentType, int position, List<Integer> tagList, String content) {
                                        if (commentBean == null || commentBean.book_chapter == null) {
                                            return;
                                        }
                                        showLoadingOnUiThread();
                                        reviewRepository
                                                .shieldComment(
                                                        commentBean.book_chapter.book_id,
                                                        msgId,
                                                        tagList,
                                                        content,
                                                        (result) -> onShieldResult(commentType, position, result)
                                                );
                                    }

                                    private void onShieldResult(int commentType, int position, DataResult result) {
                                        // A failed shield keeps the row.
                                        dismissShieldPopup();
                                        dismissLoadingOnUiThread();
                                        if (result == null || !result.getResponseStatus().isSuccess()) {
                                            ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                                            return;
                                        }
                                        ToastUtils.show("\u5df2\u4e3a\u60a8\u5c4f\u853d\u8be5\u6761\u8bc4\u8bba\uff01");
                                        // 从列表移除
                                        removeItem(commentType, position);
                                    }

                                    @Override
                                    public void onClose(int commentType) {
                                        dismissShieldPopup();
                                    }
                                });

                        // moveUpToKeyboard lifts the popup above the keyboard while the user types
                        // content.
                        new XPopup.Builder(mActivity)
                                .isDestroyOnDismiss(true)
                                .moveUpToKeyboard(true)
                                .asCustom(shieldPopup)
                                .show();
                    }
                }
        );

        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .atView(view)
                .asCustom(feedbackPopup)
                .show();
    }

    @Override
    public void onLikeClick(int position, @Nullable BookCommentBean commentBean) {
        // 上报
        PersonCenterReport.INSTANCE.reportLikeClick(commentType);
        if (commentBean == null) {
            return;
        }
        boolean isLiked = (commentBean.is_like == 1);
        if (isLiked) {
            // 执行取消点赞
            reviewRepository
                    .unlikeComment(commentBean.id, (result) -> notifyUnliked(result));
        } else {
            // 执行点赞
            reviewRepository
                    .likeComment(commentBean.id, (result) -> notifyLiked(result));
        }
    }

    /**
     * Skips work when the fragment is gone, as mActivity may no longer be usable; posting to the
     * UI thread lets repository callbacks call it.
     */
    private void dismissLoadingOnUiThread() {
        if (!isFragmentAlive()) {
            return;
        }
        mActivity.runOnUiThread(this::dismissLoading);
    }

    /**
     * Errors from the popup are swallowed; the field is cleared so the next showLoading builds a
     * fresh popup.
     */
    private void dismissLoading() {
        try {
            if (loadingPopView != null) {
                if (loadingPopView.isShow()) {
                    loadingPopView.dismiss();
                }
                loadingPopView = null;
            }
        } catch (Throwable throwable) {
            // do nothing
        }
    }

    private void showLoadingOnUiThread() {
        if (!isFragmentAlive()) {
            return;
        }
        mActivity.runOnUiThread(this::showLoading);
    }

    /**
     * Queues a dismiss of any earlier popup, then shows a new one without shadow that back press
     * can close but outside taps cannot.
     */
    private void showLoading() {
        try {
            dismissLoadingOnUiThread();

            loadingPopView = new LoadingPopView(mActivity);
            new XPopup.Builder(mActivity)
                    .hasShadowBg(false)
                    .hasStatusBar(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .navigationBarColor(Utils.getApp().getResources().getColor(R.color.black))
                    .asCustom(loadingPopView)
                    .show();
        } catch (Throwable e) {
            // do nothing
        }
    }

    /**
     * Like the other dismiss helpers, returns early when the fragment is not alive, leaving the
     * field set.
     */
    private void dismissBottomPopup() {
        if (!isFragmentAlive())
            return;
        if (bottomPopup != null) {
            if (bottomPopup.isShow()) {
                bottomPopup.dismiss();
            }
            bottomPopup = null;
        }
    }

    private void dismissReportPopup() {
        if (!isFragmentAlive())
            return;
        if (reportPopup != null) {
            if (reportPopup.isShow()) {
                reportPopup.dismiss();
            }
            reportPopup = null;
        }
    }

    private void dismissFeedbackPopup() {
        if (!isFragmentAlive())
            return;
        if (feedbackPopup != null) {
            if (feedbackPopup.isShow()) {
                feedbackPopup.dismiss();
            }
            feedbackPopup = null;
        }
    }

    private void dismissShieldPopup() {
        if (!isFragmentAlive())
            return;
        if (shieldPopup != null) {
            if (shieldPopup.isShow()) {
                shieldPopup.dismiss();
            }
            shieldPopup = null;
        }
    }

    /**
     * Left empty; this list takes no action when a star-score drag ends.
     */
    @Override
    public void onStarScoreBound(StarScoreView starScoreView) {
        // 拖动结束的回调(用户手指抬起)
    }

    /**
     * Left empty; a changed score has no effect on this list.
     */
    @Override
    public void onStarScoreChanged(StarScoreView starScoreView, int score) {
        // 选中的分值

    }

    /**
     * Closes the feedback popup and any earlier bottom popup, then shows a new one whose confirm
     * deletes the comment and whose cancel only reports and closes.
     */
    private void showBottomPopup(int from, String commentId, int commentType, int position, int selectedPosition) {
        dismissFeedbackPopup();
        dismissBottomPopup();
        if (!isFragmentAlive()) {
            return;
        }
        bottomPopup = new ReviewBottomPopup(mActivity,
                from,
                commentId,
                commentType,
                position,
                selectedPosition,
                new ReviewBottomPopup.Listener() {
                    @Override
                    public void onBottomConfirm(int from, String commentId, int commentType, int position) {
                        // 删除按钮点击
                        PersonCenterReport.INSTANCE.reportDeleteConfirmClick(PersonalCenterCommentFragment.this.commentType);
                        Object object = adapter.getItem(position);
                        if (!(object instanceof BookCommentBean)) {
                            return;
                        }
                        BookCommentBean commentBean = (BookCommentBean) object;
                        if (commentBean == null) {
                            return;
                        }
                        if (commentBean.book_chapter == null)
                            return;
                        showLoadingOnUiThread();
                        reviewRepository.deleteComment(
                                commentBean.book_chapter.book_id, commentId,
                                new DataResult.Result<Boolean>() {
                                    @Override
                                    public void onResult(DataResult<Boolean> result) {
                                        dismissLoadingOnUiThread();
                                        dismissBottomPopup();
                                        // Only a non-null true result counts as success; null or
                                        // false shows the failure toast and keeps the row.
                                        if (result != null && result.getResult() != null && result.getResult()) {
                                            ToastUtils.show("\u5220\u9664\u6210\u529f\uff01");
                                            removeItem(commentType, position);
                                            LiveDataBus.get()
                                                    .with("notify_tab_delete_comment", Integer.class)
                                                    .postValue(commentType);
                                        } else {
                                            ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                                        }
                                    }
                                }
                        );
                    }

                    @Override
                    public void onBottomCancel(int commentType, String commentId, int position) {
                        // 取消按钮点击
                        PersonCenterReport.INSTANCE.reportDeleteClick(PersonalCenterCommentFragment.this.commentType);
                        dismissBottomPopup();
                    }
                }
        );
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .asCustom(bottomPopup)
                .show();
        // 上报
        PersonCenterReport.INSTANCE.reportBottomPopupShow(this.commentType);
    }

    /**
     * Posts 1 on "person_comment_like" only for a successful response with a non-null result; no
     * list row is changed here.
     */
    private static void notifyLiked(DataResult result) {
        if (!result.getResponseStatus().isSuccess()) {
            return;
        }
        Object data = result.getResult();
        if (data == null) {
            return;
        }
        int isLiked = 1;
        LiveDataBus.get().with("person_comment_like", Integer.class)
                .postValue(isLiked);
    }

    /**
     * Same checks as notifyLiked, posting 0 after a successful unlike.
     */
    private static void notifyUnliked(DataResult result) {
        if (!result.getResponseStatus().isSuccess()) {
            return;
        }
        Object data = result.getResult();
        if (data == null) {
            return;
        }

        LiveDataBus.get().with("person_comment_like", Integer.class)
                .postValue(0);
    }

    /**
     * Example: in the all-types list at offset 20, removing row 3 of type 2 leaves offset 19 and
     * posts 2 on "refresh_other_fragment", so the type-2 list reloads from offset 0; a typed list
     * posts "refresh_all_fragment" instead, and a negative type posts nothing.
     */
    private void removeItem(int commentType, int itemPosition) {
        // 删除本地
        if (this.adapter.getItemCount() > itemPosition) {
            this.adapter.removeAt(itemPosition);
        }
        offset--;

        if (this.adapter.getItemCount() <= 0) {
            // 显示无数据状态
            states.isEmpty.set(true);
            states.emptyState.set(0);
        }
        // 通知另外的Fragment刷新列表
        if (commentType >= 0) {
            if (this.commentType == 0) {
                // 刷新非全部列表
                LiveDataBus.get().with("refresh_other_fragment", Integer.class)
                        .postValue(commentType);
            } else {
                // 刷新全部列表
                LiveDataBus.get().with("refresh_all_fragment", Integer.class)
                        .postValue(commentType);
            }
        }
    }

    /**
     * Observable fields bound to the layout; the fragment writes them and the bindings react.
     */
    public static class PersonalCenterCommentFragmentStates extends StateHolder {
        /*
         * 是自己
         */
        public final State<Boolean> isSelf = new State<>(false);

        /**
         * isEmpty switches the list to the empty view; emptyState picks which one, 0 after no data
         * and 1 for a logged-out user's own list.
         */
        public final State<Boolean> isEmpty = new State<>(false);

        public final State<Integer> emptyState = new State<>(0);

        public final State<Boolean> loaded = new State<>(false);

        /**
         * True while offset is below the server total after the last page.
         */
        public final State<Boolean> hasMore = new State<>(false);

    }
}
