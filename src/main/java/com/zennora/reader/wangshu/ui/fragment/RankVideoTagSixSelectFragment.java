/*
 * Shows a grid of ranked videos for one tag, reports their exposures to NewStat, and opens a
 * collection page on item click. initViewModel creates states and requester, and initData fills
 * states.videos from the JSON in selectVideos. onResume either reports exposure at once or calls
 * loadData, which may request a refresh whose result reaches handleRefresh. pendingReport is
 * shared by onResume, loadData and handleRefresh, and each of them clears it after reporting so a
 * load reports only once.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.BookMallStatUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean;
import com.zennora.reader.wangshu.data.bean.CollectionRankRefreshBean;
import com.zennora.reader.wangshu.domain.request.RankRequester;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.google.gson.reflect.TypeToken;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/rank/videoTagSelect")
public class RankVideoTagSixSelectFragment extends BaseFragment {

    public static class RankVideoTagSixSelectFragmentStates extends StateHolder {
        /**
         * Starts as an empty list so the layout can bind before any data arrives.
         */
        public State<List<CollectionRankPageBean.RankItemVideoBean>> videos = new State<>(new ArrayList<>());
    }

    @Autowired(name = "ws_rank_video_tag_bean")
    public NovelTagBean tagBean;

    @Autowired(name = "ws_rank_video_position")
    public int position;

    @Autowired(name = "ws_rank_video_tag_select_videos")
    public String selectVideos;

    /**
     * Static so the static OnGridItemClickListener can read it without a fragment reference.
     */
    @Autowired(name = "ws_rank_video_tag_select_key")
    public static String selectKey = "";

    @Autowired(name = "ws_rank_video_channel_key")
    public int channelKey;

    public ClickProxy clickProxy;

    public RankVideoTagSixSelectFragmentStates states;
    public RankRequester requester;

    // 待曝光上报的视频
    public CollectionRankPageBean.RankItemVideoBean focusVideo;
    // 标记是否有待处理的曝光上报
    public boolean pendingReport = false;
    // 标记是否是首次 onResume
    public boolean firstResume = true;

    /**
     * Lets loadData attach the refresh observer once per view lifecycle owner instead of on every
     * resume.
     */
    private LifecycleOwner refreshObserverOwner;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Reads states and creates clickProxy, so it relies on initViewModel having run first, and
        // initListener relies on this method having run.
        return new DataBindingConfig(R.layout.ws_fragment_rank_video_tag_select, 146, states)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(84, new OnGridItemClickListener(tagBean));
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(RankVideoTagSixSelectFragmentStates.class);
        requester = getFragmentScopeViewModel(RankRequester.class);
    }

    @Override
    public void initData() {
        Gson gson = new Gson();
        // Gson returns null for a null or empty selectVideos string, and that null is stored as
        // is.
        List<CollectionRankPageBean.RankItemVideoBean> videos = gson.fromJson(selectVideos, new TypeToken<List<CollectionRankPageBean.RankItemVideoBean>>() {}.getType());
        states.videos.set(videos);
    }

    @Override
    public void initListener() {
        // onProxyClick has an empty body, so the proxy's clicks do nothing; item clicks go through
        // OnGridItemClickListener.
        clickProxy.setOnClickListener(RankVideoTagSixSelectFragment::onProxyClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        if (focusVideo != null && !CollectionUtils.isEmpty(states.videos.get())) {
            // 已有数据时直接上报曝光
            reportVideoExposure(focusVideo);
            for (CollectionRankPageBean.RankItemVideoBean video : states.videos.get()) {
                reportVideoExposure(video);
            }
        } else {
            // 标记是否需要待曝光上报，loadData 中处理
            if (firstResume && position == 0) {
                pendingReport = false;
            } else {
                pendingReport = true;
            }
            loadData();
        }
        // Cleared here so every later resume, even at position 0, counts as a return.
        firstResume = false;
    }

    public void loadData() {
        LifecycleOwner owner = getViewLifecycleOwner();
        // A recreated view brings a new owner, which gets a fresh observer.
        if (refreshObserverOwner != owner) {
            refreshObserverOwner = owner;
            requester.getRefreshResult().observe(owner, dataResult -> {
                handleRefresh(dataResult);
            });
        }

        // With no tagBean nothing is fetched or reported.
        if (tagBean != null) {
            if (CollectionUtils.isEmpty(states.videos.get())) {
                // Fetches only while the list is empty; the result arrives through the observer in
                // handleRefresh.
                requester.refreshCollectionRank(selectKey, channelKey, 0, 6, tagBean.tagId, -1);
            } else if (pendingReport) {
                // 数据已有且有待曝光上报的情况，立即上报曝光
                reportVideoExposure(focusVideo);
                if (CollectionUtils.isNotEmpty(states.videos.get())) {
                    for (CollectionRankPageBean.RankItemVideoBean video : states.videos.get()) {
                        reportVideoExposure(video);
                    }
                }
                pendingReport = false;
            }
        }
    }

    public static void onProxyClick(View view) {
    }

    private void handleRefresh(DataResult<CollectionRankRefreshBean> dataResult) {
        // A null result is ignored, and an empty list leaves both the videos and pendingReport
        // unchanged, so a pending report waits for a later non-empty refresh.
        if (dataResult.getResult() == null) {
            return;
        }
        
        if (CollectionUtils.isNotEmpty(dataResult.getResult().getList())) {
            List<CollectionRankPageBean.RankItemVideoBean> list = dataResult.getResult().getList();
            states.videos.set(list);
            
            // 数据加载完成后，处理挂起中的曝光上报
            if (pendingReport) {
                reportVideoExposure(focusVideo);
                if (CollectionUtils.isNotEmpty(states.videos.get())) {
                    for (CollectionRankPageBean.RankItemVideoBean video : states.videos.get()) {
                        reportVideoExposure(video);
                    }
                }
                pendingReport = false;
            }
        }
    }

    public final void reportVideoExposure(CollectionRankPageBean.RankItemVideoBean video) {
        // Skips a null or non-positive video, which covers a focusVideo that was never set.
        if (video == null || video.id <= 0) {
            return;
        }

        JSONObject extJson = new JSONObject();
        try {
            extJson.put("collection_id", video.id);
            long feedId = video.feedId;
            if (feedId > 0) {
                extJson.put("feed_id", feedId);
            }

            // Adds duration only when an enter time was recorded; for example enterTime 1000 and
            // now 4500 give duration 3500 ms.
            long enterTime = BookMallStatUtil.getInstance().getEnterTime(25);
            if (enterTime > 0) {
                long duration = System.currentTimeMillis() - enterTime;
                LogUtils.d("书城上报", "短剧3: " + duration + " - " + video.title);
                extJson.put("duration", duration);
            }
        } catch (Exception e) {
        }

        // tagBean must be non-null here; for example selectKey "hot" and tagId 7 give
        // "wkr32603_hot_7" and "wkr32603_hot_701".
        NewStat.getInstance().onShow(
                null,
                "wkr326",
                "wkr32603_" + selectKey + "_" + tagBean.tagId,
                "wkr32603_" + selectKey + "_" + tagBean.tagId + "01",
                null,
                System.currentTimeMillis(),
                extJson);
    }

    /**
     * Keeps the tagBean passed when the binding was built, but reads the current static selectKey
     * on each click.
     */
    public static class OnGridItemClickListener {
        public NovelTagBean tagBean;

        public OnGridItemClickListener(NovelTagBean tagBean) {
            this.tagBean = tagBean;
        }

        public void onItemClick(CollectionRankPageBean.RankItemVideoBean videoBean) {
            // Clicks on a null item or one with a non-positive id are ignored.
            if (videoBean == null || videoBean.id <= 0) {
                return;
            }

            // Records the position before the click report is sent.
            NewStat.getInstance().recordPosition("wkr32603_" + selectKey + "_" + tagBean.tagId);

            JSONObject extJson = new JSONObject();
            try {
                extJson.put("collection_id", videoBean.id);
                long feedId = videoBean.feedId;
                if (feedId > 0) {
                    extJson.put("feed_id", feedId);
                }
                // upack and cpack go only into click reports, not exposure reports.
                extJson.put("upack", videoBean.upack);
                extJson.put("cpack", videoBean.cpack);
            } catch (Exception e) {
            }

            NewStat.getInstance().onClick(
                    null,
                    "wkr326",
                    "wkr32603_" + selectKey + "_" + tagBean.tagId,
                    "wkr32603_" + selectKey + "_" + tagBean.tagId + "01",
                    null,
                    System.currentTimeMillis(),
                    extJson);

            // Passes feedId even when it is zero or negative, unlike the JSON above, which leaves
            // such a value out.
            ARouter.getInstance().build("/ws/collection/container")
                    .withLong("feed_id", videoBean.feedId)
                    .withLong("collection_id", videoBean.id)
                    .navigation();
        }
    }
}
