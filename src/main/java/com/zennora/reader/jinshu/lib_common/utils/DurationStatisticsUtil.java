package com.zennora.reader.jinshu.lib_common.utils;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time spent in the app, in milliseconds, kept in MMKV for the day it was counted (yyyyMMdd):
 * reading, listening, watching, comics, the app in the foreground, and per book (read time, the
 * exclusive reading task). The server's totals for today replace the local ones when they
 * arrive; until then the day counts as waiting for the server.
 */
public class DurationStatisticsUtil {

    private static final String PREFIX = "mmkv_duration_";
    private static final String KEY_DAY = PREFIX + "day";
    private static final String KEY_SYNCED_DAY = PREFIX + "synced_day";
    private static final String KEY_READ = PREFIX + "read";
    private static final String KEY_LISTEN = PREFIX + "listen";
    private static final String KEY_WATCH = PREFIX + "watch";
    private static final String KEY_COMIC = PREFIX + "comic";
    private static final String KEY_TOTAL = PREFIX + "total";
    private static final String KEY_TODAY_READ = PREFIX + "today_read";
    private static final String KEY_TODAY_LISTEN = PREFIX + "today_listen";
    private static final String KEY_TODAY_WATCH = PREFIX + "today_watch";
    private static final String KEY_TODAY_COMIC = PREFIX + "today_comic";
    private static final String KEY_CURRENT_READ = PREFIX + "current_read";
    private static final String KEY_WEEK_READ = PREFIX + "week_read";
    private static final String KEY_WEEK_LISTEN = PREFIX + "week_listen";
    private static final String KEY_UPLOAD_TIME = PREFIX + "upload_time";
    private static final String KEY_BOOK_READ = PREFIX + "book_read_";
    private static final String KEY_BOOK_EXCLUSIVE = PREFIX + "book_exclusive_";
    private static final String KEY_BOOK_TASK_DONE = PREFIX + "book_task_done_";
    private static final String KEY_BOOK_QUIT_POP = PREFIX + "book_quit_pop_";

    private static MMKVUtils kv() {
        return MMKVUtils.getInstance();
    }

    static int today() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis())));
    }

    private static void add(String key, long millis) {
        if (millis <= 0) {
            return;
        }
        kv().putLong(key, kv().getLong(key) + millis);
    }

    // ---- day ----

    /**
     * The stored counters belong to today.
     */
    public static boolean isSameDay() {
        return kv().getInt(KEY_DAY) == today();
    }

    /**
     * Today's totals have not come from the server yet.
     */
    public static boolean needSyncFromServer() {
        return kv().getInt(KEY_SYNCED_DAY) != today();
    }

    /**
     * Starts a new day: the day's counters go to zero.
     */
    public static void resetTodayStatistics() {
        kv().putInt(KEY_DAY, today());
        for (String key : new String[]{KEY_READ, KEY_LISTEN, KEY_WATCH, KEY_COMIC, KEY_TOTAL, KEY_CURRENT_READ,
                KEY_TODAY_READ, KEY_TODAY_LISTEN, KEY_TODAY_WATCH, KEY_TODAY_COMIC}) {
            kv().putLong(key, 0L);
        }
    }

    public static void resetWeekStatistics() {
        kv().putLong(KEY_WEEK_READ, 0L);
        kv().putLong(KEY_WEEK_LISTEN, 0L);
    }

    /**
     * Zeroes the counters (after a login the server's values are fetched again).
     */
    public static void resetDuration() {
        resetTodayStatistics();
        kv().remove(KEY_SYNCED_DAY);
    }

    public static void resetUploadTime() {
        kv().putLong(KEY_UPLOAD_TIME, 0L);
    }

    // ---- adding ----

    /**
     * Time in the foreground of the app's content pages.
     */
    public static void addDuration(long millis) {
        add(KEY_TOTAL, millis);
    }

    public static void addTotalDuration(long millis) {
        addDuration(millis);
    }

    public static void addVideoDuration(long millis) {
        add(KEY_WATCH, millis);
    }

    /**
     * Reading time of a book: counts to today's reading and to the book.
     */
    public static void addBookDuration(int bookId, long millis) {
        add(KEY_READ, millis);
        add(KEY_CURRENT_READ, millis);
        add(KEY_BOOK_READ + bookId, millis);
    }

    public static void addExclusiveDuration(int bookId, long millis) {
        add(KEY_BOOK_EXCLUSIVE + bookId, millis);
    }

    // ---- server values ----

    private static void setSynced(String key, long millis) {
        kv().putLong(key, Math.max(millis, 0L));
        kv().putInt(KEY_SYNCED_DAY, today());
    }

    public static void setReadDuration(long millis) {
        setSynced(KEY_READ, millis);
    }

    public static void setListenDuration(long millis) {
        setSynced(KEY_LISTEN, millis);
    }

    public static void setWatchDuration(long millis) {
        setSynced(KEY_WATCH, millis);
    }

    public static void setComicDuration(long millis) {
        setSynced(KEY_COMIC, millis);
    }

    /**
     * The server's reading total for today; local reading is counted afresh from here.
     */
    public static void setTodayReadDuration(long millis) {
        setSynced(KEY_TODAY_READ, millis);
        kv().putLong(KEY_CURRENT_READ, 0L);
    }

    public static void setTodayListenDuration(long millis) {
        setSynced(KEY_TODAY_LISTEN, millis);
    }

    public static void setTodayWatchDuration(long millis) {
        setSynced(KEY_TODAY_WATCH, millis);
    }

    public static void setTodayComicDuration(long millis) {
        setSynced(KEY_TODAY_COMIC, millis);
    }

    public static void setWeekReadDuration(long millis) {
        kv().putLong(KEY_WEEK_READ, Math.max(millis, 0L));
    }

    public static void setWeekListenDuration(long millis) {
        kv().putLong(KEY_WEEK_LISTEN, Math.max(millis, 0L));
    }

    // ---- reading ----

    public static long getReadDuration() {
        return kv().getLong(KEY_READ);
    }

    public static long getReadDuration(int bookId) {
        return kv().getLong(KEY_BOOK_READ + bookId);
    }

    public static long getListenDuration() {
        return kv().getLong(KEY_LISTEN);
    }

    public static long getWatchDuration() {
        return kv().getLong(KEY_WATCH);
    }

    public static long getCartoonDuration() {
        return kv().getLong(KEY_COMIC);
    }

    public static long getTotalDuration() {
        return kv().getLong(KEY_TOTAL);
    }

    public static long getDurationMillis() {
        return getTotalDuration();
    }

    public static long getForegroundDuration() {
        return getTotalDuration();
    }

    /**
     * What the server last counted for today, reading and watching.
     */
    public static long getStoredDuration() {
        return kv().getLong(KEY_TODAY_READ) + kv().getLong(KEY_TODAY_WATCH);
    }

    public static long getTodayReadDuration() {
        return kv().getLong(KEY_TODAY_READ);
    }

    /**
     * Reading counted here since the server's total for today.
     */
    public static long getCurrentReadDuration() {
        return kv().getLong(KEY_CURRENT_READ);
    }

    // ---- per book ----

    public static long getExclusiveDuration(int bookId) {
        return kv().getLong(KEY_BOOK_EXCLUSIVE + bookId);
    }

    public static void markExclusiveTaskDone(int bookId, boolean done) {
        kv().putBoolean(KEY_BOOK_TASK_DONE + bookId, done);
    }

    /**
     * The book's exclusive reading task was reported done.
     */
    public static boolean isUploaded(int bookId) {
        return kv().getBoolean(KEY_BOOK_TASK_DONE + bookId, false);
    }

    public static void markQuitPop(int bookId, boolean shown) {
        kv().putBoolean(KEY_BOOK_QUIT_POP + bookId, shown);
    }
}
