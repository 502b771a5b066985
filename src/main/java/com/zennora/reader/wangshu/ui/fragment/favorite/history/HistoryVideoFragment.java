/*
 * Shows the user's video viewing history as a list with pull-to-refresh, load more, an empty or
 * error page, and a multi-select edit mode for deleting entries or adding them to the shelf. Data
 * comes from HistoryVideoRequest through three LiveData results registered in observeData. Refresh
 * and load-more results both pass through handleResult, which fills the adapter and sets the flags
 * in HistoryVideoFragmentStates that the layout is bound to. Edit mode keeps the adapter's edit
 * flag, selectedEntities, the two popups and the parent's visibility in step, and exitEditMode
 * undoes all of them. The hidden and resumed fields decide when showing the page reloads the list.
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
import com.zennora.reader.wangshu.adapter.HistoryVideoAdapter;
import com.zennora.reader.wangshu.database.entities.HistoryVideoEntity;
import com.zennora.reader.wangshu.domain.request.HistoryVideoRequest;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.lxj.xpopup.XPopup;

public class HistoryVideoFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {
    /**
     * Bound to the layout as the binding's main variable in getDataBindingConfig, so each State
     * set here reaches the view.
     */
    private HistoryVideoFragmentStates viewModel;
    private HistoryVideoRequest request;
    private HistoryVideoAdapter adapter;
    /**
     * Holds the last value passed to onHiddenChanged. isPageHidden returns it, and clicks, the
     * popups and reloads are skipped while it is true.
     */
    private boolean hidden = false;
    /**
     * Built on first use in showTopPop and reused afterwards through reset. It is set to null in
     * onDestroyView so the next edit mode builds a new popup.
     */
    private CommonListEditTopPop topPop;
    private CommonListEditBottomPop bottomPop;
    /**
     * True only between onResume and onPause. onHiddenChanged and onBackPressed act on edit mode
     * only while it is set.
     */
    private boolean resumed;
    /**
     * The rows picked in edit mode, in the order they were toggled on. It is the input to
     * addVideosToShelf and deleteVideoHistory, and it is cleared whenever edit mode ends.
     */
    private final List<HistoryVideoEntity> selectedEntities = new ArrayList<>();
    private final List<Integer> selectedIds = new ArrayList<>();
    /**
     * Created inside getDataBindingConfig, so initListener depends on the binding config having
     * been built first or the listener call would hit null.
     */
    private ClickProxy clickProxy;

    /**
     * Attaches an empty argument bundle, so the fragment reads no arguments.
     */
    public static HistoryVideoFragment newInstance() {
        HistoryVideoFragment fragment = new HistoryVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Observable flags read by the layout. The list starts readable and editable, and defaultState
     * starts at STATE_LOADING with hasShownDefaultPage true. handleResult sets hasShownDefaultPage
     * to false on every successful refresh and back to true on a failure with an empty list.
     */
    public static class HistoryVideoFragmentStates extends StateHolder {
        public final State<Boolean> listReadable;
        public final State<Boolean> editable;
        public final State<Boolean> cacheLoadFinished;
        public final State<Boolean> remoteLoadFinished;
        public final State<Boolean> hasMore;
        public final State<Integer> defaultState;
        public final State<Boolean> hasShownDefaultPage;
        public final State<Boolean> showContent;
        public final State<Boolean> showLoading;

        public HistoryVideoFragmentStates() {
            listReadable = new State<>(true);
            editable = new State<>(true);
            cacheLoadFinished = new State<>(false);
            remoteLoadFinished = new State<>(false);
            showContent = new State<>(true);
            showLoading = new State<>(false);
            hasShownDefaultPage = new State<>(true);
            defaultState = new State<>(WsDefaultView.STATE_LOADING);
            hasMore = new State<>(false);

        }

    }

    @Override
    public void initViewModel() {
        // Both holders are fragment-scoped. The request is reset with init in onDestroyView, so it
        // does not keep results across view recreation.
        viewModel = getFragmentScopeViewModel(HistoryVideoFragmentStates.class);
        request = getFragmentScopeViewModel(HistoryVideoRequest.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter and itemShowListener have to exist before the config is built, because both
        // are passed in as binding params below.
        initAdapter();
        return new DataBindingConfig(R.layout.ws_fragment_history_video, 146, viewModel)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(73, this)
                .addBindingParam(5, adapter)
                .addBindingParam(79, itemShowListener);

    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(this::onEmptyButtonClick);
    }

    /**
     * Created at the end of initAdapter and bound to the list, so each row it reports as shown is
     * sent to reportItemShow.
     */
    RecyclerViewItemShowListener itemShowListener;

    private void initAdapter() {
        adapter = new HistoryVideoAdapter();
        // Stable ids allow the payload-based notifyItemChanged calls to redraw rows in place.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.addOnItemChildClickListener(R.id.iv_history_edit, this::onEditClick);
        // The add-to-shelf icon on a single row. Rows whose position is already 1 are skipped, and
        // onAddToShelf sets position 1 after a batch add. Otherwise the tap is reported, the
        // request adds the video, and the row is redrawn with the add-collected payload.
        adapter.addOnItemChildClickListener(R.id.iv_add_collected, new BaseQuickAdapter.OnItemChildClickListener<HistoryVideoEntity>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<HistoryVideoEntity, ?> adapter, @NonNull View view, int position) {
                HistoryVideoEntity entity = adapter.getItem(position);

                if (entity != null) {
                    if (entity.getPosition() != 1) {
                        NewStat.getInstance().addPosCode("wkr33201");
                        JSONObject object = new JSONObject();
                        try {
                            object.put("type", 3);
                            object.put("collection_id", entity.videoId);
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().onCustomEvent(null, "wkr332", "wkr33201", "wkr270101", System.currentTimeMillis(), object);
                        request.addVideoToShelf(entity);
                        // The listener parameter named adapter shadows the field, so the outer
                        // fragment's adapter is named explicitly.
                        HistoryVideoFragment.this.adapter.notifyItemChanged(position, HistoryNovelAdapter.addCollectedPayload);
                    }

                }
            }
        });
        itemShowListener = new RecyclerViewItemShowListener(HistoryVideoFragment.this::reportItemShow);
    }

    /**
     * A tap opens the collection screen for that video. It is ignored in edit mode, on fast repeat
     * clicks, or while the page is hidden.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (this.adapter.isEditMode())
            return;
        if (ClickUtils.isFastClick()) {
            return;
        }
        HistoryVideoEntity entity = (HistoryVideoEntity) this.adapter.getItems().get(position);
        if (!!isPageHidden()) return;
        NewStat.getInstance().addPosCode("wkr33201");
        JSONObject object = new JSONObject();
        try {
            object.put("type", 3);
            object.put("collection_id", entity.videoId);
        } catch (Exception e) {
        }
        NewStat.getInstance().onClick(null, "wkr332", "wkr33201", "wkr3320101", null, System.currentTimeMillis(), object);
        Intent intent = new Intent(mActivity, CollectionActivity.class);
        // videoId is an int, so Long.valueOf widens it and the extra is stored as a Long; the
        // receiving screen has to read it as a long.
        intent.putExtra("collection_id", Long.valueOf(entity.videoId));
        startActivity(intent);
    }

    /**
     * Always returns true, so the long press is consumed even when edit mode is not entered,
     * whether because the page is hidden, the fragment is detached or edit mode is already on.
     */
    private boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!isPageHidden()) {
            if (!isAdded() || this.adapter.isEditMode()) return true;
            enterEditMode();

        }

        return true;
    }

    /**
     * Does nothing on an empty list. Otherwise it stops the favorite pager from taking swipes,
     * turns on the back callback so back leaves edit mode, turns off editable and listReadable,
     * redraws every row with the open-edit payload, and then shows both popups.
     */
    private void enterEditMode() {
        if (adapter == null || adapter.getItemCount() == 0) return;
        LiveDataBus.get()
                .with("key_favorite_viewpager_is_userinout_enable", Boolean.class)
                .postValue(false);
        backPressedCallback.setEnabled(true);
        adapter.setEditMode(true);
        setStateFlags(false, false);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryNovelAdapter.openEditPayload);
        showBottomPop();
        showTopPop();
    }

    /**
     * Toggles one row's selection. The entity's finished flag doubles as its selected mark, and
     * selectedEntities is kept matching it. The delete count reads "(3)" with three rows picked
     * and is empty with none. Any exception in here is swallowed.
     */
    private void onEditClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        try {
            if (((HistoryVideoEntity) ad.getItem(position)).isFinished()) {
                ((HistoryVideoEntity) ad.getItem(position)).setFinished(false);
                selectedEntities.remove(ad.getItem(position));
            } else {
                ((HistoryVideoEntity) ad.getItem(position)).setFinished(true);
                selectedEntities.add((HistoryVideoEntity) ad.getItem(position));
            }
            if (bottomPop != null)
                bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedEntities) ? "" : "(" + selectedEntities.size() + ")");
            if (topPop != null)
                topPop.setSelectedCount(selectedEntities.size());
            adapter.notifyItemChanged(position, HistoryNovelAdapter.selectStatusPayload);
        } catch (Exception ignore) {

        }
    }

    /**
     * Reports one shown row, putting a single id under the collection_ids key.
     */
    private void reportItemShow(int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", 3);
            object.put("collection_ids", adapter.getItem(position).videoId);
        } catch (Exception e) {
        }
        NewStat.getInstance().onShow(null, "wkr332", "wkr33201", "wkr3320101", null, System.currentTimeMillis(), object);
    }

    /**
     * Only the empty page's button is handled. It is reported, and then the main screen is
     * switched to tab 25.
     */
    private void onEmptyButtonClick(View v) {
        if (!!isPageHidden()) return;
        if (!isAdded()) return;
        if (v.getId() == R.id.tv_favorite_empty_button) {
            JSONObject object = new JSONObject();
            try {
                object.put("type", 3);
            } catch (Exception e) {
            }
            NewStat.getInstance().onClick(null, "wkr332", "wkr33203", "wkr3320301", null, System.currentTimeMillis(), object);

            RouterManager.getInstance()
                    .switchMainTab(25);
        }
    }

    @Override
    public boolean isPageHidden() {
        return hidden;
    }

    /**
     * Resets the request and dismisses both popups. Setting them to null makes the next edit mode
     * build new ones against the current activity.
     */
    @Override
    public void onDestroyView() {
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
     * Takes effect only while resumed. Showing the page reloads it through onPageShown. Hiding it
     * always leaves edit mode, but the parent is told to reappear only if edit mode was on,
     * because only showBottomPop hides the parent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (resumed) {
            if (!hidden) {
                onPageShown();
            } else {
                // Read before exitEditMode, which clears the adapter's edit flag.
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
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back callback is turned on whenever the page resumes. onBackPressed then either
        // leaves edit mode or forwards the back press on the bus.
        backPressedCallback.setEnabled(true);
        resumed = true;
        // Returns whenever the page is hidden, so a hidden tab does not reload when the activity
        // resumes.
        if (!!isPageHidden() || isPageHidden()) return;
        onPageShown();
    }

    /**
     * Sets status bar style 2 and posts false on the main activity's pager input key. The list is
     * reloaded only outside edit mode, so a refresh never replaces rows while a selection is
     * active.
     */
    private void onPageShown() {
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        if (adapter != null && !adapter.isEditMode()) {
            // Both load-finished flags are set to true before the refresh is requested.
            setLoadFinished();
            request.refreshVideos();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeData();
    }

    private void setLoadFinished() {
        viewModel.remoteLoadFinished.set(true);
        viewModel.cacheLoadFinished.set(true);
    }

    /**
     * All observers are tied to the view lifecycle, so they stop when the view is destroyed and
     * are registered again in the next onViewCreated.
     */
    private void observeData() {
        request.getRefreshVideoResult().observe(getViewLifecycleOwner(), new Observer<DataResult<List<HistoryVideoEntity>>>() {
            @Override
            public void onChanged(DataResult<List<HistoryVideoEntity>> result) {
                handleResult(result, true);
            }
        });
        request.getLoadMoreVideoResult().observe(getViewLifecycleOwner(), new Observer<DataResult<List<HistoryVideoEntity>>>() {
            @Override
            public void onChanged(DataResult<List<HistoryVideoEntity>> result) {
                handleResult(result, false);
            }
        });
        request.getDeleteVideoResult().observe(getViewLifecycleOwner(), new Observer<DataResult<Boolean>>() {
            @Override
            public void onChanged(DataResult<Boolean> dataResult) {
                // Only a true result refetches the list and leaves edit mode. A false result
                // leaves edit mode and the selection as they are.
                if (dataResult.getResult()) {
                    request.refreshVideos();
                    exitEditMode(false);
                }
            }
        });
        // After login the list is emptied first so rows from the previous account are not shown,
        // and then it is fetched again.
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        if (adapter != null) {
                            adapter.submitList(new ArrayList<>());
                            request.refreshVideos();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both flags are turned off while the request runs. handleResult turns them back on when
        // the result arrives.
        setStateFlags(false, false);
        request.refreshVideos();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more is requested only when the list already has rows. On an empty list the
        // callback does nothing and the flags are not changed.
        if (adapter != null && adapter.getItemCount() > 0) {
            request.loadMoreVideos();
            setStateFlags(false, false);
        }
    }

    private void setStateFlags(boolean editable, boolean listReadable) {
        viewModel.editable.set(editable);
        viewModel.listReadable.set(listReadable);
    }

    /**
     * A refresh result marks remoteLoadFinished and a load-more result marks cacheLoadFinished.
     * Example: a refresh returning five rows replaces the list with those five and sets both flags
     * true. A following load more returning none shows a toast and leaves editable true but
     * listReadable false, with the five rows still shown.
     */
    private void handleResult(DataResult<List<HistoryVideoEntity>> result, boolean isRefresh) {
        if (isRefresh) {
            viewModel.remoteLoadFinished.set(true);

        } else {
            viewModel.cacheLoadFinished.set(true);
        }
        if (result.getResponseStatus().isSuccess()) {
            if (isRefresh) {
                // 没有数据
                if (CollectionUtils.isEmpty(result.getResult())) {
                    setStateFlags(false, false);
                    // 空白数据页
                    adapter.submitList(new ArrayList<>());
                    // Set to false even with no rows; the empty case is reported as a show of the
                    // empty page just below.
                    viewModel.hasShownDefaultPage.set(false);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("type", 3);
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().onShow(null, "wkr332", "wkr33203", "wkr3320301", null, System.currentTimeMillis(), object);
                    viewModel.hasMore.set(true);
                } else {
                    viewModel.hasMore.set(false);
                    viewModel.hasShownDefaultPage.set(false);
                    // A refresh replaces the whole list, while load more below appends with
                    // addAll.
                    adapter.submitList(result.getResult());
                    setStateFlags(true, true);
                }
            } else {
                viewModel.hasMore.set(false);
                if (CollectionUtils.isEmpty(result.getResult())) {
                    ToastUtils.show("暂时没有更多数据...");
                    setStateFlags(true, false);
                } else {
                    adapter.addAll(result.getResult());
                    setStateFlags(true, true);
                }
            }
        } else {
            // On failure, items already shown are kept and refresh and load more come back on. The
            // default page only appears when the list is empty, with state 2 when the network is
            // connected and 4 when it is not.
            if (adapter.getItemCount() <= 0) {
                if (NetworkUtils.isNetworkConnected()) {
                    viewModel.defaultState.set(WsDefaultView.STATE_ERROR);
                } else {
                    viewModel.defaultState.set(WsDefaultView.STATE_NO_NETWORK);
                }
                viewModel.hasShownDefaultPage.set(true);//需要展示默认页面
            } else {
                setStateFlags(true, true);
            }
        }
    }

    /**
     * Puts the default view back into the loading state and asks for a fresh list; handleResult
     * then replaces that state.
     */
    @Override
    public void onRetryClick() {
        viewModel.defaultState.set(WsDefaultView.STATE_LOADING);
        request.refreshVideos();
    }

    /**
     * Turns off the back callback, dismisses both popups, empties the selection and clears every
     * row's finished flag, so the next edit mode starts with nothing picked. The rows are fully
     * redrawn, both flags come back on, and the pager accepts swipes again. Calling it outside
     * edit mode is harmless, because only the adapter step is skipped.
     */
    private void exitEditMode(boolean refreshCurrentItems) {
        backPressedCallback.setEnabled(false);
        if (topPop != null)
            topPop.dismiss();
        if (bottomPop != null)
            bottomPop.dismiss();
        if (CollectionUtils.isNotEmpty(selectedEntities)) {
            selectedEntities.clear();
        }
        selectedIds.clear();
        if (adapter != null && adapter.isEditMode()) {
            adapter.setEditMode(false);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setFinished(false);
            }
            adapter.notifyDataSetChanged();
        }
        setStateFlags(true, true);

        LiveDataBus.get()
                .with("key_favorite_viewpager_is_userinout_enable", Boolean.class)
                .postValue(true);
    }

    /**
     * Opens the system wireless settings screen.
     */
    public void onSettingsClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

    }

    /**
     * A back press while resumed and in edit mode leaves edit mode and brings the parent back. Any
     * other back press is posted on the bus for another component to handle.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null && resumed && adapter.isEditMode()) {
            exitEditMode(false);
            if (getParentFragment() instanceof HistoryParentFragment)
                ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
        } else
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
    }

    /**
     * Enters edit mode from the manage action, with the same empty-list check as a long press.
     */
    @Override
    public void onManageClick() {
        enterEditMode();
    }

    /**
     * Skipped when there is no activity, the page is hidden or the fragment is detached. The popup
     * is created once and reset on later uses, then anchored at the top of the window's root view.
     */
    private void showTopPop() {
        if (getActivity() == null || !!isPageHidden() || !isAdded()) return;
        if (topPop == null) {
            topPop = new CommonListEditTopPop(mActivity, 13, new CommonListEditTopPop.OnListEditListener() {
                @Override
                public void onSelectAll(boolean selectAll) {
                    // Select-all rebuilds the selection from scratch, so no row is added twice.
                    // Deselect-all leaves it empty and clears each row's mark.
                    selectedEntities.clear();
                    if (selectAll) {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            adapter.getItem(i).setFinished(true);
                            selectedEntities.add(adapter.getItem(i));
                        }
                    } else {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            adapter.getItem(i).setFinished(false);
                        }
                    }
                    if (bottomPop != null)
                        bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedEntities) ? "" : "(" + selectedEntities.size() + ")");
                    if (topPop != null)
                        topPop.setSelectedCount(selectedEntities.size());
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryNovelAdapter.selectStatusPayload);

                }

                @Override
                public void onFinish() {
                    // Finish dismisses the popup and leaves edit mode, then brings the parent
                    // back, since showBottomPop hid it.
                    topPop.dismiss();
                    exitEditMode(false);
                    if (getParentFragment() instanceof HistoryParentFragment)
                        ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                }
            });
        } else {
            topPop.reset();
        }
        {
            topPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * A reused popup gets its count text cleared because a new edit mode starts with nothing
     * selected. The parent is hidden here, and every path that leaves edit mode through a popup,
     * back press or hiding calls animateVisibility(true) to bring it back.
     */
    private void showBottomPop() {
        if (getActivity() == null || !!isPageHidden() || !isAdded()) return;
        if (bottomPop == null) {
            bottomPop = new CommonListEditBottomPop(mActivity, true, new CommonListEditBottomPop.OnListEditListener() {
                @Override
                public void onAddToShelf() {

                    // Adds the selected videos to the shelf. Their ids are joined with commas for
                    // the report, so ids 7 and 12 give "7,12". Matching rows are then marked with
                    // position 1 so their single add icon skips them. Does nothing when nothing is
                    // selected.
                    if (CollectionUtils.isNotEmpty(selectedEntities)) {
                        NewStat.getInstance().addPosCode("wkr33201");
                        JSONObject object = new JSONObject();
                        try {
                            object.put("type", 3);
                            StringBuilder ids = new StringBuilder();
                            int len = selectedEntities.size();
                            for (int i = 0; i < len; i++) {
                                int id = selectedEntities.get(i).videoId;
                                if (i == 0) {
                                    ids.append(id);
                                } else {
                                    ids.append(",").append(id);
                                }
                            }
                            object.put("collection_ids", ids.toString());
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().onCustomEvent(null, "wkr332", "wkr33201", "wkr270101", System.currentTimeMillis(), object);
                        request.addVideosToShelf(selectedEntities);
                        // Each row is compared against every selected entity by videoId, which
                        // costs rows times selections comparisons.
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            for (HistoryVideoEntity item : selectedEntities) {
                                if (adapter.getItem(i).videoId == item.videoId) {
                                    adapter.getItem(i).setPosition(1);
                                }
                            }
                        }
                        exitEditMode(false);

                        if (getParentFragment() instanceof HistoryParentFragment)
                            ((HistoryParentFragment) getParentFragment()).animateVisibility(true);

                    }
                }

                // Delete is only reported here and then asks for confirmation. Rows are removed
                // only when the dialog is confirmed.
                @Override
                public void onDelete() {
                    if (CollectionUtils.isNotEmpty(selectedEntities)) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("type", 3);
                            StringBuilder sb = new StringBuilder();
                            int len = selectedEntities.size();
                            for (int i = 0; i < len; i++) {
                                int id = selectedEntities.get(i).videoId;
                                if (i == 0) {
                                    sb.append(id);
                                } else {
                                    sb.append(',').append(id);
                                }
                            }
                            object.put("collection_ids", sb.toString());
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().onClick(null, "wkr332", "wkr33201", "wkr3320103", null, System.currentTimeMillis(), object);

                        showDeleteDialog();
                    }
                }
            });
        } else {
            bottomPop.setDeleteCountText("");
        }
        bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        if (getParentFragment() instanceof HistoryParentFragment)
            ((HistoryParentFragment) getParentFragment()).animateVisibility(false);
    }

    /**
     * Confirming sends the current selection to deleteVideoHistory and brings the parent back.
     * Edit mode ends later, when observeData receives a true delete result. Cancelling keeps edit
     * mode and the selection. The dialog is destroyed on dismiss, and its show event is reported
     * after it is displayed.
     */
    private void showDeleteDialog() {
        if (!isAdded() || getContext() == null) return;
        CommonBottomDeleteDialog deleteDialog = new CommonBottomDeleteDialog(getContext());
        deleteDialog.setContent("删除", "确定要删除浏览历史吗", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDeleteDialog dialog) {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", 3);
                    StringBuilder sb = new StringBuilder();
                    int len = selectedEntities.size();
                    for (int i = 0; i < len; i++) {
                        int id = selectedEntities.get(i).videoId;
                        if (i == 0) {
                            sb.append(id);
                        } else {
                            sb.append(',').append(id);
                        }
                    }
                    object.put("collection_ids", sb.toString());
                } catch (Exception e) {
                }
                NewStat.getInstance().onClick(null, "wkr332", "wkr33202", "wkr3320202", null, System.currentTimeMillis(), object);
                dialog.dismiss();
                request.deleteVideoHistory(selectedEntities);
                if (getParentFragment() instanceof HistoryParentFragment)
                    ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
            }

            @Override
            public void onCancel(CommonBottomDeleteDialog dialog) {
                dialog.dismiss();
                JSONObject object = new JSONObject();
                try {
                    object.put("type", 3);
                } catch (Exception e) {
                }
                NewStat.getInstance().onClick(null, "wkr332", "wkr33202", "wkr3320203", null, System.currentTimeMillis(), object);
            }
        });
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asCustom(deleteDialog)
                .show();
        JSONObject object = new JSONObject();
        try {
            object.put("type", 3);
        } catch (Exception e) {
        }
        NewStat.getInstance().onShow(null, "wkr332", "wkr33202", "wkr3320201", null, System.currentTimeMillis(), object);
    }
}
