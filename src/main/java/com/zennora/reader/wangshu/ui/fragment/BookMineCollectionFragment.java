/*
 * Fragment that shows the user's collected books in a three-column grid with pull-to-refresh and
 * load-more. NovelRequester reports results on two LiveData streams, one for refresh and one for
 * load-more, and both go through handleResult, which updates the adapter and the
 * BookMineCollectionStates flags bound into the layout. A reload happens when the fragment is both
 * resumed and not hidden, and when a login_ready event arrives on LiveDataBus.
 * getDataBindingConfig passes states into the config, so it relies on initViewModel having set
 * that field first. Tapping a book opens the reader route or the audio route, depending on the
 * book's audio_flag.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRequester;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.BookMineCollectionAdapter;

import toast.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class BookMineCollectionFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {


    public BookMineCollectionStates states;
    public NovelRequester requester;
    public BookMineCollectionAdapter adapter;

    /**
     * Tracked together with isResumed so that either lifecycle path, resume or show, can start a
     * refresh, and only when the grid is both visible and resumed.
     */
    public boolean isHidden = false;

    public boolean isResumed;

    public RecyclerViewItemShowListener itemShowListener;

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static BookMineCollectionFragment newInstance() {
        BookMineCollectionFragment fragment = new BookMineCollectionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Both spacing values are 10dp, converted to pixels for the current screen density.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(ScreenUtils.dp2px(10.0F), ScreenUtils.dp2px(10.0F));
        adapter = new BookMineCollectionAdapter(3, 10);
        // Must be set before the adapter is attached to a RecyclerView, because RecyclerView
        // rejects a change to stable ids once it has observers; the call here comes before the
        // binding hands the adapter over.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        itemShowListener = new RecyclerViewItemShowListener(position -> onItemShow(position));
        // Each number is a generated binding-variable id and must match a variable declared in
        // ws_fragment_mine_book_collection; an id with no matching variable leaves that value
        // unbound.
        return new DataBindingConfig(R.layout.ws_fragment_mine_book_collection, 87, states)
                .addBindingParam(40, this)
                .addBindingParam(2, adapter)
                .addBindingParam(36, layoutManager)
                .addBindingParam(31, gridItemDecoration)
                .addBindingParam(44, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // Fragment-scoped view models outlive view recreation, so the states and requester survive
        // a destroyed and rebuilt view while this fragment instance lives.
        states = getFragmentScopeViewModel(BookMineCollectionStates.class);
        requester = getFragmentScopeViewModel(NovelRequester.class);
        getLifecycle().addObserver(requester);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observation starts here, because getViewLifecycleOwner is only valid once the view
        // exists.
        observeData();
    }


    public final void observeData() {
        // Observers use the view's lifecycle, so they are removed with the view and not doubled
        // when the view is recreated. The refresh stream and the load-more stream are kept
        // apart.
        requester.getRefreshResult().observe(getViewLifecycleOwner(), dataResult -> {
            handleResult(dataResult, true);
        });

        requester.getLoadMoreResult().observe(getViewLifecycleOwner(), dataResult -> {
            handleResult(dataResult, false);
        });
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        //刷新
                        if (adapter != null) {
                            // Clears the grid before the reload, so the items shown before the
                            // login event do not stay on screen until the new result arrives.
                            adapter.submitList(new ArrayList<NovelBookDetailEntity>());
                            requester.loadData();
                        }
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // isFragmentAlive and the hidden flag keep a resume of a hidden or detached fragment from
        // issuing a request.
        if (isFragmentAlive() && !isHidden) {
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // For show and hide transactions onResume is not called again, so this is the path that
        // refreshes a fragment coming back into view.
        if (isResumed && !isHidden) {
            refreshData();
        }
    }

    public final void refreshData() {
        // Marks any pending indicator as finished before the new request, so an earlier unfinished
        // refresh or load-more does not stay active.
        resetLoadState();
        // An empty grid gets the same request pull-to-refresh uses, and a filled grid is synced.
        if (adapter.getItemCount() == 0) {
            requester.loadData();
        } else if (adapter.getItemCount() > 0) {
            // A filled grid passes its current item count to syncData; for example, 30 shown items
            // give syncData(30).
            requester.syncData(adapter.getItemCount());
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    public final void resetLoadState() {
        states.refreshDone.set(true);
        states.loadMoreDone.set(true);
    }

    /**
     * Both switches are turned off while a request is in flight (see onRefresh and onLoadMore) and
     * turned back on in handleResult, so pull and load-more requests do not overlap.
     */
    public final void setRefreshAndLoadMore(boolean enableRefresh, boolean enableLoadMore) {
        states.refreshEnabled.set(enableRefresh);
        states.loadMoreEnabled.set(enableLoadMore);
    }

    @Override
    public void onRetryClick() {
        // Shows the loading state before the request, so the retry page does not keep showing the
        // old error while the request runs.
        states.emptyType.set(WsDefaultView.STATE_LOADING);
        requester.loadData();
    }

    @Override
    public String getPageCode() {
        return "wkr332";
    }

    /**
     * Chooses the state from the stream and the outcome. On a successful refresh with no items,
     * the grid is cleared, both gestures are disabled and the empty page is shown. On a successful
     * load-more with no items, a toast appears and only load-more is turned off. For example, 30
     * items shown and an empty next page leave refresh on and load-more off until the next refresh
     * that returns items.
     */
    public final void handleResult(DataResult<List<NovelBookDetailEntity>> dataResult, boolean isRefresh) {
        if (isRefresh) {
            // Only the finished flag of the stream that produced this result is set, so a result
            // on one stream does not end the other's indicator.
            states.refreshDone.set(true);
        } else {
            states.loadMoreDone.set(true);
        }
        if (dataResult.getResponseStatus().isSuccess()) {
            if (isRefresh) {
                if (CollectionUtils.isEmpty(dataResult.getResult())) {
                    setRefreshAndLoadMore(false, false);
                    adapter.submitList(new ArrayList<NovelBookDetailEntity>());
                    states.emptyVisible.set(true);
                    states.emptyType.set(WsDefaultView.STATE_EMPTY);
                } else {
                    states.emptyVisible.set(false);
                    adapter.submitList(dataResult.getResult());
                    setRefreshAndLoadMore(true, true);
                }
            } else {
                // Load-more results always hide the empty page, whether or not they carry items.
                states.emptyVisible.set(false);
                if (CollectionUtils.isEmpty(dataResult.getResult())) {
                    ToastUtils.show("暂时没有更多数据...");
                    setRefreshAndLoadMore(true, false);
                } else {
                    // Appends to the items already shown, unlike refresh, which replaces the whole
                    // list through submitList.
                    adapter.addAll(dataResult.getResult());
                    setRefreshAndLoadMore(true, true);
                }
            }
        } else {
            // On failure the existing items stay. The error page shows only when the grid is
            // empty, with type 2 or 4 depending on NetworkUtils.isNetworkConnected().
            if (adapter.getItemCount() <= 0) {
                if (NetworkUtils.isNetworkConnected()) {
                    states.emptyType.set(WsDefaultView.STATE_ERROR);
                } else {
                    states.emptyType.set(WsDefaultView.STATE_NO_NETWORK);
                }
                states.emptyVisible.set(true);
            } else {
                setRefreshAndLoadMore(true, true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the lifecycle observer added in initViewModel; release runs each time the
        // view is destroyed, while the requester itself lives as long as the fragment.
        requester.release();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passes itemCount + 1 to the requester; for example, 30 shown items give loadMore(31).
        requester.loadMore(adapter.getItemCount() + 1);
        // Both gestures stay off until handleResult receives the load-more result and turns them
        // back on.
        setRefreshAndLoadMore(false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setRefreshAndLoadMore(false, false);
        requester.loadData();
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's own adapter field rather than the callback parameter; position
        // indexes that adapter's current item list.
        NovelBookDetailEntity novelBookDetail = (NovelBookDetailEntity) this.adapter.getItems().get(position);
        if (isFragmentAlive() && novelBookDetail != null) {
            // An audio_flag of 0 opens the reader route with the stored chapter_id, and 1 opens
            // the audio route with getCurrentChapterNo(); any other value opens nothing.
            if (novelBookDetail.audio_flag == 0) {
                try {
                    ARouter.getInstance().build("/reader/main/container")
                            .withInt("param_from", 4)
                            .withInt("book_id", novelBookDetail.id).withInt(
                                    "chapter_id", novelBookDetail.chapter_id)
                            .navigation(getActivity());
                } catch (Exception e) {

                }
            } else if (novelBookDetail.audio_flag == 1) {
                ARouter.getInstance().build("/reader/audio/container")
                        .withInt("param_from", 1)
                        .withInt("book_id", novelBookDetail.id).withInt(
                                "chapter_id", novelBookDetail.getCurrentChapterNo()).navigation(getActivity());
            }
        }
    }

    private void onItemShow(int position) {
        if (CollectionUtils.isNotEmpty(adapter.getItems())) {
            adapter.getItems().size();
        }
    }

    /**
     * Observable UI flags read by the layout binding; the defaults show the empty page in its
     * loading state until the first result arrives.
     */
    public static class BookMineCollectionStates extends StateHolder {

        /**
         * Both done flags start false and are set only by resetLoadState and handleResult.
         */
        public final State<Boolean> loadMoreDone = new State<>(false);

        public final State<Boolean> refreshDone = new State<>(false);

        public final State<Boolean> refreshEnabled = new State<>(true);

        public final State<Boolean> loadMoreEnabled = new State<>(true);

        public final State<Boolean> contentVisible = new State<>(true);

        public final State<Boolean> emptyVisible = new State<>(true);

        public final State<Integer> emptyType = new State<>(WsDefaultView.STATE_LOADING);

        /**
         * Default text for the empty page; nothing in this fragment changes it.
         */
        public final State<String> emptyText = new State<>("您还没有在追书哦～");

    }

    // 跳转wifi设置
    @Override
    public void onSettingClick() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }
}
