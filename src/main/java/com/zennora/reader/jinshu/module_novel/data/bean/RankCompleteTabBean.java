package com.zennora.reader.jinshu.module_novel.data.bean;

import java.util.List;

import k2.c_2;

/**
 * One channel tab with its ranks. seq_id appears at both the channel level and the rank level.
 */
public class RankCompleteTabBean {

    @c_2("channel_id")
    public int channelId;
    @c_2("seq_id")
    public int seqId;
    @c_2("channel_name")
    public String channelName;
    @c_2("rank")
    public List<RankBean> mRanks;

    public static class RankBean {

        @c_2("name")
        public String name;
        @c_2("tab_key")
        public int tabKey;
        @c_2("rank_title")
        public String rankTitle;
        @c_2("seq_id")
        public int seqId;
        @c_2("rank_id")
        public int rankId;
        @c_2("tags_list")
        public List<TagsListBean> mTagsList;
    }

    public static class TagsListBean {

        @c_2("id")
        public int id;
        /**
         * The key "tag_name" fills the field name.
         */
        @c_2("tag_name")
        public String name;
    }
}
