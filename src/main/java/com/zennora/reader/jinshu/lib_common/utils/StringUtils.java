package com.zennora.reader.jinshu.lib_common.utils;

import android.text.TextUtils;

/**
 * Small text rules: emptiness, equality, shortening to a character count that fits.
 */
public class StringUtils {

    public static final String ELLIPSIS = "…";

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Text of at most maxLength characters: longer text keeps maxLength - 1 characters and ends
     * with "…". Example: ("abcdef", 4) gives "abc…".
     */
    public static String ellipsize(String text, int maxLength) {
        if (text == null || maxLength <= 0) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength - 1) + ELLIPSIS;
    }

    public static String truncate(String text, int maxLength) {
        return ellipsize(text, maxLength);
    }
}
