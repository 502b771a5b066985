/*
 * Shows the user's short-story reading history as a paged list with pull-to-refresh and load-more,
 * and lets the user select rows to add to the shelf or delete. Data comes from the fragment-scoped
 * request view model: refreshStores and loadMoreStores publish results into LiveData, which
 * observeData routes into handleResult to fill the adapter and set the bound state flags. Edit
 * mode is state shared by the adapter flag, selectedEntities, the top and bottom popups and the
 * back-press callback; enterEditMode sets all of these up and exitEditMode takes them down. The
 * isHidden and isResumed fields decide when onPageShown reloads the list, and each user action
 * also sends a statistics event.
 */
package com.zennora.reader.wangshu.ui.fragment.favorite.history;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonBottomDeleteDialog;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditTopPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.HistoryNovelAdapter;
import com.zennora.reader.wangshu.adapter.HistoryStoreAdapter;
import com.zennora.reader.wangshu.database.entities.HistoryStoreEntity;
import com.zennora.reader.wangshu.domain.request.HistoryStoreRequest;
import com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 历史浏览 / 短书
 */
public class HistoryStoreFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Bound to the layout as its state holder; the refresh layout and the default page read these
     * flags, and setListState and handleResult write them.
     */
    public HistoryStoreFragmentStates states;
    public HistoryStoreAdapter adapter;
    public HistoryStoreRequest request;
    public CommonListEditTopPop topPop;
    public CommonListEditBottomPop bottomPop;
    public ClickProxy clickProxy;
    /**
     * Mirrors the last value passed to onHiddenChanged and is what isPageHidden returns.
     */
    public boolean isHidden = false;
    /**
     * The current edit-mode selection, kept in step with each entity's selected flag; the shelf
     * and delete actions pass this same list to the request, and exitEditMode clears it.
     */
    public final List<HistoryStoreEntity> selectedEntities = new ArrayList<>();
    /**
     * Cleared together with selectedEntities when edit mode ends.
     */
    public final List<Integer> selectedIds = new ArrayList<>();
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * True between onResume and onPause; gates onHiddenChanged and the edit-mode branch of
     * onBackPressed.
     */
    public boolean isResumed;
    /**
     * 新建
     */
    public static HistoryStoreFragment newInstance() {
        HistoryStoreFragment fragment = new HistoryStoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initAdapter() {
        adapter = new HistoryStoreAdapter();
        // Stable ids let RecyclerView keep each row's identity across the payload-based notify
        // calls below, provided the adapter supplies an id per item.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(this::openStory);
        adapter.setOnItemLongClickListener(this::onItemLongClick);

        // 设置点击事件
        adapter.addOnItemChildClickListener(R.id.iv_history_edit, (baseQuickAdapter, view, i) -> {
            // Tapping the edit marker of a row flips that row's selection.
            toggleItemSelection(baseQuickAdapter, view, i);
        });


        // 添加到书架
        adapter.addOnItemChildClickListener(R.id.iv_add_collected,(baseQuickAdapter, view, i) -> {
            HistoryStoreEntity item = baseQuickAdapter.getItem(i);
            // Only rows not yet collected (is_collect_book other than 1) are added, so tapping an
            // already collected row does nothing.
            if (item != null && item.is_collect_book != 1) {
                NewStat.getInstance().addPosCode("wkr33201");
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("type", 4);
                    jSONObject.put("book_id", item.id);
                } catch (Exception e) {

                }
                NewStat.getInstance().onCustomEvent(null, "wkr332", "wkr33201", "wkr270101", System.currentTimeMillis(), jSONObject);

                // The request does the shelf update; the payload then redraws only the collect
                // part of row i instead of rebinding the whole row.
                request.addStoreItemToShelf(item);
                adapter.notifyItemChanged(i,HistoryNovelAdapter.addCollectedPayload);
            }
        });

        // Created here so getDataBindingConfig can pass it to the layout; it calls reportItemShown
        // with the position of each row it reports as shown.
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemShown);
    }

    /**
     * Enters edit mode only while the page is visible, attached and not already editing; always
     * returns true to consume the long press, so no click follows it.
     */
    private boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (!isPageHidden() && isAdded() && !adapter.isEditMode()) {
            enterEditMode();
        }
        return true;
    }

    /**
     * Flips the entity's selected flag and adds or removes it from selectedEntities, so the flag
     * and the list always agree; any exception, such as from a null item, is swallowed.
     */
    private void toggleItemSelection(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try {
            if (((HistoryStoreEntity) baseQuickAdapter.getItem(position)).isSelected()) {
                ((HistoryStoreEntity) baseQuickAdapter.getItem(position)).setSelected(false);
                selectedEntities.remove(baseQuickAdapter.getItem(position));
            } else {
                ((HistoryStoreEntity) baseQuickAdapter.getItem(position)).setSelected(true);
                selectedEntities.add((HistoryStoreEntity) baseQuickAdapter.getItem(position));
            }

            if (bottomPop != null) {
                // The counters follow the list size: three selected rows give "(3)" at the bottom
                // and 3 at the top, and zero gives an empty text.
                bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedEntities) ? "" : "(" + selectedEntities.size() + ")");
            }
            if (topPop != null) {
                topPop.setSelectedCount(selectedEntities.size());
            }
            // The selection payload redraws only the row's check marker.
            adapter.notifyItemChanged(position,HistoryNovelAdapter.selectStatusPayload);
        } catch (Exception ignored) {
        }
    }

    private void openStory(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // 避免编辑状态点击后打开
        if (adapter.isEditMode()) {
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }

        // The position comes from the click listener and indexes the adapter's current list.
        HistoryStoreEntity selectedStory = adapter.getItems().get(position);

        // A hidden page neither reports the click nor opens the reader.
        if (!isPageHidden()) {

            NewStat.getInstance().addPosCode("wkr33201");
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("type", 4);
                jSONObject.put("book_id", selectedStory.id);
            } catch (Exception e) {

            }
            // After the click event, the reader route is opened with the story id passed as a
            // string extra.
            NewStat.getInstance().onClick(null, "wkr332", "wkr33201", "wkr3320101", null, System.currentTimeMillis(), jSONObject);

            // 跳转到阅读页
            ARouter.getInstance().build("/reader/shortStoryActivity")
                    .withString("story_id", String.valueOf(selectedStory.id))
                    .navigation(mActivity);
        }
    }

    /**
     * The top popup is built once and reused; on reuse reset() is called before it is shown again.
     */
    private void showTopEditPop() {
        if (getActivity() == null) {
            return;
        }
        if (!isPageHidden() && isAdded()) {
            if (topPop == null) {
                topPop = new CommonListEditTopPop(mActivity, 12, new CommonListEditTopPop.OnListEditListener() {
                    @Override
                    public void onSelectAll(boolean isChecked) {
                        // The selection is cleared first so select-all never adds a row twice;
                        // with 5 rows, checking gives 5 entries and a count of 5, and unchecking
                        // gives none and an empty delete text.
                        selectedEntities.clear();
                        if (isChecked) {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                adapter.getItem(i).setSelected(true);
                                selectedEntities.add(adapter.getItem(i));
                            }
                        } else {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                adapter.getItem(i).setSelected(false);
                            }
                        }
                        if (bottomPop != null) {
                            bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedEntities) ? "" : "(" + selectedEntities.size() + ")");
                        }
                        if (topPop != null) {
                            topPop.setSelectedCount(selectedEntities.size());
                        }

                        // One range notify with the selection payload redraws every row's marker
                        // without a full rebind.
                        adapter.notifyItemRangeChanged(0,adapter.getItemCount(),HistoryNovelAdapter.selectStatusPayload);
                    }


                    @Override
                    public void onFinish() {
                        // Closing the top popup leaves edit mode and tells the parent fragment to
                        // show its own views again, undoing animateVisibility(false) from
                        // showBottomEditPop.
                        topPop.dismiss();
                        exitEditMode(false);
                        if (getParentFragment() instanceof HistoryParentFragment) {
                            ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                        }
                    }
                });
            } else {
                topPop.reset();
            }
            topPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
        }

    }

    /**
     * Edit mode is a no-op on an empty or missing list, so the popups never open with nothing to
     * select.
     */
    private void enterEditMode() {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Posts FALSE on the bus key that exitEditMode later sets back to TRUE, so listeners see a
        // matching off and on pair around edit mode.
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(Boolean.FALSE);
        // Enabling the callback routes the back press to onBackPressed, which leaves edit mode.
        backPressedCallback.setEnabled(true);
        adapter.setEditMode(true);
        // Refresh and load-more are off while editing, so the list cannot change under the
        // selection.
        setListState(false, false);
        // The open-edit payload lets every row switch to its edit layout without a full rebind.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(),HistoryNovelAdapter.openEditPayload);
        showBottomEditPop();
        showTopEditPop();
        // 点击编辑
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", 4);
        } catch (Exception e) {

        }
        NewStat.getInstance().onClick(null, "wkr332", "wkr33201", "wkr3320102", null, System.currentTimeMillis(), jSONObject);
    }

    /**
     * Same create-once pattern as the top popup; on reuse only the delete count text is cleared.
     */
    private void showBottomEditPop() {
        if (getActivity() == null) {
            return;
        }
        if (!isPageHidden() && isAdded()) {
            if (bottomPop == null) {
                bottomPop = new CommonListEditBottomPop(mActivity, true, new CommonListEditBottomPop.OnListEditListener() {
                    @Override
                    public void onAddToShelf() {


                        // With nothing selected the tap does nothing and edit mode stays on.
                        if (CollectionUtils.isNotEmpty(selectedEntities)) {
                            // 添加到书架
                            NewStat.getInstance().addPosCode("wkr33201");
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("type", 4);

                                // The ids are joined with commas, e.g. selected ids 7, 12 and 30
                                // give "7,12,30".
                                StringBuilder stringBuilder = new StringBuilder();
                                // 遍历list并拼接id
                                for (int i = 0; i < selectedEntities.size(); i++) {
                                    int id = selectedEntities.get(i).id;
                                    if (i == 0) {
                                        stringBuilder.append(id);
                                    } else {
                                        stringBuilder.append(",");
                                        stringBuilder.append(id);
                                    }
                                }

                                jSONObject.put("book_ids", stringBuilder.toString());
                            } catch (Exception e) {

                            }
                            NewStat.getInstance().onCustomEvent(null, "wkr332", "wkr33201", "wkr270101", System.currentTimeMillis(), jSONObject);


                            // The request stores the shelf change; the nested loop then marks each
                            // adapter row whose id matches a selected entity as collected, so the
                            // full rebind in exitEditMode shows the new state.
                            request.addStoreItemsToShelf(selectedEntities);
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                for (HistoryStoreEntity selectedBook : selectedEntities) {
                                    if (adapter.getItem(i).id == selectedBook.id) {
                                        adapter.getItem(i).is_collect_book = 1;
                                    }
                                }
                            }
                            // Adding to the shelf ends edit mode and restores the parent's views,
                            // just as closing the top popup does.
                            exitEditMode(false);
                            if (getParentFragment() instanceof HistoryParentFragment) {
                                ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                            }

                        }
                    }

                    @Override
                    public void onDelete() {
                        // Delete only reports the tap and asks for confirmation; the rows are
                        // removed in the dialog's confirm handler.
                        if (CollectionUtils.isNotEmpty(selectedEntities)) {
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("type", 4);

                                StringBuilder stringBuilder = new StringBuilder();
                                // 遍历list并拼接id
                                for (int i = 0; i < selectedEntities.size(); i++) {
                                    int id = selectedEntities.get(i).id;
                                    if (i == 0) {
                                        stringBuilder.append(id);
                                    } else {
                                        stringBuilder.append(",");
                                        stringBuilder.append(id);
                                    }
                                }

                                jSONObject.put("book_ids", stringBuilder.toString());
                            } catch (Exception e) {

                            }
                            NewStat.getInstance().onClick(null, "wkr332", "wkr33201", "wkr3320103", null, System.currentTimeMillis(), jSONObject);

                            showDeleteDialog();
                        }

                    }
                });
            } else {
                bottomPop.setDeleteCountText("");
            }
            // Both popups are anchored to the activity's root view, the bottom one at the bottom
            // edge.
            bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
            // The parent hides its own views while the edit popups are shown.
            if (getParentFragment() instanceof HistoryParentFragment) {
                ((HistoryParentFragment) getParentFragment()).animateVisibility(false);
            }
        }
    }

    /**
     * Needs an attached fragment with a context, since the dialog is built from it.
     */
    private void showDeleteDialog() {
        if (!isAdded() || getContext() == null) {
            return;
        }
        CommonBottomDeleteDialog dialog = new CommonBottomDeleteDialog(getContext());
        // Confirm reports the ids, dismisses the dialog and asks the request to delete the
        // selection; edit mode stays on until the delete result observer sees true, then refreshes
        // and exits.
        dialog.setContent("删除", "确定要删除浏览历史吗", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDeleteDialog commonBottomDeleteDialog) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("type", 4);

                    StringBuilder stringBuilder = new StringBuilder();
                    // 遍历list并拼接id
                    for (int i = 0; i < selectedEntities.size(); i++) {
                        int id = selectedEntities.get(i).id;
                        if (i == 0) {
                            stringBuilder.append(id);
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(id);
                        }
                    }

                    jSONObject.put("book_ids", stringBuilder.toString());
                } catch (Exception e) {

                }
                NewStat.getInstance().onClick(null, "wkr332", "wkr33202", "wkr3320202", null, System.currentTimeMillis(), jSONObject);

                commonBottomDeleteDialog.dismiss();
                request.deleteStoreHistory(selectedEntities);
                if (getParentFragment() instanceof HistoryParentFragment) {
                    ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                }
            }

            @Override
            public void onCancel(CommonBottomDeleteDialog commonBottomDeleteDialog) {
                // Cancel only dismisses the dialog, so edit mode and the selection stay as they
                // were.
                commonBottomDeleteDialog.dismiss();

                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("type", 4);
                } catch (Exception e) {

                }
                NewStat.getInstance().onClick(null, "wkr332", "wkr33202", "wkr3320203", null, System.currentTimeMillis(), jSONObject);
            }
        });

        // Shown as a custom popup that the back key can dismiss.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .asCustom(dialog)
                .show();

        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", 4);
        } catch (Exception e) {

        }
        // The dialog's show event is reported after it is shown.
        NewStat.getInstance().onShow(null, "wkr332", "wkr33202", "wkr3320201", null, System.currentTimeMillis(), jSONObject);
    }


    /**
     * Undoes every step of enterEditMode; when not editing it still dismisses popups, clears both
     * lists, re-enables the list and posts TRUE.
     */
    private void exitEditMode(boolean checkStatus) {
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
        if (adapter != null) {
            // Selection flags are reset and the whole list rebound only when edit mode was on, so
            // each row leaves its edit layout and loses its marker.
            if (adapter.isEditMode()) {
                adapter.setEditMode(false);

                for (int i = 0; i < adapter.getItemCount(); i++) {
                    adapter.getItem(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Both refresh and load-more come back on after editing.
        setListState(true, true);
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(Boolean.TRUE);
    }

    /**
     * Writes the two bound flags that decide whether the refresh layout allows pull-to-refresh and
     * load-more.
     */
    private void setListState(boolean refresh, boolean loadMore) {
        states.canRefresh.set(refresh);
        states.canLoadMore.set(loadMore);
    }

    /**
     * Called by onPageShown just before a reload; the layout reads both bound flags.
     */
    private void finishRefreshAndLoadMore() {
        states.isRefreshing.set(Boolean.TRUE);
        states.isLoadingMore.set(Boolean.TRUE);
    }

    private void onPageShown() {
        // Applies the status bar style for this page and posts FALSE on the main activity's pager
        // input key.
        StatusBarStyleUtil.setStyle(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(Boolean.FALSE);

        // Reloads only when not editing, so showing the page never replaces the list under a live
        // selection.
        if (adapter != null && !adapter.isEditMode()) {
            finishRefreshAndLoadMore();
            request.refreshStores();
        }
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (adapter != null && adapter.getItemCount() > 0) {
            request.loadMoreStores();
            setListState(false, false);
        }
    }

    @Override
    public void onRetryClick() {
        // The default page switches to its loading state before the retry request.
        states.emptyState.set(WsDefaultView.STATE_LOADING);
        request.refreshStores();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Both directions are off during the fetch; handleResult turns them back on.
        setListState(false, false);
        request.refreshStores();
    }

    @Override
    public boolean isPageHidden() {
        return isHidden;
    }

    @Override
    public void onDestroyView() {
        // Calls request.init() and drops both popups, so the next view builds fresh ones through
        // showTopEditPop and showBottomEditPop.
        super.onDestroyView();
        request.init();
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
     * shouldRefresh is true for results from the refresh LiveData and false for load-more; the
     * flag picks which bound loading flag is written and whether the rows are replaced or
     * appended.
     */
    private void handleResult(DataResult<List<HistoryStoreEntity>> dataResult, boolean shouldRefresh) {
        if (shouldRefresh) {
            states.isRefreshing.set(Boolean.TRUE);
        } else {
            states.isLoadingMore.set(Boolean.TRUE);
        }

        // The result list is read only on success; a failure just changes the list state or the
        // default page.
        boolean isSuccess = dataResult.getResponseStatus().isSuccess();

        if (isSuccess) {
            if (shouldRefresh) {
                // An empty refresh clears the rows, turns off both directions and sets isEmpty
                // while hiding the default page, then reports the empty-state show event.
                if (CollectionUtils.isEmpty(dataResult.getResult())) {
                    setListState(false, false);
                    adapter.submitList(new ArrayList<>());

                    states.isEmptyVisible.set(Boolean.FALSE);
                    states.isEmpty.set(Boolean.TRUE);

                    // 空态打点
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("type", 4);
                    } catch (Exception e) {

                    }
                    NewStat.getInstance().onShow(null, "wkr332", "wkr33203", "wkr3320301", null, System.currentTimeMillis(), jSONObject);

                } else {
                    states.isEmpty.set(Boolean.FALSE);
                    states.isEmptyVisible.set(Boolean.FALSE);

                    // A non-empty refresh replaces the whole list and turns both directions back
                    // on.
                    adapter.submitList(dataResult.getResult());

                    setListState(true, true);
                }
            } else {
                states.isEmpty.set(Boolean.FALSE);
                // An empty load-more shows a toast and keeps refresh but turns load-more off, so
                // no more pages are requested; e.g. a page of 20 rows is appended and leaves both
                // on.
                if (CollectionUtils.isEmpty(dataResult.getResult())) {
                    ToastUtils.show("暂时没有更多数据...");
                    setListState(true, false);
                } else {
                    adapter.addAll(dataResult.getResult());
                    setListState(true, true);
                }
            }
        } else {
            // The empty state is 2 when the network is up and 4 when it is not. Over listed rows,
            // refresh and load more come back on.
            if (adapter.getItemCount() <= 0) {
                // With no rows, the network check picks which default page is shown.
                if (NetworkUtils.isConnected()) {
                    states.emptyState.set(WsDefaultView.STATE_ERROR);
                } else {
                    states.emptyState.set(WsDefaultView.STATE_NO_NETWORK);
                }

                states.isEmptyVisible.set(Boolean.TRUE);
            } else {
                setListState(true, true);
            }
        }
    }

    /**
     * Sends a show event with the row's id under book_ids; if reading the item throws, the event
     * still goes out with only the type.
     */
    private void reportItemShown(int position) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", 4);
            jSONObject.put("book_ids", ((HistoryStoreEntity) adapter.getItem(position)).id);
        } catch (Exception e) {

        }
        NewStat.getInstance().onShow(null, "wkr332", "wkr33201", "wkr3320101", null, System.currentTimeMillis(), jSONObject);
    }

    private void onEmptyButtonClick(View view) {
        // Ignored while the page is hidden or the fragment is not attached.
        if (!!isPageHidden() || !isAdded()) {
            return;
        }
        // Only the empty page's button opens the main page.
        if (view.getId() == R.id.tv_favorite_empty_button) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("type", 4);
            } catch (Exception e) {

            }
            NewStat.getInstance().onClick(null, "wkr332", "wkr33203", "wkr3320301", null, System.currentTimeMillis(), jSONObject);
            RouterManager.getInstance().toMainPage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHidden is updated first so isPageHidden is current when onPageShown runs.
        isHidden = hidden;
        // Hide changes while paused do nothing; onResume does the reload on return.
        if (isResumed) {
            if (!hidden) {
                onPageShown();
            } else {
                // Edit mode is read before exitEditMode clears it, so the parent's views are
                // restored only when editing was on.
                boolean wasEditing = adapter != null && adapter.isEditMode();
                exitEditMode(false);
                if (wasEditing && getParentFragment() instanceof HistoryParentFragment) {
                    ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // After this, hide changes are ignored and back presses go to the main back key.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The callback is on whenever resumed, so back presses outside edit mode also reach
        // onBackPressed and are forwarded to the bus.
        backPressedCallback.setEnabled(true);
        isResumed = true;
        if (!isPageHidden() && !isHidden) {
            onPageShown();
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode back leaves it; otherwise TRUE is posted on the main back key for whichever
        // observer handles the back press.
        if (adapter != null && isResumed && adapter.isEditMode()) {
            exitEditMode(false);
            if (getParentFragment() instanceof HistoryParentFragment) {
                ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
            }
        } else {
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(Boolean.TRUE);
        }
    }

    public void openWirelessSettings() {
        // Opens the system wireless settings screen.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter and item show listener must exist before they are bound, so initAdapter runs
        // here; clickProxy is also created here and initListener relies on it.
        initAdapter();
        return new DataBindingConfig(R.layout.ws_fragment_history_store, 146, states)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(73, this)
                .addBindingParam(5, adapter)
                .addBindingParam(79, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // Both are fragment-scoped; states must be set before getDataBindingConfig hands it to the
        // layout.
        states = getFragmentScopeViewModel(HistoryStoreFragmentStates.class);
        request = getFragmentScopeViewModel(HistoryStoreRequest.class);
    }

    @Override
    public void onManageClick() {
        // The manage action uses the same checks as enterEditMode, which skips an empty list.
        enterEditMode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are tied to the view lifecycle, so they are added again for each new view and
        // stop when it is destroyed.
        observeData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Clicks delivered through the bound click proxy go to onEmptyButtonClick.
        clickProxy.setOnClickListener(this::onEmptyButtonClick);
    }

    private void observeData() {
        request.getRefreshStoreResult().observe(getViewLifecycleOwner(), new Observer<DataResult<List<HistoryStoreEntity>>>() {
            @Override
            public void onChanged(DataResult<List<HistoryStoreEntity>> listDataResult) {
                handleResult(listDataResult, true);
            }
        });

        request.getLoadMoreStoreResult().observe(getViewLifecycleOwner(), new Observer<DataResult<List<HistoryStoreEntity>>>() {
            @Override
            public void onChanged(DataResult<List<HistoryStoreEntity>> listDataResult) {
                handleResult(listDataResult, false);
            }
        });

        request.getDeleteStoreResult().observe(getViewLifecycleOwner(), new Observer<DataResult<Boolean>>() {
            @Override
            public void onChanged(DataResult<Boolean> booleanDataResult) {
                // Only a true delete result refreshes the list and leaves edit mode; a false one
                // keeps the selection so the user can try again.
                if (booleanDataResult.getResult().booleanValue()) {
                    request.refreshStores();
                    exitEditMode(false);
                }
            }
        });

        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), (Observer<UserInfo>) userInfo -> {
            if (adapter != null) {
                // On login the rows are cleared at once and then reloaded, so the list is rebuilt
                // for the user who just logged in.
                adapter.submitList(new ArrayList<HistoryStoreEntity>());
                request.refreshStores();
            }
        });
    }

    /**
     * Starts with the default page visible in its loading state and both refresh and load-more
     * allowed, until the first result arrives in handleResult.
     */
    public static class HistoryStoreFragmentStates extends StateHolder {
        public final State<Boolean> isLoadingMore = new State<>(false);
        public final State<Boolean> isRefreshing = new State<>(false);
        public final State<Boolean> canRefresh = new State<>(true);
        public final State<Boolean> canLoadMore = new State<>(true);
        public final State<Boolean> isActionEnabled = new State<>(true);
        public final State<Boolean> isAvailable = new State<>(false);
        public final State<Boolean> isEmptyVisible = new State<>(true);
        public final State<Integer> emptyState = new State<>(WsDefaultView.STATE_LOADING);
        public final State<Boolean> isEmpty = new State<>(false);
    }

}
