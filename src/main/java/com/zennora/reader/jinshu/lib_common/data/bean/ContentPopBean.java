/*
 * Nests operate info that holds one featured book and a list of books, both shaped as
 * OperateBookInfoBean with title, cover, author, tags and counts.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import java.util.List;

public class ContentPopBean {
    public OperateInfoBeanBean operateInfoBean;

    public static class OperateBookInfoBean {
        public boolean isCollected;
        public String id;
        public String title;
        public String cover;
        public String desc;
        public String authorName;
        public List<String> tags;
        /**
         * percent is a string, while readNum and wordCount are ints.
         */
        public String percent;
        public int readNum;
        public int wordCount;
    }

    public static class OperateInfoBeanBean {
        public OperateBookInfoBean operateBookInfoBean;
        public List<OperateBookInfoBean> operateBookList;
    }
}
