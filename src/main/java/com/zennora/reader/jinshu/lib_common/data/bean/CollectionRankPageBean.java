package com.zennora.reader.jinshu.lib_common.data.bean;

public class CollectionRankPageBean {
    public String list;
    public int viewType;
    public String key;
    public int hasRefreshBtn;
    public boolean hasRefreshBtnText;
    public int hasMoreBtn;
    public boolean hasMoreBtnText;
    public String title;

    public static class FirstVideoBean {
        public String url;
    }

    public static class NovelTagBean {
    }

    public static class RankItemVideoBean {
        public int id;
        public String title;
        public int endState;
        public String episodeNumber;
        public int cornerMarkType;
        public String cover;
    }

    public static class RankItemVideoData {
        public int viewType;
        public VideoObjectBean videoObject;
        public int itemType;
    }

    public static class c_2 {
    }
}
