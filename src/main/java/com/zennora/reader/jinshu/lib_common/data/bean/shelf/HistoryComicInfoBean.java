/*
 * An instance is either filled field by field or made through Builder. The builder takes id, name
 * and cover up front, sets the rest by chained calls, and then hands over its one instance. The
 * fields stay public, so a built object can still change afterwards.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

/**
 * A comic in the reading history: id, name, cover, the chapter and image reached, and whether it
 * is collected.
 */
public class HistoryComicInfoBean {
    public int id;
    public String name;
    public String cover;
    /**
     * chapterCount, chapterId, chapterNo and chapterImgNo are separate ints, and nothing here
     * checks that they agree with each other.
     */
    public int chapterCount;
    public int chapterId;
    public int chapterNo;
    public int chapterImgNo;
    /**
     * isCollection is an int flag, not a boolean.
     */
    public int isCollection;
    /** 1 when the comic is finished. */
    public int finish;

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

    public int getChapterNo() {
        return chapterNo;
    }

    public int getChapterImgNo() {
        return chapterImgNo;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public int getFinish() {
        return finish;
    }

    /**
     * Creates one bean when the builder is made. build returns that same instance, not a copy, so
     * a setter called after build changes the object already handed out, and a second build
     * returns that same object.
     */
    public static class Builder {
        private final HistoryComicInfoBean bean = new HistoryComicInfoBean();

        /**
         * id, name and cover are the only required values; every chapter field, isCollection and
         * finish stays 0 unless its setter is called.
         */
        public Builder(int id, String name, String cover) {
            bean.id = id;
            bean.name = name;
            bean.cover = cover;
        }

        /**
         * Each setter returns the builder, so calls chain. For example, new Builder(7, name,
         * cover).setChapterNo(3).setChapterImgNo(12).build() gives a bean at chapter 3, image 12,
         * with chapterCount, chapterId, isCollection and finish all 0.
         */
        public Builder setChapterCount(int chapterCount) {
            bean.chapterCount = chapterCount;
            return this;
        }

        public Builder setChapterId(int chapterId) {
            bean.chapterId = chapterId;
            return this;
        }

        public Builder setChapterNo(int chapterNo) {
            bean.chapterNo = chapterNo;
            return this;
        }

        public Builder setChapterImgNo(int chapterImgNo) {
            bean.chapterImgNo = chapterImgNo;
            return this;
        }

        public Builder setFinish(int finish) {
            bean.finish = finish;
            return this;
        }

        public Builder setIsCollection(int isCollection) {
            bean.isCollection = isCollection;
            return this;
        }

        public HistoryComicInfoBean build() {
            return bean;
        }
    }
}
