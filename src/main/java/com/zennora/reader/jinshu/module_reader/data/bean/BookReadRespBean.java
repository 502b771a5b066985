/*
 * Has no members but the nested DataBean, which holds one chapter's fields.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A chapter's text (v3/book/read).
 */
public class BookReadRespBean {
    public static class DataBean {
        public int book_id;
        public int chapter_id;
        public int seq_id;
        public String name;
        public String content;
        public int price;
        public boolean unlocked;
        public int chapter_count;

        /**
         * Only chapter_count, content, price and unlocked have getters; book_id, chapter_id,
         * seq_id and name are read through the public fields.
         */
        public int getChapter_count() {
            return chapter_count;
        }

        public String getContent() {
            return content;
        }

        public int getPrice() {
            return price;
        }

        public boolean isUnlocked() {
            return unlocked;
        }
    }
}
