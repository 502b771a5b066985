/*
 * Static readers that fetch an int, long or String from an org.json JSONObject without throwing.
 * Any Throwable, such as a missing key, a value that cannot be converted or a null object, is
 * caught and yields 0 for numbers and "" for strings.
 */
package com.zennora.reader.jinshu.module_shelf.utils;

import org.json.JSONObject;

/**
 * Describe: JSONObject相关工具类
 */
public class JsonObjectUtil {
    /**
     * A stored 0 and a failed read both give 0, so a caller cannot tell them apart.
     */
    public static int readInt(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getInt(key);
        } catch (Throwable throwable) {
            return 0;
        }
    }

    public static long readLong(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getLong(key);
        } catch (Throwable throwable) {
            return 0;
        }
    }

    public static String readString(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getString(key);
        } catch (Throwable throwable) {
            return "";
        }
    }
}
