/*
 * Shows the user's favorited comics in a three-column grid followed by a footer adapter, using
 * FavoriteComicRequester to load and delete them and ComicShelfFragmentStates to drive the
 * data-bound refresh layout and default page. Requester LiveData results flow into
 * handleListResult and onDeleteResult, which update the adapter, the load-more flags and the
 * footer visibility. A long press or the manage action enters an edit mode with top and bottom
 * popups, and taps collect entries in selectedList. A confirmed delete sends that list to the
 * requester, and a successful result removes the items and leaves edit mode. Reloads run on first
 * show, retry and pull-to-refresh, or on the next show after a login or shelf-change bus event
 * sets needRefresh.
 */
package com.zennora.reader.wangshu.ui.fragment.favorite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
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
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonBottomDeleteDialog;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditTopPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.module_novel.adapter.NovelBookShelfAdapter;
import com.zennora.reader.jinshu.module_novel.adapter.ShelfFootLogoAdapter;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelShelfFootData;
import com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.domain.request.FavoriteComicRequester;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.QuickAdapterHelper;

import org.json.JSONObject;

import toast.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lxj.xpopup.XPopup;

/**
 * Data binding hands the fragment itself to the layout, so the default page's retry and settings
 * callbacks and the refresh layout's refresh and load-more callbacks all land on this class.
 */
@SuppressLint("NotifyDataSetChanged")
public class FavoriteComicFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {
    private final int favoriteType = 6;
    private GridLayoutManager layoutManager;
    private NovelBookShelfAdapter shelfAdapter;
    private QuickAdapterHelper adapterHelper;
    private GridItemDecoration itemDecoration;
    private ComicShelfFragmentStates states;
    private FavoriteComicRequester requester;
    /**
     * Set in onResume and cleared in onPause. Together with pageHidden it decides whether a reload
     * can run now or must wait for onPageShown.
     */
    private boolean resumed = false;
    private boolean pageHidden = false;
    /**
     * Marks a reload that was requested while the page was not visible. onPageShown consumes it
     * and clears it before reloading.
     */
    private boolean needRefresh = false;
    private ClickProxy clickProxy;
    private CommonListEditTopPop topEditPop;
    private CommonListEditBottomPop bottomEditPop;
    private RecyclerViewItemShowListener itemShowListener;
    private ShelfFootLogoAdapter footLogoAdapter;
    private View footView;
    /**
     * The first onPageShown always reloads, whatever needRefresh says, and then flips this flag so
     * later shows reload only when needRefresh is set.
     */
    private boolean firstShow = true;
    /**
     * Ids of the entries removed by the last successful delete. They are posted to the bus as a
     * JSON array, and exitEditMode clears the list.
     */
    private final List<Integer> removedIds = new ArrayList<>();
    /**
     * Entities ticked in edit mode, in tap order. This same list is passed to the requester on
     * delete and read again in onDeleteResult, so only exitEditMode may clear it.
     */
    private final List<NovelBookDetailEntity> selectedList = new ArrayList<>();

    // 实例化fragment
    public static FavoriteComicFragment newInstance() {
        // Arguments are an empty Bundle, so every instance starts with the same configuration.
        FavoriteComicFragment lastWeekSignInFragment = new FavoriteComicFragment();
        Bundle args = new Bundle();
        lastWeekSignInFragment.setArguments(args);
        return lastWeekSignInFragment;
    }

    @Override
    public void initViewModel() {
        // Both view models are fragment-scoped. Registering the requester as a lifecycle observer
        // lets it follow this fragment's lifecycle events.
        states = getFragmentScopeViewModel(ComicShelfFragmentStates.class);
        requester = getFragmentScopeViewModel(FavoriteComicRequester.class);
        getLifecycle().addObserver(requester);
    }

    @Override
    public void initData() {
        super.initData();
        // Stores false under this key before any observer is attached. onLoginReady writes the
        // same value again before it reloads.
        MMKVUtils.get().putBoolean("mmkv_common_key_comic_has_local_count", false);
        observeViewModel();
    }

    @Override
    public void initListener() {
        super.initListener();
        // clickProxy is only assigned inside getDataBindingConfig, so this line depends on the
        // binding config having been built first.
        clickProxy.setOnClickListener(this::onEmptyButtonClick);
    }

    private void observeViewModel() {
        // The requester streams are bound to the view lifecycle, so they stop when the view is
        // destroyed and never touch a stale adapter or footView.
        requester.getComicResult().observe(getViewLifecycleOwner(), this::onRefreshResult);
        requester.getDeleteResult().observe(getViewLifecycleOwner(), this::onDeleteResult);
        requester.getCountResult().observe(getViewLifecycleOwner(), this::updateLoadMoreByIndex);

        // Bus events are bound to the fragment's own lifecycle, so they can arrive while no view
        // exists. onLoginReady returns early when shelfAdapter is still null.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this,
                this::onLoginReady);
        LiveDataBus.get().with("key_comic_shelf_change").observe(this, this::onShelfChanged);
    }

    private void onRefreshResult(DataResult<List<NovelBookDetailEntity>> result) {
        handleListResult(result, true);
        // Load-more stays enabled unless the refresh succeeded with an empty list.
        setLoadMoreState(!result.getResponseStatus().isSuccess() || CollectionUtils.isNotEmpty(result.getResult()), false);
    }

    /**
     * Runs when the requester reports the outcome of a delete. Both a failed status and a false
     * result only show a network-error toast. The visibility event is posted as true in every
     * case, matching what showBottomEditPop set to false.
     */
    private void onDeleteResult(DataResult<Boolean> result) {
        if (result.getResponseStatus().isSuccess()) {
            if (result.getResult()) {
                for (NovelBookDetailEntity entity : selectedList) {
                    removedIds.add(entity.id);
                    shelfAdapter.remove(entity);
                }
                if (CollectionUtils.isNotEmpty(removedIds)) {
                    LiveDataBus.get().with("novel_sync_remove_favorite_comic").postValue(new Gson().toJson(removedIds));
                    setLoadMoreState(true, true);
                    // Captured before exitEditMode, because that call may append a type-2
                    // placeholder, after which the count would no longer be zero.
                    boolean shelfEmpty = shelfAdapter.getItemCount() == 0;
                    exitEditMode(true);
                    if (shelfEmpty) {
                        // The requester is told about the tab only when the delete left the shelf
                        // with no items.
                        requester.onTabUnselected(6);
                    }
                } else {
                    // Reached when the delete succeeded but nothing was selected, so no item
                    // changed. Only the footer is recalculated.
                    refreshEmptyState();
                }
            } else {
                ToastUtils.show("网络错误，请稍后再试");
            }
        } else {
            ToastUtils.show("网络错误，请稍后再试");
        }
        LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(true);
    }

    /**
     * Applies a list result. In this class the only caller passes refresh = true. The matching
     * finished flag is set first so the refresh layout stops its spinner whether the call
     * succeeded or not.
     */
    private void handleListResult(DataResult<List<NovelBookDetailEntity>> result, boolean refresh) {
        try {
            // The lock makes the adapter and state updates of one result finish before another
            // call on this instance can start.
            synchronized (this) {
                if (refresh) {
                    states.refreshFinished.set(true);
                } else {
                    states.loadMoreFinished.set(true);
                }
                if (result.getResponseStatus().isSuccess()) {
                    if (refresh) {
                        // A successful but empty refresh clears the grid and marks the list empty.
                        // emptyVisible is left as it was, so the default view keeps whatever state
                        // it already showed.
                        if (CollectionUtils.isEmpty(result.getResult())) {
                            setLoadMoreState(false, false);
                            shelfAdapter.submitList(new ArrayList<>());
                            states.listEmpty.set(true);
                        } else {
                            states.listEmpty.set(false);
                            states.emptyVisible.set(false);
                            shelfAdapter.submitList(result.getResult());
                        }
                    } else {
                        states.listEmpty.set(false);
                        if (CollectionUtils.isEmpty(result.getResult())) {
                            setLoadMoreState(true, false);
                        } else {
                            // New items go in just before the current last item, so that item
                            // stays at the end. With 5 items, the batch is inserted at index 4. An
                            // empty adapter receives nothing.
                            if (shelfAdapter.getItemCount() > 0) {
                                shelfAdapter.addAll(shelfAdapter.getItemCount() - 1, result.getResult());
                            }
                            setLoadMoreState(true, true);
                        }
                    }
                    shelfAdapter.notifyDataSetChanged();
                    // Asks the requester to sync after every successful result, whether it was a
                    // refresh or a load-more.
                    requester.trySync(6);
                } else {
                    // A failure replaces the grid with the error page only when there is nothing
                    // to show. Otherwise the existing items stay. A live connection picks
                    // STATE_ERROR and no connection picks STATE_NO_NETWORK.
                    if (shelfAdapter.getItemCount() == 0) {
                        if (NetworkUtils.isNetworkConnected()) {
                            states.pageState.set(WsDefaultView.STATE_ERROR);
                        } else {
                            states.pageState.set(WsDefaultView.STATE_NO_NETWORK);
                        }
                        states.emptyVisible.set(true);
                    }
                }
                // Runs after success and failure alike, so the footer always matches the current
                // item count.
                refreshEmptyState();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Receives an index from the requester's count stream. With 10 items and index 9, 9 >= 9 takes
     * the first branch. With index 12 it takes the second. Both branches enable load-more through
     * setLoadMoreState.
     */
    private void updateLoadMoreByIndex(Integer index) {
        if (shelfAdapter.getItemCount() - 1 >= index) {
            setLoadMoreState(true, false);
        } else {
            setLoadMoreState(true, true);
        }
    }

    /**
     * Login changes whose favorites apply, so the grid is cleared at once and the loading page is
     * shown. The reload itself runs only if the page is resumed and visible.
     */
    private void onLoginReady(UserInfo userInfo) {
        if (null == shelfAdapter) {
            return;
        }
        states.emptyVisible.set(true);
        states.pageState.set(WsDefaultView.STATE_LOADING);
        shelfAdapter.submitList(new ArrayList<>());
        shelfAdapter.notifyDataSetChanged();
        // When the page is in the background, the reload is deferred to onPageShown through
        // needRefresh.
        if (!resumed || pageHidden) {
            needRefresh = true;
            return;
        }
        if (null == shelfAdapter || null == requester) {
            needRefresh = true;
            return;
        }
        needRefresh = false;
        MMKVUtils.get().putBoolean("mmkv_common_key_comic_has_local_count", false);
        requester.reload(6);
    }

    /**
     * The event payload is ignored. The shelf is only marked stale and reloads the next time the
     * page is shown.
     */
    private void onShelfChanged(Object event) {
        needRefresh = true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setLoadMoreState(false, false);
        requester.reload(6);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Called by the item-show listener with an adapter position. The bounds check drops footer
     * positions and stale ones, and entries whose id is not positive are not reported.
     */
    private void reportItemExposure(int position) {
        if (position >= 0 && position < shelfAdapter.getItemCount()) {
            if (shelfAdapter.getItems().get(position).id > 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 6);
                    jsonObject.put("book_id", shelfAdapter.getItems().get(position).id);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportShow(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), jsonObject);
            }
        }
    }

    /**
     * Puts the default view back to loading and reloads the whole list.
     */
    @Override
    public void onRetryClick() {
        states.pageState.set(WsDefaultView.STATE_LOADING);
        requester.reload(6);
    }

    /**
     * Type 3 entries ignore taps. In edit mode a tap only toggles selection. Otherwise type 2
     * opens the book store and any other type records a click, saves a history entry and opens the
     * comic detail.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelBookDetailEntity bookDetailEntity = (NovelBookDetailEntity) adapter.getItems().get(position);
        if (bookDetailEntity == null) {
            return;
        }
        if (bookDetailEntity.getItemType() == 3) {
            //该类型不响应点击
        } else {
            if (shelfAdapter.isEditMode) {
                try {
                    if (!bookDetailEntity.isSelected()) {
                        bookDetailEntity.setSelected(true);
                        selectedList.add(bookDetailEntity);
                    } else {
                        bookDetailEntity.setSelected(false);
                        selectedList.remove(bookDetailEntity);
                    }
                    if (null != bottomEditPop) {
                        // Shows the selection count in brackets, so three selected items give
                        // "(3)". An empty selection clears the text.
                        bottomEditPop.setDeleteCountText(CollectionUtils.isEmpty(selectedList) ? "" : ("(" + selectedList.size() + ")"));
                    }
                    if (null != topEditPop) {
                        topEditPop.setSelectedCount(selectedList.size());
                    }
                    // The payload lets the adapter refresh only the selection mark instead of
                    // rebinding the whole cell.
                    shelfAdapter.notifyItemChanged(position, NovelBookShelfAdapter.selectStatusPayload);
                } catch (Exception e) {

                }
                return;
            }

            // The fast-click guard and the fragment-alive check come after the edit-mode branch,
            // so selection toggles are never throttled.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (!isFragmentAlive() || !isAdded()) {
                return;
            }
            if (bookDetailEntity.getItemType() == 2) {
                RouterManager.getInstance().toBookStore();
                return;
            }

            NewStat.getInstance().recordPosition("wkr33301");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", 6);
                jsonObject.put("comic_id", bookDetailEntity.id);
            } catch (Exception e) {
            }
            NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), jsonObject);

            // History is saved with the collection flag set to 1 before navigation, using the
            // entity's current chapter and progress fields.
            HistoryComicInfoBean build = new HistoryComicInfoBean.Builder(bookDetailEntity.id, bookDetailEntity.name, bookDetailEntity.cover)
                    .setChapterId(bookDetailEntity.chapter_id)
                    .setChapterNo(bookDetailEntity.getCurrentChapterNo())
                    .setChapterCount(bookDetailEntity.chapter_count)
                    .setFinish(bookDetailEntity.finish)
                    .setIsCollection(1)
                    .build();
            CollectionApiUtil.saveHistoryComic(build);
            JumpPageUtil.openComicDetail(bookDetailEntity.id);
        }
    }

    /**
     * Always returns true, so the long press is consumed even when edit mode is not entered. Types
     * 2, 3 and 4 never start edit mode.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        NovelBookDetailEntity bookDetailEntity = (NovelBookDetailEntity) adapter.getItems().get(position);
        if (!isFragmentAlive() || !isAdded() || shelfAdapter.isEditMode) {
            return true;
        }
        if (null != bookDetailEntity && bookDetailEntity.getItemType() != 2 && bookDetailEntity.getItemType() != 3 && bookDetailEntity.getItemType() != 4) {
            enterEditMode();
        }
        return true;
    }

    @Override
    public void onManageClick() {
        enterEditMode();
    }

    /**
     * Handles the edit icon inside a cell. It toggles selection the same way a tap does in edit
     * mode, but behind the fast-click guard and with the adapter's getItem lookup.
     */
    private void onEditIconClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        NovelBookDetailEntity novelBookDetailEntity = (NovelBookDetailEntity) adapter.getItem(position);
        if (null == novelBookDetailEntity) {
            return;
        }
        try {
            if (!novelBookDetailEntity.isSelected()) {
                novelBookDetailEntity.setSelected(true);
                selectedList.add(novelBookDetailEntity);
            } else {
                novelBookDetailEntity.setSelected(false);
                selectedList.remove(novelBookDetailEntity);
            }

            if (null != bottomEditPop) {
                bottomEditPop.setDeleteCountText(CollectionUtils.isEmpty(selectedList) ? "" : ("(" + selectedList.size() + ")"));
            }
            if (null != topEditPop) {
                topEditPop.setSelectedCount(selectedList.size());
            }
            shelfAdapter.notifyItemChanged(position, NovelBookShelfAdapter.selectStatusPayload);
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing unless the adapter allows editing. The placeholder is removed first so it can
     * never be selected or deleted. Swiping the parent pager is disabled until exitEditMode posts
     * true again.
     */
    private void enterEditMode() {
        if (null == shelfAdapter || !shelfAdapter.canEnterEditMode()) {
            return;
        }
        removePlaceholderItem();
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(false);
        backPressedCallback.setEnabled(true);
        shelfAdapter.isEditMode = true;
        setLoadMoreState(false, false);
        // Rebinds every cell with the edit payload so the selection icons appear without a full
        // refresh.
        shelfAdapter.notifyItemRangeChanged(0, shelfAdapter.getItemCount(), NovelBookShelfAdapter.openEditPayload);
        showBottomEditPop();
        showTopEditPop();
    }

    @Override
    public void onBackPressed() {
        //退出管理模式
        if (null != shelfAdapter && resumed && shelfAdapter.isEditMode) {
            setLoadMoreState(true, true);
            exitEditMode(false);
            LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(true);
            return;
        }
        LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
    }

    /**
     * While the requester is loading type 6, load-more is forced off regardless of the argument.
     * noMoreData is reset to false in both branches.
     */
    private void setLoadMoreState(boolean loadMoreEnabled, boolean noMoreData) {
        if (!requester.isLoading(6)) {
            states.loadMoreEnabled.set(loadMoreEnabled);
            states.noMoreData.set(false);
        } else {
            states.loadMoreEnabled.set(false);
            states.noMoreData.set(false);
        }
    }

    /**
     * Fewer than 7 items shows footView and empties the logo adapter. With 7 or more, footView is
     * hidden and the logo adapter holds exactly one NovelShelfFootData, so 6 items show footView
     * and 8 show the logo row.
     */
    private void refreshEmptyState() {
        if (shelfAdapter.getItemCount() < 7) {
            footView.setVisibility(View.VISIBLE);
            footLogoAdapter.clearItems();
        } else {
            footView.setVisibility(View.GONE);
            footLogoAdapter.clearItems();
            NovelShelfFootData novelShelfFootData = new NovelShelfFootData();
            footLogoAdapter.add(novelShelfFootData);
        }
    }

    /**
     * A padding index of -1 means there is no placeholder, so nothing is removed.
     */
    private void removePlaceholderItem() {
        int paddingIndex = shelfAdapter.getPaddingIndex();
        if (paddingIndex >= 0) {
            shelfAdapter.removeAt(paddingIndex);
            refreshEmptyState();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void exitEditMode(boolean editFinish) {
        backPressedCallback.setEnabled(false);
        if (null != topEditPop) {
            topEditPop.dismiss();
        }

        if (null != bottomEditPop) {
            bottomEditPop.dismiss();
        }

        if (CollectionUtils.isNotEmpty(selectedList)) {
            selectedList.clear();
        }
        removedIds.clear();
        // Only a grid that was in edit mode gets a full rebind. Every entity is deselected so
        // nothing stays ticked when edit mode is entered again.
        if (shelfAdapter.isEditMode) {
            shelfAdapter.isEditMode = false;
            for (int i = 0; i < shelfAdapter.getItemCount(); i++) {
                NovelBookDetailEntity novelBookDetailEntity = shelfAdapter.getItem(i);
                if (novelBookDetailEntity != null) {
                    novelBookDetailEntity.setSelected(false);
                }
            }
            shelfAdapter.notifyDataSetChanged();
        }
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(true);
        // Restores the type-2 placeholder removed in enterEditMode, appended as the last adapter
        // item, then recalculates the footer.
        if (shelfAdapter != null && shelfAdapter.getPaddingIndex() == -1) {
            NovelBookDetailEntity paddingBookDetailEntity = new NovelBookDetailEntity();
            paddingBookDetailEntity.setItemType(2);
            shelfAdapter.add(paddingBookDetailEntity);
            refreshEmptyState();
        }
    }

    /**
     * The popup is created once per view and reset on reuse. It is anchored to the window's root
     * view with gravity 48, which is Gravity.TOP.
     */
    private void showTopEditPop() {
        if (getActivity() == null || !isFragmentAlive() || !isAdded()) {
            return;
        }
        if (null == topEditPop) {
            topEditPop = new CommonListEditTopPop(mActivity, 5, new CommonListEditTopPop.OnListEditListener() {
                @Override
                public void onSelectAll(boolean selectAll) {
                    // Rebuilds the selection from scratch. Select-all adds every non-null adapter
                    // item in order. Deselect-all unticks them and leaves the list empty.
                    selectedList.clear();
                    if (selectAll) {
                        for (int i = 0; i < shelfAdapter.getItemCount(); i++) {
                            NovelBookDetailEntity novelBookDetailEntity = shelfAdapter.getItem(i);
                            if (novelBookDetailEntity != null) {
                                novelBookDetailEntity.setSelected(true);
                                selectedList.add(shelfAdapter.getItem(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < shelfAdapter.getItemCount(); i++) {
                            NovelBookDetailEntity novelBookDetailEntity = shelfAdapter.getItem(i);
                            if (novelBookDetailEntity != null) {
                                novelBookDetailEntity.setSelected(false);
                            }
                        }
                    }
                    if (null != bottomEditPop) {
                        bottomEditPop.setDeleteCountText(CollectionUtils.isEmpty(selectedList) ? "" : ("(" + selectedList.size() + ")"));
                    }
                    if (null != topEditPop) {
                        topEditPop.setSelectedCount(selectedList.size());
                    }
                    shelfAdapter.notifyItemRangeChanged(0, shelfAdapter.getItemCount(), NovelBookShelfAdapter.selectStatusPayload);
                }

                @Override
                public void onFinish() {
                    setLoadMoreState(true, true);
                    exitEditMode(false);
                    LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(true);
                }
            });
        } else {
            topEditPop.reset();
        }

        topEditPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), 48, 0, 0);
    }

    /**
     * Built once per view. On reuse only the count text is cleared. It is shown with gravity 80,
     * which is Gravity.BOTTOM, and a false visibility event is posted that the exit paths later
     * set back to true.
     */
    private void showBottomEditPop() {
        if (getActivity() == null || !isFragmentAlive() || !isAdded()) {
            return;
        }
        if (null == bottomEditPop) {
            bottomEditPop = new CommonListEditBottomPop(mActivity, false, new CommonListEditBottomPop.OnListEditListener() {
                @Override
                public void onClose() {
                }

                @Override
                public void onDelete() {
                    // Does nothing with an empty selection. Otherwise it reports the selected ids
                    // joined by commas, such as "12,34", and then asks for confirmation.
                    if (CollectionUtils.isNotEmpty(selectedList)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", 6);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < selectedList.size(); i++) {
                                int comicId = selectedList.get(i).id;
                                if (i == 0) {
                                    stringBuilder.append(comicId);
                                } else {
                                    stringBuilder.append(",").append(comicId);
                                }
                            }
                            jsonObject.put("comic_ids", stringBuilder.toString());
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330103", null, System.currentTimeMillis(), jsonObject);

                        showDeleteDialog();
                    }
                }
            });
        } else {
            bottomEditPop.setDeleteCountText("");
        }

        bottomEditPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), 80, 0, 0);
        LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(false);
    }

    /**
     * A new dialog is built on every request and destroyed on dismiss, so no listener outlives one
     * confirmation.
     */
    private void showDeleteDialog() {
        if (!isAdded() || getContext() == null) {
            return;
        }

        CommonBottomDeleteDialog commonBottomDeleteDialog = new CommonBottomDeleteDialog(getContext());
        commonBottomDeleteDialog.setContent("删除所选漫画",
                "您书架的漫画及阅读进度会被同时删除，确定删除吗？", "删除", "取消",
                new CommonBottomDeleteDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(CommonBottomDeleteDialog dialog) {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", 6);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < selectedList.size(); i++) {
                                int comicId = selectedList.get(i).id;
                                if (i == 0) {
                                    stringBuilder.append(comicId);
                                } else {
                                    stringBuilder.append(",").append(comicId);
                                }
                            }
                            jsonObject.put("comic_ids", stringBuilder.toString());
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330202", null, System.currentTimeMillis(), jsonObject);
                        dialog.dismiss();
                        // The local delete runs regardless of connectivity. The remote removal is
                        // sent only when a network is available, and otherwise a toast asks the
                        // user to check the connection.
                        requester.deleteComics(selectedList, 6);
                        if (NetworkUtils.isNetworkConnected()) {
                            //网络情况下批量删除网络操作
                            requester.removeComics(selectedList);
                        } else {
                            ToastUtils.show("当前网络连接异常，请检查网络设置后重试");
                        }
                    }

                    @Override
                    public void onCancel(CommonBottomDeleteDialog dialog) {
                        dialog.dismiss();
                    }
                });
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asCustom(commonBottomDeleteDialog).show();

    }

    /**
     * Only the empty-page button reacts. It switches the parent NovelMainFragment to tab 5 and
     * does nothing under any other parent.
     */
    private void onEmptyButtonClick(View v) {
        if (v.getId() == R.id.tv_favorite_empty_button) {
            if (!isFragmentAlive() || !isAdded()) {
                return;
            }
            if (getParentFragment() != null && getParentFragment() instanceof NovelMainFragment) {
                ((NovelMainFragment) getParentFragment()).switchTab(5);
            }
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        initAdapters();
        return new DataBindingConfig(R.layout.fragment_favorite_comic_shelf, 145, states)
                .addBindingParam(24, clickProxy = new ClickProxy())
                .addBindingParam(71, this)
                .addBindingParam(5, adapterHelper.getAdapter())
                .addBindingParam(56, itemDecoration)
                .addBindingParam(64, layoutManager)
                .addBindingParam(77, itemShowListener);
    }

    private void initAdapters() {
        // Three columns. GridItemDecoration receives 24dp and 10dp spacing converted to pixels.
        layoutManager = new GridLayoutManager(getContext(), 3);
        shelfAdapter = new NovelBookShelfAdapter(3, 27, 0, 6);
        itemDecoration = new GridItemDecoration(ScreenUtils.dp2px(24), ScreenUtils.dp2px(10), true);
        // Type 1 and type 2 items take one column and null items one column. Any other type, and
        // any position past the shelf adapter such as the footer, spans all 3 columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < 0 || position >= shelfAdapter.getItemCount()) {
                    return 3;
                }
                NovelBookDetailEntity vo = shelfAdapter.getItem(position);
                if (vo == null) {
                    return 1;
                }
                if (vo.getItemType() == 1 || vo.getItemType() == 2) {
                    return 1;
                }
                return 3;
            }
        });
        shelfAdapter.setHasStableIds(true);
        shelfAdapter.setOnItemClickListener(this::onItemClick);
        shelfAdapter.setOnItemLongClickListener(this::onItemLongClick);
        shelfAdapter.addOnItemChildClickListener(R.id.iv_favorite_edit, this::onEditIconClick);
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemExposure);

        footLogoAdapter = new ShelfFootLogoAdapter();

        // The footer logo adapter is concatenated after the shelf adapter, so its row always
        // follows the last shelf item.
        adapterHelper = new QuickAdapterHelper.Builder(shelfAdapter)
                .build()
                .addAfterAdapter(footLogoAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Looked up after super so the bound view exists. refreshEmptyState depends on this view
        // being set.
        footView = view.findViewById(R.id.root_novel_book_shelf_foot);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the requester's per-view state, since the view-bound observers above are detached
        // along with the view.
        requester.reset();
        // Both popups are built with mActivity, so they are dismissed and nulled here and
        // rebuilt for the next view.
        if (null != topEditPop) {
            topEditPop.dismiss();
            topEditPop = null;
        }
        if (null != bottomEditPop) {
            bottomEditPop.dismiss();
            bottomEditPop = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (backPressedCallback != null) {
            backPressedCallback.setEnabled(true);
        }
        if (isFragmentAlive() && !pageHidden) {
            onPageShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        pageHidden = hidden;
        if (!resumed) {
            return;
        }
        if (!hidden) {
            onPageShown();
        } else {
            exitEditMode(false);
        }
    }

    @Override
    public boolean isPageHidden() {
        return pageHidden;
    }

    /**
     * Called from onResume and onHiddenChanged when the page becomes visible. The finished flags
     * are set before the first reload so the refresh layout does not show an already running
     * refresh.
     */
    private void onPageShown() {
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        if (firstShow) {
            firstShow = false;
            needRefresh = false;
            states.refreshFinished.set(true);
            states.loadMoreFinished.set(true);
            requester.reload(6);
        } else if (needRefresh) {
            if (null == shelfAdapter || null == requester) {
                return;
            }
            needRefresh = false;
            requester.reload(6);
        }
    }

    /**
     * Observable flags bound by the layout. emptyVisible and pageState start as a visible loading
     * page until the first result replaces them.
     */
    public static class ComicShelfFragmentStates extends StateHolder {
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Boolean> noMoreData = new State<>(false);
        public final State<Boolean> loadMoreFinished = new State<>(false);
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> refreshFinished = new State<>(false);
        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> listEmpty = new State<>(false);
        public final State<Boolean> emptyVisible = new State<>(true);
        public final State<Integer> pageState = new State<>(WsDefaultView.STATE_LOADING);
    }

    @Override
    public void onSettingClick() {
        // Opens the system wireless settings from the no-network page.
        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }
}
