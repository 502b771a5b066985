package com.zennora.reader.jinshu.module_reader.utils;

/**
 * The reader's shared rules.
 */
public class ReaderCommonUtil {

    /** The answer code of a book the store no longer has (the server answers an unknown book with 404). */
    public static final String OFF_SHELF_CODE = "404";

    /** Whether the server's answer code says the book is off the shelf. */
    public static boolean isOffShelfCode(String code) {
        return OFF_SHELF_CODE.equals(code);
    }
}
