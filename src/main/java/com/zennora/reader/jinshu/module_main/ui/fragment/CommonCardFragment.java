/*
 * Shows a paged three-column grid of cards for either reading history or collections, chosen by
 * the card type argument. Refresh and load-more requests go through a fragment-scoped
 * MineRequester. Both its history and collection results come back to handleResult, which replaces
 * or appends the adapter's list, merges each card's locally stored last play order, and sets the
 * flags and page state the layout binds. A network bus event retries after a no-network failure,
 * and the default page's buttons restart loading or open wireless settings. Card clicks and
 * impressions are reported with codes picked by card type.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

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
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.CommonCardAdapter;
import com.zennora.reader.jinshu.module_main.data.bean.CommonCardBean;
import com.zennora.reader.jinshu.module_main.data.bean.CommonCardDataBean;
import com.zennora.reader.jinshu.module_main.domain.request.MineRequester;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class CommonCardFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    public static final String CARD_TYPE_ARG = "CARD_TYPE";
    public CommonCardFragmentStates states;
    public MineRequester requester;
    public CommonCardAdapter adapter;
    /**
     * Set from the arguments in initViewModel, falling back to history. It stays null when there
     * are no arguments, in which case loadData sends no request and pageCode uses the history
     * code.
     */
    public String cardType;

    public interface CardType {
        String HISTORY_TYPE = "TYPE_HISTORY";
        String COLLECT_TYPE = "TYPE_COLLECT";
    }

    /**
     * Called first in every handleResult, setting both loading flags to true before the new list
     * state is applied.
     */
    public final void resetLoadState() {
        states.refreshing.set(true);
        states.loading.set(true);
    }

    /**
     * Both result streams feed handleResult regardless of card type. The observers use the view
     * lifecycle owner, so this must run after the view exists, and they are dropped when the view
     * is destroyed.
     */
    public final void observeData() {
        requester.getHistoryResult().observe(this.getViewLifecycleOwner(), this::handleResult);
        requester.getCollectResult().observe(this.getViewLifecycleOwner(), this::handleResult);

        LiveDataBus.get().with("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onNetworkChanged);
    }

    /**
     * Ignored while the loading page (3) is shown. When the network comes back while the empty
     * view shows the no-network page (4), the fragment switches to loading and refreshes. Any
     * other state, or a lost connection, changes nothing.
     */
    private void onNetworkChanged(Boolean available) {
        if (states.pageState.get() == 3) {
            return;
        }
        if (available) {
            if (states.showEmpty.get() && states.pageState.get() == 4) {
                states.showEmpty.set(true);
                states.pageState.set(3);
                loadData(1);
            }
        }
    }

    /**
     * The report codes depend on cardType, so initViewModel must have set it first. History uses
     * click code wkr33201 and show code wkr3320101, and collection uses wkr33301 and wkr3330101.
     * Any other type keeps wkr33201 with wkr3330101. The final copies exist so the lambdas below
     * can capture them.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        String collectionClickReportCode = "wkr33201";
        String collectionPlayShowReportCode = "wkr3330101";
        if (CardType.HISTORY_TYPE.equals(cardType)) {
            collectionClickReportCode = "wkr33201";
            collectionPlayShowReportCode = "wkr3320101";
        } else if (CardType.COLLECT_TYPE.equals(cardType)) {
            collectionClickReportCode = "wkr33301";
            collectionPlayShowReportCode = "wkr3330101";
        }

        final String reportCode = collectionClickReportCode;
        final String itemShowReportCode = collectionPlayShowReportCode;
        // Three columns, with 8dp and 12dp item spacing converted to pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        GridItemDecoration itemDecoration = new GridItemDecoration(ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(12.0F));
        adapter = new CommonCardAdapter(3, 8);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> reportItemClick(reportCode, itemShowReportCode, quickAdapter, view, position));
        RecyclerViewItemShowListener itemShowListener = new RecyclerViewItemShowListener(position -> reportItemShow(reportCode, itemShowReportCode, position));
        return new DataBindingConfig(R.layout.ws_fragment_common_card, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, layoutManager)
                .addBindingParam(BR.itemDecoration, itemDecoration)
                .addBindingParam(BR.itemShowListener, itemShowListener);
    }

    /**
     * Sends the clicked card's collection and feed ids as extras and uses the feed id as the event
     * id, then records the click code as the most recent position code. channelType receives the
     * click code and reportItemAreaCode receives the show code.
     */
    private void reportItemClick(String channelType, String reportItemAreaCode, BaseQuickAdapter quickAdapter, View view, int position) {
        JSONObject addMap = new JSONObject();
        try {
            addMap.put("collection_id", String.valueOf(adapter.getItems().get(position).collectionId));
            addMap.put("feed_id", String.valueOf(adapter.getItems().get(position).feedId));
        } catch (Exception e) {
        }
        String eventId = String.valueOf(adapter.getItems().get(position).feedId);
        NewStat.getInstance().reportClick(null, pageCode(), channelType, reportItemAreaCode, eventId, System.currentTimeMillis(), addMap);
        NewStat.getInstance().addRecentPosCode(channelType);
        CommonCardBean msgBean = adapter.getItems().get(position);
        isPageHidden();
    }

    /**
     * Skips reporting when the list is empty or the index is past its end, so a position that no
     * longer exists in the list is never read.
     */
    private void reportItemShow(String channelType, String reportItemAreaCode, int show_index) {
        if (CollectionUtils.isNotEmpty(adapter.getItems()) && adapter.getItems().size() > show_index) {
            JSONObject addMap = new JSONObject();
            try {
                addMap.put("collection_id", String.valueOf(adapter.getItems().get(show_index).collectionId));
                addMap.put("feed_id", String.valueOf(adapter.getItems().get(show_index).feedId));
            } catch (Exception e) {
            }
            String eventId = String.valueOf(adapter.getItems().get(show_index).feedId);
            NewStat.getInstance().recordShow(null, pageCode(), channelType, reportItemAreaCode, eventId, System.currentTimeMillis(), addMap);
        }
    }

    /**
     * The card type travels in the arguments and is read back in initViewModel.
     */
    public static CommonCardFragment newInstance(String cardType) {
        CommonCardFragment fragment = new CommonCardFragment();
        Bundle args = new Bundle();
        args.putString(CARD_TYPE_ARG, cardType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewModel() {
        if (getArguments() != null) {
            cardType = getArguments().getString(CARD_TYPE_ARG, CardType.HISTORY_TYPE);
        }
        states = getFragmentScopeViewModel(CommonCardFragmentStates.class);
        requester = getFragmentScopeViewModel(MineRequester.class);
        // Observing the lifecycle lets the requester receive this fragment's lifecycle events.
        this.getLifecycle().addObserver(requester);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers are attached before the first refresh request is sent.
        observeData();
        loadData(1);
    }

    /**
     * Type 1 refreshes and type 2 loads the next page for the current card type. Other load types
     * or card types send nothing. handleResult gets the same number back as result.first.
     */
    public void loadData(int loadType) {
        if (loadType == 1) {
            if (CardType.HISTORY_TYPE.equals(cardType)) {
                requester.refreshHistory();
            } else if (CardType.COLLECT_TYPE.equals(cardType)) {
                requester.refreshCollect();
            }
        } else if (loadType == 2) {
            if (CardType.HISTORY_TYPE.equals(cardType)) {
                requester.loadMoreHistory();
            } else if (CardType.COLLECT_TYPE.equals(cardType)) {
                requester.loadMoreCollect();
            }
        }
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
    }


    public final void setRefreshAndLoadMore(boolean refreshEnabled, boolean loadMoreEnabled) {
        states.refreshEnabled.set(refreshEnabled);
        states.loadMoreEnabled.set(loadMoreEnabled);
    }

    /**
     * result.first is the load type passed to loadData and result.second is the response. A successful
     * refresh replaces the list and a successful load-more appends to it. A failure clears the
     * list and shows the no-network (4) or error (2) page.
     */
    public final void handleResult(Pair<Integer, DataResult<CommonCardDataBean>> result) {
        resetLoadState();
        states.showEmpty.set(false);
        // Success needs both a success status and a non-null result; anything else falls through
        // to the error branch below.
        if (result.second.getResponseStatus().isSuccess() && result.second.getResult() != null) {
            CommonCardDataBean data = result.second.getResult();
            int reason = result.first;
            // 1: refresh, 2: load more
            if (reason == 1) {
                // An empty refresh clears the grid, disables load-more and shows the empty page
                // for the card type: 5 for history, 6 for collection.
                if (data == null || data.list == null || data.list.isEmpty()) {
                    setRefreshAndLoadMore(true, false);
                    adapter.submitList(new ArrayList<>());
                    states.showEmpty.set(true);
                    if (CardType.HISTORY_TYPE.equals(cardType)) {
                        states.pageState.set(5);
                    } else if (CardType.COLLECT_TYPE.equals(cardType)) {
                        states.pageState.set(6);
                    }
                } else {
                    adapter.submitList(data.list);
                    // Each card's positionOrder is raised to the last play order stored for that
                    // collection and the current user, and is never lowered. A stored 7 over a
                    // server value of 5 gives 7, while a stored 3 leaves 5.
                    for (CommonCardBean bean : data.list) {
                        String userId = UserAccountUtils.getUserId();
                        String key = "mmvk_key_ws_lastplayorder_" + bean.collectionId + "_" + userId;
                        int lastOrder = MMKVUtils.getInstance().getInt(key);
                        if (lastOrder > bean.positionOrder) {
                            bean.positionOrder = lastOrder;
                        }
                    }
                    setRefreshAndLoadMore(true, true);
                }
            } else if (reason == 2) {
                // An empty page only stops further load-more; the cards already shown stay in
                // place.
                if (data == null || data.list == null || data.list.isEmpty()) {
                    setRefreshAndLoadMore(true, false);
                } else {
                    // Load-more appends instead of replacing the list, and applies the same
                    // play-order merge to the new cards.
                    adapter.addAll(data.list);
                    for (CommonCardBean bean : data.list) {
                        String userId = UserAccountUtils.getUserId();
                        String key = "mmvk_key_ws_lastplayorder_" + bean.collectionId + "_" + userId;
                        int lastOrder = MMKVUtils.getInstance().getInt(key);
                        if (lastOrder > bean.positionOrder) {
                            bean.positionOrder = lastOrder;
                        }
                    }
                    setRefreshAndLoadMore(true, true);
                }
            }

            // When hasMore is false, load-more is turned off again, even after a non-empty page
            // enabled it above.
            if (data != null) {
                if (!data.hasMore) {
                    states.loadMoreEnabled.set(false);
                }
            }
        } else {
            // Both swipe actions are re-enabled so the user can try again by pulling to refresh.
            setRefreshAndLoadMore(true, true);
            states.showEmpty.set(true);
            if (!NetworkUtils.isNetworkAvailable()) {
                states.pageState.set(4);
            } else {
                states.pageState.set(2);
            }
            adapter.submitList(new ArrayList<>());
        }
    }

    /**
     * Bound as the layout's vm. handleResult, the network callback, and the swipe and retry
     * handlers all write these.
     */
    public static class CommonCardFragmentStates extends StateHolder {
        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> refreshing = new State<>(false);
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Boolean> showNetError = new State<>(true);
        public final State<Boolean> showEmpty = new State<>(true);
        // 2: error, 3: loading, 4: no network, 5: empty history, 6: empty collection
        public final State<Integer> pageState = new State<>(3);
        public State<Integer> bgColor = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());

    }

    /**
     * Both swipe actions are turned off once the request is sent, and handleResult turns them back
     * on when the result arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(1);
        setRefreshAndLoadMore(false, false);
    }

    /**
     * Same pattern as onRefresh, applied to the next page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(2);
        setRefreshAndLoadMore(false, false);
    }

    @Override
    public void onNetworkSettingClick() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }

    /**
     * Switching to the loading page (3) also makes onNetworkChanged ignore connectivity events
     * until a result arrives.
     */
    @Override
    public void onRetryClick() {
        loadData(1);
        states.pageState.set(3);
    }

    /**
     * Also used as the page code in click and show reports; unknown types fall back to the history
     * code.
     */
    @Override
    public String pageCode() {
        if (CardType.HISTORY_TYPE.equals(cardType)) {
            return "wkr332";
        } else if (CardType.COLLECT_TYPE.equals(cardType)) {
            return "wkr333";
        } else {
            return "wkr332";
        }
    }

    /**
     * The requester is released together with the view, which matches the view-scoped observers
     * set up in observeData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requester.release();
    }
}
