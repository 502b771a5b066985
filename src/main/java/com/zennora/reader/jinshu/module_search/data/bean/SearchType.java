package com.zennora.reader.jinshu.module_search.data.bean;

/**
 * What a search looks for: the combined search (DEFAULT) or one content type, whose type is the
 * item_type the server gives (CommonBookType's numbers).
 */
public enum SearchType {
    DEFAULT(0),
    NOVEL(1),
    AUDIO(2),
    COMIC(3),
    VIDEO(4);

    public final int type;

    SearchType(int type) {
        this.type = type;
    }
}
