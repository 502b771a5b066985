package com.zennora.reader.jinshu.module_reader.utils;

import com.google.gson.Gson;

/**
 * The reader's shared helpers.
 */
public class AppUtil {

    private static final Gson GSON = new Gson();

    /** One Gson for the reader's JSON. */
    public static Gson getGson() {
        return GSON;
    }
}
