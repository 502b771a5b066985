/*
 * Four public fields, each returned unchanged by its getter; nothing here sets them, so they stay
 * 0 or null until filled elsewhere.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A book the listener may like.
 */
public class GuessLikeBookBean {
    public int book_id;
    public String title;
    public String cpack;
    public String upack;

    public int getBook_id() {
        return book_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCpack() {
        return cpack;
    }

    public String getUpack() {
        return upack;
    }
}
