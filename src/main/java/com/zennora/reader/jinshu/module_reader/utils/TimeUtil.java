package com.zennora.reader.jinshu.module_reader.utils;

/**
 * Splits a duration in seconds into whole hours and the minutes left over, as text; with pad,
 * each is two digits at least ("02").
 */
public class TimeUtil {

    public static String getHours(int seconds, boolean pad) {
        return format(Math.max(0, seconds) / 3600, pad);
    }

    public static String getMinutes(int seconds, boolean pad) {
        return format(Math.max(0, seconds) % 3600 / 60, pad);
    }

    private static String format(int value, boolean pad) {
        return pad && value < 10 ? "0" + value : String.valueOf(value);
    }
}
