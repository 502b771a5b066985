/*
 * Shows a scrollable page of reader comments for one book, with a book header row on top, and
 * handles rating, liking, deleting, reporting and shielding those comments. The activity keeps one
 * list, reviewList, that the adapter renders: row 0 holds the book detail, row 1 is a header
 * placeholder, and the rows after that are comments or a single empty-state row. Requests go out
 * through the requester and the repository, and their results come back through LiveData observers
 * and callbacks that patch that list and notify the adapter. Paging is driven by pageOffset, which
 * advances by pageSize after each page that reports a positive total. Popups for feedback,
 * reporting, shielding, confirmation and loading are kept in fields so each can be dismissed
 * before a new one is shown.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.test.magictextview.like.factory.LikeProviderFactory;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnLikeAnimationListener;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BRItemReviewVH;
import com.zennora.reader.jinshu.module_reader.adapter.BookReviewAdapter;
import com.zennora.reader.jinshu.module_reader.constant.ReviewType;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReviewListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.CommentNIChangeBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.domain.request.BookReviewRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.BookReviewActivityStates;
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

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * The route path is how other pages open this screen through ARouter; they must pass the book id
 * as the "book_id" int extra, or onInitData closes the page.
 */
@Route(path = "/reader/bookReviewActivity")
public class BookReviewActivity extends BaseActivity implements BookReviewAdapter.Listener,
        ReviewFeedbackPopup.Listener, ReviewBottomPopup.Listener, ReviewReportPopup.Listener, ReviewShieldPopup.Listener
        , OnLikeAnimationListener, LikeAnimationLayout.Listener
{
    public static final String LOG_TAG = "tagBookReview";
    /**
     * This is an MMKV key for a boolean flag that, once true, stops the leave-page prompt in
     * showBottomPopup from being shown again.
     */
    public static final String ALREADY_PUBLISH_POPUP_KEY = "mmkv_already_publish_popup";

    /**
     * This is the activity-scoped state holder bound to the layout; header visibility, the refresh
     * and load-more switches, the book name and the current user are all pushed through it.
     */
    public BookReviewActivityStates states;
    /**
     * The book id is read from the intent in onInitData; while it is -1 or 0, the refresh, reading
     * and login-reload paths do nothing.
     */
    public int bookId;
    public ClickProxy clickProxy;
    /**
     * This is the single backing list for the adapter. Index 0 is the book row (type 1), index 1
     * is the header placeholder (type 2), and any rows after that are comments (type 3) or one
     * empty-state row (type 4). Code that patches items by index relies on this layout.
     */
    public final List<BookReviewListBean> reviewList = new ArrayList<>();
    public BookReviewAdapter reviewAdapter;
    public BookReviewRequester requester;
    /**
     * This becomes true after the first comment page returns a non-null result, and
     * showBottomPopup reads it to decide whether the leave prompt may appear.
     */
    public boolean commentsLoaded = false;
    public final int pageSize = 10;
    /**
     * Once the first row has scrolled up by more than 70 dp, headerVisible is switched off. The dp
     * value is converted to pixels once, when the activity is constructed.
     */
    public final int headerHideOffset = ScreenUtils.dpToPx(70.0f);
    public ReviewFeedbackPopup feedbackPopup;
    public ReviewBottomPopup bottomPopup;
    public ReviewReportPopup reportPopup;
    public ReviewShieldPopup shieldPopup;
    /**
     * This field stays null until the layout reports its like-animation view through
     * onLikeLayoutReady, and doLikeAnimation does nothing before then.
     */
    public LikeAnimationLayout likeAnimationLayout;
    /**
     * This is the offset for the next comment page request. It is reset to 0 for a fresh load and
     * grows by pageSize after each page whose total is above zero.
     */
    public int pageOffset = 0;
    /**
     * The repository is created lazily in initViewModel and released and nulled in onDestroy. Each
     * method that uses it first checks it for null, so late callbacks after destroy skip the
     * network call.
     */
    public BookReviewRepository repository;

    /**
     * Both view models are scoped to this activity, so the bound layout and the request observers
     * share the same instances.
     */
    @Override
    public void initViewModel() {
        this.states = getActivityScopeViewModel(BookReviewActivityStates.class);
        this.requester = getActivityScopeViewModel(BookReviewRequester.class);
        if (null == repository) {
            repository = new BookReviewRepository();
        }
    }

    /**
     * Besides building the binding, this method creates clickProxy and reviewAdapter, which
     * onOutput dereferences, so it must run before onOutput.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // book header row and header placeholder row
        if (CollectionUtils.isEmpty(reviewList)) {
            BookReviewListBean reviewListBean = new BookReviewListBean();
            reviewListBean.setItemType(1);
            reviewListBean.setItemObj(null);
            reviewList.add(reviewListBean);
            BookReviewListBean placeholderRow = new BookReviewListBean();
            placeholderRow.setItemType(2);
            placeholderRow.setItemObj(null);
            reviewList.add(placeholderRow);
        }

        return new DataBindingConfig(R.layout.reader_activity_book_review, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.likeAnimListener, this)
                .addBindingParam(BR.onScrollListener, new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LogUtils.d(LOG_TAG, "on scrolled: " + dx + " - " + dy);
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            View itemView = layoutManager.findViewByPosition(firstVisibleItem);
                            if (itemView != null && firstVisibleItem == 0) {
                                // getTop is zero or negative while the row is partly scrolled off,
                                // so negating it gives the scrolled distance; for example, a top
                                // of -250 px against a 210 px threshold turns headerVisible off.
                                int top = -itemView.getTop();
                                boolean showTop = (top > headerHideOffset);
                                if (showTop) {
                                    // The flag is only written when its value actually flips,
                                    // which avoids redundant observable updates on every scroll
                                    // pixel.
                                    if (Boolean.TRUE.equals(states.headerVisible.get())) {
                                        states.headerVisible.set(false);
                                    }
                                } else {
                                    if (Boolean.FALSE.equals(states.headerVisible.get())) {
                                        states.headerVisible.set(true);
                                    }
                                }
                            }

                        }
                    }
                })
                .addBindingParam(BR.resultLM, new LinearLayoutManager(this, RecyclerView.VERTICAL, false))
                .addBindingParam(BR.resultAdapter, reviewAdapter = new BookReviewAdapter(reviewList, ReviewType.DEFAULT, this, this))
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        LogUtils.d(LOG_TAG, "on refresh");
                        if (bookId > 0 && isAlive()) {
                            states.currentUser.set(UserAccountUtils.getCurrentUser());
                            pageOffset = 0;
                            requester.requestBookDetail(bookId);
                            requester.requestCommentList(bookId, pageOffset, pageSize);
                        }
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        LogUtils.d(LOG_TAG, "on load more");
                        requester.requestCommentList(bookId, pageOffset, pageSize);
                    }
                })
                ;
    }

    @Override
    public void onInitData() {
        // A missing extra yields -1 and closes the page at once, so no request is made without a
        // book id.
        bookId = getIntent().getIntExtra("book_id", -1);
        if (bookId == -1) {
            finish();
            return;
        }
        states.currentUser.set(UserAccountUtils.getCurrentUser());

        // The requester's loadBookDetail is called with the book id and an empty string.
        requester.loadBookDetail(bookId, "");
    }

    @Override
    public void onInput() {
        super.onInput();
        // Each observer is bound to this activity's lifecycle. A login broadcast triggers a full
        // reload, and a star-change broadcast patches the header row.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, this::reloadAfterLogin);
        LiveDataBus.get().with("key_comment_star_change", Map.class).observe(this, this::onStarChanged);
        requester.getCommentDetailResult().observe(this, this::onCommentUpdated);
        requester.getBookDetailResult().observe(this, this::onBookDetailLoaded);
        requester.getCommentListResult().observe(this, this::onCommentsLoaded);
        // The first load only fires when bookId is already positive, so it depends on onInitData
        // having run first. It shows the loading popup, which onCommentsLoaded later dismisses.
        if (bookId > 0) {
            showLoading();
            requester.requestBookDetail(bookId);
            requester.requestCommentList(bookId, pageOffset, pageSize);
        }
    }

    @Override
    public void onOutput() {
        super.onOutput();
        clickProxy.setOnClickListener(this::onToolbarClick);
        reviewAdapter.setOnItemClickListener(this::onCommentItemClick);
        // The read-now and review buttons inside adapter rows use a listener that filters repeated
        // clicks, so a double tap does not open two pages. Each tap also records a stat event.
        reviewAdapter.addOnItemChildClickListener(R.id.tv_read_now, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                startReading();
                CommentStat.getInstance().onReadNowClick(extSourceId, bookId, getCommentType());
            }
        });
        reviewAdapter.addOnItemChildClickListener(R.id.tv_review, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                openCommentDetail(adapter, position);
                CommentStat.getInstance().onReviewClick(extSourceId, bookId, getCommentType());
            }
        });
        reviewAdapter.addOnItemChildClickListener(R.id.iv_review, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                openCommentDetail(adapter, position);
                CommentStat.getInstance().onReviewClick(extSourceId, bookId, getCommentType());
            }
        });
    }

    /**
     * The back key goes through the same leave-prompt logic as the toolbar back button instead of
     * finishing right away.
     */
    @Override
    public void onBackPressed() {
        showBottomPopup(2, "", 0, 0);
    }

    @Override
    public String pageCode() {
        return "wkr369";
    }

    @Override
    public void onLikeLayoutReady(@NonNull LikeAnimationLayout v) {
        likeAnimationLayout = v;
        v.setProvider(LikeProviderFactory.Companion.create(this));
    }

    /**
     * Request code 201 comes back from the publish page and 301 from the comment detail page,
     * which are both opened from this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(LOG_TAG, "requestcode: "+requestCode+" - "+resultCode);
        if (requestCode == 201) {
            // A successful publish with no result data reloads the first comment page so the new
            // comment can appear.
            if (resultCode == RESULT_OK && null == data) {
                pageOffset  = 0;
                showLoading();
                requester.requestCommentList(bookId, pageOffset, pageSize);
            }
        } else if (requestCode == 301 && resultCode == RESULT_OK) {
            // If the detail page returns no data, the whole first page is reloaded. Otherwise only
            // the matching comment row is patched in place.
            if (null == data) {
                pageOffset = 0;
                showLoading();
                requester.requestCommentList(bookId, pageOffset, pageSize);
            } else {
                String commentId = data.getStringExtra("param_result_comment_id");
                int replyCount = data.getIntExtra("param_result_comment_msg_num",-1);
                int isLike = data.getIntExtra("param_result_comment_is_good", -1);
                int likeCount = data.getIntExtra("param_result_comment_good_num", -1);
                // The patch goes ahead only when the id is present and all three counts came back,
                // since each count defaults to -1 when its extra is missing.
                if (!TextUtils.isEmpty(commentId) && replyCount != -1  && isLike != -1 && likeCount != -1) {
                    if (CollectionUtils.isNotEmpty(reviewList)) {
                        for (int i = 0; i < CollectionUtils.size(reviewList); ++i) {
                            BookReviewListBean reviewListBean = reviewList.get(i);
                            if (null != reviewListBean && reviewListBean.getItemObj() instanceof BookCommentItemBean) {
                                BookCommentItemBean commentItemBean = (BookCommentItemBean) reviewListBean.getItemObj();
                                if (commentId.equals(commentItemBean.getId())) {
                                    // If the reply count differs, the row is refetched from the
                                    // server through requestCommentDetail, and onCommentUpdated
                                    // swaps it in. If only the like state or like count differs,
                                    // the row is edited locally.
                                    boolean replyNumMatch = commentItemBean.getChildren_num() == replyCount;
                                    if (!replyNumMatch) {
                                        showLoading();
                                        requester.requestCommentDetail(commentId);
                                    } else {
                                        boolean isChanged = false;
                                        if (commentItemBean.getIs_like() != isLike) {
                                            commentItemBean.setIs_like(isLike);
                                            isChanged = true;
                                        }
                                        if (commentItemBean.getLike_num()  != likeCount) {
                                            commentItemBean.setLike_num(likeCount);
                                            isChanged = true;
                                        }
                                        // A single row is redrawn, and only if the adapter still
                                        // has that index. The return stops the scan at the first
                                        // matching id.
                                        if (isChanged && reviewAdapter.getItemCount() > i) {
                                            reviewAdapter.notifyItemRangeChanged(i, 1);
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //=================登录获取评分与评论状态=============
    private void reloadAfterLogin(UserInfo userInfo) {
        if (bookId > 0 && isAlive()) {
            states.currentUser.set(UserAccountUtils.getCurrentUser());
            pageOffset = 0;
            showLoading();
            requester.requestBookDetail(bookId);
            requester.requestCommentList(bookId, pageOffset, pageSize);
        }
    }

    //=================同步评分数据=================
    private void onStarChanged(Map data) {
        if (null == data) {
            return;
        }
        Object starValue = data.get(bookId);
        if (starValue instanceof Integer && isAlive()) {
            int star = (Integer) starValue;
            // Only a populated book row at index 0 is updated. The payload object lets the adapter
            // redraw just the star part of that row.
            if (CollectionUtils.size(reviewList) > 0 && reviewList.get(0).getItemType() == 1 && null != reviewList.get(0).getItemObj()) {
                BookDetailEntity detailEntity = (BookDetailEntity) reviewList.get(0).getItemObj();
                detailEntity.setIs_user_star(1);
                detailEntity.setUser_star(star);
                reviewAdapter.notifyItemChanged(0, new CommentNIChangeBean(2, star));
            }
        }
    }

    //=================评论列表处理=============
    private void onCommentUpdated(DataResult dataResult) {
        if (!isAlive()) {
            return;
        }
        dismissLoading();
        if (null == dataResult || null == dataResult.getResult()) {
            return;
        }
        BookCommentItemBean commentItemBean = (BookCommentItemBean) dataResult.getResult();
        if (TextUtils.isEmpty(commentItemBean.getId())) {
            return;
        }

        int maxSize = CollectionUtils.size(reviewList);
        // Only lists with more than the two header rows can hold comments, so smaller lists are
        // skipped.
        if (maxSize > 2) {
            for (int i=0; i < CollectionUtils.size(reviewList); ++i) {
                BookReviewListBean reviewListBean = reviewList.get(i);
                if (reviewListBean.getItemObj() instanceof BookCommentItemBean) {
                    BookCommentItemBean bean = (BookCommentItemBean) reviewListBean.getItemObj();
                    if (commentItemBean.getId().equals(bean.getId())) {
                        // The expanded or collapsed state of the comment text lives only on the
                        // client, so it is copied from the old bean before the new one takes the
                        // old one's place.
                        commentItemBean.setOpenContent(bean.isOpenContent());
                        reviewListBean.setItemObj(commentItemBean);
                        if (reviewAdapter.getItemCount() > i) {
                            reviewAdapter.notifyItemRangeChanged(i,1);
                        }
                        break;
                    }
                }
            }

        }

    }

    /**
     * This fills or refreshes row 0 with book details and sets the toolbar title when the name is
     * non-empty.
     */
    private void onBookDetailLoaded(DataResult result) {
        if (null != result && null != result.getResult()) {
            if (!TextUtils.isEmpty(((BookDetailEntity) result.getResult()).getName())) {
                states.bookName.set(((BookDetailEntity) result.getResult()).getName());
            }
            if (CollectionUtils.size(reviewList) > 0) {
                BookReviewListBean reviewListBean = reviewList.get(0);
                if (reviewListBean.getItemType() == 1) {
                    BookDetailEntity entity = (BookDetailEntity) reviewListBean.getItemObj();
                    BookDetailEntity newEntity = (BookDetailEntity) result.getResult();
                    // Because && binds tighter than ||, an empty book row is always filled. A
                    // filled row is replaced only by a network result whose id, star, name,
                    // author, star flag, cover or grade differs, so a cached result never
                    // overwrites an existing row.
                    boolean dataChanged = null == entity
                            || result.getResponseStatus().getSource() == ResultSource.NETWORK
                            && (entity.getId() != newEntity.getId()
                            || entity.getUser_star() != newEntity.getUser_star()
                            || !Objects.equals(entity.getName(), newEntity.getName())
                            || !Objects.equals(entity.getAuthor_name(), newEntity.getAuthor_name())
                            || !Objects.equals(entity.getIs_user_star(), newEntity.getIs_user_star())
                            || !Objects.equals(entity.getCover(), newEntity.getCover())
                            || !Objects.equals(entity.getGrade(), newEntity.getGrade())
                            );
                    if ( !dataChanged) {
                        // nothing to do

                    } else {
                        reviewListBean.setItemObj(result.getResult());
                        reviewAdapter.notifyItemRangeChanged(0, 1);
                    }
                } else {
                    BookReviewListBean bookHead = new BookReviewListBean();
                    bookHead.setItemType(1);
                    bookHead.setItemObj(result.getResult());
                    reviewList.add(0, bookHead);
                    reviewAdapter.notifyDataSetChanged();
                }

            } else {
                BookReviewListBean bookHead = new BookReviewListBean();
                bookHead.setItemType(1);
                bookHead.setItemObj(result.getResult());
                reviewList.add(bookHead);
                reviewAdapter.notifyItemRangeChanged(0, 1);
            }
        }
        // The page-show stat fires for every book detail result, including null ones.
        CommentStat.getInstance().onPageShow(extSourceId, bookId, getCommentType());
    }

    /**
     * This handles each comment page result. It dismisses loading, trims the old comments on a
     * fresh load, appends visible comments, advances paging and keeps chaining requests while
     * pages come back too sparse.
     */
    private void onCommentsLoaded(DataResult result) {
        dismissLoading();
        // A null result ends the load spinner but leaves pageOffset and the list unchanged, so the
        // next load-more asks for the same page again.
        if (null == result || null == result.getResult()) {
            states.loadFinished.set(true);
            return;
        }
        // A per-book pull timestamp is stored in MMKV, and the book id is broadcast on
        // "key_read_over" for other observers.
        MMKVUtils.getInstance().putLong("mmkv_key_last_pull_comment_book" + bookId, System.currentTimeMillis());
        LiveDataBus.get().with("key_read_over", Integer.class).postValue(bookId);
        commentsLoaded = true;
        int total = ((BookCommentListBean) result.getResult()).getTotal();
        if ( ((BookCommentListBean) result.getResult()).getTotal() > 0) {
            if (pageOffset == 0) {
                int size = CollectionUtils.size(reviewList);
                // On a fresh load, everything after the two header rows is cleared and the list
                // scrolls back to the top before the new page is appended.
                if (size > 2) {
                    reviewList.subList(2, size).clear();
                    reviewAdapter.notifyDataSetChanged();
                    reviewAdapter.getRecyclerView().scrollToPosition(0);
                }
            }

            List<BookReviewListBean> itemBeans = new ArrayList<>();
            List<BookCommentItemBean> list = ((BookCommentListBean) result.getResult()).getList();
            int startSize = CollectionUtils.size(reviewList);
            if (CollectionUtils.isNotEmpty(list)) {
                for (int i = 0; i < CollectionUtils.size(list); ++i) {
                    BookCommentItemBean temp = list.get(i);
                    // Comments that the server marks as shielded are dropped, so a page can add
                    // fewer rows than pageSize.
                    if (null != temp && !temp.isIs_shield()) {
                        BookReviewListBean itemBean = new BookReviewListBean();
                        itemBean.setItemType(3);
                        itemBean.setItemObj(temp);
                        itemBeans.add(itemBean);
                    }
                }
            }

            if (CollectionUtils.size(itemBeans) > 0) {
                reviewList.addAll(itemBeans);
                // Insertion starts at the size the list had before appending, so only the new rows
                // are animated in.
                reviewAdapter.notifyItemRangeInserted(startSize, CollectionUtils.size(itemBeans));
            }
            //update pull offset
            pageOffset += pageSize;
            // For example, with a total of 23, offsets 0, 10 and 20 are requested. After the third
            // page pageOffset is 30, which is at least 23, so hasMoreData is switched off.
            if (pageOffset >= total) {
                // If no visible comment was ever added, only the two header rows remain, so the
                // empty-state row (type 4) is appended.
                if (CollectionUtils.size(reviewList) == 2) {
                    BookReviewListBean placeHolder = new BookReviewListBean();
                    placeHolder.setItemType(4);
                    placeHolder.setItemObj(null);
                    reviewList.add(placeHolder);
                    reviewAdapter.notifyDataSetChanged();
                }
                states.hasMoreData.set(false);
                states.loadFinished.set(true);

            } else {
                states.hasMoreData.set(true);
                // When fewer than 5 rows survived filtering and more pages exist, the next page is
                // requested at once, so the screen does not sit nearly empty waiting for a manual
                // load-more.
                if (CollectionUtils.size(itemBeans) < 5 && isAlive()) {
                    showLoading();
                    requester.requestCommentList(bookId, pageOffset, pageSize);
                } else {
                    states.loadFinished.set(true);
                }
            }
        } else {
            // A zero total on a fresh load clears the old comments and shows the empty-state row.
            // At a later offset, the existing rows are kept.
            if (pageOffset == 0) {
                reviewList.subList(2, CollectionUtils.size(reviewList)).clear();
                reviewAdapter.notifyDataSetChanged();

                BookReviewListBean placeHolder = new BookReviewListBean();
                placeHolder.setItemType(4);
                placeHolder.setItemObj(null);
                reviewList.add(placeHolder);
                reviewAdapter.notifyDataSetChanged();
            }

            states.hasMoreData.set(false);
        }

        states.loadFinished.set(true);
        // Refresh and load-more are enabled only once the list holds more than the two header
        // rows, which includes the lone empty-state row.
        if (CollectionUtils.size(reviewList) > 2) {
            states.enableRefresh.set(true);
            states.enableLoadMore.set(true);
        }
    }

    /**
     * This dispatches clicks from the bound toolbar and bottom bar through clickProxy by view id.
     */
    private void onToolbarClick(View v) {
        if (!isAlive()) {
            return;
        }
        if (v.getId() == R.id.back_iv) {
            showBottomPopup(2, "", 0, 0);

        } else if (v.getId() == R.id.tv_read_now) {
            startReading();
            CommentStat.getInstance().onReadNowClick(extSourceId, bookId, getCommentType());
        } else if (v.getId() == R.id.tv_review) {
            // Publishing requires login. A guest bumps the shared login trigger counter and is
            // sent to login instead.
            if (!UserAccountUtils.isLogin()) {
                PayUtils.loginTriggerCount++;
                LoginHandler.getInstance().startLogin(1, pageCode());
                return;
            }
            // The publish page is prefilled with the user's star only when row 0 says the user has
            // rated (is_user_star == 1); otherwise it gets 0.
            int userStar = 0;
            if (CollectionUtils.size(reviewList) > 0) {
                BookReviewListBean reviewListBean = reviewList.get(0);
                if (null != reviewListBean && reviewListBean.getItemType() == 1 && reviewListBean.getItemObj() instanceof BookDetailEntity) {
                    BookDetailEntity detailEntity = (BookDetailEntity) reviewListBean.getItemObj();
                    if (detailEntity.getIs_user_star() == 1) {
                        userStar = detailEntity.getUser_star();
                    }
                }
            }
            // Request code 201 brings the result back to onActivityResult, which reloads the list
            // after a successful publish.
            ARouter.getInstance().build("/reader/bookReviewPublishActivity")
                    .withInt("book_id", bookId)
                    .withInt("param_book_stars", userStar)
                    .navigation(this, 201);
            CommentStat.getInstance().onPublishClick(extSourceId, bookId, getCommentType());
        }
    }

    @Override
    public void onStarScoreChanged(StarScoreView view, int score) {
        if (!UserAccountUtils.isLogin()) {
            PayUtils.loginTriggerCount++;
            LoginHandler.getInstance().startLogin(1, pageCode());
            refreshUserStar();
            return;
        }
        if (null == repository) {
            return;
        } else {
            showLoading();
            CommentStat.getInstance().onStarScore(extSourceId, bookId, score, getCommentType());
            // The submission result is handled by onStarResult, which receives the chosen score so
            // it can store that score on success.
            repository.submitBookStar(2, bookId, 0, score,dataResult -> onStarResult(score, dataResult));
        }

    }

    @Override
    public void onStarScoreBound(StarScoreView view) {
    }

    /**
     * This redraws only the star part of the header with the stored star, or with 0 when the user
     * has not rated.
     */
    public final void refreshUserStar() {
            if (CollectionUtils.size(reviewList) > 0 && reviewList.get(0).getItemType() == 1 && null != reviewList.get(0).getItemObj()) {
                BookDetailEntity detailEntity = (BookDetailEntity) reviewList.get(0).getItemObj();
                reviewAdapter.notifyItemChanged(0, new CommentNIChangeBean(2, detailEntity.getIs_user_star() == 1 ? detailEntity.getUser_star() : 0));
            }
    }

    private void onStarResult(int star, DataResult dataResult) {
        // A null result, or a result that is not true, counts as failure. The header is redrawn
        // from stored data so the view drops the unsaved score.
        if (null == dataResult || null == dataResult.getResult() || !(boolean) dataResult.getResult()) {
            refreshUserStar();
            ToastUtils.show("网络异常，请稍后再试");
        } else {
            // star same to results
            if (CollectionUtils.size(reviewList) > 0 && reviewList.get(0).getItemType() == 1 && null != reviewList.get(0).getItemObj()) {
                BookDetailEntity detailEntity = (BookDetailEntity) reviewList.get(0).getItemObj();
                detailEntity.setIs_user_star(1);
                detailEntity.setUser_star(star);
                reviewAdapter.notifyItemChanged(0, new CommentNIChangeBean(2, star));
            }
        }
        dismissLoading();
    }

    /**
     * This opens the reader container for the current book, with a flag to skip the cover. Ids
     * that are not positive are ignored.
     */
    public final void startReading() {
            if (bookId <= 0) {
                return;
            }
            ARouter.getInstance().build("/reader/main/container").withInt("param_from", 0).withBoolean("jump_cover", true).withInt("book_id", bookId).navigation();

    }

    private void onCommentItemClick(@NonNull BaseQuickAdapter adapter, View v,  int position) {
        openCommentDetail(adapter, position);
        CommentStat.getInstance().onCommentClick(extSourceId, bookId, getCommentType());
    }

    /**
     * Only comment rows (type 3) open the detail page, so taps on the header, placeholder and
     * empty-state rows are ignored. Request code 301 routes the outcome back to onActivityResult.
     */
    public final void openCommentDetail(@NonNull BaseQuickAdapter<BookReviewListBean, ?> adp ,  int position) {
        BookReviewListBean item = adp.getItem(position);
            if (null != item && item.getItemType() == 3
                    && item.getItemObj() instanceof BookCommentItemBean
            ) {
                BookCommentItemBean commentItemBean = (BookCommentItemBean) item.getItemObj();
                ARouter.getInstance().build("/reader/bookReviewDetailActivity")
                        .withString("param_comment_main_id", commentItemBean.getId())
                        .withInt("param_request_code", 301)
                        .withInt("param_comment_type", 1)
                        .withInt("book_id", bookId)
                        .navigation(this, 301);
            }
    }

    @Override
    public void onFeedbackClick(@NonNull BRItemReviewVH vh, int position, @Nullable BookReviewListBean item, View closeTv) {
        if (!UserAccountUtils.isLogin()) {
            PayUtils.loginTriggerCount++;
            LoginHandler.getInstance().startLogin(1, pageCode());
            return;
        }
        if (isAlive()) {
            dismissFeedbackPopup();
            if (null != item && null != item.getItemObj() && (item.getItemObj() instanceof BookCommentItemBean)) {
                if (((BookCommentItemBean) item.getItemObj()).getAuthor() == null) {
                    return;
                }
                BookCommentItemBean itemObj = (BookCommentItemBean) item.getItemObj();
                // The menu type is 1 for the current user's own comment and 2 for other users'
                // comments. Comments with no author get no menu.
                int type = itemObj.getAuthor().isIs_me() ? 1 : 2;
                feedbackPopup = new ReviewFeedbackPopup(
                        this, type,
                        itemObj.getId(), position,
                        itemObj.getChildren_num(),
                        this);
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .atView(closeTv)
                        .asCustom(
                                feedbackPopup)
                        .show();
                CommentStat.getInstance().onFeedbackClick(extSourceId, bookId, getCommentType());
            }
        }
    }

    /**
     * Each popup helper dismisses its popup only while it shows and always clears the field, so
     * repeated calls do nothing and a fresh popup can be built next time.
     */
    public final void dismissFeedbackPopup() {
        if (!isAlive()) {
            return;
        }
        if (null != feedbackPopup) {
            if (feedbackPopup.isShow()) {
                feedbackPopup.dismiss();
            }
            feedbackPopup = null;
        }
    }

    @Override
    public void onReportClick(String commentId, int position) {
        dismissFeedbackPopup();
        dismissReportPopup();
        if (isAlive()) {
            reportPopup = new ReviewReportPopup(
                    this,
                    commentId, getCommentType(),
                    position,
                    this);
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                            reportPopup)
                    .show();
        }
        CommentStat.getInstance().onFeedbackItemClick(extSourceId, bookId, 3, getCommentType());
        CommentStat.getInstance().onReportPopupShow(extSourceId, bookId, 0, getCommentType());
    }

    @Override
    public void onShieldClick(String commentId, int position) {
        dismissFeedbackPopup();
        dismissShieldPopup();
        if (isAlive()) {
            shieldPopup = new ReviewShieldPopup(
                    this,
                    commentId, 1,
                    position,
                    this);
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .asCustom(
                            shieldPopup)
                    .show();
        }
        CommentStat.getInstance().onFeedbackItemClick(extSourceId, bookId, 2, getCommentType());
        CommentStat.getInstance().onShieldPopupShow(extSourceId, bookId, 0, getCommentType());
    }


    public final void dismissReportPopup() {
        if (!isAlive()) {
            return;
        }
        if (null != reportPopup) {
            if (reportPopup.isShow()) {
                reportPopup.dismiss();
            }
            reportPopup = null;
        }
    }

    public final void dismissShieldPopup() {
        if (!isAlive()) {
            return;
        }
        if (null != shieldPopup) {
            if (shieldPopup.isShow()) {
                shieldPopup.dismiss();
            }
            shieldPopup = null;
        }
    }


    @Override
    public void onLikeClick(@NonNull BRItemReviewVH vh, int position, @Nullable BookReviewListBean item) {
        if (null != item && item.getItemType() == 3 && item.getItemObj() instanceof BookCommentItemBean) {
            BookCommentItemBean itemBean = (BookCommentItemBean) item.getItemObj();
            if (null != repository) {
                if (itemBean.getIs_like() != 1) {
                    repository.likeComment(itemBean.getId(), dataResult -> onLikeSuccess(dataResult));
                    CommentStat.getInstance().onLikeClick(extSourceId, bookId, 1, getCommentType());
                } else {
                    repository.unlikeComment(itemBean.getId(), dataResult -> onLikeFailure(dataResult));
                    CommentStat.getInstance().onLikeClick(extSourceId, bookId, 2, getCommentType());
                }
            }
        }
    }

    public static void onLikeFailure(DataResult dataResult) {
    }

    public static void onLikeSuccess(DataResult dataResult) {
    }

    @Override
    public void doLikeAnimation(@NonNull View targetView) {
        // The animation needs the layout reported through onLikeLayoutReady, and without it the
        // tap shows no effect.
        if (null == likeAnimationLayout) {
            return;
        }
        int[] rawXy = new int[2];
        int[] desXy = new int[2];
        targetView.getLocationOnScreen(rawXy);
        likeAnimationLayout.getLocationOnScreen(desXy);
        // x is the horizontal screen centre of the target, and y is its vertical centre relative
        // to the animation layout. For example, a 40x40 target at screen (100, 500) over a layout
        // at screen y 80 gives (120, 440).
        int x = rawXy[0] + targetView.getWidth() / 2;
        int y = (rawXy[1] - desXy[1] + targetView.getHeight() / 2);

        likeAnimationLayout.startLikeAnimation(x, y);
    }

    /**
     * Type 1 asks to confirm deleting a comment and type 2 is the leave-page prompt. Any other
     * open feedback or bottom popup is closed first so that only one popup shows.
     */
    public final void showBottomPopup(int type, String commentId, int position, int replyNum) {
        dismissFeedbackPopup();
        dismissBottomPopup();
        if (type == 2) {
            // The leave prompt appears only after comments have loaded and the list is exactly the
            // two header rows plus the empty-state row, and only if the flag is not yet set. In
            // every other case the page finishes with RESULT_OK.
            boolean exist = CollectionUtils.size(reviewList) == 3 && reviewList.get(2).getItemType() == 4;
            if (!commentsLoaded || !exist) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            boolean hasShowed = MMKVUtils.getInstance().getBoolean(ALREADY_PUBLISH_POPUP_KEY, false);
            if (hasShowed) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            // The flag is written before the popup is shown, so the prompt appears at most once
            // across launches while the MMKV value persists.
            MMKVUtils.getInstance().putBoolean(ALREADY_PUBLISH_POPUP_KEY, true);
        }
        if (isAlive()) {
            bottomPopup = new ReviewBottomPopup(this,
                    type,
                    commentId,
                    1,
                    position,
                    replyNum,
                    this);
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(bottomPopup)
                    .show();
        }
    }

    public final void dismissBottomPopup() {
        if (!isAlive()) {
            return;
        }
        if (null != bottomPopup) {
            if (bottomPopup.isShow()) {
                bottomPopup.dismiss();
            }
            bottomPopup = null;
        }
    }

    @Override
    public void onDeleteClick(String commentId, int position, int replyNum) {
        showBottomPopup(1, commentId, position, replyNum);
        CommentStat.getInstance().onFeedbackItemClick(extSourceId, bookId, 1, getCommentType());
    }

    @Override
    public void onBottomCancel(int type, String commentId, int position) {
        dismissBottomPopup();
        if (type == 2) {
            dismissBottomPopup();
            if (!UserAccountUtils.isLogin()) {
                PayUtils.loginTriggerCount++;
                LoginHandler.getInstance().startLogin(1, pageCode());
                return;
            }
            int userStar = 0;
            if (CollectionUtils.size(reviewList) > 0) {
                BookReviewListBean reviewListBean = reviewList.get(0);
                if (null != reviewListBean && reviewListBean.getItemType() == 1 && reviewListBean.getItemObj() instanceof BookDetailEntity) {
                    BookDetailEntity detailEntity = (BookDetailEntity) reviewListBean.getItemObj();
                    if (detailEntity.getIs_user_star() == 1) {
                        userStar = detailEntity.getUser_star();
                    }
                }
            }
            ARouter.getInstance().build("/reader/bookReviewPublishActivity")
                    .withInt("book_id", bookId)
                    .withInt("param_book_stars", userStar)
                    .navigation(this, 201);
        }
    }

    @Override
    public void onBottomConfirm(int action, String commentId, int comType, int position) {
        if (null == repository) {
            return;
        }
        if (action == 1) {
            showLoading();
            repository.deleteComment(bookId, commentId, dataResult -> onDeleteResult(position, dataResult));
        } else if (action == 2)  {
            dismissBottomPopup();
            startReading();
        }
    }

    /**
     * Every request and stat call on this page reports comment type 1.
     */
    public int getCommentType() {
        return 1;
    }

    private void onDeleteResult(int position, DataResult dataResult) {
        dismissLoading();
        dismissBottomPopup();
        // On success the row at the stored position is removed. On failure the list is left
        // untouched and a toast is shown.
        if (null == dataResult || null == dataResult.getResult() || !(boolean) dataResult.getResult()) {
            ToastUtils.show("网络异常，请稍后再试！");
        } else {
            ToastUtils.show("删除成功！");
            removeItem(position);
        }

    }

    @Override
    public void onReportSubmit(String commentId, int kind, int position, List<Integer> selected, String content) {
        if (null == repository) {
            return;
        }
        dismissReportPopup();
        showLoading();
        repository.reportComment(bookId, commentId,
                CollectionUtils.isNotEmpty(selected) ? selected.get(0) : -1,
                content,
                dataResult -> onFeedbackResult(position, dataResult));
        CommentStat.getInstance().onReportSubmit(extSourceId, bookId, 0, selected, content, getCommentType());
    }

    private void onFeedbackResult(int position, DataResult dataResult) {
        dismissShieldPopup();
        dismissLoading();
        if (null == dataResult || null == dataResult.getResult() || !(boolean) dataResult.getResult()) {
            ToastUtils.show("网络异常，请稍后再试！");
        } else {
            ToastUtils.show("感谢反馈，我们会尽快处理！");
            removeItem(position);
        }
    }

    @Override
    public void onReportClose(int kind) {
        dismissReportPopup();
        CommentStat.getInstance().onReportPopupClose(extSourceId, bookId, 0, getCommentType());

    }

    @Override
    public void onSubmit(String commentId, int kind, int position, List<Integer> selected, String content) {
        if (null == repository) {
            return;
        }
        showLoading();
        repository.shieldComment(bookId, commentId,
                selected,
                content,
                dataResult -> onShieldResult(position, dataResult));
        CommentStat.getInstance().onShieldSubmit(extSourceId,bookId, 0, selected, content, getCommentType());
    }

    @Override
    public void onClose(int kind) {
        dismissShieldPopup();
        CommentStat.getInstance().onShieldPopupClose(extSourceId, bookId, 0, getCommentType());

    }
    private void onShieldResult(int position, DataResult dataResult) {
        dismissShieldPopup();
        dismissLoading();
        if (null == dataResult || null == dataResult.getResult() || !(boolean) dataResult.getResult()) {
            ToastUtils.show("网络异常，请稍后再试！");
        } else {
            ToastUtils.show("已为您屏蔽该条评论！");
            removeItem(position);
        }
    }

    /**
     * The position is used directly as an index into reviewList, so it must still match the row it
     * was captured for. Out-of-range positions are ignored.
     */
    public final void removeItem(int position) {
        if (CollectionUtils.size(reviewList) > position) {
            reviewList.remove(position);
            // If removing the row leaves only the two header rows, the empty-state row is added so
            // the page does not show a blank list. The subList clear here covers an empty range.
            if (CollectionUtils.size(reviewList) == 2) {
                reviewList.subList(2, CollectionUtils.size(reviewList)).clear();
                BookReviewListBean placeHolder = new BookReviewListBean();
                placeHolder.setItemType(4);
                placeHolder.setItemObj(null);
                reviewList.add(placeHolder);
                reviewAdapter.notifyDataSetChanged();
            } else {
                reviewAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Callbacks that finish after the user leaves check this, so they do not show popups or
     * request data on a finishing or destroyed activity.
     */
    public final boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The repository is released and then set to null, so any callback or click after this
        // point skips its repository call.
        if (null != repository) {
            repository.release();
        }
        repository = null;
    }
    /**
     * The loading popup is built on first use and reused afterwards, so overlapping requests show
     * and dismiss the same popup instance.
     */
    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** Shows the loading popup over the page while a request runs. */
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).asLoading();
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
