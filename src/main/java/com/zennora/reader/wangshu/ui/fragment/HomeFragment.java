/*
 * Builds a home screen with a horizontal strip of collected items and a paginated three-column
 * grid of recommendations. Both lists are fed by HomeRequester. refreshHome and loadNextHomePage
 * deliver a Pair of load type and result to handleRecommendResult, while loadCommonCards delivers
 * the collection list to handleCollectResult. The collection strip is requested on every resume
 * and on network recovery. State lives in HomeFragmentStates, which the layout binds to. Item
 * clicks and exposures are reported to NewStat with fixed block and item codes, and clicks open
 * CollectionActivity. The header's "more" button opens MineActivity on its collection view.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NavigationBarUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.HomeCardAdapter;
import com.zennora.reader.wangshu.adapter.HomeCollectAdapter;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.data.bean.HomeCardDataBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.domain.request.HomeRequester;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.activity.MineActivity;

import toast.ToastUtils;

import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        WsDefaultView.OnDefaultPageClickCallback{
    public HomeFragmentStates states;
    public HomeCardAdapter recommendAdapter;
    public HomeCollectAdapter collectAdapter;
    public HomeRequester requester;
    /**
     * Created in getDataBindingConfig, so initView can only attach its listener after the binding
     * config has been built.
     */
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(HomeFragmentStates.class);
        requester = getFragmentScopeViewModel(HomeRequester.class);
        // Registers the requester as a lifecycle observer so it follows this fragment's lifecycle.
        getLifecycle().addObserver(requester);
    }

    @Override
    public void onSettingClick() {
        // Opens the system wireless settings from the no-network default page.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }


    @Override
    public void onRetryClick() {
        // Reloads recommendations from the first page and switches the default page to loading.
        loadPage(1);
        states.homeState.set(WsDefaultView.STATE_LOADING);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPage(1);
        // Turns off both gestures until handleRecommendResult decides which to turn back on.
        setPageState(false, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage(2);
        setPageState(false, false);
    }

    /**
     * Sets both finish flags, which the layout uses to stop the refresh and load-more indicators.
     */
    public final void finishLoading() {
        states.finishLoadMore.set(true);
        states.finishRefresh.set(true);
    }

    @Override
    public void initView() {
        super.initView();
        // Routes clicks from views wired through clickProxy in the layout to onMoreClick.
        clickProxy.setOnClickListener(this::onMoreClick);
    }

    private void onMoreClick(View view) {
        // Only the collection "more" view is handled; clicks from any other view id are ignored.
        if (view.getId() == R.id.ws_home_tv_collect_more) {
            Intent intent = new Intent(getContext(), MineActivity.class);
            // The SHOW_COLLECT extra is set to true before MineActivity is opened.
            intent.putExtra("SHOW_COLLECT", true);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigation bar is applied only while the fragment is alive, so a detached fragment
        // does not touch the activity.
        if (isFragmentAlive()) {
            NavigationBarUtils.applyNavigationBar(mActivity);
        }
        // Fetches the collection strip on every resume, not only on first creation, so the strip
        // is re-fetched each time the page returns to the foreground.
        requester.loadCommonCards();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands cleanup of the requester's data to releaseData once the view is destroyed.
        requester.releaseData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the observers before the first recommendation refresh is requested.
        observeData();
        loadPage(1);

        // Uses a title saved in MMKV when present and non-empty, otherwise the bundled string
        // resource.
        String title = MMKVUtils.getInstance().getString("mmkv_key_ws_home_title");
        if (StringUtils.isEmpty(title)) {
            title = getString(R.string.ws_home_drama_title);
        }
        states.titleText.set(title);
    }

    public final void observeData() {
        // The collection result is unpaged, so it arrives as a plain DataResult rather than a
        // Pair.
        requester.getCommonCardResult().observe(getViewLifecycleOwner(), result -> {
            handleCollectResult(result);
        });
        requester.getHomeCardResult().observe(getViewLifecycleOwner(), pair -> {
            handleRecommendResult(pair);
        });

        LiveDataBus.get().with("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), this::onNetworkChanged);
    }

    /**
     * loadType 1 refreshes recommendations from the first page and 2 fetches the next page; the
     * collection strip is loaded separately by loadCommonCards.
     */
    public final void loadPage(int loadType) {
        if (loadType == 1) {
            requester.refreshHome();
        } else if (loadType == 2) {
            requester.loadNextHomePage();
        }
    }

    public final void setPageState(boolean refresh, boolean loadMore) {
        states.refreshEnabled.set(refresh);
        states.loadMoreEnabled.set(loadMore);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        // The collection strip scrolls horizontally, with a 6dp inset before its first item from
        // CollectItemDecoration.
        collectAdapter = new HomeCollectAdapter();
        collectAdapter.setOnItemClickListener((ad, view, position) -> onCollectItemClick(ad, view, position));
        CollectItemDecoration collectItemDecoration = new CollectItemDecoration();
        LinearLayoutManager collectLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);

        recommendAdapter = new HomeCardAdapter(3, 8, 0);
        // Stable IDs let the recommendation grid keep each item's identity when submitList or
        // addAll changes the data.
        recommendAdapter.setHasStableIds(true);
        recommendAdapter.setOnItemClickListener((ad, view, position) -> onRecommendItemClick(ad, view, position));

        clickProxy = new ClickProxy();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

        GridItemDecoration decoration = new GridItemDecoration(ScreenUtils.dp2px(8),
                ScreenUtils.dp2px(12));

        // Each list gets its own exposure listener so it reports with its own block and item
        // codes.
        RecyclerViewItemShowListener recommendListener = new RecyclerViewItemShowListener(position -> {
            reportRecommendExposure(position);
        });
        RecyclerViewItemShowListener collectListener = new RecyclerViewItemShowListener(position -> {
            reportCollectExposure(position);
        });
        // Binds states as the page state and passes this fragment, both adapters, both layout
        // managers, both decorations, both exposure listeners and the click proxy as extra binding
        // parameters.
        return new DataBindingConfig(R.layout.ws_fragment_home, 146, states)
                .addBindingParam(73, this)
                .addBindingParam(5, recommendAdapter)
                .addBindingParam(66, layoutManager)
                .addBindingParam(28, collectAdapter)
                .addBindingParam(30, collectLayoutManager)
                .addBindingParam(58, decoration)
                .addBindingParam(29, collectItemDecoration)
                .addBindingParam(79, recommendListener)
                .addBindingParam(78, collectListener)
                .addBindingParam(25, clickProxy);
    }

    /**
     * Items here are CommonCardBean and are reported under block "wkr32602". A failure building
     * the JSON is swallowed, so the click is still reported.
     */
    private void onCollectItemClick(BaseQuickAdapter adapter, View view, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(((CommonCardBean) collectAdapter.getItems().get(position)).collectionId));
            jsonObject.put("feed_id", String.valueOf(((CommonCardBean) collectAdapter.getItems().get(position)).feedId));
        } catch (Exception e) {
        }
        NewStat.getInstance().onClick(null, getPageCode(), "wkr32602", "wkr3260201", String.valueOf(((CommonCardBean) collectAdapter.getItems().get(position)).feedId), System.currentTimeMillis(), jsonObject);
        NewStat.getInstance().recordPosition("wkr32602");

        CommonCardBean item = (CommonCardBean) collectAdapter.getItems().get(position);
        // 跳转到全量播放页面
        if (isFragmentAlive()) {
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            intent.putExtra("feed_id", item.feedId);
            intent.putExtra("collection_id", item.collectionId);
            // Starts CollectionActivity directly from the fragment, only while it is still alive.
            startActivity(intent);
        }
    }

    /**
     * Items here are RecommentContentBean and are reported under block "wkr32601"; otherwise the
     * flow matches the collection click.
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(((RecommentContentBean) recommendAdapter.getItems().get(position)).collectionId));
            jsonObject.put("feed_id", String.valueOf(((RecommentContentBean) recommendAdapter.getItems().get(position)).feedId));
        } catch (Exception e) {
        }
        NewStat.getInstance().onClick(null, getPageCode(), "wkr32601", "wkr3260101", String.valueOf(((RecommentContentBean) recommendAdapter.getItems().get(position)).feedId), System.currentTimeMillis(), jsonObject);
        NewStat.getInstance().recordPosition("wkr32601");

        RecommentContentBean recommentContentBean = (RecommentContentBean) recommendAdapter.getItems().get(position);
        if (isFragmentAlive()) {
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            intent.putExtra("feed_id", recommentContentBean.feedId);
            intent.putExtra("collection_id", recommentContentBean.collectionId);
            startActivity(intent);
        }
    }

    /**
     * Checks the position against the adapter count and then against the item list before
     * indexing. A position from a stale callback, for example after a refresh shrank the list, is
     * dropped instead of reported.
     */
    private void reportRecommendExposure(int position) {
        if (position < 0 || position >= recommendAdapter.getItemCount()) {
            return;
        }
        if (!CollectionUtils.isEmpty(recommendAdapter.getItems())) {
            if (recommendAdapter.getItems().size() <= position) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(((RecommentContentBean) recommendAdapter.getItems().get(position)).collectionId));
                jsonObject.put("feed_id", String.valueOf(((RecommentContentBean) recommendAdapter.getItems().get(position)).feedId));
            } catch (Exception e) {
            }
            NewStat.getInstance().onShow(null, getPageCode(), "wkr32601", "wkr3260101", String.valueOf(((RecommentContentBean) recommendAdapter.getItems().get(position)).feedId), System.currentTimeMillis(), jsonObject);
        }
    }

    private void reportCollectExposure(int position) {
        if (position < 0 || position >= collectAdapter.getItemCount()) {
            return;
        }
        if (!CollectionUtils.isEmpty(collectAdapter.getItems())) {
            if (collectAdapter.getItems().size() <= position) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(((CommonCardBean) collectAdapter.getItems().get(position)).collectionId));
                jsonObject.put("feed_id", String.valueOf(((CommonCardBean) collectAdapter.getItems().get(position)).feedId));
            } catch (Exception e) {
            }
            NewStat.getInstance().onShow(null, getPageCode(), "wkr32602", "wkr3260201", String.valueOf(((CommonCardBean) collectAdapter.getItems().get(position)).feedId), System.currentTimeMillis(), jsonObject);
        }
    }

    /**
     * The strip is shown only for a successful, non-empty list; a failure or an empty list hides
     * it. A stored last play order replaces positionOrder whenever it is positive, even if
     * smaller. For example, stored 5 over positionOrder 9 gives 5, and stored 0 leaves it
     * unchanged.
     */
    private void handleCollectResult(DataResult result) {
        if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
            List<CommonCardBean> list = ((CommonCardDataBean) result.getResult()).list;
            if (list != null && !list.isEmpty()) {
                states.hasCollectData.set(true);
                collectAdapter.submitList(list);
                for (CommonCardBean temp : list) {
                    int lastPlayCollectionOrder = MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + temp.collectionId + "_" + UserAccountUtils.getUserId());
                    if (lastPlayCollectionOrder > 0) {
                        temp.positionOrder = lastPlayCollectionOrder;
                    }
                }
            } else {
                states.hasCollectData.set(false);
            }
        } else {
            states.hasCollectData.set(false);
        }
    }

    /**
     * finishLoading runs first so the indicators stop on every outcome. In this code
     * hasRecommendData true means the default page is shown instead of the grid, so success clears
     * it first.
     */
    private void handleRecommendResult(Pair<Integer, DataResult<HomeCardDataBean>> pair) {
        finishLoading();

        if (pair.second.getResponseStatus().isSuccess() && pair.second.getResult() != null) {
            states.hasRecommendData.set(false);
            List<RecommentContentBean> data = pair.second.getResult().cardList;
            if (pair.first == 1) {
                if (data != null
                        && !data.isEmpty()) {
                    recommendAdapter.submitList(data);
                    setPageState(true, true);
                } else {
                    // An empty first page turns off both gestures and shows the error default page
                    // instead of an empty grid.
                    setPageState(false, false);
                    states.hasRecommendData.set(true);
                    states.homeState.set(WsDefaultView.STATE_ERROR);
                }
            } else if (pair.first == 2) {
                if (data != null && !data.isEmpty()) {
                    recommendAdapter.addAll(data);
                    setPageState(true, true);
                } else {
                    // An empty next page shows a toast and turns off load-more while keeping
                    // pull-to-refresh.
                    ToastUtils.show(getResources().getString(R.string.ws_loadmore_no_data_tips));
                    setPageState(true, false);
                }
            }
        } else {
            // On failure the default page is shown, as error when the network is up and as
            // no-network otherwise.
            states.hasRecommendData.set(true);
            if (NetworkUtils.isNetworkAvailable()) {
                states.homeState.set(WsDefaultView.STATE_ERROR);
            } else {
                states.homeState.set(WsDefaultView.STATE_NO_NETWORK);
            }
        }
    }

    /**
     * Reloads only when all of these hold: not loading, the network is back, the default page is
     * showing, and it is in the no-network state. Recovery also fetches the collection strip
     * again, not just the recommendations.
     */
    private void onNetworkChanged(Boolean isAvailable) {
        boolean isNeedChange = states.homeState.get() != WsDefaultView.STATE_LOADING;
        if (isNeedChange
                && isAvailable
                && states.hasRecommendData.get()
                && states.homeState.get() == WsDefaultView.STATE_NO_NETWORK) {

            states.hasRecommendData.set(true);
            states.homeState.set(WsDefaultView.STATE_LOADING);
            loadPage(1);
            requester.loadCommonCards();
        }
    }

    /**
     * Observable page state read by the layout binding. hasRecommendData starts true, so the
     * default page in its loading state shows until the first result arrives.
     */
    public static class HomeFragmentStates extends StateHolder {

        /**
         * 关闭刷新
         */
        public final State<Boolean> finishRefresh = new State<>(false);

        /**
         * 关闭加载更多
         */
        public final State<Boolean> finishLoadMore = new State<>(false);

        /**
         * 刷新开启
         */
        public final State<Boolean> refreshEnabled = new State<>(true);

        /**
         * 加载更多开启
         */
        public final State<Boolean> loadMoreEnabled = new State<>(true);

        public final State<Boolean> emptyEnabled = new State<>(true);

        /**
         * 收藏列表是否有数据
         */
        public final State<Boolean> hasCollectData = new State<>(false);

        /**
         * 推荐列表显示默认页面
         */
        public final State<Boolean> hasRecommendData = new State<>(true);

        /**
         * 默认页面状态
         */
        public final State<Integer> homeState = new State<>(WsDefaultView.STATE_LOADING);
        public final State<Boolean> hasError = new State<>(false);

        /**
         * 首页标题
         */
        public final State<String> titleText = new State<>("");

    }

    /**
     * Adds a 6dp left inset before the first collection item only; every other item keeps the
     * offsets set by the superclass.
     */
    public static class CollectItemDecoration extends RecyclerView.ItemDecoration {

        public CollectItemDecoration() {

        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 第一项左侧留出间距
            if (parent.getChildAdapterPosition(view) == 0) {
                // Set only for adapter position 0, so the inset appears before the first item and
                // not between items.
                outRect.left = ScreenUtils.dp2px(6);
            }
        }
    }
}
