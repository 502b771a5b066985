package com.zennora.reader.jinshu.lib_common.data.bean;

import java.util.List;

public class ReaderQuitReadBean {
    public static class ListDTO {
        public String name;
        public String authorName;
        public List<Object> tags;
        public String cover;
        public int id;

        public String getName() {
            return name;
        }

        public String getAuthorName() {
            return authorName;
        }

        public List<Object> getTags() {
            return tags;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }
    }
}
