/*
 * Shows the user's video viewing history as a paged list with pull-to-refresh, load-more, and an
 * edit mode for multi-select deletion and bulk adding to favorites. Lifecycle callbacks (onResume,
 * onHiddenChanged) call onPageVisible, which refreshes through HistoryVideoRequest. The request's
 * LiveData results come back through observeData into handleResult, which fills the adapter and
 * sets the refresh, load-more and empty-page flags in HistoryVideoFragmentStates. Edit mode starts
 * from a long press or onEnterEdit and shows top and bottom popups. The user's choices are kept in
 * selectedEntities, which the row toggle, select-all, collect and delete handlers share, and
 * exitEditMode clears it. NewStat records analytics events for clicks, item shows and dialogs.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment.favorite.history;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonBottomDeleteDialog;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditTopPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.HistoryNovelAdapter;
import com.zennora.reader.jinshu.module_main.adapter.HistoryVideoAdapter;
import com.zennora.reader.jinshu.module_main.database.entities.HistoryVideoEntity;
import com.zennora.reader.jinshu.module_main.domain.request.HistoryVideoRequest;
import com.zennora.reader.jinshu.module_main.ui.fragment.favorite.HistoryParentFragment;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import toast.ToastUtils;

/**
 * Acts as the refresh layout's listener and as the default page's callback, so the empty page's
 * network-settings and retry buttons arrive in onNetworkSettingClick and onRetryClick.
 */
public class HistoryVideoFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Bound as the layout's vm; handleResult, setRefreshLoadEnabled and refreshUIWithNightChange
     * write its observable flags.
     */
    public HistoryVideoFragmentStates states;

    /**
     * Fragment-scoped view model that runs refresh, load-more, delete and collect; observeData
     * subscribes to its refresh, load-more and delete results.
     */
    public HistoryVideoRequest requester;
    /**
     * Created in initAdapter, which getDataBindingConfig calls; the null checks elsewhere guard
     * calls that may arrive before that.
     */
    public HistoryVideoAdapter adapter;

    /**
     * Both popups are created on first show, then reused with their counts reset, and are
     * dismissed and set to null in onDestroyView.
     */
    public CommonListEditTopPop topPop;
    public CommonListEditBottomPop bottomPop;

    /**
     * True between onResume and onPause; onHiddenChanged and onBackPressed act on edit mode only
     * while it is set.
     */
    public boolean resumed;
    /**
     * Holds the last value passed to onHiddenChanged and is returned from isPageHidden.
     */
    public boolean hidden = false;
    /**
     * Assigned inside getDataBindingConfig; initView dereferences it, so it depends on the binding
     * config having been built first.
     */
    public ClickProxy clickProxy;
    /**
     * Entities ticked in edit mode, in the order they were ticked, which is also the order of the
     * ids in the delete and collect events. It is final and only cleared, so the popup listeners,
     * which are created once, always see the same list.
     */
    public final List<HistoryVideoEntity> selectedEntities = new ArrayList<>();
    /**
     * Built in initAdapter and passed to the layout; it calls reportItemShow with the position of
     * each row it reports as shown.
     */
    public RecyclerViewItemShowListener itemShowListener;

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no rows there is nothing to page from, so the call is ignored.
        if (adapter != null && adapter.getItemCount() > 0) {
            requester.loadMore();
            // Both gestures stay off while the page loads; handleResult turns them back on when
            // the result arrives, so requests cannot overlap.
            setRefreshLoadEnabled(false, false);
        }
    }

    @Override
    public boolean isPageHidden() {
        return hidden;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Disabled before the request so a load-more cannot start while the refresh is in flight.
        setRefreshLoadEnabled(false, false);
        requester.refresh();
    }

    public static HistoryVideoFragment newInstance() {
        HistoryVideoFragment fragment = new HistoryVideoFragment();
        // An empty Bundle is attached so getArguments returns non-null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored before the resumed check so a later onResume sees the current hidden state.
        this.hidden = hidden;
        if (resumed) {
            if (!hidden) {
                onPageVisible();
            } else {
                // Hiding the page leaves edit mode, which dismisses the popups and clears the
                // selection.
                exitEditMode(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enabled on each resume so back presses reach onBackPressed; exitEditMode disables it
        // again.
        backPressedCallback.setEnabled(true);
        resumed = true;
        // Refreshes only when the page is both visible to the user and not hidden by a fragment
        // transaction.
        if (isVisibleToUser() && !hidden) {
            onPageVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use the view lifecycle owner, so they are removed with the view and registered
        // again when it is recreated.
        observeData();
    }


    /**
     * 每次切换到当前界面时调用
     */
    public final void onPageVisible() {
        //禁止主页ViewPager滑动
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        // Skipped while editing, so coming back to the page does not replace the rows and lose the
        // ticked items. setLoadFinished first stops any refresh or load indicator still running.
        if (adapter != null && !adapter.isEditMode()) {
            setLoadFinished();
            requester.refresh();
        }
    }


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Must run first because the adapter and itemShowListener are passed as binding params
        // below; without this call they would be bound as null.
        initAdapter();
        return new DataBindingConfig(R.layout.ws_fragment_history_video, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.defaultPageCallback, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.itemShowListener, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // Both are fragment-scoped, so they last only as long as this fragment.
        states = getFragmentScopeViewModel(HistoryVideoFragmentStates.class);
        requester = getFragmentScopeViewModel(HistoryVideoRequest.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Every click routed through clickProxy lands here; onEmptyButtonClick reacts only to the
        // empty-page button.
        clickProxy.setOnClickListener(this::onEmptyButtonClick);
    }

    @Override
    public void onNetworkSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRetryClick() {
        // Puts emptyType back to 3, the same value HistoryVideoFragmentStates starts with, before
        // loading again.
        states.emptyType.set(3);
        requester.refresh();
    }

    @Override
    public void onBackPressed() {
        // 在编辑状态下返回
        if (adapter != null && resumed && adapter.isEditMode()) {
            // During edit mode back only leaves edit mode and tells the parent with true;
            // otherwise the press is posted on the bus under the back key.
            exitEditMode(false);
            if (getParentFragment() instanceof HistoryParentFragment) {
                ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
            }
        } else {
            LiveDataBus.get().with(
                    "common_sync_sync_main_key_back", Boolean.class
            ).postValue(true);
        }
    }

    @Override
    public void refreshUIWithNightChange() {
        // Returns early when detached, before states or the adapter are touched.
        if (!isAdded()) return;
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.iconAlpha.set(PageModeUtils.getInstance().getIconAlphaValueNight());
        // Rebinds every row so it picks up the new background and icon alpha.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Override
    public void onEnterEdit() {
        enterEditMode();
    }

    public final void initAdapter() {
        adapter = new HistoryVideoAdapter();
        // Stable ids are turned on, so RecyclerView relies on the adapter's getItemId to match
        // rows across updates.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.addOnItemChildClickListener(R.id.tv_type_data, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 什么都不做
            }
        });
        // The edit icon toggles selection and the collect icon adds a single item to favorites.
        adapter.addOnItemChildClickListener(R.id.iv_history_edit, this::onEditClick);
        adapter.addOnItemChildClickListener(R.id.iv_add_collected, this::onAddCollectedClick);
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemShow);
    }

    public final void observeData() {
        requester.getRefreshResult().observe(getViewLifecycleOwner(), this::onRefreshResult);
        requester.getLoadMoreResult().observe(getViewLifecycleOwner(), this::onLoadMoreResult);
        requester.getDeleteResult().observe(getViewLifecycleOwner(), this::onDeleteResult);
        // When a login completes, the list is cleared and reloaded for the new account.
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(getViewLifecycleOwner(), this::onLoginReady);
    }

    private void onRefreshResult(DataResult<List<HistoryVideoEntity>> result) {
        handleResult(result, true);
    }

    private void onLoadMoreResult(DataResult<List<HistoryVideoEntity>> result) {
        handleResult(result, false);
    }

    private void onDeleteResult(DataResult<Boolean> result) {
        // Only a true result reloads the list and leaves edit mode; on false the selection and
        // popups stay as they are.
        if (result.getResult()) {
            requester.refresh();
            exitEditMode(false);
        }
    }

    private void onLoginReady(UserInfo userInfo) {
        if (adapter != null) {
            // The empty list is submitted first so the old rows are gone before the refresh result
            // arrives.
            adapter.submitList(new ArrayList<>());
            requester.refresh();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row taps do nothing in edit mode, where selection goes through the edit icon, and rapid
        // repeat taps are ignored.
        if (this.adapter.isEditMode() || ClickUtils.isFastClick()) {
            return;
        }
        // Reads from the fragment's adapter field, not the adapter parameter.
        HistoryVideoEntity entity = (HistoryVideoEntity) this.adapter.getItems().get(position);
        if (isVisibleToUser()) {
            NewStat.getInstance().recordClickPosition("wkr33201");
            JSONObject eventData = new JSONObject();
            try {
                eventData.put("type", 3);
                eventData.put("collection_id", entity.collectionId);
            } catch (Exception ignored) {
            }

            NewStat.getInstance().onClick(
                    null,
                    "wkr332",
                    "wkr33201",
                    "wkr3320101",
                    null,
                    System.currentTimeMillis(), eventData);
            // Items with businessType 252 still log the click but do not open the video page.
            if (entity.businessType != 252) {
                JumpPageUtil.jumpToVideo(entity.collectionId);
            }
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns true in every branch, so the long press is always consumed.
        if (!isVisibleToUser() || !isAdded() || this.adapter.isEditMode()) return true;
        enterEditMode();
        return true;
    }

    /**
     * Keeps each entity's selected flag and its presence in selectedEntities in step. For example,
     * ticking A then B gives a count of 2, and tapping A again removes it and gives 1.
     */
    private void onEditClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Any exception thrown during the toggle is caught and ignored.
            if (((HistoryVideoEntity) adapter.getItem(position)).isSelected()) {
                ((HistoryVideoEntity) adapter.getItem(position)).setSelected(false);
                selectedEntities.remove(adapter.getItem(position));
            } else {
                ((HistoryVideoEntity) adapter.getItem(position)).setSelected(true);
                selectedEntities.add((HistoryVideoEntity) adapter.getItem(position));
            }
            if (bottomPop != null) {
                // The bottom popup takes the count as a string, "0" when empty, and the top popup
                // takes it as an int.
                bottomPop.setSelectCount(CollectionUtils.isEmpty(selectedEntities) ? "0" : "" + selectedEntities.size());
            }
            if (topPop != null) {
                topPop.setSelectCount(selectedEntities.size());
            }
            // Rebinds only this row, with the select payload.
            this.adapter.notifyItemChanged(position, HistoryNovelAdapter.PAYLOAD_SELECT);
        } catch (Exception ignored) {
        }
    }

    private void onAddCollectedClick(BaseQuickAdapter adapter, View view, int position) {
        HistoryVideoEntity entity = (HistoryVideoEntity) adapter.getItem(position);
        // Returns when no item is found at the position.
        if (entity == null) return;
        // Only items not yet marked favorite (favorite != 1) are sent; tapping an item already in
        // favorites does nothing.
        if (entity.getFavorite() != 1) {
            NewStat.getInstance().recordCollectPosition("wkr33201");
            JSONObject eventData = new JSONObject();
            try {
                eventData.put("type", 3);
                eventData.put("collection_id", entity.collectionId);
            } catch (Exception ignored) {
            }

            NewStat.getInstance().onEvent(
                    null, "wkr332",
                    "wkr33201",
                    "wkr270101",
                    System.currentTimeMillis(), eventData);

            requester.addCollect(entity);
            // The row is rebound with the collect payload right away, without waiting for the
            // request to finish.
            this.adapter.notifyItemChanged(position, HistoryNovelAdapter.PAYLOAD_COLLECT);
        }
    }

    /**
     * Called for each position itemShowListener reports; the single id goes under the key
     * collection_ids, and any lookup failure leaves only the type in the event.
     */
    private void reportItemShow(int position) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("type", 3);
            eventData.put("collection_ids", ((HistoryVideoEntity) adapter.getItem(position)).collectionId);
        } catch (Exception ignored) {
        }
        NewStat.getInstance().onShow(
                null,
                "wkr332",
                "wkr33201",
                "wkr3320101",
                null,
                System.currentTimeMillis(), eventData);
    }

    /**
     * First sets the finished flag of whichever operation this was. On success, an empty refresh
     * clears the rows, turns both gestures off and shows the empty button; a non-empty refresh
     * replaces the rows and turns both on; an empty load-more shows a toast and leaves only
     * refresh on; a non-empty load-more appends. On failure the rows are kept if there are any,
     * otherwise the empty view shows with emptyType 2 when connected or 4 when offline.
     */
    public final void handleResult(DataResult<List<HistoryVideoEntity>> result, boolean isRefresh) {
        if (isRefresh) {
            states.refreshFinished.set(true);
        } else {
            states.loadMoreFinished.set(true);
        }

        if (result.getResponseStatus().isSuccess()) {
            if (isRefresh) {
                if (CollectionUtils.isEmpty(result.getResult())) {
                    // With no history, pull-to-refresh is also off; onPageVisible, retry and login
                    // can still reload.
                    setRefreshLoadEnabled(false, false);
                    adapter.submitList(new ArrayList<>());
                    states.showEmptyView.set(false);
                    JSONObject eventData = new JSONObject();
                    try {
                        eventData.put("type", 3);
                    } catch (Exception ignored) {
                    }
                    NewStat.getInstance().onShow(
                            null,
                            "wkr332",
                            "wkr33203",
                            "wkr3320301",
                            null,
                            System.currentTimeMillis(), eventData);
                    states.showEmptyButton.set(true);
                } else {
                    states.showEmptyButton.set(false);
                    states.showEmptyView.set(false);
                    // submitList replaces all rows, unlike addAll in the load-more branch.
                    adapter.submitList(result.getResult());
                    setRefreshLoadEnabled(true, true);
                }
            } else {
                states.showEmptyButton.set(false);
                if (CollectionUtils.isEmpty(result.getResult())) {
                    ToastUtils.show("暂时没有更多数据...");
                    // Load-more stays off after an empty page until a later refresh turns it back
                    // on with setRefreshLoadEnabled(true, true).
                    setRefreshLoadEnabled(true, false);
                } else {
                    adapter.addAll(result.getResult());
                    setRefreshLoadEnabled(true, true);
                }
            }
        } else {
            // A failed request keeps any rows already shown and only turns the gestures back on.
            if (adapter.getItemCount() <= 0) {
                if (NetworkUtils.isConnected()) {
                    states.emptyType.set(2);
                } else {
                    states.emptyType.set(4);
                }
                states.showEmptyView.set(true);
            } else {
                setRefreshLoadEnabled(true, true);
            }
        }

    }

    private void onEmptyButtonClick(View view) {
        if (isVisibleToUser() && isAdded()) {
            // Only the empty-page button reacts; all other clickProxy clicks fall through.
            if (view.getId() == R.id.tv_favorite_empty_button) {
                JSONObject eventData = new JSONObject();
                try {
                    eventData.put("type", 3);
                } catch (Exception ignored) {
                }
                NewStat.getInstance().onClick(
                        null,
                        "wkr332",
                        "wkr33203",
                        "wkr3320301",
                        null,
                        System.currentTimeMillis(), eventData);
                RouterManager.getInstance().toMainTab(25);
            }
        }
    }

    public final void setRefreshLoadEnabled(boolean refreshEnable, boolean loadEnable) {
        states.enableRefresh.set(refreshEnable);
        states.enableLoadMore.set(loadEnable);
    }

    /**
     * With no rows the call returns, so edit mode never starts on an empty list. Otherwise it
     * turns the gestures off, rebinds every row with the edit payload, and shows the bottom popup,
     * then the top one.
     */
    public final void enterEditMode() {
        if (adapter == null || adapter.getItemCount() == 0) return;
        backPressedCallback.setEnabled(true);
        adapter.setEditMode(true);
        setRefreshLoadEnabled(false,
                false);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryNovelAdapter.PAYLOAD_EDIT);
        showBottomPop();
        showTopPop();
    }

    public final void exitEditMode(boolean refreshLoadEnabled) {
        // The order is: dismiss the popups, clear the selection, reset each row, rebind, then turn
        // refresh and load-more back on.
        backPressedCallback.setEnabled(false);
        if (topPop != null) {
            topPop.dismiss();
        }
        if (bottomPop != null) {
            bottomPop.dismiss();
        }
        if (CollectionUtils.isNotEmpty(selectedEntities)) {
            selectedEntities.clear();
        }
        if (adapter != null && adapter.isEditMode()) {
            adapter.setEditMode(false);
            // Selection lives on the entities, which stay in the adapter, so each flag is reset
            // here or the rows would show as ticked the next time edit mode starts.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
        setRefreshLoadEnabled(true, true);
    }

    public final void showBottomPop() {
        // Returns when detached or not visible to the user, before the popup is built or shown.
        if (getActivity() == null || !isVisibleToUser() || !isAdded()) return;

        if (bottomPop == null) {
            // Built once; its listeners read the selectedEntities field each time, so reuse always
            // sees the current selection.
            bottomPop = new CommonListEditBottomPop(activityContext, true, new CommonListEditBottomPop.OnListEditListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onDelete() {
                    // With nothing selected a delete tap does nothing; otherwise it logs the ids
                    // and opens the confirmation dialog, which does the actual delete.
                    if (CollectionUtils.isNotEmpty(selectedEntities)) {
                        JSONObject eventData = new JSONObject();
                        try {
                            eventData.put("type", 3);
                            // Ids are joined with commas in selection order; for example, ids 7,
                            // 12 and 30 give "7,12,30".
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < selectedEntities.size(); i++) {
                                HistoryVideoEntity entity = selectedEntities.get(i);
                                int id = entity.collectionId;
                                if (i == 0) {
                                    sb.append(id);
                                } else {
                                    sb.append(",");
                                    sb.append(id);
                                }
                            }
                            eventData.put("collection_ids", sb.toString());
                        } catch (Exception ignored) {
                        }

                        NewStat.getInstance().onClick(
                                null,
                                "wkr332",
                                "wkr33201",
                                "wkr3320103",
                                null,
                                System.currentTimeMillis(), eventData);
                        showDeleteDialog();
                    }
                }

                @Override
                public void onCollect() {
                    if (CollectionUtils.isEmpty(selectedEntities)) return;
                    List<HistoryVideoEntity> list = new ArrayList<>();
                    for (HistoryVideoEntity entity : selectedEntities) {
                        // Skips nulls and items already marked favorite. For example, if the
                        // selection is id 7 (favorite 1) and id 12 (favorite 0), only 12 is sent.
                        if (entity == null || entity.getFavorite() == 1) continue;
                        list.add(entity);
                    }
                    if (CollectionUtils.isNotEmpty(list)) { // 过滤后还剩下的列表
                        NewStat.getInstance().recordCollectPosition("wkr33201");
                        JSONObject eventData = new JSONObject();
                        try {
                            eventData.put("type", 3);
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                HistoryVideoEntity entity = list.get(i);
                                int id = entity.collectionId;
                                if (i == 0) {
                                    sb.append(id);
                                } else {
                                    sb.append(",");
                                    sb.append(id);
                                }
                            }
                            eventData.put("collection_ids", sb.toString());
                        } catch (Exception ignored) {
                        }
                        NewStat.getInstance().onEvent(
                                null, "wkr332",
                                "wkr33201",
                                "wkr270101",
                                System.currentTimeMillis(), eventData);
                        requester.addCollects(list);
                        // 修改item的favorite字段
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            for (HistoryVideoEntity entity : list) {
                                try {
                                    if (adapter.getItem(i).collectionId == entity.collectionId) {
                                        adapter.getItem(i).setFavorite(1);
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                    // Leaves edit mode even when the filtered list was empty and nothing was sent.
                    exitEditMode(false);
                    if (getParentFragment() instanceof HistoryParentFragment) {
                        ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                    }
                }

                @Override
                public void onSelectAll(boolean isSelectAll) {

                }
            });
        } else {
            // A reused popup starts again at a count of "0".
            bottomPop.setSelectCount("0");
        }
        // Anchored to the bottom of the activity's root decor view.
        bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        // The parent is told false when the edit popups open; the exit paths pass true.
        if (getParentFragment() instanceof HistoryParentFragment) {
            ((HistoryParentFragment) getParentFragment()).onStatusChanged(false);
        }
    }

    public final void showTopPop() {
        if (getActivity() == null || !isVisibleToUser() || !isAdded()) return;
        if (topPop == null) {
            topPop = new CommonListEditTopPop(activityContext, 13, new CommonListEditTopPop.OnListEditListener() {
                @Override
                public void onSelectAll(boolean isSelectAll) {
                    // The list is cleared first so select-all rebuilds it from scratch without
                    // duplicates; deselect-all leaves it empty.
                    selectedEntities.clear();
                    if (isSelectAll) {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            adapter.getItem(i).setSelected(true);
                            selectedEntities.add((HistoryVideoEntity) adapter.getItem(i));
                        }
                    } else {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            adapter.getItem(i).setSelected(false);
                        }
                    }
                    if (bottomPop != null) {
                        bottomPop.setSelectCount(CollectionUtils.isEmpty(selectedEntities) ? "0" : "" + selectedEntities.size());
                    }
                    if (topPop != null) {
                        topPop.setSelectCount(selectedEntities.size());
                    }
                    // Rebinds every row with the select payload so the tick marks match.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryNovelAdapter.PAYLOAD_SELECT);
                }

                @Override
                public void onFinish() {
                    topPop.dismiss();
                    // Leaving through the top popup follows the same steps as back during edit
                    // mode.
                    exitEditMode(false);
                    if (getParentFragment() instanceof HistoryParentFragment) {
                        ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                    }
                }
            });
        } else {
            // A reused popup is reset before it is shown again.
            topPop.reset();
        }
        topPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
    }

    public final void showDeleteDialog() {
        // Returns when detached or without a context.
        if (!isAdded() || getContext() == null) return;
        CommonBottomDeleteDialog dialog = new CommonBottomDeleteDialog(getContext());
        dialog.setContent("删除", "确定要删除浏览历史吗", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDeleteDialog dialog) {
                JSONObject eventData = new JSONObject();
                try {
                    eventData.put("type", 3);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedEntities.size(); i++) {
                        HistoryVideoEntity entity = selectedEntities.get(i);
                        int id = entity.collectionId;
                        if (i == 0) {
                            sb.append(id);
                        } else {
                            sb.append(",");
                            sb.append(id);
                        }
                    }
                    eventData.put("collection_ids", sb.toString());
                } catch (Exception ignored) {
                }

                NewStat.getInstance().onClick(
                        null,
                        "wkr332",
                        "wkr33202",
                        "wkr3320202",
                        null,
                        System.currentTimeMillis(), eventData);
                // The dialog closes before the delete request starts; edit mode ends in
                // onDeleteResult, only after the request reports success.
                dialog.dismiss();
                requester.deleteHistory(selectedEntities);
                if (getParentFragment() instanceof HistoryParentFragment) {
                    ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                }
            }

            @Override
            public void onCancel(CommonBottomDeleteDialog dialog) {
                dialog.dismiss();
                JSONObject eventData = new JSONObject();
                try {
                    eventData.put("type", 3);
                } catch (Exception ignored) {
                }
                NewStat.getInstance().onClick(
                        null,
                        "wkr332",
                        "wkr33202",
                        "wkr3320203",
                        null,
                        System.currentTimeMillis(), eventData);
            }
        });
        // The dialog is destroyed when dismissed, so each delete builds a new one.
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asCustom(dialog).show();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("type", 3);
        } catch (Exception ignored) {
        }
        // The show event is logged after the dialog is shown.
        NewStat.getInstance().onShow(
                null,
                "wkr332",
                "wkr33202",
                "wkr3320201",
                null,
                System.currentTimeMillis(), eventData);

    }

    public final void setLoadFinished() {
        // Marks both operations finished, which stops either indicator.
        states.refreshFinished.set(true);
        states.loadMoreFinished.set(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is released, and the popups are dismissed and set to null so the next view
        // builds new ones in showBottomPop and showTopPop.
        requester.release();
        if (topPop != null) {
            topPop.dismiss();
            topPop = null;
        }
        if (bottomPop != null) {
            bottomPop.dismiss();
            bottomPop = null;
        }
    }

    /**
     * Observable flags bound to the layout; the defaults give an empty page showing with emptyType
     * 3, no empty button, and both gestures on.
     */
    public static class HistoryVideoFragmentStates extends StateHolder {
        /**
         * Start false; handleResult sets the matching flag to true when a refresh or load-more
         * ends, and setLoadFinished sets both.
         */
        public final State<Boolean> loadMoreFinished = new State<>(false);
        public final State<Boolean> refreshFinished = new State<>(false);

        /**
         * Written only through setRefreshLoadEnabled.
         */
        public final State<Boolean> enableRefresh = new State<>(true);
        public final State<Boolean> enableLoadMore = new State<>(true);

        public final State<Boolean> editEnabled = new State<>(true);

        public final State<Boolean> editing = new State<>(false);

        /**
         * Starts true, so the empty view shows until the first successful refresh sets it to
         * false.
         */
        public final State<Boolean> showEmptyView = new State<>(true);
        /**
         * Same value onRetryClick restores before it loads again; handleResult sets 2 or 4 after a
         * failure.
         */
        public final State<Integer> emptyType = new State<>(3);
        public final State<Boolean> showEmptyButton = new State<>(false);
        /**
         * Read from PageModeUtils when the holder is created and updated again in
         * refreshUIWithNightChange.
         */
        public State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public State<Float> iconAlpha = new State<>(PageModeUtils.getInstance().getIconAlphaValueNight());
    }

}
