/*
 * Shows the saved books of one content tab, chosen by tabType, in a RecyclerView. BookShelfRequest
 * loads the entries into shelfItems, and rebuildShelfItems lays them out into displayItems. That
 * list holds grid rows of three or single rows, plus an empty, extra, fold or trailing row, and
 * recommendation rows follow them. Most LiveDataBus change events only set needRefresh, and
 * onResumeRefresh acts on it when the page is resumed or shown again. Edit mode gathers
 * selectedItems behind a bottom bar for moving, grouping and deleting, and exitEditMode rebuilds
 * the list and restores the recommendations.
 */
package com.zennora.reader.jinshu.module_shelf.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.constant.LocalBookConstant;
import com.zennora.reader.jinshu.lib_common.control.BookShelfReportControl;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.VoiceShareBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShareShelfBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfChangeBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.permission.PermissionRequestHelper;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.MainAppUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteParentBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonBottomDeleteDialog;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_shelf.BR;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.adapter.BookShelfAdapter;
import com.zennora.reader.jinshu.module_shelf.data.bean.BookShelfItemBean;
import com.zennora.reader.jinshu.module_shelf.data.bean.RecommendBookBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfAudioBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfComicBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfParentBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfStoryBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfFragmentBookBinding;
import com.zennora.reader.jinshu.module_shelf.domain.BookShelfRequest;
import com.zennora.reader.jinshu.module_shelf.view.CreateShelfGroupPop;
import com.zennora.reader.jinshu.module_shelf.view.LocalImportBottomPopView;
import com.zennora.reader.jinshu.module_shelf.view.ShelfGroupMovePop;

import com.chad.library.adapter.base.QuickAdapterHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.tbruyelle.rxpermissions2.RxPermissions;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * 书架Fragment
 */
@Route(path = "/fragment/bookShelf")
@SuppressLint("NotifyDataSetChanged")
public class BookShelfFragment extends FavoriteBaseFragment implements OnRefreshLoadMoreListener,
        WsDefaultView.OnDefaultPageClickCallback, LocalImportBottomPopView.Listener,
        CreateShelfGroupPop.OnCSGPListener, ShelfGroupMovePop.Listener {

    /**
     * The tab this page shows, taken from the arguments. Change handlers compare it with 2, 3, 4,
     * 5 or 6 to decide whether an event concerns this page, and tab 0 reacts to every kind of
     * change.
     */
    @Autowired(name = "key_favorite_tab_type")
    public int tabType = 0;

    /**
     * When false, refreshRecommendIfNeeded skips loading recommendations on first show,
     * pull-to-refresh, login and preference changes.
     */
    @Autowired(name = "key_favorite_show_recommend")
    public boolean showRecommend = false;

    public BookShelfFragmentStates states;
    public BookShelfAdapter adapter;
    public RecyclerViewItemShowListener itemShowListener;
    public QuickAdapterHelper adapterWrapper;
    public StaggeredGridLayoutManager layoutManager;
    public ClickProxy clickProxy;
    /**
     * The rows the adapter shows: shelf-derived rows first, then any recommendation rows (types 3
     * and 4). This list is changed in place, so each change is followed by an adapter notify call.
     */
    public final List<BookShelfItemBean> displayItems = new ArrayList<>();
    /**
     * The flat list of loaded shelf entries. rebuildShelfItems keeps only types 1 and 11 here
     * before it lays them out into displayItems.
     */
    public final List<BookShelfItemBean> shelfItems = new ArrayList<>();
    /**
     * The entries ticked in edit mode. For a grid row these are the cells inside the row, not the
     * row itself. exitEditMode empties it, and selectAll clears it before refilling.
     */
    public final List<BookShelfItemBean> selectedItems = new ArrayList<>();
    public BookShelfRequest request;

    /**
     * True between onResume and onPause. onHiddenChanged acts only while it is set, and the change
     * handlers reload at once only when it is set and the page is not hidden.
     */
    public boolean resumed;
    public boolean hidden = false;
    // 是否刷新数据
    public boolean needRefresh = false;
    // 列表样式：0 宫格，1 列表
    public int listStyle = 0;
    /**
     * The shelf filter passed to every loadShelf and refreshShelf call, changed by switchFilter.
     * When the shelf comes back empty, a value of 3 gives a type 7 empty row and any other value
     * gives a type 6 row.
     */
    public int filterType = 1;

    public CommonListEditBottomPop editBottomPop;
    public CreateShelfGroupPop createGroupPop;
    public ShelfGroupMovePop groupMovePop;

    /**
     * Created anew for each storage permission request made when a local book is tapped.
     */
    public RxPermissions permissionCallback;

    public LocalImportBottomPopView importPopView;

    /**
     * Held weakly so this page does not keep its parent alive. Each use checks both the reference
     * and get() for null, and the two-argument newInstance leaves it null.
     */
    public WeakReference<FavoriteParentBaseFragment> parentFragmentRef;

    /**
     * Writes the tab and the recommendation flag under the same keys that onCreate and the ARouter
     * injector read. The arguments are kept by the platform if the fragment is recreated, but the
     * parent reference is set only on this instance.
     */
    public static BookShelfFragment newInstance(int tabType, boolean showRecommend, WeakReference<FavoriteParentBaseFragment> parentFragmentRef) {
        BookShelfFragment fragment = new BookShelfFragment();
        Bundle args = new Bundle();
        args.putInt("key_favorite_tab_type", tabType);
        args.putBoolean("key_favorite_show_recommend", showRecommend);
        fragment.setArguments(args);
        fragment.setParentFragmentRef(parentFragmentRef);
        return fragment;
    }

    /** For a page made without a parent page to report to. */
    public static BookShelfFragment newInstance(int tabType, boolean showRecommend) {
        return newInstance(tabType, showRecommend, null);
    }

    /**
     * Stays true until the first onResumeRefresh. That call does the initial shelf and
     * recommendation load instead of checking needRefresh.
     */
    public boolean firstLoad = true;

    public void setParentFragmentRef(WeakReference<FavoriteParentBaseFragment> parentFragmentRef) {
        this.parentFragmentRef = parentFragmentRef;
    }

    /**
     * Leaves edit mode, re-enables pull-to-refresh and then posts true on the visibility key that
     * showEditBottomPop sets to false. It runs on resume, when the page is hidden, and after
     * creating a group or moving to one.
     */
    @Override
    public void completeEdit() {
        updateRefreshState(true, false);
        exitEditMode(false);
        LiveDataBus.get().with("key_favorite_favorite_change_visibility_status",
                Boolean.class).postValue(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A key is read only when it is present, so a page made without arguments keeps tab 0 and
        // shows no recommendations.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("key_favorite_tab_type")) {
                tabType = args.getInt("key_favorite_tab_type");
            }
            if (args.containsKey("key_favorite_show_recommend")) {
                showRecommend = args.getBoolean("key_favorite_show_recommend");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Marks this tab as needing a network refresh. The key carries tabType, so one tab's flag
        // never clears another's. onAutoCollectChanged and onLoginReady set the same key.
        MMKVUtils.getInstance().putBoolean("mmkv_comment_key_shelf_need_refresh_by_net_" + tabType, true);
        observeLiveData();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Stored before anything else because onResume and the change handlers read hidden to
        // decide whether to load at once.
        hidden = isHidden;
        // Only a resumed page reacts. A paused page gets the same refresh later from onResume,
        // which skips hidden pages.
        if (resumed) {
            if (!isHidden) {
                onResumeRefresh();
            } else {
                completeEdit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the early return below, so a page that resumed while hidden still refreshes
        // when onHiddenChanged(false) arrives later.
        resumed = true;
        if (backPressedCallback != null) {
            // 开启默认返回键监听
            backPressedCallback.setEnabled(true);
        }
        // A hidden or dead page does nothing more. Otherwise edit mode is closed and the list
        // rebuilt before onResumeRefresh decides whether to reload.
        if (!isFragmentAlive() || hidden) {
            return;
        }
        completeEdit();
        onResumeRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void initListener() {
        super.initListener();
        // clickProxy is created inside getDataBindingConfig, so that method must have run before
        // the listener is set here.
        clickProxy.setOnClickListener(this::onEmptyButtonClick);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // initAdapter must run first because it creates adapterWrapper, layoutManager and
        // itemShowListener, which the binding parameters below read.
        initAdapter();

        return new DataBindingConfig(R.layout.shelf_fragment_book, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapterWrapper.getAdapter())
                .addBindingParam(BR.layoutManager, layoutManager)
                .addBindingParam(BR.mRecyclerViewItemShowListener, itemShowListener);
    }

    public void onPageReady() {
    }

    @Override
    public void initViewModel() {
        // Both view models are scoped to this fragment. The request also watches the fragment's
        // lifecycle, and onDestroyView calls its release.
        states = getFragmentScopeViewModel(BookShelfFragmentStates.class);
        request = getFragmentScopeViewModel(BookShelfRequest.class);
        getLifecycle().addObserver(request);
    }

    @Override
    public void onNameInput(String msg) {
        // The selection goes into the new group; the shelf is read again (it hides the loading).
        dismissGroupPop();
        showLoading();
        // The request is given selectedItems before completeEdit runs, because exitEditMode
        // empties that list.
        request.createGroup(msg, selectedItems);
        completeEdit();
    }

    @Override
    public void onMovePopDismiss() {
        dismissMovePop();
    }

    public void onNetworkSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRetryClick() {
        // 3 is the starting value of emptyStatus, set again before each fresh load here.
        // applyDataResult changes it to 2 or 4 only on a failed load.
        states.emptyStatus.set(3);
        request.loadShelf(tabType, filterType);
    }

    @Override
    public void onImportClick() {
        dismissImportPop();
        LiveDataBus.get().with("common_goto_import_loca_book").postValue(true);
    }

    @Override
    public void onGrantAccessClick() {
        dismissImportPop();
        LocalBookConstant.requestDocumentAccess();
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode only when the page is resumed and editing, using the same steps as
        // completeEdit. Otherwise the press is passed to the main page through the bus.
        if (adapter != null && resumed && adapter.getEditMode()) {
            updateRefreshState(true, false);
            exitEditMode(false);
            LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(true);
        } else {
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
        }
    }

    @Override
    public void selectAll() {
        super.selectAll();
        selectAll(true);
    }

    /**
     * Counts the loaded entries whose payload is a ShelfParentBean. Entries with any other payload
     * are left out.
     */
    public int getShelfItemCount() {
        List<ShelfParentBean> selectedParents = new ArrayList<>();
        for (BookShelfItemBean bean : shelfItems) {
            if (bean.getItemObj() instanceof ShelfParentBean) {
                selectedParents.add(((ShelfParentBean) bean.getItemObj()));
            }
        }
        return CollectionUtils.size(selectedParents);
    }

    private void initAdapter() {
        // The saved list type sets the style: the grid label gives 0 and any other string gives 1.
        // rebuildShelfItems reads the same key again on each rebuild, so listStyle holds only the
        // value from when the adapter was created.
        if (MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type").equals("宫格")) {
            listStyle = 0;
        } else {
            listStyle = 1;
        }
        // Two spans, scrolling vertically.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new BookShelfAdapter(displayItems, 3, 17, tabType, listStyle);
        // Stable ids let the adapter match rows across the many notifyDataSetChanged calls in this
        // class.
        adapter.setHasStableIds(true);
        adapterWrapper = new QuickAdapterHelper.Builder(adapter).build();

        // 注册点击事件
        adapter.addOnItemChildClickListener(R.id.tv_empty_goto_bookstore, this::onEmptyGotoBookstore);
        adapter.addOnItemChildClickListener(R.id.tv_empty_import_book, this::onEmptyImportBook);

        // A grid row holds up to three cells. These three views stand for cell index 0, 1 and 2 of
        // that row's list.
        adapter.addOnItemChildClickListener(R.id.view_book_0, this::onGridFirstClick);
        adapter.addOnItemChildClickListener(R.id.view_book_1, this::onGridSecondClick);
        adapter.addOnItemChildClickListener(R.id.view_book_2, this::onGridThirdClick);

        // Taps on a whole row. onItemClick ignores grid rows (type 33) and type 3 rows, so grid
        // cells are handled only by the three listeners above.
        adapter.setOnItemClickListener(this::onItemClick);

        // 注册长按事件
        adapter.addOnItemChildLongClickListener(R.id.view_book_0, this::onGridFirstLongClick);
        adapter.addOnItemChildLongClickListener(R.id.view_book_1, this::onGridSecondLongClick);
        adapter.addOnItemChildLongClickListener(R.id.view_book_2, this::onGridThirdLongClick);
        // Long presses on a cell and on a whole row both lead to enterEditMode.
        adapter.setOnItemLongClickListener(this::onItemLongClickEdit);

        // Each shown row is reported through reportItemExposure using its adapter position.
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemExposure);
    }

    private void onEmptyButtonClick(View view) {
        // The empty-state button works only while the page is alive and attached, and only the
        // button with this id acts.
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.tv_favorite_empty_button) {
            jumpToDiversionTab();
        }
    }

    /**
     * Turns on the refreshing and load-more states. It runs on first load and whenever a page of
     * recommendations arrives.
     */
    private void enableSwipeStates() {
        states.refreshing.set(true);
        states.loadMoreEnabled.set(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns pull-to-refresh off while the shelf reloads. applyDataResult turns it back on when
        // the result arrives.
        updateRefreshState(false, false);
        request.refreshShelf(tabType, filterType);
        refreshRecommendIfNeeded();
    }

    private void observeLiveData() {
        // getViewLifecycleOwner needs an existing view, so observeLiveData must be called after
        // the view is created. These observers stop when the view is destroyed.
        request.getShelfLiveData().observe(getViewLifecycleOwner(), this::onShelfDataLoaded);
        request.getShareLiveData().observe(getViewLifecycleOwner(), this::onShareResult);
        request.getDeleteLiveData().observe(getViewLifecycleOwner(), this::onDeleteResult);
        request.getMoreRecommendLiveData().observe(getViewLifecycleOwner(), this::onRecommendLoaded);
        request.getRecommendLiveData().observe(getViewLifecycleOwner(), this::onRecommendRefreshed);
        LiveDataBus.get().with("common_re_loca_book", Integer.class).observe(getViewLifecycleOwner(), this::onReloadLocalBook);
        LiveDataBus.get().with("mmkv_key_notify_shelf_adapter", Boolean.class).observe(getViewLifecycleOwner(), this::onNotifyAdapter);
        LiveDataBus.get().with("key_audio_auto_collect", Boolean.class).observe(getViewLifecycleOwner(), this::onAutoCollectChanged);
        // This one uses the fragment as its owner, not the view, so it stays registered until the
        // fragment itself is destroyed.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, this::onLoginReady);
        LiveDataBus.get().with("common_sex_preference_changed", Boolean.class).observe(getViewLifecycleOwner(), this::onSexPreferenceChanged);
        // The plain change keys only set needRefresh for matching tabs. The key ending in _now
        // reloads at once when the page is visible.
        LiveDataBus.get().with("key_novel_shelf_change").observe(getViewLifecycleOwner(), this::onNovelShelfChanged);
        LiveDataBus.get().with("key_novel_shelf_change_now").observe(getViewLifecycleOwner(), this::onNovelShelfChangedNow);
        LiveDataBus.get().with("key_shelf_change").observe(getViewLifecycleOwner(), this::onShelfChanged);
        LiveDataBus.get().with("key_audio_shelf_change").observe(getViewLifecycleOwner(), this::onAudioShelfChanged);
        LiveDataBus.get().with("key_story_shelf_change").observe(getViewLifecycleOwner(), this::onStoryShelfChanged);
        LiveDataBus.get().with("key_video_shelf_change").observe(getViewLifecycleOwner(), this::onVideoShelfChanged);
        LiveDataBus.get().with("key_comic_shelf_change").observe(getViewLifecycleOwner(), this::onComicShelfChanged);
        // Carries its own tabType, so a tab other than 0 reacts only to changes aimed at it.
        LiveDataBus.get().with("live_key_shelf_change", ShelfChangeBean.class).observe(getViewLifecycleOwner(), this::onLiveShelfChanged);
    }

    /**
     * 处理首个格子点击
     */
    private void onGridFirstClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try {
            BookShelfItemBean itemBean = (BookShelfItemBean) baseQuickAdapter.getItems().get(position);
            if (itemBean != null && itemBean.getItemObj() instanceof List) {
                List<?> list = (List<?>) itemBean.getItemObj();
                // position is the row's adapter position and the row's payload is its list of
                // cells; index 0 picks the first cell. Any exception is swallowed, so a bad row
                // drops the tap without a crash.
                Object object = list.get(0);
                if (object instanceof BookShelfItemBean) {
                    onItemSelectedClick((BookShelfItemBean) object, position);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * 处理第二个格子点击
     */
    private void onGridSecondClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try {
            BookShelfItemBean itemBean = (BookShelfItemBean) baseQuickAdapter.getItems().get(position);
            if (itemBean != null && itemBean.getItemObj() instanceof List) {
                List<?> list = (List<?>) itemBean.getItemObj();
                // A grid row built from the short tail of a shelf can hold fewer than two cells.
                // The index error this causes is swallowed by the catch.
                Object object = list.get(1);
                if (object instanceof BookShelfItemBean) {
                    onItemSelectedClick((BookShelfItemBean) object, position);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * 处理第三个格子点击
     */
    private void onGridThirdClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try {
            BookShelfItemBean itemBean = (BookShelfItemBean) baseQuickAdapter.getItems().get(position);
            if (itemBean != null && itemBean.getItemObj() instanceof List) {
                List<?> list = (List<?>) itemBean.getItemObj();
                // Only full rows of three have a third cell. On shorter rows the tap falls into
                // the empty catch.
                Object object = list.get(2);
                if (object instanceof BookShelfItemBean) {
                    onItemSelectedClick((BookShelfItemBean) object, position);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * 处理整个item点击，推荐条目与宫格行不在此处理
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BookShelfItemBean itemBean = (BookShelfItemBean) baseQuickAdapter.getItems().get(position);
        // Rows of type 3 and grid rows of type 33 are skipped here. Grid cells arrive through the
        // cell listeners instead.
        if (itemBean != null && itemBean.getItemType() != 3 && itemBean.getItemType() != 33) {
            onItemSelectedClick(itemBean, position);
        }
    }

    /**
     * The shared tap handler for single rows and grid cells. position is the adapter row to
     * redraw, which for a grid cell is the whole row holding it.
     */
    public final void onItemSelectedClick(BookShelfItemBean itemBean, int position) {
        if (itemBean == null) {
            return;
        }
        // In edit mode a tap only toggles the selection and opens nothing. Any exception during
        // the toggle is swallowed.
        if (adapter.getEditMode()) {
            try {
                if (itemBean.isSelected()) {
                    itemBean.setSelected(false);
                    selectedItems.remove(itemBean);
                } else {
                    itemBean.setSelected(true);
                    selectedItems.add(itemBean);
                }

                // A selected group counts as the number of books it holds, and every other entry
                // counts as one. Example: a group of 4 books plus one novel gives 4 + 1 = 5.
                int count = 0;
                if (CollectionUtils.size(selectedItems) > 0) {
                    for (BookShelfItemBean item : selectedItems) {
                        if (item.getItemObj() instanceof ShelfGroupBean) {
                            count += CollectionUtils.size(((ShelfGroupBean) item.getItemObj()).shelfBeans);
                        } else {
                            count += 1;
                        }
                    }
                }

                if (editBottomPop != null) {
                    // An empty selection is reported as 0 whatever count holds. The parent page
                    // gets the same number.
                    editBottomPop.setSelectedCount(CollectionUtils.isEmpty(selectedItems) ? 0 : count);
                }
                if (parentFragmentRef != null && parentFragmentRef.get() != null) {
                    parentFragmentRef.get().updateSelectedCount(count);
                }
                // 刷新该条目的选中状态
                adapter.notifyItemChanged(position, BookShelfAdapter.selectStatusPayload);
            } catch (Exception e) {
            }
        } else {
            // Outside edit mode, quick repeat taps are dropped before anything is reported or
            // opened.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (!isFragmentAlive() || !isAdded()) {
                return;
            }
            // Type 2 is the extra entry that rebuildShelfItems adds to grid shelves with fewer
            // than six items. Tapping it goes to the diversion tab for this page's tab.
            if (2 == itemBean.getItemType()) {
                NewStat.getInstance().addComicPosCode("wkr33301");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", this.tabType);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333",
                        "wkr33301", "wkr3330102", null, System.currentTimeMillis(), jsonObject);
                jumpToDiversionTab();
            } else if (itemBean.getItemType() == 5 || itemBean.getItemType() == 23) {
                // Types 5 and 23 are the fold rows shown when more than six items are loaded.
                // Clearing showRecommendRow makes the next rebuild show every item, and nothing in
                // this class sets the flag back to true.
                showRecommendRow = false;
                // 重建列表
                rebuildShelfItems();
                adapter.notifyDataSetChanged();
            } else if (itemBean.getItemType() == 4) {
                // A recommendation row opens the online reader with the book id. A type 4 row
                // holding any other payload does nothing.
                Object object = itemBean.getItemObj();
                if (object instanceof RecommendBookBean) {
                    RecommendBookBean bean = ((RecommendBookBean) object);
                    NewStat.getInstance().addComicPosCode("wkr33305");
                    JSONObject data = new JSONObject();
                    try {
                        data.put("type", this.tabType);
                        data.put("book_id", bean.id);
                        data.put("upack", bean.upack_rec_id);
                        data.put("cpack", bean.cpack_uni_rec_id);
                    } catch (Throwable e) {
                    }
                    NewStat.getInstance().reportClick(null, "wkr333",
                            "wkr33305", "wkr3330501", null, System.currentTimeMillis(), data);
                    ARouter.getInstance()
                            .build("/reader/main/container")
                            .withInt("param_from", 4)
                            .withInt("book_id", bean.id)
                            .navigation(getActivity());
                }
            } else if (itemBean.getItemObj() instanceof ShelfNovelBean) {
                // The novel's click report carries its local path and whether its corner mark is
                // "recommend" (1) or not (0).
                ShelfNovelBean bean = (ShelfNovelBean) itemBean.getItemObj();
                NewStat.getInstance().addComicPosCode("wkr33301");
                JSONObject data = new JSONObject();
                try {
                    data.put("type", this.tabType);
                    data.put("book_id", bean.id);
                    data.put("book_resource_path", bean.localBookResourcesPath);
                    data.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
                } catch (Throwable e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333",
                        "wkr33301", "wkr3330101", null, System.currentTimeMillis(), data);
                // A non-empty local resource path sends the book to the local reader with its
                // saved chapter. An empty path takes the online branch below.
                if (!TextUtils.isEmpty(bean.localBookResourcesPath)) {
                    // Read time is recorded with kind 2 for novels. The other branches use 5 for
                    // audio, 3 for video, 4 for story and 6 for comic, the same numbers the change
                    // handlers compare with tabType.
                    request.updateReadTime(2, bean.id);
                    // When document access is in use, a path containing "<--lPrefix-->" opens
                    // without an access check. Any other path needs access already granted;
                    // otherwise the pop asking for it shows.
                    if (LocalBookConstant.useDocumentAccess()) {
                        // The local reader route below is built the same way in three places; a
                        // change to its extras must be made in each one.
                        if (bean.localBookResourcesPath.contains("<--lPrefix-->") || LocalBookConstant.hasDocumentAccess()) {
                            ARouter.getInstance()
                                    .build("/reader/main/localContainer")
                                    .withInt("book_id", bean.id)
                                    .withString("book_name", bean.name)
                                    .withString("book_resource_path", bean.localBookResourcesPath)
                                    .withInt("chapter_id", bean.currentChapterId)
                                    .navigation();
                        } else {
                            showDocumentAccessPop();
                        }
                    } else if (LocalBookConstant.hasStoragePermission()) {
                        ARouter.getInstance()
                                .build("/reader/main/localContainer")
                                .withInt("book_id", bean.id)
                                .withString("book_name", bean.name)
                                .withString("book_resource_path", bean.localBookResourcesPath)
                                .withInt("chapter_id", bean.currentChapterId)
                                .navigation();
                    } else {
                        // 请求存储权限
                        permissionCallback = new RxPermissions(this);
                        // Kept until the grant callback opens it. openLocalBookReaderOnGrant
                        // clears it afterwards.
                        pendingNovel = bean;
                        // On grant the pending book opens in the local reader. On denial nothing
                        // happens and pendingNovel stays set until the next grant.
                        PermissionRequestHelper.INSTANCE.preRequestAlbumPermission(
                                mActivity,
                                mActivity.getSupportFragmentManager(),
                                permissionCallback,
                                "存储权限:\n用以导入阅读本地书籍",
                                this::openLocalBookReaderOnGrant,
                                BookShelfFragment::ignorePermissionDenied
                        );
                    }
                } else {
                    // 网络书籍
                    request.updateReadTime(2, bean.id);

                    Postcard postcard = ARouter.getInstance()
                            .build("/reader/main/container")
                            .withInt("param_from", 4)
                            .withInt("book_id", bean.id);

                    // A chapter id is passed only when it is positive, so zero or negative values
                    // are never sent.
                    if (bean.currentChapterId > 0) {
                        postcard.withInt("chapter_id", bean.currentChapterId);
                    }
                    // Entries whose corner mark is "preset" also pass is_add_collection as true.
                    if ("preset".equals(bean.cornerMarkType)) {
                        postcard.withBoolean("is_add_collection", true);
                    }
                    postcard.navigation(getActivity());

                    // Once navigation has started, recommended novels and ordinary ones are
                    // reported to the request through different calls.
                    if ("recommend".equals(bean.cornerMarkType)) {
                        request.onRecommendNovelOpen(bean.id);
                    } else {
                        request.onNovelOpen(bean.id);
                    }
                }
            } else if (itemBean.getItemObj() instanceof ShelfAudioBean) {
                ShelfAudioBean bean = (ShelfAudioBean) itemBean.getItemObj();
                NewStat.getInstance().addComicPosCode("wkr33301");
                JSONObject data = new JSONObject();
                try {
                    data.put("type", this.tabType);
                    data.put("book_id", bean.id);
                    data.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333",
                        "wkr33301", "wkr3330101", null, System.currentTimeMillis(), data);
                request.updateReadTime(5, bean.id);
                ARouter.getInstance()
                        .build("/reader/audio/container")
                        .withInt("param_from", 1)
                        .withInt("book_id", bean.id)
                        .navigation(getActivity());
                // As with novels, the request is told whether the opened audio was a recommended
                // entry or an ordinary one.
                if ("recommend".equals(bean.cornerMarkType)) {
                    request.onRecommendAudioOpen(bean.id);
                } else {
                    request.onAudioOpen(bean.id);
                }
            } else if (itemBean.getItemObj() instanceof ShelfVideoBean) {
                ShelfVideoBean bean = (ShelfVideoBean) itemBean.getItemObj();
                NewStat.getInstance().addComicPosCode("wkr33301");
                JSONObject data = new JSONObject();
                try {
                    // Video, story and comic reports use fixed type values (3, 4, 6) instead of
                    // tabType. Novel and audio reports send tabType.
                    data.put("type", 3);
                    data.put("collection_id", bean.id);
                    data.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333",
                        "wkr33301", "wkr3330101", null, System.currentTimeMillis(), data);
                request.updateReadTime(3, bean.id);
                // A collection whose provider_id is 252 still records read time but is not opened.
                if (bean.provider_id != 252) {
                    JumpPageUtil.openVideoCollection(bean.id);
                }
            } else if (itemBean.getItemObj() instanceof ShelfStoryBean) {
                ShelfStoryBean bean = (ShelfStoryBean) itemBean.getItemObj();
                NewStat.getInstance().addComicPosCode("wkr33301");
                JSONObject data = new JSONObject();
                try {
                    data.put("type", 4);
                    data.put("book_id", bean.id);
                    data.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333",
                        "wkr33301", "wkr3330101", null, System.currentTimeMillis(), data);
                request.updateReadTime(4, bean.id);
                // The story route takes its id as a string.
                ARouter.getInstance()
                        .build("/reader/shortStoryActivity")
                        .withString("story_id", String.valueOf(bean.id))
                        .navigation(mActivity);
            } else if (itemBean.getItemObj() instanceof ShelfComicBean) {
                ShelfComicBean bean = (ShelfComicBean) itemBean.getItemObj();
                NewStat.getInstance().addComicPosCode("wkr33301");
                JSONObject data = new JSONObject();
                try {
                    data.put("type", 6);
                    data.put("comic_id", bean.id);
                    data.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333",
                        "wkr33301", "wkr3330101", null, System.currentTimeMillis(), data);
                request.updateReadTime(6, bean.id);
                JumpPageUtil.openComic(bean.id);
            } else if (itemBean.getItemObj() instanceof ShelfGroupBean) {
                ShelfGroupBean bean = (ShelfGroupBean) itemBean.getItemObj();
                // A group opens its own page with its id, its name and this page's tab.
                JumpPageUtil.openShelfGroup(bean.id, bean.name, tabType);
            }
        }
    }

    private void onEmptyGotoBookstore(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        NewStat.getInstance().reportClick(extSourceId, "wkr333",
                "wkr333022", "wkr33302202", "", System.currentTimeMillis(),
                null);
        // The report is sent before the jump to this tab's diversion target.
        jumpToDiversionTab();
    }

    private void onEmptyImportBook(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The import request goes out on the bus only while the page is alive.
        if (isFragmentAlive()) {
            NewStat.getInstance().reportClick(extSourceId, "wkr333",
                    "wkr333022", "wkr33302201", "", System.currentTimeMillis(),
                    null);
            LiveDataBus.get().with("onImportLocalClick", Boolean.class).postValue(true);
        }
    }

    /**
     * 处理长按事件 - 第一个图书封面
     */
    private boolean onGridFirstLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // A long press on the first cell starts edit mode. It returns true unless enterEditMode
        // throws.
        try {
            enterEditMode();
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    /**
     * 处理长按事件 - 第二个图书封面
     */
    private boolean onGridSecondLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Same as the first cell: a long press anywhere in the row starts edit mode.
        try {
            enterEditMode();
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    /**
     * 处理长按事件 - 第三个图书封面
     */
    private boolean onGridThirdLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Same as the first cell. This listener is called only when a third cell view is shown.
        try {
            enterEditMode();
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    /**
     * 处理整个item长按事件（包括封面之外的区域）
     */
    private boolean onItemLongClickEdit(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try {
            BookShelfItemBean itemBean = (BookShelfItemBean) baseQuickAdapter.getItems().get(position);
            // Every path returns true, so the long press is always consumed. When the page is
            // dead, detached or already editing, nothing else happens.
            if (!isFragmentAlive() || !isAdded() || adapter.getEditMode()) {
                return true;
            }
            // 排除特定item类型
            if (itemBean != null && itemBean.getItemType() != 2
                    && itemBean.getItemType() != 3
                    && itemBean.getItemType() != 4) {
                enterEditMode();
            }
        } catch (Throwable ignore) {
        }
        return true;
    }

    /**
     * 上报条目曝光
     */
    private void reportItemExposure(int position) {
        // Positions outside the adapter's current range are ignored, since rows can change before
        // the exposure callback fires.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        BookShelfItemBean itemBean = adapter.getItems().get(position);
        if (itemBean == null) {
            return;
        }
        // Apart from type 1 rows, only type 4 recommendation rows are reported. Grid rows (type
        // 33) and every other row send no exposure.
        if (itemBean.getItemType() != 1) {
            if (itemBean.getItemType() == 4 && itemBean.getItemObj() instanceof RecommendBookBean) {
                RecommendBookBean bean = (RecommendBookBean) itemBean.getItemObj();
                JSONObject data = new JSONObject();
                try {
                    data.put("type", tabType);
                    data.put("book_id", bean.id);
                    data.put("upack", bean.upack_rec_id);
                    data.put("cpack", bean.cpack_uni_rec_id);
                } catch (Exception e) {
                }
                NewStat.getInstance().recordShow(null, "wkr333",
                        "wkr33305", "wkr3330501", null, System.currentTimeMillis(), data);
            }
        } else if (itemBean.getItemObj() instanceof ShelfParentBean) {
            ShelfParentBean bean = (ShelfParentBean) itemBean.getItemObj();
            JSONObject data = new JSONObject();
            try {
                data.put("type", tabType);
                // The id key depends on the kind of item: collection_id for video, comic_id for
                // comic and book_id for anything else.
                if (bean instanceof ShelfVideoBean) {
                    data.put("collection_id", bean.id);
                } else if (bean instanceof ShelfComicBean) {
                    data.put("comic_id", bean.id);
                } else {
                    data.put("book_id", bean.id);
                }
                data.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
            } catch (Exception e) {
            }
            NewStat.getInstance().recordShow(null, "wkr333",
                    "wkr33301", "wkr3330101", null, System.currentTimeMillis(), data);
        }
    }

    public final void enterEditMode() {
        // Edit mode needs at least one single shelf row (type 1) or grid row (type 33) on screen,
        // and an adapter.
        boolean hasItem = false;
        for (BookShelfItemBean bean : displayItems) {
            if (bean != null && (bean.getItemType() == 1 || bean.getItemType() == 33)) {
                hasItem = true;
                break;
            }
        }
        if (adapter == null || !hasItem) {
            return;
        }

        // 清除不需要的item类型
        clearEditableItems();

        // With the back callback on, onBackPressed leaves edit mode instead of passing the press
        // on.
        backPressedCallback.setEnabled(true);
        adapter.setEditMode(true);
        updateRefreshState(false, false);
        // Redraws every row with the open-edit payload instead of rebinding it fully.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), BookShelfAdapter.openEditPayload);
        showEditBottomPop();

        // The report maps tab 0 to 2. Delete and select-all reports use the same mapping.
        BookShelfReportControl.INSTANCE.reportEnterEdit(tabType == 0 ? 2 : tabType);
    }

    /**
     * Removes rows of types 2, 21, 3, 4, 5, 23 and 24 from displayItems, so edit mode shows only
     * the rows that remain. exitEditMode restores the shelf rows through rebuildShelfItems and
     * puts the recommendations back.
     */
    public final void clearEditableItems() {
        Iterator<BookShelfItemBean> it = displayItems.iterator();
        while (it.hasNext()) {
            BookShelfItemBean itemBean = it.next();
            if (itemBean.getItemType() == 2
                    || itemBean.getItemType() == 21
                    || itemBean.getItemType() == 3
                    || itemBean.getItemType() == 4
                    || itemBean.getItemType() == 5
                    || itemBean.getItemType() == 23
                    || itemBean.getItemType() == 24) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
        notifyStateChanged();
    }

    public final void showEditBottomPop() {
        if (getActivity() == null || !isFragmentAlive() || !isAdded()) {
            return;
        }
        // Any earlier bar is dismissed first, so at most one bar is held in editBottomPop.
        dismissEditPop();
        editBottomPop = new CommonListEditBottomPop(mActivity, false, new CommonListEditBottomPop.OnListEditListener() {
            // Runs after loadGroups completes. It checks again that the page is alive and
            // something is still selected, since both can change while the groups load. With no
            // groups the create pop opens; otherwise the move pop opens.
            private void showGroupPopAfterLoad() {
                if (isFragmentAlive() && isAdded() && CollectionUtils.isNotEmpty(selectedItems)) {
                    List<ShelfGroupBean> groups = request.getGroups();
                    if (CollectionUtils.isEmpty(groups)) {
                        showCreateGroupPop(BookShelfFragment.this, groups);
                    } else {
                        showGroupMovePop(BookShelfFragment.this, groups);
                    }
                }
            }

            @Override
            public void onMoveToGroup() {
                if (!CollectionUtils.isNotEmpty(selectedItems)) {
                    return;
                }
                if (!isFragmentAlive() || !isAdded()) {
                    return;
                }
                // Groups are loaded first so the right pop can be chosen from the result.
                request.loadGroups(this::showGroupPopAfterLoad);
            }

            // The select-all toggle in the bar passes straight to selectAll.
            public void onSelectAllChanged(boolean isSelectAll) {
                selectAll(isSelectAll);
            }

            @Override
            public void onDelete() {
                if (!CollectionUtils.isNotEmpty(selectedItems)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", tabType);
                    StringBuilder bookIds = new StringBuilder();
                    StringBuilder audioIds = new StringBuilder();
                    StringBuilder storyIds = new StringBuilder();
                    StringBuilder collectIds = new StringBuilder();
                    StringBuilder comicIds = new StringBuilder();
                    // Ids are collected per kind of item for the click report only. Entries whose
                    // payload fits none of the five kinds, such as groups, add nothing.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        BookShelfItemBean deleteItem = selectedItems.get(i);
                        if (deleteItem != null) {
                            Object object = deleteItem.getItemObj();
                            if (object instanceof ShelfNovelBean) {
                                ShelfNovelBean bean = (ShelfNovelBean) object;
                                bookIds.append(bean.id).append(",");
                            } else if (object instanceof ShelfAudioBean) {
                                ShelfAudioBean bean = (ShelfAudioBean) object;
                                audioIds.append(bean.id).append(",");
                            } else if (object instanceof ShelfStoryBean) {
                                ShelfStoryBean bean = (ShelfStoryBean) object;
                                storyIds.append(bean.id).append(",");
                            } else if (object instanceof ShelfComicBean) {
                                ShelfComicBean bean = (ShelfComicBean) object;
                                comicIds.append(bean.id).append(",");
                            } else if (object instanceof ShelfVideoBean) {
                                ShelfVideoBean bean = (ShelfVideoBean) object;
                                collectIds.append(bean.id).append(",");
                            }
                        }
                    }
                    // Each builder ends with a trailing comma that substring removes: ids 12 and
                    // 34 give "12,34," and then "12,34". An empty builder adds no key.
                    if (!TextUtils.isEmpty(bookIds)) {
                        jsonObject.put("book_ids", bookIds.substring(0, bookIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(audioIds)) {
                        jsonObject.put("audio_ids", audioIds.substring(0, audioIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(storyIds)) {
                        jsonObject.put("story_ids", storyIds.substring(0, storyIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(comicIds)) {
                        jsonObject.put("comic_ids", comicIds.substring(0, comicIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(collectIds)) {
                        jsonObject.put("collect_ids", collectIds.substring(0, collectIds.length() - 1));
                    }
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333",
                        "wkr33301", "wkr3330103", null, System.currentTimeMillis(), jsonObject);
                BookShelfReportControl.INSTANCE.reportDelete(tabType == 0 ? 2 : tabType);
                // Nothing is deleted yet. Deletion starts only from the confirm dialog.
                confirmDelete(BookShelfFragment.this);
            }

            public void onCancel() {
            }
        });
        // The bar is anchored to the bottom of the window's root view.
        editBottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        // Posts false on the visibility key. completeEdit, onBackPressed and onDeleteResult post
        // true again.
        LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(false);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void exitEditMode(boolean refreshRecommendDirectly) {
        backPressedCallback.setEnabled(false);
        dismissEditPop();

        if (CollectionUtils.isNotEmpty(selectedItems)) {
            selectedItems.clear();
        }

        // 退出编辑状态并清除选中
        if (adapter.getEditMode()) {
            adapter.setEditMode(false);
            // Single rows and the cells inside grid rows each carry their own selected flag, so
            // both are reset.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                BookShelfItemBean bean = adapter.getItem(i);
                if (bean != null) {
                    bean.setSelected(false);
                    if (bean.getItemObj() instanceof List) {
                        List<?> objects = (List<?>) bean.getItemObj();
                        for (Object obj : objects) {
                            if (obj instanceof BookShelfItemBean) {
                                ((BookShelfItemBean) obj).setSelected(false);
                            }
                        }
                    }
                }
            }
        }

        // Restores the extra, fold and trailing shelf rows that clearEditableItems removed on
        // entering edit mode.
        rebuildShelfItems();

        // 重新加入推荐数据
        if (CollectionUtils.isNotEmpty(recommendItems)
                && !new HashSet<>(displayItems).containsAll(recommendItems)) {
            // Recommendations are added again only when some are missing. The old type 3 and 4
            // rows are removed first so none appear twice.
            Iterator<BookShelfItemBean> iterator = displayItems.iterator();
            while (iterator.hasNext()) {
                BookShelfItemBean itemBean = iterator.next();
                if (itemBean.getItemType() == 3
                        || itemBean.getItemType() == 4) {
                    iterator.remove();
                }
            }
            displayItems.addAll(recommendItems);
        }

        adapter.notifyDataSetChanged();
        notifyParentDataChanged();
        notifyStateChanged();
        // canEdit is true only when recommendations exist and edit mode is off. updateRefreshState
        // applies the same rule.
        states.canEdit.set(CollectionUtils.isNotEmpty(recommendItems) && !adapter.getEditMode());
    }

    public final void dismissEditPop() {
        if (editBottomPop != null) {
            editBottomPop.dismiss();
            editBottomPop = null;
        }
    }

    /** Local books are read through document access, not granted yet: the import pop asks for it. */
    public final void showDocumentAccessPop() {
        // Any open import pop is replaced. The new one is destroyed when dismissed.
        dismissImportPop();
        importPopView = new LocalImportBottomPopView(mActivity, "typeUpload", this);
        new XPopup.Builder(mActivity).isDestroyOnDismiss(true).asCustom(importPopView).show();
    }

    public LoadingPopView loadingPopView;

    /** One loading pop at a time, over the page until hideLoading. */
    public final void showLoading() {
        // Any loading pop still showing is dismissed first, so only one is tracked. Touching
        // outside the pop does not close it.
        hideLoading();
        loadingPopView = new LoadingPopView(mActivity);
        new XPopup.Builder(mActivity).hasShadowBg(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                .asCustom(loadingPopView).show();
    }

    public final void hideLoading() {
        if (loadingPopView != null) {
            loadingPopView.dismiss();
            loadingPopView = null;
        }
    }

    public final void dismissImportPop() {
        if (importPopView != null) {
            importPopView.dismiss();
            importPopView = null;
        }
    }

    public final void dismissGroupPop() {
        if (createGroupPop != null) {
            // Dismisses only a pop that is showing, but always drops the reference.
            if (createGroupPop.isShow()) {
                createGroupPop.dismiss();
            }
            createGroupPop = null;
        }
    }

    public final void dismissMovePop() {
        if (groupMovePop != null) {
            if (groupMovePop.isShow()) {
                groupMovePop.dismiss();
            }
            groupMovePop = null;
        }
    }

    /**
     * Tells the parent page that this tab's rows changed, but only while this page is alive and
     * attached.
     */
    public final void notifyParentDataChanged() {
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
        if (parentFragmentRef != null && parentFragmentRef.get() != null) {
            parentFragmentRef.get().onChildDataChanged();
        }
    }

    /**
     * Rebuilds selectedItems from scratch. When selecting, grid rows add their cells except type 2
     * cells, and other rows add themselves. When clearing, every flag is reset and the list stays
     * empty.
     */
    public final void selectAll(boolean value) {
        selectedItems.clear();
        if (value) {
            BookShelfReportControl.INSTANCE.reportSelectAll(tabType == 0 ? 2 : tabType);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                BookShelfItemBean bean = adapter.getItem(i);
                if (bean != null) {
                    // 选中所有条目
                    if (bean.getItemObj() instanceof List) {
                        List<?> list = (List<?>) bean.getItemObj();
                        for (Object object : list) {
                            if (object instanceof BookShelfItemBean
                                    && ((BookShelfItemBean) object).getItemType() != 2) {
                                BookShelfItemBean cell = (BookShelfItemBean) object;
                                cell.setSelected(true);
                                selectedItems.add(cell);
                            }
                        }
                    } else {
                        bean.setSelected(true);
                        selectedItems.add(bean);
                    }
                }
            }
        } else {
            // 清除所有选中状态
            for (int i = 0; i < adapter.getItemCount(); i++) {
                BookShelfItemBean bean = adapter.getItem(i);
                if (bean != null) {
                    if (bean.getItemObj() instanceof List) {
                        List<?> list = (List<?>) bean.getItemObj();
                        for (Object object : list) {
                            if (object instanceof BookShelfItemBean) {
                                ((BookShelfItemBean) object).setSelected(false);
                            }
                        }
                    } else {
                        bean.setSelected(false);
                    }
                }
            }
        }

        // 更新选中数量
        int count = 0;
        // The same count rule as for a single tap: a group counts as the books it holds, and
        // anything else counts as one.
        if (CollectionUtils.size(selectedItems) > 0) {
            for (BookShelfItemBean item : selectedItems) {
                if (item.getItemObj() instanceof ShelfGroupBean) {
                    count += CollectionUtils.size(((ShelfGroupBean) item.getItemObj()).shelfBeans);
                } else {
                    count += 1;
                }
            }
        }
        if (editBottomPop != null) {
            editBottomPop.setSelectedCount(CollectionUtils.isEmpty(selectedItems) ? 0 : count);
        }
        if (parentFragmentRef != null && parentFragmentRef.get() != null) {
            parentFragmentRef.get().updateSelectedCount(count);
        }

        // 更新所有item的视图
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), BookShelfAdapter.selectStatusPayload);
    }

    // ShelfGroupMovePop.Listener Callbacks
    @Override
    public void onCreateGroupClick(List<ShelfGroupBean> groups) {
        // The move pop closes before the create pop opens, so the two never show together.
        dismissMovePop();
        showCreateGroupDialog(groups);
    }

    @Override
    public void onGroupMoved(long id) {
        dismissMovePop();
        showLoading();
        // Moves the selection before completeEdit empties selectedItems.
        request.moveToGroup(id, selectedItems);
        completeEdit();
    }

    @Override
    public void onCreateGroupDismiss() {
        dismissGroupPop();
    }

    public final void showGroupMovePopIfAdded(List<ShelfGroupBean> groups) {
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
        // Any earlier move pop is replaced.
        dismissMovePop();
        groupMovePop = new ShelfGroupMovePop(mActivity, groups, -1L, this);
        new XPopup.Builder(mActivity).isDestroyOnDismiss(true).asCustom(groupMovePop).show();
    }

    public final void refreshRecommendIfNeeded() {
        // Recommendations are requested only for pages made with showRecommend.
        if (showRecommend) {
            request.loadRecommend();
        }
    }

    // 处理书架数据加载完成事件
    private void onShelfDataLoaded(DataResult<List<BookShelfItemBean>> result) {
        // Scrolls back to the top before the new data is applied. Any failure here is ignored and
        // the data is still applied.
        try {
            ((ShelfFragmentBookBinding) getBinding()).recyclerView.scrollToPosition(0);
        } catch (Throwable ignore) {
        }
        applyDataResult(result);
        // The request can keep pull-to-refresh off for this tab after the load.
        if (request.isRefreshDisabled(tabType)) {
            updateRefreshState(false, false);
        }
        // Closes a loading pop left open by calls such as switchFilter before the load.
        hideLoading();
        // 通知数据已准备好
        LiveDataBus.get().with("key_shelf_data_ready", Integer.class).postValue(tabType);
    }

    /**
     * 处理分享结果
     */
    private void onShareResult(DataResult<ShareShelfBean> result) {
        hideLoading();
        if (result != null && result.getResult() != null && !TextUtils.isEmpty(result.getResult().h5Link)) {
            // shareType was stored by shareShelf. The value 3 copies the link to the clipboard,
            // and any other value passes title, subtitle, icon and link to MainAppUtil.shareVoice
            // with that type.
            if (shareType == 3) {
                ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("shelfout", result.getResult().h5Link);
                cm.setPrimaryClip(clip);
                ToastUtils.show("已复制，快去打开锦书导入吧");
            } else {
                MainAppUtil.shareVoice(new VoiceShareBean(result.getResult().title, result.getResult().subtitle,
                        result.getResult().icon, result.getResult().h5Link, shareType));
            }
        } else {
            ToastUtils.show("请稍后再试！");
        }
    }

    /**
     * 处理删除结果
     */
    private void onDeleteResult(DataResult<Boolean> result) {
        hideLoading();
        // Needs both a successful status and a true result. Either failure shows the network error
        // toast.
        if (result.getResponseStatus().isSuccess()) {
            if (result.getResult()) {
                if (CollectionUtils.isNotEmpty(selectedItems)) {
                    needRefresh = false;
                    // 直接从列表中移除被删除的项
                    shelfItems.removeAll(selectedItems);
                    rebuildShelfItems();
                    updateRefreshState(true, false);
                    exitEditMode(true);
                    adapter.notifyDataSetChanged();
                    LiveDataBus.get().with("key_shelf_data_ready", Integer.class).postValue(tabType);
                    notifyParentDataChanged();
                } else {
                    notifyStateChanged();
                }
                ToastUtils.show("删除成功");
            } else {
                ToastUtils.show("网络错误，请稍后再试");
            }
        } else {
            ToastUtils.show("网络错误，请稍后再试");
        }

        // Posted whatever the outcome, undoing the false that showEditBottomPop posted.
        LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(true);
    }

    /**
     * 处理追加的推荐数据
     */
    private void onRecommendLoaded(List<BookShelfItemBean> recommends) {
        // Each load-more page is added to recommendItems. Outside edit mode the shown
        // recommendation rows are replaced by the whole list. In edit mode only the stored list
        // grows, and exitEditMode shows it later.
        if (CollectionUtils.isNotEmpty(recommends)) {
            recommendItems.addAll(recommends);
            if (!adapter.getEditMode()) {
                // 移除旧的推荐数据
                Iterator<BookShelfItemBean> iterator = displayItems.iterator();
                while (iterator.hasNext()) {
                    BookShelfItemBean itemBean = iterator.next();
                    if (itemBean.getItemType() == 3
                            || itemBean.getItemType() == 4) {
                        iterator.remove();
                    }
                }
                displayItems.addAll(recommendItems);
                adapter.notifyDataSetChanged();
                notifyParentDataChanged();
                notifyStateChanged();
            }
        }
        // Swipe states and refresh come back on whether or not anything arrived.
        enableSwipeStates();
        updateRefreshState(true, true);
    }

    /**
     * 处理推荐列表刷新完成事件
     */
    private void onRecommendRefreshed(List<BookShelfItemBean> recommends) {
        // An empty refresh keeps the previous recommendations.
        if (CollectionUtils.isEmpty(recommends)) {
            return;
        }
        recommendItems.clear();
        recommendItems.addAll(recommends);
        if (!adapter.getEditMode()) {
            // 移除旧的推荐数据
            Iterator<BookShelfItemBean> iterator = displayItems.iterator();
            while (iterator.hasNext()) {
                BookShelfItemBean itemBean = iterator.next();
                if (itemBean.getItemType() == 3
                        || itemBean.getItemType() == 4) {
                    iterator.remove();
                }
            }
            displayItems.addAll(recommendItems);
            adapter.notifyDataSetChanged();
            notifyParentDataChanged();
            notifyStateChanged();
            states.canEdit.set(CollectionUtils.isNotEmpty(recommendItems) && !adapter.getEditMode());
        }
    }

    /**
     * 处理本地书籍重载事件
     */
    private void onReloadLocalBook(Integer bookId) {
        // A null or non-positive id is ignored. A valid one is reloaded as a one-item list.
        if (request == null || bookId == null || bookId <= 0) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        ids.add(bookId);
        request.reloadLocalBooks(ids);
    }

    /**
     * 处理适配器刷新事件
     */
    private void onNotifyAdapter(Boolean needRefresh) {
        // Only tabs 0 and 5 redraw here.
        if (tabType != 0 && tabType != 5) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 自动收藏变化事件
     */
    private void onAutoCollectChanged(Boolean value) {
        if (tabType != 0 && tabType != 5) {
            return;
        }
        // Before the adapter or request exists, the refresh is put off through needRefresh and the
        // per-tab network flag.
        if (adapter == null || request == null) {
            MMKVUtils.getInstance().putBoolean("mmkv_comment_key_shelf_need_refresh_by_net_" + tabType, true);
            needRefresh = true;
            return;
        }
        // Otherwise the deferred mark is cleared, since the refresh runs now.
        needRefresh = false;
        request.refreshShelf(tabType, filterType);
    }

    /**
     * 登录成功事件
     */
    private void onLoginReady(UserInfo userinfo) {
        MMKVUtils.getInstance().putBoolean("mmkv_comment_key_shelf_need_refresh_by_net_" + tabType, true);
        // The old user's rows are cleared at once and the empty status is reset, then the shelf
        // and recommendations load again.
        displayItems.clear();
        shelfItems.clear();
        adapter.notifyDataSetChanged();
        notifyParentDataChanged();
        needRefresh = false;
        states.contentShown.set(true);
        states.emptyStatus.set(3);
        request.loadShelf(tabType, filterType);
        refreshRecommendIfNeeded();
    }

    /**
     * 性别偏好变化事件
     */
    private void onSexPreferenceChanged(Boolean changed) {
        refreshRecommendIfNeeded();
    }

    /**
     * 小说书架变化事件
     */
    private void onNovelShelfChanged(Object value) {
        // Only tab 0 and the novel tab (2) mark themselves; the reload waits for onResumeRefresh.
        if (tabType == 0 || tabType == 2) {
            needRefresh = true;
        }
    }

    private void onNovelShelfChangedNow(Object value) {
        // A paused or hidden page only marks itself for later, and only for tabs 0 and 2.
        if (!resumed || hidden) {
            if (tabType == 0 || tabType == 2) {
                needRefresh = true;
            }
            return;
        }
        if (tabType == 0 || tabType == 2) {
            if (adapter == null || request == null) {
                needRefresh = true;
                return;
            }
            needRefresh = false;
            // Loads now and clears the mark, so onResumeRefresh does not load it a second time.
            request.loadShelf(tabType, filterType);
        }
    }

    /**
     * 通用书架变化事件
     */
    private void onShelfChanged(Object value) {
        // Applies to every tab. A page out of view waits for onResumeRefresh, and a visible one
        // reloads at once.
        if (!resumed || hidden) {
            needRefresh = true;
            return;
        }
        if (adapter == null || request == null) {
            needRefresh = true;
            return;
        }
        needRefresh = false;
        request.loadShelf(tabType, filterType);
    }

    /**
     * 音频书架变化事件
     */
    private void onAudioShelfChanged(Object value) {
        if (tabType == 0 || tabType == 5) {
            needRefresh = true;
        }
    }

    /**
     * 故事书架变化事件
     */
    private void onStoryShelfChanged(Object value) {
        if (tabType == 0 || tabType == 4) {
            needRefresh = true;
        }
    }

    /**
     * 视频书架变化事件
     */
    private void onVideoShelfChanged(Object value) {
        if (tabType == 0 || tabType == 3) {
            needRefresh = true;
        }
    }

    /**
     * 漫画书架变化事件
     */
    private void onComicShelfChanged(Object value) {
        if (tabType == 0 || tabType == 6) {
            needRefresh = true;
        }
    }

    /**
     * 指定分类的书架变化事件
     */
    private void onLiveShelfChanged(ShelfChangeBean bean) {
        // Tab 0 always marks itself. Any other tab marks itself only when the event names its own
        // tabType.
        if (tabType == 0) {
            needRefresh = true;
        } else if (bean != null && bean.tabType == tabType) {
            needRefresh = true;
        }
    }

    /**
     * 重建书架项
     */
    public final void rebuildShelfItems() {
        Iterator<BookShelfItemBean> it = shelfItems.iterator();
        while (it.hasNext()) {
            BookShelfItemBean itemBean = it.next();
            if (itemBean.getItemType() != 1
                    && itemBean.getItemType() != 11) {
                it.remove();
            }
        }
        Iterator<BookShelfItemBean> iterator = displayItems.iterator();
        while (iterator.hasNext()) {
            BookShelfItemBean itemBean = iterator.next();
            if (itemBean.getItemType() != 1
                    && itemBean.getItemType() != 2
                    && itemBean.getItemType() != 33
                    && itemBean.getItemType() != 21
                    && itemBean.getItemType() != 6
                    && itemBean.getItemType() != 5
                    && itemBean.getItemType() != 24
                    && itemBean.getItemType() != 7
                    && itemBean.getItemType() != 23) {
                // Rows of types outside this list, such as 3 and 4, are kept.
                continue;
            }
            iterator.remove();
        }
        // Empty shelf: a single empty row goes at the top, type 6 unless filterType is 3, in which
        // case type 7. Only the type 6 path returns early and posts false on keyIsShowImportLocal;
        // every other path ends by posting true.
        if (CollectionUtils.isEmpty(shelfItems)) {
            // 按筛选类型展示不同的空视图
            if (filterType != 3) {
                displayItems.add(0, new BookShelfItemBean(6, null, false));
                LiveDataBus.get().with("keyIsShowImportLocal", Boolean.class).postValue(false);
                return;
            }
            displayItems.add(0, new BookShelfItemBean(7, null, false));
        } else if (CollectionUtils.size(shelfItems) == 6) {
            String listType = MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type");
            boolean isGridType = listType.equals("宫格");

            if (isGridType) {
                List<BookShelfItemBean> list = new ArrayList<>(shelfItems);
                List<BookShelfItemBean> shelfRows = new ArrayList<>();
                // For six items ceil(6 / 3) = 2, giving sublists 0–3 and 3–6. The catch ends the
                // loop if a sublist cannot be taken.
                for (int i = 0; i < Math.ceil(list.size() * 1.0f / 3); i++) {
                    try {
                        List<?> subList = list.subList(i * 3, Math.min((i + 1) * 3, CollectionUtils.size(list)));
                        shelfRows.add(new BookShelfItemBean(33, subList, false));
                    } catch (Throwable ignore) {
                        break;
                    }
                }
                displayItems.addAll(0, shelfRows);
            } else {
                displayItems.addAll(0, shelfItems);
            }
        } else if (shelfItems.size() < 6) {
            List<BookShelfItemBean> list = new ArrayList<>(shelfItems);
            String listType = MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type");
            boolean isGridType = listType.equals("宫格");

            if (isGridType) {
                list.add(new BookShelfItemBean(2, null, false));
            } else {
                list.add(new BookShelfItemBean(21, null, false));
            }

            if (isGridType) {
                List<BookShelfItemBean> shelfRows = new ArrayList<>();
                for (int i = 0; i < Math.ceil(list.size() * 1.0f / 3); i++) {
                    try {
                        List<?> subList = list.subList(i * 3, Math.min((i + 1) * 3, CollectionUtils.size(list)));
                        shelfRows.add(new BookShelfItemBean(33, subList, false));
                    } catch (Throwable ignore) {
                        break;
                    }
                }
                displayItems.addAll(0, shelfRows);
            } else {
                displayItems.addAll(0, list);
            }
        } else if (showRecommendRow) {
            String listType = MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type");
            boolean isGridType = listType.equals("宫格");

            List<BookShelfItemBean> shelfRows = new ArrayList<>();
            // Here the grid rows are sublists of shelfItems itself, not of a copy.
            List<BookShelfItemBean> beans = shelfItems.subList(0, 6);

            if (isGridType) {
                List<BookShelfItemBean> groupedList = new ArrayList<>();
                for (int i = 0; i < Math.ceil(beans.size() * 1.0f / 3); i++) {
                    try {
                        List<?> subList = beans.subList(i * 3, Math.min((i + 1) * 3, CollectionUtils.size(beans)));
                        groupedList.add(new BookShelfItemBean(33, subList, false));
                    } catch (Throwable ignore) {
                        break;
                    }
                }
                shelfRows.addAll(groupedList);
            } else {
                shelfRows.addAll(beans);
            }

            // 折叠行展示第7到第9本
            List<ShelfParentBean> foldBeans = new ArrayList<>();
            // Indices 6, 7 and 8 are checked, so with 12 items only three reach the fold. Entries
            // whose payload is not a ShelfParentBean are skipped.
            for (int i = 6; i < CollectionUtils.size(shelfItems) && i < 9; i++) {
                BookShelfItemBean bean = shelfItems.get(i);
                if (bean != null && bean.getItemObj() instanceof ShelfParentBean) {
                    foldBeans.add((ShelfParentBean) bean.getItemObj());
                }
            }

            if (isGridType) {
                shelfRows.add(new BookShelfItemBean(5, foldBeans, false));
            } else {
                shelfRows.add(new BookShelfItemBean(23, foldBeans, false));
            }

            displayItems.addAll(0, shelfRows);
        } else {
            List<BookShelfItemBean> shelfRows = new ArrayList<>();
            String listType = MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type");
            boolean isGridType = listType.equals("宫格");

            if (isGridType) {
                List<BookShelfItemBean> groupedList = new ArrayList<>();
                List<BookShelfItemBean> list = new ArrayList<>(shelfItems);
                for (int i = 0; i < Math.ceil(list.size() * 1.0f / 3); i++) {
                    try {
                        List<?> subList = list.subList(i * 3, Math.min((i + 1) * 3, CollectionUtils.size(list)));
                        groupedList.add(new BookShelfItemBean(33, subList, false));
                    } catch (Throwable ignore) {
                        break;
                    }
                }
                shelfRows.addAll(0, groupedList);
            } else {
                shelfRows.addAll(shelfItems);
            }
            shelfRows.add(new BookShelfItemBean(24, null, false));
            displayItems.addAll(0, shelfRows);
        }
        LiveDataBus.get().with("keyIsShowImportLocal", Boolean.class).postValue(true);
    }

    /**
     * 按当前分类跳转到引流tab
     */
    public final void jumpToDiversionTab() {
        // Tabs 0 and 2, and any tab not listed, post 19 as the second value. Tabs 4, 5, 3 and 6
        // post 33, 26, 25 and 36.
        if (tabType == 0 || tabType == 2) {
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class)
                    .postValue(new DiversionTabLandBean(1, 19, -1));
        } else if (tabType == 4) {
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class)
                    .postValue(new DiversionTabLandBean(1, 33, -1));
        } else if (tabType == 5) {
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class)
                    .postValue(new DiversionTabLandBean(1, 26, -1));
        } else if (tabType == 3) {
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class)
                    .postValue(new DiversionTabLandBean(1, 25, -1));
        } else if (tabType == 6) {
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class)
                    .postValue(new DiversionTabLandBean(1, 36, -1));
        } else {
            LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class)
                    .postValue(new DiversionTabLandBean(1, 19, -1));
        }
    }

    /**
     * 等待存储权限授予后打开的本地书籍
     */
    public ShelfNovelBean pendingNovel;

    /**
     * Grant callback for a local book. It opens the stored book in the local reader, clears it,
     * and returns null as its Kotlin Unit result.
     */
    private Unit openLocalBookReaderOnGrant() {
        if (pendingNovel != null) {
            ARouter.getInstance()
                    .build("/reader/main/localContainer")
                    .withInt("book_id", pendingNovel.id)
                    .withString("book_name", pendingNovel.name)
                    .withString("book_resource_path", pendingNovel.localBookResourcesPath)
                    .withInt("chapter_id", pendingNovel.currentChapterId)
                    .navigation();
        }
        pendingNovel = null;
        return null;
    }

    /**
     * Denial callback. It does nothing.
     */
    public static Unit ignorePermissionDenied() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the request and dismisses every pop this page holds, so no pop outlives the
        // view.
        request.release();
        dismissEditPop();
        dismissImportPop();
        dismissMovePop();
        dismissGroupPop();
    }

    @Override
    public boolean isPageHidden() {
        return hidden;
    }

    @Override
    public void onManageClick() {
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
        // A page already in edit mode ignores the manage button.
        if (adapter.getEditMode()) {
            return;
        }
        // The same requirement as enterEditMode: at least one single shelf row or grid row must be
        // shown.
        boolean canEdit = false;
        for (BookShelfItemBean bean : displayItems) {
            if (bean.getItemType() == 1 || bean.getItemType() == 33) {
                canEdit = true;
                break;
            }
        }
        if (canEdit) {
            enterEditMode();
        }
    }

    /**
     * 执行刷新操作的公共方法
     */
    public final void onResumeRefresh() {
        // 关闭主页ViewPager的滑动
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        // First call only: recommendations load, any pending mark is dropped, swipe states turn on
        // and the shelf loads in full.
        if (firstLoad) {
            refreshRecommendIfNeeded();
            firstLoad = false;
            needRefresh = false;
            enableSwipeStates();
            request.loadShelf(tabType, filterType);
            return;
        }

        // Later calls reload only when a change handler marked needRefresh while the page was
        // away.
        if (needRefresh && adapter != null && request != null) {
            needRefresh = false;
            request.loadShelf(tabType, filterType);
        }

        // The shared collect flag is cleared before refreshing, so it triggers only one refresh.
        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_collect_need_refresh", false)) {
            MMKVUtils.getInstance().putBoolean("mmkv_common_key_collect_need_refresh", false);
            request.refreshShelf(tabType, filterType);
        }
    }

    // 重建并刷新书架列表
    public void refreshShelfIfNeeded() {
        // Only a non-empty list is rebuilt, so an empty page keeps its current state.
        if (adapter != null && CollectionUtils.isNotEmpty(displayItems)) {
            rebuildShelfItems();
            adapter.notifyDataSetChanged();
            notifyParentDataChanged();
        }
    }

    /**
     * UI state read by the bound layout. The starting values show content and the empty view with
     * emptyStatus 3, and keep load-more and editing off.
     */
    public static class BookShelfFragmentStates extends StateHolder {
        public final State<Boolean> loadMoreEnabled = new State<>(false);
        public final State<Boolean> refreshing = new State<>(false);
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> canEdit = new State<>(false);
        public final State<Boolean> emptyShown = new State<>(true);
        public final State<Boolean> netErrorShown = new State<>(false);
        public final State<Boolean> contentShown = new State<>(true);
        public final State<Integer> emptyStatus = new State<>(3);
        public final State<Boolean> noDataShown = new State<>(false);
    }

    /**
     * 更新刷新状态
     */
    public final void updateRefreshState(boolean value, boolean loadMore) {
        // While a request is in flight, refresh and canEdit are forced off whatever value says.
        // Otherwise refresh follows value, and canEdit needs recommendations and edit mode off.
        if (!request.isRequesting()) {
            states.refreshEnabled.set(value);
            states.canEdit.set(CollectionUtils.isNotEmpty(recommendItems) && !adapter.getEditMode());
        } else {
            states.refreshEnabled.set(false);
            states.canEdit.set(false);
        }
    }

    /**
     * 应用数据结果到列表
     */
    public final synchronized void applyDataResult(DataResult<List<BookShelfItemBean>> result) {
        // Success with no entries clears both lists and shows the no-data state. Success with
        // entries replaces shelfItems and rebuilds the rows. Failure changes the empty status only
        // when nothing is shown: 2 when connected, 4 when not. Any exception is swallowed.
        try {
            states.refreshing.set(true);
            if (result.getResponseStatus().isSuccess()) {
                if (CollectionUtils.isEmpty(result.getResult())) {
                    updateRefreshState(false, false);
                    displayItems.clear();
                    shelfItems.clear();
                    adapter.notifyDataSetChanged();
                    notifyParentDataChanged();
                    states.noDataShown.set(true);
                } else {
                    states.noDataShown.set(false);
                    states.contentShown.set(false);
                    shelfItems.clear();
                    shelfItems.addAll(result.getResult());
                    rebuildShelfItems();
                    adapter.notifyDataSetChanged();
                    notifyParentDataChanged();
                }
            } else {
                if (adapter.getItemCount() == 0) {
                    if (NetworkUtils.isConnected()) {
                        states.emptyStatus.set(2);
                    } else {
                        states.emptyStatus.set(4);
                    }
                    states.contentShown.set(true);
                }
            }
            // Refresh comes back on after every outcome, including a failed load.
            updateRefreshState(true, false);
            notifyStateChanged();
        } catch (Throwable ignore) {
        }
    }

    /**
     * 通知状态变化
     */
    public final void notifyStateChanged() {
        // 预留方法
    }

    // 分享渠道类型
    public int shareType = 0;

    @Override
    public boolean shareShelf(int type) {
        // An empty shelf shows a toast and returns false. A true result means a share link was
        // requested.
        if (CollectionUtils.isEmpty(shelfItems)) {
            ToastUtils.show("书架暂时没有书籍可以分享哦～");
            return false;
        }
        List<ShelfParentBean> shareBeans = new ArrayList<>();
        for (BookShelfItemBean bean : shelfItems) {
            if (bean.getItemObj() instanceof ShelfParentBean) {
                shareBeans.add((ShelfParentBean) bean.getItemObj());
            }
        }
        // Only entries with a ShelfParentBean payload are shared. If none exist, the method
        // returns false without showing loading.
        if (CollectionUtils.isEmpty(shareBeans)) {
            return false;
        }
        // Stored for onShareResult, which reads it when the link arrives.
        shareType = type;
        showLoading();
        request.requestShareLink(shareBeans);
        return true;
    }

    /**
     * These static helpers pass calls on to instance methods of the given fragment.
     */
    public static void showGroupMovePop(BookShelfFragment fragment, List<ShelfGroupBean> groups) {
        fragment.showGroupMovePopIfAdded(groups);
    }

    public static void showCreateGroupPop(BookShelfFragment fragment, List<ShelfGroupBean> groups) {
        fragment.showCreateGroupDialog(groups);
    }

    public static void setAllSelected(BookShelfFragment fragment, boolean selected) {
        fragment.selectAll(selected);
    }

    public static BookShelfRequest getRequest(BookShelfFragment fragment) {
        return fragment.request;
    }

    public static List getSelectedItems(BookShelfFragment fragment) {
        return fragment.selectedItems;
    }

    public static void confirmDelete(BookShelfFragment fragment) {
        fragment.showDeleteDialog();
    }

    public static void showLoading(BookShelfFragment fragment) {
        fragment.showLoading();
    }

    // 显示删除对话框
    public final void showDeleteDialog() {
        // The dialog needs an attached page with a context.
        if (!isAdded() || getContext() == null) {
            return;
        }
        CommonBottomDeleteDialog dialog = new CommonBottomDeleteDialog(getContext());
        dialog.setContent("提示", "确定删除所选书籍？", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDeleteDialog dialog) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", tabType);
                    StringBuilder bookIds = new StringBuilder();
                    StringBuilder audioIds = new StringBuilder();
                    StringBuilder storyIds = new StringBuilder();
                    StringBuilder collectIds = new StringBuilder();
                    StringBuilder comicIds = new StringBuilder();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        BookShelfItemBean deleteItem = selectedItems.get(i);
                        if (deleteItem != null) {
                            Object object = deleteItem.getItemObj();
                            if (object instanceof ShelfNovelBean) {
                                ShelfNovelBean bean = (ShelfNovelBean) object;
                                bookIds.append(bean.id).append(",");
                            } else if (object instanceof ShelfAudioBean) {
                                ShelfAudioBean bean = (ShelfAudioBean) object;
                                audioIds.append(bean.id).append(",");
                            } else if (object instanceof ShelfStoryBean) {
                                ShelfStoryBean bean = (ShelfStoryBean) object;
                                storyIds.append(bean.id).append(",");
                            } else if (object instanceof ShelfComicBean) {
                                ShelfComicBean bean = (ShelfComicBean) object;
                                comicIds.append(bean.id).append(",");
                            } else if (object instanceof ShelfVideoBean) {
                                ShelfVideoBean bean = (ShelfVideoBean) object;
                                collectIds.append(bean.id).append(",");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(bookIds)) {
                        jsonObject.put("book_ids", bookIds.substring(0, bookIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(audioIds)) {
                        jsonObject.put("audio_ids", audioIds.substring(0, audioIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(storyIds)) {
                        jsonObject.put("story_ids", storyIds.substring(0, storyIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(comicIds)) {
                        jsonObject.put("comic_ids", comicIds.substring(0, comicIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(collectIds)) {
                        jsonObject.put("collect_ids", collectIds.substring(0, collectIds.length() - 1));
                    }
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333",
                        "wkr33301", "wkr3330202", null, System.currentTimeMillis(), jsonObject);
                dialog.dismiss();
                // The loading pop stays until onDeleteResult hides it.
                showLoading(BookShelfFragment.this);

                // Local deletion always runs. The remote call runs only when the device is online;
                // otherwise a toast is shown.
                request.deleteLocal(selectedItems);
                if (NetworkUtils.isConnected()) {
                    request.deleteRemote(selectedItems);
                } else {
                    ToastUtils.show("当前网络连接异常，请检查网络设置后重试");
                }
            }

            @Override
            public void onCancel(CommonBottomDeleteDialog dialog) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", tabType);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333",
                        "wkr33301", "wkr3330203", null, System.currentTimeMillis(), jsonObject);
                dialog.dismiss();
            }
        });
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asCustom(dialog).show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", tabType);
        } catch (Exception e) {
        }
        // The dialog's display is reported after it opens.
        NewStat.getInstance().recordShow(null, "wkr333",
                "wkr33302", "wkr3330201", null, System.currentTimeMillis(), jsonObject);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Refresh is turned off while more recommendations load. onRecommendLoaded turns it back
        // on.
        updateRefreshState(false, false);
        request.loadMoreRecommend();
    }

    // 书架条目较多时是否折叠显示
    public boolean showRecommendRow = true;
    // 记录推荐书籍列表
    public final List<BookShelfItemBean> recommendItems = new ArrayList<>();

    public final void showCreateGroupDialog(List<ShelfGroupBean> groups) {
        // 隐藏当前弹窗
        dismissGroupPop();
        // Replaces any open create pop. The new pop opens the keyboard and focuses its text field.
        createGroupPop = new CreateShelfGroupPop(mActivity, groups, this);
        new XPopup.Builder(mActivity).isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .asCustom(createGroupPop).show();
    }

    @Override
    public void switchFilter(int type) {
        // 处理类型变化
        filterType = type;
        // The filter is stored even when the page is not ready, so the next load uses it. A ready
        // page reloads at once behind a loading pop.
        if (isFragmentAlive() && isAdded() && request != null) {
            showLoading();
            request.loadShelf(tabType, filterType);
        }
    }
}
