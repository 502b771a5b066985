/*
 * Shows the user's followed collections in a three-column grid with pull-to-refresh and load-more,
 * backed by the FavoriteRequest view model. Its refresh and load-more LiveData both feed
 * applyResult, which updates the adapter and the flags in MineFavoriteFragmentStates that the
 * bound layout reads. The resumed and hidden fields gate reloadData, so data reloads only while
 * the fragment is both resumed and shown. Item clicks and exposures are reported through NewStat
 * before a click opens CollectionActivity. The adapter and other list objects exist only after
 * getDataBindingConfig has called initViews.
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
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.MineFavoriteAdapter;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.domain.request.FavoriteRequest;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;

import toast.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的追剧
 */
public class MineFavoriteFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Both are fragment-scoped view models assigned in initViewModel; the binding and observeData
     * use them afterwards.
     */
    public MineFavoriteFragmentStates states;
    public FavoriteRequest request;

    public MineFavoriteAdapter adapter;
    public GridLayoutManager layoutManager;
    public GridItemDecoration itemDecoration;
    public RecyclerViewItemShowListener itemShowListener;

    /**
     * resumed and hidden work together: onResume checks hidden and onHiddenChanged checks resumed.
     * A reload therefore fires when whichever condition comes last becomes true.
     */
    public boolean resumed;
    public boolean hidden = false;

    /**
     * Both codes go to NewStat for click and show events, while getPageCode supplies the shorter
     * page code passed ahead of them.
     */
    public final String pageCode = "wkr33301";
    public final String eventCode = "wkr3330101";

    /**
     * The fragment is given an empty argument bundle; it reads no arguments itself.
     */
    public static MineFavoriteFragment newInstance() {
        MineFavoriteFragment fragment = new MineFavoriteFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public MineFavoriteFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are registered here because getViewLifecycleOwner is usable once the view
        // exists, and they are dropped automatically when the view is destroyed.
        observeData();
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(MineFavoriteFragmentStates.class);

        request = getFragmentScopeViewModel(FavoriteRequest.class);
        // Registering the request as a lifecycle observer lets it follow this fragment's
        // lifecycle; onDestroyView also calls its release.
        getLifecycle().addObserver(request);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // initViews runs before the config is built because the adapter, layout manager,
        // decoration and exposure listener are passed in as binding params and would otherwise be
        // null.
        initViews();

        DataBindingConfig dataBindingConfig = new DataBindingConfig(R.layout.ws_fragment_mine_favorite,
                87,
                states)
                .addBindingParam(40, this)
                .addBindingParam(2, adapter)
                .addBindingParam(36, layoutManager)
                .addBindingParam(31,itemDecoration)
                .addBindingParam(44, itemShowListener);

        return dataBindingConfig;
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;

        // Skipped while hidden; onHiddenChanged reloads later, when the fragment is shown again.
        if (isFragmentAlive() && !hidden) {
            reloadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The field is stored before the check so a later onResume sees the current visibility.
        this.hidden = hidden;

        if (resumed && !hidden) {
            reloadData();
        }
    }

    /**
     * 观察数据变化
     */
    public final void observeData() {
        // 首次加载 刷新数据
        request.getRefreshResult().observe(getViewLifecycleOwner(), new Observer<DataResult<List<CollectionDetailEntity>>>() {
            @Override
            public void onChanged(DataResult<List<CollectionDetailEntity>> result) {
                applyResult(result, true);
            }
        });

        // 加载更多
        request.getLoadMoreResult().observe(getViewLifecycleOwner(), new Observer<DataResult<List<CollectionDetailEntity>>>() {
            @Override
            public void onChanged(DataResult<List<CollectionDetailEntity>> result) {
                applyResult(result, false);
            }
        });

        // 登录就绪后清空列表并重新加载
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(),
                new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        // Without an adapter this does nothing. Otherwise the list is emptied and
                        // page 0 is requested, so the refresh result replaces everything that was
                        // shown.
                        if (adapter != null) {
                            adapter.submitList(new ArrayList<>());
                            request.loadData(0);
                        }
                    }
                });
    }

    @Override
    public String getPageCode() {
        return "wkr333";
    }

    public final void initViews() {
        layoutManager = new GridLayoutManager(getContext(), 3);

        // The same 10dp value is converted to pixels for both spacing arguments.
        itemDecoration = new GridItemDecoration(ScreenUtils.dp2px(10F), ScreenUtils.dp2px(10F));

        adapter = new MineFavoriteAdapter(3, 10);
        // Stable ids let RecyclerView match items across submitList updates.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((adapter, view, position) -> onCollectionItemClick(adapter, view, position));

        // The listener reports positions as items come into view, and each is reported through
        // onItemExposed.
        itemShowListener = new RecyclerViewItemShowListener(position -> onItemExposed(position));
    }

    /**
     * 收藏条目列表点击
     */
    private void onCollectionItemClick(BaseQuickAdapter adapter,
                                       View view,
                                       int position) {
        // The feed id is turned into a string by concatenation; for example, feedId 42 gives "42".
        final String extParam1 = this.adapter.getItems().get(position).feedId + "";
        final long timestamp = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put("collection_id", String.valueOf((this.adapter.getItems().get(position)).detailId));
            obj.put("feed_id", String.valueOf((this.adapter.getItems().get(position)).feedId));

        } catch (Exception e) {
        }

        NewStat.getInstance().onClick(null, getPageCode(), pageCode, eventCode, extParam1, timestamp, obj);

        // Records this page's code with NewStat after the click event is sent.
        NewStat.getInstance().recordPosition(pageCode);

        CollectionDetailEntity collectionDetailEntity = this.adapter.getItems().get(position);

        if (isFragmentAlive()) {
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            // The detail id is passed under "collection_id", the same key used in the click
            // report.
            intent.putExtra("collection_id", Long.valueOf(collectionDetailEntity.detailId));
            startActivity(intent);
        }
    }

    /**
     * 条目曝光
     */
    private void onItemExposed(int position) {
        final long timestamp = System.currentTimeMillis();
        JSONObject obj = new JSONObject();

        try {
            obj.put("collection_id", String.valueOf((adapter.getItems().get(position)).detailId));
            obj.put("feed_id", String.valueOf((adapter.getItems().get(position)).feedId));

        } catch (Exception e) {
        }

        // The show event is sent only when the position lies inside the current list, for example
        // position 5 with 6 items but not with 5.
        if (CollectionUtils.isNotEmpty(adapter.getItems()) && adapter.getItems().size() > position) {
            final String extParam1 = adapter.getItems().get(position).feedId + "";
            NewStat.getInstance().onShow(null, getPageCode(), pageCode, eventCode, extParam1, timestamp, obj);
        }
    }

    /**
     * 重新加载数据
     */
    public final void reloadData() {
        // 重置加载状态
        resetLoadStates();

        // 无加载成功数据
        if (adapter.getItemCount() == 0) {
            // An empty list gets a full first-page load, which goes through the refresh branch of
            // applyResult.
            request.loadData(0);
        } else if (adapter.getItemCount() > 0) {
            // A list that already has items is synced instead of being replaced from page 0.
            request.syncData();
        }
    }

    /**
     * 重置加载状态
     */
    public final void resetLoadStates() {
        // Marks refresh and load-more as finished so no loading indicator stays running when the
        // reload starts.
        states.finishRefresh.set(true);
        states.finishLoadMore.set(true);
    }

    /**
     * Both gestures are switched together; callers turn them off while a request is in flight and
     * on again when its result arrives.
     */
    public final void setLoadFlags(boolean enableRefresh, boolean enableLoadMore) {
        states.enableRefresh.set(enableRefresh);
        states.enableLoadMore.set(enableLoadMore);
    }

    /**
     * 处理加载数据结果
     *
     * @param isRefresh true 为首次加载或刷新的结果, false 为加载更多的结果
     */
    public final void applyResult(DataResult<List<CollectionDetailEntity>> result, boolean isRefresh) {
        // The matching finish flag is set first, whether the result succeeded or failed.
        if (isRefresh) {
            states.finishRefresh.set(true);
        } else {
            states.finishLoadMore.set(true);
        }


        if (result.getResponseStatus().isSuccess()) {
            if (isRefresh) {

                if (CollectionUtils.isEmpty(result.getResult())) {
                    // An empty first page disables both gestures, clears the list and shows the
                    // empty default page.
                    setLoadFlags(false, false);
                    adapter.submitList(new ArrayList<>());

                    states.showDefaultView.set(true);
                    states.defaultViewState.set(WsDefaultView.STATE_EMPTY);
                } else {
                    states.showDefaultView.set(false);
                    adapter.submitList(result.getResult());

                    // Both gestures are enabled only after a non-empty first page has been shown.
                    setLoadFlags(true, true);
                }
            } else {
                // An empty load-more page shows a toast and turns off only load-more. Refresh
                // stays available and the current items stay.
                states.showDefaultView.set(false);
                if (CollectionUtils.isEmpty(result.getResult())) {
                    ToastUtils.show("\u6682\u65f6\u6ca1\u6709\u66f4\u591a\u6570\u636e...");

                    setLoadFlags(true, false);
                } else {
                    adapter.addAll(result.getResult());

                    setLoadFlags(true, true);
                }
            }
        } else {
            // A failure with nothing on screen shows the error page when the network is connected
            // and the no-network page when it is not.
            if (adapter.getItemCount() <= 0) {

                if (NetworkUtils.isNetworkConnected()) {
                    states.defaultViewState.set(WsDefaultView.STATE_ERROR);
                } else {
                    states.defaultViewState.set(WsDefaultView.STATE_NO_NETWORK);
                }

                states.showDefaultView.set(true);
            } else {
                // Items are still shown, so both gestures are turned on again.
                setLoadFlags(true, true);
            }
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The cursor check needs at least one item; with 8 items, item 7 supplies the detailId.
        if (adapter.getItemCount() > 0 && adapter.getItem(adapter.getItemCount() - 1) != null) {
            // The last item's collection id is the cursor for the next page. The guard skips the
            // call when the list is empty or its last item is null.
            request.loadMore(adapter.getItem(adapter.getItemCount() - 1).detailId);

            // Both gestures stay off until applyResult handles the load-more result.
            setLoadFlags(false, false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Gestures are disabled until the refresh result turns them back on in applyResult.
        setLoadFlags(false, false);
        request.loadData(0);
    }

    @Override
    public void onRetryClick() {
        // The default page shows the loading state while page 0 is fetched again.
        states.defaultViewState.set(WsDefaultView.STATE_LOADING);
        request.loadData(0);
    }

    @Override
    public void onSettingClick() {
        // Opens the system wireless settings screen from the no-network page.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * The initial values make the page start with the default view showing its loading state and
     * both gestures enabled until the first result arrives.
     */
    public static class MineFavoriteFragmentStates extends StateHolder {
        public final State<Boolean> finishLoadMore = new State<>(false);
        public final State<Boolean> finishRefresh = new State<>(false);

        public final State<Boolean> enableRefresh = new State<>(true);
        public final State<Boolean> enableLoadMore = new State<>(true);

        public final State<Boolean> contentEnabled = new State<>(true);
        public final State<Boolean> showDefaultView = new State<>(true);
        // 1 空数据, 2 加载失败, 3 加载中, 4 无网络
        public final State<Integer> defaultViewState = new State<>(WsDefaultView.STATE_LOADING);
        /**
         * Tip text the layout can show on the empty page.
         */
        public final State<String> emptyTip = new State<>("\u60a8\u8fd8\u6ca1\u6709\u5728\u8ffd\u5267\u54e6\uff5e");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The request's release runs when the view is torn down, matching observers that are tied
        // to the view lifecycle.
        request.release();
    }

}
