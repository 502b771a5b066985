/*
 * Shows a three-column grid of cards for either watch history or collections, chosen by the
 * "CARD_TYPE" argument. That type selects the MineRequester calls (feed or cards), the page code
 * and the block and item codes sent to NewStat. loadPage asks the requester for data, and both
 * requester result streams deliver a Pair of load type and result to handleCardResult.
 * handleCardResult fills the adapter and sets the State fields in CommonCardFragmentStates that
 * the layout binds to. Item clicks and item exposures are reported to NewStat, and a click then
 * opens CollectionActivity for the tapped card.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.CommonCardAdapter;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.domain.request.MineRequester;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.activity.MineActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 通用卡片Fragment
 * 支持观看历史和收藏列表
 */
public class CommonCardFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * 卡片类型
     */
    public interface CardType {
    }

    /**
     * Shared with the layout through the binding config; every load, result and network change is
     * shown to the user by writing these State fields.
     */
    public CommonCardFragmentStates states;
    public MineRequester requester;
    public CommonCardAdapter adapter;
    /**
     * Created in getDataBindingConfig and handed to the layout, which calls back with each shown
     * position for exposure reporting.
     */
    public RecyclerViewItemShowListener itemShowListener;

    /**
     * Expected to be "TYPE_HISTORY" or "TYPE_COLLECT". Any other value, including null when there
     * are no arguments, makes loadPage do nothing and getPageCode fall back to "wkr332".
     */
    public String cardType;

    /**
     * Stores the type under "CARD_TYPE", which is the key initViewModel reads back.
     */
    public static CommonCardFragment newInstance(String cardType) {
        CommonCardFragment fragment = new CommonCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CARD_TYPE", cardType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewModel() {
        if (getArguments() != null) {
            // A missing key defaults to history, but with no arguments bundle at all cardType
            // stays null.
            cardType = getArguments().getString("CARD_TYPE", "TYPE_HISTORY");
        }
        states = getFragmentScopeViewModel(CommonCardFragmentStates.class);
        requester = getFragmentScopeViewModel(MineRequester.class);
        // Registers the requester as a lifecycle observer so it follows this fragment's lifecycle.
        getLifecycle().addObserver(requester);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Starts from default codes, then history replaces only the item code and collect replaces
        // only the block code. For example, history yields block "wkr33201" with item
        // "wkr3320101", and collect yields block "wkr33301" with item "wkr3330101".
        String blockCode = "wkr33201";
        String itemCode = "wkr3330101";

        if ("TYPE_HISTORY".equals(cardType)) {
            itemCode = "wkr3320101";
        } else if ("TYPE_COLLECT".equals(cardType)) {
            blockCode = "wkr33301";
        }

        // Three columns, matching the first argument passed to the adapter below.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

        GridItemDecoration decoration = new GridItemDecoration(ScreenUtils.dp2px(8),
                ScreenUtils.dp2px(12));
        adapter = new CommonCardAdapter(3, 8, 0);
        // Stable IDs let the grid keep each item's identity when submitList or addAll changes the
        // data.
        adapter.setHasStableIds(true);

        // Copies into effectively final locals so the click and exposure lambdas can capture them,
        // because blockCode and itemCode are reassigned above.
        String finalBlockCode = blockCode;
        String finalItemCode = itemCode;
        adapter.setOnItemClickListener((ad, view, position) -> onCardItemClick(finalBlockCode, finalItemCode, ad, view, position));

        itemShowListener = new RecyclerViewItemShowListener(position -> {
            reportCardExposure(finalBlockCode, finalItemCode, position);
        });

        // Binds states as the page state and passes this fragment, the adapter, the layout
        // manager, the decoration and the exposure listener as extra binding parameters.
        return new DataBindingConfig(R.layout.ws_fragment_common_card, 146, states)
                .addBindingParam(73, this)
                .addBindingParam(5, adapter)
                .addBindingParam(66, layoutManager)
                .addBindingParam(58, decoration)
                .addBindingParam(79, itemShowListener);
    }

    /**
     * Reads the bean from the field this.adapter because the parameter named adapter hides it. A
     * JSON failure is swallowed, so the click is still reported with whatever fields were put
     * before the failure.
     */
    private void onCardItemClick(String blockCode, String itemCode, BaseQuickAdapter adapter, View view, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(((CommonCardBean) this.adapter.getItems().get(position)).collectionId));
            jsonObject.put("feed_id", String.valueOf(((CommonCardBean) this.adapter.getItems().get(position)).feedId));
        } catch (Exception e) {
        }
        NewStat.getInstance().onClick(null, getPageCode(), blockCode, itemCode, String.valueOf(((CommonCardBean) this.adapter.getItems().get(position)).feedId), System.currentTimeMillis(), jsonObject);
        // Records the block code after the click event, before navigation leaves the page.
        NewStat.getInstance().recordPosition(blockCode);

        CommonCardBean cardBean = (CommonCardBean) this.adapter.getItems().get(position);
        // 跳转到全量播放页面
        if (isFragmentAlive()) {
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            intent.putExtra("feed_id", cardBean.feedId);
            intent.putExtra("collection_id", cardBean.collectionId);
            if (getActivity() != null) {
                // Inside MineActivity the intent goes through its launchForResult; under any other
                // host it is started directly.
                if (getActivity() instanceof MineActivity) {
                    ((MineActivity) getActivity()).launchForResult(intent);
                } else {
                    getActivity().startActivity(intent);
                }
            }
        }
    }

    @Override
    public String getPageCode() {
        if ("TYPE_HISTORY".equals(cardType)) {
            return "wkr332";
        } else if ("TYPE_COLLECT".equals(cardType)) {
            return "wkr333";
        }
        return "wkr332";
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops outstanding requester work once the view is gone, because the result observers are
        // bound to the view lifecycle.
        requester.cancelRequest();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the observers before the first refresh is requested.
        observeData();
        loadPage(1);
    }

    public final void observeData() {
        // Both streams carry the load type in pair.first (1 for refresh, 2 for next page), so one
        // handler serves history and collections.
        requester.getFeedResult().observe(getViewLifecycleOwner(), pair -> {
            handleCardResult(pair);
        });

        requester.getCardsResult().observe(getViewLifecycleOwner(), pair -> {
            handleCardResult(pair);
        });

        LiveDataBus.get().with("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), this::onNetworkChanged);

    }

    /**
     * Reloads only when all of these hold: not already loading, the network is back, the default
     * page is showing, and its state is no-network. For example, an error page left by a server
     * failure is not retried here.
     */
    private void onNetworkChanged(Boolean isAvailable) {
        boolean isNeedChange = states.pageState.get() != WsDefaultView.STATE_LOADING;
        if (isNeedChange
                && isAvailable
                && states.isEmpty.get()
                && states.pageState.get() == WsDefaultView.STATE_NO_NETWORK) {

            states.isEmpty.set(true);
            states.pageState.set(WsDefaultView.STATE_LOADING);
            loadPage(1);
        }
    }

    /**
     * loadType 1 refreshes from the first page and 2 fetches the next page; any other value is
     * ignored.
     */
    public void loadPage(int loadType) {
        // 刷新
        if (loadType == 1) {
            if ("TYPE_HISTORY".equals(cardType)) {
                requester.reloadFeed();
            } else if ("TYPE_COLLECT".equals(cardType)) {
                requester.reloadCards();
            }
        }
        // 加载下一页
        else if (loadType == 2) {
            if ("TYPE_HISTORY".equals(cardType)) {
                requester.loadMoreFeed();
            } else if ("TYPE_COLLECT".equals(cardType)) {
                requester.loadMoreCards();
            }
        }
    }

    /**
     * finishLoading runs first so the refresh and load-more indicators stop on every outcome.
     * isEmpty is cleared here and set again only in the empty and error branches.
     */
    public final void handleCardResult(Pair<Integer, DataResult<CommonCardDataBean>> pair) {

        finishLoading();
        states.isEmpty.set(false);
        if (pair.second.getResponseStatus().isSuccess() && pair.second.getResult() != null) {
            CommonCardDataBean data = pair.second.getResult();
            if (pair.first == 1) {
                // 刷新数据
                if (data != null && data.list != null && !data.list.isEmpty()) {
                    adapter.submitList(data.list);
                    // Raises each card's positionOrder to the last play order stored in MMKV for
                    // that collection and user, but never lowers it. For example, positionOrder 3
                    // with stored 7 becomes 7, while stored 2 leaves it at 3.
                    for(CommonCardBean temp : data.list) {
                        int lastPlayOrder = MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + temp.collectionId + "_" + UserAccountUtils.getUserId());
                        if (lastPlayOrder > temp.positionOrder) {
                            temp.positionOrder = lastPlayOrder;
                        }
                    }
                    setPageState(true, true);
                } else {
                    // 首次加载数据为空,直接刷新并不支持加载更多
                    setPageState(true, false);
                    adapter.submitList(new ArrayList<>());
                    states.isEmpty.set(true);
                    if ("TYPE_HISTORY".equals(cardType)) {
                        states.pageState.set(WsDefaultView.STATE_EMPTY_RECORDS);
                    } else if ("TYPE_COLLECT".equals(cardType)) {
                        states.pageState.set(WsDefaultView.STATE_EMPTY_COLLECT);
                    }
                }
            } else if (pair.first == 2) {
                if (data != null
                        && data.list != null
                        && !data.list.isEmpty()) {
                    // Appends the next page instead of replacing, then applies the same stored
                    // play-order rule as the refresh branch.
                    adapter.addAll(data.list);
                    for(CommonCardBean temp : data.list) {
                        int lastPlayOrder = MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + temp.collectionId + "_" + UserAccountUtils.getUserId());
                        if (lastPlayOrder > temp.positionOrder) {
                            temp.positionOrder = lastPlayOrder;
                        }
                    }
                    setPageState(true, true);
                } else {
                    // 加载数据为空
                    setPageState(true, false);
                }
            }

            // Runs after the branches above, so hasMore false overrides the load-more flag they
            // may have turned on.
            if (data != null && !data.hasMore) {
                states.loadMoreEnabled.set(false);
            }
        } else {
            // 接口报错
            setPageState(true, true);
            states.isEmpty.set(true);
            if (!NetworkUtils.isNetworkAvailable()) {
                states.pageState.set(WsDefaultView.STATE_NO_NETWORK);
            } else {
                states.pageState.set(WsDefaultView.STATE_ERROR);
            }
            adapter.submitList(new ArrayList<>());
        }
    }

    public final void setPageState(boolean refresh, boolean loadMore) {
        states.refreshEnabled.set(refresh);
        states.loadMoreEnabled.set(loadMore);
    }

    /**
     * Skips reporting when the list is empty or the position is past its end, which can happen
     * after the list has been cleared or replaced.
     */
    private void reportCardExposure(String block_code, String item_code, int position) {
        if (CollectionUtils.isNotEmpty(adapter.getItems())) {
            if (adapter.getItems().size() <= position) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(((CommonCardBean) adapter.getItems().get(position)).collectionId));
                jsonObject.put("feed_id", String.valueOf(((CommonCardBean) adapter.getItems().get(position)).feedId));
            } catch (Exception e) {
            }
            NewStat.getInstance().onShow(null, getPageCode(), block_code, item_code, String.valueOf(((CommonCardBean) adapter.getItems().get(position)).feedId), System.currentTimeMillis(), jsonObject);
        }
    }

    @Override
    public void onSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRetryClick() {
        // Starts the refresh and switches the default page back to loading.
        loadPage(1);
        states.pageState.set(WsDefaultView.STATE_LOADING);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPage(1);
        // Turns off both gestures while the request runs; handleCardResult turns them back on.
        setPageState(false, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage(2);
        setPageState(false, false);
    }

    public final void finishLoading() {
        states.finishLoadMore.set(true);
        states.finishRefresh.set(true);
    }

    /**
     * Observable page state read by the layout binding; the defaults start the page on the loading
     * default view with both gestures enabled.
     */
    public static class CommonCardFragmentStates extends StateHolder {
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
         * 加载更多打开
         */
        public final State<Boolean> loadMoreEnabled = new State<>(true);

        public final State<Boolean> emptyEnabled = new State<>(true);

        /**
         * 显示默认页面
         */
        public final State<Boolean> isEmpty = new State<>(true);

        /**
         * 默认页面状态
         */
        public final State<Integer> pageState = new State<>(WsDefaultView.STATE_LOADING);

        public CommonCardFragmentStates() {
        }
    }
}
