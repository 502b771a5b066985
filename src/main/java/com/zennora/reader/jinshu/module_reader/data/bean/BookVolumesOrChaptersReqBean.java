package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/**
 * A page of a book's catalogue (v3/book/chapters): titles names the columns, each item is a row of values in that order; page_size is the number of pages.
 */
public class BookVolumesOrChaptersReqBean {
    public static class DataBean {
        public List<String> titles;
        public List<List<String>> items;
        public int page_size;

        public List<String> getTitles() {
            return titles;
        }

        public List<List<String>> getItems() {
            return items;
        }

        public int getPage_size() {
            return page_size;
        }

        public boolean hasTitles() {
            return titles != null && !titles.isEmpty();
        }

        public boolean hasItems() {
            return items != null && !items.isEmpty();
        }
    }
}
