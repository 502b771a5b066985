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

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.QuickAdapterHelper;

import com.lxj.xpopup.XPopup;

import org.json.JSONObject;

import toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FavoriteVideoFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    public boolean resumed;
    public boolean hidden = false;
    public boolean firstResume = true;
    public boolean shelfChanged = false;
    public FavoriteVideoFragmentStates states;
    public FavoriteAdapter favoriteAdapter;
    public ClickProxy clickProxy;
    public FavoriteRequest request;
    public CommonListEditTopPop topPop; // 置顶对象
    public CommonListEditBottomPop bottomPop;
    public QuickAdapterHelper concatAdapter;
    public GridItemDecoration itemDecoration;
    public GridLayoutManager layoutManager;
    public View footView;
    public ShelfFootLogoAdapter footLogoAdapter;

    private static final int column = 3;

    // 选中的条目
    public final List<CollectionDetailEntity> selectedEntities = new ArrayList<>();
    // 选中的ID
    public final List<Integer> selectedIds = new ArrayList<>();
    public RecyclerViewItemShowListener itemShowListener;

    @Override
    public DataBindingConfig X1() {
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
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 如果数据是内容数据则占一个位置，如果是FootView则占据三个位置
                if (position >= 0 && position < favoriteAdapter.getItemCount()) {
                    return 1;
                }
                // This literal 3 must equal column, so the footer row from footLogoAdapter fills
                // the whole grid width. Positions inside favoriteAdapter take a single span.
                return 3;
            }
        });
        favoriteAdapter = new FavoriteAdapter(3,27,0);
        itemDecoration = new GridItemDecoration(ScreenUtils.a(24.0f), ScreenUtils.a(10.0f), true);
        // Stable ids let RecyclerView keep item views across the many notifyDataSetChanged calls
        // here.
        favoriteAdapter.setHasStableIds(true);
        footLogoAdapter = new ShelfFootLogoAdapter();
        concatAdapter = new QuickAdapterHelper.Builder(favoriteAdapter)
                .build()
                .addAfterAdapter(footLogoAdapter);
        favoriteAdapter.N(this::onItemClick);
        favoriteAdapter.O(this::onItemLongClick);
        favoriteAdapter.i(R.id.iv_favorite_edit, this::toggleSelection);
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemShow);
    }

    @Override
    public void Y1() {
        states = e2(FavoriteVideoFragmentStates.class);
        request = e2(FavoriteRequest.class);
        getLifecycle().addObserver(request);
    }

    @Override
    public void o2() {
        super.o2();
        // clickProxy is created in X1 and must exist before this runs.
        clickProxy.setOnClickListener(this::onFootClick);
    }

    @Override
    public String f() {
        return "wkr335";
    }

    private void onFootClick(View v) {
        if (!i2() || !isAdded()) {
            return;
        }
        v.getId();
    }

    @Override
    public boolean k2() {
        return hidden;
    }

    @Override
    public void m2() {
        super.m2();
        MMKVUtils.c().j("mmkv_common_key_novel_favorite_has_local_count", false);
    }

    public static FavoriteVideoFragment newInstance() {
        FavoriteVideoFragment fragment = new FavoriteVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both pulls stay off while the refresh runs. handleResult turns them back on.
        setLoadEnabled(false, false);
        request.w(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (favoriteAdapter != null && favoriteAdapter.getItemCount() > 0) {
            // The last entry's id is the cursor for the next page, and nothing is requested while
            // the list is empty. Both pulls stay off until the result re-enables them, which stops
            // duplicate requests.
            request.t(favoriteAdapter.getItem(favoriteAdapter.getItemCount() - 1).getId());
            setLoadEnabled(false, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        footView = view.findViewById(R.id.root_novel_book_shelf_foot);
        observeLiveData();
    }


    public final void observeLiveData() {
        // Observers are bound to the view lifecycle and end with the view. request must already be
        // set by Y1 when this runs.
        request.l().observe(getViewLifecycleOwner(), this::updateParentCount);
        request.j().observe(getViewLifecycleOwner(), this::onRefreshResult);
        request.i().observe(getViewLifecycleOwner(), this::onLoadMoreResult);
        request.m().observe(getViewLifecycleOwner(), this::onDeleteResult);
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (favoriteAdapter != null) {
                    shelfChanged = false;
                }
                // A login clears the list, shows empty type 3 and fetches from the start.
                if (favoriteAdapter != null) {
                    shelfChanged = false;
                    states.emptyVisible.set(true);
                    states.emptyType.set(3);
                    favoriteAdapter.submitList(new ArrayList<>());
                    favoriteAdapter.notifyDataSetChanged();
                    request.w(0);
                }
            }
        });
        LiveDataBus.get().with("key_video_shelf_change").observe(getViewLifecycleOwner(), this::onShelfChanged);
        // When another screen reports a video as uncollected, its entry is removed here. A missing
        // COLLECT_ID_KEY reads as -1 and is ignored, and collect events add nothing.
        collectStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isAdded()) {
                    long collectId = intent.getLongExtra("COLLECT_ID_KEY", -1);
                    if (collectId == -1) return;
                    boolean isCollect = intent.getBooleanExtra("IS_COLLECT_KEY", false);
                    if (!isCollect) {
                        if (favoriteAdapter != null && favoriteAdapter.getItemCount() > 0) {
                            int pos = favoriteAdapter.R(collectId);
                            if (pos >= 0) {
                                favoriteAdapter.H(pos);
                                favoriteAdapter.notifyDataSetChanged();
                                updateFootVisibility();
                            }
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.action.video.collect.status.change");
        // The receiver is registered under the same i2() check that onDestroyView uses to
        // unregister it, so both calls stay paired for each view.
        if (i2()) {
            if (isAdded()){
                LocalBroadcastManager.getInstance(g).registerReceiver(collectStatusReceiver, intentFilter);
            }
        }
    }

    private void updateParentCount(DataResult<Integer> result) {
        Fragment fragment = getParentFragment();
        if (result != null && result.b() != null && i2() && fragment instanceof FavoriteParentFragment) {
            ((FavoriteParentFragment) fragment).I2(result.b());
        }
    }

    private void onRefreshResult(DataResult<List<CollectionDetailEntity>> result) {
        handleResult(result, true);
        // This runs after handleResult on purpose. When request.g(0) is true, both pulls end up
        // disabled even if handleResult had just enabled them.
        boolean isEmpty = request.g(0);
        request.k();
        if (isEmpty) {
            setLoadEnabled(false, false);
        }
    }

    public BroadcastReceiver collectStatusReceiver;

    private void onLoadMoreResult(DataResult<List<CollectionDetailEntity>> result) {
        handleResult(result, false);
    }

    /**
     * Done flags are set before anything that can throw, so the refresh or load-more indicator
     * stops even when the rest fails. Any Throwable is dropped without a message.
     */
    public final synchronized void handleResult(DataResult<List<CollectionDetailEntity>> result, boolean isRefresh) {
        try {
            if (isRefresh) {
                states.refreshDone.set(true);
            } else {
                states.loadMoreDone.set(true);
            }

            if (result.a().c()) {
                if (isRefresh) {
                    // A successful but empty refresh clears the list and turns off both pulls.
                    if (CollectionUtils.a(result.b())) {
                        setLoadEnabled(false, false);
                        favoriteAdapter.submitList(new ArrayList<>());
                        states.listEmpty.set(true);
                    } else {
                        states.listEmpty.set(false);
                        states.emptyVisible.set(false);
                        favoriteAdapter.submitList(result.b());
                        setLoadEnabled(true, true);
                    }
                } else {
                    states.listEmpty.set(false);
                    // An empty load-more page keeps pull-to-refresh on but turns load-more off.
                    if (CollectionUtils.a(result.b())) {
                        ToastUtils.show("暂时没有更多数据...");
                        setLoadEnabled(true, false);
                    } else {
                        // Inserting at getItemCount() - 1 keeps the current last entry at the tail
                        // and puts the new page in front of it. With 10 entries, the new page
                        // starts at index 9 and the old tenth entry moves to the end.
                        favoriteAdapter.g(favoriteAdapter.getItemCount() - 1, result.b());
                        setLoadEnabled(true, true);
                    }
                }
                // 刷新列表
                favoriteAdapter.notifyDataSetChanged();
                updateFootVisibility();
            } else if (favoriteAdapter.getItemCount() <= 0) {
                if (NetworkUtils.i()) {
                    states.emptyType.set(2);
                } else {
                    states.emptyType.set(4);
                }
                states.emptyVisible.set(true);
            }
        } catch (Throwable ignore){}
    }

    private void onDeleteResult(DataResult<Boolean> result) {
        if (result.a().c()) {
            // On success, each selected entity's id is collected and the entity is removed from
            // the adapter. An empty list afterwards calls request.y().
            boolean isDelete = result.b();
            if (isDelete) {
                for (CollectionDetailEntity entity : selectedEntities) {
                    selectedIds.add(entity.getId());
                    favoriteAdapter.G(entity);
                }
                if (CollectionUtils.b(selectedIds)) {
                    // The ids are posted before resetEditState, because resetEditState clears
                    // selectedIds.
                    LiveDataBus.get().with("ws_sync_remove_favorite_collection").postValue(new Gson().toJson(selectedIds));
                    resetEditState(true);
                    if (favoriteAdapter.getItemCount() == 0) {
                        request.y();
                    }
                } else {
                    updateFootVisibility();
                }
                request.k();
            } else {
                ToastUtils.show("网络错误，请稍后再试");
            }
        } else {
            ToastUtils.show("网络错误，请稍后再试");
        }
    }

    private void onShelfChanged(Object data) {
        shelfChanged = true;
    }

    private void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // While favoriteAdapter.Q() holds, taps are ignored.
        if (favoriteAdapter.Q()) {
            return;
        }
        if (ClickUtils.a()) {
            return;
        }
        CollectionDetailEntity detailEntity = favoriteAdapter.v().get(position);
        if (i2()) {
            // The isLastItem entry posts a tab-landing event instead of opening a collection.
            if (detailEntity.isLastItem()) {
                NewStat.B().Q("wkr33301");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 3);
                } catch (Exception ignored){}
                NewStat.B().H(null, "wkr333", "wkr33301", "wkr3330102", null, System.currentTimeMillis(), jsonObject);
                LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(1, 25, -1));
            } else {
                NewStat.B().Q("wkr33301");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 3);
                    jsonObject.put("collection_id", detailEntity.getId());
                } catch (Exception ignored){}
                NewStat.B().H(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), jsonObject);
                Intent intent = new Intent(g, CollectionActivity.class);
                // The cast stores the extra as a long, not an int. Intent extras are typed, so the
                // reading side must ask for a long.
                intent.putExtra("collection_id", (long) detailEntity.getId());
                startActivity(intent);
            }
        }
    }

    private boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (i2() && isAdded()) {
            if (favoriteAdapter.Q()) {
                return true;
            }
            enterEditMode();
        }
        // Returning true in every branch consumes the long press.
        return true;
    }

    public final void enterEditMode() {
        // With fewer than two entries, no edit mode is entered.
        if (favoriteAdapter == null || favoriteAdapter.getItemCount() < 2) {
            return;
        }
        // A trailing isLastItem entry is removed before editing starts, so select-all and deletion
        // never include it.
        int endIndex = favoriteAdapter.getItemCount() - 1;
        CollectionDetailEntity entity = favoriteAdapter.getItem(endIndex);
        if (entity.isLastItem()) {
            favoriteAdapter.H(endIndex);
        }
        // 禁止父页面滑动
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(false);
        // 唤起顶部和底部的动作按钮
        favoriteAdapter.V(true);
        setLoadEnabled(false, false);
        // The payload lets the adapter rebind only the affected part of each row instead of doing
        // a full rebind.
        favoriteAdapter.notifyItemRangeChanged(0, favoriteAdapter.getItemCount(), FavoriteAdapter.u);
        showBottomEditPop();
        showTopEditPop();

        BookShelfReportControl.getInstance().reportShelfRemove(column);
    }

    /**
     * Keeps each entity's selected flag and selectedEntities in step, then updates both pop
     * counters.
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
                BookShelfReportControl.getInstance().reportShelfExpose(column);
            }
            if (bottomPop != null) {
                // The count shows in brackets, and an empty selection gives an empty subtitle.
                // Three selected entries give "(3)".
                String subTitle = CollectionUtils.a(selectedEntities) ? "" : "(" + selectedEntities.size() + ")";
                bottomPop.c(subTitle);
            }
            if (topPop != null) {
                topPop.g(selectedEntities.size());
            }
            favoriteAdapter.notifyItemChanged(position, FavoriteAdapter.w);
        } catch (Exception ignored) {
        }
    }

    // 滑动埋点
    private void reportItemShow(final int position) {
        // Entries with an id of 0 or less are not reported.
        if (position >= 0 && position < favoriteAdapter.getItemCount()) {
            int collectionId = favoriteAdapter.v().get(position).getId();
            if (collectionId > 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 3);
                    jsonObject.put("collection_id", favoriteAdapter.v().get(position).getId());
                } catch (Exception ignored){}
                NewStat.B().M(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), jsonObject);
            }
        }
    }

    public final void updateFootVisibility() {
        // Below 7 entries, footView shows and the foot adapter is empty. From 7 on, footView hides
        // and exactly one footer entry is added. clearItems runs first in both cases, so there is
        // never more than one footer entry.
        if (favoriteAdapter.getItemCount() < 7) {
            footView.setVisibility(View.VISIBLE);
            footLogoAdapter.clearItems();
        } else {
            footView.setVisibility(View.GONE);
            footLogoAdapter.clearItems();
            footLogoAdapter.f(new NovelShelfFootData());
        }
    }

    public final void setLoadEnabled(boolean refreshEnabled, boolean loadMoreEnabled) {
        // While request.n() is true, both pulls are forced off whatever the arguments say.
        if (request.n()) {
            states.refreshEnabled.set(false);
            states.loadMoreEnabled.set(false);
            return;
        }
        states.refreshEnabled.set(refreshEnabled);
        states.loadMoreEnabled.set(loadMoreEnabled);
    }

    public final void showBottomEditPop() {
        if (getActivity() == null || !i2() || !isAdded()) {
            return;
        }
        // Each pop is built once and reused. On reuse, the bottom title is reset and the top pop
        // gets h().
        if (bottomPop == null) {
            bottomPop = new CommonListEditBottomPop(g, false, new CommonListEditBottomPop.OnListEditListener() {
                @Override
                public void a() {

                }

                @Override
                public void onDelete() {
                    // 有选中数据时上报并弹出删除确认
                    if (CollectionUtils.b(selectedEntities)) {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", 3);
                            StringBuilder ids = new StringBuilder();
                            // Ids are joined with commas and no trailing separator. Ids 5, 8 and
                            // 13 give "5,8,13".
                            for (int i = 0; i < selectedEntities.size(); i++) {
                                int collectionId = selectedEntities.get(i).getId();
                                if (i == 0) {
                                    ids.append(collectionId);
                                } else {
                                    ids.append(",").append(collectionId);
                                }
                            }
                            jsonObject.put("collection_ids", ids.toString());
                        } catch (Exception ignored){}
                        BookShelfReportControl.getInstance().reportShelfLongPress(column);
                        NewStat.B().H(null, "wkr333", "wkr33301", "wkr3330103", null, System.currentTimeMillis(), jsonObject);


                        showDeleteConfirm();
                    }
                }
            });
        } else {
            String defaultTitle = "";
            bottomPop.c(defaultTitle);
        }
        bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        if (getParentFragment() instanceof FavoriteParentFragment) {
            ((FavoriteParentFragment) getParentFragment()).A2(false);
        }
    }

    public final void showTopEditPop() {
        if (getActivity() == null || !i2() || !isAdded()) {
            return;
        }
        if (topPop == null) {
            topPop = new CommonListEditTopPop(g, column, new CommonListEditTopPop.OnListEditListener() {
                @Override
                public void a(boolean isSelectAll) {
                    // Clearing first means pressing select-all twice never adds an entity twice.
                    selectedEntities.clear();
                    if (isSelectAll) {
                        // 全选条目
                        BookShelfReportControl.getInstance().reportShelfScroll(column);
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
                        String subTitle = CollectionUtils.a(selectedEntities) ? "" : "(" + selectedEntities.size() + ")";
                        bottomPop.c(subTitle);
                    }
                    if (topPop != null) {
                        topPop.g(selectedEntities.size());
                    }
                    favoriteAdapter.notifyItemRangeChanged(0, favoriteAdapter.getItemCount(), FavoriteAdapter.w);
                }

                @Override
                public void onFinish() {
                    resetEditState(false);
                    if (getParentFragment() instanceof FavoriteParentFragment) {
                        ((FavoriteParentFragment) getParentFragment()).A2(true);
                    }
                    BookShelfReportControl.getInstance().reportShelfTap(column);
                }
            });
        } else {
            topPop.h();
        }
        topPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
    }

    public final void showDeleteConfirm() {
        if (isAdded() && getContext() != null) {
            CommonBottomDeleteDialog commonBottomDeleteDialog = new CommonBottomDeleteDialog(getContext());
            commonBottomDeleteDialog.Q("删除所选视频", "您已加入书架的视频及观看进度会被同时删除，确定删除吗？", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
                @Override
                public void a(CommonBottomDeleteDialog dialog) {
                    dialog.dismiss();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", 3);
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < selectedEntities.size(); i++) {
                            int collectionId = selectedEntities.get(i).getId();
                            if (i == 0) {
                                ids.append(collectionId);
                            } else {
                                ids.append(",").append(collectionId);
                            }
                        }
                        jsonObject.put("collection_ids", ids.toString());
                    } catch (Exception ignored){}
                    NewStat.B().H(null, "wkr333", "wkr33301", "wkr3330202", null, System.currentTimeMillis(), jsonObject);

                    // h() runs whether or not z() is sent.
                    request.h(selectedEntities);
                    if (NetworkUtils.i()) {
                        request.z(selectedEntities);
                    } else {
                        ToastUtils.show("当前网络连接异常，请检查网络设置后重试");
                    }
                    if (getParentFragment() instanceof FavoriteParentFragment) {
                        ((FavoriteParentFragment) getParentFragment()).A2(true);
                    }
                }

                @Override
                public void b(CommonBottomDeleteDialog dialog) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", 3);
                    } catch (Exception ignored){}
                    NewStat.B().H(null, "wkr333", "wkr33301", "wkr3330203", null, System.currentTimeMillis(), jsonObject);
                    dialog.dismiss();
                }
            });

            new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asCustom(commonBottomDeleteDialog).show();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", 3);
            } catch (Exception ignored){}
            NewStat.B().M(null, "wkr333", "wkr33302", "wkr3330201", null, System.currentTimeMillis(), jsonObject);
        }
    }

    public final void resetEditState(boolean hasData) {
        if (topPop != null) {
            topPop.dismiss();
        }
        if (bottomPop != null) {
            bottomPop.dismiss();
        }
        if (CollectionUtils.b(selectedEntities)) {
            selectedEntities.clear();
        }
        selectedIds.clear();
        if (favoriteAdapter != null && favoriteAdapter.Q()) {
            favoriteAdapter.V(false);
            for (int i = 0; i < favoriteAdapter.getItemCount(); i++) {
                favoriteAdapter.getItem(i).setSelected(false);
            }
            favoriteAdapter.notifyDataSetChanged();
        }
        setLoadEnabled(true, true);
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(true);
        if (favoriteAdapter != null) {
            int lastIndex = favoriteAdapter.getItemCount() - 1;
            // Adds a single isLastItem entry at the tail only when the tail isn't one already, so
            // repeated resets don't stack entries. enterEditMode removes this entry and this puts
            // it back.
            if (favoriteAdapter.getItem(lastIndex) != null && !favoriteAdapter.getItem(lastIndex).isLastItem()) {
                CollectionDetailEntity entity = new CollectionDetailEntity();
                entity.setLastItem(true);
                favoriteAdapter.f(entity);
            }
        }

    }

    @Override
    public void u2() {
        // 返回键按钮
        if (favoriteAdapter != null && resumed && favoriteAdapter.Q()) {
            // 关闭编辑状态
            resetEditState(false);
            if (getParentFragment() instanceof FavoriteParentFragment) {
                ((FavoriteParentFragment) getParentFragment()).A2(true);
            }
        } else {
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
        }
    }

    @Override
    public void v2() {
        enterEditMode();
    }

    /**
     * On the first show, an empty list gets a full fetch and an existing list is synced with u().
     * shelfChanged is cleared there because that load already covers any change.
     */
    public final void loadOnShow() {
        StatusBarStyleUtil.a(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        if (firstResume) {
            firstResume = false;
            shelfChanged = false;
            markLoadingDone();
            if (favoriteAdapter.getItemCount() == 0) {
                // 直接全部刷新
                request.w(0);
            } else if (favoriteAdapter.getItemCount() > 0) {
                // 存在本地数据则直接拉取同步
                request.u();
            }
            return;
        }
        if (shelfChanged) {
            // 书架有变化，重新同步
            if (favoriteAdapter != null && request != null) {
                // The flag is cleared before the request, so a change posted during the sync
                // triggers another one on the next show.
                shelfChanged = false;
                request.u();
            }
            return;
        }
        // When neither case applies, A() runs only when more than one entry is shown.
        if (favoriteAdapter != null && favoriteAdapter.getItemCount() > 1) {
            // 直接进行数据恢复同步
            request.A(favoriteAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // When the fragment is hidden here, onHiddenChanged calls loadOnShow on showing instead.
        // The resumed check there prevents a second call.
        if (i2() && !hidden) {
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
                // Hiding the fragment always leaves edit mode.
                resetEditState(false);
            }
        }
    }


    public final void markLoadingDone() {
        states.refreshDone.set(true);
        states.loadMoreDone.set(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        request.f();
        // The pops are dismissed and set to null, so the next view builds fresh ones.
        if (topPop != null) {
            topPop.dismiss();
            topPop = null;
        }
        if (bottomPop != null) {
            bottomPop.dismiss();
            bottomPop = null;
        }
        if (i2()) {
            LocalBroadcastManager.getInstance(g).unregisterReceiver(collectStatusReceiver);
        }
    }

    /**
     * The initial state shows the empty page with type 3, with both pulls allowed, until the first
     * result arrives.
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
            emptyType = new State<>(3);
            listEmpty = new State<>(false);
        }
    }

    @Override
    public void i() {
        // Goes back to the starting emptyType and fetches again with w(0), as pull-to-refresh
        // does.
        states.emptyType.set(3);
        request.w(0);
    }

    @Override
    public void s1() {
        // Opens the system wireless settings screen.
        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }
}
