package com.zennora.reader.jinshu.lib_common.data.bean;

public class BaseShareBean {
    public int shareType;
    public String linkUrl;
    public String description;
    public CoverUrlBean coverUrl;
    public TitleBean title;
    public String avater;
    public NickNameBean nickName;
    public boolean isFollow;
    public int userId;
    public int feedId;

    public static class CoverUrlBean {
    }

    public static class NickNameBean {
    }

    public static class TitleBean {
    }
}
