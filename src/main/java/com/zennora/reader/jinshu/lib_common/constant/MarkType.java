/*
 * Enum of the cover corner marks. Each constant pairs a number with a name. The convert, fromType
 * and fromValue overloads all delegate to fromType(int) for numbers or fromString for text.
 * Unknown or empty input yields TYPE_NONE, never null.
 */
package com.zennora.reader.jinshu.lib_common.constant;

import android.text.TextUtils;

/**
 * The corner mark of a cover, as the server sends it: a number or its name.
 */
public enum MarkType {
    TYPE_NONE(0, ""),
    TYPE_ORIGINAL(1, "original");

    public final int type;
    public final String value;

    MarkType(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public static MarkType convert(int type) {
        return fromType(type);
    }

    /**
     * Takes the name or the number as text.
     */
    public static MarkType convert(String value) {
        return fromString(value);
    }

    public static MarkType fromType(int type) {
        for (MarkType markType : values()) {
            if (markType.type == type) {
                return markType;
            }
        }
        // An unknown number, such as 7, gives TYPE_NONE.
        return TYPE_NONE;
    }

    public static MarkType fromType(String value) {
        return fromString(value);
    }

    public static MarkType fromValue(int type) {
        return fromType(type);
    }

    public static MarkType fromValue(String value) {
        return fromString(value);
    }

    public static MarkType fromString(String value) {
        if (TextUtils.isEmpty(value)) {
            return TYPE_NONE;
        }
        for (MarkType markType : values()) {
            // Matches the name ignoring case, or the number as text after trimming. "ORIGINAL" and
            // " 1 " both give TYPE_ORIGINAL, while "2" gives TYPE_NONE. The name comparison does
            // not trim, so " original" matches only through neither test and also falls to
            // TYPE_NONE.
            if (markType.value.equalsIgnoreCase(value) || String.valueOf(markType.type).equals(value.trim())) {
                return markType;
            }
        }
        return TYPE_NONE;
    }

    /**
     * The number of the name or number text.
     */
    public static int toType(String value) {
        // toType("original") returns 1; any unrecognised text returns 0.
        return fromString(value).type;
    }
}
