/*
 * Shows an author's page: a detail header, the author's books, and a paged list of the author's
 * "says" with like toggles, plus follow and unfollow actions. initViewModel assigns states and
 * request. getDataBindingConfig builds the adapter over the shared items list. initData checks
 * authorId and asks for the detail. The detail observer rebuilds items and then requests say page
 * 1, and the say-list observer appends each page and advances page. Like, follow and
 * counter-refresh results change authorDetail and the say beans in place, then patch single rows
 * with notifyItemChanged payloads. The scroll listener turns the header's offset into title and
 * sticky-bar state.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.test.magictextview.like.factory.LikeProviderFactory;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorCenterBean;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorCenterNIChangeBean;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorDetailBean;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorSayListBean;
import com.zennora.reader.jinshu.module_mine.domain.request.AuthorCenterRequest;
import com.zennora.reader.jinshu.module_mine.ui.adapter.AuthorCenterAdapter;
import com.zennora.reader.jinshu.module_mine.util.AuthorStat;
import com.zennora.reader.jinshu.module_mine.view.AuthorCenterScrollCellingView;
import com.zennora.reader.jinshu.module_mine.view.AuthorUnFollowPop;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import toast.ToastUtils;

/**
 * Route target; the author id arrives as the "authorId" argument, which initData reads
 * again and checks before any request is made.
 */
@Route(path = "/mine/page/authorCenter")
public class AuthorCenterFragment extends BaseFragment implements LikeAnimationLayout.Listener, AuthorCenterScrollCellingView.Listener, AuthorUnFollowPop.Listener {

    /**
     * Key for follow, unfollow, counter-refresh and stat calls. Says are requested with
     * authorDetail.getAuthor_id() instead.
     */
    @Autowired(name = "authorId")
    public long authorId;

    public ClickProxy clickProxy;
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * Null until the first successful detail result. After that, its counters are edited in place
     * by like, follow, unfollow and refresh results, and the same object is handed back to the
     * adapter.
     */
    public AuthorDetailBean authorDetail;
    public AuthorCenterRequest request;
    public AuthorCenterFStates states;

    /**
     * Window in ms in which a repeat tap on the same say only animates. It is set to 200 after an
     * unlike and 600 after a like, so a second tap 300 ms after unliking likes again, but 300 ms
     * after liking it only replays the animation.
     */
    public int likeIntervalMs = 600;
    /**
     * 0 means no recent tap. It is also reset to 0 whenever a different position is tapped.
     */
    public long lastLikeTime = 0;
    public int lastLikedPosition = -1;
    public AuthorCenterAdapter adapter;
    /**
     * Next say page to request. It is reset to 1 when the detail arrives and raised only after a
     * successful non-empty say page, so a failed load-more retries the same page.
     */
    public int page = 1;
    public final int pageSize = 10;
    /**
     * The adapter is built over this same list, and observers mutate it in place before notifying.
     * Click and show positions index straight into it. Order after loading: one type 1 header
     * holding authorDetail, an optional type 2 book-count item with type 3 book items, then a type
     * 4 item holding the say total followed by type 5 say items.
     */
    public final List<AuthorCenterBean> items = new ArrayList<>();
    // 滚动到一定距离再显示标题 单位 => px
    public final int scrollFadeDistance = ScreenUtils.dp2px(72.0F);
    /**
     * The sticky bar shows once less than this many pixels of the header item remain on screen.
     */
    public final int stickyHeight = StatusBarUtils.getStatusBarHeight() + ScreenUtils.dp2px(60.0F);
    /**
     * False until the first onResume has run.
     */
    public boolean resumedOnce = false;
    public LikeAnimationLayout likeLayout;
    public AuthorUnFollowPop unFollowPop;

    /**
     * Bound to the layout as the view-model variable. refreshing and loadingMore start true, and
     * the say-list observer sets both to true again on every result.
     */
    public static class AuthorCenterFStates extends StateHolder {
        public State<Boolean> refreshing = new State<>(true);
        public State<Boolean> following = new State<>(false);
        public State<Boolean> hasMore = new State<>(false);
        public State<Boolean> loadingMore = new State<>(true);
        public State<Boolean> titleVisible = new State<>(false);
        public State<Boolean> stickyVisible = new State<>(false);
        public State<String> avatarUrl = new State<>("");
        public State<String> nickname = new State<>("");
        public State<Float> titleAlpha = new State<>(0f);
        /**
         * These three start from PageModeUtils and are re-read in refreshUIWithNightChange.
         */
        public final State<Float> iconAlpha = new State<>(PageModeUtils.getInstance().getIconAlphaValueNight());
        public final State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public final State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
    }

    /**
     * Runs after initViewModel, because it reads states and passes the adapter and listeners into
     * the layout binding.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Reports item shows through reportItemShow and also turns the scroll position into title
        // and sticky-bar state.
        this.itemShowListener = new RecyclerViewItemShowListener(this::reportItemShow) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The header's offset can only be measured while position 0 is the first
                    // visible item.
                    int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(first);
                    if (firstView != null && first == 0) {
                        // top is how many pixels of the header have scrolled above the list's top
                        // edge.
                        int top = -firstView.getTop();
                        if (top > scrollFadeDistance) {
                            // State is written only when it changes, so observers are not
                            // triggered on every scroll frame.
                            if (Boolean.FALSE.equals(states.titleVisible.get())) {
                                states.titleVisible.set(true);
                            }
                        } else {
                            if (Boolean.TRUE.equals(states.titleVisible.get())) {
                                states.titleVisible.set(false);
                            }
                        }

                        // bottom is the part of the header still visible. With a header 800 px
                        // tall and top 700, bottom is 100; if stickyHeight is 150, the sticky bar
                        // shows.
                        int bottom = firstView.getMeasuredHeight() - top;
                        if (bottom < stickyHeight) {
                            if (Boolean.FALSE.equals(states.stickyVisible.get())) {
                                states.stickyVisible.set(true);
                            }
                        } else {
                            if (Boolean.TRUE.equals(states.stickyVisible.get())) {
                                states.stickyVisible.set(false);
                            }
                        }

                        // Alpha is 0 up to 10 px, rises linearly, and is 1 beyond
                        // scrollFadeDistance. If 72dp is 216 px, then top 108 gives 0.5.
                        if (top <= 10) {
                            states.titleAlpha.set(0f);
                        } else if (top > scrollFadeDistance) {
                            states.titleAlpha.set(1f);
                        } else {
                            states.titleAlpha.set((float) ((top * 1.0) / (scrollFadeDistance)));
                        }
                    } else if (first > 0) {
                        if (Boolean.FALSE.equals(states.titleVisible.get())) {
                            states.titleVisible.set(true);
                        }
                        states.titleAlpha.set(1f);
                        if (Boolean.FALSE.equals(states.stickyVisible.get())) {
                            states.stickyVisible.set(true);
                        }
                    }
                }
            }
        };
        // If items is empty but authorDetail is already known, the new adapter starts with the
        // header item instead of an empty list.
        if (!CollectionUtils.isNotEmpty(items) && authorDetail != null) {
            AuthorCenterBean top = new AuthorCenterBean();
            top.setItemType(1);
            top.setItemObj(authorDetail);
            items.add(top);
        }
        // adapter and clickProxy are assigned only here, so initListener and initObserver depend
        // on this having run.
        return new DataBindingConfig(R.layout.mine_fragment_author_center, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, clickProxy = new ClickProxy())
                .addBindingParam(BR.likeListener, this)
                .addBindingParam(BR.cellingListener, this)
                .addBindingParam(BR.adapter, adapter = new AuthorCenterAdapter(items))
                .addBindingParam(BR.scrollListener, itemShowListener)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false))
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Pull-to-refresh only re-runs visibility checks for show reports; it does
                        // not reload any data.
                        itemShowListener.checkVisibleItems(adapter.getRecyclerView());
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Load-more asks for the current page value, which the say-list observer
                        // has already advanced. Nothing is requested before a detail with a
                        // positive author id has arrived.
                        if (authorDetail != null
                                && authorDetail.getAuthor_id() > 0
                        ) {
                            request.requestSayList(authorDetail.getAuthor_id(), page, pageSize);
                        }
                    }
                })
                ;
}

    /**
     * Registers child-click handlers on the adapter, so getDataBindingConfig must have created it
     * first.
     */
    @Override
    public void initListener() {
        super.initListener();
        // This handler uses a plain listener, not a no-double one, because it applies its own
        // interval. Tapping an unliked say at 0 ms likes it. A tap at 400 ms falls within 600 ms
        // and only animates. A tap at 1100 ms (600 ms after the previous tap) unlikes it.
        adapter.addOnItemChildClickListener(R.id.view_like, new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position is checked against items before it is used to index into it.
                if (CollectionUtils.size(items) > position) {
                    if (items.get(position) != null
                            && items.get(position).getItemObj() instanceof AuthorSayListBean.AuthorSayBean
                    ) {
                        AuthorSayListBean.AuthorSayBean authorSayBean = (AuthorSayListBean.AuthorSayBean) items.get(position).getItemObj();
                        if (authorSayBean.getId() > 0) {
                            // A tap on a different say clears the timer, so the first tap on any
                            // say always toggles it.
                            if (!(lastLikedPosition == position)) {
                                lastLikeTime = 0;
                            }
                            lastLikedPosition = position;
                            // 间隔内重复点击同一条只播放动画，不切换点赞状态
                            if ((System.currentTimeMillis() - lastLikeTime) <= likeIntervalMs
                                    && lastLikeTime != 0
                            ) {
                                if (authorSayBean.getIs_liked() == 1) {
                                    doLikeAnimation(view);
                                }
                            } else {
                                // Counts and flags change locally right after the request is sent,
                                // without waiting for its result.
                                if (authorSayBean.getIs_liked() == 1) {
                                    requestUnlike(authorSayBean.getId());
                                    authorSayBean.setIs_liked(0);
                                    // The say's like count is lowered but never below 0.
                                    authorSayBean.setLike_num(authorSayBean.getLike_num() - 1 < 0 ? 0 : authorSayBean.getLike_num() - 1);
                                    if (AuthorCenterFragment.this.adapter != null) {
                                        if (AuthorCenterFragment.this.adapter.getItemCount() > 0 && authorDetail != null) {
                                            // The header's total like count mirrors the change and
                                            // is patched through a payload on position 0, so the
                                            // header is not fully rebound.
                                            authorDetail.setLike_num(authorDetail.getLike_num() - 1 < 0 ? 0 : authorDetail.getLike_num() - 1);
                                            AuthorCenterFragment.this.adapter.setAuthorDetail(authorDetail);
                                            AuthorCenterFragment.this.adapter.notifyItemChanged(0, new AuthorCenterNIChangeBean(2, authorDetail));
                                        }
                                        // The say row is patched only if the adapter still has
                                        // that position.
                                        if (AuthorCenterFragment.this.adapter.getItemCount() > position) {
                                            AuthorCenterFragment.this.adapter.notifyItemChanged(position, new AuthorCenterNIChangeBean(1, authorSayBean));
                                        }
                                    }
                                    likeIntervalMs = 200;
                                    AuthorStat.getInstance().reportLikeClick(extSourceId, authorId, authorSayBean.getId(), 0, getPageCode());
                                } else {
                                    requestLike(authorSayBean.getId());
                                    authorSayBean.setIs_liked(1);
                                    // The count rises by one, and the clamp keeps the result at
                                    // least 1.
                                    authorSayBean.setLike_num(authorSayBean.getLike_num() + 1 < 1 ? 1 : authorSayBean.getLike_num() + 1);
                                    if (AuthorCenterFragment.this.adapter != null) {
                                        if (AuthorCenterFragment.this.adapter.getItemCount() > 0 && authorDetail != null) {
                                            authorDetail.setLike_num(authorDetail.getLike_num() + 1 < 1 ? 1 : authorDetail.getLike_num() + 1);
                                            AuthorCenterFragment.this.adapter.setAuthorDetail(authorDetail);
                                            AuthorCenterFragment.this.adapter.notifyItemChanged(0, new AuthorCenterNIChangeBean(2, authorDetail));
                                        }
                                        if (AuthorCenterFragment.this.adapter.getItemCount() > position) {
                                            AuthorCenterFragment.this.adapter.notifyItemChanged(position, new AuthorCenterNIChangeBean(1, authorSayBean));
                                        }
                                    }
                                    likeIntervalMs = 600;
                                    doLikeAnimation(view);
                                    AuthorStat.getInstance().reportLikeClick(extSourceId, authorId, authorSayBean.getId(), 1, getPageCode());
                                }
                            }
                            // The timer is updated after animation-only taps as well. Tapping
                            // every 500 ms after a like therefore keeps replaying the animation
                            // without ever unliking.
                            lastLikeTime = System.currentTimeMillis();
                        }
                    }
                }
            }
        });
        // Tapping the book attached to a say opens the reader container on that book's cover. Says
        // with no book or a book id of 0 or less are ignored.
        adapter.addOnItemChildClickListener(R.id.cl_book_detail, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (CollectionUtils.size(items) > position) {
                    if (items.get(position) != null
                            && items.get(position).getItemObj() instanceof AuthorSayListBean.AuthorSayBean
                    ) {
                        AuthorSayListBean.AuthorSayBean authorSayBean = (AuthorSayListBean.AuthorSayBean) items.get(position).getItemObj();
                        if (authorSayBean.getBook() != null
                                && authorSayBean.getBook().getId() > 0
                        ) {
                            // The position code is added before routing, and the stat is reported
                            // before the jump.
                            NewStat.getInstance().addComicPosCode("wkr39202");
                            AuthorStat.getInstance().reportSayBookClick(extSourceId, authorId, getPageCode(), authorSayBean.getBook());
                            ARouter.getInstance().build("/reader/main/container")
                                    .withInt("param_from", 0)
                                    .withBoolean("jump_cover", true)
                                    .withInt("book_id", authorSayBean.getBook().getId())
                                    .navigation();
                        }
                    }
                }
            }
        });
        // Same route as the say-book tap, but for type 3 book items taken from the author's book
        // list.
        adapter.addOnItemChildClickListener(R.id.cl_author_book, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (CollectionUtils.size(items) > position) {
                    if (items.get(position) != null
                            && items.get(position).getItemObj() instanceof AuthorDetailBean.AuthorBookBean
                    ) {
                        AuthorDetailBean.AuthorBookBean bookBean = (AuthorDetailBean.AuthorBookBean) items.get(position).getItemObj();
                        if (bookBean.getId() > 0) {
                            NewStat.getInstance().addComicPosCode("wkr39201");
                            AuthorStat.getInstance().reportBookClick(extSourceId, authorId, getPageCode(), bookBean);
                            ARouter.getInstance().build("/reader/main/container")
                                    .withInt("param_from", 0)
                                    .withBoolean("jump_cover", true)
                                    .withInt("book_id", bookBean.getId())
                                    .navigation();
                        }
                    }
                }
            }
        });
        // Opens the friend page on index 1 with both counts and the author's id.
        adapter.addOnItemChildClickListener(R.id.ll_fans, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (authorDetail != null
                        && authorId > 0
                ) {
                    ARouter.getInstance().build("/mine/activity/my/friend")
                            .withInt("key_fans_count", authorDetail.getFans_num())
                            .withInt("key_follow_count", authorDetail.getFollow_num())
                            .withInt("key_selected_index", 1)
                            .withLong("key_user_id", authorId)
                            .navigation();
                    AuthorStat.getInstance().reportClick(extSourceId, authorId, getPageCode(), "wkr39201", "wkr3920103");
                }
            }
        });
        // Same route as the fans tap, but opened on index 0.
        adapter.addOnItemChildClickListener(R.id.ll_follow_num, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (authorDetail != null
                        && authorId > 0
                ) {
                    ARouter.getInstance().build("/mine/activity/my/friend")
                            .withInt("key_fans_count", authorDetail.getFans_num())
                            .withInt("key_follow_count", authorDetail.getFollow_num())
                            .withInt("key_selected_index", 0)
                            .withLong("key_user_id", authorId)
                            .navigation();
                    AuthorStat.getInstance().reportClick(extSourceId, authorId, getPageCode(), "wkr39201", "wkr3920104");
                }
            }
        });
        // When already following, the user must confirm through the unfollow popup. Otherwise a
        // follow request is sent at once behind the loading popup.
        adapter.addOnItemChildClickListener(R.id.tv_follow, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (authorDetail != null
                        && authorId > 0
                ) {
                    if (authorDetail.isIs_follow()) {
                        showUnFollowPop();
                    } else {
                        showLoading();
                        request.follow(authorId);
                        AuthorStat.getInstance().reportFollowClick(extSourceId, authorId, 1);
                    }
                }
            }
        });
    }

    /**
     * Observers use the view lifecycle owner, so results that arrive after the view is destroyed
     * are not delivered.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        // A successful detail result replaces authorDetail and rebuilds items from scratch.
        request.getAuthorDetailResult().observe(getViewLifecycleOwner(), dataResult -> {
            if (dataResult != null
                    && dataResult.getResult() != null
                    && dataResult.getResponseStatus() != null
                    && dataResult.getResponseStatus().isSuccess()
            ) {
                authorDetail = dataResult.getResult();
                AuthorStat.getInstance().reportAuthorShow(extSourceId, authorId, authorDetail.isIs_follow() ? 1 : 0);
                states.nickname.set(authorDetail.getNickname());
                states.avatarUrl.set(authorDetail.getAvatar());
                adapter.setAuthorDetail(authorDetail);
                // Clearing also drops any loaded says; they come back through the page-1 request
                // below.
                items.clear();
                AuthorCenterBean top = new AuthorCenterBean();
                top.setItemType(1);
                top.setItemObj(authorDetail);
                items.add(top);
                if (CollectionUtils.isNotEmpty(authorDetail.getBooks())) {
                    List<AuthorDetailBean.AuthorBookBean> bookItems = authorDetail.getBooks();
                    AuthorCenterBean layoutItem = new AuthorCenterBean();
                    layoutItem.setItemType(2);
                    // The count is the size of the raw book list, including null entries. Three
                    // books with one null give a count of 3 but only two type 3 items.
                    layoutItem.setItemObj(CollectionUtils.size(bookItems));
                    items.add(layoutItem);
                    for (AuthorDetailBean.AuthorBookBean bookBean : bookItems) {
                        if (bookBean != null) {
                            AuthorCenterBean bookCell = new AuthorCenterBean();
                            bookCell.setItemType(3);
                            bookCell.setItemObj(bookBean);
                            items.add(bookCell);
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                // The loading popup stays up until the say result arrives. It is hidden here only
                // when no say request is made.
                if (authorDetail.getAuthor_id() > 0) {
                    page = 1;
                    request.requestSayList(authorDetail.getAuthor_id(), page, pageSize);
                } else {
                    hideLoading();
                }
            } else {
                // Any failed detail result hides loading and shows the server message, or the
                // common network error when the message is empty.
                hideLoading();
                if (dataResult != null && dataResult.getResponseStatus() != null && !TextUtils.isEmpty(dataResult.getResponseStatus().getMessage())) {
                    ToastUtils.show(dataResult.getResponseStatus().getMessage());
                } else {
                    ToastUtils.show(getResources().getString(R.string.common_net_error));
                }
            }
        });
        // Handles both page 1 from the detail observer and later pages from load-more.
        request.getSayListResult().observe(getViewLifecycleOwner(), dataResult -> {
            states.loadingMore.set(true);
            states.refreshing.set(true);
            // A successful page with an empty list is treated like a failure: page is not advanced
            // and hasMore is left as it was.
            if (dataResult != null
                    && dataResult.getResult() != null
                    && dataResult.getResponseStatus() != null
                    && dataResult.getResponseStatus().isSuccess()
                    && CollectionUtils.isNotEmpty(dataResult.getResult().getList())
            ) {
                AuthorSayListBean savedPage = dataResult.getResult();
                // On page 1, old says and the old say header are removed, so a reload does not
                // duplicate them. The header and book items are kept.
                if (page == 1 && CollectionUtils.isNotEmpty(items)) {
                    List<AuthorCenterBean> removedList = new ArrayList<>();
                    for (AuthorCenterBean cellItem : items) {
                        if (cellItem != null
                                && (cellItem.getItemObj() instanceof AuthorSayListBean.AuthorSayBean
                                || cellItem.getItemType() == 4)
                        ) {
                            removedList.add(cellItem);
                        }
                    }
                    if (CollectionUtils.isNotEmpty(removedList)) {
                        items.removeAll(removedList);
                    }
                }

                if (page == 1) {
                    AuthorCenterBean sayHeader = new AuthorCenterBean();
                    sayHeader.setItemType(4);
                    sayHeader.setItemObj(savedPage.getTotal());
                    items.add(sayHeader);
                }

                for (AuthorSayListBean.AuthorSayBean sayBean : savedPage.getList()) {
                    AuthorCenterBean authorSayCell = new AuthorCenterBean();
                    authorSayCell.setItemType(5);
                    authorSayCell.setItemObj(sayBean);
                    items.add(authorSayCell);
                }

                // All say items now in the list are counted and compared with the server total.
                // With a total of 23 and pageSize 10, the counts after each page are 10, 20 and
                // 23, so hasMore is true, true and then false.
                int sayCount = 0;
                for (AuthorCenterBean itemData : items) {
                    if (itemData != null
                            && itemData.getItemObj() instanceof AuthorSayListBean.AuthorSayBean) {
                        sayCount++;
                    }
                }

                page++;
                if (savedPage.getTotal() <= sayCount) {
                    states.hasMore.set(false);
                } else {
                    states.hasMore.set(true);
                }
                adapter.notifyDataSetChanged();
                hideLoading();
            } else {
                // A failed page 1 is silent; only load-more failures show a toast.
                hideLoading();
                if (page > 1) {
                    if (dataResult != null && dataResult.getResponseStatus() != null && !TextUtils.isEmpty(dataResult.getResponseStatus().getMessage())) {
                        ToastUtils.show(dataResult.getResponseStatus().getMessage());
                    } else {
                        ToastUtils.show(getResources().getString(R.string.common_net_error));
                    }
                }
            }
        });

        // Refreshes only the five counters and the follow flag. This is done only once a detail
        // and its header row exist; the rest of the list is left untouched.
        request.getAuthorInfoResult().observe(getViewLifecycleOwner(), dataResult -> {
            if (dataResult != null
                    && dataResult.getResult() != null
            ) {
                AuthorDetailBean authorCenter = dataResult.getResult();
                if (adapter != null && adapter.getItemCount() > 0 && authorDetail != null) {
                    authorDetail.setFans_num(authorCenter.getFans_num());
                    authorDetail.setFollow_num(authorCenter.getFollow_num());
                    authorDetail.setLike_num(authorCenter.getLike_num());
                    authorDetail.setRead_count(authorCenter.getRead_count());
                    authorDetail.setIs_follow(authorCenter.isIs_follow());
                    adapter.setAuthorDetail(authorDetail);
                    adapter.notifyItemChanged(0, new AuthorCenterNIChangeBean(2, authorDetail));
                }
            }
        });

        // Follow success marks the author as followed and adds one fan locally, with a floor of 1.
        request.getFollowResult().observe(getViewLifecycleOwner(), dataResult -> {
            if (dataResult != null
                    && dataResult.getResult() != null
                    && dataResult.getResponseStatus() != null
                    && dataResult.getResponseStatus().isSuccess()
            ) {
                hideLoading();
                authorDetail.setIs_follow(true);
                // With fans_num 0, the count becomes 1.
                int fans = authorDetail.getFans_num() + 1;
                if (fans < 1) {
                    fans = 1;
                }
                authorDetail.setFans_num(fans);
                adapter.setAuthorDetail(authorDetail);
                adapter.notifyItemChanged(0, new AuthorCenterNIChangeBean(2, authorDetail));
                ToastUtils.show("关注成功");
            } else {
                hideLoading();
                if (dataResult != null
                        && dataResult.getResponseStatus() != null
                        && !TextUtils.isEmpty(dataResult.getResponseStatus().getMessage())
                ) {
                    ToastUtils.show(dataResult.getResponseStatus().getMessage());
                } else {
                    ToastUtils.show(getResources().getString(R.string.common_net_error));
                }
            }
        });
        // Unfollow success removes one fan locally, with a floor of 0.
        request.getUnFollowResult().observe(getViewLifecycleOwner(), dataResult -> {
            if (dataResult != null
                    && dataResult.getResult() != null
                    && dataResult.getResponseStatus() != null
                    && dataResult.getResponseStatus().isSuccess()
            ) {
                hideLoading();
                authorDetail.setIs_follow(false);
                int fans = authorDetail.getFans_num() - 1;
                if (fans < 0) {
                    fans = 0;
                }
                authorDetail.setFans_num(fans);
                adapter.setAuthorDetail(authorDetail);
                adapter.notifyItemChanged(0, new AuthorCenterNIChangeBean(2, authorDetail));
                ToastUtils.show("已取消关注");
            } else {
                hideLoading();
                if (dataResult != null
                        && dataResult.getResponseStatus() != null
                        && !TextUtils.isEmpty(dataResult.getResponseStatus().getMessage())
                ) {
                    ToastUtils.show(dataResult.getResponseStatus().getMessage());
                } else {
                    ToastUtils.show(getResources().getString(R.string.common_net_error));
                }
            }
        });
        // Only the back button is handled. It finishes the host activity and then reports the
        // click.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!isFragmentAlive()) {
                    return;
                }
                if (v.getId() == R.id.iv_back) {
                    mActivity.finish();
                    AuthorStat.getInstance().reportClick(extSourceId, authorId, getPageCode(), "wkr39201", "wkr3920102");
                }
            }
        });
    }

    /**
     * authorId is read again from the arguments with a default of 0. A missing or non-positive id
     * closes the page before any request is sent.
     */
    @Override
    public void initData() {
        super.initData();
        authorId = getArguments() != null ? getArguments().getLong("authorId", 0) : 0;
        if (authorId <= 0) {
            mActivity.finish();
            return;
        }
        // Loading stays visible until the detail observer fails or a say result arrives.
        showLoading();
        request.requestAuthorDetail(authorId);
    }

    /**
     * Only sends the request. The caller has already changed the say locally.
     */
    public final void requestUnlike(int saysId) {
        request.unlikeSay(saysId);
    }

    public final void requestLike(int saysId) {
        request.likeSay(saysId);
    }

    /**
     * Callback that closes the unfollow popup and sends the unfollow request behind the loading
     * popup.
     */
    @Override
    public void onLeave() {
        dismissUnFollowPop();
        showLoading();
        request.unFollow(authorId);
        AuthorStat.getInstance().reportFollowClick(extSourceId, authorId, 0);
    }

    @Override
    public void initViewModel() {
        // getDataBindingConfig and initData both use these, so they must be assigned first.
        states = getFragmentScopeViewModel(AuthorCenterFStates.class);
        request = getFragmentScopeViewModel(AuthorCenterRequest.class);
    }

    /**
     * Re-reads the day/night values into the three states and rebinds every row so the adapter can
     * pick up the new mode.
     */
    @Override
    public void refreshUIWithNightChange() {
        if (isFragmentAlive() && isAdded()) {
            states.iconAlpha.set(PageModeUtils.getInstance().getIconAlphaValueNight());
            states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
            states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
            if (adapter != null) {
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }

    @Override
    public void onCellingScrolled(AuthorCenterScrollCellingView view) {

    }

    /**
     * Until the layout reports ready, likeLayout is null and doLikeAnimation does nothing.
     */
    @Override
    public void onLikeLayoutReady(@NonNull LikeAnimationLayout likeLayout) {
        this.likeLayout = likeLayout;
        this.likeLayout.setProvider(LikeProviderFactory.Companion.create(mActivity));
    }

    /**
     * Starts the like animation at the centre of the tapped view.
     */
    public void doLikeAnimation(@NonNull View viewOnScreen) {
        if (!isFragmentAlive()) {
            return;
        }
        if (likeLayout == null) {
            return;
        }
        int[] viewLocation = new int[2];
        int[] layoutLocation = new int[2];
        viewOnScreen.getLocationOnScreen(viewLocation);
        likeLayout.getLocationOnScreen(layoutLocation);
        // x stays in screen coordinates, while y is made relative to likeLayout's top. A view at
        // screen y 900 that is 40 px tall, in a layout at y 100, gives y = 820.
        int x = viewLocation[0] + viewOnScreen.getWidth() / 2;
        int y = viewLocation[1] - layoutLocation[1] + viewOnScreen.getHeight() / 2;
        likeLayout.startLikeAnimation(x, y);
    }

    /**
     * Clears the reference even when the popup is no longer showing, so showUnFollowPop always
     * builds a new one.
     */
    public final void dismissUnFollowPop() {
        if (isFragmentAlive()) {
            if (unFollowPop != null) {
                if (unFollowPop.isShow()) {
                    unFollowPop.dismiss();
                }
                unFollowPop = null;
            }
        }
    }

    /**
     * Any existing popup is closed first. The popup is destroyed on dismiss, so it is not reused.
     */
    public final void showUnFollowPop() {
        if (isFragmentAlive()) {
            dismissUnFollowPop();
            unFollowPop = new AuthorUnFollowPop(mActivity, this);
            new XPopup.Builder(mActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(unFollowPop).show();
        }
    }

    /**
     * Closes the popup without unfollowing.
     */
    @Override
    public void onLeftOut() {
        dismissUnFollowPop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because initData already loads the full detail. Later
        // resumes refresh only the counters.
        if (resumedOnce && authorId > 0) {
            // Refresh requests go through getAuthorInfoResult, which updates the header counters
            // only.
            request.refreshAuthorInfo(authorId);
        }
        resumedOnce = true;
    }

    @Override
    public String getPageCode() {
        return "wkr392";
    }

    /**
     * Reports a show for book items and for says that carry a book. Positions outside items are
     * skipped, and any exception from reporting is swallowed.
     */
    private void reportItemShow(int position) {
        try {
            if (position >= 0 && position < CollectionUtils.size(items)) {
                if (items.get(position).getItemObj() instanceof AuthorDetailBean.AuthorBookBean) {
                    AuthorDetailBean.AuthorBookBean bookBean = (AuthorDetailBean.AuthorBookBean) items.get(position).getItemObj();
                    AuthorStat.getInstance().reportBookShow(extSourceId, authorId, getPageCode(), bookBean);
                } else if (items.get(position).getItemObj() instanceof AuthorSayListBean.AuthorSayBean) {
                    AuthorDetailBean.AuthorBookBean authorBookBean = ((AuthorSayListBean.AuthorSayBean) items.get(position).getItemObj()).getBook();
                    if (authorBookBean != null) {
                        AuthorStat.getInstance().reportSayBookShow(extSourceId, authorId, getPageCode(), authorBookBean);
                    }
                }
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * Created lazily on first use and reused afterwards.
     */
    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** Shows the loading popup while a request runs. */
    private void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(mActivity).asLoading();
        }
        loadingPopup.show();
    }

    /**
     * Does nothing if showLoading has never run.
     */
    private void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }
}
