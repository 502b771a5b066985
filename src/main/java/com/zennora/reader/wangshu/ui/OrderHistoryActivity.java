/*
 * Shows the recharge order history as a paged list with loading, empty, error and no-network
 * pages. onInitData and retry request the first page, onLoadMore requests the next, and two
 * observers set up in onInput turn each result code into page state and adapter changes. The state
 * holder drives the views through data binding, and the activity itself receives default-page
 * clicks and refresh-layout callbacks.
 */
package com.zennora.reader.wangshu.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.OrderHistoryAdapter;
import com.zennora.reader.wangshu.data.bean.OrderHistoryItemBean;
import com.zennora.reader.wangshu.domain.request.OrderHistoryRequester;

import toast.ToastUtils;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Function: 充值记录页面
 */
@Route(path = "/main/activity/vip_recharge_history")
public class OrderHistoryActivity extends BaseActivity implements WsDefaultView.OnDefaultPageClickCallback,
        OnRefreshLoadMoreListener {
    public OrderHistoryActivityStates states;
    public OrderHistoryRequester requester;
    public OrderHistoryAdapter adapter;
    public ClickProxy clickProxy;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created together with the binding config, before onInput and the
        // observers use it.
        adapter = new OrderHistoryAdapter();
        DataBindingConfig dataBindingConfig = new DataBindingConfig(R.layout.ws_activity_order_history,
                146, states);
        clickProxy = new ClickProxy();
        dataBindingConfig = dataBindingConfig.addBindingParam(25, clickProxy);
        dataBindingConfig = dataBindingConfig.addBindingParam(5, adapter);
        dataBindingConfig = dataBindingConfig.addBindingParam(73, this);
        dataBindingConfig = dataBindingConfig.addBindingParam(38, this);
        return dataBindingConfig;
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_back) {
                    finish();
                }
            }
        });
        requester.getRefreshResult().observe(this, new Observer<Pair<Integer, List<OrderHistoryItemBean>>>() {
            @Override
            public void onChanged(Pair<Integer, List<OrderHistoryItemBean>> data) {
                // Set on every result, whatever its code.
                states.requestFinished.set(true);
                // Code 5 shows the empty-records page and stops paging; 4 shows an error or
                // no-network page depending on connectivity; 0 hides the error page, turns paging
                // on and replaces the list; any other code changes only requestFinished.
                switch (data.first) {
                    case 5:
                        states.loadMoreEnabled.set(false);
                        states.errorVisible.set(true);
                        states.pageState.set(WsDefaultView.STATE_EMPTY_RECORDS);
                        break;
                    case 4:
                        // Code 4 leaves errorVisible as it was before the request, which is true
                        // after onInitData or a retry, so the chosen page stays visible.
                        if (NetworkUtils.isNetworkConnected()) {
                            states.pageState.set(WsDefaultView.STATE_ERROR);
                        } else {
                            states.pageState.set(WsDefaultView.STATE_NO_NETWORK);
                        }
                        break;
                    case 0:
                        states.loadMoreEnabled.set(true);
                        states.errorVisible.set(false);
                        // submitList replaces the whole list, while load-more results are appended
                        // with addAll.
                        adapter.submitList(data.second);
                        break;
                    default:
                        break;
                }
            }
        });
        requester.getLoadMoreResult().observe(this, new Observer<Pair<Integer, List<OrderHistoryItemBean>>>() {
            @Override
            public void onChanged(Pair<Integer, List<OrderHistoryItemBean>> data) {
                states.requestFinished.set(true);
                // Code 2 appends the page and keeps paging on; 3 keeps paging on so another
                // load-more can be tried and shows a toast; 6 turns paging off and says there is
                // no more data.
                switch (data.first) {
                    case 3:
                        states.loadMoreEnabled.set(true);
                        ToastUtils.show("网络异常,请重试...");
                        break;
                    case 2:
                        states.loadMoreEnabled.set(true);
                        adapter.addAll(data.second);
                        break;
                    case 6:
                        states.loadMoreEnabled.set(false);
                        ToastUtils.show("暂时没有更多数据...");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();
        //初始化加载中
        states.errorVisible.set(true);
        states.pageState.set(WsDefaultView.STATE_LOADING);
        // Called with true here and on retry, and with false only from onLoadMore.
        requester.loadOrders(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(OrderHistoryActivityStates.class);
        requester = getActivityScopeViewModel(OrderHistoryRequester.class);
    }

    public static class OrderHistoryActivityStates extends StateHolder {
        public final State<Boolean> loadMoreEnabled = new State<>(false);
        public final State<Boolean> requestFinished = new State<>(false);
        /**
         * Starts true; nothing in this class changes it.
         */
        public final State<Boolean> refreshEnabled = new State<>(true);

        public final State<Boolean> errorVisible = new State<>(false);
        public final State<Integer> pageState = new State<>(WsDefaultView.STATE_LOADING);
        public final State<String> emptyText = new State<>("暂无订单记录~");
    }

    @Override
    public void onSettingClick() {
        //跳转网络设置页面
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRetryClick() {
        //重新开始加载
        states.errorVisible.set(true);
        // Same steps as onInitData, so a retry goes back to the loading page before the new
        // request.
        states.pageState.set(WsDefaultView.STATE_LOADING);
        requester.loadOrders(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requester.loadOrders(false);
    }
}
