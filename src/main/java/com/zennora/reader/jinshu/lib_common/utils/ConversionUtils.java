package com.zennora.reader.jinshu.lib_common.utils;

/**
 * Turns the server's 0/1 flags (sent as numbers or text) into ints and booleans.
 */
public class ConversionUtils {

    public static int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True for any non-zero number, "true", or true.
     */
    public static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value != null && "true".equalsIgnoreCase(value.toString().trim())) {
            return true;
        }
        return toInt(value) != 0;
    }

    /** The flag as the int a builder takes (ShelfInfoBean.Builder#setFinish). */
    public static int convert(Object value) {
        return toInt(value);
    }
}
