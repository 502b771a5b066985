package com.zennora.reader.jinshu.lib_common.data.bean;

import java.util.List;

public class MineReaderSummaryBean {
    public List<Object> list;

    public static class BookBean {
        public List<Object> tags;
        public String id;
        public String cover;
        public String name;
        public String finish;
        public String author_name;
    }

    public static class MineReaderSummaryItemBean {
        public BookBean book;
        public List<Object> records;
    }

    public static class RecordBean {
        public String seq;
        public String chapterid;
        public String content;
        public String created;
        public int id;
    }
}
