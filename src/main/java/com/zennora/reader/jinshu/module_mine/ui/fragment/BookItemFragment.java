/*
 * Shows one paged list of collected items with pull-to-refresh, load-more and long-press delete.
 * The "userId" argument picks the adapter and is passed on every request to BookListRequester.
 * onViewCreated registers the result observers, asks for the first page and starts listening for
 * delete events. First-page results replace the list and reset the loaded count. Next-page results
 * append items and grow that count, which becomes the offset for the next request. An
 * empty-or-error page is shown when the first load fails or returns nothing, and tapping it
 * retries the first page.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionItemBean;
import com.zennora.reader.jinshu.module_mine.domain.request.BookListRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.CollectionAudioAdapter;
import com.zennora.reader.jinshu.module_mine.ui.adapter.CollectionNovelAdapter;
import com.zennora.reader.jinshu.module_mine.view.CollectionDeletePopView;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BookItemFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Reuses FeedItemFragment's state holder type for the refresh, load-more and default-page
     * flags the layout binds to.
     */
    public FeedItemFragment.FeedItemStates state;
    public BookListRequester bookListRequester;
    public BaseQuickAdapter adapter;
    /**
     * Number of items received so far, used as the offset for the next page request.
     */
    public int loadedCount = 0;

    //2是小说
    public int userId = 2;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Without arguments the field default applies, and the same default is used when the key
        // is missing.
        if (getArguments() != null) {
            userId = getArguments().getInt("userId", 2);
        }
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item except the first gets a 10dp top gap, so spacing appears only between
                // items and not above the list.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp10);
                }
            }
        };
        // Any value other than 2 falls through to the audio adapter.
        if (userId == 2) {
            adapter = new CollectionNovelAdapter();
        } else {
            adapter = new CollectionAudioAdapter();
        }
        // Long-pressing an item's root view opens the delete popup for that row.
        adapter.addOnItemChildLongClickListener(R.id.item_root, this::showDeletePopup);
        return new DataBindingConfig(R.layout.mine_book_item_list_fragment, BR.vm, state)
                .addBindingParam(BR.callback, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.itemDecoration, itemDecoration)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false))
                .addBindingParam(BR.listener, new OnRefreshLoadMoreListener() {

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        //刷新的时候请求第一页数据
                        refresh(BookItemFragment.this);
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        //加载更多的时候请求下一页数据
                        loadMore(BookItemFragment.this);
                    }
                });
    }

    @Override
    public void initViewModel() {
        state = getFragmentScopeViewModel(FeedItemFragment.FeedItemStates.class);
        bookListRequester = getFragmentScopeViewModel(BookListRequester.class);
    }

    @Override
    public void onDefaultPageClick() {
        // Retry from the empty or error page restarts from the first page, not from the current
        // offset.
        requestFirstPage();
    }

    /**
     * The value stored here is read back in getDataBindingConfig to choose the adapter and the
     * request type.
     */
    public static BookItemFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        BookItemFragment fragment = new BookItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the first request so its result reaches handleFirstPage.
        observeData();
        requestFirstPage();
        observeDeleteEvent();
    }

    private void handleNextPage(DataResult<List<CollectionItemBean>> dataResult) {
        // Whether it fails or succeeds, finishLoadMore is set so the footer stops spinning. The
        // count grows only on success, e.g. 20 loaded plus 15 new gives 35 as the next offset.
        if (!dataResult.getResponseStatus().isSuccess()) {
            state.finishLoadMore.set(true);
        } else {
            adapter.addAll(dataResult.getResult());
            state.finishLoadMore.set(true);
            loadedCount = loadedCount + dataResult.getResult().size();
        }
    }

    private void handleFirstPage(DataResult<List<CollectionItemBean>> dataResult) {
        // The list is cleared before the status is checked, so a failed refresh also leaves it
        // empty behind the error page.
        adapter.submitList(null);
        if (!dataResult.getResponseStatus().isSuccess()) {
            // 2: 加载失败
            state.defaultPageType.set(2);
            state.showDefaultPage.set(true);
            state.finishRefresh.set(true);
        } else {
            adapter.addAll(dataResult.getResult());
            state.finishRefresh.set(true);
            // The count is reset, not added to, e.g. a first page of 20 items makes the next
            // request start at offset 20.
            loadedCount = dataResult.getResult().size();
            // Only the adapter's item count after adding decides between the content view and the
            // empty page.
            if (adapter.getItemCount() > 0) {
                //数据正常加载
                state.showDefaultPage.set(false);
                state.enableLoadMore.set(true);
            } else {
                // 1: 数据为空
                state.defaultPageType.set(1);
                state.showDefaultPage.set(true);
                state.enableLoadMore.set(false);
            }
        }
    }

    public final void observeData() {
        // Bound to the view lifecycle, so the observers are removed when the view is destroyed and
        // re-added in the next onViewCreated.
        bookListRequester.getFirstPageResult().observe(getViewLifecycleOwner(), this::handleFirstPage);
        bookListRequester.getNextPageResult().observe(getViewLifecycleOwner(), this::handleNextPage);

    }

    public final void requestFirstPage() {
        bookListRequester.requestFirstPage(userId);
    }

    public final void loadMore() {
        bookListRequester.requestNextPage(userId, loadedCount);
    }

    /**
     * Static helpers used by the refresh listener. They receive the fragment explicitly and call
     * the instance methods.
     */
    public static void refresh(BookItemFragment fragment) {
        fragment.requestFirstPage();
    }

    public static void loadMore(BookItemFragment fragment) {
        fragment.loadMore();
    }

    private boolean showDeletePopup(BaseQuickAdapter adapter, View view, int position) {
        if (isPageActive()) {
            // The popup receives the row's item directly from the adapter list at the long-pressed
            // position.
            CollectionDeletePopView content = new CollectionDeletePopView(mActivity, (CollectionItemBean) adapter.getItems().get(position));
            new XPopup.Builder(getActivity())
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .animationDuration(1000)
                    .isDestroyOnDismiss(true)
                    .asCustom(content)
                    .show();
        }
        // Returns false whether or not the popup was shown.
        return false;
    }

    public final void observeDeleteEvent() {
        // A CollectionItemBean arriving on this bus key removes the matching row while the view is
        // alive.
        LiveDataBus.get().with("collection_book_delete", CollectionItemBean.class)
                .observe(getViewLifecycleOwner(), data -> {
                    removeDeletedItem(data);
                });
    }

    private void removeDeletedItem(CollectionItemBean data) {
        for (Object obj : adapter.getItems()) {
            CollectionItemBean item = (CollectionItemBean) obj;
            // A row matches only when both bookId and chapterId are equal.
            if (item.bookId == data.bookId && item.chapterId == data.chapterId) {
                //匹配到数据
                try {
                    adapter.remove(obj);
                } catch (Exception e) {
                    // If removal throws, the search continues with the next item. After a
                    // successful removal only the first match is removed.
                    continue;
                }
                break;
            }
        }
    }
}
