/*
 * Shows one main comment with its paged replies, and lets the user reply, like, delete, shield or
 * report entries. The intent supplies the comment id and options; the activity then asks
 * ReviewDetailRequester for the comment detail, and each detail result triggers a reload of the
 * first reply page. Rows live in reviewList, which always starts with two fixed rows (the main
 * comment is put in row 0) followed by reply rows or one type-4 placeholder row. Popup listeners
 * and the like layout call back into this activity. Delete, shield, report and like calls go
 * through BookReviewRepository, and their results edit reviewList in place before the adapter is
 * notified.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.test.magictextview.like.factory.LikeProviderFactory;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnLikeAnimationListener;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BookReviewDetailAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReReviewPopup;
import com.zennora.reader.jinshu.module_reader.constant.ReviewType;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookChapterBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReviewListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.CommentNIChangeBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;
import com.zennora.reader.jinshu.module_reader.domain.request.ReviewDetailRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.BookReviewDetailActivityStates;
import com.zennora.reader.jinshu.module_reader.view.ReviewBottomPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewFeedbackPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewReportPopup;
import com.zennora.reader.jinshu.module_reader.view.ReviewShieldPopup;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import toast.ToastUtils;

/**
 * Routed page that acts as the listener for every popup it opens, for its own adapter and for the
 * like animation layout, so each callback below edits the same list and state.
 */
@Route(path = "/reader/bookReviewDetailActivity")
public class BookReviewDetailActivity extends BaseActivity implements
        ReReviewPopup.Listener,
        BookReviewDetailAdapter.Listener,
        ReviewFeedbackPopup.Listener,
        ReviewBottomPopup.Listener,
        ReviewShieldPopup.Listener,
        ReviewReportPopup.Listener, OnLikeAnimationListener, LikeAnimationLayout.Listener {

    /**
     * Bound to the layout as the view model; it holds the reply hint, the header like count and
     * liked flag, and the load-more switches.
     */
    public BookReviewDetailActivityStates viewState;
    public ClickProxy clickProxy;
    public BookReviewRepository repository;
    public BookReviewDetailAdapter reviewAdapter;
    public ReviewDetailRequester reviewRequester;
    public ReReviewPopup replyPopup;
    public ReviewFeedbackPopup feedbackPopup;
    public ReviewBottomPopup bottomPopup;
    public ReviewShieldPopup shieldPopup;
    public ReviewReportPopup reportPopup;
    public LikeAnimationLayout likeAnimationLayout;
    /**
     * Starts as the intent's book id (-1 if absent), then is replaced by the book id from the
     * loaded comment's chapter when that is positive.
     */
    public int bookId;
    /**
     * Left at 0 when there is no intent, but read as -1 when the intent lacks the extra; only the
     * value 301 changes what is returned on exit.
     */
    public int requestCode = 0;
    public String commentId;
    /**
     * Used by getCommentType until the comment detail has loaded.
     */
    public int defaultCommentType = 1;
    public boolean showCommentDetail = false;
    /**
     * Backing list shared with the adapter; indexes 0 and 1 are the fixed rows, so reply rows and
     * the placeholder row always start at index 2.
     */
    public final List<BookReviewListBean> reviewList = new ArrayList<>();
    /**
     * Offset of the next reply page; it is reset to 0 before each first-page load and grows by
     * pageSize after every successful page.
     */
    public int pageOffset = 0;
    public final int pageSize = 10;
    public BookCommentItemBean selectedComment;
    /**
     * Time of the last header like tap; 0 means no tap yet, so the first tap is never throttled.
     */
    public long lastLikeTime = 0L;
    /**
     * Throttle window for header like taps; it is set to 600 after a like and to 200 after an
     * unlike.
     */
    public int likeCooldown = 600; // milliseconds
    /**
     * Ensures loadBookInfo runs at most once per activity instance, even though the comment detail
     * is reloaded after login and after returning from the reader.
     */
    public boolean chapterLoaded = false;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Reads the detail flag here because the adapter built below needs it at construction
        // time.
        Intent intent = getIntent();
        if (intent != null) {
            showCommentDetail = intent.getBooleanExtra("param_comment_show_detail", false);
        }
        // Seeds the two fixed rows only once, so a second call does not add header rows twice.
        if (CollectionUtils.isEmpty(reviewList)) {
            BookReviewListBean item = new BookReviewListBean();
            item.setItemObj(null);
            item.setItemType(5);
            reviewList.add(item);

            item = new BookReviewListBean();
            item.setItemObj(null);
            item.setItemType(6);
            reviewList.add(item);
        }
        // viewState must already be set by initViewModel, since it is bound as the layout's vm;
        // clickProxy and reviewAdapter are assigned inline so later methods can use them.
        return new DataBindingConfig(R.layout.reader_activity_review_detail, BR.vm, viewState)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.likeAnimListener, this)
                .addBindingParam(BR.resultLM, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .addBindingParam(BR.adapter, reviewAdapter = new BookReviewDetailAdapter(reviewList, showCommentDetail, this, this))
                .addBindingParam(BR.onScrollListener, new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                })
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        LogUtils.d("tagBookReview", "on load more");
                        // Loads the page at the current pageOffset; the reply result observer
                        // advances the offset after each page arrives.
                        reviewRequester.requestReplyList(commentId, pageOffset, pageSize);
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Pull-to-refresh only logs; data is reloaded through the comment detail
                        // request instead.
                        LogUtils.d("tagBookReview", "on refresh");
                    }
                });
    }

    @Override
    public void initViewModel() {
        viewState = getActivityScopeViewModel(BookReviewDetailActivityStates.class);
        reviewRequester = getActivityScopeViewModel(ReviewDetailRequester.class);
        // Created only when missing, so a repository already present is kept.
        if (repository == null) {
            repository = new BookReviewRepository();
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        Intent intent = getIntent();
        if (intent != null) {
            bookId = intent.getIntExtra("book_id", -1);
            commentId = intent.getStringExtra("param_comment_main_id");
            requestCode = intent.getIntExtra("param_request_code", -1);
            // Falls back to 1 when the extra is missing, which matches the field's initial value.
            defaultCommentType = intent.getIntExtra("param_comment_type", 1);
        }

        // With no comment id there is nothing to load, so the page closes at once.
        if (TextUtils.isEmpty(commentId)) {
            finish();
        }
    }

    @Override
    public void onInput() {
        super.onInput();

        // After a login completes elsewhere, reloads the comment detail so like and author states
        // reflect the new user; the detail observer then restarts the reply list at offset 0.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, userInfo -> {
            if (!TextUtils.isEmpty(commentId) && isActive()) {
                pageOffset = 0;
                showLoading();
                reviewRequester.requestCommentDetail(commentId);
            }
        });

        // Merges one page of replies into reviewList: a first page replaces everything after the
        // fixed rows, null and shielded replies are skipped, and the load-more state is derived
        // from the server total.
        reviewRequester.getReplyListResult().observe(this, dataResult -> {
            dismissLoading();
            if (dataResult != null && dataResult.getResult() != null) {
                if (dataResult.getResult().getTotal() > 0) {
                    //总记录数 > 0
                    if (pageOffset == 0) {
                        // Drops old reply or placeholder rows while keeping the two fixed rows, so
                        // a reload never duplicates entries.
                        reviewList.subList(2, CollectionUtils.size(reviewList)).clear();
                    }
                    List<BookCommendChildrenBean> dataList = dataResult.getResult().getList();
                    List<BookReviewListBean> tmpList = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(dataList)) {
                        for (int i = 0; i < CollectionUtils.size(dataList); i++) {
                            BookCommendChildrenBean tmpBean = dataList.get(i);
                            if (tmpBean == null) {
                                continue;
                            }
                            // Shielded replies are skipped here, so a page can add fewer rows than
                            // pageSize.
                            if (tmpBean.isIs_shield()) {
                                //继续处理下一条
                                continue;
                            }

                            BookReviewListBean listBean = new BookReviewListBean();
                            listBean.setItemType(7);
                            listBean.setItemObj(tmpBean);
                            tmpList.add(listBean);
                        }
                    }

                    if (CollectionUtils.size(tmpList) > 0) {
                        reviewList.addAll(tmpList);
                    }
                    reviewAdapter.notifyDataSetChanged();
                    if (pageOffset == 0) {
                        // Only a fresh first page jumps back to the top; later pages keep the
                        // scroll position.
                        reviewAdapter.getRecyclerView().scrollToPosition(0);
                    }
                    //计算页码偏移
                    pageOffset += pageSize;

                    // Example with total 23: after pages at offsets 0, 10 and 20 the offset
                    // becomes 30, which is 23 or more, so load more is turned off.
                    if (pageOffset >= dataResult.getResult().getTotal()) {
                        // A size of 2 means only the fixed rows remain (every reply was filtered
                        // out), so a placeholder row is appended.
                        if (CollectionUtils.size(reviewList) == 2) {
                            //列表里面是空的
                            BookReviewListBean listBean = new BookReviewListBean();
                            listBean.setItemType(4);
                            listBean.setItemObj(null);
                            reviewList.add(listBean);
                            reviewAdapter.notifyDataSetChanged();
                        }
                        viewState.enableLoadMore.set(false);
                        viewState.loadMoreFinished.set(true);
                    } else {
                        viewState.enableLoadMore.set(true);
                        // If filtering left fewer than 5 rows from this page and more exist, the
                        // next page is fetched at once; for example, 10 fetched with 7 shielded
                        // gives 3 rows and another request.
                        if (CollectionUtils.size(tmpList) < 5 && isActive()) {
                            //过滤之后数据太少了，自动加载更多
                            showLoading();
                            reviewRequester.requestReplyList(commentId, pageOffset, pageSize);
                        } else {
                            viewState.loadMoreFinished.set(true);
                        }
                    }
                } else {
                    //总记录数 <= 0
                    if (pageOffset == 0) {
                        reviewList.subList(2, CollectionUtils.size(reviewList)).clear();
                        BookReviewListBean listBean = new BookReviewListBean();
                        listBean.setItemType(4);
                        listBean.setItemObj(null);
                        reviewList.add(listBean);
                        reviewAdapter.notifyDataSetChanged();
                    }
                    viewState.enableLoadMore.set(false);
                }
                // Runs for both total branches, so load-more finishes even while an automatic
                // follow-up request is pending.
                viewState.loadMoreFinished.set(true);
            } else {
                // A null result or body is treated like an empty first page; rows from earlier
                // pages stay in place.
                if (pageOffset == 0) {
                    reviewList.subList(2, CollectionUtils.size(reviewList)).clear();
                    BookReviewListBean listBean = new BookReviewListBean();
                    listBean.setItemType(4);
                    listBean.setItemObj(null);
                    reviewList.add(listBean);
                    reviewAdapter.notifyDataSetChanged();
                }
                viewState.enableLoadMore.set(false);
                viewState.loadMoreFinished.set(true);
            }
        });
        // On success the new reply is inserted as the first reply row, the main comment's reply
        // count is raised, and the new comment type is posted on the add_comment bus; on failure
        // the server message or a generic network toast is shown.
        reviewRequester.getAddReplyResult().observe(this, dataResult -> {
            dismissLoading();
            dismissReplyPopup();
            // A reply counts as added only if the returned bean has a non-empty id.
            if (dataResult != null && dataResult.getResult() != null && !TextUtils.isEmpty(dataResult.getResult().getId())) {
                //添加成功
                if (CollectionUtils.size(reviewList) >= 2) {
                    BookReviewListBean lastItem = reviewList.get(CollectionUtils.size(reviewList) - 1);
                    // Removes the placeholder row before inserting, otherwise the list would show
                    // a placeholder and a reply together.
                    if (lastItem.getItemType() == 4) {
                        //移除空页面
                        reviewList.remove(lastItem);
                    }

                    //添加一条数据
                    BookReviewListBean item = new BookReviewListBean();
                    item.setItemType(7);
                    item.setItemObj(dataResult.getResult());
                    // Index 2 is the first slot after the two fixed rows, so newest replies appear
                    // on top.
                    reviewList.add(2, item);

                    // 更新 item 类型为 主评论 的回复数 + 1
                    BookReviewListBean firstItem = reviewList.get(0);
                    if (firstItem != null && firstItem.getItemObj() instanceof BookCommentItemBean) {
                        BookCommentItemBean bean = (BookCommentItemBean) firstItem.getItemObj();
                        // Edits the bean in row 0 so the header count and the data returned on
                        // exit agree.
                        bean.setChildren_num(bean.getChildren_num() + 1);
                    }

                    reviewAdapter.notifyDataSetChanged();
                    reviewAdapter.getRecyclerView().scrollToPosition(1);
                }

                LiveDataBus.get().with("add_comment", Integer.class).postValue(dataResult.getResult().getComment_type());
            } else {
                if (dataResult != null && dataResult.getResponseStatus() != null && !TextUtils.isEmpty(dataResult.getResponseStatus().getMessage())) {
                    ToastUtils.show(dataResult.getResponseStatus().getMessage());
                } else {
                    ToastUtils.show("网络异常，请稍后重试！");
                }
            }
        });

        // Handles each detail load; it always restarts the reply list first, then either fills row
        // 0 and the header like state or, on failure, shows a toast and closes the page.
        reviewRequester.getCommentDetailResult().observe(this, new Observer<DataResult<BookCommentItemBean>>() {
            @Override
            public void onChanged(@Nullable DataResult<BookCommentItemBean> bookCommentItemBeanDataResult) {
                pageOffset = 0;
                // Issued before the result check, so a reply request is sent even for a failed
                // detail load that then finishes the page.
                reviewRequester.requestReplyList(commentId, pageOffset, pageSize);
                if (bookCommentItemBeanDataResult != null && bookCommentItemBeanDataResult.getResult() != null) {
                    //获取评论详情成功
                    if (bookCommentItemBeanDataResult.getResult().getBook_chapter() != null && bookCommentItemBeanDataResult.getResult().getBook_chapter().getBook_id() > 0) {
                        bookId = bookCommentItemBeanDataResult.getResult().getBook_chapter().getBook_id();
                        // Book info is fetched only the first time a positive book id is seen.
                        if (!chapterLoaded) {
                            reviewRequester.loadBookInfo(bookId, commentId);
                            chapterLoaded = true;
                        }
                    }
                    selectedComment = bookCommentItemBeanDataResult.getResult();
                    // Reuses the fixed row 0 instead of adding a row, and resets its type to 5.
                    BookReviewListBean listBean = reviewList.get(0);
                    listBean.setItemObj(selectedComment);
                    listBean.setItemType(5);

                    if (selectedComment.getAuthor() != null) {
                        viewState.replyHint.set("回复 " + selectedComment.getAuthor().getNickname());
                    }

                    // A count of zero or less is shown as 1 if the user has liked it, else 0; for
                    // example, like_num 0 and is_like 1 shows "1".
                    int likeNum = selectedComment.getLike_num();
                    if (likeNum <= 0) {
                        if (selectedComment.getIs_like() == 1) {
                            likeNum = 1;
                        } else {
                            likeNum = 0;
                        }
                    }
                    viewState.likeCount.set(likeNum + "");
                    viewState.liked.set(selectedComment.getIs_like() == 1);

                    // Only row 0 changed, so only that row is rebound.
                    reviewAdapter.notifyItemRangeChanged(0, 1);

                    // Two detail-show events are logged with the same source, book and type, once
                    // with 1 and once with 2 as the third argument.
                    CommentStat.getInstance().trackDetailShow(extSourceId, bookId, 1, getCommentType());
                    CommentStat.getInstance().trackDetailShow(extSourceId, bookId, 2, getCommentType());
                } else {
                    if (bookCommentItemBeanDataResult != null && bookCommentItemBeanDataResult.getResponseStatus() != null && !TextUtils.isEmpty(bookCommentItemBeanDataResult.getResponseStatus().getMessage())) {
                        ToastUtils.show(bookCommentItemBeanDataResult.getResponseStatus().getMessage());
                    } else {
                        ToastUtils.show("网络异常，请稍后再试！");
                    }
                    finish();
                }
            }
        });
        // Initial load; the detail observer registered above starts the reply list when the result
        // arrives.
        showLoading();
        reviewRequester.requestCommentDetail(commentId);

        // Tapping a row opens the reply box: for a reply row the parent id is that reply's parent
        // and the reply target is that reply and its author; for the main comment the parent is
        // the comment itself and the reply target fields are empty.
        reviewAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guests are sent to login and the login request counter is raised; no popup is
            // opened.
            if (!UserAccountUtils.isLogin()) {
                PayUtils.loginRequestCount += 1;
                LoginHandler.getInstance().login(1, pageCode());
                return;
            }
            BookReviewListBean item = (BookReviewListBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.getItemObj() instanceof BookCommendChildrenBean && ((BookCommendChildrenBean) item.getItemObj()).getAuthor() != null) {
                BookCommendChildrenBean bean = (BookCommendChildrenBean) item.getItemObj();
                showReplyPopup(bean.getAuthor().getNickname(), bean.getParent_id(), bean.getId(), bean.getAuthor().getId());
            } else if (item.getItemObj() instanceof BookCommentItemBean && ((BookCommentItemBean) item.getItemObj()).getAuthor() != null) {
                BookCommentItemBean bean = (BookCommentItemBean) item.getItemObj();
                showReplyPopup(bean.getAuthor().getNickname(), bean.getId(), "", "");
            }
        });

        // Tapping the book area of the main comment opens the reader for that book with request
        // code 401, which makes onActivityResult reload the detail on return.
        reviewAdapter.addOnItemChildClickListener(R.id.cl_book_detail, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BookReviewListBean data = (BookReviewListBean) adapter.getItem(position);
                if (data == null) {
                    return;
                }
                if (data.getItemObj() instanceof BookCommentItemBean) {
                    BookChapterBean bookChapterBean = ((BookCommentItemBean) data.getItemObj()).getBook_chapter();
                    // Skips rows without a chapter or with a non-positive book id, since there is
                    // no book to open.
                    if (bookChapterBean != null && bookChapterBean.getBook_id() > 0) {
                        NewStat.getInstance().setCurrentPosition("wkr37101");
                        ARouter
                                .getInstance()
                                .build("/reader/main/container")
                                .withInt("param_from", 12)
                                .withInt("book_id", bookChapterBean.getBook_id())
                                .navigation(BookReviewDetailActivity.this, 401);
                        CommentStat.getInstance().trackBookClick(extSourceId, bookId, bookChapterBean.getChapter_id(), ((BookCommentItemBean) data.getItemObj()).getId(), getCommentType());
                    }
                }
            }
        });

        // Tapping the chapter or section label opens the reader at that chapter; when section info
        // exists its start is sent both as the range start and as the chapter offset, otherwise
        // all three values are -1.
        reviewAdapter.addOnItemChildClickListener(R.id.tv_book_chapter_name_or_section, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BookReviewListBean data = (BookReviewListBean) adapter.getItem(position);
                if (data == null) {
                    return;
                }
                if (data.getItemObj() instanceof BookCommentItemBean) {
                    BookChapterBean bookChapterBean = ((BookCommentItemBean) data.getItemObj()).getBook_chapter();
                    if (bookChapterBean != null && bookChapterBean.getBook_id() > 0) {
                        SectionBean sectionInfo = ((BookCommentItemBean) data.getItemObj()).getSection();
                        NewStat.getInstance().setCurrentPosition("wkr37101");
                        ARouter
                                .getInstance()
                                .build("/reader/main/container")
                                .withInt("param_from", 12)
                                .withInt("book_id", bookChapterBean.getBook_id())
                                .withInt("chapter_id", bookChapterBean.getChapter_id())
                                .withInt("param_pos_start", sectionInfo != null ? sectionInfo.pos_start : -1)
                                .withInt("param_pos_end", sectionInfo != null ? sectionInfo.pos_end : -1)
                                .withInt("chapter_offset", sectionInfo != null ? sectionInfo.pos_start : -1)
                                .navigation(BookReviewDetailActivity.this, 401);
                        CommentStat.getInstance().trackChapterClick(extSourceId, bookId, bookChapterBean.getChapter_id(), ((BookCommentItemBean) data.getItemObj()).getId(), getCommentType());
                    }
                }
            }
        });
    }

    @Override
    public void onOutput() {
        super.onOutput();
        // One listener serves every clickable view in the layout and branches on the view id.
        clickProxy.setOnClickListener(v -> {
            int id = v.getId();
            if (id == R.id.back_iv) {
                // For request code 301 the caller gets the comment id, reply count, like flag,
                // like count and type, but only once the detail has loaded; other codes just
                // return RESULT_OK with no data.
                if (requestCode != 301) {
                    setResult(Activity.RESULT_OK);
                } else {
                    if (selectedComment != null) {
                        Intent intent = new Intent();
                        intent.putExtra("param_result_comment_id", selectedComment.getId());
                        intent.putExtra("param_result_comment_msg_num", selectedComment.getChildren_num());
                        intent.putExtra("param_result_comment_is_good", selectedComment.getIs_like());
                        intent.putExtra("param_result_comment_good_num", selectedComment.getLike_num());
                        intent.putExtra("param_result_comment_type", getCommentType());
                        setResult(Activity.RESULT_OK, intent);
                    }
                }
                finish();
            } else if (id == R.id.et_review) {
                // Needs the loaded comment and its author, since the reply hint and target come
                // from them.
                if (selectedComment == null || selectedComment.getAuthor() == null) {
                    return;
                }
                if (!UserAccountUtils.isLogin()) {
                    PayUtils.loginRequestCount += 1;
                    LoginHandler.getInstance().login(1, pageCode());
                    return;
                }
                showReplyPopup(selectedComment.getAuthor().getNickname(), selectedComment.getId(), "", "");

            } else if (id == R.id.iv_good || id == R.id.tv_good) {
                if (selectedComment == null) {
                    return;
                }

                if (reviewAdapter != null) {
                    // -1 marks that the like came from the header rather than from a list row.
                    reviewAdapter.setCurrentLikeClickIndex(-1);
                }

                // Within the throttle window no request is sent; a tap then only replays the
                // animation if the comment is currently liked.
                if (lastLikeTime == 0L || System.currentTimeMillis() - lastLikeTime > likeCooldown) {
                    if (selectedComment.getIs_like() == 1) {
                        CommentStat.getInstance().trackCommentLike(extSourceId, bookId, 2, selectedComment.getIs_like() == 1 ? 2 : 1, getCommentType());
                        // Position 0 is used because the main comment sits in row 0, so the result
                        // handler updates that row and the header together.
                        requestLikeChange(0, selectedComment.getId(), selectedComment.getIs_like());
                        // An unlike opens a shorter 200 ms window, while a like below opens 600
                        // ms, which matches its animation.
                        likeCooldown = 200;
                    } else {
                        CommentStat.getInstance().trackCommentLike(extSourceId, bookId, 2, selectedComment.getIs_like() == 1 ? 2 : 1, getCommentType());
                        requestLikeChange(0, selectedComment.getId(), selectedComment.getIs_like());
                        likeCooldown = 600;
                        doLikeAnimation(v);
                    }
                } else {
                    if (selectedComment.getIs_like() == 1) {
                        doLikeAnimation(v);
                    }
                }
                // Updated on every tap, including throttled ones, so rapid tapping keeps extending
                // the window.
                lastLikeTime = System.currentTimeMillis();

            }
        });
    }

    @Override
    public void onReplySubmit(String content, String parent_id, String reply_id, String reply_user_id, int book_id, int chapter_id, ReviewType type) {
        showLoading();
        reviewRequester.addReply(book_id, content, parent_id, reply_id, reply_user_id);

        if (TextUtils.isEmpty(reply_id)) {
            CommentStat.getInstance().trackReplySubmit(extSourceId, book_id, getCommentType());
        } else {
            CommentStat.getInstance().trackReplyToReplySubmit(extSourceId, book_id, getCommentType());
        }
    }

    @Override
    public void onDeleteClick(String comment_id, int position, int reply_num) {
        // Type 1 selects the delete flow; showBottomPopup ignores type 2.
        showBottomPopup(1, comment_id, position, reply_num);
        CommentStat.getInstance().trackFeedbackOptionClick(extSourceId, bookId, 1, getCommentType());
    }

    @Override
    public void onLikeRequested(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable BookReviewListBean data) {
        if (data != null && data.getItemObj() != null) {
            int isLike = 0;
            String likeCommentId;
            if (data.getItemObj() instanceof BookCommentItemBean) {
                BookCommentItemBean bean = (BookCommentItemBean) data.getItemObj();
                likeCommentId = bean.getId();
                isLike = bean.getIs_like();
                if (!TextUtils.isEmpty(likeCommentId)) {
                    // The last value logged is 2 when the comment is already liked (so this tap
                    // unlikes) and 1 otherwise.
                    CommentStat.getInstance().trackCommentLike(extSourceId, bookId, 1, isLike == 1 ? 2 : 1, getCommentType());
                }
            } else if (data.getItemObj() instanceof BookCommendChildrenBean) {
                BookCommendChildrenBean bean = (BookCommendChildrenBean) data.getItemObj();
                likeCommentId = bean.getId();
                isLike = bean.getIs_like();
                if (!TextUtils.isEmpty(likeCommentId)) {
                    CommentStat.getInstance().trackReplyLike(extSourceId, bookId, likeCommentId, isLike == 1 ? 2 : 1, getCommentType());
                }
            } else {
                likeCommentId = "";
            }
            if (TextUtils.isEmpty(likeCommentId)) {
                return;
            }
            // The row position is carried through to the result handler, which edits that same
            // index in reviewList.
            requestLikeChange(position, likeCommentId, isLike);
        }
    }

    @Override
    public void onItemClicked(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable BookReviewListBean data, View v) {
        if (!UserAccountUtils.isLogin()) {
            PayUtils.loginRequestCount += 1;
            LoginHandler.getInstance().login(1, pageCode());
            return;
        }
        // Stops if the page is closing, since a popup cannot be attached then.
        if (!isActive()) {
            return;
        }
        // Closes any earlier feedback popup so only one is open.
        dismissFeedbackPopup();
        if (data != null && data.getItemObj() != null) {
            String tmpComId = "";
            boolean isMine = false;
            int childrenNum = 0;
            if (data.getItemObj() instanceof BookCommentItemBean && ((BookCommentItemBean) data.getItemObj()).getAuthor() != null) {
                BookCommentItemBean bean = (BookCommentItemBean) data.getItemObj();
                tmpComId = bean.getId();
                isMine = bean.getAuthor().isIs_me();
                childrenNum = bean.getChildren_num();
            } else if (data.getItemObj() instanceof BookCommendChildrenBean && ((BookCommendChildrenBean) data.getItemObj()).getAuthor() != null) {
                BookCommendChildrenBean bean = (BookCommendChildrenBean) data.getItemObj();
                tmpComId = bean.getId();
                isMine = bean.getAuthor().isIs_me();
                childrenNum = bean.getReply_num();
            }
            // Rows without an author or id produce no popup.
            if (TextUtils.isEmpty(tmpComId)) {
                return;
            }
            feedbackPopup = new ReviewFeedbackPopup(this, isMine ? 1 : 2, tmpComId, position, childrenNum, this);
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .atView(v)
                    .asCustom(feedbackPopup)
                    .show();
            CommentStat.getInstance().trackFeedbackPopupShow(extSourceId, bookId, getCommentType());


        }
    }

    @Override
    public void onBottomConfirm(int feedbackResult, String comment_id, int comment_type, int position) {
        if (feedbackResult == 1) {
            // 删除评论
            showLoading();
            // The delete callback closes both the loading and bottom popups before acting on the
            // result, so they close on success and on failure.
            repository.deleteComment(bookId, comment_id, dataResult -> {
                dismissLoading();
                dismissBottomPopup();
                if (dataResult != null && dataResult.getResult() != null && dataResult.getResult()) {
                    ToastUtils.show("删除成功！");
                    // Removing the main comment finishes the page; removing a reply only removes
                    // its row.
                    removeReviewItem(position);
                } else {
                    ToastUtils.show("网络异常，请稍后再试！");
                }
            });
        }

    }

    @Override
    public void doLikeAnimation(@NonNull View view) {
        if (likeAnimationLayout == null) {
            return;
        }

        int[] location = new int[2];
        int[] parentLocation = new int[2];
        view.getLocationOnScreen(location);
        likeAnimationLayout.getLocationOnScreen(parentLocation);
        // X uses absolute screen position, while Y is made relative to the layout; for example, a
        // view at y 500 with height 40 under a layout at y 100 gives 500 - 100 + 20 = 420.
        int centerX = location[0] + view.getWidth() / 2;
        int centerY = location[1] - parentLocation[1] + view.getHeight() / 2;
        likeAnimationLayout.startLikeAnimation(centerX, centerY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the reader (request code 401) reloads the detail, which also restarts the
        // reply list from offset 0.
        if (requestCode == 401) {
            reviewRequester.requestCommentDetail(commentId);
        }
    }


    @Override
    public void onClose(int shield_type) {
        dismissShieldPopup();
        CommentStat.getInstance().trackShieldClose(extSourceId, bookId, getCommentType());
    }

    @Override
    public void onReportClose(int report_type) {
        // 关闭举报弹窗
        dismissReportPopup();
        CommentStat.getInstance().trackReportClose(extSourceId, bookId, getCommentType());
    }

    @Override
    public void onReportSubmit(String comment_id, int report_type, int position, List<Integer> option_list, String desc) {
        dismissReportPopup();
        showLoading();
        int shieldType = -1;
        if (CollectionUtils.isNotEmpty(option_list)) {
            shieldType = option_list.get(0);
        }
        repository.reportComment(bookId, comment_id, shieldType, desc, result -> onReportResult(position, result));

        CommentStat.getInstance().trackReportSubmit(extSourceId, bookId, option_list, desc, getCommentType());
    }

    /**
     * Removes a row after delete, shield or report: if it holds the main comment the page returns
     * RESULT_OK and closes; otherwise the header reply count drops by one and the row goes away.
     */
    public final void removeReviewItem(int position) {
        // Positions out of range are ignored, because the list may have been reloaded since the
        // popup opened.
        if (CollectionUtils.size(reviewList) > position) {
            BookReviewListBean listBean = reviewList.get(position);
            if (listBean != null && listBean.getItemObj() instanceof BookCommentItemBean) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                BookReviewListBean firstItem = reviewList.get(0);
                if (firstItem != null && firstItem.getItemObj() instanceof BookCommentItemBean) {
                    BookCommentItemBean commentItemBean = (BookCommentItemBean) firstItem.getItemObj();
                    // Keeps the reply count from going below zero.
                    if (commentItemBean.getChildren_num() > 0) {
                        commentItemBean.setChildren_num(commentItemBean.getChildren_num() - 1);
                    }
                }
                reviewList.remove(position);
                // When only the two fixed rows remain, the placeholder row is appended so the list
                // is not blank.
                if (CollectionUtils.size(reviewList) == 2) {
                    reviewList.subList(2, CollectionUtils.size(reviewList)).clear();
                    BookReviewListBean emptyRow = new BookReviewListBean();
                    emptyRow.setItemType(4);
                    emptyRow.setItemObj(null);
                    reviewList.add(emptyRow);
                    reviewAdapter.notifyDataSetChanged();
                } else {
                    reviewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    // -------------------------- 弹窗操作 --------------------------

    public final void showReplyPopup(String userNickname, String parent_id, String reply_id, String reply_user_id) {
        if (!isActive()) {
            return;
        }
        dismissReplyPopup();
        // book_id is passed so onReplySubmit gets it back; chapter id 0, empty text and the
        // default review type are the other arguments.
        replyPopup = new ReReviewPopup(this, userNickname, parent_id, reply_id, reply_user_id, bookId, 0, "", ReviewType.DEFAULT, this);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .asCustom(replyPopup)
                .show();

        if (TextUtils.isEmpty(reply_id)) {
            CommentStat.getInstance().trackReplyPopupShow(extSourceId, bookId, getCommentType());
        } else {
            CommentStat.getInstance().trackReplyToReplyPopupShow(extSourceId, bookId, parent_id, getCommentType());
        }
    }

    public final void showBottomPopup(int type, String comment_id, int position, int replyNum) {
        dismissFeedbackPopup();
        dismissBottomPopup();
        // Type 2 only closes the open popups and shows nothing new.
        if (type == 2) {
            return;
        }
        if (isActive()) {
            // The comment type argument is always 1 here, whatever the main comment's type is.
            bottomPopup = new ReviewBottomPopup(this, type, comment_id, 1, position, replyNum, this);
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(bottomPopup)
                    .show();
        }
    }

    /**
     * Each dismiss helper does nothing while the page is finishing; otherwise it closes its popup
     * if shown and clears the reference, so the next show builds a new one (popups are destroyed
     * on dismiss).
     */
    public final void dismissFeedbackPopup() {
        if (!isActive()) {
            return;
        }
        if (feedbackPopup != null) {
            if (feedbackPopup.isShow()) {
                feedbackPopup.dismiss();
            }
            feedbackPopup = null;
        }
    }

    public final void dismissBottomPopup() {
        if (!isActive()) {
            return;
        }
        if (bottomPopup != null) {
            if (bottomPopup.isShow()) {
                bottomPopup.dismiss();
            }
            bottomPopup = null;
        }
    }

    public final void dismissReplyPopup() {
        if (!isActive()) {
            return;
        }
        if (replyPopup != null) {
            if (replyPopup.isShow()) {
                replyPopup.dismiss();
            }
            replyPopup = null;
        }
    }

    public final void dismissShieldPopup() {
        if (!isActive()) {
            return;
        }
        if (shieldPopup != null) {
            if (shieldPopup.isShow()) {
                shieldPopup.dismiss();
            }
            shieldPopup = null;
        }
    }

    public final void dismissReportPopup() {
        if (!isActive()) {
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
     * True until the activity starts finishing or is destroyed; popups and chained loads check it
     * before they show.
     */
    public final boolean isActive() {
        return !(isFinishing() || isDestroyed());
    }

    @Override
    public void onBottomCancel(int shield_type, String comId, int position) {
        dismissBottomPopup();
    }

    @Override
    public void onShieldClick(String comment_id, int position) {
        dismissFeedbackPopup();
        dismissShieldPopup();
        if (isActive()) {
            shieldPopup = new ReviewShieldPopup(this, comment_id, 1, position, this);
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .asCustom(shieldPopup)
                    .show();
            CommentStat.getInstance().trackFeedbackOptionClick(extSourceId, bookId, 2, getCommentType());
            CommentStat.getInstance().trackShieldPopupShow(extSourceId, bookId, getCommentType());
        }
    }

    @Override
    public void onSubmit(String comment_id, int comment_type, int position, List<Integer> options, String reason) {
        showLoading();
        repository.shieldComment(bookId, comment_id, options, reason, result -> onShieldResult(position, result));
        CommentStat.getInstance().trackShieldSubmit(extSourceId, bookId, options, reason, getCommentType());
    }

    @Override
    public void onReportClick(String comment_id, int position) {
        dismissFeedbackPopup();
        dismissReportPopup();
        if (isActive()) {
            reportPopup = new ReviewReportPopup(this, comment_id, getCommentType(), position, this);
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(reportPopup)
                    .show();
            CommentStat.getInstance().trackFeedbackOptionClick(extSourceId, bookId, 3, getCommentType());
            CommentStat.getInstance().trackReportPopupShow(extSourceId, bookId, getCommentType());
        }
    }

    /**
     * Closes the shield and loading popups, then on success removes the row at position, or shows
     * a network toast.
     */
    private void onShieldResult(int position, DataResult<Boolean> dataResult) {
        dismissShieldPopup();
        dismissLoading();
        if (dataResult != null && dataResult.getResult() != null && dataResult.getResult()) {
            ToastUtils.show("已为您屏蔽该条评论！");
            removeReviewItem(position);
        } else {
            ToastUtils.show("网络异常，请稍后再试！");
        }
    }

    /**
     * Same flow as onShieldResult with the report toast; it also clears the shield popup
     * reference.
     */
    private void onReportResult(int position, DataResult<Boolean> dataResult) {
        dismissShieldPopup();
        dismissLoading();
        if (dataResult != null && dataResult.getResult() != null && dataResult.getResult()) {
            ToastUtils.show("感谢反馈，我们会尽快处理！");
            removeReviewItem(position);
        } else {
            ToastUtils.show("网络异常，请稍后再试！");
        }
    }

    /**
     * Uses the loaded comment's type once the detail is present, otherwise the type from the
     * intent.
     */
    public int getCommentType() {
        if (selectedComment != null) {
            return selectedComment.getComment_type();
        }
        return defaultCommentType;
    }

    /**
     * isLike 1 sends an unlike and anything else a like; position tells the handler which row to
     * update, and nothing is sent once onDestroy has released the repository.
     */
    public final void requestLikeChange(int position, String comment_id, int isLike) {
        if (repository == null) {
            return;
        }
        if (isLike == 1) {
            // 取消点赞
            repository.unlikeComment(comment_id, result -> onUnlikeResult(position, result));
        } else {
            // 点赞
            repository.likeComment(comment_id, result -> onLikeResult(position, result));
        }
    }

    /**
     * On success sets the row's flag to liked and raises its count by one; for the main comment it
     * also refreshes the header count and liked state. A failed like shows a toast only if the row
     * still reads as not liked.
     */
    private void onLikeResult(int position, DataResult<Boolean> dataResult) {
        if (dataResult != null && dataResult.getResult() != null && dataResult.getResult()) {
            if (CollectionUtils.size(reviewList) > position) {
                BookReviewListBean dataBean = reviewList.get(position);
                if (dataBean == null) {
                    return;
                }

                if (dataBean.getItemObj() instanceof BookCommentItemBean) {
                    BookCommentItemBean bean = (BookCommentItemBean) dataBean.getItemObj();
                    bean.setIs_like(1);
                    bean.setLike_num(bean.getLike_num() + 1);

                    // Copies the new count into selectedComment and derives the header count as in
                    // the detail observer, so zero with is_like 1 still shows "1".
                    if (selectedComment != null) {
                        selectedComment.setLike_num(bean.getLike_num());
                        int likeCount = selectedComment.getLike_num();
                        if (likeCount <= 0) {
                            if (selectedComment.getIs_like() == 1) {
                                likeCount = 1;
                            } else {
                                likeCount = 0;
                            }
                        }
                        viewState.likeCount.set(likeCount + "");
                        viewState.liked.set(selectedComment.getIs_like() == 1);
                    }
                    // A partial payload lets the adapter update just the like part of the row
                    // rather than rebinding it.
                    reviewAdapter.notifyItemChanged(position, new CommentNIChangeBean(1, bean));
                } else if (dataBean.getItemObj() instanceof BookCommendChildrenBean) {
                    BookCommendChildrenBean bean = (BookCommendChildrenBean) dataBean.getItemObj();
                    bean.setIs_like(1);
                    bean.setLike_num(bean.getLike_num() + 1);
                    reviewAdapter.notifyItemChanged(position, new CommentNIChangeBean(1, bean));
                }
            }
        } else {
            if (CollectionUtils.size(reviewList) > position) {
                BookReviewListBean dataBean = reviewList.get(position);
                if (dataBean == null) {
                    return;
                }

                if (dataBean.getItemObj() instanceof BookCommentItemBean) {
                    BookCommentItemBean bean = (BookCommentItemBean) dataBean.getItemObj();
                    if (bean.getIs_like() == 0) {
                        ToastUtils.show("网络异常，请稍后再试");
                    }
                } else if (dataBean.getItemObj() instanceof BookCommendChildrenBean) {
                    BookCommendChildrenBean bean = (BookCommendChildrenBean) dataBean.getItemObj();
                    if (bean.getIs_like() == 0) {
                        ToastUtils.show("网络异常，请稍后再试");
                    }
                }
            }
        }
    }

    /**
     * Mirror of onLikeResult: clears the like flag and lowers the count but not below zero; a
     * failed unlike shows a toast only if the row still reads as liked.
     */
    private void onUnlikeResult(int position, DataResult<Boolean> dataResult) {
        if (dataResult != null && dataResult.getResult() != null && dataResult.getResult()) {
            if (CollectionUtils.size(reviewList) > position) {
                BookReviewListBean dataBean = reviewList.get(position);
                if (dataBean == null) {
                    return;
                }

                if (dataBean.getItemObj() instanceof BookCommentItemBean) {
                    BookCommentItemBean bean = (BookCommentItemBean) dataBean.getItemObj();
                    bean.setIs_like(0);
                    if (bean.getLike_num() > 0) {
                        bean.setLike_num(bean.getLike_num() - 1);
                    }

                    if (selectedComment != null) {
                        selectedComment.setLike_num(bean.getLike_num());
                        int likeCount = selectedComment.getLike_num();
                        if (likeCount <= 0) {
                            if (selectedComment.getIs_like() == 1) {
                                likeCount = 1;
                            } else {
                                likeCount = 0;
                            }
                        }
                        viewState.likeCount.set(likeCount + "");
                        viewState.liked.set(selectedComment.getIs_like() == 1);
                    }
                    reviewAdapter.notifyItemChanged(position, new CommentNIChangeBean(1, bean));
                } else if (dataBean.getItemObj() instanceof BookCommendChildrenBean) {
                    BookCommendChildrenBean bean = (BookCommendChildrenBean) dataBean.getItemObj();
                    bean.setIs_like(0);
                    if (bean.getLike_num() > 0) {
                        bean.setLike_num(bean.getLike_num() - 1);
                    }
                    reviewAdapter.notifyItemChanged(position, new CommentNIChangeBean(1, bean));
                }
            }
        } else {
            if (CollectionUtils.size(reviewList) > position) {
                BookReviewListBean dataBean = reviewList.get(position);
                if (dataBean == null) {
                    return;
                }

                if (dataBean.getItemObj() instanceof BookCommentItemBean) {
                    BookCommentItemBean bean = (BookCommentItemBean) dataBean.getItemObj();
                    if (bean.getIs_like() == 1) {
                        ToastUtils.show("网络异常，请稍后再试");
                    }
                } else if (dataBean.getItemObj() instanceof BookCommendChildrenBean) {
                    BookCommendChildrenBean bean = (BookCommendChildrenBean) dataBean.getItemObj();
                    if (bean.getIs_like() == 1) {
                        ToastUtils.show("网络异常，请稍后再试");
                    }
                }
            }
        }
    }

    @Override
    public String pageCode() {
        return "wkr371";
    }

    public void hideSoftInput() {
        View view;
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // peekDecorView may return null before the window has a decor view, so the keyboard is
        // hidden only when there is a token to use.
        view = getWindow().peekDecorView();
        if (null != view) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        if (requestCode != 301) {
            setResult(Activity.RESULT_OK);
        } else {
            if (selectedComment != null) {
                Intent intent = new Intent();
                intent.putExtra("param_result_comment_id", selectedComment.getId());
                intent.putExtra("param_result_comment_msg_num", selectedComment.getChildren_num());
                intent.putExtra("param_result_comment_is_good", selectedComment.getIs_like());
                intent.putExtra("param_result_comment_good_num", selectedComment.getLike_num());
                intent.putExtra("param_result_comment_type", getCommentType());
                setResult(Activity.RESULT_OK, intent);
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the repository and drops it, so requestLikeChange sends no like request after
        // destruction.
        super.onDestroy();
        if (repository != null) {
            repository.release();
        }
        repository = null;
    }

    @Override
    public void onLikeLayoutReady(@NonNull LikeAnimationLayout layout) {
        likeAnimationLayout = layout;
        LikeProviderFactory.Companion companion = LikeProviderFactory.INSTANCE;
        layout.setProvider(companion.create(this));
    }

    /**
     * Created once, on first use, and reused for every later loading state.
     */
    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** Shows the loading popup over the page while a request runs. */
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this).asLoading();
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
