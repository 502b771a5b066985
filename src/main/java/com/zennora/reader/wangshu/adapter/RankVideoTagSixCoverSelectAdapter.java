/*
 * Creates one ARouter-routed /rank/videoTagSelect page per tag for an activity's ViewPager2. Each
 * page receives its tag bean, the select key, the channel key and its position. Only the first
 * page also receives the video list, serialized to JSON with Gson. All these values are read at
 * creation time, so setChannelKey, setVideos, setSelectKey and setData should come before the
 * pager asks for pages.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class RankVideoTagSixCoverSelectAdapter extends FragmentStateAdapter {

    public int channelKey;
    public final List<NovelTagBean> tags;
    public final List<CollectionRankPageBean.RankItemVideoBean> videos;
    /**
     * Starts as an empty string, so a page created before setSelectKey receives an empty key.
     */
    public String selectKey = "";

    public RankVideoTagSixCoverSelectAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.tags = new ArrayList<>();
        this.videos = new ArrayList<>();
    }

    public void setChannelKey(int channelKey) {
        this.channelKey = channelKey;
    }

    public void setVideos(List<CollectionRankPageBean.RankItemVideoBean> videos) {
        if (!CollectionUtils.isEmpty(this.videos)) {
            this.videos.clear();
        }
        // Copies the elements into the adapter's own final list instead of keeping the caller's
        // list.
        this.videos.addAll(videos);
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Page 0 alone carries the videos as a Gson JSON string; the other pages omit that extra.
        if (position == 0) {
            return (Fragment) ARouter.getInstance().build("/rank/videoTagSelect")
                    .withParcelable("ws_rank_video_tag_bean", tags.get(position))
                    .withString("ws_rank_video_tag_select_videos", new Gson().toJson(videos))
                    .withString("ws_rank_video_tag_select_key", selectKey)
                    .withInt("ws_rank_video_channel_key", channelKey)
                    .withInt("ws_rank_video_position", position)
                    .navigation();
        }
        return (Fragment) ARouter.getInstance().build("/rank/videoTagSelect")
                .withParcelable("ws_rank_video_tag_bean", tags.get(position))
                .withString("ws_rank_video_tag_select_key", selectKey)
                .withInt("ws_rank_video_channel_key", channelKey)
                .withInt("ws_rank_video_position", position)
                .navigation();
    }

    @Override
    public int getItemCount() {
        // The page count follows tags, not videos.
        return tags.size();

    }

    public void setData(List<NovelTagBean> tags) {
        // Empty input is ignored, so the previous tags and page count stay in place.
        if (CollectionUtils.isEmpty(tags)) {
            return;
        }
        if (CollectionUtils.isNotEmpty(this.tags)) {
            this.tags.clear();
        }
        this.tags.addAll(tags);
    }

}
