/*
 * Static helpers that turn epoch times and second counts into display strings, date numbers and
 * day labels. Timestamps given to formatTime, formatTimestamp, formatDateTime and the day-label
 * methods are in milliseconds, while formatYearMonth takes a string of seconds. Most methods build
 * a new SimpleDateFormat on each call. getCachedFormat instead keeps one formatter per pattern in
 * a map owned by each thread, and getDefaultDateFormat reads from that cache. Several public names
 * at the end only delegate to earlier methods.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimeUtils {

    // 每个线程按格式串缓存 SimpleDateFormat
    public static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    @SuppressLint("ConstantLocale")
    public static final DateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    // 补零到两位
    public static String padTwoDigits(int value) {
        // Pads by text length, so 7 becomes "07", 12 stays "12", and -5 stays "-5" because its
        // text already has two characters.
        return String.valueOf(value).length() < 2 ? ("0" + value) : String.valueOf(value);
    }

    /**
     * 将秒级时间戳格式化为：yyyy年MM月
     */
    public static String formatYearMonth(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        Long.parseLong(dateTime);
        // The seconds value is multiplied by 1000L, so the millisecond product is computed as a
        // long.
        return sdf.format(new Date(Integer.parseInt(dateTime) * 1000L));
    }

    public static int getDayOfYear(final long timestamp) {
        Calendar calendar= Calendar.getInstance();
        // A zero or negative timestamp leaves the calendar at the current moment, so the result is
        // today's day of year.
        if (timestamp > 0){
            calendar.setTimeInMillis(timestamp );
        }
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Under one minute the result is "00:ss", under one hour "mm:ss", and otherwise "hh:mm:ss".
     * For example, 3725 gives 1 hour, 3725/60%60 = 2 minutes and 3725%60 = 5 seconds, so
     * "01:02:05". Hours are not capped, so 100 hours or more yields three hour digits.
     */
    public static String formatDuration(int seconds) {
        String tempMinute = padTwoDigits(0);
        int minute;
        int second;
        if (seconds < 60) {
            // 秒
            minute = seconds;
            return tempMinute + ":" + padTwoDigits(minute);
        } else if (seconds < 60 * 60) {
            // 分
            minute = seconds / 60;
            second = seconds % 60;
            return padTwoDigits(minute) + ":" + padTwoDigits(second);
        } else {
            // 时
            int hour = seconds / 60 / 60;
            minute = seconds / 60 % 60;
            second = seconds % 60;
            return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
        }
    }

    /**
     * 以约定好的格式（format），返回当前的格式化时间字符串
     *
     * @param format 格式
     * @return 当前格式化时间字符串
     */
    public static String formatNow(final DateFormat format) {
        return formatTime(System.currentTimeMillis(), format);
    }

    // 按格式获取当前线程缓存的 SimpleDateFormat
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getCachedFormat(String format) {
        // The lookup uses the exact pattern string. A miss creates a formatter in the default
        // locale and stores it for later calls on the same thread.
        Map<String, SimpleDateFormat> map = formatCache.get();
        SimpleDateFormat result = null;

        if (map != null) {
            result = map.get(format);
        }

        if (result == null) {
            result = new SimpleDateFormat(format);
            // If no map is available, the new formatter is still returned, just not cached.
            if (map != null) {
                map.put(format, result);
            }
        }

        return result;
    }

    public static String getCurrentDateString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    public static SimpleDateFormat getDefaultDateFormat() {
        // The returned instance belongs to the calling thread's cache, so it should stay on that
        // thread.
        return getCachedFormat("yyyy-MM-dd");
    }

    public static int getTodayDateInt() {
        Date date = new Date();
        // The yyyyMMdd text contains only digits, so it parses into an eight-digit int. The catch
        // returns 0 if parsing fails.
        String todayDate = new SimpleDateFormat("yyyyMMdd",Locale.getDefault()).format(date);
        try {
            return Integer.parseInt(todayDate);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static String formatTime(final long timestamp, final DateFormat format) {
        return format.format(new Date(timestamp));
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        // A zero timestamp is treated as "no time" and yields an empty string rather than the
        // epoch date.
        if (timestamp == 0) {
            return "";
        }
        
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd";
        }
        
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    public static String formatDateTime(long timestamp, String format) {
        // Unlike formatTimestamp, this method still formats a zero timestamp, as the epoch in the
        // local time zone.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    public static String getDayLabelFromDateString(String dateString) {
        // Empty input, an unparseable string and any date that is neither today nor yesterday,
        // including future dates, all fall back to the "更早" label.
        if (StringUtils.isEmpty(dateString)) return "更早";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Parsing yields local midnight of the given date.
            Date date = sdf.parse(dateString);
            if (date == null) return "更早";

            if (DateUtils.isToday(date.getTime())) {
                return "今天";
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Adding one day and then checking isToday detects yesterday by calendar date rather
            // than by a 24-hour window. Calendar handles the month and year boundaries.
            cal.add(Calendar.DAY_OF_MONTH, 1);
            if (DateUtils.isToday(cal.getTimeInMillis())) {
                return "昨天";
            }

            return "更早";
        } catch (ParseException e) {
            return "更早";
        }
    }

    public static String getDayLabelFromTimestamp(long timestamp) {
        Date date = new Date(timestamp);

        if (DateUtils.isToday(date.getTime())) {
            return "今天";
        }

        // Same yesterday test as getDayLabelFromDateString, but applied to the exact instant,
        // which keeps its time of day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        if (DateUtils.isToday(cal.getTimeInMillis())) {
            return "昨天";
        }

        return "更早";
    }
    /**
     * Today as the number yyyyMMdd.
     */
    public static Integer getCurrentDate() {
        // Both this method and getToday return the int from getTodayDateInt, so they can also
        // return 0 when parsing fails.
        return getTodayDateInt();
    }

    public static Integer getToday() {
        return getTodayDateInt();
    }

    /**
     * Today as the text yyyyMMdd.
     */
    public static String getTodayDate() {
        // The text comes from a Locale.CHINA formatter, while the int versions use the default
        // locale.
        return getCurrentDateString();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String format(final long timestamp, final DateFormat format) {
        return formatTime(timestamp, format);
    }
}
