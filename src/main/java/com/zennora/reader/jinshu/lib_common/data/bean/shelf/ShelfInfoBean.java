package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

public class ShelfInfoBean {
    public int id;
    public String name;
    public String cover;
    public int chapterCount;
    public int chapterId;
    public String chapterNo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public static class Builder {
    }
}
