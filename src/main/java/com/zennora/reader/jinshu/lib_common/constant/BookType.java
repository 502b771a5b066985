package com.zennora.reader.jinshu.lib_common.constant;

/**
 * Kinds of content on the book pages, by the item type the server sends.
 */
public enum BookType {
    BOOK(1),
    AUDIO(2),
    COMIC(3),
    VIDEO(4),
    HISTORY(5);

    public final int type;

    BookType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The kind of the item type, or null when it names none.
     */
    public static BookType convert(int type) {
        for (BookType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
