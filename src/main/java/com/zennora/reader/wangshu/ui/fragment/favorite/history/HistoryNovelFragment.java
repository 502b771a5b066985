/*
 * Shows a paged history list of books or audio titles, chosen by tabType, with pull-to-refresh,
 * load-more, an empty page, an error page and a multi-select edit mode. HistoryRequest loads
 * pages, and its refresh and load-more results both go through handleListResult, which fills the
 * adapter and sets the State fields bound to the layout. Edit mode ties together the adapter's
 * edit flag, the top and bottom popups, the selectedBooks list, the back-press callback and the
 * parent fragment's visibility. A confirmed delete leaves edit mode only once the delete result
 * reports true, and that same result also reloads the list. onResume and onHiddenChanged decide
 * when the visible page reloads.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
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
import com.zennora.reader.wangshu.data.bean.HistoryBookReadStatusEntity;
import com.zennora.reader.wangshu.domain.request.HistoryRequest;
import com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.lxj.xpopup.XPopup;

public class HistoryNovelFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * True between onResume and onPause; onHiddenChanged only reacts to show or hide while this is
     * set, and onBackPressed leaves edit mode only while it is set.
     */
    public boolean resumed;
    /**
     * Mirrors the last onHiddenChanged value and starts false, so a fragment that has never been
     * hidden counts as visible in onResume.
     */
    public boolean hidden = false;

    public ClickProxy clickProxy;
    public HistoryNovelFragmentStates states;
    public HistoryRequest request;

    public HistoryNovelAdapter adapter;
    public CommonListEditTopPop topEditPop;
    public CommonListEditBottomPop bottomEditPop;
    public RecyclerViewItemShowListener itemShowListener;

    /**
     * Holds the rows ticked in edit mode, in the order they were ticked; it is emptied by
     * exitEditMode and rebuilt from scratch by select-all. The add-to-shelf and delete actions
     * read it.
     */
    public final List<HistoryBookReadStatusEntity> selectedBooks = new ArrayList<>();
    public final List<Integer> selectedIds = new ArrayList<>();

    /**
     * Overwritten from the "key_favorite_tab_type" argument in getDataBindingConfig. Arguments
     * that lack the key give 0, because Bundle.getInt returns 0 for a missing key. Elsewhere 11
     * selects the book branch and any other value the audio branch.
     */
    public int tabType = 11; // 默认书籍类型

    /**
     * Only stores tabType in the arguments; the field itself is read back from them when the
     * binding config is built.
     */
    public static HistoryNovelFragment newInstance(int tabType) {
        HistoryNovelFragment fragment = new HistoryNovelFragment();
        Bundle args = new Bundle();
        args.putInt("key_favorite_tab_type", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        //接收传递过来的状态值
        if (getArguments() != null) {
            // This must come before initAdapter, because the adapter is constructed with tabType.
            tabType = getArguments().getInt("key_favorite_tab_type");
        }
        initAdapter();

        // The adapter and item-show listener are handed to the binding here, so initAdapter() must
        // run first. states must already be assigned because it is the binding's state object.
        // clickProxy is created inline and later used by initListener().
        return new DataBindingConfig(R.layout.ws_fragment_history_novel, 146, states)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(73, this)
                .addBindingParam(5, adapter)
                .addBindingParam(79, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // Both view models are fragment-scoped, so they belong to this fragment instance and are
        // not shared with sibling tabs.
        states = getFragmentScopeViewModel(HistoryNovelFragmentStates.class);
        request = getFragmentScopeViewModel(HistoryRequest.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use getViewLifecycleOwner, so they are registered again for each new view and
        // end with it.
        observeLiveData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // One proxy handles every bound click, and onEmptyButtonClick filters them by view id.
        clickProxy.setOnClickListener(this::onEmptyButtonClick);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both gestures stay off until handleListResult receives the refresh result and turns them
        // back on, which keeps a load-more from overlapping the refresh.
        setRefreshStates(false, false);
        request.refreshBooks(tabType);
    }

    public void onSetNetwork() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onRetryClick() {
        // Shows the loading placeholder first; handleListResult later replaces it with the list,
        // the empty page or the error state.
        states.errorPageState.set(WsDefaultView.STATE_LOADING);
        request.refreshBooks(tabType);
    }

    public final void observeLiveData() {
        request.getRefreshBookResult().observe(getViewLifecycleOwner(), this::onFirstPageLoaded);
        request.getLoadMoreBookResult().observe(getViewLifecycleOwner(), this::onMorePageLoaded);
        // Edit mode is left only once the delete result is true, so after a failed delete the
        // selection and popups remain for another try.
        request.getDeleteBookResult().observe(getViewLifecycleOwner(), new Observer<DataResult<Boolean>>() {
            @Override
            public void onChanged(DataResult<Boolean> booleanDataResult) {
                if (booleanDataResult.getResult()) {
                    request.refreshBooks(tabType);
                    exitEditMode(false);
                }
            }
        });

        // After a login event the list is cleared before reloading, so rows that belonged to the
        // previous account never mix with the new page.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if(adapter != null){
                    adapter.submitList(new ArrayList<>());
                    request.refreshBooks(tabType);
                }
            }
        });
    }

    private void onFirstPageLoaded(DataResult<List<HistoryBookReadStatusEntity>> result) {
        handleListResult(result, true);
    }

    private void onMorePageLoaded(DataResult<List<HistoryBookReadStatusEntity>> result) {
        handleListResult(result, false);
    }

    /**
     * Marks the matching spinner as finished first, then branches on success and page kind.
     * Example: a refresh that succeeds with an empty list on tabType 14 disables both gestures,
     * clears the adapter, shows the empty page with "找书听" and reports an exposure. Any tabType
     * other than 11 or 14 leaves the button text unchanged.
     */
    public final void handleListResult(DataResult<List<HistoryBookReadStatusEntity>> result, boolean isRefresh) {
        if (isRefresh) {
            states.refreshFinished.set(true);
        } else {
            states.loadMoreFinished.set(true);
        }
        if (result.getResponseStatus().isSuccess()) {
            if (isRefresh) {
                if (CollectionUtils.isEmpty(result.getResult())) {//无数据
                    setRefreshStates(false, false);
                    adapter.submitList(new ArrayList<>());
                    states.showErrorPage.set(false);
                    //收藏下模块客态曝光
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("type", tabType);
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().reportShow(null, "wkr332", "wkr33203", "wkr3320301", null, System.currentTimeMillis(), obj);
                    states.showEmptyPage.set(true); //默认图 - '没有相关的内容'
                    if(tabType == 11){
                        states.emptyButtonText.set("找书看");
                    }else if(tabType == 14){
                        states.emptyButtonText.set("找书听");
                    }
                } else {
                    states.showEmptyPage.set(false); //默认图 - '没有相关的内容'
                    states.showErrorPage.set(false); //默认图 - 错误
                    adapter.submitList(result.getResult());
                    // A non-empty first page turns both gestures back on after onRefresh disabled
                    // them.
                    setRefreshStates(true, true);
                }
            } else {
                // On load-more the empty page is hidden in both cases. An empty page of results
                // counts as the end of the list: refresh stays on and load-more is turned off.
                states.showEmptyPage.set(false);
                if (CollectionUtils.isEmpty(result.getResult())) {//加载所有，没有更多数据
                    ToastUtils.show("暂时没有更多数据...");
                    setRefreshStates(true, false);
                } else {
                    // addAll appends to the rows already shown, while a refresh replaces them
                    // through submitList.
                    adapter.addAll(result.getResult());
                    setRefreshStates(true, true);
                }
            }
        } else {
            // On failure with rows already shown, the list is left as it is, no error page
            // appears and both gestures come back on. The error page is used only when there is
            // nothing to show.
            if (adapter.getItemCount() > 0) {
                setRefreshStates(true, true);
            } else {
                // With nothing shown, the error page picks between its error and no-network states
                // using the current connectivity.
                if (NetworkUtils.isConnected()) {
                    states.errorPageState.set(WsDefaultView.STATE_ERROR);
                } else {
                    states.errorPageState.set(WsDefaultView.STATE_NO_NETWORK);
                }
                states.showErrorPage.set(true); //默认图 - 错误
            }
        }
    }

    @Override
    public void onManageClick() {
        enterEditMode();
    }

    @Override
    public boolean isPageHidden() {
        return hidden;
    }

    /**
     * Builds the adapter and the exposure listener. The add-to-collection icon handler acts only
     * on items whose detail copy is present and not already collected (is_collect_book != 1). It
     * reports the click, asks the request to add the book, and refreshes just that row with
     * addCollectedPayload. Only the audio tab shows a success toast.
     */
    public final void initAdapter() {
        adapter = new HistoryNovelAdapter(tabType);
        // Stable ids let the RecyclerView keep rows matched when range notifications with payloads
        // are sent during edit mode.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.addOnItemChildClickListener(R.id.iv_history_edit, this::onEditCheckClick);
        adapter.addOnItemChildClickListener(R.id.iv_add_collected, new BaseQuickAdapter.OnItemChildClickListener<HistoryBookReadStatusEntity>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<HistoryBookReadStatusEntity, ?> baseQuickAdapter, @NonNull View view, int position) {
                HistoryBookReadStatusEntity item = baseQuickAdapter.getItem(position);
                if(item != null && item.getBookDetailEntityCopy() != null){
                    if(item.getBookDetailEntityCopy().is_collect_book != 1){
                        //收藏li
                        NewStat.getInstance().addPosCode("wkr33201");
                        //点击收藏——点击率——统计
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("type", tabType);
                            obj.put("book_id", item.book_id);
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().reportPosEvent(null, "wkr332", "wkr33201", "wkr270101", System.currentTimeMillis(), obj);
                        //添加书籍到书架
                        request.addBookToShelf(item, tabType, tabType == 11);
                        //通知状态更改
                        adapter.notifyItemChanged(position, HistoryNovelAdapter.addCollectedPayload);
                        if(tabType != 11){
                            ToastUtils.show(getResources().getString(R.string.collect_audio_success));
                        }
                    }
                }
            }
        });
        //条目曝光上报
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemExposure);
    }

    /**
     * Called by the item-show listener with an adapter index; it sends one exposure event per
     * shown row with that row's book_id.
     */
    private void reportItemExposure(int index){
        //条目曝光
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", tabType);
            // The exposure event is sent even if building the JSON throws, so the payload can be
            // missing book_ids.
            obj.put("book_ids", adapter.getItem(index).book_id);
        } catch (Exception e) {
        }
        NewStat.getInstance().reportShow(null, "wkr332", "wkr33201", "wkr3320101", null, System.currentTimeMillis(), obj);
    }

    /**
     * 设置刷新状态
     *
     * @param refresh 是否可刷新
     * @param more 是否可加载更多
     */
    public final void setRefreshStates(boolean refresh, boolean more) {
        states.refreshEnabled.set(refresh);
        states.loadMoreEnabled.set(more);
    }

    /**
     * Does nothing when the list is empty, so long-press or the manage button on an empty page
     * never opens the popups. Otherwise it locks the parent ViewPager's swipe, takes over back
     * presses, turns off both gestures and redraws every row with openEditPayload before the
     * popups are shown.
     */
    public final void enterEditMode() {
        if (adapter == null || adapter.getItemCount() == 0) return;

        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(false);
        backPressedCallback.setEnabled(true);//返回拦截
        adapter.setEditMode(true);
        setRefreshStates(false, false);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryNovelAdapter.openEditPayload);
        showBottomEditPop();
        showTopEditPop();


        //收藏上模块客态曝光
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", tabType);
        } catch (Exception e) {
        }
        NewStat.getInstance().reportClick(null, "wkr332", "wkr33201", "wkr3320102", null, System.currentTimeMillis(), obj);
    }


    /**
     * Can be called when edit mode is not active: the popups are only dismissed, the selections
     * are cleared, and the rows are redrawn only if the adapter was in edit mode. Both gestures
     * and the ViewPager swipe are always restored. The parent's visibility is left for each caller
     * to restore.
     */
    public final void exitEditMode(boolean refresh) {
        backPressedCallback.setEnabled(false);
        if (topEditPop != null) {
            topEditPop.dismiss();
        }
        if (bottomEditPop != null) {
            bottomEditPop.dismiss();
        }
        if (CollectionUtils.isNotEmpty(selectedBooks)) {
            selectedBooks.clear();
        }
        selectedIds.clear();
        if (adapter != null && adapter.isEditMode()) {
            adapter.setEditMode(false);
            // Selection flags live on the items themselves, so they must be cleared here;
            // otherwise rows would show as ticked the next time edit mode opens.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
        setRefreshStates(true, true);
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(true);
    }

    /**
     * The popup is created once and later reused after reset(). onDestroyView nulls it, so a new
     * view creates a fresh one. It needs a live, attached fragment with an activity, because it is
     * anchored to the activity's decor view.
     */
    public final void showTopEditPop() {
        if (getActivity() != null && isFragmentAlive() && isAdded()) {
            if (topEditPop == null) {
                // The popup mode is 11 for the book tab and 14 for every other tab.
                topEditPop = new CommonListEditTopPop(mActivity, tabType == 11 ? 11 : 14, new CommonListEditTopPop.OnListEditListener() {
                    @Override
                    public void onFinish() {//完成按钮
                        // Finish closes the popup, leaves edit mode and shows the parent's chrome
                        // again; the list is not reloaded.
                        topEditPop.dismiss();
                        exitEditMode(false);
                        if (getParentFragment() instanceof HistoryParentFragment) {
                            ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                        }
                    }

                    @Override
                    public void onSelectAll(boolean isSelectAll) {
                        // The list is cleared before it is rebuilt, so tapping select-all twice
                        // cannot add duplicates. Example: with 5 rows, select-all leaves 5 entries
                        // and the delete label reads "(5)"; unselect-all leaves none and the label
                        // is blank.
                        selectedBooks.clear();
                        if (isSelectAll) {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                adapter.getItem(i).setSelected(true);
                                selectedBooks.add(adapter.getItem(i));
                            }
                        } else {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                adapter.getItem(i).setSelected(false);
                            }
                        }

                        if (bottomEditPop != null) {
                            bottomEditPop.setDeleteCountText(CollectionUtils.isEmpty(selectedBooks) ? "" : "(" + selectedBooks.size() + ")");
                        }
                        if (topEditPop != null) {
                            topEditPop.setSelectedCount(selectedBooks.size());
                        }
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), HistoryNovelAdapter.selectStatusPayload);
                    }
                });
            } else {
                topEditPop.reset();//先清空状态
            }
            topEditPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * Like the top popup, it is created once and then reused, with its count text cleared on
     * reuse. Showing it hides the parent fragment's chrome through animateVisibility(false); every
     * path that leaves edit mode on purpose calls animateVisibility(true) again.
     */
    public final void showBottomEditPop() {
        if (getActivity() != null && isFragmentAlive() && isAdded()) {
            if (bottomEditPop == null) {
                bottomEditPop = new CommonListEditBottomPop(mActivity, true, new CommonListEditBottomPop.OnListEditListener() {
                    @Override
                    public void onAddToShelf() {
                        if (CollectionUtils.isNotEmpty(selectedBooks)) {
                            //添加书籍到书架
                            NewStat.getInstance().addPosCode("wkr33201");
                            //快捷收藏li——点击率——统计
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("type", tabType);
                                // Joins the selected ids with commas and no trailing separator.
                                // Example: selected ids 7 and 12 give "7,12".
                                StringBuilder ids = new StringBuilder();

                                for (int i = 0; i < selectedBooks.size(); i++) {
                                    int id = selectedBooks.get(i).book_id;
                                    if(i == 0) ids.append(id);
                                    else {
                                         ids.append(",").append(id);
                                    }
                                }
                                obj.put("book_ids", ids.toString());
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().reportPosEvent(null, "wkr332", "wkr33201", "wkr270101", System.currentTimeMillis(), obj);
                            // Adds the books to the shelf and also removes them from history. The
                            // list is not reloaded here, so the rows stay and are only marked as
                            // collected locally.
                            request.addBooksToShelf(selectedBooks, tabType);
                            request.removeBookHistory(selectedBooks, tabType);
                            // For each row, it compares the book_id against every selected entry
                            // and sets is_collect_book to 1 on matches. This runs before
                            // exitEditMode redraws all rows, so the redraw shows the collected
                            // state.
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                for (HistoryBookReadStatusEntity entity : selectedBooks) {
                                    if (adapter.getItem(i).book_id == entity.book_id) {
                                        adapter.getItem(i).getBookDetailEntityCopy().is_collect_book = 1;
                                    }
                                }
                            }
                            exitEditMode(false);
                            if (getParentFragment() instanceof HistoryParentFragment) {
                                ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                            }
                        }
                    }

                    @Override
                    public void onDelete() {
                        // Delete only reports the click and opens the confirmation dialog; the
                        // actual removal waits for the dialog's confirm.
                        if (CollectionUtils.isNotEmpty(selectedBooks)) {
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("type", tabType);
                                StringBuilder ids = new StringBuilder();

                                for (int i = 0; i < selectedBooks.size(); i++) {
                                    int id = selectedBooks.get(i).book_id;
                                    if(i == 0) ids.append(id);
                                    else {
                                        ids.append(",").append(id);
                                    }
                                }
                                obj.put("book_ids", ids.toString());
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().reportClick(null, "wkr332", "wkr33201", "wkr3320103", null, System.currentTimeMillis(), obj);
                            showDeleteDialog();
                        }
                    }
                });
            } else {
                bottomEditPop.setDeleteCountText("");
            }
            bottomEditPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
            if (getParentFragment() instanceof HistoryParentFragment) {
                ((HistoryParentFragment) getParentFragment()).animateVisibility(false);
            }
        }
    }

    /**
     * Returns early when the fragment is detached, because the dialog needs a context. The confirm
     * handler sends selectedBooks to deleteBookHistory but does not leave edit mode; the
     * delete-result observer does that once the result is true.
     */
    public final void showDeleteDialog() {
        if (!isAdded() || getContext() == null) return;

        CommonBottomDeleteDialog deleteDialog = new CommonBottomDeleteDialog(getContext());
        deleteDialog.setContent("删除", "确定要删除浏览历史吗", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDeleteDialog dialog) {
                //删除浏览记录dia_删除按钮——点击率——统计
                JSONObject obj = new JSONObject();
                try {
                    obj.put("type", tabType);
                    StringBuilder ids = new StringBuilder();

                    for (int i = 0; i < selectedBooks.size(); i++) {
                        int id = selectedBooks.get(i).book_id;
                        if(i == 0) ids.append(id);
                        else {
                            ids.append(",").append(id);
                        }
                    }
                    obj.put("book_ids", ids.toString());
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr332", "wkr33202", "wkr3320202", null, System.currentTimeMillis(), obj);

                dialog.dismiss();
                // selectedBooks is passed as the live list, and it is cleared later by
                // exitEditMode when the delete result arrives.
                request.deleteBookHistory(selectedBooks, tabType);
                if (getParentFragment() instanceof HistoryParentFragment) {
                    ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                }
            }

            @Override
            public void onCancel(CommonBottomDeleteDialog dialog) {
                dialog.dismiss();
                JSONObject obj = new JSONObject();
                try {
                    obj.put("type", tabType);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr332", "wkr33202", "wkr3320203", null, System.currentTimeMillis(), obj);
            }
        });
        // Back press dismisses the dialog without either callback running, so that path sends no
        // cancel report.
        new XPopup.Builder(getContext()).dismissOnBackPressed(true).asCustom(deleteDialog).show();

        //删除浏览记录dia_曝光——点击率——统计
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", tabType);
        } catch (Exception e) {
        }
        NewStat.getInstance().reportShow(null, "wkr332", "wkr33202", "wkr3320201", null, System.currentTimeMillis(), obj);
    }

    /**
     * In edit mode a tap on the row body does nothing; selection changes only through the check
     * icon. Outside edit mode a fast-click guard drops repeated taps before the report and
     * navigation.
     */
    private void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        if (adapter.isEditMode()) {

        } else if (!ClickUtils.isFastClick()) {
            HistoryBookReadStatusEntity entity = adapter.getItems().get(position);
            if (isFragmentAlive()) {
                NewStat.getInstance().addPosCode("wkr33201");
                //书籍跳转上报
                JSONObject obj = new JSONObject();
                try {
                    obj.put("type", tabType);
                    obj.put("book_id", entity.book_id);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr332", "wkr33201", "wkr3320101", null, System.currentTimeMillis(), obj);
                // The book tab opens the reader with book_id. Other tabs open the audio container
                // with ting_book_id, cast to int.
                if(tabType == 11){
                    ARouter.getInstance().build("/reader/main/container").withInt("param_from", 4).withInt("book_id", entity.book_id).navigation(getActivity());
                }else{
                    ARouter.getInstance().build("/reader/audio/container").withInt("param_from", 1).withInt("book_id", (int) entity.ting_book_id).navigation(getActivity());
                }
            }
        }
    }

    /**
     * Always returns true, so the long press is consumed and the row does not also receive a
     * click.
     */
    private boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        if (isFragmentAlive() && isAdded()) {
            if (!adapter.isEditMode()) {
                enterEditMode();
            }
        }
        return true;
    }

    /**
     * Flips the tapped item's selected flag and keeps selectedBooks in step. It then updates both
     * popup counters and redraws just that row with selectStatusPayload. Example: a third ticked
     * row makes the label "(3)", and unticking the last one blanks it. Any exception, such as a
     * bad position, is swallowed and leaves the state as it was.
     */
    private void onEditCheckClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        try {
            if (((HistoryBookReadStatusEntity) baseQuickAdapter.getItem(position)).isSelected()) {
                ((HistoryBookReadStatusEntity) baseQuickAdapter.getItem(position)).setSelected(false);
                selectedBooks.remove(baseQuickAdapter.getItem(position));
            } else {
                ((HistoryBookReadStatusEntity) baseQuickAdapter.getItem(position)).setSelected(true);
                selectedBooks.add((HistoryBookReadStatusEntity) baseQuickAdapter.getItem(position));
            }
            if (bottomEditPop != null) {
                bottomEditPop.setDeleteCountText(CollectionUtils.isEmpty(selectedBooks) ? "" : "(" + selectedBooks.size() + ")");
            }
            if (topEditPop != null) {
                topEditPop.setSelectedCount(selectedBooks.size());
            }
            adapter.notifyItemChanged(position, HistoryNovelAdapter.selectStatusPayload);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more is ignored when nothing is listed yet. Otherwise both gestures are disabled
        // until handleListResult handles the load-more result.
        if (adapter != null && adapter.getItemCount() > 0) {
            request.loadMoreBooks(tabType);
            setRefreshStates(false, false);
        }
    }

    private void onEmptyButtonClick(View view) {
        // The proxy receives every bound click, so the view id check keeps only the empty page's
        // button.
        if (isFragmentAlive() && isAdded() && view.getId() == R.id.tv_favorite_empty_button) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("type", tabType);
            } catch (Exception e) {
            }
            NewStat.getInstance().reportClick(null, "wkr332", "wkr33203", "wkr3320301", null, System.currentTimeMillis(), obj);
            // The book tab sends the user to one destination to find books, and every other tab
            // goes to the audio destination.
            if(tabType == 11){
                RouterManager.getInstance().navigate(19);
            }else{
                RouterManager.getInstance().navigate(26);
            }
        }
    }

    /**
     * Hiding leaves edit mode at once, so popups anchored to the activity window do not stay over
     * another tab. The parent's chrome is restored only if edit mode was active, since the bottom
     * popup hid it only in that case.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        //对于隐藏和显示，需要区分处理
        if (resumed) {
            if (!hidden) onFragmentShown();
            else {
                boolean wasEditing = adapter != null && adapter.isEditMode();
                exitEditMode(false);
                if (wasEditing && getParentFragment() instanceof HistoryParentFragment) {
                    ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
                }
            }
        }
    }

    /**
     * Sets the status bar style, posts false on the main activity's pager key, and reloads only
     * when not editing, so a reload never replaces rows the user is selecting. setLoadingFinished
     * first ends any spinner left running from before.
     */
    public final void onFragmentShown() {
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        if (adapter != null && !adapter.isEditMode()) {
            setLoadingFinished();
            request.refreshBooks(tabType);
        }
    }

    public final void setLoadingFinished() {
        states.refreshFinished.set(true);
        states.loadMoreFinished.set(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back presses are taken over on every resume, so onBackPressed decides: it leaves edit
        // mode, or otherwise posts the back event onto the bus.
        backPressedCallback.setEnabled(true);//返回拦截
        resumed = true;
        // A resume while hidden does not reload; the later onHiddenChanged(false) does it instead.
        if (isFragmentAlive() && !hidden) onFragmentShown();
    }

    @Override
    public void onBackPressed() {
        if (adapter != null && resumed && adapter.isEditMode()) {
            exitEditMode(false);
            if (getParentFragment() instanceof HistoryParentFragment) {
                ((HistoryParentFragment) getParentFragment()).animateVisibility(true);
            }
        } else {
            // Outside edit mode the back press is passed on as a bus event instead of being
            // consumed here.
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // request.init() is called on each view teardown before the popups go. The popups are
        // dismissed and nulled because they were built with listeners tied to this view, and the
        // show methods rebuild them when null.
        request.init();
        if (topEditPop != null) {
            topEditPop.dismiss();
            topEditPop = null;
        }
        if (bottomEditPop != null) {
            bottomEditPop.dismiss();
            bottomEditPop = null;
        }
    }

    /**
     * The error placeholder starts visible with state 3, the same value onRetryClick sets, until the
     * first result arrives.
     */
    public static class HistoryNovelFragmentStates extends StateHolder {
        /**
         * Only handleListResult and setLoadingFinished change these two flags, and both set them
         * to true; nothing here sets them back to false.
         */
        public final State<Boolean> loadMoreFinished = new State<>(false);
        public final State<Boolean> refreshFinished = new State<>(false);
        /**
         * Both gestures start enabled and are set as a pair by setRefreshStates.
         */
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Boolean> editEnabled = new State<>(true);
        public final State<Boolean> editActive = new State<>(false);

        // 占位图
        public final State<Boolean> showErrorPage = new State<>(true);
        public final State<Integer> errorPageState = new State<>(WsDefaultView.STATE_LOADING);

        // 空页
        public final State<Boolean> showEmptyPage = new State<>(false);
        /**
         * Stays blank unless an empty refresh result on tabType 11 or 14 sets it.
         */
        public final State<String> emptyButtonText = new State<>("");
    }
}
