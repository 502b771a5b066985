package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

/**
 * One item on the shelf or in the history, whatever its kind (type: book, audio, story, video,
 * comic...): id, name, cover and where the reader is in it.
 */
public class ShelfInfoBean {
    public int type;
    public int id;
    public String name;
    public String cover;
    public int chapterCount;
    public int chapterId;
    public int chapterNo;
    public int finish;
    public int latestChapterId;
    public String latestChapterName;
    /** The chapters to show when chapterCount is not known. */
    public int recommendChapterCount;
    /** Whether the item is chosen in a list that picks books (the voice book shelf). */
    public boolean isSelected;

    public int getType() {
        return type;
    }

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

    public int getFinish() {
        return finish;
    }

    public static class Builder {
        private final ShelfInfoBean bean = new ShelfInfoBean();

        public Builder(int type, int id, String name, String cover) {
            bean.type = type;
            bean.id = id;
            bean.name = name;
            bean.cover = cover;
        }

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

        public Builder setFinish(int finish) {
            bean.finish = finish;
            return this;
        }

        /** The book's last updated chapter. */
        public Builder setLatestChapterId(int latestChapterId) {
            bean.latestChapterId = latestChapterId;
            return this;
        }

        public Builder setLatestChapterName(String latestChapterName) {
            bean.latestChapterName = latestChapterName;
            return this;
        }

        public ShelfInfoBean build() {
            return bean;
        }
    }
}
