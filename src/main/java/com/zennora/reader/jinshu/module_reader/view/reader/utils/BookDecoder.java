package com.zennora.reader.jinshu.module_reader.view.reader.utils;

import java.util.List;

/**
 * Turns a chapter's content as the server sends it into readable text. The server this build
 * talks to (stubs/server) sends chapter text plain and no cipher of the content is known, so the
 * text is handed on as it came; a null content gives "".
 */
public class BookDecoder {

    private static final BookDecoder INSTANCE = new BookDecoder();

    public static BookDecoder getInstance() {
        return INSTANCE;
    }

    public String decode(String content, List<Exception> errors) {
        return content == null ? "" : content;
    }
}
