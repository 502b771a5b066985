/*
 * Parsed with Gson, the list of BookDetail entries is the whole payload. Each entry keeps private
 * fields that are exposed only through getters, and Tag objects nest inside each book's tags list.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReaderQuitPopBean {
    /** The books the quit pop recommends. */
    public List<BookDetail> books;

    /** A book the quit pop recommends: its name, cover, blurb and tags. */
    public static class BookDetail {
        @SerializedName("book_id")
        private int bookId;
        @SerializedName("book_name")
        private String bookName;
        private String cover;
        private String description;
        private List<Tag> tags;

        public int getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public List<Tag> getTags() {
            return tags;
        }
    }

    /**
     * Gson fills tagName from the tag_name key; no other tag data is kept.
     */
    public static class Tag {
        @SerializedName("tag_name")
        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }
}
