/*
 * Shows the user's comic reading history as a refreshable, paged list with a multi-select edit
 * mode for deleting entries or adding them to the collection. The fragment-scoped
 * HistoryComicRequest publishes refresh, load-more and delete results that observeData routes into
 * handleResult or onDeleteResult, which fill HistoryComicAdapter and set the HistoryComicState
 * flags bound to the layout. Edit mode starts from a long press or startEdit and shows a top and a
 * bottom popup that share selectedEntities with the row edit taps. resetEditState is the common
 * exit: it dismisses both popups, clears the selection and re-enables refresh.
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
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonBottomDeleteDialog;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditTopPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.HistoryComicAdapter;
import com.zennora.reader.jinshu.module_main.database.entities.HistoryComicEntity;
import com.zennora.reader.jinshu.module_main.domain.request.HistoryComicRequest;
import com.zennora.reader.jinshu.module_main.ui.fragment.favorite.HistoryParentFragment;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import toast.ToastUtils;

/**
 * Passed to the layout as the listener binding param, so the refresh layout's refresh/load-more
 * callbacks and the default page's retry/settings callbacks arrive here.
 */
public class HistoryComicFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Bound to the layout as vm; set in initViewModel and read by getDataBindingConfig, so it must
     * already be set when the binding config is built.
     */
    public HistoryComicState state;
    public HistoryComicRequest request;
    /**
     * Created in initAdapter; edit mode and each item's selected flag live on the adapter and its
     * entities.
     */
    public HistoryComicAdapter adapter;
    /**
     * Created lazily by showBottomEditPop and set back to null in onDestroyView, so the next view
     * gets a new popup.
     */
    public CommonListEditBottomPop bottomPop;
    public CommonListEditTopPop topPop;
    public RecyclerViewItemShowListener itemShowListener;
    public ClickProxy clickProxy;
    /**
     * True between onResume and onPause; onHiddenChanged and onBackPressed act only while it is
     * set.
     */
    public boolean isResumed;
    /**
     * Current edit-mode selection. Row taps and select-all keep it matching each entity's selected
     * flag, and the delete and collect actions read it.
     */
    public final List<HistoryComicEntity> selectedEntities = new ArrayList<>();
    /**
     * Mirrors the last onHiddenChanged value and is what isPageHidden returns.
     */
    public boolean isHidden = false;

    /**
     * Attaches an empty arguments bundle; no arguments are read back in this class.
     */
    public static HistoryComicFragment newInstance() {
        HistoryComicFragment fragment = new HistoryComicFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Runs first so that adapter and itemShowListener are non-null when they are added as
        // binding params below.
        initAdapter();
        // clickProxy is created inline here, and initListener relies on it, so this config has to
        // be built before initListener runs.
        return new DataBindingConfig(R.layout.ws_fragment_history_comic, BR.vm, state)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.itemShowListener, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // Both view models come from the base class's fragment-scoped lookup.
        state = getFragmentScopeViewModel(HistoryComicState.class);
        request = getFragmentScopeViewModel(HistoryComicRequest.class);
    }

    public final void initAdapter() {
        adapter = new HistoryComicAdapter();
        // Tells RecyclerView that each row keeps the same id across notify calls.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.addOnItemChildClickListener(R.id.tv_type_data, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {

            }
        });
        adapter.addOnItemChildClickListener(R.id.iv_history_edit, this::onEditClick);
        adapter.addOnItemChildClickListener(R.id.iv_add_collected, this::onCollectClick);
        // Reports an exposure event through reportItemShow for each position the listener sees
        // shown.
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemShow);
    }

    /**
     * Outside edit mode, and ignoring fast repeated taps, opens the reader for a visible entity
     * with a positive id. First it logs the click, then it records the comic back into history
     * with its saved chapter position.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!this.adapter.isEditMode()) {
            if (!ClickUtils.isFastDoubleClick()) {
                HistoryComicEntity entity = this.adapter.getItems().get(position);
                if (!isPageHidden() && entity != null && entity.id > 0) {
                    // The position code is set before recordClick so the click event carries it.
                    NewStat.getInstance().updatePosCode("wkr33201");
                    //上报
                    JSONObject object = new JSONObject();
                    try {
                        object.put("type", 6);
                        object.put("comic_id", entity.id);
                    } catch (Exception ignored) {
                    }
                    NewStat.getInstance().recordClick(null, "wkr332", "wkr33201", "wkr3320101", null, System.currentTimeMillis(), object);
                    // Copies the entity's chapter id, chapter number, image number, chapter count
                    // and collected flag into the bean handed to addHistoryComic.
                    HistoryComicInfoBean icon = new HistoryComicInfoBean.Builder(entity.id, entity.name, entity.cover)
                            .setChapterId(entity.chapter_id)
                            .setChapterNo(entity.getChapterNo())
                            .setChapterImgNo(entity.getChapterImgNo())
                            .setChapterCount(entity.chapter_count)
                            .setIsCollection(entity.getIs_collected()).build();
                    CollectionApiUtil.addHistoryComic(icon);
                    JumpPageUtil.startComicRead(entity.id);
                }

            }
        }
    }

    /**
     * Returns true in both branches, so the long press is always consumed and no item click
     * follows it, even when edit mode was not entered.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
        if (!isPageHidden() && isAdded() && !this.adapter.isEditMode()) {
            enterEditMode();
            return true;
        }
        return true;
    }

    /**
     * Flips the tapped entity's selected flag and adds or removes it in selectedEntities, so the
     * list and the flags stay in step. It then refreshes the counts on both popups; here the
     * bottom count is plain digits, e.g. three selected gives "3".
     */
    private void onEditClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Any Throwable, such as a bad position, is caught and ignored, so a failed tap leaves the
        // screen unchanged.
        try {
            if (((HistoryComicEntity) baseQuickAdapter.getItem(position)).isSelected()) {
                ((HistoryComicEntity) baseQuickAdapter.getItem(position)).setSelected(false);
                selectedEntities.remove(baseQuickAdapter.getItem(position));
            } else {
                ((HistoryComicEntity) baseQuickAdapter.getItem(position)).setSelected(true);
                selectedEntities.add((HistoryComicEntity) baseQuickAdapter.getItem(position));
            }
            if (bottomPop != null) {
                bottomPop.setDeleteCount(CollectionUtils.isEmpty(selectedEntities) ? "0" : "" + selectedEntities.size());
            }
            if (topPop != null) {
                topPop.setSelectedCount(selectedEntities.size());
            }
            // The select payload asks the adapter to rebind only the selection part of that row.
            adapter.notifyItemChanged(position, HistoryComicAdapter.PAYLOAD_SELECT);
        } catch (Throwable th) {
        }
    }

    /**
     * Acts only on entries not yet collected (is_collected other than 1). It logs a collect event,
     * asks the request to collect the entry and rebinds the row with the collect payload.
     */
    private void onCollectClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HistoryComicEntity entity = (HistoryComicEntity) baseQuickAdapter.getItem(position);
        if (entity != null && entity.getIs_collected() != 1) {
            //埋点上报
            NewStat.getInstance().addPosCode("wkr33201");
            JSONObject object = new JSONObject();
            try {
                object.put("type", 6);
                object.put("comic_id", entity.id);
            } catch (Exception ignored) {

            }
            NewStat.getInstance().recordCollect(null, "wkr332", "wkr33201", "wkr270101", System.currentTimeMillis(), object);
            request.collect(entity);
            adapter.notifyItemChanged(position, HistoryComicAdapter.PAYLOAD_COLLECT);
        }
    }

    private void reportItemShow(int position) {
        // The bounds check skips positions beyond the current item count, e.g. a stale position
        // reported after the list shrank.
        if (adapter != null && adapter.getItemCount() > position) {
            HistoryComicEntity item = adapter.getItem(position);
            if (item != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", 6);
                    object.put("comic_id", item.id);
                } catch (Exception ignored) {
                }
                NewStat.getInstance().recordShow(null, "wkr332", "wkr33201", "wkr3320101", null, System.currentTimeMillis(), object);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // clickProxy was created in getDataBindingConfig; the listener set here handles the
        // layout's click bindings.
        clickProxy.setOnClickListener(this::onEmptyButtonClick);
    }

    private void onEmptyButtonClick(View view) {
        // Only the empty-view button navigates, and only while this page is visible and attached.
        if (!isPageHidden() && isAdded() && view.getId() == R.id.tv_favorite_empty_button) {
            RouterManager.getInstance().navigateToMain();
        }
    }

    @Override
    public void refreshUIWithNightChange() {
        // Pushes the current page mode's background and icon alpha into the bound state, then
        // rebinds every row so the rows pick up the new mode.
        if (isAdded()) {
            state.backgroundRes.set(PageModeUtils.getCurrent().getBgResFFFFFF());
            state.iconAlpha.set(PageModeUtils.getCurrent().getIconAlphaValueNight());
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }

    }

    /**
     * Called from onViewCreated. Observers use the view lifecycle owner, so they stop with the
     * view and are added again for each new view.
     */
    public final void observeData() {
        request.getRefreshResult().observe(getViewLifecycleOwner(), this::onRefreshData);
        request.getLoadMoreResult().observe(getViewLifecycleOwner(), this::onLoadMoreData);
        request.getDeleteResult().observe(getViewLifecycleOwner(), this::onDeleteResult);
        // On each login_ready event the list is emptied and reloaded.
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(getViewLifecycleOwner(), this::onLoginReady);
    }

    /**
     * Applies a refresh or load-more result to the list and the bound flags. Before looking at the
     * result it sets isRefreshing or isLoadingMore to true. An empty refresh clears the list and
     * disables both refresh and load-more. An empty load-more shows a toast and leaves only
     * load-more off. A failure with no rows shows the empty view, type 2 when connected and 4 when
     * offline. A failure with rows already shown just re-enables both gestures.
     */
    public final void handleResult(DataResult<List<HistoryComicEntity>> result, boolean isRefresh) {
        if (isRefresh) {
            state.isRefreshing.set(true);
        } else {
            state.isLoadingMore.set(true);
        }
        if (result.getResponseStatus().isSuccess()) {
            if (isRefresh) {
                if (CollectionUtils.isEmpty(result.getResult())) {
                    // With no history, both gestures stay off and the list is replaced by a new
                    // empty list; showEmptyView is still set false here.
                    setRefreshLoadMoreEnabled(false, false);
                    adapter.submitList(new ArrayList<>());
                    state.showEmptyView.set(false);
                    state.noMoreData.set(true);
                } else {
                    state.noMoreData.set(false);
                    state.showEmptyView.set(false);
                    adapter.submitList(result.getResult());
                    setRefreshLoadMoreEnabled(true, true);
                }
            } else {
                state.noMoreData.set(false);
                if (CollectionUtils.isEmpty(result.getResult())) {
                    //没有更多了
                    ToastUtils.show("暂时没有更多数据...");
                    // Refresh stays on while load-more is turned off, so another load-more is
                    // possible only after a pull to refresh.
                    setRefreshLoadMoreEnabled(true, false);
                } else {
                    // Appends to the rows already shown, whereas submitList replaces them.
                    adapter.addAll(result.getResult());
                    setRefreshLoadMoreEnabled(true, true);
                }
            }
        } else {
            // Both gestures were turned off when the request began, so in this branch they stay
            // off until a retry succeeds.
            if (adapter.getItemCount() <= 0) {
                if (NetworkUtils.isConnected()) {
                    state.emptyViewType.set(2);
                } else {
                    state.emptyViewType.set(4);
                }
                state.showEmptyView.set(true);
            } else {
                setRefreshLoadMoreEnabled(true, true);
            }

        }

    }

    private void onRefreshData(DataResult<List<HistoryComicEntity>> result) {
        handleResult(result, true);
    }

    private void onLoadMoreData(DataResult<List<HistoryComicEntity>> result) {
        handleResult(result, false);
    }

    private void onDeleteResult(DataResult<Boolean> result) {
        // Only a successful delete reloads the list and leaves edit mode; on failure the selection
        // and popups remain.
        if (result.getResult()) {
            request.refresh();
            resetEditState();
        }
    }

    private void onLoginReady(UserInfo user) {
        if (adapter != null) {
            adapter.submitList(new ArrayList<>());
            request.refresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Nothing is requested when the list is empty. Both gestures are turned off while the page
        // loads, and handleResult turns them back on.
        if (adapter != null && adapter.getItemCount() > 0) {
            request.loadMore();
            setRefreshLoadMoreEnabled(false, false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setRefreshLoadMoreEnabled(false, false);
        // Resets exposure tracking so that rows are reported again after the refresh.
        itemShowListener.reset(adapter.getRecyclerView());
        request.refresh();
    }

    @Override
    public void onRetryClick() {
        // Sets the empty view type back to 3, the state's initial value, before reloading.
        state.emptyViewType.set(3);
        request.refresh();
    }

    @Override
    public void onSettingClick() {
        // Opens the system wireless settings screen.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public final void setRefreshLoadMoreEnabled(boolean enableRefresh, boolean enableLoadMore) {
        state.refreshEnabled.set(enableRefresh);
        state.loadMoreEnabled.set(enableLoadMore);
    }

    /**
     * Used by prepareEditMode before it starts a refresh.
     */
    public final void setLoadingState() {
        state.isRefreshing.set(true);
        state.isLoadingMore.set(true);
    }

    /**
     * Can also be called outside edit mode; then the adapter block is skipped, but the popups are
     * still dismissed, the selection cleared and both gestures re-enabled.
     */
    public final void resetEditState() {
        // The back callback is enabled again by enterEditMode and by onResume.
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
            int length = adapter.getItemCount();
            for (int i = 0; i < length; i++) {
                // Clears every entity's flag, not just the selected ones, so no row keeps a stale
                // check mark.
                adapter.getItem(i).setSelected(false);
            }
            // A full rebind, so changes made directly on items, such as the collected flag set in
            // onCollect, are also drawn.
            adapter.notifyDataSetChanged();
        }
        setRefreshLoadMoreEnabled(true, true);
    }

    /**
     * Called on resume and when the page is shown again. It always posts false to the main
     * activity's pager-input key, and it reloads the list only when not in edit mode, so an open
     * selection is not replaced.
     */
    public final void prepareEditMode() {
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        if (adapter != null && !adapter.isEditMode()) {
            setLoadingState();
            request.refresh();
        }
    }

    public final void showDeleteConfirmDialog() {
        // Returns if the fragment has no context, since the dialog needs one.
        if (!isAdded() || getContext() == null) return;
        // 使用 XPopup 显示删除确认对话框
        CommonBottomDeleteDialog deleteDialog = new CommonBottomDeleteDialog(getContext());
        // On confirm it logs the selected ids as a comma-joined string (ids 12, 40 and 7 give
        // "12,40,7"), dismisses the dialog, asks the request to delete the selection and tells the
        // parent. On cancel it logs and dismisses only.
        deleteDialog.setContent("删除", "确定要删除浏览历史吗", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDeleteDialog dialog) {
                //上报
                JSONObject object = new JSONObject();
                try {
                    object.put("type", 6);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < selectedEntities.size(); i++) {
                        int id = selectedEntities.get(i).id;
                        if (i == 0) {
                            builder.append(id);
                        } else {
                            builder.append(",").append(id);
                        }
                    }
                    object.put("comic_ids", builder.toString());
                } catch (Exception ignored) {
                }
                NewStat.getInstance().recordClick(null, "wkr332", "wkr33202", "wkr3320202", null, System.currentTimeMillis(), object);
                dialog.dismiss();
                // The shared selectedEntities list itself is passed; resetEditState clears it only
                // after onDeleteResult reports success.
                request.delete(selectedEntities);
                // onStatusChanged(true) goes to the parent each time edit mode is left, paired
                // with onStatusChanged(false) when the bottom popup is shown.
                if (getParentFragment() instanceof HistoryParentFragment) {
                    ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                }
            }

            @Override
            public void onCancel(CommonBottomDeleteDialog dialog) {
                //上报
                JSONObject object = new JSONObject();
                try {
                    object.put("type", 6);
                } catch (Exception ignored) {
                }
                NewStat.getInstance().recordClick(null, "wkr332", "wkr33202", "wkr3320203", null, System.currentTimeMillis(), object);
                dialog.dismiss();
            }
        });
        // A new dialog is built for each call, and isDestroyOnDismiss(true) has XPopup destroy it
        // on dismiss.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asCustom(deleteDialog)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode only while resumed and editing. Otherwise true is posted on the
        // main back key for the activity side to handle.
        if (adapter != null && isResumed && adapter.isEditMode()) {
            resetEditState();
            if (getParentFragment() instanceof HistoryParentFragment) {
                ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
            }
        } else {
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
        }
    }

    @Override
    public void startEdit() {
        enterEditMode();
    }

    /**
     * Does nothing on an empty list. It enables the back callback so that back ends edit mode, and
     * disables refresh and load-more so the rows cannot be replaced while items are selected. It
     * then rebinds all rows with the edit payload and shows both popups.
     */
    public final void enterEditMode() {
        if (adapter != null && adapter.getItemCount() != 0) {
            backPressedCallback.setEnabled(true);
            adapter.setEditMode(true);
            setRefreshLoadMoreEnabled(false, false);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryComicAdapter.PAYLOAD_EDIT);
            showBottomEditPop();
            showTopEditPop();
        }
    }

    public final void showBottomEditPop() {
        // The double negation equals isPageHidden(); the popup is shown only for a visible,
        // attached fragment with an activity.
        if (getActivity() == null || !!isPageHidden() || !isAdded()) return;
        // Built once per view. Later calls only reset the count to "0", which matches the
        // selection that resetEditState cleared.
        if (bottomPop == null) {
            bottomPop = new CommonListEditBottomPop(context, true, new CommonListEditBottomPop.OnListEditListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onDelete() {
                    // With nothing selected, delete does nothing; otherwise it logs the ids and
                    // opens the confirmation dialog.
                    if (CollectionUtils.isNotEmpty(selectedEntities)) {
                        //上报
                        JSONObject object = new JSONObject();

                        try {
                            object.put("type", 6);
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < selectedEntities.size(); i++) {
                                int id = selectedEntities.get(i).id;
                                if (i == 0) {
                                    builder.append(id);
                                } else {
                                    builder.append(",").append(id);
                                }
                            }
                            object.put("comic_ids", builder.toString());
                        } catch (Exception ignored) {
                        }
                        NewStat.getInstance().recordClick(null, "wkr332", "wkr33201", "wkr3320103", null, System.currentTimeMillis(), object);
                        showDeleteConfirmDialog();
                    }
                }

                @Override
                public void onSelectChanged(boolean isSelected) {
                }

                @Override
                public void onCollect() {
                    // Collects only selected entries not yet collected. Items in the adapter with
                    // a matching id get is_collected set to 1 locally, and the full rebind in
                    // resetEditState shows the change.
                    if (CollectionUtils.isEmpty(selectedEntities)) return;
                    List<HistoryComicEntity> filterEntities = new ArrayList<>();
                    for (HistoryComicEntity historyComicEntity : selectedEntities) {
                        if (historyComicEntity != null && historyComicEntity.getIs_collected() != 1) {
                            filterEntities.add(historyComicEntity);
                        }
                    }
                    if (CollectionUtils.isNotEmpty(filterEntities)) {
                        //埋点上报
                        NewStat.getInstance().addPosCode("wkr33201");
                        JSONObject object = new JSONObject();
                        try {
                            object.put("type", 6);
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < filterEntities.size(); i++) {
                                int id_ = filterEntities.get(i).id;
                                if (i == 0) {
                                    builder.append(id_);
                                } else {
                                    builder.append(",").append(id_);
                                }
                            }
                            object.put("comic_ids", builder.toString());
                        } catch (Exception ignored) {

                        }
                        NewStat.getInstance().recordCollect(null, "wkr332", "wkr33201", "wkr270101", System.currentTimeMillis(), object);

                        request.collectAll(filterEntities);
                        // Compares each row with each filtered entry, so the cost is rows times
                        // filtered entries.
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            HistoryComicEntity item = adapter.getItem(i);

                            if (item != null) {
                                for (HistoryComicEntity selectedEntity : filterEntities) {
                                    if (item.id == selectedEntity.id) {
                                        item.setIs_collected(1);
                                    }
                                }
                            }
                        }
                    }
                    // Runs even when every selected entry was already collected, so collect always
                    // ends edit mode.
                    resetEditState();
                    if (getParentFragment() instanceof HistoryParentFragment) {
                        ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                    }
                }
            });
        } else {
            bottomPop.setDeleteCount("0");
        }
        // Anchored to the activity's root decor view at the bottom of the window.
        bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);

        if (getParentFragment() instanceof HistoryParentFragment) {
            ((HistoryParentFragment) getParentFragment()).onStatusChanged(false);
        }
    }

    public final void showTopEditPop() {
        if (getActivity() == null || !!isPageHidden() || !isAdded()) return;
        if (topPop == null) {
            // Built once per view; later calls call reset() on the popup before showing it again.
            topPop = new CommonListEditTopPop(context, 15, new CommonListEditTopPop.OnListEditListener() {
                @Override
                public void onAllSelect(boolean isAllSelect) {
                    // Select-all rebuilds the selection from scratch: every row when true, none
                    // when false. Both popup counts are updated from the result.
                    selectedEntities.clear();
                    if (isAllSelect) {
                        int length = adapter.getItemCount();
                        for (int i = 0; i < length; i++) {
                            adapter.getItem(i).setSelected(true);
                            selectedEntities.add(adapter.getItem(i));
                        }
                    } else {
                        int length = adapter.getItemCount();
                        for (int i = 0; i < length; i++) {
                            adapter.getItem(i).setSelected(false);
                        }
                    }
                    if (bottomPop != null) {
                        // Here the bottom count is wrapped in parentheses, e.g. four rows give
                        // "(4)"; an empty selection gives "0".
                        bottomPop.setDeleteCount(CollectionUtils.isEmpty(selectedEntities) ? "0" : ("(" + selectedEntities.size() + ")"));
                    }
                    if (topPop != null) {
                        topPop.setSelectedCount(selectedEntities.size());
                    }
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryComicAdapter.PAYLOAD_SELECT);
                }

                @Override
                public void onFinish() {
                    // Dismisses the top popup first; resetEditState dismisses both popups again.
                    topPop.dismiss();
                    resetEditState();
                    if (getParentFragment() instanceof HistoryParentFragment) {
                        ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                    }
                }
            });
        } else {
            topPop.reset();
        }
        topPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored before anything else so that isPageHidden reflects the new value in the calls
        // below.
        this.isHidden = hidden;

        // Before the first resume, only the hidden flag changes.
        if (!isResumed) {
            return;
        }
        if (!hidden) {
            prepareEditMode();
        } else {
            // Hiding the page ends edit mode so its popups do not stay over another page.
            resetEditState();
        }
    }


    @Override
    public boolean isPageHidden() {
        return isHidden;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeData();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back callback is enabled on each resume, even when not in edit mode; onBackPressed
        // then forwards back to the main key.
        backPressedCallback.setEnabled(true);
        isResumed = true;
        // Both conditions read the same isHidden field.
        if (!isPageHidden() && !isHidden) {
            prepareEditMode();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the request with the view; the popups are dismissed and set to null so the show
        // methods build new ones for the next view.
        request.release();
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
     * Observable flags bound to the layout. It starts with the empty view shown as type 3 and both
     * gestures enabled. backgroundRes and iconAlpha take the current page mode at creation, and
     * refreshUIWithNightChange updates them.
     */
    public static class HistoryComicState extends StateHolder {
        public final State<Boolean> isLoadingMore = new State<>(false);
        public final State<Boolean> isRefreshing = new State<>(false);
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Boolean> isFirstLoad = new State<>(true);
        public final State<Boolean> isLoading = new State<>(false);
        public final State<Boolean> showEmptyView = new State<>(true);
        public final State<Integer> emptyViewType = new State<>(3);
        public final State<Boolean> noMoreData = new State<>(false);
        public State<Integer> backgroundRes = new State<>(PageModeUtils.getCurrent().getBgResFFFFFF());
        public State<Float> iconAlpha = new State<>(PageModeUtils.getCurrent().getIconAlphaValueNight());
    }
}
