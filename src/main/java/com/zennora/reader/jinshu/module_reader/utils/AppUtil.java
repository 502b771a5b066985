package com.zennora.reader.jinshu.module_reader.utils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The reader's shared helpers.
 */
public class AppUtil {

    private static final Gson GSON = new Gson();

    /** One Gson for the reader's JSON. */
    public static Gson getGson() {
        return GSON;
    }

    /** Whether this tap came too soon after the last one (the shared double-tap guard). */
    public static boolean isFastClick() {
        return com.zennora.reader.jinshu.lib_common.utils.ClickUtils.isFastClick();
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the form read_status keeps last_read_time in (it sorts by it). */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
