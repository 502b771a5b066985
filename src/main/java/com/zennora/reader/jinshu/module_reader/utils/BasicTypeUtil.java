package com.zennora.reader.jinshu.module_reader.utils;

/**
 * Reads the server's text values (catalogue cells) as numbers and flags.
 */
public class BasicTypeUtil {

    /** The whole number in the text; 0 when it is null, empty or not a number. */
    public static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** True for "true" (any case) and for a non-zero number. */
    public static boolean toBoolean(String value) {
        if (value == null) {
            return false;
        }
        return "true".equalsIgnoreCase(value.trim()) || toInt(value) != 0;
    }
}
