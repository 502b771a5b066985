/*
 * Gson model of a rank channel tab: a channel id, sequence and name, and the ranks it holds. Each
 * rank has a tab key, title, sequence, rank id and tag list.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RankCompleteTabBean {

    @SerializedName("channel_id")
    public int channelId;
    @SerializedName("seq_id")
    public int seqId;
    @SerializedName("channel_name")
    public String channelName;
    @SerializedName("rank")
    public List<RankBean> mRanks;

    public static class RankBean {

        @SerializedName("name")
        public String name;
        @SerializedName("tab_key")
        public int tabKey;
        @SerializedName("rank_title")
        public String rankTitle;
        @SerializedName("seq_id")
        public int seqId;
        @SerializedName("rank_id")
        public int rankId;
        /**
         * Null when "tags_list" is absent. TagsListBean maps "tag_name" onto its field named name.
         */
        @SerializedName("tags_list")
        public List<TagsListBean> mTagsList;
    }

    public static class TagsListBean {

        @SerializedName("id")
        public int id;
        @SerializedName("tag_name")
        public String name;
    }
}
