package com.zennora.reader.jinshu.module_ad.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day and hour strings the request frequency limits are counted by.
 */
public class AdTimeUtils {

    public static String getTodayDateStr() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getCurrentHourStr() {
        return new SimpleDateFormat("HH", Locale.US).format(new Date());
    }
}
