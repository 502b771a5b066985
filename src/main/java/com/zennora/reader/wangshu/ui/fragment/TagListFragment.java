/*
 * Shows a paged, video-backed list of collections for one tag, passed in as fragment arguments.
 * loadData and loadMoreData ask TagPageRequester for request code 100 or 101. The reply arrives
 * through the LiveData observed in observeLiveData, and onListDataChanged uses that code to either
 * replace or append the adapter's items. Playback is driven through playerViews. Row players are
 * registered there when a row attaches and dropped when it detaches. The scroll listener plays the
 * most visible row and pauses the rest, while isResumed, isHiddenPage and currentPosition carry
 * the playback state across lifecycle callbacks. Collect, mute and network events from other
 * screens reach the list through LiveDataBus keys and are applied as partial row updates.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef;
import com.zennora.reader.jinshu.module_video.superplayer.ui.helper.VolumeChangeHelper;
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.TagListAdapter;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.domain.request.RecommentRequester;
import com.zennora.reader.wangshu.domain.request.TagPageRequester;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;

import toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Also receives pull-to-refresh and load-more callbacks from the refresh layout, and the settings
 * and retry taps from the default empty or error page.
 */
public class TagListFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Bundle keys that newInstance writes and initData reads back; both sides must use the same
     * strings.
     */
    private static final String TAG_ID = "TAG_ID";
    private static final String TAG_NAME = "TAG_NAME";

    public TagListStates states;
    public TagPageRequester tagPageRequester;
    public InvestRequester investRequester;
    public ClickProxy clickProxy;
    public int tagId;
    public String tagName;
    public TagListAdapter adapter;
    public RecyclerView.OnScrollListener scrollListener;
    public boolean isMuted;
    public AudioManager audioManager;
    public VolumeChangeHelper volumeChangeHelper;
    /**
     * Player views of attached rows, keyed by the adapter position each row had when it attached.
     * Entries are removed on detach and the map is emptied on refresh and in onDestroyView.
     */
    public final HashMap<Integer, SuperPlayerView> playerViews = new HashMap<>();
    /**
     * True between onResume and onPause. onPlayStart uses it, with isHiddenPage, to stop a player
     * that starts while the page cannot be seen.
     */
    public boolean isResumed;
    public boolean isHiddenPage;
    /**
     * Pending delayed load-more scheduled by onLoadMore; onPause disposes it so it cannot fire
     * while the page is paused.
     */
    public Disposable loadDelayDisposable;
    /**
     * Feed ids already reported through investRequester, so each feed is reported at most once
     * until refresh or view destruction clears the set.
     */
    public Set<Integer> playedFeedIds = new HashSet<>();
    /**
     * Position of the row treated as playing. It is set when the idle scroll starts a player and
     * again in onPause, then used for resume, hide, report payloads and auto-advance.
     */
    public int currentPosition = 0;
    /**
     * Time of the last load-more that actually ran, used for the three-second throttle in
     * onLoadMore.
     */
    public long lastLoadTime = 0;

    /**
     * Passes the tag through arguments rather than fields, so the values survive the fragment
     * being recreated by the system.
     */
    public static TagListFragment newInstance(int tagId, String tagName) {
        TagListFragment fragment = new TagListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_ID, tagId);
        bundle.putString(TAG_NAME, tagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When arguments are missing, tagId stays 0 and tagName stays null, and both then flow into
     * every report payload.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            tagId = getArguments().getInt(TAG_ID);
        }
        if (getArguments() != null) {
            tagName = getArguments().getString(TAG_NAME);
        }
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        volumeChangeHelper = new VolumeChangeHelper(getContext());
    }

    /**
     * initAdapter runs first because the adapter is handed to the binding here, and clickProxy and
     * scrollListener are created inline for the same reason. The config also passes states, so the
     * view models must already exist.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        initAdapter();
        return new DataBindingConfig(R.layout.ws_fragment_tag_list, 146, states)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(5, adapter)
                .addBindingParam(87, scrollListener = new OnScrollListener())
                .addBindingParam(73, this);
    }

    /**
     * The view models are fragment-scoped, so they live as long as this fragment. investRequester
     * is registered as a lifecycle observer so it receives this fragment's lifecycle events.
     */
    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(TagListStates.class);
        tagPageRequester = getFragmentScopeViewModel(TagPageRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);
        getLifecycle().addObserver(investRequester);
    }

    @Override
    public void initView() {
        super.initView();
        clickProxy.setOnClickListener(v -> {

        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeLiveData();
    }

    /**
     * Every observer is bound to the view lifecycle owner, so the observers stop when the view is
     * destroyed and a recreated view does not register them twice.
     */
    public final void observeLiveData() {
        tagPageRequester.getCollectListResult().observe(getViewLifecycleOwner(), this::onListDataChanged);
        LiveDataBus.get().with("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), this::onNetworkChanged);
        LiveDataBus.get().with("ws_sync_remove_favorite_collection", String.class).observe(getViewLifecycleOwner(), this::onFavoriteRemoved);
        LiveDataBus.get().with("collection_feed_collected_success", Long.class).observe(getViewLifecycleOwner(), this::markCollected);
        LiveDataBus.get().with("collection_feed_uncollected_success", Long.class).observe(getViewLifecycleOwner(), this::markUncollected);
    }

    /**
     * Walks every item, sets the collected flag on the one whose collection id matches, and posts
     * the collect payload for each row. Each row's index is found again with indexOf on the
     * adapter's items.
     */
    private void markCollected(Long collectionId) {
        List<TagCollectListBean.CollectItem> list = adapter.getItems();
        for (TagCollectListBean.CollectItem item : list) {
            if (collectionId.longValue() == item.getCollectionId().longValue()) {
                item.isCollected = 1;
            }
            adapter.notifyItemChanged(adapter.getItems().indexOf(item), "PAYLOAD_COLLECT");
        }
    }

    /**
     * Same walk as markCollected but clears the flag. The id is compared as a primitive long, so a
     * null collection id on either side would throw.
     */
    private void markUncollected(Long collectionId) {
        List<TagCollectListBean.CollectItem> list = adapter.getItems();
        for (TagCollectListBean.CollectItem item : list) {
            if (collectionId.longValue() == item.getCollectionId().longValue()) {
                item.isCollected = 0;
            }
            adapter.notifyItemChanged(adapter.getItems().indexOf(item), "PAYLOAD_COLLECT");
        }
    }

    /**
     * result.first is the request code: 101 appends a page, and anything else (loadData sends 100)
     * replaces the list. For example, a 101 reply with an empty list shows a toast and sets
     * noMoreState to false, while a 100 reply with three items replaces the list with those three.
     */
    private void onListDataChanged(Pair<Integer, DataResult<TagCollectListBean>> result) {
        // These three flags are set to true on every reply before any branch runs; only
        // noMoreState may be lowered afterwards.
        states.loadingState.set(true);
        states.refreshingState.set(true);
        states.noMoreState.set(true);
        TagCollectListBean data = result.second.getResult();
        if (result.second.getResponseStatus().isSuccess() && data != null) {
            states.hasDataState.set(true);
            // A successful reply lowers needLoadState, so a later network reconnect will not
            // reload by itself.
            clearLoadingFlag();
            if (result.first == 101) {
                if (CollectionUtils.isEmpty(data.getList())) {
                    ToastUtils.show(getString(R.string.ws_loadmore_no_data_tips));
                    states.noMoreState.set(false);
                } else {
                    adapter.addAll(data.getList());
                    adapter.notifyItemChanged(adapter.getItemCount() - 1, data.getList().size());
                }
            } else {
                if (CollectionUtils.isEmpty(data.getList())) {
                    setLoadState(1);
                    states.hasDataState.set(false);
                    states.noMoreState.set(false);
                    // An empty first page clears the adapter and marks the page as having no data,
                    // in addition to setting load state 1.
                    adapter.submitList(null);
                } else {
                    adapter.submitList(data.getList());
                    adapter.notifyItemChanged(0, data.getList().size());
                }
            }
        } else {
            // When the failure happened offline, only the no-network page is shown and the method
            // returns. needLoadState keeps its earlier value, so onNetworkChanged reloads on
            // reconnect only if no earlier reply succeeded.
            if (!NetworkUtils.isNetworkAvailable()) {
                states.loadStatus.set(WsDefaultView.STATE_NO_NETWORK);
                return;
            }

            setLoadState(1);
            states.noMoreState.set(false);
            states.hasDataState.set(false);
        }
    }

    /**
     * Ignored while the status is still STATE_LOADING. A reload starts only when the network is
     * back, a load is still wanted and the no-network page is showing, and the status moves to 3
     * before loadData runs.
     */
    private void onNetworkChanged(Boolean isConnected) {
        if (states.loadStatus.get() == WsDefaultView.STATE_LOADING) {
            return;
        }
        if (isConnected && states.needLoadState.get() == true && states.loadStatus.get() == WsDefaultView.STATE_NO_NETWORK) {
            setLoadState(3);
            loadData();
        }
    }

    /**
     * The payload is a JSON array of collection ids, parsed into Long values so that contains
     * matches the boxed ids of the items. Matching rows are uncollected, and every row gets the
     * collect payload.
     */
    private void onFavoriteRemoved(String result) {
        List<Long> list = new Gson().fromJson(result, new TypeToken<List<Long>>() {
        }.getType());
        List<TagCollectListBean.CollectItem> curList = adapter.getItems();
        for (TagCollectListBean.CollectItem item : curList) {
            if (list.contains(item.getCollectionId())) {
                item.isCollected = 0;
            }
            adapter.notifyItemChanged(adapter.getItems().indexOf(item), "PAYLOAD_COLLECT");
        }
    }

    /**
     * When scrolling settles, plays the row with the most on-screen height and pauses all other
     * registered players.
     */
    public class OnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Scroll events can arrive after the fragment is detached or the activity is closing;
            // the listener does nothing then.
            if (!isAdded()
                    || getActivity() == null
                    || getActivity().isFinishing()
                    || getActivity().isDestroyed()) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //找出最大item，并播放
                int maxHeight = 0;
                int maxPlayItemIndex = -1;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstIndex = layoutManager.findFirstVisibleItemPosition();
                int lastIndex = layoutManager.findLastVisibleItemPosition();
                // Child index i of the layout maps to adapter position firstIndex + i. For
                // example, if first is 3, last is 5 and the visible heights are 120, 600 and 200,
                // the result is position 4. An empty list gives first and last -1, getChildAt(0)
                // is null, the loop breaks, and the index stays -1.
                for (int i = 0; i <= lastIndex - firstIndex; i++) {
                    Rect rect = new Rect();
                    if (layoutManager.getChildAt(i) != null) {
                        layoutManager.getChildAt(i).getGlobalVisibleRect(rect);
                    } else {
                        break;
                    }

                    int visibleHeight = rect.bottom - rect.top;
                    if (visibleHeight > maxHeight) {
                        maxHeight = visibleHeight;
                        maxPlayItemIndex = i + firstIndex;
                    }
                }
                if (maxPlayItemIndex == -1) {
                    return;
                }
                // Nothing happens when the winner has no registered player or is already playing.
                // Otherwise the winner's player is given the adapter's play model at that key, and
                // all other players are paused.
                if (playerViews.get(maxPlayItemIndex) != null && (!playerViews.get(maxPlayItemIndex).getPlayState().equals(SuperPlayerDef.PlayerState.PLAYING))) {
                    for (Map.Entry<Integer, SuperPlayerView> entry : playerViews.entrySet()) {
                        if (entry.getKey() == maxPlayItemIndex) {
                            entry.getValue().play(adapter.playModels.get(entry.getKey()));
                            // currentPosition is updated before the exposure report, so the report
                            // describes the row that just started.
                            currentPosition = entry.getKey();
                            //曝光
                            JSONObject jsonObject1 = new JSONObject();
                            // JSON errors are swallowed, so the report is still sent even when
                            // some fields are missing.
                            try {
                                jsonObject1.put("collection_id", adapter.getItems().get(currentPosition).getCollectionId());
                                jsonObject1.put("feed_id", String.valueOf(adapter.getItems().get(currentPosition).getFeedId()));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().reportEvent(null, "wkr336", null, "wkr250101", System.currentTimeMillis(), jsonObject1);
                        } else {
                            entry.getValue().pause();
                        }
                    }
                }

            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        }
    }


    /**
     * The mute preference defaults to true, so a first visit starts muted. The play listener, the
     * attach listener and the child-click handlers all refer to this fragment's shared player
     * state.
     */
    public final void initAdapter() {
        isMuted = MMKVUtils.getInstance().getBoolean("mmvk_tag_page_is_mute", true);
        adapter = new TagListAdapter();
        adapter.setMute(isMuted);
        adapter.setAdapterPlayListener(new TagListAdapter.AdapterPlayListener() {

            @Override
            public void onPrepared(int position) {
                // Playback resumes once the player reports it is prepared, but only while that
                // position still has a registered view.
                if (playerViews.get(position) != null) {
                    playerViews.get(position).resume();
                }
            }

            @Override
            public void onPause(int position) {
                // The pause report uses the item at currentPosition as its payload.
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("collection_id", adapter.getItems().get(currentPosition).getCollectionId());
                    jsonObject1.put("feed_id", String.valueOf(adapter.getItems().get(currentPosition).getFeedId()));
                } catch (Exception e) {
                }
                NewStat.getInstance().reportEvent(null, "wkr336", null, "wkr27010331", System.currentTimeMillis(), jsonObject1);

            }

            @Override
            public void onFeedback(int position) {
                // Returns early when the row is gone. The feedback call sends the collection id,
                // the feed id as an int, a constant 1 and whether the item is collected.
                if (adapter.getItem(position) == null) return;
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("collection_id", adapter.getItems().get(currentPosition).getCollectionId());
                    jsonObject1.put("feed_id", String.valueOf(adapter.getItems().get(currentPosition).getFeedId()));
                } catch (Exception e) {
                }
                NewStat.getInstance().reportEvent(null, "wkr336", null, "wkr27010849", System.currentTimeMillis(), jsonObject1);
                RecommentRequester recommentRequester1 = new RecommentRequester();
                recommentRequester1.submitFeedback(adapter.getItem(position).getCollectionId(), adapter.getItem(position).getFeedId().intValue(), 1, adapter.getItem(position).isCollected() == 1);
            }

            @Override
            public void onPlayStart(int position) {
                // Bounds are checked before reading the item. The feed is reported once, then
                // recorded in playedFeedIds so that replays and rebinds are not reported again.
                if (adapter != null && position >= 0 && adapter.getItemCount() > position) {
                    if (adapter.getItem(position) != null && adapter.getItem(position).getFeedId() != null && !playedFeedIds.contains(adapter.getItem(position).getFeedId())) {
                        LogUtils.d("自动打开书", "上报分类页播放合集的feedId:" + adapter.getItem(position).getFeedId());
                        investRequester.report(String.valueOf(adapter.getItem(position).getFeedId()), "1");
                        playedFeedIds.add(adapter.getItem(position).getFeedId());
                    }
                }
                // Only one player may run, so every other registered player is paused.
                for (Map.Entry<Integer, SuperPlayerView> entry : playerViews.entrySet()) {
                    if (entry.getKey() != position) {
                        entry.getValue().pause();
                    }
                }
                // A start that happens while the page is hidden or paused is stopped at once;
                // onResume or onHiddenChanged resumes the player later.
                if (isHiddenPage || !isResumed) {
                    if (playerViews.get(position) != null) {
                        playerViews.get(position).pause();
                    }
                }
            }

            @Override
            public void onPlayComplete(int position) {
                //完播上报
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("collection_id", adapter.getItems().get(position).getCollectionId());
                    jsonObject1.put("feed_id", String.valueOf(adapter.getItems().get(position).getFeedId()));
                } catch (Exception e) {
                }
                NewStat.getInstance().reportEvent(null, "wkr336", null, "wkr27010851", System.currentTimeMillis(), jsonObject1);

                //自动下滑一个
                scrollToNextIfFinished();
            }

            @Override
            public void onPlayDuration(int position, long progress) {
                //统计时长
                if (ReaderApplication.getInstance().lastStatTime > 0) {
                    long duration = System.currentTimeMillis() - ReaderApplication.getInstance().lastStatTime;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("duration", String.valueOf(duration));
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().reportEvent(null, null, null, "wkr27010854", System.currentTimeMillis(), jsonObject);
                    ReaderApplication.getInstance().lastStatTime = System.currentTimeMillis();

                }
                // Progress is added to the duration totals only when it is positive.
                if (progress > 0) {
                    DurationStatisticsUtil.addDuration(progress);
                }


                //停留时长上报
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("collection_id", adapter.getItems().get(currentPosition).getCollectionId());
                    jsonObject1.put("feed_id", String.valueOf(adapter.getItems().get(currentPosition).getFeedId()));
                    jsonObject1.put("duration", progress);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportEvent(null, "wkr336", null, "wkr27010824", System.currentTimeMillis(), jsonObject1);


            }
        });
        // Keeps playerViews in step with the rows that are attached to the window.
        adapter.addOnViewAttachStateChangeListener(new OnViewAttachStateChangeListener());
        //item点击
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        //卡片点击
        adapter.addOnItemChildClickListener(R.id.ws_tag_card_click_view, (adapter, view, position) -> onCardClick(adapter, view, position));
        //收藏
        adapter.addOnItemChildClickListener(R.id.ws_tag_frame_icon_collect, (adapter, view, position) -> onCollectIconClick(adapter, view, position));
        //静音
        adapter.addOnItemChildClickListener(R.id.ws_tag_iv_mute, (adapter, view, position) -> onMuteIconClick(adapter, view, position));
    }


    /**
     * Loads the first page only when the adapter is empty; otherwise the remembered player is
     * resumed. The volume watcher is registered here and unregistered in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (isPageVisible() && !isHiddenPage) {
            if (adapter.getItemCount() == 0) {
                loadData();
            } else {
                if (playerViews.get(currentPosition) != null) {
                    playerViews.get(currentPosition).resume();
                }
            }
            volumeChangeHelper.register(volume -> onVolumeChanged(volume));
        }
    }

    public class OnViewAttachStateChangeListener implements BaseQuickAdapter.OnViewAttachStateChangeListener {

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
            // Only a player that was registered is released and unregistered, and it is removed
            // under the row's current binding position.
            SuperPlayerView temp = viewHolder.itemView.findViewById(R.id.ws_tag_video);
            if (temp != null && playerViews.containsValue(temp)) {
                int pos = viewHolder.getBindingAdapterPosition();
                temp.release();
                playerViews.remove(pos);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
            SuperPlayerView temp = viewHolder.itemView.findViewById(R.id.ws_tag_video);
            int pos = viewHolder.getBindingAdapterPosition();
            // The containsValue check stops one view from being registered under two positions. A
            // put replaces any other view already stored at this position.
            if (temp != null && !playerViews.containsValue(temp)) {
                playerViews.put(pos, temp);
            }
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("tag_id", tagId);
                jsonObject1.put("tag_name", tagName);
                if (adapter.getItem(pos) != null) {
                    jsonObject1.put("collection_id", adapter.getItem(pos).getCollectionId());
                    jsonObject1.put("feed_id", adapter.getItem(pos).getFeedId());
                }
            } catch (Exception e) {

            }
            // The show event is sent for every row that attaches, with the tag and item ids as its
            // payload.
            NewStat.getInstance().reportShow(null, "wkr336", "wkr33601", "wkr3360102", String.valueOf(adapter.getItem(pos).getFeedId()), System.currentTimeMillis(), jsonObject1);

        }
    }


    /**
     * Hiding pauses only the current player and showing resumes it. Other players were already
     * paused by the one-player rule.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHiddenPage = hidden;
        if (isHiddenPage) {
            if (playerViews.get(currentPosition) != null) {
                playerViews.get(currentPosition).pause();
            }
        } else {
            if (playerViews.get(currentPosition) != null) {
                playerViews.get(currentPosition).resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // Remembers which player was playing before pausing all of them, so onResume resumes that
        // one.
        Iterator<Map.Entry<Integer, SuperPlayerView>> iterator = playerViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, SuperPlayerView> entry = iterator.next();
            if (entry.getValue().getPlayState() == SuperPlayerDef.PlayerState.PLAYING) {
                currentPosition = entry.getKey();
            }
            entry.getValue().pause();
        }

        volumeChangeHelper.unregister();
        // Disposes and clears the throttled load-more, so it does not load while the page is
        // paused.
        if (loadDelayDisposable != null) {
            loadDelayDisposable.dispose();
            loadDelayDisposable = null;
        }

    }

    @Override
    public void onDestroyView() {
        // Drops the player references and the played-feed set, so a recreated view registers its
        // players again and reports each feed afresh.
        super.onDestroyView();
        playerViews.clear();
        if (playedFeedIds != null) {
            playedFeedIds.clear();
        }
    }

    /**
     * Does nothing for a null item, or unless the page is visible and the fragment is added. It
     * records the position, reports the click, then opens CollectionActivity with the collection
     * id.
     */
    public final void openCollection(TagCollectListBean.CollectItem item) {
        if (item == null) {
            return;
        }
        if (isPageVisible() && isAdded()) {
            NewStat.getInstance().recordPosition("wkr33601");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("tag_id", tagId);
                jsonObject.put("tag_name", tagName);
                jsonObject.put("collection_id", item.getCollectionId());
                jsonObject.put("feed_id", item.getFeedId());
            } catch (Exception e) {

            }
            //新统计-点击合集上报
            NewStat.getInstance().reportClick(null, "wkr336", "wkr33601", "wkr3360102", String.valueOf(item.getFeedId()), System.currentTimeMillis(), jsonObject);

            Intent intent = new Intent(mActivity, CollectionActivity.class);
            intent.putExtra("collection_id", item.getCollectionId());
            startActivity(intent);
        }
    }


    /**
     * A player counts as finished when its progress is nonzero and at least its duration, for
     * example 30 of 30. It scrolls smoothly to the next row, or, on the last row, by one pixel
     * upward. Either way the scroll then settles, and the idle handler chooses what to play.
     */
    public final void scrollToNextIfFinished() {
        //完播自动下滑一个
        SuperPlayerView temp = playerViews.get(currentPosition);
        if (temp != null && temp.getProgress() != 0 && temp.getProgress() >= temp.getDuration()) {
            if (currentPosition + 1 < adapter.getItemCount()) {
                RecyclerView recyclerView = adapter.getRecyclerView();
                recyclerView.smoothScrollToPosition(currentPosition + 1);
            } else {
                adapter.getRecyclerView().smoothScrollBy(0, -1);
            }
        }
    }


    /**
     * Opens the system wireless settings from the no-network page.
     */
    @Override
    public void onSettingClick() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onRetryClick() {
        loadData();

    }

    /**
     * Loads at once if more than 3000 ms have passed since the last load. Otherwise it waits 1000
     * ms. For example, with the last load at 10000, a call at 11500 sees a 1500 ms gap and
     * schedules onDelayedLoad for 12500.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (System.currentTimeMillis() - lastLoadTime > 3 * 1000) {
            loadMoreData();
            lastLoadTime = System.currentTimeMillis();
        } else {
            loadDelayDisposable = Observable.timer(1000,
                    TimeUnit.MILLISECONDS).subscribe(aLong -> onDelayedLoad(aLong));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every player is reset and the registry and played set are cleared, so the refreshed rows
        // register again and report their plays again.
        for (Map.Entry<Integer, SuperPlayerView> entry : playerViews.entrySet()) {
            entry.getValue().reset();
        }
        playerViews.clear();
        if (playedFeedIds != null) {
            playedFeedIds.clear();
        }
        loadData();
    }

    /**
     * Cancels any pending request on the requester first, then asks for code 100, which
     * onListDataChanged treats as a full replace.
     */
    public final void loadData() {
        tagPageRequester.cancelRequest();
        tagPageRequester.loadCollectList(tagId, 100, 5);
    }

    /**
     * Code 101 makes onListDataChanged append the page. It does not cancel a pending request.
     */
    public final void loadMoreData() {
        tagPageRequester.loadCollectList(tagId, 101, 5);
    }

    /**
     * Raises needLoadState together with the status, which allows onNetworkChanged to reload on
     * reconnect.
     */
    public final void setLoadState(int state) {
        states.loadStatus.set(state);
        states.needLoadState.set(true);
    }

    public final void clearLoadingFlag() {
        states.needLoadState.set(false);
    }

    /**
     * Runs when the load-more timer fires and stamps lastLoadTime just as an immediate load would.
     */
    private void onDelayedLoad(Long aLong) throws Exception {
        loadMoreData();
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * A tap on the item and a tap on the card both open the collection at that position.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openCollection(this.adapter.getItems().get(position));
    }

    private void onCardClick(BaseQuickAdapter adapter, View view, int position) {
        openCollection(this.adapter.getItems().get(position));
    }

    /**
     * Only an item that is not collected is collected here: it is reported, saved locally, passed
     * to the requester with 0L and its position order, flagged, and a toast is shown. A tap on an
     * already collected item only rebinds its collect view.
     */
    private void onCollectIconClick(BaseQuickAdapter adapter, View view, int position) {
        TagCollectListBean.CollectItem item = this.adapter.getItem(position);
        if (item == null) return;
        if (item.isCollected() == 0) {
            //新统计-收藏点击事件上报
            NewStat.getInstance().recordPosition("wkr33601");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("tag_id", tagId);
                jsonObject.put("tag_name", tagName);
                jsonObject.put("collection_id", item.getCollectionId());
                jsonObject.put("feed_id", item.getFeedId());
            } catch (Exception e) {

            }
            NewStat.getInstance().reportEvent(null, "wkr336", "wkr33601", "wkr270101", System.currentTimeMillis(), jsonObject);
            SaveFavoriteDetailUtils.saveTagCollectItem(item);
            tagPageRequester.notifyCollected(item.getCollectionId(), 0L, item.getPositionOrder());
            item.isCollected = 1;
            ToastUtils.show(R.string.ws_tag_collect_success);
        }
        this.adapter.notifyItemChanged(position, "PAYLOAD_COLLECT");
    }

    /**
     * Toggles the system music stream mute, persists the choice, and rebinds every row with the
     * mute payload so every card shows the new state.
     */
    private void onMuteIconClick(BaseQuickAdapter adapter, View view, int position) {
        isMuted = !isMuted;
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, isMuted);
        MMKVUtils.getInstance().putBoolean("mmvk_tag_page_is_mute", isMuted);
        this.adapter.setMute(isMuted);
        int count = this.adapter.getItemCount();
        this.adapter.notifyItemRangeChanged(0, count, "PAYLOAD_MUTE");
    }

    /**
     * Any volume change while muted turns the page's mute off. It persists that and rebinds every
     * row, but does not call the AudioManager.
     */
    private void onVolumeChanged(int volume) {
        if (isMuted) {
            isMuted = false;
            MMKVUtils.getInstance().putBoolean("mmvk_tag_page_is_mute", isMuted);
            adapter.setMute(isMuted);
            int count = adapter.getItemCount();
            adapter.notifyItemRangeChanged(0, count, "PAYLOAD_MUTE");
        }
    }

    /**
     * Bindable page state shared with the layout. loadStatus starts at STATE_LOADING, so network
     * events are ignored until the first reply changes it.
     */
    public static class TagListStates extends StateHolder {
        public final State<Boolean> collectedState = new State<>(true);
        public final State<Boolean> loadingState = new State<>(false);
        public final State<Boolean> refreshingState = new State<>(false);
        public final State<Boolean> hasDataState = new State<>(true);
        public final State<Boolean> noMoreState = new State<>(true);
        public final State<Boolean> needLoadState = new State<>(true);
        public final State<Integer> loadStatus = new State<>(WsDefaultView.STATE_LOADING);
    }

}
