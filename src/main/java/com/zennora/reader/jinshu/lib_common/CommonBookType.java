package com.zennora.reader.jinshu.lib_common;

/**
 * Kinds of items in mixed lists (search results), by the item_type the server sends.
 */
public enum CommonBookType {
    NOVEL(1),
    AUDIO(2),
    COMIC(3),
    VIDEO(4);

    public final int type;

    CommonBookType(int type) {
        this.type = type;
    }
}
