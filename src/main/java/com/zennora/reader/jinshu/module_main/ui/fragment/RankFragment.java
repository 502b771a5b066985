/*
 * Shows a ranked feed of video collections in a two-column staggered grid, filled from a
 * fragment-scoped requester. A first-page result goes to handleRankData, which empties the adapter
 * and rebuilds it: each rank-column entry becomes its own video card, and each linear or grid
 * module becomes one titled block. Load-more results go to handleRankColumnData, which only
 * appends rank-column cards. A module's "more" click re-requests that one module through
 * NovelFragmentViewModel, and handleExtraResult swaps its contents in place. Loading waits until
 * the fragment is resumed, shown and on the selected tab, tracked by initialLoad and pendingLoad,
 * and every UI flag reaches the layout through RankStates.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.homepage.data.bean.BookExtralBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookItemViewSizeBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookModuleUIParam;
import com.zennora.reader.jinshu.homepage.data.bean.BookVideoVerticalBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookVideoWrapperBean;
import com.zennora.reader.jinshu.homepage.data.bean.CommonTitleRecyclerViewModuleBean;
import com.zennora.reader.jinshu.homepage.data.bean.GridLayoutUI;
import com.zennora.reader.jinshu.homepage.data.bean.LayoutUI;
import com.zennora.reader.jinshu.homepage.data.bean.LinearLayoutUI;
import com.zennora.reader.jinshu.homepage.data.bean.NovelRankPageBean;
import com.zennora.reader.jinshu.homepage.data.bean.PaddingUI;
import com.zennora.reader.jinshu.homepage.domain.request.NovelFragmentViewModel;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.constant.BookMallModuleTRType;
import com.zennora.reader.jinshu.lib_common.constant.BookType;
import com.zennora.reader.jinshu.lib_common.constant.MarkType;
import com.zennora.reader.jinshu.lib_common.data.bean.BookExposureBean;
import com.zennora.reader.jinshu.lib_common.data.bean.CollectionRankPageBean;
import com.zennora.reader.jinshu.lib_common.data.bean.RankColumnVideoFeedWrapperBean;
import com.zennora.reader.jinshu.lib_common.data.bean.VideoSingleBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBusConstant;
import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.BookMallStatUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.SimpleGridItemDecoration;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.SimpleItemDecoration;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.RankTypeAdapter;
import com.zennora.reader.jinshu.module_main.data.bean.BookMallRespBean;
import com.zennora.reader.jinshu.module_main.domain.request.RankRequester;
import com.zennora.reader.jinshu.module_search.adapter.SearchResultTypeAdapter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import toast.ToastUtils;

/**
 * Implements the default page's retry and settings callbacks and the adapter's play listener, so
 * the adapter itself asks this fragment for isMute and calls onStartPlay.
 */
public class RankFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback, SearchResultTypeAdapter.AdapterPlayListener {
    /**
     * Server view-type codes. Linear and grid modules become header blocks, the rank column's
     * entries become separate cards, and within a rank column the single and feed codes choose
     * which card bean is built.
     */
    public static final int VIEW_TYPE_LINEAR = 2;
    public static final int VIEW_TYPE_GRID = 14;
    public static final int VIEW_TYPE_RANK_COLUMN = 16;
    public static final int VIEW_TYPE_EXTRA_LIST = 18;
    public static final int VIEW_TYPE_VIDEO_SINGLE = 37;
    public static final int VIEW_TYPE_VIDEO_FEED = 38;
    /**
     * Sent as the change payload to every item when the mute button flips, so the adapter receives
     * it on a partial rebind rather than a plain full notify.
     */
    public static final String PAYLOAD_MUTE = "PAYLOAD_MUTE";
    /**
     * Static, so every instance shares it. Reset to empty at the start of each first-page result,
     * then set to the key of the last non-empty rank-column module in that response.
     */
    public static String lastRankKey = "";

    /**
     * MMKV key for the mute choice; readMuteLocal falls back to true, so a fresh install starts
     * muted.
     */
    public static final String KEY_IS_MUTE_LOCAL = "key_is_mute_local";
    /**
     * Loaded from MMKV in onViewCreated, flipped by the mute child click, and returned to the
     * adapter through isMute.
     */
    public boolean muted = false;
    public RankStates states;
    /**
     * Overwritten with the page field of every first-page and load-more response, then sent back
     * by requestNextPage.
     */
    public int page = 0;
    public RankTypeAdapter adapter;
    public RankRequester requester;
    public ClickProxy clickProxy;
    public NovelFragmentViewModel novelViewModel;
    /**
     * channelKey, providerId and channelId are read from the arguments in initView and stay 0 if
     * no arguments were set.
     */
    public int channelKey;
    /**
     * Mirrors the last onHiddenChanged value; while true, neither refreshIfPending nor
     * onAutoRefresh runs.
     */
    public boolean hidden = false;
    public int channelId;
    public int providerId;
    /**
     * Keeps the first request lazy: no request goes out when the fragment is created, only on the
     * first resume or show that reaches refreshIfPending.
     */
    public boolean initialLoad = true;
    /**
     * Set when the sex preference changes while this selected tab is paused or hidden, so the
     * reload runs on the next resume or show.
     */
    public boolean pendingLoad = false;
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * Becomes true once the fully-visible check in itemShowListener is met. It is reset on each
     * successful first page and in onDestroyView.
     */
    public boolean exposureDone = false;
    /**
     * True only while the user drags; the first scroll callback after a drag clears it, which
     * limits scroll reports to one per drag.
     */
    public boolean isDragging = false;
    public BookItemViewSizeBean smallItemSize, gridItemSize;
    public final int defaultSpanCount = 8;
    public SimpleItemDecoration linearDecoration;
    public SimpleGridItemDecoration gridDecoration;
    /**
     * True from onResume until onPause; gates refreshIfPending, onAutoRefresh and
     * onSexPreferenceChanged.
     */
    public boolean resumed;

    public RankFragment() {
    }

    /**
     * The three keys written here are the ones initView reads back; a missing key yields 0 there.
     */
    public static RankFragment newInstance(int channelKey, int providerId, int channelId) {
        Bundle args = new Bundle();
        args.putInt("channel_key", channelKey);
        args.putInt("provider_id", providerId);
        args.putInt("channel_id", channelId);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The static accessors below take the fragment explicitly. The anonymous listeners in
     * getDataBindingConfig and bindListeners go through them instead of touching the fields.
     */
    public static boolean isMuted(RankFragment fragment) {
        return fragment.muted;
    }

    /**
     * Returns the value just stored, so a caller can set and read in one expression.
     */
    public static boolean setMuted(RankFragment fragment, boolean muted) {
        fragment.muted = muted;
        return muted;
    }

    public static RankTypeAdapter getAdapter(RankFragment fragment) {
        return fragment.adapter;
    }

    public static void storeMuteLocal(RankFragment fragment, boolean isMute) {
        fragment.saveMuteLocal(isMute);
    }

    public static boolean getDragging(RankFragment fragment) {
        return fragment.isDragging;
    }

    public static boolean setDragging(RankFragment fragment, boolean isDragging) {
        fragment.isDragging = isDragging;
        return isDragging;
    }

    public static String getPageKey(RankFragment fragment) {
        return fragment.pageKey;
    }

    /**
     * Reads the same pageKey field as getPageKey; the scroll-down report uses this one and the
     * scroll-up report uses the other.
     */
    public static String getScrollPageKey(RankFragment fragment) {
        return fragment.pageKey;
    }

    public static boolean isExposureDone(RankFragment fragment) {
        return fragment.exposureDone;
    }

    public static boolean setExposureDone(RankFragment fragment, boolean exposureDone) {
        fragment.exposureDone = exposureDone;
        return exposureDone;
    }

    public static void loadNextPage(RankFragment fragment) {
        fragment.requestNextPage();
    }

    public static void loadFirstPage(RankFragment fragment) {
        fragment.requestFirstPage();
    }

    /**
     * Request first page data
     */
    public final void requestFirstPage() {
        // Asynchronous: the result arrives on getRankResult and is handled by handleRankData,
        // which replaces the whole list.
        requester.requestRankPage(channelKey, channelId);
    }

    /**
     * Read local mute state
     */
    public final boolean readMuteLocal() {
        // The default true applies whenever the key was never written.
        return MMKVUtils.getInstance().getBoolean(KEY_IS_MUTE_LOCAL, true);
    }

    @Override
    public boolean isPageHidden() {
        return this.hidden;
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            // Defaults of 0 apply per key when the bundle lacks it.
            channelKey = getArguments().getInt("channel_key", 0);
            providerId = getArguments().getInt("provider_id", 0);
            channelId = getArguments().getInt("channel_id", 0);
        }
        // clickProxy is assigned only inside getDataBindingConfig, so that method must have run
        // before this line or the call dereferences null.
        clickProxy.setOnClickListener(v -> onTopClick(v));
        //收藏取消
        LiveDataBus.get().with("ws_sync_remove_favorite_collection", String.class).observe(getViewLifecycleOwner(), data ->
                onRemoveFavoriteCollection(data));
        LiveDataBus.get().with("collection_feed_collected_success", Long.class).observe(getViewLifecycleOwner(), data ->
                onCollectedSuccess(data));
        LiveDataBus.get().with("collection_feed_uncollected_success", Long.class).observe(getViewLifecycleOwner(), data ->
                onUncollectedSuccess(data));
        LiveDataBus.get().with("common_auto_refresh_content", Integer.class).observe(getViewLifecycleOwner(), tabPosition ->
                onAutoRefresh(tabPosition));
        LiveDataBus.get().with("common_sex_preference_changed", Boolean.class).observe(getViewLifecycleOwner(), data ->
                onSexPreferenceChanged(data));
    }

    /**
     * Request next page data
     */
    public final void requestNextPage() {
        // Sends the page value taken from the most recent response; before any response it is 0.
        requester.requestMoreRankPage(page, channelKey, channelId);
    }

    @Override
    public void onNightModeChanged() {
        // Only the selected, attached tab reacts. It reapplies the night background alpha and
        // rebinds every item so the cards pick up the new mode.
        if (!isSelectedTab() || !isAdded()) return;
        states.bgAlpha.set(PageModeUtils.getInstance().getBgAlphaNight());
        if (adapter != null) adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    public final void saveMuteLocal(boolean isMute) {
        MMKVUtils.getInstance().putBoolean(KEY_IS_MUTE_LOCAL, isMute);
    }

    /**
     * Posts false to the main activity's pager-input channel on every call, even when nothing is
     * loaded. The first page is then requested at most once per flag set: a first resume with
     * initialLoad true requests it and clears both flags, so a second resume requests nothing.
     */
    public final void refreshIfPending() {
        LiveDataBus.get()
                .with("common_main_activity_vp_input_enabled")
                .postValue(false);

        if (initialLoad || pendingLoad) {
            requestFirstPage();
            initialLoad = false;
            pendingLoad = false;
        }
    }

    @Override
    public void onSetNetworkClick() {
        // Opens the system wireless settings screen from the default page's network button.
        Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onRetryClick() {
        // The request goes out first, and then pageStatus returns to 3, its initial value, which
        // makes onNetworkAvailable return early.
        requestFirstPage();
        states.pageStatus.set(3);
    }

    @Override
    public void onHolderAttached(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onStartPlay(int position) {
        // Any list item starting playback stops the reader.
        ReaderApiUtil.stopReader();
    }

    @Override
    public boolean isMute() {
        return muted;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a recreated view can reach the exposure condition again.
        exposureDone = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The same channel-state update is sent on every hide, show, pause and resume, all tagged
        // with statTag.
        BookMallStatUtil.getInstance().updateChannelState(25, statTag);
        this.hidden = hidden;
        // A show only loads when the fragment is also resumed; a hide, or a show while paused,
        // only records the flag.
        if (resumed && !hidden) {
            refreshIfPending();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BookMallStatUtil.getInstance().updateChannelState(25, statTag);
        // Clearing this makes events that arrive while paused skip the refresh or defer it.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        BookMallStatUtil.getInstance().updateChannelState(25, statTag);
        resumed = true;
        // Only the selected, visible tab loads and records itself as the last focused one.
        if (isSelectedTab() && !hidden) {
            refreshIfPending();
            //mmkv最后一次焦点标记
            MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", 25);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored before any item binds, so the first bind already shows the saved mute state.
        muted = readMuteLocal();
        RecyclerView customRecyclerView = view.findViewById(R.id.rv_main_rank);
        customRecyclerView.addOnScrollListener(new OnScrollListener());
        // Both decorations and both item sizes are created once per view and shared by every
        // module of their type. Linear items use a fixed 104 by 166 dp size, and grid spacing is
        // 16 dp across and 19 dp down, all converted to pixels.
        linearDecoration = SimpleItemDecoration.create(context).setDividerColor(0).setDividerSize(10f);
        smallItemSize = new BookItemViewSizeBean(ScreenUtils.dp2px(104), ScreenUtils.dp2px(166));
        gridItemSize = new BookItemViewSizeBean(-1, ScreenUtils.dp2px(136), -1, -2);
        gridDecoration = new SimpleGridItemDecoration.Builder(context).setHorizontalSpacing(ScreenUtils.dp2px(16)).setVerticalSpacing(ScreenUtils.dp2px(19)).build();
        // Both calls use adapter and the view models, which getDataBindingConfig and initViewModel
        // create before this point.
        bindListeners();
        observeViewModels();
    }

    @Override
    public void onStopPlay() {

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here, not in the constructor, so each binding config gets a new
        // adapter; every handler below depends on this field.
        adapter = new RankTypeAdapter(this);
        // Position callbacks go to onItemShow. The rect callbacks report scrolling as direction 0
        // for up and 1 for down, and they drive the exposure flag.
        itemShowListener = new RecyclerViewItemShowListener(pos -> onItemShow(pos), new RecyclerViewItemShowListener.OnItemVisibleRectChangeListener() {
            @Override
            public void onScrollUp(int dy, int visibleTop, int visibleDown, int totalHeight, int position) {
                // The shared flag is cleared before the post, so later scroll-ups do not post the
                // stop message again.
                if (LiveDataBusConstant.isContinuePopShowing) {
                    LiveDataBusConstant.isContinuePopShowing = false;
                    LiveDataBus.get().with("common_stop_show_home_continue_pop")
                            .postValue(true);
                }
                // Reports only the first scroll-up after a drag begins, then clears the drag flag,
                // so a long drag produces a single report.
                if (RankFragment.getDragging(RankFragment.this)) {
                    RankFragment.setDragging(RankFragment.this, false);
                    BookMallStatUtil.getInstance().reportScroll(RankFragment.getPageKey(RankFragment.this), RankFragment.this.getPageCode(), "wkr32601", 0);
                }
            }

            @Override
            public void onItemFullyVisible(int visibleTop, int visibleDown, int totalHeight, int position, int lastPosition) {
                LogUtils.debug("曝光处理", "visibleTop=" + visibleTop
                        + ",visibleDown=" + visibleDown
                        + ",totalHeight=" + totalHeight
                        + ",position=" + position);
                // Once the condition has been met, later visibility callbacks return immediately.
                if (RankFragment.isExposureDone(RankFragment.this))
                    return;

                // With lastPosition 1 (two items), the flag sets when position 1 is fully shown.
                // With lastPosition 5, it sets when position 2 is fully shown, and positions 0 and
                // 1 alone never set it.
                if (lastPosition < 2 && position == lastPosition) {//最后一个可完全展示
                    RankFragment.setExposureDone(RankFragment.this, true);
                } else if (lastPosition >= 2 && position == 2) {
                    RankFragment.setExposureDone(RankFragment.this, true);
                }
            }

            @Override
            public void onScrollDown(int dy, int visibleTop, int visibleDown, int totalHeight, int position) {
                if (RankFragment.getDragging(RankFragment.this)) {
                    RankFragment.setDragging(RankFragment.this, false);
                    BookMallStatUtil.getInstance().reportScroll(RankFragment.getScrollPageKey(RankFragment.this), RankFragment.this.getPageCode(), "wkr32601", 1);
                }
            }
        }) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // DRAGGING sets the flag; SETTLING or IDLE clears it, so a scroll callback reports
                // only while a finger drag is in progress.
                RankFragment.setDragging(RankFragment.this, newState == RecyclerView.SCROLL_STATE_DRAGGING);
            }
        };
        // Each call supplies a new vertical two-span staggered manager; OnScrollListener casts to
        // this type and expects two spans.
        return new DataBindingConfig(R.layout.ws_fragment_rank, BR.vm, states)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.defaultPageClickListener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.layoutManager, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
                .addBindingParam(BR.listener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Uses the stored page from the last response; handleRankColumnData
                        // appends the result.
                        RankFragment.loadNextPage(RankFragment.this);
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Pull-to-refresh goes through the full first-page path, which clears the
                        // list before refilling it.
                        RankFragment.loadFirstPage(RankFragment.this);
                    }
                })
                .addBindingParam(BR.mRecyclerViewItemShowListener, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // All three view models are scoped to this fragment, so they are not shared with other
        // tabs.
        states = getFragmentScopeViewModel(RankStates.class);
        requester = getFragmentScopeViewModel(RankRequester.class);
        novelViewModel = getFragmentScopeViewModel(NovelFragmentViewModel.class);
    }

    public final void observeViewModels() {

        // The first-page and load-more results arrive on separate LiveData, so a refresh replaces
        // the list while load-more only appends to it.
        requester.getRankResult().observe(getViewLifecycleOwner(), this::handleRankData);

        // Registered with the fragment rather than the view lifecycle owner, unlike the other
        // observers here.
        novelViewModel.getModuleRefreshState().observeState(this, this::handleExtraResult);

        requester.getMoreRankResult().observe(getViewLifecycleOwner(), this::handleRankColumnData);

        // Network availability changes can retry a failed first page; see onNetworkAvailable.
        LiveDataBus.get().with("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onNetworkAvailable);
    }

    public final void bindListeners() {
        // The module header's more area passes the adapter position, which onMoreClick stores for
        // the later in-place refresh.
        adapter.addOnItemChildClickListener(R.id.ll_ibcvt_more_container, (baseQuickAdapter, view, position) -> onMoreClick(baseQuickAdapter, view, position));
        adapter.setOnCommonBookItemClickListener(item -> onBookClick(item));
        // Whole-item clicks act only on VideoSingleBean cards; other item types are ignored in
        // onVideoSingleClick.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onVideoSingleClick(baseQuickAdapter, view, position));
        adapter.addOnItemChildClickListener(R.id.iv_ivobl_mute, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RankFragment fragment = RankFragment.this;
                // The flag is flipped before the notify so that the adapter's isMute calls during
                // the payload rebind read the new value. It is persisted afterwards.
                RankFragment.setMuted(fragment, !RankFragment.isMuted(fragment));
                RankFragment.getAdapter(RankFragment.this)
                        .notifyItemRangeChanged(0, baseQuickAdapter.getItemCount(), PAYLOAD_MUTE);
                RankFragment.storeMuteLocal(fragment, RankFragment.isMuted(fragment));
            }
        });
    }

    /**
     * Handle rank data from server
     */
    private void handleRankData(DataResult result) {
        // Clearing comes first, so a failed response also leaves an empty list rather than stale
        // items.
        adapter.submitList(null);
        lastRankKey = "";
        // A failure sets pageStatus to 2 when the device has a connection and 4 when it has none;
        // only 4 lets onNetworkAvailable retry on its own.
        if (!result.getResponseStatus().isSuccess()) {
            if (NetworkUtils.isNetworkConnected()) {
                states.pageStatus.set(2);
            } else {
                states.pageStatus.set(4);
            }
            states.emptyVisible.set(true);
            states.dataLoaded.set(true);
            return;
        }
        // The exposure flag and the show listener are reset before refilling, so exposure is
        // measured against the new items.
        exposureDone = false;
        itemShowListener.reset(adapter.getRecyclerView());
        adapter.E0(true);
        // Modules are handled in response order, and a null module or one with a null or empty
        // list is skipped entirely.
        for (CollectionRankPageBean collectionRankPageBean : ((BookMallRespBean.DataBean) result.getResult()).list) {
            if (collectionRankPageBean == null || collectionRankPageBean.list == null || collectionRankPageBean.list.size() <= 0)
                continue;
            // Each rank-column entry becomes its own adapter item. A single-code entry is wrapped
            // as-is in RankColumnVideoFeedWrapperBean, and a feed-code entry becomes a
            // VideoSingleBean.
            if (collectionRankPageBean.viewType == VIEW_TYPE_RANK_COLUMN) {
                lastRankKey = collectionRankPageBean.key;
                for (CollectionRankPageBean.RankItemVideoData itemData : collectionRankPageBean.list) {
                    // As in handleRankColumnData, a null itemData or a null videoObject is
                    // skipped before it is read.
                    if (itemData == null || itemData.videoObject == null)
                        continue;
                    if (itemData.viewType == VIEW_TYPE_VIDEO_SINGLE) {
                        List<Object> wrapperBeans = new ArrayList<>();
                        // The exposure bean is stored on the shared videoObject itself, so the
                        // wrapper reaches it through its data field.
                        itemData.videoObject.exposureBean = new BookExposureBean(itemData.videoObject.id, BookType.VIDEO, this.pageKey, getPageCode(), collectionRankPageBean.key, itemData.videoObject.upack, itemData.videoObject.cpack, itemData.videoObject.feedId, "wkr32603" + "_" + collectionRankPageBean.key);
                        wrapperBeans.add(new RankColumnVideoFeedWrapperBean() {
                            {
                                data = itemData;
                                key = collectionRankPageBean.key;
                            }
                        });
                        adapter.addAll(wrapperBeans);
                    } else if (itemData.viewType == VIEW_TYPE_VIDEO_FEED) {
                        // Feed entries without a non-empty firstVideoList are dropped; only the
                        // first video's url is used.
                        if (itemData.videoObject.firstFeedBean != null && itemData.videoObject.firstFeedBean.firstVideoList != null && !itemData.videoObject.firstFeedBean.firstVideoList.isEmpty()) {
                            CollectionRankPageBean.FirstVideoBean firstVideoBean = itemData.videoObject.firstFeedBean.firstVideoList.get(0);
                            BookExposureBean bookExposureBean = new BookExposureBean(itemData.videoObject.id, BookType.VIDEO, this.pageKey, getPageCode(), collectionRankPageBean.key, itemData.videoObject.upack, itemData.videoObject.cpack, itemData.videoObject.feedId, "wkr32603" + "_" + collectionRankPageBean.key);
                            adapter.add(new VideoSingleBean(collectionRankPageBean.key, itemData.videoObject.feedId, itemData.videoObject.id, itemData.videoObject.cover, firstVideoBean.url, itemData.videoObject.title, itemData.videoObject.firstFeedBean.positionOrder, itemData.videoObject.upack, itemData.videoObject.cpack, bookExposureBean, itemData.videoObject.providerId, itemData.videoObject.thirdId));
                        }
                    }
                }
            }

            // A refresh button wins over a more button: with hasRefreshBtn 1 and hasMoreBtn 1, the
            // header gets REFRESH and hasRefreshBtnText. With neither flag set it gets NONE and
            // null text.
            String btnText = null;
            BookMallModuleTRType bookMallModuleTRType = BookMallModuleTRType.NONE;
            if (collectionRankPageBean.hasRefreshBtn == 1) {
                btnText = collectionRankPageBean.hasRefreshBtnText;
                bookMallModuleTRType = BookMallModuleTRType.REFRESH;
            } else if (collectionRankPageBean.hasMoreBtn == 1) {
                btnText = collectionRankPageBean.hasMoreBtnText;
                bookMallModuleTRType = BookMallModuleTRType.NEW_PAGE;
            }
            int viewType = collectionRankPageBean.viewType;
            // A rank-column module also reaches this point, and it stops here because its code is
            // neither linear nor grid.
            if (viewType != VIEW_TYPE_LINEAR && viewType != VIEW_TYPE_GRID) continue;
            List<BookVideoVerticalBean> verticalList = new ArrayList<>();
            String videoTag = null;
            int isCorner = 0;
            BookItemViewSizeBean itemViewSizeBean = null;
            for (int i = 0; i < collectionRankPageBean.list.size(); i++) {
                CollectionRankPageBean.RankItemVideoData videoData = collectionRankPageBean.list.get(i);

                // Entries whose itemType has no BookType, or that lack a videoObject, are skipped.
                // The exposure bean below always records VIDEO, while the card records the
                // converted type.
                BookType bookType = BookType.convert(videoData.itemType);
                if (bookType == null || videoData.videoObject == null) continue;
                if (collectionRankPageBean.viewType == VIEW_TYPE_LINEAR) {
                    videoTag = null;
                    isCorner = 8;
                    itemViewSizeBean = smallItemSize;
                } else if (collectionRankPageBean.viewType == VIEW_TYPE_GRID) {
                    if (videoData.videoObject.tags != null && !videoData.videoObject.tags.isEmpty()) {
                        videoTag = videoData.videoObject.tags.get(0).tagName;
                    }
                    isCorner = 8;
                    itemViewSizeBean = gridItemSize;
                }
                BookExposureBean bookExposureBean =
                        new BookExposureBean(
                                videoData.videoObject.id,
                                BookType.VIDEO,
                                this.pageKey,
                                this.getPageCode(),
                                collectionRankPageBean.key,
                                videoData.videoObject.upack, videoData.videoObject.cpack,
                                videoData.videoObject.feedId,
                                "wkr32603" + "_" + collectionRankPageBean.key);
                verticalList.add(new BookVideoVerticalBean(videoData.videoObject.id, videoData.videoObject.feedId, getPageCode(), collectionRankPageBean.key, bookType,
                        videoData.videoObject.title, videoTag, videoData.videoObject.episodeNumber, videoData.videoObject.cover,
                        new BookExtralBean(isCorner, MarkType.convert(videoData.videoObject.cornerMarkType)), itemViewSizeBean,
                        videoData.videoObject.cpack,
                        videoData.videoObject.upack, bookExposureBean,
                        videoData.videoObject.providerId, videoData.videoObject.thirdId));
            }
            // A module whose entries were all skipped adds no header block.
            if (verticalList.isEmpty())
                continue;

            LayoutUI layoutUI = null;
            RecyclerView.ItemDecoration itemDecoration = null;
            int layoutManagerType = 6;
            boolean flagInversion = false;
            String templateType = null;
            PaddingUI verticalParam = null, horizontalParam = null;
            int backgroundRes = R.drawable.shape_book_mall_video_bg1;

            // Linear modules become one horizontal row: 16 dp start padding, 16 dp top and bottom,
            // manager type 8, template type1, and flagInversion true. Grid modules use three
            // columns with 16 dp on both sides, manager type 6 and the second background.
            if (collectionRankPageBean.viewType == VIEW_TYPE_LINEAR) {
                layoutUI = new LinearLayoutUI(RecyclerView.HORIZONTAL);
                layoutManagerType = 8;
                itemDecoration = linearDecoration;
                templateType = "type1";
                horizontalParam = new PaddingUI(ScreenUtils.dp2px(16), 0, 0, 0);
                verticalParam = new PaddingUI(0, ScreenUtils.dp2px(16), 0, ScreenUtils.dp2px(16));
                flagInversion = true;
            } else if (collectionRankPageBean.viewType == VIEW_TYPE_GRID) {
                backgroundRes = R.drawable.shape_book_mall_video_bg2;
                layoutUI = new GridLayoutUI(RecyclerView.VERTICAL, 3);
                layoutManagerType = 6;
                itemDecoration = gridDecoration;
                templateType = "type2";
                horizontalParam = new PaddingUI(ScreenUtils.dp2px(16), 0, ScreenUtils.dp2px(16), 0);
                verticalParam = new PaddingUI(0, ScreenUtils.dp2px(16), 0, ScreenUtils.dp2px(16));
            }

            BookVideoWrapperBean bookVideoWrapperBean = new BookVideoWrapperBean(templateType, verticalList);
            // In night mode both colours come from PageModeUtils; otherwise both are white.
            int textColor = PageModeUtils.getInstance().isNight ? PageModeUtils.getInstance().getTextResColor333333() : R.color.white;
            int subTextColor = PageModeUtils.getInstance().isNight ? PageModeUtils.getInstance().getTextResColor333333() : R.color.white;

            BookModuleUIParam bookModuleUIParam = new BookModuleUIParam(
                    textColor, subTextColor, 16, 12,
                    R.mipmap.icon_common_refresh_white, backgroundRes, verticalParam, horizontalParam, null, null);
            CommonTitleRecyclerViewModuleBean titleRecyclerViewModuleBean = new CommonTitleRecyclerViewModuleBean(
                    channelKey, collectionRankPageBean.key, collectionRankPageBean.viewType, bookMallModuleTRType,
                    collectionRankPageBean.title, btnText, layoutUI, bookModuleUIParam,
                    itemDecoration, null, layoutManagerType, bookVideoWrapperBean, flagInversion
            );
            // Each linear or grid module becomes exactly one adapter item holding its whole card
            // list.
            adapter.add(titleRecyclerViewModuleBean);
        }

        states.dataLoaded.set(true);

        // Stored for the next load-more even if every module was skipped.
        page = ((BookMallRespBean.DataBean) result.getResult()).page;

        // With no items, pageStatus becomes 1 and content is hidden. With items, the empty view is
        // hidden and content is shown, and pageStatus is left unchanged.
        if (adapter.getItemCount() > 0) {
            states.emptyVisible.set(false);
            states.contentVisible.set(true);
        } else {
            states.pageStatus.set(1);
            states.contentVisible.set(false);
        }
    }

    /**
     * Handle extralPage more  result
     */
    private void handleExtraResult(UIState uistate) {
        // Only Success and Error are handled; any other UIState is ignored.
        if (uistate instanceof UIState.Success) {
            // The result's data is the new NovelRankPageBean. Its extral is the bean that
            // onMoreClick passed in, which carries the clicked position and module view type.
            NovelRankPageBean pageBean = (NovelRankPageBean) ((NovelFragmentViewModel.ExtralResult) ((UIState.Success) uistate).getData()).getData();
            if (pageBean != null && pageBean.getList() != null) {
                RankFragmentModuleRefreshExtralBean extralBean = ((RankFragmentModuleRefreshExtralBean) ((NovelFragmentViewModel.ExtralResult) ((UIState.Success) uistate).getData()).getExtral());
                // The position was recorded at click time. The item there is replaced only if it
                // is still a header block holding a BookVideoWrapperBean; otherwise the result is
                // dropped.
                Object obj = adapter.getItem(RankFragmentModuleRefreshExtralBean.refreshPositionOf(extralBean));
                if (obj instanceof CommonTitleRecyclerViewModuleBean && ((CommonTitleRecyclerViewModuleBean) obj).getSubData() instanceof BookVideoWrapperBean) {
                    List<BookVideoVerticalBean> verticalList = new ArrayList<>();
                    String videoTag = null;
                    int isCorner = 0;
                    BookItemViewSizeBean itemViewSizeBean = null;
                    String templateType = null;
                    // Each entry is cast to BookObject and always typed VIDEO. The stored view
                    // type picks type1 with smallItemSize or type2 with gridItemSize; any other
                    // code leaves the template and size null.
                    for (int i = 0; i < pageBean.getList().size(); i++) {
                        CommonRankItemBean.BookObject bookObject = (CommonRankItemBean.BookObject) pageBean.getList().get(i);
                        BookType bookType = BookType.VIDEO;

                        if (bookObject == null) continue;
                        if (RankFragmentModuleRefreshExtralBean.refreshViewTypeOf(extralBean) == VIEW_TYPE_LINEAR) {
                            itemViewSizeBean = smallItemSize;
                            templateType = "type1";
                            videoTag = null;
                            isCorner = 8;
                        } else if (RankFragmentModuleRefreshExtralBean.refreshViewTypeOf(extralBean) == VIEW_TYPE_GRID) {
                            if (bookObject.tags != null && !bookObject.tags.isEmpty()) {
                                videoTag = bookObject.tags.get(0).tagName;
                            }
                            itemViewSizeBean = gridItemSize;
                            templateType = "type2";
                            isCorner = 8;
                        }
                        // Unlike the first page, the exposure and card key come from the page's
                        // tab key rather than a module key.
                        BookExposureBean bookExposureBean =
                                new BookExposureBean(
                                        bookObject.id,
                                        bookType,
                                        this.pageKey,
                                        getPageCode(),
                                        pageBean.getTabKey(),
                                        bookObject.upack,
                                        bookObject.cpack,
                                        bookObject.feedId,
                                        "wkr32603" + "_" + pageBean.getTabKey());
                        verticalList.add(new BookVideoVerticalBean(bookObject.id, bookObject.feedId, getPageCode(), pageBean.getTabKey(), bookType, bookObject.title, videoTag, bookObject.episodeNumber, bookObject.cover,
                                new BookExtralBean(isCorner, MarkType.convert(bookObject.cornerMarkType)), itemViewSizeBean, bookObject.cpack,
                                bookObject.upack, bookExposureBean, bookObject.providerId, bookObject.thirdId));
                    }

                    // Only the block's sub data is swapped, so the header, button and layout
                    // settings stay, and only that one position is rebound.
                    BookVideoWrapperBean bookVideoWrapperBean = new BookVideoWrapperBean(templateType, verticalList);
                    ((CommonTitleRecyclerViewModuleBean) obj).setSubData(bookVideoWrapperBean);
                    adapter.notifyItemChanged(RankFragmentModuleRefreshExtralBean.refreshPositionOf(extralBean));
                }
            } else {
                // A null page or list shows a toast and leaves the block as it was.
                ToastUtils.show("暂无更多数据");
            }
        } else if (uistate instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error) uistate).getError().getErrorMsg());
        }
    }

    /**
     * Handle rank column data result
     */
    private void handleRankColumnData(DataResult result) {
        // A failure only ends the load-more indicator; page is unchanged, so the next load-more
        // asks for the same page again.
        if (!result.getResponseStatus().isSuccess()) {
            states.moreLoaded.set(true);
            return;
        }
        // Only the rank-column module of the response is used, and its cards are appended after
        // the existing items using the same conversion as the first page.
        CollectionRankPageBean collectionRankPageBean = ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(VIEW_TYPE_RANK_COLUMN);
        if (collectionRankPageBean != null) {
            if (CollectionUtils.isNotEmpty(collectionRankPageBean.list)) {
                for (CollectionRankPageBean.RankItemVideoData itemData : collectionRankPageBean.list) {

                    // Null items or items without a videoObject are skipped here. The first-page
                    // loop makes the same check.
                    if (itemData == null || itemData.videoObject == null)
                        continue;

                    if (itemData.viewType == VIEW_TYPE_VIDEO_SINGLE) {
                        List<Object> wrapperBeans = new ArrayList<>();
                        itemData.videoObject.exposureBean = new BookExposureBean(itemData.videoObject.id, BookType.VIDEO, this.pageKey, getPageCode(), collectionRankPageBean.key, itemData.videoObject.upack, itemData.videoObject.cpack, itemData.videoObject.feedId, "wkr32603" + "_" + collectionRankPageBean.key);
                        wrapperBeans.add(new RankColumnVideoFeedWrapperBean() {
                            {
                                data = itemData;
                                key = collectionRankPageBean.key;
                            }
                        });
                        adapter.addAll(wrapperBeans);
                    } else if (itemData.viewType == VIEW_TYPE_VIDEO_FEED) {
                        if (itemData.videoObject.firstFeedBean != null && itemData.videoObject.firstFeedBean.firstVideoList != null && !itemData.videoObject.firstFeedBean.firstVideoList.isEmpty()) {
                            CollectionRankPageBean.FirstVideoBean firstVideoBean = itemData.videoObject.firstFeedBean.firstVideoList.get(0);
                            BookExposureBean bookExposureBean = new BookExposureBean(itemData.videoObject.id, BookType.VIDEO, this.pageKey, getPageCode(), collectionRankPageBean.key, itemData.videoObject.upack, itemData.videoObject.cpack, itemData.videoObject.feedId, "wkr32603" + "_" + collectionRankPageBean.key);
                            adapter.add(new VideoSingleBean(collectionRankPageBean.key, itemData.videoObject.feedId, itemData.videoObject.id, itemData.videoObject.cover, firstVideoBean.url, itemData.videoObject.title, itemData.videoObject.firstFeedBean.positionOrder, itemData.videoObject.upack, itemData.videoObject.cpack, bookExposureBean, itemData.videoObject.providerId, itemData.videoObject.thirdId));
                        }
                    }
                }
            }
        }
        // Both the success and the missing-column paths end the indicator and take the response's
        // page.
        states.moreLoaded.set(true);
        page = ((BookMallRespBean.DataBean) result.getResult()).page;
    }

    /**
     * Handle network open/close status
     */
    private void onNetworkAvailable(Boolean isNetWorkAvailable) {
        // Returns at once while pageStatus is 3, the value set just before each retry and the
        // initial value.
        if (states.pageStatus.get() == 3) return;
        // Retries only a page showing status 4 with the empty view up. For example, a first page
        // fails offline (status 4), then the network returns true, so status becomes 3 and the
        // first page is requested.
        if (isNetWorkAvailable && states.emptyVisible.get() && states.pageStatus.get() == 4) {
            states.emptyVisible.set(true);
            states.pageStatus.set(3);
            requestFirstPage();
        }
    }

    /**
     * More data click event
     */
    private void onMoreClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field; the item is the header block the more area
        // belongs to.
        Object obj = adapter.getItem(position);
        if (obj instanceof CommonTitleRecyclerViewModuleBean) {
            // Requests a new page for this one module using its key and refresh page size. The
            // position and view type are stored so handleExtraResult can find and rebuild the
            // block.
            novelViewModel.requestModuleRefresh(
                    channelKey,
                    ((CommonTitleRecyclerViewModuleBean) obj).getKey(),
                    channelId,
                    ((CommonTitleRecyclerViewModuleBean) obj).getRefreshPageSize(),
                    new RankFragmentModuleRefreshExtralBean(position, ((CommonTitleRecyclerViewModuleBean) obj).getViewType()), 0);
            // Reports the click with the module key and a 02 suffix; book taps use 01.
            NewStat.getInstance().reportClick(null, getPageCode(), "wkr32603" + "_" + ((CommonTitleRecyclerViewModuleBean) obj).getKey(), "wkr32603" + "_" + ((CommonTitleRecyclerViewModuleBean) obj).getKey() + "02", null, System.currentTimeMillis(), null);
        }
    }

    /**
     * Book item click event
     */
    private void onBookClick(Object item) {
        if (item instanceof BookVideoVerticalBean) {
            // Extras go into a JSON object for the click report; a JSON or reporting exception is
            // swallowed, so navigation below still runs.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("feed_id", ((BookVideoVerticalBean) item).getFeedId());
                jsonObject.put("collection_id", ((BookVideoVerticalBean) item).getBookId());
                jsonObject.put("upack", ((BookVideoVerticalBean) item).getUpack());
                jsonObject.put("cpack", ((BookVideoVerticalBean) item).getCpack());

                NewStat.getInstance().addComicPosCode("wkr32603" + "_" + ((BookVideoVerticalBean) item).getKey());
                // The feed id is passed as text only when non-zero, otherwise null.
                NewStat.getInstance().reportClick(null, getPageCode(), "wkr32603" + "_" + ((BookVideoVerticalBean) item).getKey(), "wkr32603" + "_" + ((BookVideoVerticalBean) item).getKey() + "01", ((BookVideoVerticalBean) item).getFeedId() != 0 ? String.valueOf(((BookVideoVerticalBean) item).getFeedId()) : null, System.currentTimeMillis(), jsonObject);
            } catch (Exception ignored) {
            }
            // Opens the collection detail page unless providerId is 252, in which case the tap is
            // only reported.
            if (providerId != 252) {
                JumpPageUtil.toCollectionDetail(((BookVideoVerticalBean) item).getBookId());
            }
        }
    }

    /**
     * Video single item click event
     */
    private void onVideoSingleClick(BaseQuickAdapter adapter, View view, int position) {
        Object obj = adapter.getItem(position);
        if (obj instanceof VideoSingleBean) {
            // Mirrors onBookClick for single video cards, using the collect id both in the report
            // and for navigation.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("feed_id", ((VideoSingleBean) obj).getFeedId());
                jsonObject.put("collection_id", ((VideoSingleBean) obj).getCollectId());
                jsonObject.put("upack", ((VideoSingleBean) obj).getUpack());
                jsonObject.put("cpack", ((VideoSingleBean) obj).getCpack());

                NewStat.getInstance().addComicPosCode("wkr32603" + "_" + ((VideoSingleBean) obj).getKey());
                NewStat.getInstance().reportClick(null, getPageCode(), "wkr32603" + "_" + ((VideoSingleBean) obj).getKey(), "wkr32603" + "_" + ((VideoSingleBean) obj).getKey() + "01", ((VideoSingleBean) obj).getFeedId() != 0 ? String.valueOf(((VideoSingleBean) obj).getFeedId()) : null, System.currentTimeMillis(), jsonObject);
            } catch (Exception ignored) {
            }
            if (providerId != 252) {
                JumpPageUtil.toCollectionDetail(((VideoSingleBean) obj).getCollectId());
            }
        }
    }


    public static void onTopClick(View view) {
    }

    private void onRemoveFavoriteCollection(String data) {
        // The event carries a JSON array of ids, parsed with a TypeToken into List<Long>.
        Gson gson = new Gson();
        Type type = new TypeToken<List<Long>>() {
        }.getType();
        List<Long> favoriteIds = gson.fromJson(data, type);

        List<Integer> removePositions = new ArrayList<>();
        for (Object obj : adapter.getItems()) {
            // This matches the module_main CommonRankItemBean, a different class from the imported
            // lib_ui CommonRankItemBean.
            if (obj instanceof com.zennora.reader.jinshu.module_main.data.bean.CommonRankItemBean) {
                com.zennora.reader.jinshu.module_main.data.bean.CommonRankItemBean videoFeedWrapperBean = (com.zennora.reader.jinshu.module_main.data.bean.CommonRankItemBean) obj;
                // The cast to long boxes the id as Long, so contains, which uses equals, can match
                // the parsed Long values.
                if (favoriteIds.contains((long) videoFeedWrapperBean.videoObject.id)) {
                    videoFeedWrapperBean.videoObject.isFavorite = 0;
                    // Positions are collected first and notified after the loop ends.
                    removePositions.add(adapter.getItemPosition(obj));
                }
            }
        }
        for (int pos : removePositions) {
            adapter.notifyItemChanged(pos);
        }
    }

    private void onCollectedSuccess(Long data) {
        for (Object obj : adapter.getItems()) {
            if (obj instanceof com.zennora.reader.jinshu.module_main.data.bean.CommonRankItemBean) {
                com.zennora.reader.jinshu.module_main.data.bean.CommonRankItemBean rankItemBean = (com.zennora.reader.jinshu.module_main.data.bean.CommonRankItemBean) obj;
                // Each matching item is marked collected and rebound at once; duplicates of the
                // same id are all updated.
                if (data == rankItemBean.videoObject.id) {
                    rankItemBean.videoObject.isFavorite = 1;
                    adapter.notifyItemChanged(adapter.getItemPosition(obj));
                }
            }
        }
    }

    private void onUncollectedSuccess(Long data) {
        for (Object obj : adapter.getItems()) {
            if (obj instanceof com.zennora.reader.jinshu.module_main.data.bean.CommonRankItemBean) {
                com.zennora.reader.jinshu.module_main.data.bean.CommonRankItemBean rankItemBean = (com.zennora.reader.jinshu.module_main.data.bean.CommonRankItemBean) obj;
                if (data == rankItemBean.videoObject.id) {
                    // Same walk as onCollectedSuccess, but clears the favorite flag.
                    rankItemBean.videoObject.isFavorite = 0;
                    adapter.notifyItemChanged(adapter.getItemPosition(obj));
                }
            }
        }
    }

    @Override
    public String getPageCode() {
        // This page code goes into every exposure bean, click report and scroll report built in
        // this fragment.
        return "wkr326";
    }

    @Override
    public void onHolderDetached(@NonNull RecyclerView.ViewHolder holder) {
    }

    public static void onItemShow(int position) {
    }


    private void onAutoRefresh(Integer autoRefreshTabPosition) {
        // Acts only for the resumed, selected, visible tab; the tab position sent with the event
        // is not compared.
        if (!resumed || !isSelectedTab() || hidden) return;
        LogUtils.debug("点击刷新", "RankFragment收到刷新事件");
        // No request is made here directly; the two RankStates flags bound in the layout are set
        // instead.
        states.refreshing.set(true);
        states.refreshTrigger.set(true);
    }

    private void onSexPreferenceChanged(Boolean isMale) {
        // Unselected tabs ignore the change entirely. A selected tab that is paused or hidden only
        // sets pendingLoad, so refreshIfPending requests the first page on the next resume or
        // show.
        if (!isSelectedTab()) return;
        if (!resumed || hidden) {
            pendingLoad = true;
            return;
        }
        pendingLoad = false;
        LogUtils.debug("点击刷新", "切换性别刷新");
        states.refreshing.set(true);
        states.refreshTrigger.set(true);
    }

    /**
     * Its private constructor makes it reachable only from onViewCreated, where it is added to the
     * rank list.
     */
    public static class OnScrollListener extends RecyclerView.OnScrollListener {
        private OnScrollListener() {
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Runs only once scrolling settles, and it assumes the StaggeredGridLayoutManager
            // supplied in getDataBindingConfig.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
                if (layoutManager == null || recyclerView.getAdapter() == null)
                    return;
                // Get first and last visible item positions
                int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
                int[] firstPositions = layoutManager.findFirstVisibleItemPositions(null);
                // Two spans are expected, so both position arrays need at least two entries.
                if (lastPositions == null || lastPositions.length < 2
                        || firstPositions == null || firstPositions.length < 2)
                    return;

                int maxVisibleArea = -1;
                RankTypeAdapter adapter = (RankTypeAdapter) recyclerView.getAdapter();
                // Walks from the first span's first position to the second span's last; the child
                // index is offset by firstPositions[0].
                for (int i = firstPositions[0]; i <= lastPositions[1]; i++) {
                    View itemView = layoutManager.getChildAt(i - firstPositions[0]);
                    if (itemView == null || adapter.getItem(i) == null || !(adapter.getItem(i) instanceof VideoSingleBean))
                        continue;

                    Rect visibleRect = new Rect();
                    itemView.getLocalVisibleRect(visibleRect);

                    int visibleArea = visibleRect.height() * visibleRect.width();
                    int totalArea = itemView.getMeasuredHeight() * itemView.getMeasuredWidth();

                    // Only VideoSingleBean items at least half visible count. For example, a 300
                    // by 400 item (120000) showing 300 by 250 (75000) passes the 60000 threshold.
                    if (visibleArea > maxVisibleArea && visibleArea >= totalArea / 2) {
                        maxVisibleArea = visibleArea;
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    }

    /**
     * View state
     */
    public static class RankStates extends StateHolder {
        public final State<Boolean> refreshTrigger = new State<>(false);
        public final State<Boolean> refreshing = new State<>(false);
        public final State<Boolean> dataLoaded = new State<>(false);
        public final State<Boolean> moreLoaded = new State<>(false);
        public final State<Boolean> emptyVisible = new State<>(true);
        /**
         * Starts at 3, and the empty view starts visible with content hidden, until the first
         * successful non-empty page.
         */
        public final State<Integer> pageStatus = new State<>(3);
        public final State<Boolean> contentVisible = new State<>(false);
        public final State<String> emptyText = new State<>("暂无排行内容");
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        /**
         * Not final; onNightModeChanged writes it again on each mode switch.
         */
        public State<Float> bgAlpha = new State<>(PageModeUtils.getInstance().getBgAlphaNight());
    }

    /**
     * Carries the clicked position and module view type from onMoreClick through the view model
     * and back to handleExtraResult.
     */
    public static class RankFragmentModuleRefreshExtralBean {
        public int refreshPosition;
        public int refreshViewType;

        public RankFragmentModuleRefreshExtralBean(int refreshPosition, int refreshViewType) {
            this.refreshPosition = refreshPosition;
            this.refreshViewType = refreshViewType;
        }

        /**
         * The static accessors return the same fields as the instance getters, and a null bean
         * throws.
         */
        public static int refreshPositionOf(RankFragmentModuleRefreshExtralBean bean) {
            return bean.refreshPosition;
        }

        public static int refreshViewTypeOf(RankFragmentModuleRefreshExtralBean bean) {
            return bean.refreshViewType;
        }

        public int getRefreshPosition() {
            return refreshPosition;
        }

        public int getRefreshViewType() {
            return refreshViewType;
        }

        public void setRefreshPosition(int refreshPosition) {
            this.refreshPosition = refreshPosition;
        }

        public void setRefreshViewType(int refreshViewType) {
            this.refreshViewType = refreshViewType;
        }
    }

}
