package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

public class HistoryComicInfoBean {
    public int id;
    public String name;
    public String cover;
    public String chapterNo;
    public int chapterId;
    public int chapterCount;
    public String chapterImgNo;
    public String isCollection;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getChapterImgNo() {
        return chapterImgNo;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public static class Builder {
    }
}
