/*
 * Holds one comic's details and reading position as a serializable object, created through setters
 * on a no-arg instance, through the eleven-argument constructor, or through the nested Builder.
 * The Builder takes id, name and cover up front, lets the other fields be chained in any order,
 * and build() hands every value to the full constructor. Instances from the no-arg constructor
 * start with empty strings for text fields and zero for numbers, while the full constructor copies
 * whatever it is given, null included.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.comic;

import java.io.Serializable;

/**
 * @instructions : 漫画信息Bean
 */
public class ComicInfoBean implements Serializable {

    private int id;

    private String name = "";

    private String description = "";

    private String cover = "";

    private String authorName = "";

    private int finish;

    private int chapterCount;

    private int chapterNo;

    private int chapterImgNo;

    private int chapterId;

    private int isCollection;

    public String getAuthorName() {
        return authorName;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getChapterImgNo() {
        return chapterImgNo;
    }

    public int getChapterNo() {
        return chapterNo;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public int getFinish() {
        return finish;
    }

    public int getId() {
        return id;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public String getName() {
        return name;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterImgNo(int chapterImgNo) {
        this.chapterImgNo = chapterImgNo;
    }

    public void setChapterNo(int chapterNo) {
        this.chapterNo = chapterNo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each chained setter returns this builder, so calls can be strung together before build();
     * name and cover have no empty-string default here, so they are exactly what the constructor
     * received.
     */
    public static class Builder {

        private int id;

        private String name;

        /**
         * description and authorName default to empty strings, so a built bean gets null for them
         * only if a setter passes null.
         */
        private String description = "";

        private String cover ;

        private String authorName = "";

        private int finish;

        private int chapterCount;

        private int chapterNo;

        private int chapterImgNo;

        private int chapterId;

        private int isCollection;

        public Builder(int id,String name,String cover){
            this.id = id;
            this.name = name;
            this.cover = cover;
        }

        public ComicInfoBean build(){
            // Argument order must match the constructor, where finish comes before authorName;
            // swapping two int arguments such as chapterNo and chapterImgNo would still compile
            // and put the values in the wrong fields.
            return new ComicInfoBean(id, name, description, cover,  finish,  authorName,  chapterCount,  chapterNo,  chapterImgNo,  chapterId,  isCollection);
        }

        public Builder setAuthorName(String authorName) {
            this.authorName = authorName;
            return this;
        }

        public Builder setChapterCount(int chapterCount) {
            this.chapterCount = chapterCount;
            return this;
        }

        public Builder setChapterId(int chapterId) {
            this.chapterId = chapterId;
            return this;
        }

        public Builder setChapterImgNo(int chapterImgNo) {
            this.chapterImgNo = chapterImgNo;
            return this;
        }

        public Builder setChapterNo(int chapterNo) {
            this.chapterNo = chapterNo;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setFinish(int finish) {
            this.finish = finish;
            return this;
        }

        public Builder setIsCollection(int isCollection) {
            this.isCollection = isCollection;
            return this;
        }
    }

    /**
     * Assigns each parameter as given without checks, so a null string here replaces the
     * empty-string field default.
     */
    public ComicInfoBean(int id, String name, String description, String cover,  int finish, String authorName, int chapterCount, int chapterNo, int chapterImgNo, int chapterId, int isCollection) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.cover = cover;
        this.finish = finish;
        this.authorName = authorName;
        this.chapterCount = chapterCount;
        this.chapterNo = chapterNo;
        this.chapterImgNo = chapterImgNo;
        this.chapterId = chapterId;
        this.isCollection = isCollection;
    }

    /**
     * Keeps the field initialisers, so text fields read as empty strings until set.
     */
    public ComicInfoBean() {
    }

}
