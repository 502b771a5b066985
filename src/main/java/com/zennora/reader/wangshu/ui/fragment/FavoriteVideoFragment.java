/*
 * Shows favorited video collections in a three-column grid fed by FavoriteRequest, with
 * pull-to-refresh, cursor-based paging and a multi-select edit mode for deleting entries. The
 * request's LiveData results go to onRefreshResult, onLoadMoreResult, onDeleteResult and
 * updateParentCount, which change the adapter and the bound State fields in
 * FavoriteVideoFragmentStates. Edit mode starts from a long press or onManageClick and shows top
 * and bottom popups. It ends through resetEditState, which also appends a trailing last-item
 * marker entity when the list does not already end in one. loadOnShow runs on resume or when the
 * page is shown again, and picks a full load, a sync or a progress sync. A local broadcast removes
 * an entry once its collection is reported as no longer collected.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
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
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonBottomDeleteDialog;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditTopPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.module_novel.adapter.ShelfFootLogoAdapter;
import com.zennora.reader.jinshu.module_novel.control.BookShelfReportControl;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelShelfFootData;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.FavoriteAdapter;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.domain.request.FavoriteRequest;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteParentFragment;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.QuickAdapterHelper;

import com.lxj.xpopup.XPopup;

import org.json.JSONObject;

import toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Acts as the refresh and load-more listener for the list and as the retry and settings callback
 * of the default empty view. Its fields are public and are shared by the anonymous popup, dialog
 * and receiver listeners below.
 */
public class FavoriteVideoFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Set true in onResume and false in onPause. onBackPressed and onHiddenChanged only act on
     * edit mode or reloading while it is true.
     */
    public boolean resumed;
    /**
     * Mirrors the last value passed to onHiddenChanged. It is returned by isPageHidden and keeps
     * onResume from calling loadOnShow while the page is hidden.
     */
    public boolean hidden = false;
    /**
     * Stays true until the first loadOnShow. That call chooses between a full load and a sync
     * based on whether the adapter already has entries.
     */
    public boolean firstResume = true;
    /**
     * Raised by the "key_video_shelf_change" bus event and cleared by loadOnShow or a login event.
     * The next visible loadOnShow turns it into a syncData call.
     */
    public boolean shelfChanged = false;
    public FavoriteVideoFragmentStates states;
    public FavoriteAdapter favoriteAdapter;
    public ClickProxy clickProxy;
    public FavoriteRequest request;
    /**
     * Created lazily by showTopEditPop, reused on later edit sessions, and set back to null in
     * onDestroyView.
     */
    public CommonListEditTopPop topPop; // 置顶对象
    /**
     * Created lazily by showBottomEditPop and reused. It is set back to null in onDestroyView so
     * the next edit session builds a new one.
     */
    public CommonListEditBottomPop bottomPop;
    /**
     * Chains favoriteAdapter and then footLogoAdapter into one adapter for the grid. Any grid
     * position past favoriteAdapter's count therefore belongs to the footer logo.
     */
    public QuickAdapterHelper concatAdapter;
    public GridItemDecoration itemDecoration;
    public GridLayoutManager layoutManager;
    /**
     * Layout footer found in onViewCreated. updateFootVisibility shows either this view or the
     * footer logo item in the grid, never both.
     */
    public View footView;
    public ShelfFootLogoAdapter footLogoAdapter;

    /**
     * Used as the grid span count and passed to the top popup and the shelf report calls. The span
     * lookup returns the literal 3 for the footer, so the footer only fills a whole row while this
     * stays 3.
     */
    private static final int column = 3;

    // 选中的条目
    public final List<CollectionDetailEntity> selectedEntities = new ArrayList<>();
    // 选中的ID
    public final List<Integer> selectedIds = new ArrayList<>();
    /**
     * Built in initAdapters around reportItemShow, and bound to the list so each position it
     * reports visible becomes an exposure report.
     */
    public RecyclerViewItemShowListener itemShowListener;

    /**
     * initAdapters must run first because the binding params read concatAdapter, itemDecoration
     * and layoutManager. states is passed as the page state, so initViewModel must already have
     * run. clickProxy is created here inline, which is why initListener can use it afterwards. The
     * integer keys are data-binding variable ids.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        initAdapters();
        return new DataBindingConfig(R.layout.ws_fragment_favorite, 145, states)
                .addBindingParam(24, clickProxy = new ClickProxy())
                .addBindingParam(71, this)
                .addBindingParam(5, concatAdapter.getAdapter())
                .addBindingParam(56, itemDecoration)
                .addBindingParam(64, layoutManager)
                .addBindingParam(77, itemShowListener);
    }

    public final void initAdapters() {
        layoutManager = new GridLayoutManager(getContext(), column);
        // Example with 5 favorites: positions 0 to 4 take one cell each, filling a row of three
        // and part of a second. Position 5 is the footer logo and takes the full row of 3 cells.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 如果数据是内容数据则占一个位置，如果是FootView则占据三个位置
                if (position >= 0 && position < favoriteAdapter.getItemCount()) {
                    return 1;
                }
                return 3;
            }
        });
        favoriteAdapter = new FavoriteAdapter(3,27);
        itemDecoration = new GridItemDecoration(ScreenUtils.dp2px(24.0f), ScreenUtils.dp2px(10.0f), true);
        favoriteAdapter.setHasStableIds(true);
        footLogoAdapter = new ShelfFootLogoAdapter();
        // favoriteAdapter is placed before footLogoAdapter. The span lookup above relies on this
        // order, since it treats every position below favoriteAdapter's count as content.
        concatAdapter = new QuickAdapterHelper.Builder(favoriteAdapter)
                .build()
                .addAfterAdapter(footLogoAdapter);
        // Taps, long presses and taps on the per-item edit checkbox are routed to onItemClick,
        // onItemLongClick and toggleSelection. All of them receive positions inside
        // favoriteAdapter.
        favoriteAdapter.setOnItemClickListener(this::onItemClick);
        favoriteAdapter.setOnItemLongClickListener(this::onItemLongClick);
        favoriteAdapter.addOnItemChildClickListener(R.id.iv_favorite_edit, this::toggleSelection);
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemShow);
    }

    @Override
    public void initViewModel() {
        // Both view models come from this fragment's scope. request is added as a lifecycle
        // observer so it receives this fragment's lifecycle events.
        states = getFragmentScopeViewModel(FavoriteVideoFragmentStates.class);
        request = getFragmentScopeViewModel(FavoriteRequest.class);
        getLifecycle().addObserver(request);
    }

    @Override
    public void initListener() {
        // clickProxy only exists after getDataBindingConfig has run, so this listener has to be
        // attached after binding setup.
        super.initListener();
        clickProxy.setOnClickListener(this::onFootClick);
    }

    @Override
    public String getPageCode() {
        return "wkr335";
    }

    private void onFootClick(View v) {
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
        v.getId();
    }

    @Override
    public boolean isPageHidden() {
        return hidden;
    }

    @Override
    public void onParentNotify() {
        super.onParentNotify();
        MMKVUtils.getInstance().setBoolean("mmkv_common_key_novel_favorite_has_local_count", false);
    }

    /**
     * Creates the fragment with an empty arguments bundle. It reads no arguments back.
     */
    public static FavoriteVideoFragment newInstance() {
        FavoriteVideoFragment fragment = new FavoriteVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setLoadEnabled(false, false);
        request.loadData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (favoriteAdapter != null && favoriteAdapter.getItemCount() > 0) {
            // The last real entry's id is the cursor for the next page, and nothing is requested
            // while the list is empty. Both pulls stay off until the result re-enables them, which
            // stops duplicate requests.
            int cursorIndex = favoriteAdapter.getItemCount() - 1;
            if (cursorIndex > 0 && favoriteAdapter.getItem(cursorIndex).isLastItem()) {
                cursorIndex--;
            }
            request.loadMore(favoriteAdapter.getItem(cursorIndex).detailId);
            setLoadEnabled(false, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        footView = view.findViewById(R.id.root_novel_book_shelf_foot);
        observeLiveData();
    }


    /**
     * Binds each FavoriteRequest result stream to its handler. Because the observers are tied to
     * the view lifecycle owner, they stop with the view and are added again when a new view is
     * created.
     */
    public final void observeLiveData() {
        request.getCountResult().observe(getViewLifecycleOwner(), this::updateParentCount);
        request.getFooterResult().observe(getViewLifecycleOwner(), this::onRefreshResult);
        request.getLoadMoreResult().observe(getViewLifecycleOwner(), this::onLoadMoreResult);
        request.getDeleteResult().observe(getViewLifecycleOwner(), this::onDeleteResult);
        // On a login event, the list is emptied, the empty view is shown in its loading state, and
        // a full reload from 0 starts. The result then arrives through onRefreshResult.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (favoriteAdapter != null) {
                    shelfChanged = false;
                }
                if (favoriteAdapter != null) {
                    shelfChanged = false;
                    states.emptyVisible.set(true);
                    states.emptyType.set(WsDefaultView.STATE_LOADING);
                    favoriteAdapter.submitList(new ArrayList<>());
                    favoriteAdapter.notifyDataSetChanged();
                    request.loadData(0);
                }
            }
        });
        // Only raises the flag here. The actual sync waits for the next loadOnShow so that a
        // hidden page does not reload.
        LiveDataBus.get().with("key_video_shelf_change").observe(getViewLifecycleOwner(), this::onShelfChanged);
        // Listens for collect-status changes on a video collection. A missing collect id reads as
        // -1 and is ignored. A missing collect flag reads as false and counts as a removal.
        // Example: id 42 with a false flag removes the entry at indexOf(42), if it is present, and
        // recalculates the footer.
        collectStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isAdded()) {
                    long collectId = intent.getLongExtra("COLLECT_ID_KEY", -1);
                    if (collectId == -1) return;
                    boolean isCollect = intent.getBooleanExtra("IS_COLLECT_KEY", false);
                    if (!isCollect) {
                        if (favoriteAdapter != null && favoriteAdapter.getItemCount() > 0) {
                            int pos = favoriteAdapter.indexOf(collectId);
                            if (pos >= 0) {
                                favoriteAdapter.removeAt(pos);
                                favoriteAdapter.notifyDataSetChanged();
                                updateFootVisibility();
                            }
                        }
                    }
                }
            }
        };
        // Only broadcasts sent through LocalBroadcastManager with this exact action reach the
        // receiver.
        IntentFilter intentFilter = new IntentFilter("com.action.video.collect.status.change");
        // The receiver is registered under the same isFragmentAlive() check that onDestroyView uses to
        // unregister it, so both calls stay paired for each view.
        if (isFragmentAlive()) {
            if (isAdded()){
                LocalBroadcastManager.getInstance(mActivity).registerReceiver(collectStatusReceiver, intentFilter);
            }
        }
    }

    /**
     * Writes the total to the parent page's count text, using the default locale to format the
     * number. Example: a result of 12 formats the pattern with 12. Nothing happens when the result
     * is missing, the fragment is gone, or the parent is not a FavoriteParentFragment.
     */
    private void updateParentCount(DataResult<Integer> result) {
        Fragment fragment = getParentFragment();
        if (result != null && result.getResult() != null && isFragmentAlive() && fragment instanceof FavoriteParentFragment) {
            ((FavoriteParentFragment) fragment).state.countText.set(String.format(Locale.getDefault(), "共%d部", result.getResult()));
        }
    }

    private void onRefreshResult(DataResult<List<CollectionDetailEntity>> result) {
        handleResult(result, true);
        // This runs after handleResult on purpose. When request.trySync(0) is true, both pulls end up
        // disabled even if handleResult had just enabled them.
        boolean isEmpty = request.trySync(0);
        // Every refresh result also asks for a new total, and that total reaches the parent
        // through updateParentCount.
        request.loadCount();
        if (isEmpty) {
            setLoadEnabled(false, false);
        }
    }

    /**
     * Created and registered in observeLiveData, then unregistered in onDestroyView.
     */
    public BroadcastReceiver collectStatusReceiver;

    /**
     * Load-more pages only pass through handleResult. Unlike a refresh, they start no sync and no
     * count reload.
     */
    private void onLoadMoreResult(DataResult<List<CollectionDetailEntity>> result) {
        handleResult(result, false);
    }

    /**
     * Synchronized on the fragment, so refresh and load-more results are applied one at a time.
     * The matching done flag is set first so its indicator stops whatever the outcome. A failed
     * request only shows the error or no-network page when the adapter is empty, so a list that
     * already has entries stays on screen. Any Throwable ends the method silently and skips the
     * steps after it.
     */
    public final synchronized void handleResult(DataResult<List<CollectionDetailEntity>> result, boolean isRefresh) {
        try {
            if (isRefresh) {
                states.refreshDone.set(true);
            } else {
                states.loadMoreDone.set(true);
            }

            if (result.getResponseStatus().isSuccess()) {
                if (isRefresh) {
                    // An empty refresh clears the adapter, switches both pulls off and marks the
                    // list empty. emptyVisible is left unchanged here.
                    if (CollectionUtils.isEmpty(result.getResult())) {
                        setLoadEnabled(false, false);
                        favoriteAdapter.submitList(new ArrayList<>());
                        states.listEmpty.set(true);
                    } else {
                        states.listEmpty.set(false);
                        states.emptyVisible.set(false);
                        favoriteAdapter.submitList(result.getResult());
                        setLoadEnabled(true, true);
                    }
                } else {
                    // An empty page keeps refresh available but switches load-more off, so the
                    // user has to refresh before paging again.
                    states.listEmpty.set(false);
                    if (CollectionUtils.isEmpty(result.getResult())) {
                        ToastUtils.show("暂时没有更多数据...");
                        setLoadEnabled(true, false);
                    } else {
                        // A trailing last-item marker stays at the tail and the new page goes in
                        // front of it. Without a marker, the new page is appended at the end.
                        int insertIndex = favoriteAdapter.getItemCount();
                        // Example: entries A, B and a marker give a count of 3, so insertIndex
                        // becomes 2. A page holding C and D produces A, B, C, D and the marker.
                        if (insertIndex > 0 && favoriteAdapter.getItem(insertIndex - 1).isLastItem()) {
                            insertIndex--;
                        }
                        favoriteAdapter.addAll(insertIndex, result.getResult());
                        setLoadEnabled(true, true);
                    }
                }
                // 刷新列表
                favoriteAdapter.notifyDataSetChanged();
                updateFootVisibility();
            } else if (favoriteAdapter.getItemCount() <= 0) {
                // The error type depends on connectivity at the time the result arrives, not when
                // the request was sent.
                if (NetworkUtils.isNetworkConnected()) {
                    states.emptyType.set(WsDefaultView.STATE_ERROR);
                } else {
                    states.emptyType.set(WsDefaultView.STATE_NO_NETWORK);
                }
                states.emptyVisible.set(true);
            }
        } catch (Throwable ignore){}
    }

    /**
     * The ids are posted to "ws_sync_remove_favorite_collection" before resetEditState runs,
     * because that call clears both selectedEntities and selectedIds. Gson writes the ids as a
     * JSON array. Example: ids 4 and 9 are posted as [4,9].
     */
    private void onDeleteResult(DataResult<Boolean> result) {
        if (result.getResponseStatus().isSuccess()) {
            // On success, each selected entity's id is collected and the entity is removed from
            // the adapter. An empty list afterwards calls request.loadData(0).
            boolean isDelete = result.getResult();
            if (isDelete) {
                for (CollectionDetailEntity entity : selectedEntities) {
                    selectedIds.add(entity.detailId);
                    favoriteAdapter.remove(entity);
                }
                if (CollectionUtils.isNotEmpty(selectedIds)) {
                    LiveDataBus.get().with("ws_sync_remove_favorite_collection").postValue(new Gson().toJson(selectedIds));
                    // Leaves edit mode and restores the trailing marker. The later count check
                    // decides whether a reload is needed.
                    resetEditState(true);
                    if (favoriteAdapter.getItemCount() == 0) {
                        request.loadData(0);
                    }
                    updateFootVisibility();
                } else {
                    updateFootVisibility();
                }
                // The total is reloaded after any successful delete result, whether or not
                // anything was selected.
                request.loadCount();
            } else {
                // Both a false result and a failed response show the same network-error toast and
                // leave edit mode open.
                ToastUtils.show("网络错误，请稍后再试");
            }
        } else {
            ToastUtils.show("网络错误，请稍后再试");
        }
    }

    /**
     * The payload is ignored. Only the flag matters to loadOnShow.
     */
    private void onShelfChanged(Object data) {
        shelfChanged = true;
    }

    private void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // While favoriteAdapter.isEditMode() holds, taps are ignored.
        if (favoriteAdapter.isEditMode()) {
            return;
        }
        // Repeated taps inside the ClickUtils fast-click window are dropped before any report or
        // navigation.
        if (ClickUtils.isFastClick()) {
            return;
        }
        CollectionDetailEntity detailEntity = favoriteAdapter.getItems().get(position);
        if (isFragmentAlive()) {
            // The marker entity posts a tab-landing event on the bus instead of opening a
            // collection. Its click report uses a different element id from real entries, which
            // also send their collection_id.
            if (detailEntity.isLastItem()) {
                NewStat.getInstance().recordPosition("wkr33301");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 3);
                } catch (Exception ignored){}
                NewStat.getInstance().onClick(null, "wkr333", "wkr33301", "wkr3330102", null, System.currentTimeMillis(), jsonObject);
                LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(1, 25, -1));
            } else {
                NewStat.getInstance().recordPosition("wkr33301");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 3);
                    jsonObject.put("collection_id", detailEntity.detailId);
                } catch (Exception ignored){}
                NewStat.getInstance().onClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), jsonObject);
                Intent intent = new Intent(mActivity, CollectionActivity.class);
                // detailId is an int, so it is widened to long and stored as a long extra.
                intent.putExtra("collection_id", (long) detailEntity.detailId);
                startActivity(intent);
            }
        }
    }

    /**
     * Returns true on every path, so the long press is always consumed. A long press during edit
     * mode changes nothing.
     */
    private boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (isFragmentAlive() && isAdded()) {
            if (favoriteAdapter.isEditMode()) {
                return true;
            }
            enterEditMode();
        }
        return true;
    }

    /**
     * At least two items are required. Example: A plus a marker has a count of 2, so edit mode
     * starts and the marker is removed, leaving only A. A list holding A alone does not enter edit
     * mode. Removing the marker first means select-all and delete only ever see real entries.
     */
    public final void enterEditMode() {
        if (favoriteAdapter == null || favoriteAdapter.getItemCount() < 2) {
            return;
        }
        int endIndex = favoriteAdapter.getItemCount() - 1;
        CollectionDetailEntity entity = favoriteAdapter.getItem(endIndex);
        if (entity.isLastItem()) {
            favoriteAdapter.removeAt(endIndex);
        }
        // 禁止父页面滑动
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(false);
        // 唤起顶部和底部的动作按钮
        favoriteAdapter.setEditMode(true);
        // Both pulls are switched off while editing so that a refresh or page load cannot replace
        // the list under the selection.
        setLoadEnabled(false, false);
        // The payload lets items rebind only their edit controls instead of rebinding fully.
        favoriteAdapter.notifyItemRangeChanged(0, favoriteAdapter.getItemCount(), FavoriteAdapter.PAYLOAD_OPEN_EDIT);
        showBottomEditPop();
        showTopEditPop();

        BookShelfReportControl.INSTANCE.reportShelfRemove(column);
    }

    /**
     * Flips the entity's selected flag and keeps selectedEntities in step with it, then updates
     * both popups' counters. Example: tapping an unselected item while two are selected makes the
     * bottom text "(3)" and the top count 3. Any exception ends the method without changes to the
     * popups.
     */
    private void toggleSelection(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            if (((CollectionDetailEntity) adapter.getItem(position)).isSelected()) {
                ((CollectionDetailEntity) adapter.getItem(position)).setSelected(false);
                selectedEntities.remove(adapter.getItem(position));
            } else {
                // 选中添加
                ((CollectionDetailEntity) adapter.getItem(position)).setSelected(true);
                selectedEntities.add((CollectionDetailEntity) adapter.getItem(position));
                BookShelfReportControl.INSTANCE.reportShelfExpose(column);
            }
            if (bottomPop != null) {
                // An empty selection shows no count text at all instead of "(0)".
                String subTitle = CollectionUtils.isEmpty(selectedEntities) ? "" : "(" + selectedEntities.size() + ")";
                bottomPop.setDeleteCountText(subTitle);
            }
            if (topPop != null) {
                topPop.setSelectedCount(selectedEntities.size());
            }
            favoriteAdapter.notifyItemChanged(position, FavoriteAdapter.PAYLOAD_SELECT_STATUS);
        } catch (Exception ignored) {
        }
    }

    // 滑动埋点
    private void reportItemShow(final int position) {
        // Out-of-range positions, such as the footer logo's, are skipped. Only entries whose
        // detailId is positive are reported.
        if (position >= 0 && position < favoriteAdapter.getItemCount()) {
            int collectionId = favoriteAdapter.getItems().get(position).detailId;
            if (collectionId > 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 3);
                    jsonObject.put("collection_id", favoriteAdapter.getItems().get(position).detailId);
                } catch (Exception ignored){}
                NewStat.getInstance().onShow(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), jsonObject);
            }
        }
    }

    /**
     * The count includes the marker. Example: 5 entries plus the marker give 6, so the layout
     * footer is shown and the grid footer is emptied. 6 entries plus the marker give 7, so the
     * layout footer is hidden and exactly one logo item is placed after the grid.
     */
    public final void updateFootVisibility() {
        if (favoriteAdapter.getItemCount() < 7) {
            footView.setVisibility(View.VISIBLE);
            footLogoAdapter.clearItems();
        } else {
            footView.setVisibility(View.GONE);
            footLogoAdapter.clearItems();
            footLogoAdapter.add(new NovelShelfFootData());
        }
    }

    public final void setLoadEnabled(boolean refreshEnabled, boolean loadMoreEnabled) {
        // While request.isLoading() is true, both pulls are forced off whatever the arguments say.
        if (request.isLoading()) {
            states.refreshEnabled.set(false);
            states.loadMoreEnabled.set(false);
            return;
        }
        states.refreshEnabled.set(refreshEnabled);
        states.loadMoreEnabled.set(loadMoreEnabled);
    }

    /**
     * The popup is built once and reused, with its count text reset on reuse. The parent header is
     * hidden while the popup is shown. Delete only acts when something is selected: it reports the
     * selected ids joined by commas and then opens the confirmation dialog. Example: ids 4 and 9
     * become "4,9".
     */
    public final void showBottomEditPop() {
        if (getActivity() == null || !isFragmentAlive() || !isAdded()) {
            return;
        }
        if (bottomPop == null) {
            bottomPop = new CommonListEditBottomPop(mActivity, false, new CommonListEditBottomPop.OnListEditListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void onDelete() {
                    // 有选中数据时上报并弹出删除确认
                    if (CollectionUtils.isNotEmpty(selectedEntities)) {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", 3);
                            StringBuilder ids = new StringBuilder();
                            for (int i = 0; i < selectedEntities.size(); i++) {
                                int collectionId = selectedEntities.get(i).detailId;
                                if (i == 0) {
                                    ids.append(collectionId);
                                } else {
                                    ids.append(",").append(collectionId);
                                }
                            }
                            jsonObject.put("collection_ids", ids.toString());
                        } catch (Exception ignored){}
                        BookShelfReportControl.INSTANCE.reportShelfLongPress(column);
                        NewStat.getInstance().onClick(null, "wkr333", "wkr33301", "wkr3330103", null, System.currentTimeMillis(), jsonObject);


                        showDeleteConfirm();
                    }
                }
            });
        } else {
            String defaultTitle = "";
            bottomPop.setDeleteCountText(defaultTitle);
        }
        bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        if (getParentFragment() instanceof FavoriteParentFragment) {
            ((FavoriteParentFragment) getParentFragment()).setHeaderVisible(false);
        }
    }

    /**
     * Built once and reused after reset(). Select-all clears selectedEntities before refilling it,
     * so selecting all twice in a row does not add duplicates. Example: 5 entries give 5 selected
     * items and the bottom text "(5)". The marker was already removed when edit mode started, so
     * it is never selected.
     */
    public final void showTopEditPop() {
        if (getActivity() == null || !isFragmentAlive() || !isAdded()) {
            return;
        }
        if (topPop == null) {
            topPop = new CommonListEditTopPop(mActivity, column, new CommonListEditTopPop.OnListEditListener() {
                @Override
                public void onSelectAll(boolean isSelectAll) {
                    selectedEntities.clear();
                    if (isSelectAll) {
                        // 全选条目
                        BookShelfReportControl.INSTANCE.reportShelfScroll(column);
                        for (int i = 0; i < favoriteAdapter.getItemCount(); i++) {
                            favoriteAdapter.getItem(i).setSelected(true);
                            selectedEntities.add(favoriteAdapter.getItem(i));
                        }
                    } else {
                        // 取消全选
                        for (int i = 0; i < favoriteAdapter.getItemCount(); i++) {
                            favoriteAdapter.getItem(i).setSelected(false);
                        }
                    }
                    if (bottomPop != null) {
                        String subTitle = CollectionUtils.isEmpty(selectedEntities) ? "" : "(" + selectedEntities.size() + ")";
                        bottomPop.setDeleteCountText(subTitle);
                    }
                    if (topPop != null) {
                        topPop.setSelectedCount(selectedEntities.size());
                    }
                    favoriteAdapter.notifyItemRangeChanged(0, favoriteAdapter.getItemCount(), FavoriteAdapter.PAYLOAD_SELECT_STATUS);
                }

                @Override
                public void onFinish() {
                    // Finishing leaves edit mode without a delete and shows the parent header
                    // again.
                    resetEditState(false);
                    if (getParentFragment() instanceof FavoriteParentFragment) {
                        ((FavoriteParentFragment) getParentFragment()).setHeaderVisible(true);
                    }
                    BookShelfReportControl.INSTANCE.reportShelfTap(column);
                }
            });
        } else {
            topPop.reset();
        }
        topPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
    }

    /**
     * The dialog is built through XPopup and destroyed when it is dismissed. Its show event is
     * reported right after it opens. Confirming removes the selection locally in every case, but
     * remotely only when the network is connected. Entries only leave the adapter in
     * onDeleteResult, which handles getDeleteResult.
     */
    public final void showDeleteConfirm() {
        if (isAdded() && getContext() != null) {
            CommonBottomDeleteDialog commonBottomDeleteDialog = new CommonBottomDeleteDialog(getContext());
            commonBottomDeleteDialog.setContent("删除所选视频", "您已加入书架的视频及观看进度会被同时删除，确定删除吗？", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
                @Override
                public void onConfirm(CommonBottomDeleteDialog dialog) {
                    dialog.dismiss();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", 3);
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < selectedEntities.size(); i++) {
                            int collectionId = selectedEntities.get(i).detailId;
                            if (i == 0) {
                                ids.append(collectionId);
                            } else {
                                ids.append(",").append(collectionId);
                            }
                        }
                        jsonObject.put("collection_ids", ids.toString());
                    } catch (Exception ignored){}
                    NewStat.getInstance().onClick(null, "wkr333", "wkr33301", "wkr3330202", null, System.currentTimeMillis(), jsonObject);

                    // Local removal is requested before the connectivity check, so it also happens
                    // when offline.
                    request.removeLocal(selectedEntities);
                    if (NetworkUtils.isNetworkConnected()) {
                        request.removeRemote(selectedEntities);
                    } else {
                        ToastUtils.show("当前网络连接异常，请检查网络设置后重试");
                    }
                    if (getParentFragment() instanceof FavoriteParentFragment) {
                        ((FavoriteParentFragment) getParentFragment()).setHeaderVisible(true);
                    }
                }

                @Override
                public void onCancel(CommonBottomDeleteDialog dialog) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", 3);
                    } catch (Exception ignored){}
                    NewStat.getInstance().onClick(null, "wkr333", "wkr33301", "wkr3330203", null, System.currentTimeMillis(), jsonObject);
                    dialog.dismiss();
                }
            });

            new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asCustom(commonBottomDeleteDialog).show();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", 3);
            } catch (Exception ignored){}
            NewStat.getInstance().onShow(null, "wkr333", "wkr33302", "wkr3330201", null, System.currentTimeMillis(), jsonObject);
        }
    }

    /**
     * Dismisses both popups, empties both selection lists, turns off edit mode and unselects every
     * item. It then switches the pulls and the parent pager back on. Example: A and B become A, B
     * and a marker, while a list already ending in a marker is left unchanged.
     */
    public final void resetEditState(boolean hasData) {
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
        if (favoriteAdapter != null && favoriteAdapter.isEditMode()) {
            favoriteAdapter.setEditMode(false);
            for (int i = 0; i < favoriteAdapter.getItemCount(); i++) {
                favoriteAdapter.getItem(i).setSelected(false);
            }
            favoriteAdapter.notifyDataSetChanged();
        }
        setLoadEnabled(true, true);
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(true);
        if (favoriteAdapter != null) {
            // Only appends a new marker entity when the last item is not already a marker.
            int lastIndex = favoriteAdapter.getItemCount() - 1;
            if (favoriteAdapter.getItem(lastIndex) != null && !favoriteAdapter.getItem(lastIndex).isLastItem()) {
                CollectionDetailEntity entity = new CollectionDetailEntity();
                entity.lastItem = true;
                favoriteAdapter.add(entity);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // 返回键按钮
        if (favoriteAdapter != null && resumed && favoriteAdapter.isEditMode()) {
            // 关闭编辑状态
            resetEditState(false);
            if (getParentFragment() instanceof FavoriteParentFragment) {
                ((FavoriteParentFragment) getParentFragment()).setHeaderVisible(true);
            }
        } else {
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
        }
    }

    @Override
    public void onManageClick() {
        enterEditMode();
    }

    /**
     * Also turns off the main pager's input over the bus. The first show marks loading done, then
     * reloads an empty list or syncs one that has entries. Later shows sync if the shelf changed,
     * or else sync progress. Example: A plus a marker has a count of 2, so progress is synced. A
     * lone marker has a count of 1, so nothing runs.
     */
    public final void loadOnShow() {
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        if (firstResume) {
            firstResume = false;
            shelfChanged = false;
            markLoadingDone();
            if (favoriteAdapter.getItemCount() == 0) {
                // 直接全部刷新
                request.loadData(0);
            } else if (favoriteAdapter.getItemCount() > 0) {
                // 存在本地数据则直接拉取同步
                request.syncData();
            }
            return;
        }
        if (shelfChanged) {
            // 书架有变化，重新同步
            if (favoriteAdapter != null && request != null) {
                shelfChanged = false;
                request.syncData();
            }
            return;
        }
        if (favoriteAdapter != null && favoriteAdapter.getItemCount() > 1) {
            // 直接进行数据恢复同步
            request.syncProgress(favoriteAdapter);
        }
    }

    @Override
    public void onResume() {
        // resumed is set before loadOnShow so that a back press or hide during loading sees the
        // page as resumed.
        super.onResume();
        resumed = true;
        if (isFragmentAlive() && !hidden) {
            loadOnShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (resumed) {
            if (!hidden) {
                loadOnShow();
            } else {
                resetEditState(false);
            }
        }
    }


    /**
     * Sets both done flags so that neither the refresh nor the load-more indicator keeps spinning.
     */
    public final void markLoadingDone() {
        states.refreshDone.set(true);
        states.loadMoreDone.set(true);
    }

    @Override
    public void onDestroyView() {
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
        if (isFragmentAlive()) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(collectStatusReceiver);
        }
    }

    /**
     * Holds the bound page state. It starts with the empty view shown in its loading state and
     * with both pulls enabled.
     */
    public static class FavoriteVideoFragmentStates extends StateHolder {

        public final State<Boolean> loadMoreDone;
        public final State<Boolean> refreshDone;
        public final State<Boolean> refreshEnabled;
        public final State<Boolean> loadMoreEnabled;
        public final State<Boolean> emptyViewEnabled;
        public final State<Boolean> loading;
        public final State<Boolean> emptyVisible;
        public final State<Integer> emptyType;
        public final State<Boolean> listEmpty;

        {
            loadMoreDone = new State<>(false);
            refreshDone = new State<>(false);
            refreshEnabled = new State<>(true);
            loadMoreEnabled = new State<>(true);
            emptyViewEnabled = new State<>(true);
            loading = new State<>(false);
            emptyVisible = new State<>(true);
            emptyType = new State<>(WsDefaultView.STATE_LOADING);
            listEmpty = new State<>(false);
        }
    }

    @Override
    public void onRetryClick() {
        states.emptyType.set(WsDefaultView.STATE_LOADING);
        request.loadData(0);
    }

    @Override
    public void onSettingClick() {
        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }
}
