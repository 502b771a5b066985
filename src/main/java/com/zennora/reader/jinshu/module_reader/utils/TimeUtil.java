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

    /** A length played or to play, in milliseconds, as "mm:ss" ("h:mm:ss" from an hour). */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        String minutesSeconds = String.format(java.util.Locale.US, "%02d:%02d", seconds % 3600L / 60L, seconds % 60L);
        return hours > 0 ? hours + ":" + minutesSeconds : minutesSeconds;
    }

    /** The sleep timer's time left, as formatDuration gives it. */
    public static String formatCountDown(long millis) {
        return formatDuration(millis);
    }

    private static String format(int value, boolean pad) {
        return pad && value < 10 ? "0" + value : String.valueOf(value);
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" as milliseconds; 0 when it is not in that form. */
    public static long parseToMillis(String time) {
        if (time == null) {
            return 0L;
        }
        try {
            java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).parse(time);
            return date == null ? 0L : date.getTime();
        } catch (java.text.ParseException e) {
            return 0L;
        }
    }

    public static long parseTime(String time) {
        return parseToMillis(time);
    }
}
