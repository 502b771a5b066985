/*
 * Shows the user's favorited stories in a three-column grid and lets them select and delete
 * stories in an edit mode. Data comes from the fragment-scoped FavoriteStoreRequest: a sync from
 * offset 0, a refresh, or a next page keyed by the last item's id. Its LiveData results all pass
 * through handleResult, which fills the adapter, toggles the refresh, load-more, empty and
 * default-view states, and updates the trailing foot logo. Edit mode is opened by a long press or
 * the manage button and closed by finish, back or hiding. It removes and later re-adds a trailing
 * "last item" entry, shows top and bottom pops, and collects choices in selectedList, which the
 * delete dialog sends to the request. The view must be built in order: getDataBindingConfig runs
 * initAdapter first, onViewCreated then wires observers and the broadcast receiver, and
 * refreshOnResume does the first load once the page is visible.
 */
package com.zennora.reader.wangshu.ui.fragment.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.report.SimpleRepArgumentsBuilder;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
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
import com.zennora.reader.wangshu.adapter.FavoriteStoreAdapter;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;
import com.zennora.reader.wangshu.domain.request.FavoriteStoreRequest;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.QuickAdapterHelper;

import org.json.JSONObject;

import toast.ToastUtils;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lxj.xpopup.XPopup;

/**
 * Serves as the refresh layout's pull and load-more listener and as the retry and settings
 * callback of the default page shown on error or no network.
 */
public class FavoriteStoryFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * 第一次加载
     */
    public boolean firstLoad = true;

    /**
     * True only between onResume and onPause; onHiddenChanged and onBackPressed act on edit mode
     * or refresh only while it is set.
     */
    public boolean resumed;

    /**
     * Assigned only inside getDataBindingConfig, so initListener, which sets its listener, needs
     * that call to have run first.
     */
    public ClickProxy clickProxy;

    /**
     * viewModel
     */
    public FavoriteStoryFragmentStates states;
    /**
     * Its footer, store and delete results feed onRefreshResult, onLoadMoreResult and
     * onDeleteResult respectively.
     */
    public FavoriteStoreRequest request;
    /**
     * Mirrors the last onHiddenChanged value; isPageHidden reports it and onResume skips
     * refreshing while it is true.
     */
    public boolean hidden = false;

    /**
     * adapter
     */
    public FavoriteStoreAdapter adapter;
    /**
     * Built in initAdapter and passed to the binding along with the layout manager and show
     * listener below.
     */
    public GridItemDecoration itemDecoration;
    public GridLayoutManager layoutManager;
    public RecyclerViewItemShowListener itemShowListener;

    /**
     * Chains the story adapter with footLogoAdapter after it, so foot logo rows always sit below
     * every story item in the bound list.
     */
    public QuickAdapterHelper concatAdapter;

    /**
     * 已读完提示
     */
    public ShelfFootLogoAdapter footLogoAdapter;

    /**
     * Static foot layout looked up in onViewCreated; updateFootView shows either it or a
     * footLogoAdapter row, never both.
     */
    public View footView;

    /**
     * 已选列表数据
     */
    public final List<FavoriteStoreDetailEntity> selectedList = new ArrayList<>();
    /**
     * Filled only by onDeleteResult with the ids of removed entries; exitEditMode clears it.
     */
    public final List<Integer> selectedIds = new ArrayList<>();

    /**
     * 编辑管理列表
     */
    public CommonListEditBottomPop bottomPop;
    /**
     * Both pops are created lazily on first show and reused afterwards; onDestroyView dismisses
     * and nulls them so a later view builds new ones.
     */
    public CommonListEditTopPop topPop;

    /**
     * 是否需要刷新
     */
    public boolean needRefresh = false;

    /**
     * Passes an empty arguments bundle; the page reads no arguments in this class.
     */
    public static FavoriteStoryFragment newInstance() {

        Bundle args = new Bundle();

        FavoriteStoryFragment fragment = new FavoriteStoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adding request as a lifecycle observer lets it receive this fragment's lifecycle events
     * directly.
     */
    @Override
    public void initViewModel() {
        //states
        states = getFragmentScopeViewModel(FavoriteStoryFragmentStates.class);
        request = getFragmentScopeViewModel(FavoriteStoreRequest.class);
        // 注册生命周期监听
        getLifecycle().addObserver(request);
    }

    /**
     * Sets both finished flags to true; called only on the first pass through refreshOnResume.
     */
    public final void initStates() {
        states.refreshFinished.set(true);
        states.loadMoreFinished.set(true);
    }

    /**
     * Called from onViewCreated, so every observer is tied to the view lifecycle and is dropped
     * when the view is destroyed.
     */
    public final void observeData() {
        request.getFooterResult().observe(getViewLifecycleOwner(), this::onRefreshResult);

        request.getStoreResult().observe(getViewLifecycleOwner(), this::onLoadMoreResult);

        request.getDeleteResult().observe(getViewLifecycleOwner(), this::onDeleteResult);

        // On login, empties the list, shows the loading default view and syncs again from offset
        // 0; needRefresh is cleared because this reload covers any pending one, and nothing
        // happens before initAdapter has built the adapter.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (adapter != null) {
                    needRefresh = false;
                    states.defaultViewVisible.set(true);
                    states.defaultViewState.set(WsDefaultView.STATE_LOADING);
                    adapter.submitList(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                    request.syncChaseStore(0);
                }
            }
        });

        //书架删除刷新
        LiveDataBus.get().with("key_story_shelf_change").observe(getViewLifecycleOwner(), o -> onShelfChanged(o));

        // Runs on every onViewCreated and creates a fresh receiver each time; onDestroyView
        // unregisters it.
        registerBroadReceiver();

    }


    @Override
    public boolean isPageHidden() {
        return hidden;
    }

    /**
     * Writes false to the shared MMKV flag; nothing in this class reads it back.
     */
    public void onResetLocalCount() {
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_novel_favorite_store_has_local_count", false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The shelf reports (edit, select, delete) carry this page's source.
        BookShelfReportControl.INSTANCE.setReportCommonArgs(new SimpleRepArgumentsBuilder().setExtSourceId(extSourceId).build());
        // onProxyClick only checks that the fragment is alive and attached, so bound clicks
        // currently trigger no further action.
        clickProxy.setOnClickListener(v -> onProxyClick(v));
    }

    /**
     * Resets the request, closes both pops and drops the receiver; the unregister is attempted
     * only while isFragmentAlive holds.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        request.reset();
        //关闭pop
        if (topPop != null) {
            topPop.dismiss();
            topPop = null;
        }
        if (bottomPop != null) {
            bottomPop.dismiss();
            bottomPop = null;
        }

        if (isFragmentAlive()) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(receiver);
        }

    }

    /**
     * Ignored unless resumed: becoming visible runs refreshOnResume, being hidden leaves edit mode
     * without animation, which also dismisses the pops.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (resumed) {
            if (!hidden) {
                refreshOnResume();
            } else {
                exitEditMode(false);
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
        // Re-enabled on every resume so back presses reach onBackPressed; exitEditMode turns it
        // off again.
        backPressedCallback.setEnabled(true); //恢复
        resumed = true;
        //避免出现在后台刷新影响前台展示，通过缓存的变量触发刷新
        if (isFragmentAlive() && !hidden) {
            refreshOnResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up before observeData so that updateFootView, reached from the result observers,
        // finds the view already set.
        footView = view.findViewById(R.id.root_novel_book_shelf_foot);
        observeData();
    }

    /**
     * initAdapter must run before the builder chain because concatAdapter, itemDecoration,
     * layoutManager and itemShowListener are read here and would otherwise still be null.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        //adapter
        initAdapter();

        return new DataBindingConfig(R.layout.ws_fragment_favorite_story, 145, states)
                .addBindingParam(24, clickProxy = new ClickProxy())
                .addBindingParam(71, this)
                .addBindingParam(5, concatAdapter.getAdapter())
                .addBindingParam(56, itemDecoration) //局部的间距
                .addBindingParam(64, layoutManager) //局部的布局
                .addBindingParam(77, itemShowListener); //上报
    }

    public final void initAdapter() {
        /**
         * 创建Layout管理器，每一行展示3个功能图标
         */
        layoutManager = new GridLayoutManager(getContext(), 3);
        // Positions inside the story adapter take one of the three columns; later positions, the
        // foot logo rows, span all three. With 5 stories, positions 0–4 get span 1 and position 5
        // gets span 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= 0 && position < adapter.getItemCount()) {
                    return 1;
                }

                return 3;
            }
        });

        adapter = new FavoriteStoreAdapter(3, 27, 0);

        /**
         * 添加item之间的间距
         */
        itemDecoration = new GridItemDecoration(ScreenUtils.dp2px(24), ScreenUtils.dp2px(10), true);

        //保持数据稳定
        adapter.setHasStableIds(true);

        // Holds at most one NovelShelfFootData, as managed by updateFootView after each result or
        // delete.
        footLogoAdapter = new ShelfFootLogoAdapter();
        // The helper's combined adapter, not the story adapter alone, is what the binding hands to
        // the RecyclerView.
        concatAdapter = new QuickAdapterHelper.Builder(adapter)
                .build()
                .addAfterAdapter(footLogoAdapter);

        //item点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Long press enters edit mode; the listener always consumes the event.
        adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        // Only taps on the R.id.iv_select child toggle selection; taps elsewhere go to
        // onItemClick, which does nothing while editing.
        adapter.addOnItemChildClickListener(R.id.iv_select, ((adapter, view, position) -> toggleItemSelected(adapter, view, position)));
        // Receives list positions as items become visible; reportItemShow filters out positions
        // beyond the story adapter.
        itemShowListener = new RecyclerViewItemShowListener(position -> reportItemShow(position));
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 禁止下拉刷新和上拉加载更多
        setRefreshState(false, false);
        // Always restarts from offset 0; handleResult re-enables pull and load-more once the
        // footer result arrives.
        request.syncChaseStore(0);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The id of the current last item is the paging cursor, so an empty list cannot load more.
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }

        //后面的项
        FavoriteStoreDetailEntity item = adapter.getItem(adapter.getItemCount() - 1);
        //加载更多
        request.loadNextPage(item.id);
        // 禁止下拉刷新和上拉加载更多
        setRefreshState(false, false);
    }

    /**
     * 异步删除后续回调结果
     *
     * @param result
     */
    private void onDeleteResult(DataResult result) {
        // On success with a true result, each selected entity is removed from the adapter and its
        // id recorded. A non-empty id list then leaves edit mode with animation and reloads if
        // nothing is left. A false result or a failed status only shows a toast and keeps the
        // selection.
        if (result.getResponseStatus().isSuccess()) {
            // The cast expects the delete result to carry a Boolean.
            boolean deleteResult = (boolean) result.getResult();
            if (deleteResult) {
                //允许退出编辑模式
                for (FavoriteStoreDetailEntity entity : selectedList) {
                    selectedIds.add(entity.id);
                    adapter.remove(entity);
                }
                if (CollectionUtils.isNotEmpty(selectedIds)) {
                    exitEditMode(true);

                    /**
                     * 如果数据为空则重新加载
                     */
                    if (adapter.getItemCount() == 0) {
                        request.reload();
                    }
                } else {
                    updateFootView();
                }

            } else {
                ToastUtils.show("网络错误，请稍后再试");
            }
        } else {
            ToastUtils.show("网络错误，请稍后再试");
        }
    }


    /**
     * 加载更多结果
     *
     * @param result
     */
    private void onLoadMoreResult(DataResult result) {
        //更新加载更多结果
        handleResult(result, false);
    }

    /**
     * 刷新结果
     *
     * @param result
     */
    private void onRefreshResult(DataResult result) {
        // Runs the normal refresh handling, then asks the request to sync from offset 0; when
        // trySync reports true, pull and load-more are switched off again right after handleResult
        // enabled them.
        handleResult(result, true);
        //尝试同步
        if (request.trySync(0)) {
            setRefreshState(false, false);
        }
    }

    /**
     * Only marks the list stale; the refresh itself waits for the next refreshOnResume, so the
     * list is not reloaded while the page is in the background.
     */
    private void onShelfChanged(Object object) {
        needRefresh = true;
    }

    /**
     * 更新已读完标识
     */
    public final void updateFootView() {
        // Fewer than seven adapter entries shows the static footView and empties footLogoAdapter;
        // seven or more hide it and append one logo row. With 4 items the static view shows; with
        // 10 the logo row is added after the grid. The count includes a trailing last-item entry.
        if (adapter.getItemCount() < 7) {
            //如果默认的结束布局正在展示的话，就不需要展示静态布局
            footView.setVisibility(View.VISIBLE);
            footLogoAdapter.clearItems();
        } else {
            footView.setVisibility(View.GONE);
            footLogoAdapter.clearItems();
            footLogoAdapter.add(new NovelShelfFootData());
        }
    }

    /**
     * Created in registerBroadReceiver and unregistered in onDestroyView.
     */
    public BroadcastReceiver receiver;

    /**
     * 注册广播接受者
     */
    private void registerBroadReceiver() {
        // Handles the story-update broadcast by moving the matching favorite to the top of the
        // list.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isAdded()) {
                    // -1 is the default when the extra is absent; such intents are ignored.
                    long collectId = intent.getLongExtra("COLLECT_ID_KEY", -1);
                    if (collectId == -1) {
                        return;
                    }
                    int position = adapter.getPositionByCollectId(collectId);
                    // Only positions above 0 move; an item already at 0 is on top, and 0 or below
                    // needs no change.
                    if (position > 0) {
                        FavoriteStoreDetailEntity item = adapter.getItem(position);
                        if (item == null) {
                            return;
                        }

                        // Removes then reinserts at 0: an item at position 3 moves to 0 and items
                        // 0–2 shift to 1–3, which is why the whole range is notified afterwards.
                        adapter.getItems().remove(position);
                        // 置顶
                        adapter.getItems().add(0, item);

                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());

                        //刷新更多状态
                        updateFootView();
                    }
                }
            }
        };

        //过滤
        IntentFilter filter = new IntentFilter("com.action.update.story");
        // Registration needs an attached, live fragment; otherwise the receiver is built but not
        // registered.
        if (isFragmentAlive() && isAdded()) {
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(receiver, filter);
        }
    }

    /**
     * 点击编辑
     */
    @Override
    public void onManageClick() {
        // The manage button and a long press both lead to the same edit-mode entry.
        enterEditMode();
    }

    /**
     * 进入编辑模式
     */
    public final void enterEditMode() {
        // Needs at least two entries; a single entry never opens edit mode.
        if (adapter == null || adapter.getItemCount() < 2) {
            return;
        }

        //移除末尾的已读完项
        int lastPosition = adapter.getItemCount() - 1;
        // The trailing last-item entry is removed so it cannot be selected or deleted;
        // exitEditMode appends it again.
        if (adapter.getItem(lastPosition).isLastItem()) {
            adapter.removeAt(lastPosition);
        }

        //主界面左右滑动关闭
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(false);
        //编辑恢复
        backPressedCallback.setEnabled(true);
        //进入编辑状态
        adapter.editMode = true;
        //关闭刷新
        setRefreshState(false, false);
        //列表图标变化
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), FavoriteStoreAdapter.openEditPayload);
        //创建pop 展示
        showBottomEditPop();
        showTopEditPop();
        // Edit mode entry is reported with the same type 4 used in every report from this page.
        BookShelfReportControl.INSTANCE.reportShelfRemove(4);
    }

    /**
     * 底部删除操作
     */
    public final void showBottomEditPop() {
        // The pop is anchored to the activity window, so it needs a live, attached fragment with
        // an activity.
        if (getActivity() == null || !isFragmentAlive() || !isAdded()) {
            return;
        }
        // First use builds the pop with its delete listener; later uses reuse it and clear its
        // count text, because selection starts empty each time.
        if (bottomPop == null) {
            bottomPop = new CommonListEditBottomPop(mActivity, false, new CommonListEditBottomPop.OnListEditListener() {
                @Override
                public void onDelete() {
                    //删除
                    if (CollectionUtils.isNotEmpty(selectedList)) {
                        // Deletion is not done here: the selection is reported, then
                        // showDeleteDialog asks for confirmation. Nothing happens while nothing is
                        // selected.
                        JSONObject ext = new JSONObject();
                        try {
                            ext.put("type", 4);
                            // Builds a comma-separated id list, for example ids 12, 40 and 7 give
                            // "12,40,7".
                            StringBuilder bookIds = new StringBuilder();
                            for (int i = 0; i < selectedList.size(); i++) {
                                FavoriteStoreDetailEntity storeDetailEntity = selectedList.get(i);
                                int bookId = storeDetailEntity.id;
                                if (i == 0) {
                                    bookIds.append(bookId);
                                } else {
                                    bookIds.append(",");
                                    bookIds.append(bookId);
                                }
                            }
                            ext.put("book_ids", bookIds.toString());
                        } catch (Exception e){

                        }
                        BookShelfReportControl.INSTANCE.reportShelfLongPress(4);
                        NewStat.getInstance().onClick(null, "wkr333", "wkr33301", "wkr3330103", null, System.currentTimeMillis(), ext);
                        showDeleteDialog();
                    }
                }

                @Override
                public void onClose() {

                }
            });
        } else {
            bottomPop.setDeleteCountText("");
        }

        // Shown at the bottom of the root decor view so it overlays the whole screen rather than
        // just this fragment.
        bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);

        // 通知父页面底部是否切换
        if (getParentFragment() instanceof FavoriteParentFragment){
            ((FavoriteParentFragment) getParentFragment()).setTabEnabled(false);
        }
    }

    /**
     * 编辑管理，顶部设置
     */
    public final void showTopEditPop() {
        // Same guard as the bottom pop, since it anchors to the activity window too.
        if (getActivity() == null || !isFragmentAlive() || !isAdded()) {
            return;
        }
        if (topPop == null) {
            // Select-all rebuilds selectedList from scratch. Selecting adds every adapter entry,
            // the last-item entry having been removed on entering edit mode. Deselecting leaves
            // the list empty. Both pops then show the new count, for example "(3)" for three items
            // and "" for none.
            topPop = new CommonListEditTopPop(mActivity, 2, new CommonListEditTopPop.OnListEditListener() {
                @Override
                public void onSelectAll(boolean selectAll) {
                    //清空所有
                    selectedList.clear();
                    if (selectAll) {
                        BookShelfReportControl.INSTANCE.reportShelfScroll(4);
                        //全选
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            adapter.getItem(i).setSelected(true);
                            selectedList.add(adapter.getItem(i));
                        }
                    } else {
                        //反选
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            adapter.getItem(i).setSelected(false);
                        }
                    }

                    if (bottomPop != null) {
                        bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedList) ? "" : "(" + selectedList.size() + ")");
                    }

                    // Updates the top pop's count from the rebuilt selectedList.
                    if (topPop != null) {
                        topPop.setSelectedCount(selectedList.size());
                    }
                    //更新所有的选择状态
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), FavoriteStoreAdapter.selectStatusPayload);
                }

                // Finish leaves edit mode, re-enables the parent's tabs and reports the tap.
                @Override
                public void onFinish() {
                    //完成，退出编辑
                    exitEditMode(false);
                    // 通知父页面恢复
                    if (getParentFragment() instanceof FavoriteParentFragment){
                        ((FavoriteParentFragment) getParentFragment()).setTabEnabled(true);
                    }
                    BookShelfReportControl.INSTANCE.reportShelfTap(4);
                }
            });
        } else {
            // A reused top pop is reset so it does not carry over the previous session's
            // select-all state.
            topPop.reset();
        }

        topPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
    }

    /**
     * 退出编辑模式
     */
    public final void exitEditMode(boolean withAnim) {
        // Turns off the back callback that enterEditMode and onResume enabled.
        backPressedCallback.setEnabled(false);
        //顶部pop取消
        if (topPop != null) {
            topPop.dismiss();
        }
        //底部pop取消
        if (bottomPop != null) {
            bottomPop.dismiss();
        }

        if (CollectionUtils.isNotEmpty(selectedList)) {
            //清空所有
            selectedList.clear();
        }

        // Cleared on every exit, including after a successful delete, so ids never pile up across
        // sessions.
        selectedIds.clear();

        //数据的处理
        if (adapter != null && adapter.editMode) {
            adapter.editMode = false;

            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelected(false);
            }

            adapter.notifyDataSetChanged();
        }

        //对刷新和加载进行处理
        setRefreshState(true, true);
        //主页面重新切换
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(true);
        //如果没有已读完提示，则，数据加过去
        if (adapter != null) {
            // Re-appends a last-item entry if the current last entry is not one. With 5 stories,
            // index 4 is a story, so a marker becomes the sixth entry; calling again adds nothing.
            int itemCount = adapter.getItemCount() - 1;
            if (adapter.getItem(itemCount) != null && !adapter.getItem(itemCount).isLastItem()) {
                FavoriteStoreDetailEntity favoriteStoreDetailEntity = new FavoriteStoreDetailEntity();
                favoriteStoreDetailEntity.setLastItem(true);
                adapter.add(favoriteStoreDetailEntity);
            }
        }
    }

    /**
     * 恢复时刷新
     */
    public final void refreshOnResume() {
        // Every visible resume sets the status bar style and posts false on the main view-pager
        // input key.
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        // The first call, which needs a built adapter, syncs from offset 0 when the list is empty
        // and refreshes otherwise. Later calls refresh only if onShelfChanged marked the list
        // stale.
        if (firstLoad) {
            firstLoad = false;
            needRefresh = false;
            initStates();
            if (adapter.getItemCount() == 0) {
                request.syncChaseStore(0);
            } else if (adapter.getItemCount() > 0) {
                request.refresh();
            }
        } else if (needRefresh && request != null && concatAdapter != null) {
            needRefresh = false;
            request.refresh();
        }
    }

    /**
     * 刷新界面
     *
     * @param refreshEnabled       下拉刷新是否开启 状态
     * @param loadMoreEnabled      上拉加载更多是否开启 状态
     */
    public final void setRefreshState(boolean refreshEnabled, boolean loadMoreEnabled) {
        // While the request is loading both controls are forced off whatever is passed, so a
        // second request cannot start on top of the running one.
        if (!request.isLoading()) {
            states.refreshEnabled.set(refreshEnabled);
            states.loadMoreEnabled.set(loadMoreEnabled);
        } else {
            states.refreshEnabled.set(false);
            // 加载更多不支持
            states.loadMoreEnabled.set(false);
        }
    }

    /**
     * 处理结果
     *
     * @param map
     * @param refresh true刷新 false加载更多
     */
    public final synchronized void handleResult(DataResult<List<FavoriteStoreDetailEntity>> map, boolean refresh) {
        // Synchronized so refresh and load-more results are never applied at the same time. The
        // finished flag for the matching path is set first, whatever the outcome.
        try {
            //第一次刷新完成
            if (refresh) {
                states.refreshFinished.set(true);
            } else {
                states.loadMoreFinished.set(true);
            }

            if (map.getResponseStatus().isSuccess()) {
                if (refresh) {
                    // An empty refresh clears the list, shows the empty layout and disables both
                    // pull and load-more.
                    if (CollectionUtils.isEmpty(map.getResult())) {
                        setRefreshState(false, false);
                        adapter.submitList(new ArrayList<>());
                        states.emptyLayoutVisible.set(true);
                    } else {
                        states.emptyLayoutVisible.set(false);
                        states.defaultViewVisible.set(false);
                        adapter.submitList(map.getResult());
                        setRefreshState(true, true);
                    }
                } else {
                    states.emptyLayoutVisible.set(false);
                    // An empty page keeps pull enabled but stops load-more and shows a toast.
                    if (CollectionUtils.isEmpty(map.getResult())) {
                        ToastUtils.show("暂时没有更多数据...");
                        setRefreshState(true, false);
                    } else {
                        // New items go before a trailing last-item entry, otherwise at the end.
                        int insertAt = adapter.getItemCount();
                        // For example 10 stories plus a marker give 11 entries; insertAt becomes
                        // 10, so the new page goes before the marker and the marker stays last.
                        if (insertAt > 0 && adapter.getItem(insertAt - 1) != null && adapter.getItem(insertAt - 1).isLastItem()) {
                            insertAt--;
                        }
                        adapter.addAll(insertAt, map.getResult());
                        setRefreshState(true, true);
                    }
                }
                // After every successful result the whole list is rebound and the foot display is
                // recomputed from the new count.
                adapter.notifyDataSetChanged();
                updateFootView();
            } else {
                // A failure only shows the error or no-network default view when the list is
                // empty; existing items stay on screen otherwise.
                if (adapter.getItemCount() <= 0) {
                    if (NetworkUtils.isNetworkConnected()) {
                        states.defaultViewState.set(WsDefaultView.STATE_ERROR);
                    } else {
                        states.defaultViewState.set(WsDefaultView.STATE_NO_NETWORK);
                    }
                    states.defaultViewVisible.set(true);
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    private void onProxyClick(View v) {
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
    }

    /**
     * 点击事件
     *
     * @param adapter  适配器
     * @param view     视图
     * @param position 点击位置
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps do nothing in edit mode, where selection happens through the select icon.
        if (this.adapter.editMode) {
            return;
        }

        if (ClickUtils.isFastClick()) {
            //频繁操作判断
            return;
        }

        // The position indexes the story adapter directly; foot logo rows use a separate adapter
        // and do not reach this listener.
        FavoriteStoreDetailEntity boomPrologueBean = this.adapter.getItems().get(position);

        if (!isFragmentAlive()) {
            return;
        }

        // The last-item entry opens the book store; any other entry opens the short-story reader,
        // its id passed as a string in story_id.
        if (boomPrologueBean.isLastItem()) {
            NewStat.getInstance().recordPosition("wkr33301");

            JSONObject ext = new JSONObject();
            try {
                ext.put("type", 4);
            } catch (Exception e) {

            }
            NewStat.getInstance().onClick(null, "wkr333", "wkr33301", "wkr3330102", null, System.currentTimeMillis(), ext);
            RouterManager.getInstance().openBookStore();
        } else {

            NewStat.getInstance().recordPosition("wkr33301");

            JSONObject ext = new JSONObject();
            try {
                ext.put("type", 4);
                ext.put("book_id", boomPrologueBean.id);
            } catch (Exception e) {

            }
            NewStat.getInstance().onClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), ext);
            ARouter.getInstance().build("/reader/shortStoryActivity")
                    .withString("story_id", String.valueOf(boomPrologueBean.id))
                    .navigation(mActivity);
        }

    }

    /**
     * 长按点击事件
     *
     * @param adapter  适配器
     * @param view     视图
     * @param position 点击的位置
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Always returns true, so the long press is consumed even when it is ignored.
        if (!isFragmentAlive() || !isAdded()) {
            return true;
        }
        //正在编辑状态不需要
        if (this.adapter.editMode) {
            return true;
        }

        //进入编辑模式
        enterEditMode();

        return true;
    }

    /**
     * 编辑选中变化点击事件
     *
     * @param adapter  适配器
     * @param view     当前选中的点
     * @param position 点击的位置
     */
    private void toggleItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // Flips the entity's selected flag and keeps selectedList in step, then updates both pop
        // counts and rebinds only that position with the selection payload.
        try {
            FavoriteStoreDetailEntity libFavoriteEntity = (FavoriteStoreDetailEntity) adapter.getItem(position);

            //选择变化
            if (libFavoriteEntity.isSelected()) {
                libFavoriteEntity.setSelected(false);
                selectedList.remove(adapter.getItem(position));
            } else {
                libFavoriteEntity.setSelected(true);
                selectedList.add((FavoriteStoreDetailEntity) adapter.getItem(position));
                BookShelfReportControl.INSTANCE.reportShelfExpose(4);
            }

            //显示选中数量
            if (bottomPop != null) {
                bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedList) ? "" : "(" + selectedList.size() + ")");
            }

            //显示选中数量，选中项目的变更/顶部的管理
            if (topPop != null) {
                topPop.setSelectedCount(selectedList.size());
            }

            this.adapter.notifyItemChanged(position, FavoriteStoreAdapter.selectStatusPayload);
        } catch (Exception e){

        }

    }

    /**
     * 数据上报：当前可见可以
     *
     * @param position 序号
     */
    private void reportItemShow(int position) {
        // Range check against the story adapter drops positions that belong to the foot logo rows.
        if (position >= 0 && position < adapter.getItemCount()) {
            FavoriteStoreDetailEntity favoriteStoreDetailEntity = adapter.getItems().get(position);
            // Only entries with a positive id are reported.
            if (favoriteStoreDetailEntity.id > 0) {
                JSONObject ext = new JSONObject();
                try {
                    ext.put("type", 4);
                    ext.put("book_id", adapter.getItems().get(position).id);
                } catch (Exception e) {

                }
                NewStat.getInstance().onShow(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), ext);
            }
        }
    }

    /**
     * Shows the loading state, then restarts the sync from offset 0, the same call the login
     * handler makes.
     */
    @Override
    public void onRetryClick() {
        states.defaultViewState.set(WsDefaultView.STATE_LOADING);
        request.syncChaseStore(0);
    }

    @Override
    public void onSettingClick() {
        // Opens the system wireless settings screen from the no-network default view.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Inside edit mode, back leaves it and re-enables the parent's tabs; otherwise the press is
     * posted to the main back key on the bus.
     */
    @Override
    public void onBackPressed() {
        //是否处于编辑状态
        if (adapter != null && resumed && adapter.editMode) {
            exitEditMode(false);
            if (getParentFragment() instanceof FavoriteParentFragment){
                ((FavoriteParentFragment) getParentFragment()).setTabEnabled(true);
            }
        } else {
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
        }
    }

    /**
     * 显示删除弹窗
     */
    public final void showDeleteDialog() {
        // Needs an attached fragment with a context to build and show the dialog.
        if (!isAdded() || getContext() == null) {
            return;
        }

        CommonBottomDeleteDialog dialog = new CommonBottomDeleteDialog(getContext());
        dialog.setContent(
                "删除所选故事",
                "您已加入书架的故事及阅读进度会被同时删除，确定删除吗？",
                "删除",
                "取消",
                new CommonBottomDeleteDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(CommonBottomDeleteDialog bottomDialog) {
                        JSONObject ext = new JSONObject();
                        try {
                            ext.put("type", 4);
                            StringBuilder bookIds = new StringBuilder();
                            for (int i = 0; i < selectedList.size(); i++) {
                                FavoriteStoreDetailEntity storeDetailEntity = selectedList.get(i);
                                int bookId = storeDetailEntity.id;
                                if (i == 0) {
                                    bookIds.append(bookId);
                                } else {
                                    bookIds.append(",");
                                    bookIds.append(bookId);
                                }
                            }
                            ext.put("book_ids", bookIds.toString());
                        } catch (Exception e){

                        }
                        NewStat.getInstance().onClick(null, "wkr333", "wkr33301", "wkr3330202", null, System.currentTimeMillis(), ext);
                        bottomDialog.dismiss();
                        // deleteStores runs on every confirm, while removeStores runs only while
                        // the network is connected; the outcome arrives later through
                        // onDeleteResult.
                        request.deleteStores(selectedList);
                        if (NetworkUtils.isNetworkConnected()) {
                            request.removeStores(selectedList);
                        } else {
                            ToastUtils.show("当前网络连接异常，请检查网络设置后重试");
                        }
                        if (getParentFragment() instanceof FavoriteParentFragment){
                            ((FavoriteParentFragment) getParentFragment()).setTabEnabled(true);
                        }
                    }

                    @Override
                    public void onCancel(CommonBottomDeleteDialog bottomDialog) {
                        JSONObject ext = new JSONObject();
                        try {
                            ext.put("type", 4);
                        } catch (Exception e){

                        }
                        NewStat.getInstance().onClick(null, "wkr333", "wkr33301", "wkr3330203", null, System.currentTimeMillis(), ext);
                        bottomDialog.dismiss();
                    }
                });
        // The dialog is destroyed on dismiss, so each call builds a new dialog instead of reusing
        // one.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show();

        JSONObject ext = new JSONObject();
        try {
            ext.put("type", 4);
        } catch (Exception e){

        }
        // Reports the dialog as shown right after it is displayed.
        NewStat.getInstance().onShow(null, "wkr333", "wkr33302", "wkr3330201", null, System.currentTimeMillis(), ext);
    }

    /**
     * Observable state bound to the layout; changes made from the fragment drive the refresh
     * layout, empty layout and default view.
     */
    public static class FavoriteStoryFragmentStates extends StateHolder {
        /**
         * 是否加载完成
         */
        public final State<Boolean> loadMoreFinished = new State<>(false);
        /**
         * Starts false; initStates sets it true once, and handleResult sets it after every refresh
         * result.
         */
        public final State<Boolean> refreshFinished = new State<>(false);
        /**
         * 开启下拉刷新
         */
        public final State<Boolean> refreshEnabled = new State<>(true);
        /**
         * 开启上拉加载更多
         */
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Boolean> autoLoadMore = new State<>(true);
        public final State<Boolean> noMoreData = new State<>(false);
        /**
         * show Default View
         */
        public final State<Boolean> defaultViewVisible = new State<>(true);
        /**
         * show Default View State
         */
        public final State<Integer> defaultViewState = new State<>(WsDefaultView.STATE_LOADING);
        /**
         * Shown only after a successful empty refresh; any non-empty result hides it again.
         */
        public final State<Boolean> emptyLayoutVisible = new State<>(false);

    }
}
