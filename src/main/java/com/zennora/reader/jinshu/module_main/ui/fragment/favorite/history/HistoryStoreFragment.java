/*
 * Shows the user's short-story browsing history as a paged list, with pull-to-refresh, load-more
 * and an edit mode for selecting, collecting and deleting entries. HistoryStoreRequest does the
 * loading and changes, and its LiveData results flow back through handleResult into the adapter
 * and the bound states holder. Edit mode is entered by a long press or onEditRequested, and shows
 * a top popup (select all, finish) and a bottom popup (collect, delete). Row toggles, select-all,
 * collect and delete all share the selectedEntities list, which exitEditMode clears. Every user
 * action and exposure is also reported through NewStat with a JSON payload whose type is 4.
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
import com.zennora.reader.jinshu.module_main.adapter.HistoryStoreAdapter;
import com.zennora.reader.jinshu.module_main.database.entities.HistoryStoreEntity;
import com.zennora.reader.jinshu.module_main.domain.request.HistoryStoreRequest;
import com.zennora.reader.jinshu.module_main.ui.fragment.favorite.HistoryParentFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import toast.ToastUtils;

/**
 * Refresh and load-more callbacks arrive through OnRefreshLoadMoreListener, and the
 * network-settings and retry buttons of the default page arrive through WsDefaultView's callback.
 */
public class HistoryStoreFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Observable flags bound to the layout as BR.vm; handleResult, setLoadStates, markLoading and
     * the night-mode refresh write them.
     */
    public HistoryStoreFragmentStates states;

    /**
     * Created by initAdapter from getDataBindingConfig, so it is null until the binding config has
     * been built, which is why several callbacks check it first.
     */
    public HistoryStoreAdapter adapter;
    /**
     * Assigned inside getDataBindingConfig; initView dereferences it, so initView depends on the
     * binding config already having been built.
     */
    public ClickProxy clickProxy;

    /**
     * Both popups are created lazily on the first entry into edit mode and reused afterwards;
     * onDestroyView dismisses them and sets them to null.
     */
    public CommonListEditBottomPop bottomPop;
    public CommonListEditTopPop topPop;

    // 处于 onResume 与 onPause 之间
    public boolean resumed;
    /**
     * Last value passed to onHiddenChanged; onResume reads it so a hidden fragment does not reload
     * when it resumes.
     */
    public boolean hidden = false;

    public HistoryStoreRequest request;
    public RecyclerViewItemShowListener itemShowListener;

    /**
     * Entities ticked in edit mode. Each add or remove is paired with the entity's selected flag,
     * and both popups show counts taken from this list's size. Only exitEditMode and onSelectAll
     * empty it.
     */
    public final List<HistoryStoreEntity> selectedEntities = new ArrayList<>();

    /**
     * An empty Bundle is set so getArguments() returns a non-null value for this fragment.
     */
    public static HistoryStoreFragment newInstance() {
        HistoryStoreFragment fragment = new HistoryStoreFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initViewModel() {
        // states must be set before getDataBindingConfig hands it to the binding, and request
        // before observeData subscribes to its results.
        states = getFragmentScopeViewModel(HistoryStoreFragmentStates.class);
        request = getFragmentScopeViewModel(HistoryStoreRequest.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // 初始化adapter
        initAdapter();

        // clickProxy is created and stored inline here, so this method also supplies the proxy
        // that initView later wires up.
        return new DataBindingConfig(R.layout.ws_fragment_history_store, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.itemShowListener, itemShowListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view lifecycle owner used by observeData exists.
        observeData();
    }

    @Override
    public void initView() {
        super.initView();
        // Every click routed through the proxy goes to onEmptyButtonClick, which acts only on the
        // empty-page button.
        clickProxy.setOnClickListener(view -> onEmptyButtonClick(view));
    }

    public final void initAdapter() {
        adapter = new HistoryStoreAdapter();
        // Stable ids let RecyclerView match rows across submitList and payload updates; this has
        // to be set before the adapter is attached, which happens when the binding receives it.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        adapter.setOnItemLongClickListener((adapter1, view, position) -> onItemLongClick(adapter1, view, position));
        adapter.addOnItemChildClickListener(R.id.tv_type_data, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
        // In edit mode the per-row edit icon is what toggles selection, because onItemClick
        // ignores taps while editing.
        adapter.addOnItemChildClickListener(R.id.iv_history_edit, (adapter1, view, position) -> {
            toggleItemSelection(adapter1, view, position);
        });
        adapter.addOnItemChildClickListener(R.id.iv_add_collected, (adapter1, view, position) -> {
            collectItem(adapter1, view, position);
        });

        // Fires once per row position shown on screen and reports that row's exposure.
        itemShowListener = new RecyclerViewItemShowListener((position) -> {
            reportItemExposure(position);
        });
    }

    /**
     * Taps are ignored in edit mode and on fast double clicks. Otherwise the story opens only
     * while the fragment is visible to the user.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter.isEditMode() || ClickUtils.isFastDoubleClick()) {
            return;
        }

        HistoryStoreEntity entity = this.adapter.getItems().get(position);

        if (isVisibleToUser()) {
            NewStat.getInstance().addComicPosCode("wkr33201");

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", 4);
                jsonObject.put("book_id", entity.id);
            } catch (Exception e) {
            }

            NewStat.getInstance().reportClick(null, "wkr332",
                    "wkr33201", "wkr3320101", null, System.currentTimeMillis(),
                    jsonObject);

            // The reader route takes the numeric entity id as a string extra.
            ARouter.getInstance().build("/reader/shortStoryActivity")
                    .withString("story_id", String.valueOf(entity.id))
                    .navigation(activity);
        }
    }

    /**
     * A long press starts edit mode only when visible and added and not already editing. Returning
     * true marks the press as handled in every case.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (isVisibleToUser() && isAdded()) {
            if (!this.adapter.isEditMode()) {
                enterEditMode();
            }
        }

        return true;
    }

    private void toggleItemSelection(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Flips the entity's selected flag and mirrors it in selectedEntities. Removal uses
            // List.remove(Object), so it matches by the entity's equals. Any exception skips the
            // rest of the toggle, including the counters and the rebind.
            if (((HistoryStoreEntity) adapter.getItem(position)).isSelected()) {
                ((HistoryStoreEntity) adapter.getItem(position)).setSelected(false);
                selectedEntities.remove(adapter.getItem(position));
            } else {
                ((HistoryStoreEntity) adapter.getItem(position)).setSelected(true);
                selectedEntities.add((HistoryStoreEntity) adapter.getItem(position));
            }

            if (bottomPop != null) {
                // The bottom popup takes a string and the top popup an int; for example, three
                // selected rows give "3" and 3, and none gives "0" and 0.
                bottomPop.setSelectedCount(CollectionUtils.isEmpty(selectedEntities)
                        ? "0" : ("" + selectedEntities.size()));
            }

            if (topPop != null) {
                topPop.setSelectedCount(selectedEntities.size());
            }

            // The selection payload rebinds only the selection part of the row instead of the
            // whole item.
            this.adapter.notifyItemChanged(position, HistoryNovelAdapter.PAYLOAD_SELECT);
        } catch (Exception e) {
        }
    }

    /**
     * Rows with no entity, or already marked collected (is_collect_book == 1), return before
     * anything is reported or requested.
     */
    private void collectItem(BaseQuickAdapter adapter, View view, int position) {
        HistoryStoreEntity entity = (HistoryStoreEntity) adapter.getItem(position);
        if (entity == null) {
            return;
        }

        // 判断是否已经收藏过
        if (entity.is_collect_book == 1) {
            return;
        }

        NewStat.getInstance().addPosCode("wkr33201");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 4);
            jsonObject.put("book_id", entity.id);
        } catch (Exception e) {
        }

        NewStat.getInstance().reportPosEvent(null, "wkr332",
                "wkr33201", "wkr270101",
                System.currentTimeMillis(), jsonObject);

        // The row is rebound with the collect payload right after the request is issued.
        request.collect(entity);
        this.adapter.notifyItemChanged(position, HistoryNovelAdapter.PAYLOAD_COLLECT);
    }

    /**
     * Reads the entity at the shown position; if that throws, the exposure is still recorded with
     * only the type field set.
     */
    private void reportItemExposure(int position) {
        // 上报曝光
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 4);
            // Unlike the click report, the single id is stored under "book_ids".
            jsonObject.put("book_ids", ((HistoryStoreEntity) this.adapter.getItem(position)).id);
        } catch (Exception e) {
        }

        NewStat.getInstance().recordShow(null, "wkr332",
                "wkr33201", "wkr3320101", null, System.currentTimeMillis(),
                jsonObject);
    }

    /**
     * Only the empty-page button, and only while visible and added, reports and opens the book
     * store.
     */
    private void onEmptyButtonClick(View view) {
        if (isVisibleToUser() && isAdded()) {
            if (view.getId() == R.id.tv_favorite_empty_button) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 4);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr332",
                        "wkr33203", "wkr3320301", null, System.currentTimeMillis(),
                        jsonObject);

                RouterManager.getInstance().openBookStore();
            }
        }
    }

    /**
     * Each observer is tied to the view lifecycle, so it is removed when the view is destroyed and
     * added again on the next onViewCreated without stacking duplicates.
     */
    public final void observeData() {
        // 数据
        request.getRefreshResult().observe(getViewLifecycleOwner(), stDataResult -> refreshData(stDataResult));
        request.getLoadMoreResult().observe(getViewLifecycleOwner(), stDataResult -> loadMoreData(stDataResult));
        request.getClearResult().observe(getViewLifecycleOwner(), hidPageDataResult -> onClearResult(hidPageDataResult));

        // A login_ready event empties the list first, so the previous account's rows are not shown
        // while the reload runs.
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(getViewLifecycleOwner(), userInfo -> {
                    onLoginReady(userInfo);
                });
    }

    private void refreshData(DataResult<List<HistoryStoreEntity>> result) {
        handleResult(result, true);
    }

    private void loadMoreData(DataResult<List<HistoryStoreEntity>> result) {
        handleResult(result, false);
    }

    private void onClearResult(DataResult<Boolean> result) {
        // Only a true result triggers the reload and leaves edit mode; a false result changes
        // nothing.
        if (result.getResult()) {
            request.refresh();
            exitEditMode(false);
        }
    }

    private void onLoginReady(UserInfo userInfo) {
        // The adapter check covers bus events that arrive before initAdapter has run.
        if (adapter != null) {
            adapter.submitList(new ArrayList<>());
            request.refresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both gestures are turned off until handleResult sees the response and turns them back
        // on.
        setLoadStates(false, false);
        request.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more is requested only when rows exist; with an empty list nothing happens and the
        // flags stay as they were.
        if (adapter != null && adapter.getItemCount() > 0) {
            request.loadMore();
            setLoadStates(false, false);
        }
    }

    @Override
    public void onEditRequested() {
        // enterEditMode returns without effect when the list has no rows.
        enterEditMode();
    }

    public final void exitEditMode(boolean needRefresh) {
        // Disabling the back callback first lets the next back press go to the default handling
        // instead of onBackPressed.
        backPressedCallback.setEnabled(false);

        if (topPop != null) {
            topPop.dismiss();
        }
        if (bottomPop != null) {
            bottomPop.dismiss();
        }
        // Clearing the list here is what resets the counters the popups will show the next time
        // they open.
        if (CollectionUtils.isNotEmpty(selectedEntities)) {
            selectedEntities.clear();
        }

        if (adapter != null && adapter.isEditMode()) {
            adapter.setEditMode(false);
            // Entities stay in the adapter after editing, so every selected flag is reset before
            // the full rebind; otherwise ticks would show again on the next entry into edit mode.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }

        // Refresh and load-more are turned back on in all cases, since enterEditMode turned both
        // off.
        setLoadStates(true, true);
    }

    @Override
    public void onNetworkSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRetryClick() {
        // emptyType goes back to 3, its starting value in the states holder, before the reload.
        states.emptyType.set(3);
        request.refresh();
    }

    @Override
    public void onBackPressed() {
        // While resumed and editing, back only leaves edit mode and tells the parent; otherwise
        // the press is forwarded on the bus. Because onResume enables the callback even outside
        // edit mode, every back press while resumed reaches this method.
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
    public boolean isPageHidden() {
        return this.hidden;
    }

    @Override
    public void refreshUIWithNightChange() {
        // Re-reads the page-mode background and icon alpha, then rebinds every row so it picks up
        // the new colours.
        if (isAdded()) {
            states.bgResId.set(PageModeUtils.getInstance().getBgResFFFFFF());
            states.iconAlpha.set(PageModeUtils.getInstance().getIconAlphaValueNight());
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Changes are acted on only while resumed: showing the fragment reloads it, and hiding it
        // leaves edit mode so no popup stays over another page.
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (resumed) {
            if (!hidden) {
                onVisibleAgain();
            } else {
                exitEditMode(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enabled on every resume so back presses reach onBackPressed even when not editing.
        backPressedCallback.setEnabled(true);
        resumed = true;
        // Reloads only if the fragment is both visible to the user and not hidden; for example, a
        // resume while hidden leaves the list untouched until onHiddenChanged(false).
        if (isVisibleToUser()) {
            if (!hidden) {
                onVisibleAgain();
            }
        }
    }

    public final void onVisibleAgain() {
        // Posts false under the main activity's pager input key each time the page becomes
        // visible.
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        // No reload in edit mode, because a new list would replace the entities whose selections
        // are being edited.
        if (adapter != null && !adapter.isEditMode()) {
            markLoading();
            request.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroyView() {
        // Releases the request's work with the view. The popups are dropped so the next view
        // creates new ones for the current activity.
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

    /**
     * Shared by refresh and load-more results. On success the load flags are enabled again; on
     * failure they are enabled again only over listed rows. A failure only shows the error page
     * when the list has no items, with emptyType 2 if the network is connected and 4 if not. Rows
     * already on screen are kept.
     */
    public final void handleResult(DataResult<List<HistoryStoreEntity>> result, boolean ref) {
        // The flag matching the request kind is set to true before the result is applied.
        if (ref) {
            states.refreshing.set(true);
        } else {
            states.loadingMore.set(true);
        }

        if (result.getResponseStatus().isSuccess()) {
            if (ref) {
                // An empty first page turns off both gestures, shows the list-empty state rather
                // than the error page, and records that the empty page was shown.
                if (CollectionUtils.isEmpty(result.getResult())) {
                    // 页面数据为空
                    setLoadStates(false, false);

                    adapter.submitList(new ArrayList<>());
                    states.emptyVisible.set(false);
                    states.listEmpty.set(true);
                    //展示上报
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", 4);
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().recordShow(null,
                            "wkr332",
                            "wkr33203",
                            "wkr3320301",
                            null,
                            System.currentTimeMillis(),
                            jsonObject);
                } else {
                    states.listEmpty.set(false);
                    states.emptyVisible.set(false);

                    // A non-empty first page replaces all rows, unlike load-more, which appends.
                    adapter.submitList(result.getResult());
                    setLoadStates(true, true);
                }
            } else {
                // 分页数据请求
                states.listEmpty.set(false);
                // An empty next page shows a toast and turns off only load-more, so
                // pull-to-refresh still works.
                if (CollectionUtils.isEmpty(result.getResult())) {
                    ToastUtils.show("暂时没有更多数据...");
                    setLoadStates(true, false);
                } else {
                    adapter.addAll(result.getResult());
                    setLoadStates(true, true);
                }
            }
        } else {
            if (adapter.getItemCount() <= 0) {
                if (NetworkUtils.isNetworkConnected()) {
                    states.emptyType.set(2);
                } else {
                    states.emptyType.set(4);
                }
                states.emptyVisible.set(true);
            } else {
                setLoadStates(true, true);
            }
        }
    }

    /**
     * Defaults before the first result: both loading flags false, both gestures enabled, the empty
     * page visible with emptyType 3, and listEmpty false.
     */
    public static class HistoryStoreFragmentStates extends StateHolder {
        public final State<Boolean> loadingMore = new State<>(false);
        public final State<Boolean> refreshing = new State<>(false);

        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> loadMoreEnabled = new State<>(true);

        public final State<Boolean> loadMoreVisible = new State<>(true);
        public final State<Boolean> errorVisible = new State<>(false);
        public final State<Boolean> emptyVisible = new State<>(true);
        public final State<Integer> emptyType = new State<>(3);
        // recyclerview list是否为空
        public final State<Boolean> listEmpty = new State<>(false);

        /**
         * Read from PageModeUtils when the holder is created, and set again by
         * refreshUIWithNightChange when the page mode changes.
         */
        public State<Integer> bgResId = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public State<Float> iconAlpha = new State<>(PageModeUtils.getInstance().getIconAlphaValueNight());
    }

    /**
     * 显示编辑底部弹窗
     */
    public final void showBottomEditPop() {
        // Needs an activity for the window anchor, and needs the fragment visible and added, or no
        // popup is shown.
        if (getActivity() == null || !isVisibleToUser() || !isAdded()) {
            return;
        }

        if (bottomPop == null) {
            // The listener closures read selectedEntities, adapter and request from this fragment,
            // so one popup instance serves every later edit session.
            bottomPop = new CommonListEditBottomPop(activity, true, new CommonListEditBottomPop.OnListEditListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onCollect() {
                    // Entities that are null or already collected are filtered out, so only
                    // uncollected ones are reported and sent to collectAll.
                    if (CollectionUtils.isEmpty(selectedEntities)) {
                        return;
                    }

                    List<HistoryStoreEntity> selectedEntityList = new ArrayList<>();
                    // 过滤掉已经收藏的
                    for (HistoryStoreEntity entity : selectedEntities) {
                        if (entity == null) {
                            continue;
                        }

                        if (entity.is_collect_book == 1) {
                            continue;
                        }
                        selectedEntityList.add(entity);
                    }

                    if (CollectionUtils.isNotEmpty(selectedEntityList)) {
                        NewStat.getInstance().addPosCode("wkr33201");

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", 4);
                            StringBuilder sb = new StringBuilder();
                            // Ids are joined with commas and no trailing comma; for example, ids
                            // 12 and 34 give "12,34".
                            for (int i = 0; i < selectedEntityList.size(); i++) {
                                int book_id = selectedEntityList.get(i).id;
                                if (i == 0) {
                                    sb.append(book_id);
                                } else {
                                    sb.append(",");
                                    sb.append(book_id);
                                }
                            }
                            jsonObject.put("book_ids", sb.toString());
                        } catch (Exception e) {
                        }

                        NewStat.getInstance().reportPosEvent(null,
                                "wkr332",
                                "wkr33201",
                                "wkr270101",
                                System.currentTimeMillis(),
                                jsonObject);

                        request.collectAll(selectedEntityList);
                        // Marks each matching row collected locally by comparing ids. No notify is
                        // needed here, because exitEditMode below rebinds the whole list while
                        // edit mode is still on.
                        for (int index = 0; index < adapter.getItemCount(); index++) {
                            for (HistoryStoreEntity entity : selectedEntityList) {
                                try {
                                    if (adapter.getItem(index).id == entity.id) {
                                        adapter.getItem(index).is_collect_book = 1;
                                    }
                                } catch (Throwable ex) {
                                }
                            }
                        }
                    }

                    // Edit mode ends and the parent is told true even when every selected entity
                    // was already collected and nothing was sent.
                    exitEditMode(false);
                    if (getParentFragment() instanceof HistoryParentFragment) {
                        ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                    }
                }

                @Override
                public void onSelectChanged(boolean isEnabled) {

                }

                @Override
                public void onDelete() {
                    // 进行删除操作
                    if (CollectionUtils.isNotEmpty(selectedEntities)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", 4);
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < selectedEntities.size(); i++) {
                                int book_id = selectedEntities.get(i).id;
                                if (i == 0) {
                                    sb.append(book_id);
                                } else {
                                    sb.append(",");
                                    sb.append(book_id);
                                }
                            }
                            jsonObject.put("book_ids", sb.toString());
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().reportClick(null,
                                "wkr332",
                                "wkr33201",
                                "wkr3320103",
                                null,
                                System.currentTimeMillis(),
                                jsonObject);
                        showDeleteDialog();
                    }
                }
            });
        } else {
            // A reused popup starts from "0", matching the selection that exitEditMode cleared.
            bottomPop.setSelectedCount("0");
        }
        // Anchored to the window's root view at the bottom edge; the parent is then told false
        // while edit mode is shown.
        bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        if (getParentFragment() instanceof HistoryParentFragment) {
            ((HistoryParentFragment) getParentFragment()).onStatusChanged(false);
        }
    }

    /**
     * 显示编辑顶部弹窗
     */
    public final void showTopEditPop() {
        if (getActivity() == null || !isVisibleToUser() || !isAdded()) {
            return;
        }

        if (topPop == null) {
            topPop = new CommonListEditTopPop(activity, 12, new CommonListEditTopPop.OnListEditListener() {
                @Override
                public void onSelectAll(boolean isAllSelected) {
                    // The list is emptied first so select-all rebuilds it without duplicates; for
                    // example, five rows give five entries, and clearing all gives zero.
                    selectedEntities.clear();
                    if (isAllSelected) {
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
                        bottomPop.setSelectedCount(CollectionUtils.isEmpty(selectedEntities) ? "0"
                                : ("" + selectedEntities.size()));
                    }

                    if (topPop != null) {
                        topPop.setSelectedCount(selectedEntities.size());
                    }
                    // One range rebind with the selection payload redraws every row's tick.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryNovelAdapter.PAYLOAD_SELECT);
                }

                @Override
                public void onFinish() {
                    topPop.dismiss();
                    // 退出编辑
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

    /**
     * 展示删除确认弹窗
     */
    public final void showDeleteDialog() {
        // A new dialog is built on each call, and the XPopup builder destroys it on dismiss.
        if (isAdded() && getContext() != null) {
            CommonBottomDeleteDialog dialog = new CommonBottomDeleteDialog(getContext());
            dialog.setContent("删除", "确定要删除浏览历史吗", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
                @Override
                public void onConfirm(CommonBottomDeleteDialog dialog) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", 4);
                        StringBuilder sb = new StringBuilder();
                        // The reported ids come from the full selection, including entities that
                        // are already collected, joined the same way as in onCollect.
                        for (int i = 0; i < selectedEntities.size(); i++) {
                            int book_id = selectedEntities.get(i).id;
                            if (i == 0) {
                                sb.append(book_id);
                            } else {
                                sb.append(",");
                                sb.append(book_id);
                            }
                        }
                        jsonObject.put("book_ids", sb.toString());
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().reportClick(null,
                            "wkr332",
                            "wkr33202",
                            "wkr3320202",
                            null,
                            System.currentTimeMillis(),
                            jsonObject);

                    dialog.dismiss();

                    // The shared selectedEntities list is passed as is. The selection and edit
                    // mode stay as they are here, and exitEditMode, which onClearResult calls on a
                    // true result, is what clears them.
                    request.delete(selectedEntities);
                    if (getParentFragment() instanceof HistoryParentFragment) {
                        ((HistoryParentFragment) getParentFragment()).onStatusChanged(true);
                    }
                }

                @Override
                public void onCancel(CommonBottomDeleteDialog dialog) {
                    dialog.dismiss();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", 4);
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().reportClick(null,
                            "wkr332",
                            "wkr33202",
                            "wkr3320203",
                            null,
                            System.currentTimeMillis(),
                            jsonObject);
                }
            });
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .asCustom(dialog)
                    .show();

            // The dialog's exposure is recorded right after it is shown.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", 4);
            } catch (Exception e) {
            }

            NewStat.getInstance().recordShow(null, "wkr332",
                    "wkr33202", "wkr3320201", null, System.currentTimeMillis(),
                    jsonObject);
        }
    }

    /**
     * 进入列表编辑模式
     */
    public final void enterEditMode() {
        // An empty list cannot enter edit mode, so no popups open and nothing is reported.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Enabled so the next back press leaves edit mode through onBackPressed.
        backPressedCallback.setEnabled(true);

        adapter.setEditMode(true);
        // Refresh and load-more are turned off while editing so no new list replaces the rows
        // being selected; exitEditMode turns them back on.
        setLoadStates(false, false);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryNovelAdapter.PAYLOAD_EDIT_MODE);
        // The bottom popup is shown before the top one, and showTopEditPop applies the same
        // visibility guard.
        showBottomEditPop();
        showTopEditPop();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 4);
        } catch (Exception e) {
        }
        NewStat.getInstance()
                .reportClick(null,
                        "wkr332",
                        "wkr33201",
                        "wkr3320102",
                        null,
                        System.currentTimeMillis(),
                        jsonObject);
    }

    /**
     * Sets both loading flags before a reload triggered by the page becoming visible.
     */
    public final void markLoading() {
        states.refreshing.set(true);
        states.loadingMore.set(true);
    }

    /**
     * Writes the two gesture flags the layout binds to; callers pair them, for example (false,
     * false) while editing and (true, false) when no more pages are left.
     */
    public final void setLoadStates(boolean enableRef, boolean enableLoadMore) {
        states.refreshEnabled.set(enableRef);
        states.loadMoreEnabled.set(enableLoadMore);
    }
}
