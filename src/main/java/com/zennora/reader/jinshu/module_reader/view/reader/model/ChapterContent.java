package com.zennora.reader.jinshu.module_reader.view.reader.model;

import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;

/**
 * A chapter's text as the loader got it, with the outcome: code 0 when the text came, else the
 * server's code (1 the book is gone, 3 the chapter is not there), its message, and the server's
 * chapter data.
 */
public class ChapterContent {
    public String content;
    public int code;
    public String message;
    public BookReadRespBean.DataBean data;

    public ChapterContent(String content, int code, String message, BookReadRespBean.DataBean data) {
        this.content = content;
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
