/*
 * Shows the user's comic reading history as a list with pull-to-refresh and load-more, a
 * multi-select edit mode for deleting rows or adding them to the shelf, and analytics events for
 * taps and row impressions. The request view model fetches and changes the data and publishes
 * refresh, load-more and delete results as LiveData; observeData routes them into the adapter and
 * into the bound HistoryComicState flags. Edit mode is shared state across the adapter flag,
 * selectedEntities, the two lazily built popups and the back callback: enterEditMode sets them up
 * and leaveEditMode undoes them. Becoming visible, in onResume or onHiddenChanged, runs
 * onShowPage, which refetches unless the user is editing. getDataBindingConfig creates clickProxy
 * and calls initAdapter, and initListener dereferences clickProxy, so it needs that call to have
 * happened first.
 */
package com.zennora.reader.wangshu.ui.fragment.favorite.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonBottomDeleteDialog;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditTopPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.HistoryComicAdapter;
import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.domain.request.HistoryComicRequest;
import com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.lxj.xpopup.XPopup;

public class HistoryComicFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    public HistoryComicState state;
    public HistoryComicRequest request;
    /** 当前 Fragment 是否已隐藏 */
    public boolean hidden = false;
    /**
     * True between onResume and onPause. onHiddenChanged and onBackPressed act only while it is
     * set.
     */
    public boolean resumed;
    /**
     * Built in initAdapter. Its edit-mode flag is what most handlers check before doing anything.
     */
    public HistoryComicAdapter adapter;
    /**
     * Top and bottom popups are created on the first entry into edit mode and reused later.
     * onDestroyView dismisses them and nulls them, so the next view builds new ones.
     */
    public CommonListEditTopPop topPop;
    public CommonListEditBottomPop bottomPop;
    public ClickProxy clickProxy;
    /**
     * Reports row impressions through reportItemShow. onRefresh resets it before each
     * pull-to-refresh.
     */
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * Rows picked in edit mode, in tap order. The delete dialog, add-to-shelf and both popup
     * counters read it, and leaveEditMode empties it.
     */
    public final List<HistoryComicEntity> selectedEntities = new ArrayList<>();
    public final List<Integer> selectedIds = new ArrayList<>();

    /**
     * Flags bound into the layout. emptyType starts at 3, and onRetryClick sets it back to 3.
     */
    public static class HistoryComicState extends StateHolder {
        public final State<Boolean> loadMoreFinished = new State<>(false);
        public final State<Boolean> refreshFinished = new State<>(false);
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Boolean> footerVisible = new State<>(true);
        public final State<Boolean> placeholderVisible = new State<>(false);
        public final State<Boolean> emptyVisible = new State<>(true);
        public final State<Integer> emptyType = new State<>(WsDefaultView.STATE_LOADING);
        /**
         * Set true only when a successful refresh comes back empty. A non-empty refresh or any
         * successful load-more sets it back to false.
         */
        public final State<Boolean> noMoreData = new State<>(false);
    }

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static HistoryComicFragment newInstance() {
        HistoryComicFragment fragment = new HistoryComicFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewModel() {
        // Both objects come from the fragment scope, so they keep living while the fragment
        // instance exists.
        state = getFragmentScopeViewModel(HistoryComicState.class);
        request = getFragmentScopeViewModel(HistoryComicRequest.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // initAdapter must run before the DataBindingConfig is built. The adapter and itemShowListener
        // are passed in as binding params here, and clickProxy is created inline in this chain.
        // initListeners also relies on clickProxy already existing.
        initAdapter();
        return new DataBindingConfig(R.layout.ws_fragment_history_comic, 146, state)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(73, this)
                .addBindingParam(5, adapter)
                .addBindingParam(79, itemShowListener);
    }

    /**
     * Wires the four row gestures. A tap opens the comic, a long press enters edit mode, the edit
     * icon toggles selection, and the add-collected icon puts the comic on the shelf. It also
     * creates the impression listener that getDataBindingConfig binds.
     */
    public final void initAdapter() {
        adapter = new HistoryComicAdapter();
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((adapter, view, position) -> openComic(adapter, view, position));
        adapter.setOnItemLongClickListener((adapter, view, position) -> enterEditOnLongPress(adapter, view, position));
        adapter.addOnItemChildClickListener(R.id.iv_history_edit, (adapter, view, position) -> toggleItemSelected(adapter, view, position));
        // Does nothing for a row whose is_collected is already 1. Otherwise it sends the
        // add-to-shelf event, asks the request to shelve the comic, and redraws only that row with
        // addCollectedPayload.
        adapter.addOnItemChildClickListener(R.id.iv_add_collected, new BaseQuickAdapter.OnItemChildClickListener<HistoryComicEntity>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<HistoryComicEntity, ?> adapter, @NonNull View view, int position) {
                HistoryComicEntity entity = adapter.getItem(position);
                if (entity != null) {
                    if (entity.getIs_collected() != 1) {
                        NewStat.getInstance().addPosCode("wkr33201");
                        JSONObject jsonExt = new JSONObject();
                        try {
                            jsonExt.put("type", 6);
                            jsonExt.put("comic_id", entity.id);
                        } catch (Exception e) {

                        }
                        // A failed JSON put is swallowed, so the event is still sent, possibly
                        // with a partial payload.
                        NewStat.getInstance().onCustomEvent(null, "wkr332", "wkr33201", "wkr270101", System.currentTimeMillis(), jsonExt);
                        //加入书架
                        request.addToShelf(entity);
                        //刷新条目的收藏状态
                        HistoryComicFragment.this.adapter.notifyItemChanged(position, HistoryComicAdapter.addCollectedPayload);
                    }
                }
            }
        });
        // The listener passes an adapter position, and reportItemShow checks it against the
        // current item count.
        itemShowListener = new RecyclerViewItemShowListener(position -> {
            reportItemShow(position);
        });
    }

    /**
     * Ignored in edit mode and on taps that ClickUtils counts as too fast. The entity comes from
     * the fragment's own adapter, not from the listener argument, and it must have a positive id.
     * Before opening the reader, it saves a history record carrying the row's chapter, page and
     * collected values.
     */
    private void openComic(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (!this.adapter.isEditMode()) {
            if (!ClickUtils.isFastClick()) {
                HistoryComicEntity entity = this.adapter.getItems().get(position);
                if (isFragmentAlive()) {
                    if (entity != null && entity.id > 0) {
                        NewStat.getInstance().recordReadPosition("wkr33201");
                        JSONObject jsonExt = new JSONObject();
                        try {
                            jsonExt.put("type", 6);
                            jsonExt.put("comic_id", entity.id);
                        } catch (Exception e) {

                        }
                        NewStat.getInstance().onClick(null, "wkr332", "wkr33201", "wkr3320101", null, System.currentTimeMillis(), jsonExt);
                        //打开漫画
                        CollectionApiUtil.saveHistoryComic(new HistoryComicInfoBean.Builder(entity.id, entity.name, entity.cover)
                                .setChapterId(entity.chapter_id)
                                .setChapterNo(entity.getChapterNo())
                                .setChapterImgNo(entity.getChapterImgNo())
                                .setChapterCount(entity.chapter_count)
                                .setIsCollection(entity.getIs_collected())
                                .build());
                        JumpPageUtil.openComicReader(entity.id);
                    }
                }
            }
        }
    }

    /**
     * Returns true in every case, so the long press counts as handled even when the fragment is
     * detached or already editing.
     */
    private boolean enterEditOnLongPress(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isFragmentAlive() && isAdded()) {
            if (!this.adapter.isEditMode()) {
                enterEditMode();
            }
        }
        return true;
    }

    /**
     * 进入到编辑模式
     */
    public final void enterEditMode() {
        // Needs at least one row. It stops the parent pager from taking swipes, turns on the back
        // callback, switches off both refresh gestures, and redraws every row with
        // openEditPayload. Then it shows the bottom bar and the top bar.
        if (adapter != null && adapter.getItemCount() != 0) {
            LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(false);
            backPressedCallback.setEnabled(true);
            adapter.setEditMode(true);
            setLoadState(false, false);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryComicAdapter.openEditPayload);
            showBottomEditPop();
            showTopEditPop();
        }
    }

    /**
     * 离开编辑模式
     */
    public final void leaveEditMode(boolean refresh) {
        // Safe to call when not editing: the pops, selections and gesture flags are reset either
        // way. Rows are unmarked and fully redrawn only if the adapter was in edit mode.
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
        selectedIds.clear();
        if (adapter != null && adapter.isEditMode()) {
            adapter.setEditMode(false);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
        // Turns both refresh and load-more back on and lets the parent pager take swipes again.
        setLoadState(true, true);
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(true);
    }

    /**
     * 点击条目，标记/取消标记删除
     */
    private void toggleItemSelected(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The entity's own selected flag and selectedEntities are kept in step; removal goes
        // through List.remove(Object) and so relies on equals. Any exception ends the method and
        // skips the remaining steps.
        try {
            if (((HistoryComicEntity) adapter.getItem(position)).isSelected()) {
                ((HistoryComicEntity) adapter.getItem(position)).setSelected(false);
                selectedEntities.remove(adapter.getItem(position));
            } else {
                ((HistoryComicEntity) adapter.getItem(position)).setSelected(true);
                selectedEntities.add((HistoryComicEntity) adapter.getItem(position));
            }
            // 更新底部编辑栏显示
            if (bottomPop != null) {
                // The count text is empty when nothing is picked. Otherwise it is the size in
                // parentheses, so three picked rows show "(3)".
                bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedEntities) ? "" : "(" + selectedEntities.size() + ")");
            }
            // 更新顶部编辑栏显示
            if (topPop != null) {
                topPop.setSelectedCount(selectedEntities.size());
            }
            // A payload redraw updates only the selection mark, not the whole row.
            this.adapter.notifyItemChanged(position, HistoryComicAdapter.selectStatusPayload);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // clickProxy was created in getDataBindingConfig, and every click routed through it
        // reaches onEmptyButtonClick.
        clickProxy.setOnClickListener(view -> onEmptyButtonClick(view));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers are registered after the view exists, because they use the view lifecycle
        // owner. They detach with the view and are added again when it is recreated.
        observeData();
    }

    /**
     * 观察数据中心
     */
    public final void observeData() {
        // Refresh and load-more results share handleListResult, and the boolean tells it which
        // finished flag to set and how to merge the list.
        request.getRefreshResult().observe(getViewLifecycleOwner(), new Observer<DataResult<List<HistoryComicEntity>>>() {
            @Override
            public void onChanged(DataResult<List<HistoryComicEntity>> result) {
                //刷新数据回调
                handleListResult(result, true);
            }
        });
        request.getLoadMoreResult().observe(getViewLifecycleOwner(), new Observer<DataResult<List<HistoryComicEntity>>>() {
            @Override
            public void onChanged(DataResult<List<HistoryComicEntity>> result) {
                //加载更多数据回调
                handleListResult(result, false);
            }
        });
        // Only a true result acts: it refetches the list and leaves edit mode. A false result
        // leaves the user in edit mode with the same selection.
        request.getDeleteResult().observe(getViewLifecycleOwner(), new Observer<DataResult<Boolean>>() {
            @Override
            public void onChanged(DataResult<Boolean> result) {
                if (result.getResult()) {
                    //删除操作成功
                    request.refresh();
                    leaveEditMode(false);
                }
            }
        });
        // On each login_ready event, the list is emptied at once and then fetched again.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (adapter != null) {
                    adapter.submitList(new ArrayList<>());
                    request.refresh();
                }
            }
        });
    }

    /**
     * Marks the matching indicator finished first, so the spinner stops whatever the outcome.
     * Example: a refresh returning 20 rows replaces the list and enables both gestures. A later
     * load-more returning nothing shows the toast, turns load-more off and leaves refresh on.
     */
    public final void handleListResult(DataResult<List<HistoryComicEntity>> result, boolean refresh) {
        if (refresh) {
            state.refreshFinished.set(true);
        } else {
            state.loadMoreFinished.set(true);
        }
        if (result.getResponseStatus().isSuccess()) {
            //请求成功
            if (refresh) {
                //刷新成功
                if (CollectionUtils.isEmpty(result.getResult())) {
                    //刷新到没有数据了
                    setLoadState(false, false);
                    // With an empty refresh, the adapter is cleared and both gestures are
                    // disabled, so an empty list cannot be pulled or paged.
                    adapter.submitList(new ArrayList<>());
                    state.emptyVisible.set(false);
                    state.noMoreData.set(true);
                } else {
                    state.noMoreData.set(false);
                    //刷新到数据了
                    state.emptyVisible.set(false);
                    adapter.submitList(result.getResult());
                    setLoadState(true, true);
                }
            } else {
                //加载更多
                state.noMoreData.set(false);
                if (CollectionUtils.isEmpty(result.getResult())) {
                    ToastUtils.show("暂时没有更多数据...");
                    setLoadState(true, false);
                } else {
                    // Load-more appends to the list, while refresh replaces it.
                    adapter.addAll(result.getResult());
                    setLoadState(true, true);
                }
            }
        } else {
            //请求失败
            if (adapter.getItemCount() <= 0) {
                // A failed request only changes the screen when the list is empty. Rows already
                // shown are kept, and both gestures come back on. emptyType becomes 2 when a
                // network is connected and 4 when it is not, and emptyVisible is switched on.
                if (NetworkUtils.isNetworkConnected()) {
                    // The error state shown depends only on whether NetworkUtils reports a
                    // connection at that moment.
                    state.emptyType.set(WsDefaultView.STATE_ERROR);
                } else {
                    state.emptyType.set(WsDefaultView.STATE_NO_NETWORK);
                }
                state.emptyVisible.set(true);
            } else {
                // With rows already on screen, only the gestures are re-enabled, so the user can
                // try again.
                setLoadState(true, true);
            }
        }
    }

    public void openWirelessSettings() {
        // Launches the system wireless settings screen through its platform action string.
        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }

    @Override
    public void onRetryClick() {
        // Switches the default view back to loading. The answer arrives later through the refresh
        // observer.
        state.emptyType.set(WsDefaultView.STATE_LOADING);
        request.refresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both gestures stay off while the request runs, and handleListResult turns them back on.
        setLoadState(false, false);
        itemShowListener.reset(adapter.getRecyclerView());
        request.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Ignored on an empty list, so load-more never runs before a first page exists.
        if (adapter != null && adapter.getItemCount() > 0) {
            request.loadMore();
            setLoadState(false, false);
        }
    }

    /**
     * 设置刷新和加载状态
     */
    public final void setLoadState(boolean isRefreshing, boolean isLoadMore) {
        // The first argument controls pull-to-refresh, and the second controls load-more.
        state.refreshEnabled.set(isRefreshing);
        state.loadMoreEnabled.set(isLoadMore);
    }

    /**
     * 已完成刷新和加载状态
     */
    public final void markLoadFinished() {
        // Used before an automatic refetch to stop any indicator left running.
        state.refreshFinished.set(true);
        state.loadMoreFinished.set(true);
    }

    @Override
    public boolean isPageHidden() {
        // Mirrors the value last passed to onHiddenChanged.
        return hidden;
    }

    @Override
    public void onManageClick() {
        // Enters edit mode the same way a long press does.
        enterEditMode();
    }

    /**
     * 显示删除提示Dialog
     */
    public final void showDeleteDialog() {
        // Returns early when detached. Each call builds a new dialog, and XPopup destroys it on
        // dismiss.
        if (!isAdded()) {
            return;
        }
        if (getContext() != null) {
            CommonBottomDeleteDialog commonDialog = new CommonBottomDeleteDialog(getContext());
            commonDialog.setContent("删除", "确定要删除浏览历史吗", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {

                @Override
                public void onConfirm(CommonBottomDeleteDialog dialog) {
                    JSONObject jsonExt = new JSONObject();
                    try {
                        jsonExt.put("type", 6);
                        StringBuilder stringBuilder = new StringBuilder();
                        // Joins the selected ids with commas, so ids 12, 7 and 30 become
                        // "12,7,30".
                        for (int i = 0; i < selectedEntities.size(); i++) {
                            int id = selectedEntities.get(i).id;
                            if (i == 0) {
                                stringBuilder.append(id);
                            } else {
                                stringBuilder.append(",").append(id);
                            }
                        }
                        jsonExt.put("comic_ids", stringBuilder.toString());
                    } catch (Exception e) {

                    }
                    NewStat.getInstance().onClick(null, "wkr332", "wkr33202", "wkr3320202", null, System.currentTimeMillis(), jsonExt);
                    // 关闭底部删除弹窗
                    dialog.dismiss();
                    //删除
                    request.deleteHistory(selectedEntities);
                    // The parent's hidden UI is restored right away on confirm. Edit mode itself
                    // ends only after a successful delete result reaches the observer.
                    if (getParentFragment() instanceof HistoryParentFragment) {
                        ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                    }
                }

                @Override
                public void onCancel(CommonBottomDeleteDialog dialog) {
                    JSONObject jsonExt = new JSONObject();
                    try {
                        jsonExt.put("type", 6);
                    } catch (Exception e) {

                    }
                    NewStat.getInstance().onClick(null, "wkr332", "wkr33202", "wkr3320203", null, System.currentTimeMillis(), jsonExt);
                    dialog.dismiss();
                }
            });
            new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asCustom(commonDialog).show();
        }
    }

    /**
     * 顶部编辑栏
     */
    public final void showTopEditPop() {
        // Builds the top bar on first use and resets it on later entries, then anchors it to the
        // top of the activity's root view.
        if (getActivity() == null) {
            return;
        }
        if (isFragmentAlive() && isAdded()) {
            if (topPop == null) {
                topPop = new CommonListEditTopPop(mActivity, 15, new CommonListEditTopPop.OnListEditListener() {

                    @Override
                    public void onFinish() {
                        // Finishing closes the bar, leaves edit mode and restores the parent's UI.
                        topPop.dismiss();
                        leaveEditMode(false);
                        if (getParentFragment() instanceof HistoryParentFragment) {
                            ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                        }
                    }

                    @Override
                    public void onSelectAll(boolean isSelectedAll) {
                        // Clearing first keeps repeated select-all taps from adding a row twice.
                        // Deselect-all unmarks every row and leaves the list empty.
                        selectedEntities.clear();
                        if (isSelectedAll) {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                adapter.getItem(i).setSelected(true);
                                selectedEntities.add(adapter.getItem(i));
                            }
                        } else {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                adapter.getItem(i).setSelected(false);
                            }
                        }
                        // 底部显示当前选中项目数量
                        if (bottomPop != null) {
                            bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedEntities) ? "" : "(" + selectedEntities.size() + ")");
                        }
                        // 顶部选择数量显示
                        if (topPop != null) {
                            topPop.setSelectedCount(selectedEntities.size());
                        }

                        // All rows are redrawn with selectStatusPayload after a bulk change.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryComicAdapter.selectStatusPayload);
                    }
                });
            } else {
                topPop.reset();
            }
            topPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * 底部编辑栏
     */
    public final void showBottomEditPop() {
        // Builds the bottom bar on first use. Later entries only blank its count text, because
        // leaveEditMode already emptied the selection.
        if (getActivity() == null) {
            return;
        }
        if (isFragmentAlive() && isAdded()) {
            if (bottomPop == null) {
                bottomPop = new CommonListEditBottomPop(mActivity, true, new CommonListEditBottomPop.OnListEditListener() {
                    @Override
                    public void onAddToShelf() {
                        // Ignored when nothing is selected.
                        if (CollectionUtils.isNotEmpty(selectedEntities)) {
                            NewStat.getInstance().addPosCode("wkr33201");
                            JSONObject jsonExt = new JSONObject();
                            try {
                                jsonExt.put("type", 6);
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < selectedEntities.size(); i++) {
                                    int id = selectedEntities.get(i).id;
                                    if (i == 0) {
                                        stringBuilder.append(id);
                                    } else {
                                        stringBuilder.append(",").append(id);
                                    }
                                }
                                jsonExt.put("comic_ids", stringBuilder.toString());
                            } catch (Exception e) {

                            }
                            NewStat.getInstance().onCustomEvent(null, "wkr332", "wkr33201", "wkr270101", System.currentTimeMillis(), jsonExt);
                            //加入书架
                            request.addAllToShelf(selectedEntities);
                            //更新条目的收藏状态
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                HistoryComicEntity entity = adapter.getItem(i);
                                if (entity != null) {
                                    for (HistoryComicEntity comicEntity : selectedEntities) {
                                        if (entity.id == comicEntity.id) {
                                            entity.setIs_collected(1);
                                        }
                                    }
                                }
                            }
                            leaveEditMode(false);
                            if (getParentFragment() instanceof HistoryParentFragment) {
                                ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                            }
                        }
                    }

                    @Override
                    public void onDelete() {
                        // Only reports the tap and opens the confirm dialog. Nothing is deleted
                        // until the user confirms.
                        if (CollectionUtils.isNotEmpty(selectedEntities)) {
                            JSONObject jsonExt = new JSONObject();
                            try {
                                jsonExt.put("type", 6);
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < selectedEntities.size(); i++) {
                                    int id = selectedEntities.get(i).id;
                                    if (i == 0) {
                                        stringBuilder.append(id);
                                    } else {
                                        stringBuilder.append(",").append(id);
                                    }
                                }
                                jsonExt.put("comic_ids", stringBuilder.toString());
                            } catch (Exception e) {

                            }
                            NewStat.getInstance().onClick(null, "wkr332", "wkr33201", "wkr3320103", null, System.currentTimeMillis(), jsonExt);
                            showDeleteDialog();
                        }
                    }

                });
            } else {
                bottomPop.setDeleteCountText("");
            }
            bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
            // Hides the parent's UI while the bars are up. Every exit path that leaves edit mode
            // calls animateVisibility(true) again.
            if (getParentFragment() instanceof HistoryParentFragment) {
                ((HistoryParentFragment) getParentFragment()).animateVisibility(false);
            }
        }

    }

    private void onEmptyButtonClick(@NonNull View view) {
        if (isFragmentAlive() && isAdded()) {
            // Only the empty-page button goes to home. Other views routed through clickProxy are
            // ignored.
            if (view.getId() == R.id.tv_favorite_empty_button) {
                RouterManager.getInstance().jumpToHome();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the request's state when the view is torn down.
        request.reset();
        if (topPop != null) {
            topPop.dismiss();
            topPop = null;
        }
        if (bottomPop != null) {
            bottomPop.dismiss();
            bottomPop = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Acts only while resumed, because onResume handles a fragment that was shown before it
        // resumed.
        if (resumed) {
            if (!hidden) {
                onShowPage();
            } else {
                // Read before leaveEditMode clears the flag, so the parent's UI is restored only
                // when editing was actually cut short.
                boolean wasEditing = adapter != null && adapter.isEditMode();
                leaveEditMode(false);
                if (wasEditing && getParentFragment() instanceof HistoryParentFragment) {
                    ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns on the back callback on every resume, even outside edit mode. onBackPressed then
        // forwards the press when there is nothing to leave.
        backPressedCallback.setEnabled(true);
        resumed = true;
        // A hidden fragment does not refetch on resume. It waits for onHiddenChanged(false).
        if (isFragmentAlive() && !hidden) {
            onShowPage();
        }
    }

    /**
     * 当页面可见时需要执行的操作
     */
    public final void onShowPage() {
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        // Posts false on the main activity's pager-input key each time the page becomes visible.
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        // Skips the refetch while editing, so coming back to the page keeps the user's selections.
        if (adapter != null && !adapter.isEditMode()) {
            markLoadFinished();
            request.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves edit mode only when it is active and the fragment is resumed. Every other back
        // press is posted on the shared back key for the main screen to handle.
        if (adapter != null && resumed && adapter.isEditMode()) {
            leaveEditMode(false);
            if (getParentFragment() instanceof HistoryParentFragment) {
                ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
            }
        } else {
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
        }
    }

    private void reportItemShow(int position) {
        // Positions at or past the current item count are dropped, for example after the list has
        // shrunk.
        if (adapter != null && adapter.getItemCount() > position) {
            HistoryComicEntity comicEntity = adapter.getItem(position);
            if (comicEntity != null) {
                JSONObject jsonExt = new JSONObject();
                try {
                    jsonExt.put("type", 6);
                    jsonExt.put("comic_id", comicEntity.id);
                } catch (Exception e) {

                }
                NewStat.getInstance().onShow(null, "wkr332", "wkr33201", "wkr3320101", null, System.currentTimeMillis(), jsonExt);
            }
        }
    }
}
