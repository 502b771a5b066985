/*
 * Shows a two-column, pull-to-refresh list of ranked video sections for one channel and reports
 * which covers the user sees. refreshData and loadMore ask RankRequester for data, and the two
 * observers in observeLiveData turn each response into adapter items plus the flags in RankStates
 * that drive the loading, empty, error and no-network views. The lifecycle callbacks,
 * onHiddenChanged and several LiveDataBus events decide when a refresh runs, through needsRefresh,
 * pendingRefresh, resumed and hidden. itemShowListener sends the visibility callbacks for each
 * adapter position to the exposure reporters, which build a JSON payload for NewStat.onShow. The
 * getDataBindingConfig, initViewModel and initListener overrides connect these pieces, and the
 * order they run in matters because they share fields.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.BookMallStatUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.RankTypeAdapter;
import com.zennora.reader.wangshu.data.bean.BookMallRespBean;
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean;
import com.zennora.reader.wangshu.data.bean.CommonRankItemBean;
import com.zennora.reader.wangshu.data.bean.RankColumnVideoFeedWrapperBean;
import com.zennora.reader.wangshu.data.bean.RankRecommendHeaderBean;
import com.zennora.reader.wangshu.data.bean.RankSixWrapperBean;
import com.zennora.reader.wangshu.data.bean.RankVideoTagSixCoverWrapperBean;
import com.zennora.reader.wangshu.domain.request.RankRequester;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.google.gson.reflect.TypeToken;

/**
 * Fragment for one rank channel; the data-bound layout reaches it as a binding parameter, and it
 * handles retry clicks from the default page view.
 */
public class RankFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback {
    /**
     * Channel id sent with every first-page and load-more request; initListener reads it from the
     * arguments and falls back to 0 when the key is missing.
     */
    public int channelKey;
    /**
     * Created inside getDataBindingConfig and given its listener in initListener, so
     * getDataBindingConfig has to run first.
     */
    public ClickProxy clickProxy;
    public RankTypeAdapter rankAdapter;
    public RankStates rankStates;
    public RankRequester rankRequester;
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * Holds the page value from the most recent successful response and is sent back as-is by
     * loadMore; a failed load more leaves it unchanged, so the next attempt asks for the same
     * page.
     */
    public int page = 0;
    // 是否隐藏
    public boolean hidden = false;
    /**
     * True until the first onPageShown, which makes the first time the page is shown load its
     * data.
     */
    public boolean needsRefresh = true;
    /**
     * Set when a sex-preference change arrives while the page is visible but paused or hidden;
     * onPageShown then runs the refresh that was put off and clears the flag.
     */
    public boolean pendingRefresh = false;
    /**
     * Static, so every RankFragment instance shares one value; it is cleared on each first-page
     * result and then set to the key of the viewType 16 section, if one is present.
     */
    public static String lastCollectionKey = "";

    /**
     * channel_key is read back in initListener.
     */
    public static RankFragment newInstance(int channelKey) {
        // Keeps the channel in the arguments Bundle so that initListener can read it, not in a
        // field.
        Bundle args = new Bundle();
        args.putInt("channel_key", channelKey);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Attaches the observers for the first page, for load more and for network availability;
     * initListener calls it once per view, using the view lifecycle owner.
     */
    public final void observeLiveData() {
        rankRequester.getFirstPageResult().observe(getViewLifecycleOwner(), new Observer<DataResult<BookMallRespBean.DataBean>>() {
                @Override
                public void onChanged(final DataResult<BookMallRespBean.DataBean> result) {
                    // Resets the list and the static key before rebuilding, so a refresh replaces
                    // the old sections and never appends to them; this happens on failure too.
                    rankAdapter.submitList(null);
                    lastCollectionKey = "";
                    if (result.getResponseStatus().isSuccess()){
                        // loading is cleared before reportVisibleItems, so the initial-visibility
                        // exposure callbacks that follow are processed again and not skipped.
                        loading = false;
                        //暴光当前展示的
                        itemShowListener.reportVisibleItems(rankAdapter.getRecyclerView());
                        // Turns each section into adapter items, in server order; sections that
                        // are null or have an empty list add nothing.
                        for (CollectionRankPageBean rankBean: result.getResult().list){
                            if (rankBean == null || rankBean.list == null || rankBean.list.size() <=0){
                                continue;
                            }
                            // viewType 18 and 2 both become one RankSixWrapperBean, which keeps
                            // the real viewType so the adapter can tell them apart.
                            if (rankBean.viewType == 18 || rankBean.viewType == 2){
                                RankSixWrapperBean rankSixWrapperBean = new RankSixWrapperBean();
                                rankSixWrapperBean.data = rankBean;
                                rankSixWrapperBean.channelKey = channelKey;
                                rankSixWrapperBean.viewType = rankBean.viewType;
                                rankAdapter.add(rankSixWrapperBean);
                            }else if (rankBean.viewType == 17){
                                // The initializer block runs inside an anonymous subclass, where
                                // an unqualified channelKey would mean the bean's own field;
                                // RankFragment.this.channelKey reads the fragment's value.
                                RankVideoTagSixCoverWrapperBean rankVideoTagSixCoverWrapperBean = new RankVideoTagSixCoverWrapperBean(){
                                    {
                                        this.data = rankBean;
                                        this.channelKey = RankFragment.this.channelKey;
                                    }
                                };
                                rankAdapter.add(rankVideoTagSixCoverWrapperBean);
                            }else if (rankBean.viewType == 16){
                                // 推荐为综合 视频流形式
                                RankRecommendHeaderBean rankRecommendHeaderBean = new RankRecommendHeaderBean(){
                                    {
                                        this.data = rankBean;
                                    }
                                };
                                // A viewType 16 section becomes one header item plus one adapter
                                // item per video, each carrying the section key; loadMore later
                                // adds more of these same items at the end.
                                rankAdapter.add(rankRecommendHeaderBean);
                                lastCollectionKey = rankBean.key;
                                List<RankColumnVideoFeedWrapperBean> vieoWrapperBeans = new ArrayList<>();
                                // As in load more, entries without videoObject are skipped.
                                for (CollectionRankPageBean.RankItemVideoData videoData: rankBean.list){
                                    if (videoData == null || videoData.videoObject == null)
                                        continue;
                                    RankColumnVideoFeedWrapperBean videoItemWrapperBean = new RankColumnVideoFeedWrapperBean(){
                                        {
                                            this.data = videoData;
                                            this.key = rankBean.key;
                                        }
                                    };
                                    vieoWrapperBeans.add(videoItemWrapperBean);
                                }
                                // The video items go in as one batch after the header, so they
                                // appear straight below it.
                                rankAdapter.addAll(vieoWrapperBeans);
                            }
                        }
                        // contentLoaded becomes true on both success and failure; only hasContent
                        // and pageStatus tell the two outcomes apart.
                        rankStates.contentLoaded.set(true);
                        page = result.getResult().page;
                        // Empty state is based on the total item count after the rebuild. For
                        // example, a response with two sections whose lists are both empty adds
                        // nothing, the count is 0 and STATE_EMPTY is shown.
                        if (rankAdapter.getItemCount() > 0){
                            rankStates.showLoading.set(false);
                            rankStates.hasContent.set(true);
                        }else {
                            rankStates.pageStatus.set(WsDefaultView.STATE_EMPTY);
                            rankStates.hasContent.set(false);
                        }

                    }else {
                        // A failure is shown as a server error when the device is online and as no
                        // network otherwise; the network observer below relies on that difference.
                        if (NetworkUtils.isNetworkConnected()){
                            rankStates.pageStatus.set(WsDefaultView.STATE_ERROR);
                        }else {
                            rankStates.pageStatus.set(WsDefaultView.STATE_NO_NETWORK);
                        }
                        // showLoading is left true after a failure; the network observer needs
                        // this, along with STATE_NO_NETWORK, before it retries.
                        rankStates.showLoading.set(true);
                        rankStates.contentLoaded.set(true);
                    }
                }
            });
        rankRequester.getPageResult().observe(getViewLifecycleOwner(), new Observer<DataResult<BookMallRespBean.DataBean>>() {
            @Override
            public void onChanged(final DataResult<BookMallRespBean.DataBean> result) {
                // Load-more responses only add to the list; the items already shown are never
                // cleared.
                if (result.getResponseStatus().isSuccess()){
                    BookMallRespBean.DataBean recommend = result.getResult();
                    // Only the viewType 16 section of a later page is used, and any other sections
                    // in that response are ignored.
                    CollectionRankPageBean rankBean = recommend.getCommonRankBeanByViewType(16);
                    if (rankBean != null && CollectionUtils.isNotEmpty(rankBean.list)){
                        List<RankColumnVideoFeedWrapperBean> vieoWrapperBeans = new ArrayList<>();
                        for (CollectionRankPageBean.RankItemVideoData item: rankBean.list){
                            // Same filter as the first page: null entries and entries without
                            // videoObject add no item.
                            if (item != null && item.videoObject != null){
                                RankColumnVideoFeedWrapperBean videoItemWrapperBean = new RankColumnVideoFeedWrapperBean(){
                                    {
                                        this.data = item;
                                        this.key = rankBean.key;
                                    }
                                };
                                vieoWrapperBeans.add(videoItemWrapperBean);
                            }
                        }
                        rankAdapter.addAll(vieoWrapperBeans);
                    }
                    // refreshFinished is set on success and on failure alike, so the footer or
                    // refresh indicator stops either way.
                    rankStates.refreshFinished.set(true);
                    page = result.getResult().page;
                }else {
                    rankStates.refreshFinished.set(true);

                }
            }
        });
        // Retries the first page by itself once the network comes back, but only after a failure
        // that showed the no-network page.
        LiveDataBus.get().with("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNetworkAvailable) {
                // While pageStatus is STATE_LOADING a request is already running, so network
                // events are ignored then and a second load does not start.
                if (rankStates.pageStatus.get() != WsDefaultView.STATE_LOADING) {
                    // All three checks must hold. For example, after a failed first page with no
                    // connection, showLoading is true and pageStatus is STATE_NO_NETWORK, so a
                    // true event reloads; once content has loaded, showLoading is false and
                    // nothing happens.
                    if (isNetworkAvailable && rankStates.showLoading.get() && rankStates.pageStatus.get() == WsDefaultView.STATE_NO_NETWORK){
                        rankStates.showLoading.set(true);
                        // pageStatus moves to STATE_LOADING before the request starts, which also
                        // makes later network events take the skip path above.
                        rankStates.pageStatus.set(WsDefaultView.STATE_LOADING);
                        refreshData();
                    }
                }
            }
        });
    }

    /**
     * Requests the rank data for channelKey. The observers are attached once per view, in
     * initListener.
     */
    public final void refreshData(){
        // The result arrives through getFirstPageResult, whose observer rebuilds the whole list.
        rankRequester.loadFirstPage(channelKey);
    }

    public final void loadMore(){
        // Sends the page value from the last successful response; the result arrives through
        // getPageResult and is appended.
        rankRequester.loadPage(page, channelKey);
    }

    public static void onProxyClick(View view) {
    }

    @Override
    public void onRetryClick() {
        // Starts the reload and then shows the loading state; that state also makes the network
        // observer ignore events until the result comes back.
        refreshData();
        rankStates.pageStatus.set(WsDefaultView.STATE_LOADING);
    }

    @Override
    public boolean isPageHidden() {
        // Returns the flag kept by onHiddenChanged, not a value computed from the view.
        return hidden;
    }
    /**
     * View state shared with the layout through data binding; each State is written by the
     * observers and listeners in this class.
     */
    public static class RankStates extends StateHolder {

        /**
         * Set to true, together with loadMoreTrigger, by the auto-refresh and sex-preference
         * events; this class requests those refreshes only through these flags and never calls
         * refreshData for them directly.
         */
        public final State<Boolean> refreshTrigger = new State<>(false);
        public final State<Boolean> loadMoreTrigger = new State<>(false);
        public final State<Boolean> contentLoaded = new State<>(false);
        public final State<Boolean> refreshFinished = new State<>(false);
        /**
         * Starts true and is set false only after a successful first page that has at least one
         * item; the network observer needs it to be true before it retries.
         */
        public final State<Boolean> showLoading = new State<>(true);
        /**
         * Starts at STATE_LOADING and moves to empty, error or no-network in the first-page
         * observer; retry and the network observer set it back to loading.
         */
        public final State<Integer> pageStatus = new State<>(WsDefaultView.STATE_LOADING);
        public final State<Boolean> hasContent = new State<>(false);
        /**
         * Text for the empty state, shown when a successful first page produces no items.
         */
        public final State<String> emptyText = new State<>("暂无排行内容");
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> footerVisible = new State<>(true);
    }

    /**
     * Gates onItemInitVisible: once it is true those callbacks return at once, and it goes back to
     * false on each successful first page and in onDestroyView.
     */
    public boolean loading = false;
    /**
     * True only while the user is dragging the list, so a slide is reported once per drag, on the
     * next top or bottom change callback.
     */
    public boolean scrolling = false;


    /**
     * itemShowListener calls this with an adapter position, and it reports only
     * RankColumnVideoFeedWrapperBean items; any other item type, or a null item, returns before a
     * report is built.
     */
    private void reportVideoFeedClick(int position) {
        Object itemData = rankAdapter.getItem(position);
        if (!(itemData instanceof RankColumnVideoFeedWrapperBean)){
            return;
        }
        RankColumnVideoFeedWrapperBean rankVideoData = (RankColumnVideoFeedWrapperBean) itemData;
        // Without data or videoObject there is no id, title or pack to report, so nothing is sent.
        if (rankVideoData == null || rankVideoData.data == null ||  rankVideoData.data.videoObject== null){
            return;
        }
        JSONObject extBean = new JSONObject();
        try {
            // feed_id is added only when it is not 0, and the same test decides the feed id
            // argument of onShow, which is null otherwise.
            if (rankVideoData.data.videoObject.feedId != 0) {
                extBean.put("feed_id", rankVideoData.data.videoObject.feedId);
            }
            extBean.put("collection_id", String.valueOf(rankVideoData.data.videoObject.id));
            extBean.put("upack", String.valueOf(rankVideoData.data.videoObject.upack));
            extBean.put("cpack", String.valueOf(rankVideoData.data.videoObject.cpack));
            // duration is the time in milliseconds since pageShowTime, and is added only when
            // pageShowTime has been set to a positive value.
            if(pageShowTime > 0){
                long duration = System.currentTimeMillis() - pageShowTime;
                LogUtils.d("书城上报", "短剧2：" + duration +" - " + rankVideoData.data.videoObject.title);
                extBean.put("duration", duration);
            }
        } catch (Exception e) {
        }
        // Both ids come from the section key. For example, key "abc" gives "wkr32603_abc" and
        // "wkr32603_abc01", the second being the first plus "01".
        NewStat.getInstance().onShow(
                null,
                getPageCode(),
                "wkr32603_" + rankVideoData.key,
                "wkr32603_" + rankVideoData.key + "01",
                rankVideoData.data.videoObject.feedId != 0 ? String.valueOf(rankVideoData.data.videoObject.feedId) : null,System.currentTimeMillis(),
                extBean
        );
    }

    /**
     * item单个上报事件
     */
    public void reportVideoExposure(String key, String tagId, CollectionRankPageBean.RankItemVideoBean itemData) {
        // Reports one cover from a six-cover section; the visibility callbacks call it once for
        // each reported slot, with the section key and an optional tag id.
        if(itemData == null){
            return;
        }
        JSONObject extBean = new JSONObject();
        try {
            // Here feed_id is added only when it is above 0, while reportVideoFeedClick tests for
            // not 0, so a negative feedId is treated differently by the two.
            if (itemData.feedId > 0) {
                extBean.put("feed_id", itemData.feedId);
            }
            extBean.put("collection_id", String.valueOf(itemData.id));
            extBean.put("upack", String.valueOf(itemData.upack));
            extBean.put("cpack", String.valueOf(itemData.cpack));
            if(pageShowTime > 0){
                long duration = System.currentTimeMillis() - pageShowTime;
                LogUtils.d("书城上报", "短剧1：" + duration +" - " + itemData.title);
                extBean.put("duration", duration);
            }
        } catch (Exception e) {
        }
        // tagId adds an underscore segment only when it is not empty. For example, key "k" with
        // tagId "7" gives "wkr32603_k_7" and "wkr32603_k_701", while an empty tagId gives
        // "wkr32603_k" and "wkr32603_k01".
        NewStat.getInstance().onShow(
                null,
                getPageCode(),
                "wkr32603_" + key + (!TextUtils.isEmpty(tagId) ? "_" + tagId : ""),
                "wkr32603_" + key + (!TextUtils.isEmpty(tagId) ? "_" + tagId : "") + "01",
                itemData.feedId > 0 ? String.valueOf(itemData.feedId) : null,System.currentTimeMillis(),
                extBean
        );
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter and the listener are created here, before binding, because the binding
        // parameters below pass them to the layout.
        rankAdapter = new RankTypeAdapter();
        // The first argument sends each reported position to reportVideoFeedClick; the anonymous
        // listener handles exposure for the six-cover sections, one row of three at a time.
        itemShowListener = new RecyclerViewItemShowListener(position -> reportVideoFeedClick(position), new RecyclerViewItemShowListener.OnItemVisibleRectChangeListener() {
            @Override
            public void onItemTopChanged(int topItemTopMaxOffset, int topItemBottomOffset, int topItemTopOffset, int screenHeight, int position) {
                // Reports a slide once per drag, with 0 for this top-edge callback
                // (onItemBottomChanged sends 1), then clears the flag so that further callbacks in
                // the same drag do not report again.
                if (scrolling){
                    scrolling = false;
                    BookMallStatUtil.getInstance().reportSlide(extSourceId, getPageCode(), "wkr32601",  0);
                }
                Object itemData = rankAdapter.getItem(position);
                if (itemData instanceof  RankSixWrapperBean){
                    // Top row (slots 0 to 2) of a RankSixWrapperBean. The offset must have reached
                    // 5.5% of the screen height while its distance from topItemTopMaxOffset is
                    // still below it. For example, with screenHeight 2000 the limit is 110, so
                    // topItemTopOffset 120 with topItemTopMaxOffset 20 passes (120 >= 110 and 100
                    // < 110).
                    if (topItemTopOffset >= 0.055 * screenHeight && topItemTopOffset - topItemTopMaxOffset < 0.055 * screenHeight) {
                        RankSixWrapperBean rankSixWrapperBean = (RankSixWrapperBean) itemData;
                        if (rankSixWrapperBean == null || rankSixWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankSixWrapperBean.data.list)) {
                            return;
                        }
                        // Each slot is reported only if the list is long enough and the entry has
                        // a videoObject, so a section with fewer than three covers reports just
                        // those it has.
                        if (rankSixWrapperBean.data.list.size() > 0){//上面6个（1排）
                            if (rankSixWrapperBean.data.list.get(0) != null && rankSixWrapperBean.data.list.get(0).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(0).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 1){
                            if (rankSixWrapperBean.data.list.get(1) != null && rankSixWrapperBean.data.list.get(1).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(1).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 2){
                            if (rankSixWrapperBean.data.list.get(2) != null && rankSixWrapperBean.data.list.get(2).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(2).videoObject);
                            }
                        }
                    } else if (topItemTopOffset >= 0.5102 * screenHeight && topItemTopOffset - topItemTopMaxOffset < 0.5102 * screenHeight) {
                        RankSixWrapperBean rankSixWrapperBean = (RankSixWrapperBean) itemData;
                        if (rankSixWrapperBean == null || rankSixWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankSixWrapperBean.data.list)) {
                            return;
                        }
                        if (rankSixWrapperBean.data.list.size() > 3){
                            if (rankSixWrapperBean.data.list.get(3) != null && rankSixWrapperBean.data.list.get(3).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(3).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 4){
                            if (rankSixWrapperBean.data.list.get(4) != null && rankSixWrapperBean.data.list.get(4).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(4).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 5){
                            if (rankSixWrapperBean.data.list.get(5) != null && rankSixWrapperBean.data.list.get(5).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(5).videoObject);
                            }
                        }
                    }
                }else if (itemData instanceof RankVideoTagSixCoverWrapperBean){
                    // Same two-row logic for RankVideoTagSixCoverWrapperBean, with limits of 4.86%
                    // and 50.69% of the screen height.
                    if (topItemTopOffset >= 0.0486 * screenHeight && topItemTopOffset - topItemTopMaxOffset < 0.0486 * screenHeight) {
                        RankVideoTagSixCoverWrapperBean rankVideoTagSixCoverWrapperBean = (RankVideoTagSixCoverWrapperBean) itemData;
                        if (rankVideoTagSixCoverWrapperBean == null || rankVideoTagSixCoverWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.list)) {
                            return;
                        }
                        // cateId is the first tag's tagId when there is one and it is above 0, and
                        // empty otherwise; empty means reportVideoExposure builds ids with no tag
                        // segment.
                        String cateId = "";
                        if (CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.tagsList) && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0) != null && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId > 0) {
                            cateId = String.valueOf(rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId);
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 0){//上面6个（1排）
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(0) != null && rankVideoTagSixCoverWrapperBean.data.list.get(0).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(0).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 1){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(1) != null && rankVideoTagSixCoverWrapperBean.data.list.get(1).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(1).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 2){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(2) != null && rankVideoTagSixCoverWrapperBean.data.list.get(2).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(2).videoObject);
                            }
                        }
                    } else if (topItemTopOffset >= 0.5069 * screenHeight && topItemTopOffset - topItemTopMaxOffset < 0.5069 * screenHeight) {
                        RankVideoTagSixCoverWrapperBean rankVideoTagSixCoverWrapperBean = (RankVideoTagSixCoverWrapperBean) itemData;
                        if (rankVideoTagSixCoverWrapperBean == null || rankVideoTagSixCoverWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.list)) {
                            return;
                        }
                        String cateId = "";
                        if (CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.tagsList) && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0) != null && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId > 0) {
                            cateId = String.valueOf(rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId);
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 3){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(3) != null && rankVideoTagSixCoverWrapperBean.data.list.get(3).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(3).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 4){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(4) != null && rankVideoTagSixCoverWrapperBean.data.list.get(4).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(4).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 5){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(5) != null && rankVideoTagSixCoverWrapperBean.data.list.get(5).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(5).videoObject);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemInitVisible(int topItemTopMaxOffset, int topItemBottomOffset, int screenHeight, int position, int first) {
                LogUtils.info("曝光处理", "visibleTop=" + topItemTopMaxOffset + ",visibleDown=" + topItemBottomOffset + ",totalHeight=" + screenHeight + ",position=" + position);
                // After loading is set, this callback ignores every position until the next
                // successful first page or a new view.
                if (loading){
                    return;
                }
                // Decides when to stop: if the first visible position is below 2, loading is set
                // as soon as that position is seen; otherwise it is set at position 2. In both
                // cases the current position is still handled below if it is below 2.
                if (first < 2 && position == first){
                    loading = true;
                }else if (first >= 2 && position == 2){
                    loading = true;
                }
                // Positions 2 and above never report here; those items are reported by the top and
                // bottom change callbacks as they scroll.
                if (position >= 2){
                    return;
                }
                Object itemData = rankAdapter.getItem(position);
                if (itemData instanceof  RankSixWrapperBean){
                    // Top row counts as visible when the item's bottom is at least 5.5% of the
                    // screen height and its top is no lower than 47.44%. For example, with
                    // screenHeight 2000 that means a bottom of at least 110 and a top of at most
                    // 948.8.
                    if (topItemBottomOffset >= 0.055 * screenHeight && topItemTopMaxOffset <= 0.4744 * screenHeight) {
                        RankSixWrapperBean rankSixWrapperBean = (RankSixWrapperBean) itemData;
                        if (rankSixWrapperBean == null || rankSixWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankSixWrapperBean.data.list)) {
                            return;
                        }
                        if (rankSixWrapperBean.data.list.size() > 0){//上面6个（1排）
                            if (rankSixWrapperBean.data.list.get(0) != null && rankSixWrapperBean.data.list.get(0).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(0).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 1){
                            if (rankSixWrapperBean.data.list.get(1) != null && rankSixWrapperBean.data.list.get(1).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(1).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 2){
                            if (rankSixWrapperBean.data.list.get(2) != null && rankSixWrapperBean.data.list.get(2).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(2).videoObject);
                            }
                        }
                    }
                    // This is a separate if and not an else-if, so one tall item can report both
                    // rows at once. For example, with screenHeight 2000, top 0 and bottom 1900
                    // pass both bands (1900 >= 1020.4 and 0 <= 1862.8).
                    if (topItemBottomOffset >= 0.5102 * screenHeight && topItemTopMaxOffset <= 0.9314 * screenHeight) {
                        RankSixWrapperBean rankSixWrapperBean = (RankSixWrapperBean) itemData;
                        if (rankSixWrapperBean == null || rankSixWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankSixWrapperBean.data.list)) {
                            return;
                        }
                        if (rankSixWrapperBean.data.list.size() > 3){
                            if (rankSixWrapperBean.data.list.get(3) != null && rankSixWrapperBean.data.list.get(3).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(3).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 4){
                            if (rankSixWrapperBean.data.list.get(4) != null && rankSixWrapperBean.data.list.get(4).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(4).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 5){
                            if (rankSixWrapperBean.data.list.get(5) != null && rankSixWrapperBean.data.list.get(5).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(5).videoObject);
                            }
                        }
                    }
                }else if (itemData instanceof RankVideoTagSixCoverWrapperBean){
                    // The tag-cover version uses bands of 4.86% to 48.96% and 50.69% to 94.79% of
                    // the screen height, and again both rows can report in one call.
                    if (topItemBottomOffset >= 0.0486 * screenHeight && topItemTopMaxOffset <= 0.4896 * screenHeight) {
                        RankVideoTagSixCoverWrapperBean rankVideoTagSixCoverWrapperBean = (RankVideoTagSixCoverWrapperBean) itemData;
                        // cateId follows the same first-tag rule as in onItemTopChanged.
                        String cateId = "";
                        if (CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.tagsList) && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0) != null && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId > 0) {
                            cateId = String.valueOf(rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId);
                        }
                        if (rankVideoTagSixCoverWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.list)) {
                            return;
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 0){//上面6个（1排）
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(0) != null && rankVideoTagSixCoverWrapperBean.data.list.get(0).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(0).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 1){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(1) != null && rankVideoTagSixCoverWrapperBean.data.list.get(1).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(1).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 2){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(2) != null && rankVideoTagSixCoverWrapperBean.data.list.get(2).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(2).videoObject);
                            }
                        }
                    }
                    if (topItemBottomOffset >= 0.5069 * screenHeight && topItemTopMaxOffset <= 0.9479 * screenHeight) {
                        RankVideoTagSixCoverWrapperBean rankVideoTagSixCoverWrapperBean = (RankVideoTagSixCoverWrapperBean) itemData;
                        String  cateId = "";
                        if (CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.tagsList) && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0) != null && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId > 0) {
                            cateId = String.valueOf(rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId);
                        }
                        if (rankVideoTagSixCoverWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.list)) {
                            return;
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 3){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(3) != null && rankVideoTagSixCoverWrapperBean.data.list.get(3).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key,cateId, rankVideoTagSixCoverWrapperBean.data.list.get(3).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 4){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(4) != null && rankVideoTagSixCoverWrapperBean.data.list.get(4).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(4).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 5){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(5) != null && rankVideoTagSixCoverWrapperBean.data.list.get(5).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(5).videoObject);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemBottomChanged(int topItemTopMaxOffset, int topItemBottomOffset, int topItemTopOffset, int screenHeight, int position) {
                if (scrolling){
                    scrolling = false;
                    BookMallStatUtil.getInstance().reportSlide(extSourceId, getPageCode(), "wkr32601",  1);
                }
                Object itemData = rankAdapter.getItem(position);
                if (itemData instanceof  RankSixWrapperBean){
                    // Top row is reported when the bottom offset has come up to 47.44% of the
                    // screen height while the span from topItemTopMaxOffset is still larger. For
                    // example, with screenHeight 2000 the limit is 948.8, so bottom 900 with
                    // topItemTopMaxOffset -100 passes (900 <= 948.8 and 1000 > 948.8).
                    if (topItemBottomOffset <= 0.4744 * screenHeight && topItemBottomOffset - topItemTopMaxOffset > 0.4744 * screenHeight) {
                        RankSixWrapperBean rankSixWrapperBean = (RankSixWrapperBean) itemData;
                        if (rankSixWrapperBean == null || rankSixWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankSixWrapperBean.data.list)) {
                            return;
                        }
                        if (rankSixWrapperBean.data.list.size() > 0){//上面6个（1排）
                            if (rankSixWrapperBean.data.list.get(0) != null && rankSixWrapperBean.data.list.get(0).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(0).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 1){
                            if (rankSixWrapperBean.data.list.get(1) != null && rankSixWrapperBean.data.list.get(1).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(1).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 2){
                            if (rankSixWrapperBean.data.list.get(2) != null && rankSixWrapperBean.data.list.get(2).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(2).videoObject);
                            }
                        }
                    } else if (topItemBottomOffset <= 0.9314 * screenHeight && topItemBottomOffset - topItemTopMaxOffset > 0.9314 * screenHeight) {
                        RankSixWrapperBean rankSixWrapperBean = (RankSixWrapperBean) itemData;
                        if (rankSixWrapperBean == null || rankSixWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankSixWrapperBean.data.list)) {
                            return;
                        }
                        if (rankSixWrapperBean.data.list.size() > 3){
                            if (rankSixWrapperBean.data.list.get(3) != null && rankSixWrapperBean.data.list.get(3).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(3).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 4){
                            if (rankSixWrapperBean.data.list.get(4) != null && rankSixWrapperBean.data.list.get(4).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(4).videoObject);
                            }
                        }
                        if (rankSixWrapperBean.data.list.size() > 5){
                            if (rankSixWrapperBean.data.list.get(5) != null && rankSixWrapperBean.data.list.get(5).videoObject != null) {
                                reportVideoExposure(rankSixWrapperBean.data.key, "", rankSixWrapperBean.data.list.get(5).videoObject);
                            }
                        }
                    }
                }else if (itemData instanceof RankVideoTagSixCoverWrapperBean){
                    // The tag-cover version uses 48.96% and 94.79% of the screen height, with
                    // cateId taken from the first tag as elsewhere.
                    if (topItemBottomOffset <= 0.4896 * screenHeight && topItemBottomOffset - topItemTopMaxOffset > 0.4896 * screenHeight) {
                        RankVideoTagSixCoverWrapperBean rankVideoTagSixCoverWrapperBean = (RankVideoTagSixCoverWrapperBean) itemData;
                        String cateId = "";
                        if (CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.tagsList) && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0) != null && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId > 0) {
                            cateId = String.valueOf(rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId);
                        }
                        if (rankVideoTagSixCoverWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.list)) {
                            return;
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 0){//上面6个（1排）
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(0) != null && rankVideoTagSixCoverWrapperBean.data.list.get(0).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(0).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 1){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(1) != null && rankVideoTagSixCoverWrapperBean.data.list.get(1).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(1).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 2){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(2) != null && rankVideoTagSixCoverWrapperBean.data.list.get(2).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(2).videoObject);
                            }
                        }
                    } else if (topItemBottomOffset <= 0.9479 * screenHeight && topItemBottomOffset - topItemTopMaxOffset > 0.9479 * screenHeight) {
                        RankVideoTagSixCoverWrapperBean rankVideoTagSixCoverWrapperBean = (RankVideoTagSixCoverWrapperBean) itemData;
                        String  cateId = "";
                        if (CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.tagsList) && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0) != null && rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId > 0) {
                            cateId = String.valueOf(rankVideoTagSixCoverWrapperBean.data.tagsList.get(0).tagId);
                        }
                        if (rankVideoTagSixCoverWrapperBean.data == null || !CollectionUtils.isNotEmpty(rankVideoTagSixCoverWrapperBean.data.list)) {
                            return;
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 3){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(3) != null && rankVideoTagSixCoverWrapperBean.data.list.get(3).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(3).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 4){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(4) != null && rankVideoTagSixCoverWrapperBean.data.list.get(4).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(4).videoObject);
                            }
                        }
                        if (rankVideoTagSixCoverWrapperBean.data.list.size() > 5){
                            if (rankVideoTagSixCoverWrapperBean.data.list.get(5) != null && rankVideoTagSixCoverWrapperBean.data.list.get(5).videoObject != null) {
                                reportVideoExposure(rankVideoTagSixCoverWrapperBean.data.key, cateId, rankVideoTagSixCoverWrapperBean.data.list.get(5).videoObject);
                            }
                        }
                    }
                }
            }
        }){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only SCROLL_STATE_DRAGGING sets the flag; settling or idle clears it, so
                // scrolling from a fling alone never reports a slide.
                scrolling = (newState == RecyclerView.SCROLL_STATE_DRAGGING);
            }
        };
        // rankStates is the state variable here, so initViewModel is expected to have run already;
        // clickProxy is assigned inside this chain, which initListener relies on later.
        return new DataBindingConfig(R.layout.ws_fragment_rank, 146, rankStates)
                .addBindingParam(5, rankAdapter)
                .addBindingParam(38, this)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(66, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
                .addBindingParam(73, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Pull-to-refresh reloads the first page, which replaces the whole list.
                        refreshData();
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Pull-up loading asks for the page saved from the last response.
                        loadMore();
                    }
                })
                .addBindingParam(79, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // Both objects are fragment-scoped, so they share the fragment's lifetime, not the view's,
        // and the state and requester outlive a view rebuild.
        rankStates = getFragmentScopeViewModel(RankStates.class);
        rankRequester  = getFragmentScopeViewModel(RankRequester.class);
    }

    /**
     * True between onResume and onPause; the refresh events and onHiddenChanged check it before
     * refreshing right away.
     */
    public boolean resumed;
    @Override
    public void initListener() {
        // Reads channelKey before any observer is attached and before the first refresh can run,
        // so requests use the right channel.
        super.initListener();
        if (getArguments() != null) {
            channelKey = getArguments().getInt("channel_key", 0);
        }
        // Needs clickProxy, which getDataBindingConfig creates, so it would fail if that had not
        // run yet.
        clickProxy.setOnClickListener(view -> onProxyClick(view));
        //同步删除收藏的数据
        LiveDataBus.get().with("ws_sync_remove_favorite_collection", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String favorites) {
                // The payload is a JSON array of ids, such as "[12,34]", parsed into Long values.
                List<Long> ids = new Gson().fromJson(favorites, new TypeToken<List<Long>>(){}.getType());
                List<Integer> positions = new ArrayList<>();
                for (Object listItem : rankAdapter.getItems()) {
                    if (listItem instanceof CommonRankItemBean){//刷新排行
                        CommonRankItemBean rankItemBean = (CommonRankItemBean) listItem;
                        // The int id is widened to long so that contains compares Long with Long.
                        // For example, an item with id 12 matches the payload above, is set to not
                        // favorite and has its position collected.
                        if (ids.contains((long) rankItemBean.videoObject.id)) {//修改对应的
                            rankItemBean.videoObject.isFavorite = 0;
                            positions.add(rankAdapter.getItemPosition(listItem));
                        }
                    }
                }
                // 单独刷新
                for (Integer pos: positions){
                    rankAdapter.notifyItemChanged(pos);
                }
            }
        });
        //刷新  排行feed 数据收藏操作后
        LiveDataBus.get().with("collection_feed_collected_success", Long.class)
                .observe(getViewLifecycleOwner(), cid -> {
                        for (Object listItem : rankAdapter.getItems()) {
                            if (listItem  instanceof CommonRankItemBean){
                                CommonRankItemBean videoItemWrapperBean = (CommonRankItemBean) listItem;
                                // cid is unboxed and compared with the item's id by value; every
                                // matching item is marked as favorite and redrawn right away.
                                if (cid == videoItemWrapperBean.videoObject.id) {//修改对应的
                                    videoItemWrapperBean.videoObject.isFavorite = 1;
                                    rankAdapter.notifyItemChanged(rankAdapter.getItemPosition(listItem));
                                }
                            }
                        }
                });
        //刷新  排行feed 数据取消收藏操作后
        LiveDataBus.get().with("collection_feed_uncollected_success", Long.class)
                .observe(getViewLifecycleOwner(), cid -> {
                            for (Object listItem : rankAdapter.getItems()) {
                                if (listItem  instanceof CommonRankItemBean) {
                                    CommonRankItemBean videoItemWrapperBean = (CommonRankItemBean) listItem;
                                    // Same scan as the collected event, but it clears the favorite
                                    // flag.
                                    if (cid == videoItemWrapperBean.videoObject.id) {//修改对应的
                                        videoItemWrapperBean.videoObject.isFavorite = 0;
                                        rankAdapter.notifyItemChanged(rankAdapter.getItemPosition(listItem));
                                    }
                                }
                            }
                        }
                );
        //自动刷新
        LiveDataBus.get().with("common_auto_refresh_content", Integer.class).observe(getViewLifecycleOwner(), value -> {
            // Auto-refresh runs only when the fragment is resumed, visible and not hidden;
            // otherwise the event is dropped and not saved for later.
            if (resumed && isPageVisible() && !hidden) {
                LogUtils.info("点击刷新", "RankFragment收到刷新事件");
                rankStates.loadMoreTrigger.set(true);
                rankStates.refreshTrigger.set(true);
            }
        });

        //性别切换 刷新
        LiveDataBus.get().with("common_sex_preference_changed", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // If the page is not visible, the change is ignored completely and pendingRefresh
                // is not set.
                if (!isPageVisible()) {
                    return;
                }
                if (resumed && !hidden) {
                    pendingRefresh = false;
                    LogUtils.info("点击刷新", "切换性别刷新");
                    rankStates.loadMoreTrigger.set(true);
                    rankStates.refreshTrigger.set(true);
                } else {
                    // Puts the refresh off until onPageShown, which runs on the next resume or
                    // unhide.
                    pendingRefresh = true;
                }
            }
        });
        // Runs last, once all bus observers are attached, so the data observers are tied to the
        // same view lifecycle owner.
        observeLiveData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the exposure gate so that a recreated view reports its first visible items again.
        loading = false;
    }

    public final void onPageShown(){
        // Runs on every show, before the refresh check, and tells the main screen to turn off its
        // pager input.
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);  //通知主页 事件
        // Runs one refresh if this is the first show or a sex-preference change was put off, then
        // clears both flags so later shows do not reload.
        if (needsRefresh || pendingRefresh) {
            refreshData();
            needsRefresh = false;
            pendingRefresh = false;
        }
    }

    /**
     * 隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stay time is recorded on every hidden change, in both directions, using pageShowTime.
        BookMallStatUtil.getInstance().recordStayTime(25, pageShowTime);
        this.hidden = hidden;
        // Showing the page again counts only while resumed; if the fragment is unhidden while
        // paused, onResume calls onPageShown later.
        if (resumed) {
            if (!hidden) {
                onPageShown();
            }
        }
    }

    /**
     * 生命周期
     */

    @Override
    public void onPause() {
        super.onPause();
        // Records stay time and clears resumed, so bus events received while paused are dropped or
        // put off.
        BookMallStatUtil.getInstance().recordStayTime(25, pageShowTime);
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        BookMallStatUtil.getInstance().recordStayTime(25, pageShowTime);
        resumed = true;
        // onPageShown runs only when the page is visible and not hidden, and the same 25 used for
        // stay time is saved as the last focused key in MMKV.
        if (isPageVisible()){
            if (!hidden) {
                onPageShown();
                MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", 25);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public void openWirelessSettings() {
        // Opens the system wireless settings screen with the standard Settings action.
        Intent intents = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intents);
    }

    @Override
    public String getPageCode() {
        // The slide and exposure ids used in this class begin with this same code.
        return "wkr326";
    }
}
