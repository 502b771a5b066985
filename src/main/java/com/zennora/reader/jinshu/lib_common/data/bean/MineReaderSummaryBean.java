/*
 * A list of entries, each pairing one book (with tags, cover, name, author and finish) with its
 * list of records.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import java.util.List;

public class MineReaderSummaryBean {
    public List<MineReaderSummaryItemBean> list;

    public static class BookBean {
        public List<TagBean> tags;
        public String id;
        public String cover;
        public String name;
        public String finish;
        public String author_name;
    }

    public static class MineReaderSummaryItemBean {
        public BookBean book;
        public List<RecordBean> records;
    }

    public static class TagBean {
        public String tag_name;
    }

    public static class RecordBean {
        /**
         * seq and chapterid are strings, while id is an int and created is a long.
         */
        public String seq;
        public String chapterid;
        public String content;
        public long created;
        public int id;
    }
}
