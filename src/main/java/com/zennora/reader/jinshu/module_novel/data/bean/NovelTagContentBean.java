/*
 * Holds one page of category or tag books as Gson reads it from JSON, matching each field to its
 * key by @SerializedName. The page is a list of ItemsDTO rows, each with display strings, counts
 * and flags plus its own TagsDTO list. Fields are private and read through getters. The collect
 * flag is the only value with a setter, so it is the one value the app can change after parsing,
 * and isCollect turns its int into a boolean.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of the books under a category or tag: the book rows the tag page and the classify
 * detail list show, each with its own tags and collect state.
 */
public class NovelTagContentBean {

    /**
     * Null when the key is absent from the JSON, since Gson leaves missing fields unset. getItems
     * hands out this same list, not a copy.
     */
    @SerializedName("items")
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * One book of the page.
     */
    public static class ItemsDTO {
        /**
         * The book id arrives as a string, while the tag ids below are ints.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("cover")
        private String cover;
        @SerializedName("description")
        private String description;
        @SerializedName("finish_cn")
        private String finishCn;
        @SerializedName("cate1_name")
        private String cate1Name;
        @SerializedName("cate2_name")
        private String cate2Name;
        @SerializedName("read_count_cn_v2")
        private String readCountCnV2;
        @SerializedName("grade_str")
        private String gradeStr;
        /**
         * Int fields read as 0 when their key is missing.
         */
        @SerializedName("chapter_count")
        private int chapterCount;
        @SerializedName("audio_flag")
        private int audioFlag;
        @SerializedName("corner_mark_type")
        private int markType;
        @SerializedName("is_collect")
        private int isCollect;
        @SerializedName("tags")
        private List<TagsDTO> tags;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getFinishCn() {
            return finishCn;
        }

        public String getCate1Name() {
            return cate1Name;
        }

        public String getCate2Name() {
            return cate2Name;
        }

        public String getReadCountCnV2() {
            return readCountCnV2;
        }

        public String getGradeStr() {
            return gradeStr;
        }

        public int getChapterCount() {
            return chapterCount;
        }

        public int getAudioFlag() {
            return audioFlag;
        }

        public int getMarkType() {
            return markType;
        }

        /**
         * True when the book is on the user's shelf (is_collect 1).
         */
        public boolean isCollect() {
            // Only exactly 1 counts: 0, 2 or a missing key (read as 0) all give false.
            return isCollect == 1;
        }

        /**
         * Stores the raw int, so pass 1 for isCollect to return true afterwards.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public List<TagsDTO> getTags() {
            return tags;
        }

        /**
         * One tag of a book.
         */
        public static class TagsDTO {
            @SerializedName("id")
            private int id;
            @SerializedName("tag_name")
            private String tagName;

            public int getId() {
                return id;
            }

            public String getTagName() {
                return tagName;
            }
        }
    }
}
