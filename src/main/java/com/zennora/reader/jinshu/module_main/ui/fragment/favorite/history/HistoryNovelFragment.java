/*
 * Shows the user's reading or listening history as a grid, loads it page by page through
 * HistoryRequest, and lets the user select entries to delete or add to the shelf. Results from the
 * request's refresh, load-more and delete LiveData all pass through handlers that either replace
 * or extend the adapter's list, or show an error or empty page, by writing the bound fields in
 * HistoryNovelFragmentStates. Edit mode is shared state: enterEditMode flags the adapter, turns
 * off refresh and load more, and opens a top and a bottom popup. selectedList is filled by row
 * taps and by select-all, and is read by the delete and add-to-shelf actions. exitEditMode undoes
 * all of this and is the common exit for back presses, finishing, hiding and successful deletes.
 * Each time the page becomes visible again, through onResume or onHiddenChanged, it requests a
 * fresh first page unless edit mode is on.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment.favorite.history;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonBottomDeleteDialog;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditTopPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.HistoryNovelAdapter;
import com.zennora.reader.jinshu.module_main.data.bean.HistoryBookReadStatusEntity;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentHistoryNovelBinding;
import com.zennora.reader.jinshu.module_main.domain.request.HistoryRequest;
import com.zennora.reader.jinshu.module_main.ui.fragment.favorite.HistoryParentFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Acts as the pull-to-refresh and load-more listener and as the default-page callback, so the
 * error page's retry and settings buttons come back here.
 */
public class HistoryNovelFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Fragment-scoped state holder set in initViewModel and bound to the layout as BR.vm; every
     * loading, empty and page-state change goes through it.
     */
    public HistoryNovelFragmentStates states;

    /**
     * Fragment-scoped view model that supplies the refresh, load-more and delete result streams
     * and performs the shelf writes; released in onDestroyView.
     */
    public HistoryRequest request;

    public HistoryNovelAdapter adapter;
    /**
     * Last value passed to onHiddenChanged; onResume reads it so a hidden page does not refresh,
     * and isPageHidden reports it.
     */
    public boolean hidden = false;
    public ClickProxy clickProxy;

    public CommonListEditTopPop topPop;

    public CommonListEditBottomPop bottomPop;
    /**
     * Entries picked in edit mode, shared by onSelectClick, the top popup's select-all, the bottom
     * popup's actions and the delete dialog; only exitEditMode and select-all clear it.
     */
    public final List<HistoryBookReadStatusEntity> selectedList = new ArrayList<>();
    /**
     * True between onResume and onPause; onHiddenChanged and onKeyBack act only while it is set.
     */
    public boolean resumed;

    public int tabType = 11;   //根据tabType 判断是听书还是阅读的

    /**
     * Exposure listener passed to the layout binding; it reports each shown row through
     * onItemExposed with the row index.
     */
    public RecyclerViewItemShowListener itemShowListener;


    /**
     * Stores the tab type under the key that getDataBindingConfig reads back, so newInstance(14)
     * gives a fragment whose tabType is 14 once its binding is configured.
     */
    public static HistoryNovelFragment newInstance(int tabType) {
        HistoryNovelFragment fragment = new HistoryNovelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_favorite_tab_type", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initListener() {
        super.initListener();
        // onProxyClick has an empty body, so clicks routed through the proxy cause no action.
        clickProxy.setOnClickListener(HistoryNovelFragment::onProxyClick);
    }


    /**
     * Observers are tied to the view lifecycle, so they are dropped when the view is destroyed and
     * added once more on the next onViewCreated without stacking duplicates.
     */
    public final void observeLiveData() {
        //              处理刷新结果
        request.getRefreshResult().observe(getViewLifecycleOwner(), this::onRefreshResult);
        //              处理加载更多结果
        request.getLoadMoreResult().observe(getViewLifecycleOwner(), this::onLoadMoreResult);
        //               处理删除结果
        request.getDeleteResult().observe(getViewLifecycleOwner(), this::onDeleteResult);
        // 处理登录状态
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(getViewLifecycleOwner(), this::onLoginReady);
    }

    /**
     * Empties the list before asking for a new first page, so the rows loaded before the login
     * event are not shown while the new request runs; nothing happens before initAdapter has built
     * the adapter.
     */
    private void onLoginReady(UserInfo userInfo) {
        if (adapter != null) {
            adapter.submitList(new ArrayList<>());
            request.refresh();
        }
    }

    private void onRefreshResult(DataResult result) {
        handleDataResult(result, true);
    }

    private void onLoadMoreResult(DataResult result) {
        handleDataResult(result, false);
    }

    private void onDeleteResult(DataResult result) {
        // The result is cast to Boolean; a false result leaves edit mode, the selection and the
        // list as they were.
        if ((Boolean) result.getResult()) {
            // Page state 3 is the same value set before every refresh; exiting edit mode
            // afterwards turns refresh and load more back on.
            states.pageState.set(3);
            request.refresh();
            exitEditMode(false);
            ToastUtils.show("删除成功");
        }
    }


    /**
     * Called from getDataBindingConfig after tabType is read, so the adapter is built with the
     * right tab; stable ids must be set here, before the adapter is attached, because RecyclerView
     * refuses the change once observers are registered.
     */
    public final void initAdapter() {
        adapter = new HistoryNovelAdapter(tabType);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(this::onItemClick);  //点击跳转到阅读页
        adapter.setOnItemLongClickListener(this::onItemLongClick);//点击编辑

        // onTypeDataClick has an empty body, so taps on this child view do nothing.
        adapter.addOnItemChildClickListener(R.id.tv_type_data, HistoryNovelFragment::onTypeDataClick);

        adapter.addOnItemChildClickListener(R.id.iv_history_edit, this::onSelectClick);   //单选按钮点击

        adapter.addOnItemChildClickListener(R.id.iv_add_collected, this::onCollectClick);  //加入书架

        // Each exposed row index goes to onItemExposed, which reports the entry's book_id.
        itemShowListener = new RecyclerViewItemShowListener(this::onItemExposed);

    }


    /**
     * Opens the book for a tapped row; taps are ignored in edit mode, where selection uses the
     * edit icon, and during fast repeated clicks.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter.isEditMode()) {
            return;
        }

        if (ClickUtils.isFastClick()) {
            return;
        }
        // The position from the adapter callback indexes the current item list directly.
        HistoryBookReadStatusEntity historyItem =
                (HistoryBookReadStatusEntity) this.adapter.getItems().get(position);


        // Neither reporting nor navigation happens while the page is not visible.
        if (isPageVisible()) {

            NewStat.getInstance().addComicPosCode("wkr33201");
            JSONObject jsonObject = new JSONObject();
            try {
                // The click report carries the tab type and both the reading and listening ids of
                // the entry.
                jsonObject.put("type", tabType);
                jsonObject.put("book_id", historyItem.book_id);
                jsonObject.put("ting_book_id", historyItem.ting_book_id);
            } catch (Exception e) {
            }
            NewStat.getInstance().reportClick(null, "wkr332",
                    "wkr33201", "wkr3320101", null, System.currentTimeMillis(),jsonObject);


            // Picks the route: a detail copy with audio_flag 0 opens the reader with book_id; a
            // null detail copy or any other flag opens the audio player with ting_book_id cast to
            // int.
            if (historyItem.getBookDetailEntityCopy() != null && historyItem.getBookDetailEntityCopy().audio_flag == 0){
                //阅读跳转
                ARouter.getInstance().build("/reader/main/container")
                        .withInt("param_from", 4)
                        .withInt("book_id", historyItem.book_id)
                        .navigation(getActivity());
            } else {
                //听书跳转
                ARouter.getInstance().build("/reader/audio/container")
                        .withInt("param_from", 1)
                        .withInt("book_id", (int) historyItem.ting_book_id)
                        .navigation(getActivity());
            }
        }

    }

    /**
     * Enters edit mode on a long press only when the page is visible and attached; it always
     * returns true, marking the long press as handled.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (isPageVisible() && isAdded()) {
            if (!this.adapter.isEditMode()) {
                enterEditMode();
            }
        }
        return true;
    }


    /**
     * Toggles the entry's selected flag and its membership in selectedList together so the two
     * stay in step, then pushes the new count to both popups and rebinds just that row with
     * PAYLOAD_SELECT.
     */
    private void onSelectClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (((HistoryBookReadStatusEntity) adapter.getItem(position)).isSelected()) {
                ((HistoryBookReadStatusEntity) adapter.getItem(position)).setSelected(false);
                selectedList.remove(adapter.getItem(position));
            } else {
                ((HistoryBookReadStatusEntity) adapter.getItem(position)).setSelected(true);
                selectedList.add((HistoryBookReadStatusEntity) adapter.getItem(position));
            }
            if (bottomPop != null) {
                // The bottom popup takes the count as text and the top popup as an int; for
                // example, selecting a third entry sends "3" and 3.
                bottomPop.setSelectedCount(CollectionUtils.isEmpty(selectedList) ? "0" : "" + selectedList.size());
            }
            if (topPop != null) {
                topPop.setSelectedCount(selectedList.size());
            }
            this.adapter.notifyItemChanged(position, HistoryNovelAdapter.PAYLOAD_SELECT);
        } catch (Exception e) {
        }

    }


    /**
     * Adds one entry to the shelf; it skips entries without a detail copy and entries whose
     * is_collect_book is already 1.
     */
    private void onCollectClick(BaseQuickAdapter adapter, View view, int position) {
        HistoryBookReadStatusEntity obj = (HistoryBookReadStatusEntity) adapter.getItem(position);
        if (obj == null || obj.getBookDetailEntityCopy() == null) {
            return;
        }
        if (obj.getBookDetailEntityCopy().is_collect_book != 1) {

            NewStat.getInstance().addPosCode("wkr33201");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", tabType);
                jsonObject.put("book_id", obj.book_id);
            } catch (Exception e) {
            }
            NewStat.getInstance().reportPosEvent(null, "wkr332",
                    "wkr33201", "wkr270101", System.currentTimeMillis(),jsonObject);


            // After the request is sent, the row is rebound with PAYLOAD_COLLECT only, not fully
            // redrawn.
            request.addToShelf(obj);
            this.adapter.notifyItemChanged(position, HistoryNovelAdapter.PAYLOAD_COLLECT);
        }
    }

    /**
     * Reports one exposed row; the single book_id is put under the key "book_ids".
     */
    private void onItemExposed(int index) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", tabType);
            jsonObject.put("book_ids", ((HistoryBookReadStatusEntity) adapter.getItem(index)).book_id);
        } catch (Exception e) {
        }
        NewStat.getInstance().recordShow(null, "wkr332",
                "wkr33201", "wkr3320101", null, System.currentTimeMillis(), jsonObject);
    }

    // 处理第一页刷新和加载更多数据的逻辑
    public final void handleDataResult(DataResult<List<HistoryBookReadStatusEntity>> result, boolean isRefresh) {

        // Sets isRefreshing for a refresh result and isLoadingMore for a load-more result before
        // branching; markLoaded sets both to true the same way.
        if (isRefresh) {
            states.isRefreshing.set(true);
        } else {
            states.isLoadingMore.set(true);
        }

        // The error page appears only when nothing is shown yet (2 when connected, 4 when
        // offline). A failed load over an existing list leaves the list as it was and turns
        // refresh and load more back on.
        if (result == null || result.getResponseStatus() == null || !result.getResponseStatus().isSuccess()) {
            if (adapter.getItemCount() <= 0) {
                if (NetworkUtils.isConnected()) {
                    states.pageState.set(2);
                } else {
                    states.pageState.set(4);
                }
                states.isEmptyVisible.set(true);
            } else {
                setRefreshLoadEnabled(true, true);
            }
        } else {
            if (isRefresh) {
                // An empty first page clears the list, turns off both refresh and load more,
                // reports the empty-page show and shows the empty-page button.
                if (CollectionUtils.isEmpty(result.getResult())) {
                    setRefreshLoadEnabled(false, false);
                    adapter.submitList(new ArrayList<>());
                    states.isEmptyVisible.set(false);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", tabType);
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().recordShow(null, "wkr332",
                            "wkr33203", "wkr3320301", null, System.currentTimeMillis(),jsonObject);

                    states.isEmptyButtonVisible.set(true);
                    // The button text follows the tab: 11 gives "找书看", 14 gives "找书听"; any other
                    // tab keeps the text set before.
                    if (tabType == 11) {
                        states.emptyButtonText.set("找书看");
                    } else if (tabType == 14) {
                        states.emptyButtonText.set("找书听");
                    }
                } else {
                    // A non-empty first page replaces the whole list and turns refresh and load
                    // more back on.
                    states.isEmptyButtonVisible.set(false);
                    states.isEmptyVisible.set(false);
                    adapter.submitList(result.getResult());
                    setRefreshLoadEnabled(true, true);
                }
            } else {
                // For load more, an empty page shows a toast and turns off only load more, leaving
                // (true, false); a non-empty page is appended and leaves both on.
                states.isEmptyButtonVisible.set(false);
                if (CollectionUtils.isEmpty(result.getResult())) {
                    ToastUtils.show("暂时没有更多数据...");
                    setRefreshLoadEnabled(true, false);   //加载完成
                } else {
                    adapter.addAll(result.getResult());
                    setRefreshLoadEnabled(true, true); //加载完成
                }
            }
        }
    }

    /**
     * Empty handler registered for the tv_type_data child view.
     */
    public static void onTypeDataClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onSettingClick() {
        // Default-page callback that opens the system wireless settings screen.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered after super.onViewCreated so the view lifecycle owner already
        // exists.
        observeLiveData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates and binds the layout; the grid is set only when the binding is
        // this layout's type.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ViewDataBinding dataBinding = getBinding();
        if (dataBinding instanceof WsFragmentHistoryNovelBinding) {
            // Three spans per row; the span lookup below decides how many each item takes.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            ((WsFragmentHistoryNovelBinding) dataBinding).b.setLayoutManager(layoutManager);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // 类型为1的项占满一行，列表样式为1时其余项各占一格
                    if (i >= 0 && i < adapter.getItemCount()) {
                        HistoryBookReadStatusEntity entity = adapter.getItem(i);
                        if (entity.getItemType() == 1) {
                            return 3;
                        }
                        // The stored list type is read on every span lookup, so a changed value
                        // applies on the next layout pass: type 1 puts three entries per row, any
                        // other value gives each entry the full row.
                        if (MMKVUtils.getInstance().getInt("mmkv_key_history_list_type", 0) == 1) {
                            return 1;
                        }
                    }
                    // Indexes outside the adapter's range also take the full width of 3.
                    return 3;
                }
            });
        }
        return rootView;
    }


    @Override
    public void initData() {

    }

    /**
     * Acts only while resumed: showing the page requests a new first page and hiding it leaves
     * edit mode; when not resumed only the flag is stored, and onResume refreshes later.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (resumed) {
            if (!hidden) {
                onShowRefresh();
            } else {
                exitEditMode(false);
            }
        }
    }


    /**
     * Static accessors that hand the fragment's fields and actions to callers that hold the
     * fragment instance.
     */
    public static HistoryNovelAdapter getAdapter(HistoryNovelFragment historyNovelFragment) {

        return historyNovelFragment.adapter;
    }

    public static List getSelectedList(HistoryNovelFragment historyNovelFragment) {
        return historyNovelFragment.selectedList;
    }

    public static int getTabType(HistoryNovelFragment historyNovelFragment) {
        return historyNovelFragment.tabType;
    }

    /**
     * Asks for confirmation before deleting; it does nothing when detached or without a context.
     */
    public final void showDeleteDialog() {
        if (!isAdded() || getContext() == null) return;

        CommonBottomDeleteDialog dialog = new CommonBottomDeleteDialog(getContext());
        dialog.setContent("删除", "确定要删除浏览历史吗", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDeleteDialog dialog) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", tabType);
                    // Joins the selected ids with commas, so ids 5, 9 and 12 report as "5,9,12".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < selectedList.size(); i++) {
                        int num = selectedList.get(i).book_id;
                        if (i == 0) {
                            stringBuilder.append(num);
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(num);
                        }
                    }
                    jsonObject.put("book_ids", stringBuilder.toString());
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr332",
                        "wkr33202", "wkr3320202", null, System.currentTimeMillis(),jsonObject);
                dialog.dismiss();
                // Only the request is sent here; leaving edit mode and clearing selectedList wait
                // for a successful result in onDeleteResult.
                request.deleteHistory(selectedList);
                // The parent is told the edit state ended as soon as deletion is confirmed.
                if (getParentFragment() instanceof HistoryParentFragment) {
                    ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                }
            }

            @Override
            public void onCancel(CommonBottomDeleteDialog dialog) {

                // Cancel only closes the dialog and reports the choice; the selection and edit
                // mode stay.
                dialog.dismiss();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", tabType);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr332",
                        "wkr33202", "wkr3320203", null, System.currentTimeMillis(),jsonObject);
            }
        });
        // The dialog is destroyed on dismiss, so each call builds a new one; the show event is
        // reported after it opens.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", tabType);
        } catch (Exception e) {
        }
        NewStat.getInstance().recordShow(null, "wkr332",
                "wkr33202", "wkr3320201", null, System.currentTimeMillis(),jsonObject);

    }

    public static HistoryRequest getRequest(HistoryNovelFragment historyNovelFragment) {

        return historyNovelFragment.request;
    }

    /**
     * Always leaves edit mode; the flag is only forwarded as exitEditMode's argument.
     */
    public static void setEditMode(HistoryNovelFragment historyNovelFragment, boolean isEditMode) {

        historyNovelFragment.exitEditMode(isEditMode);
    }

    public static CommonListEditBottomPop getBottomPop(HistoryNovelFragment historyNovelFragment) {

        return historyNovelFragment.bottomPop;
    }

    public static CommonListEditTopPop getTopPop(HistoryNovelFragment historyNovelFragment) {

        return historyNovelFragment.topPop;
    }

    public static void callShowDeleteDialog(HistoryNovelFragment historyNovelFragment) {

        historyNovelFragment.showDeleteDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the back callback on every resume, then requests a fresh first page when the
        // page is visible and not hidden.
        backPressedCallback.setEnabled(true);
        resumed = true;
        if (isPageVisible() && !hidden) {
            onShowRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Retry from the error page sets page state 3 and asks for the first page again.
     */
    @Override
    public void onRetryClick() {
        states.pageState.set(3);
        request.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (adapter != null && adapter.getItemCount() > 0) {
            request.loadMore();
            setRefreshLoadEnabled(false, false);
        }
    }

    @Override
    public void refreshItems() {
        if (!isPageVisible()) {
            return;
        }
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }


    @Override
    public void onEditClick() {
        enterEditMode();
    }


    @Override
    public boolean isPageHidden() {
        return hidden;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //禁用刷新和加载更多
        setRefreshLoadEnabled(false, false);
        request.refresh();

    }

    /**
     * Target of the click proxy; it has an empty body.
     */
    public static void onProxyClick(View view) {
    }

    /**
     * Writes both bound enable flags at once; every load path and both edit-mode transitions call
     * it.
     */
    public final void setRefreshLoadEnabled(boolean isRefreshEnabled, boolean isLoadMoreEnabled) {
        states.refreshEnabled.set(isRefreshEnabled);
        states.loadMoreEnabled.set(isLoadMoreEnabled);
    }

    /**
     * Sets both loading flags to true in the shared states.
     */
    public final void markLoaded() {
        states.isRefreshing.set(true);
        states.isLoadingMore.set(true);
    }

    @Override
    public void onKeyBack() {
        if (adapter != null && resumed && adapter.isEditMode()) {
            exitEditMode(false);
            if (getParentFragment() instanceof HistoryParentFragment) {
                ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
            }
        } else {
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
        }
    }

    @Override
    public boolean interceptBackPressed() {
        //返回true 表示处理了拦截事件了
        if (bottomPop != null && bottomPop.isShowing()) {

            return true;
        }
        return super.interceptBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (bottomPop != null && bottomPop.isShowing()) {
            exitEditMode(false);
            if (getParentFragment() instanceof HistoryParentFragment) {
                ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
            }
        }
    }

    // 显示刷新的逻辑 验证是否需要刷新
    public final void onShowRefresh() {
        // 禁用主页面ViewPager的滑动输入
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        //每次重新切换到视图，请求一次数据
        if (adapter != null && !adapter.isEditMode()) {
            // Skipped in edit mode so a new list does not replace the rows and selection mid-edit;
            // the ViewPager input message above is posted either way.
            markLoaded();
            states.pageState.set(3);
            request.refresh();
        }
    }

    /**
     * Leaves edit mode: turns off the back callback, closes both popups, clears the selection,
     * resets every row's selected flag and turns refresh and load more back on.
     */
    public final void exitEditMode(boolean needRefresh) {

        backPressedCallback.setEnabled(false);
        //隐藏状态
        if (topPop != null) {
            topPop.dismiss();
        }
        if (bottomPop != null) {
            bottomPop.dismiss();
            // The edit-status event is posted only when a bottom popup exists, since
            // showBottomEditPop posted the matching true.
            LiveDataBus.get().with("shelf_history_edit_status_change", Boolean.class).postValue(false);
        }
        if (CollectionUtils.isNotEmpty(selectedList)) {
            selectedList.clear();
        }
        if (adapter != null && adapter.isEditMode()) {
            // The adapter flag is cleared before the full rebind so rows draw without their edit
            // controls.
            adapter.setEditMode(false);
            //数据显示成未选中状态
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
        setRefreshLoadEnabled(true, true);
    }

    /**
     * Does nothing on an empty list; otherwise it flags the adapter before the PAYLOAD_EDIT
     * rebind, locks refresh and load more, and opens the bottom popup then the top popup.
     */
    public final void enterEditMode(){
        if (adapter != null && adapter.getItemCount() != 0) {
            backPressedCallback.setEnabled(true);
            adapter.setEditMode(true);
            setRefreshLoadEnabled(false, false);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryNovelAdapter.PAYLOAD_EDIT);//通知recyclerview 刷新数据

            showBottomEditPop();
            showTopEditPop();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", tabType);
            } catch (Exception e) {
            }

            NewStat.getInstance().reportClick(null, "wkr332",
                    "wkr33201", "wkr3320102", null, System.currentTimeMillis(),jsonObject);

        }
    }

    /**
     * Needs an activity, a visible page and an attached fragment; the popup is built once and
     * reused after reset(), and any tab other than 11 gets style 14.
     */
    public final void showTopEditPop() {
        if (getActivity() == null || !isPageVisible() || !isAdded()) {
            return;
        }
        if (topPop == null) {
            topPop = new CommonListEditTopPop(context, tabType != 11 ? 14 : 11, new CommonListEditTopPop.OnListEditListener() {
                @Override
                public void onSelectAll(boolean isAllSelected) {
                    // The selection is rebuilt from scratch so it holds no duplicates: with 2 of 5
                    // entries already picked, select-all leaves 5 entries, not 7.
                    selectedList.clear();
                    if (isAllSelected) {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            adapter.getItem(i).setSelected(true);
                            selectedList.add((HistoryBookReadStatusEntity) adapter.getItem(i));
                        }
                    } else {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            adapter.getItem(i).setSelected(false);
                        }
                    }
                    if (bottomPop != null) {
                        bottomPop.setSelectedCount(CollectionUtils.isEmpty(selectedList) ? "0" : "" + selectedList.size());
                    }

                    if(topPop != null){
                        topPop.setSelectedCount(selectedList.size());
                    }

                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryNovelAdapter.PAYLOAD_SELECT);
                }

                @Override
                public void onFinish() {
                    // Finishing closes the popup, leaves edit mode and tells the parent the edit
                    // state ended.
                    topPop.dismiss();
                    exitEditMode(false);
                    if (getParentFragment() instanceof HistoryParentFragment) {
                        ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                    }
                }
            });

        } else {
            topPop.reset();
        }
        topPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(),
                Gravity.TOP, 0, 0);
    }

    /**
     * Built once and reused with its count reset to "0"; after it opens, the parent hears false
     * and the edit-status event posts true.
     */
    public final void showBottomEditPop() {
        if (getActivity() == null || !isPageVisible() || !isAdded()) {
            return;
        }
        if (bottomPop == null) {
            bottomPop = new CommonListEditBottomPop(context, true, new CommonListEditBottomPop.OnListEditListener() {
                @Override
                public void onAddToShelf() {
                    //加入书架
                    if (CollectionUtils.isEmpty(selectedList)) {
                        return;
                    }
                    List<HistoryBookReadStatusEntity> addList = new ArrayList<>();
                    for (HistoryBookReadStatusEntity entity : selectedList) {
                        if (entity == null || entity.getBookDetailEntityCopy() == null) {
                            continue;
                        }
                        if (entity.getBookDetailEntityCopy().is_collect_book != 1) {
                            addList.add(entity);
                        }
                    }
                    if (CollectionUtils.isNotEmpty(addList)) {

                        NewStat.getInstance().addPosCode("wkr33201");
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", tabType);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < addList.size(); i++) {
                                int num = addList.get(i).book_id;
                                if (i == 0) {
                                    stringBuilder.append(num);
                                } else {
                                    stringBuilder.append(",");
                                    stringBuilder.append(num);
                                }
                            }
                            jsonObject.put("book_ids", stringBuilder.toString());
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().reportPosEvent(null, "wkr332",
                                "wkr33201", "wkr270101", System.currentTimeMillis(), jsonObject);

                        // Sends the shelf addition and the collect-status update together, then
                        // marks the matching rows as collected locally.
                        request.addListToShelf(addList);
                        request.updateCollectStatus(addList);

                        // Matches rows to added entries by book_id; a row that throws, for example
                        // one without a detail copy, is skipped, not fatal.
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            for (HistoryBookReadStatusEntity data : addList) {
                                try {
                                    HistoryBookReadStatusEntity entity = (HistoryBookReadStatusEntity) adapter.getItem(i);
                                    if (entity.book_id == data.book_id) {
                                        entity.getBookDetailEntityCopy().is_collect_book = 1;
                                    }
                                } catch (Throwable e) {
                                }

                            }
                        }

                    }

                    exitEditMode(false);
                    if (getParentFragment() instanceof HistoryParentFragment) {
                        ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                    }
                }

                @Override
                public void onSelectAll(boolean isSelected) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDelete() {
                    if (CollectionUtils.isNotEmpty(selectedList)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", tabType);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < selectedList.size(); i++) {
                                int num = selectedList.get(i).book_id;
                                if (i == 0) {
                                    stringBuilder.append(num);
                                } else {
                                    stringBuilder.append(",");
                                    stringBuilder.append(num);
                                }
                            }
                            jsonObject.put("book_ids", stringBuilder.toString());
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().reportClick(null, "wkr332",
                                "wkr33201", "wkr3320103", null, System.currentTimeMillis(),jsonObject);

                        showDeleteDialog();
                    }
                }
            });
        } else {
            bottomPop.setSelectedCount("0");
        }
        bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(),
                Gravity.BOTTOM, 0, 0);
        if (getParentFragment() instanceof HistoryParentFragment) {
            ((HistoryParentFragment) getParentFragment()).onStatusChanged(false);
        }
        LiveDataBus.get().with("shelf_history_edit_status_change", Boolean.class).postValue(true);
    }


    @Override
    public void onDestroyView() {
        // Releases the request and drops both popups, so the next view builds them anew with its
        // own context.
        super.onDestroyView();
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

    @Override
    public DataBindingConfig getDataBindingConfig() {
        if (getArguments() != null) {
            // getInt without a default gives 0 when the key is missing; with no arguments at all,
            // tabType keeps 11.
            tabType = getArguments().getInt("key_favorite_tab_type");
        }
        initAdapter();
        return new DataBindingConfig(R.layout.ws_fragment_history_novel,
                BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.callback, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.itemShowListener, itemShowListener);

    }


    @Override
    public void initViewModel() {
        // Both view models are fragment-scoped, so states and request last as long as this
        // fragment.
        states = getFragmentScopeViewModel(HistoryNovelFragmentStates.class);
        request = getFragmentScopeViewModel(HistoryRequest.class);
    }

    /**
     * Observable fields bound to the layout; at start, refresh and load more are on, the empty
     * view is visible and pageState is 3.
     */
    public static class HistoryNovelFragmentStates extends StateHolder {

        public final State<Boolean> isLoadingMore;

        public final State<Boolean> isRefreshing;

        public final State<Boolean> refreshEnabled;

        public final State<Boolean> loadMoreEnabled;

        public final State<Boolean> isEditable;

        public final State<Boolean> isSelectAll;

        public final State<Boolean> isEmptyVisible;

        public final State<Integer> pageState;

        public final State<Boolean> isEmptyButtonVisible;

        public final State<String> emptyButtonText;

        public HistoryNovelFragmentStates() {
            isLoadingMore = new State<>(false);
            isRefreshing = new State<>(false);
            refreshEnabled = new State<>(true);
            loadMoreEnabled = new State<>(true);
            isEditable = new State<>(true);
            isSelectAll = new State<>(false);
            isEmptyVisible = new State<>(true);
            pageState = new State<>(3);
            isEmptyButtonVisible = new State<>(false);
            emptyButtonText = new State<>("");
        }
    }
}
