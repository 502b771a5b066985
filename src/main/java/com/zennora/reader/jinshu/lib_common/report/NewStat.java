/*
 * Collects analytics events, turns each one into a JSON record and uploads the records to the
 * server by one of two paths. The public record, report and on methods drop events that lack their
 * key codes and hand the rest to executor; the private builders call buildStatJson and then either
 * add the record to LiveStatDataHelper when the MMKV live-upload flag is on, or store it through
 * NewStatDbHelper with status "0". StatReportRunnable uploads stored rows in batches every three
 * minutes, or sooner once the row count reaches reportCountLimit. LiveStatReportRunnable polls
 * every three seconds for live records. Both runnables mark records as in flight, delete the ids
 * the server returns, set the rest back to pending and back off with a fail counter. Short lists
 * of recent page and position codes fill the prepagecode and src fields, and getInstance creates
 * the instance whose constructor starts both periodic tasks.
 */
package com.zennora.reader.jinshu.lib_common.report;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.AppWholeRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.SessionPresenter;
import com.zennora.reader.jinshu.lib_common.utils.UmengUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 打点类 遵循Singleton模式实现
 */
public class NewStat {
    public final static String TAG = "NewStat";
    /**
     * Sent as the "appid" field of every event that buildStatJson produces.
     */
    public final static String APP_ID = "YOUR_APP_ID";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to an
     * instance that is only partly built.
     */
    public static volatile NewStat instance = null;

    /**
     * Caps the batch backoff at 100 s and the live backoff at 200 s; divided by 10, it also caps
     * both fail counters at 10.
     */
    public final static int MAX_BACKOFF_SECONDS = 100;

    /**
     * Raised by one after every batch send and set to 0 only when the server returns accepted ids;
     * checkStatisticsCount uses it as the exponent of the wait between batch uploads.
     */
    public int failCount;  // 上报失败次数

    /**
     * Core thread count for both executor and liveExecutor.
     */
    public static final int DEFAULT_POOL_SIZE = 3;


    /**
     * Works like failCount, but for the live uploads in LiveStatReportRunnable, where the backoff
     * cap is twice as high.
     */
    public int liveFailCount;  // 实时上报失败次数

    /**
     * Page history with the oldest entry at index 0, at most 10 entries, duplicates allowed;
     * addPageCode appends to it and getPrePageCode scans it from the end.
     */
    public final List<String> pageCodes = new ArrayList<>();
    /**
     * Newest code at index 0, at most 10 entries, and a code equal to the current head is not
     * added again; getLastPosCode reads the head.
     */
    public final List<String> lastPosCodes = new ArrayList<>();    // 最近的posCode，用作src
    /**
     * Kept like lastPosCodes; onCustomEvent uses its head as src for one item code.
     */
    public final List<String> comicPosCodes = new ArrayList<>();    // 漫画打点的src用
    /**
     * Newest first, at most 10 entries, filled by addPosCode and by addComicPosCode;
     * getPosCodesJoined joins it with commas.
     */
    public final List<String> posCodeList = new ArrayList<>();    // 最近的posCode列表，拼接后用作src

    /**
     * Runs event building, database inserts, count checks and batch uploads, and also holds the
     * periodic StatReportRunnable.
     */
    public final ScheduledThreadPoolExecutor executor;

    /**
     * Runs the three-second LiveStatReportRunnable, the live count checks and the live uploads
     * that startLiveReport requests.
     */
    public final ScheduledThreadPoolExecutor liveExecutor;

    /**
     * Time in ms of the last batch send attempt, whether it failed or not; checkStatisticsCount
     * compares it with the backoff.
     */
    public long lastReportTime;
    // 上次实时上报的时间
    public long liveLastReportTime;

    /**
     * Adds 0 to 4 seconds of jitter to both backoff waits.
     */
    public static final Random RANDOM = new Random();

    /**
     * The periodically scheduled batch runnable; setReportPeriod cancels it and puts a new one in
     * its place.
     */
    public StatReportRunnable reportRunnable;

    /**
     * Handle of the periodic batch schedule, kept so that setReportPeriod can cancel it.
     */
    private ScheduledFuture<?> reportFuture;

    /**
     * Default 100. It is the stored-row count at which checkStatisticsCount starts an upload, and
     * it is also passed to query as the batch bound.
     */
    public int reportCountLimit = 100;

    /**
     * Shared by all instances; buildStatJson fills it on first use and tries again on each event
     * while it is still empty.
     */
    public static String deviceId;

    /**
     * Guards the live upload so that one runs at a time; the runnable sets it under a lock on the
     * flag itself and clears it on every exit after that point.
     */
    public final AtomicBoolean liveReporting = new AtomicBoolean(false);

    /**
     * The same guard for batch uploads in StatReportRunnable.
     */
    public final AtomicBoolean reporting = new AtomicBoolean(false);

    /**
     * Captured once in the constructor, so a change of OS version or locale while the process runs
     * is not reflected in events.
     */
    public final String sysVersion;

    public final String userLanguage;

    public final String channel;


    /**
     * Lazily creates the shared instance. The second null check inside the lock stops two threads
     * from each building one, and building one starts both periodic upload tasks.
     */
    public static NewStat getInstance() {
        if (instance == null) {
            synchronized (NewStat.class) {
                if (instance == null) {
                    instance = new NewStat();
                }
            }
        }
        return instance;
    }


    /**
     * Returns the recent position codes, newest first, as one comma-separated string: [c, b, a]
     * gives "c,b,a". The empty check runs before the lock, so an empty list returns "" without
     * locking.
     */
    public String getPosCodesJoined() {
        // Not under the posCodeList lock; if the list empties after this check, the loop inside
        // the lock returns "".
        if (!posCodeList.isEmpty()) {
            synchronized (posCodeList) {
                StringBuilder builder = new StringBuilder();
                for (String code : posCodeList) {
                    builder.append(code).append(",");
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        }
        return "";
    }

    /**
     * Head of lastPosCodes, which is the most recently added distinct code, or "" when none has
     * been recorded.
     */
    public String getLastPosCode() {
        synchronized (lastPosCodes) {
            if (lastPosCodes.size() > 0) {
                return lastPosCodes.get(0);
            } else {
                return "";
            }
        }
    }

    /**
     * Walks pageCodes from the newest entry back and returns the first one that differs from
     * pageCode. With [home, shelf, detail] and "detail" it returns "shelf"; it returns "" when the
     * list is empty or every entry equals pageCode.
     */
    public String getPrePageCode(String pageCode) {
        if (TextUtils.isEmpty(pageCode)) {
            return "";
        }

        synchronized (pageCodes) {
            for (int i = pageCodes.size() - 1; i >= 0; i--) {
                String tempPageCode = pageCodes.get(i);
                if (!pageCode.equals(tempPageCode)) {
                    return tempPageCode;
                }
            }

            return "";
        }
    }

    /**
     * Head of comicPosCodes, the newest comic position code, or "" when none exists.
     */
    public String getFirstComicPosCode() {
        synchronized (comicPosCodes) {
            if (comicPosCodes.size() > 0) {
                return comicPosCodes.get(0);
            } else {
                return "";
            }
        }
    }


    /**
     * When network and token are both present, queues a count check on liveExecutor that uploads
     * only above 20 records. Otherwise it moves the live records into the database so that the
     * batch path carries them later.
     */
    public final void reportLiveStatsIfReady() {
        boolean networkReady = NetworkUtils.isNetworkAvailable();
        boolean tokenReady = !TextUtils.isEmpty(UserAccountUtils.getToken());

        if (networkReady && tokenReady) {
            liveExecutor.execute(this::checkLiveStatCount);
        } else {
            flushLiveStatToDb();
        }
    }

    /**
     * Queues checkStatisticsCount on executor, so the count check runs after the insert already
     * queued on that pool has started.
     */
    public final void scheduleCheck() {
        executor.execute(this::checkStatisticsCount);
    }

    /**
     * Synchronized on this instance, so it shares a monitor with flushLiveStatToDb and waits while
     * a flush is running.
     */
    public final synchronized String getBackgroundSessionId() {
        return SessionPresenter.getInstance().getBackgroundSessionId();
    }

    /**
     * Builds one event record. Optional fields are added only when non-empty or positive, device
     * fields only after privacy consent, and session and network data go into the nested "ext"
     * object; null is returned when reportType is null or any step throws.
     */
    public final JSONObject buildStatJson(final String logtype, final StatEventType reportType, String actiontype,
                                     final String extsourceid, final String pageCode, final long startTime, long endTime, long stayTime, final String posCode,
                                     final String itemcode, final String feedId, final String src, final JSONObject ext,
                                     final String host, final String path, final String referer, final String useragent) {

        // A null result makes every caller skip the event entirely.
        if (reportType == null) {
            return null;
        }
        try {
            JSONObject outObj = new JSONObject();
            outObj.put("logtype", logtype);
            outObj.put("report_type", reportType.getValue());

            if (!TextUtils.isEmpty(actiontype)) {
                outObj.put("actiontype", actiontype);
            }
            outObj.put("appid", APP_ID);
            outObj.put("channel", channel);
            outObj.put("sysversion", sysVersion);
            // Brand, model, install time and screen size are added only once the privacy-agreement
            // key in MMKV is true.
            boolean agree = MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false);
            if (agree) {
                String brand = Build.BRAND;
                if (brand != null)
                    brand = brand.trim();
                outObj.put("brand", brand);
                String model = Build.MODEL;
                if (model != null)
                    model = model.trim();
                outObj.put("model", model);
                outObj.put("install_time", ReaderApplication.getInstance().getFirstInstallTime());
                WindowManager windowManager = (WindowManager) ReaderApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Point point = new Point();
                    windowManager.getDefaultDisplay().getRealSize(point);
                    // The real display size is formatted as width, "x", height, for example a 1080
                    // by 2400 screen gives "1080x2400".
                    outObj.put("resolution", String.format("%s%s%s", point.x, "x", point.y));
                }
            }
            if (!TextUtils.isEmpty(feedId)) {
                outObj.put("bookid", feedId);
            }

            if (!TextUtils.isEmpty(extsourceid)) {
                outObj.put("extsourceid", extsourceid);
            }

            outObj.put("userlanguage", userLanguage);

            outObj.put("pagecode", pageCode);

            // Zero or negative times are left out, which is why open events pass 0 for endTime and
            // stayTime.
            if (startTime > 0) {
                outObj.put("starttime", startTime);
            }

            if (stayTime > 0) {
                outObj.put("staytime", stayTime);
            }

            if (endTime > 0) {
                outObj.put("endtime", endTime);
            }

            // Filled from the page history, so the record names the last page different from the
            // current one.
            String prePageCode = getPrePageCode(pageCode);
            if (!TextUtils.isEmpty(prePageCode)) {
                outObj.put("prepagecode", prePageCode);
            }

            if (!TextUtils.isEmpty(posCode)) {
                outObj.put("poscode", posCode);
            }

            if (!TextUtils.isEmpty(itemcode)) {
                outObj.put("itemcode", itemcode);
            }

            if (!TextUtils.isEmpty(src)) {
                outObj.put("src", src);
            }

            String report = MMKVUtils.getInstance().getString("mmkv_common_stat_report");
            // The stored "report" string is attached only while the stat status key equals 1;
            // StatReportRunnable uses the same key to choose its endpoint.
            if (MMKVUtils.getInstance().getInt("mmkv_common_stat_status") == 1 && !TextUtils.isEmpty(report)) {
                outObj.put("report", report);
            }

            // 公共参数添加位置
            JSONObject extObj = ext != null ? ext : new JSONObject();
            // 网络类型
            extObj.put("network", NetworkUtils.getNetworkType());
            // 追加an_id到ext中
            if (TextUtils.isEmpty(deviceId)) {
                // The Android id is read once and cached in the static field; it is looked up
                // again only while it is still empty.
                deviceId = DeviceUtils.getAndroidId(ReaderApplication.getInstance());
            }
            if (!TextUtils.isEmpty(deviceId)) {
                extObj.put("an_id", deviceId);
            }
            // extObj is the caller's ext object whenever one was passed, so the network and
            // session keys are written into that object itself.
            extObj.put("foreground_session_id", SessionPresenter.getInstance().currentPageId());
            extObj.put("background_session_id", getBackgroundSessionId());
            if (!TextUtils.isEmpty(host)) {
                outObj.put("host", host);
            }
            if (!TextUtils.isEmpty(path)) {
                outObj.put("path", path);
            }
            if (!TextUtils.isEmpty(referer)) {
                outObj.put("referer", referer);
            }
            if (!TextUtils.isEmpty(useragent)) {
                outObj.put("useragent", useragent);
            }
            outObj.put("clientversion", "260427");
            outObj.put("ext", extObj);
            return outObj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Wraps buildExtendedEvent with null host, path, referer and useragent, so those four keys are
     * left out of the record.
     */
    public final JSONObject buildEvent(String logtype, StatEventType reportType, String actiontype, String extsourceid,
                                  String pagecode, long startTime, long endTime, long stayTime, String posCode,
                                  String itemcode, String feedId, String src,
                                  JSONObject ext, boolean isLiveUploadEnabled) {
        return buildExtendedEvent(
                logtype, reportType, actiontype, extsourceid, pagecode, startTime, endTime, stayTime, posCode,
                itemcode, feedId, src, ext,
                null, null, null, null, isLiveUploadEnabled
        );
    }

    /**
     * Passes every field through to buildStatJson; this is the builder used for hybrid page events
     * that carry request details.
     */
    public final JSONObject buildExtendedEvent(String logtype, StatEventType reportType, String actiontype, String extsourceid,
                                          String pageCode, long startTime, long endTime, long stayTime, String posCode,
                                          String itemcode, String feedId, String src,
                                          JSONObject ext, final String host, final String path, final String referer, final String useragent,
                                          boolean isLiveUploadEnabled) {

        return buildStatJson(logtype, reportType, actiontype, extsourceid, pageCode, startTime, endTime, stayTime,
                posCode, itemcode, feedId, src, ext, host, path, referer, useragent);

    }

    /**
     * Read from MMKV on every call with a default of false. When the flag is off, events take the
     * database path, and LiveStatReportRunnable exits at once.
     */
    public final boolean isLiveUploadEnabled() {
        return MMKVUtils.getInstance().getBoolean("mmvk_common_key_enable_live_upload", false);
    }

    /**
     * Builds a custom event whose src depends on the item code, then routes it to the live store
     * or the database like the other private event methods.
     */
    private void onCustomEvent(String itemCode, String src, String extsourceid, String pageCode, String posCode,
                               long startTime, JSONObject ext) {
        // For one item code src becomes the newest comic position code. For a second code the
        // caller's src is kept, or replaced by the joined recent codes, and the event also goes to
        // UmengUtil. For any other code the caller's src is discarded.
        if ("wkr250101".equals(itemCode)) {
            src = getFirstComicPosCode();
            LogUtils.debug("漫画打点排查", "src：" + src);
        } else if ("wkr270101".equals(itemCode)) {
            src = !TextUtils.isEmpty(src) ? src : getPosCodesJoined();

            UmengUtil.reportCustomEvent(itemCode, extsourceid, pageCode, posCode, startTime, ext);
        } else {
            src = null;
        }

        // A separate check from the src branch, so this item code still gets a null src and also
        // triggers the UmengUtil day-active call.
        if ("wkr270106".equals(itemCode)) {
            UmengUtil.reportDayActive(pageCode, startTime, extsourceid);
        }

        JSONObject statItem = buildEvent("native", StatEventType.CUSTOM_EVENT, null,
                extsourceid, pageCode, startTime, 0, 0, posCode, itemCode, null, src,
                ext, isLiveUploadEnabled());
        if (statItem != null) {
            // Live mode adds the record to LiveStatDataHelper and may start a live upload;
            // otherwise the record is stored for the batch uploader.
            if (isLiveUploadEnabled()) {
                // 实时上传
                LiveStatDataHelper.getInstance().addData(statItem.toString());
                reportLiveStatsIfReady();
            } else {
                LogUtils.debug("打点排查","onCustomEvent准备写入数据库数据；"+statItem);
                // Moves any records still held in the live store into the database first, so
                // records gathered while live mode was on are not left behind once it is off.
                flushLiveStatToDb();
                // 非实时上传，写入数据库
                StatEntity statEntity = new StatEntity();
                // "0" marks a row as pending; StatReportRunnable sets "1" while a row is in flight
                // and sets it back to "0" if it is not accepted.
                statEntity.setStatus("0");
                statEntity.setData(statItem.toString());
                NewStatDbHelper.getInstance().insert(statEntity);
                // May start a batch upload right away once the stored count has reached
                // reportCountLimit.
                scheduleCheck();
            }
        }
    }

    /**
     * Builds a show event; only one item code gets a src, the newest code in lastPosCodes, and all
     * others send none.
     */
    private void onShow(String itemCode, String extsourceid, String pageCode, long startTime, String posCode, String feedId, JSONObject ext) {
        String src = null;
        if ("wkr3270201".equals(itemCode)) {
            src = getLastPosCode();
            LogUtils.info("添加路径", "src=" + src);
        }
        JSONObject statItem = buildEvent("native", StatEventType.SHOW_EVENT, null, extsourceid, pageCode, startTime, 0, 0,
                posCode, itemCode, feedId, src, ext, isLiveUploadEnabled());
        if (statItem != null) {
            if (isLiveUploadEnabled()) {
                // 实时上传
                LiveStatDataHelper.getInstance().addData(statItem.toString());
                reportLiveStatsIfReady();
            } else {
                // 非实时上传，写入数据库
                LogUtils.debug("打点排查","onShow准备写入数据库数据；"+statItem);
                flushLiveStatToDb();
                StatEntity statEntity = new StatEntity();
                statEntity.setStatus("0");
                statEntity.setData(statItem.toString());
                NewStatDbHelper.getInstance().insert(statEntity);
                scheduleCheck();
            }
        }
    }

    /**
     * Hybrid open event with logtype "hybird", action "open" and the request host, path, referer
     * and user agent; it is routed like the other events.
     */
    private void onHybridOpen(String extsourceid, String pageCode, long startTime, String host, String path, String referer, String useragent) {
        JSONObject statItem = buildExtendedEvent("hybird", StatEventType.BROWSE_EVENT, "open", extsourceid, pageCode, startTime, 0, 0,
                null, null, null, null,
                null, host, path, referer, useragent, isLiveUploadEnabled());
        if (statItem != null) {
            if (isLiveUploadEnabled()) {
                // 实时上传
                LiveStatDataHelper.getInstance().addData(statItem.toString());
                reportLiveStatsIfReady();
            } else {
                flushLiveStatToDb();
                // 非实时上传，写入数据库
                StatEntity statEntity = new StatEntity();
                statEntity.setStatus("0");
                statEntity.setData(statItem.toString());
                NewStatDbHelper.getInstance().insert(statEntity);
                scheduleCheck();
            }
        }
    }

    /**
     * Hybrid close event; it adds end time and stay time to the fields of the open event.
     */
    private void onHybridClose(String extsourceid, String pageCode, long startTime, long endTime, long stayTime, String host, String path, String referer, String useragent) {
        JSONObject statItem = buildExtendedEvent("hybird", StatEventType.BROWSE_EVENT, "close", extsourceid, pageCode, startTime, endTime,
                stayTime, null, null, null, null, null,
                host, path, referer, useragent, isLiveUploadEnabled());
        if (statItem != null) {
            if (isLiveUploadEnabled()) {
                // 实时上传
                LiveStatDataHelper.getInstance().addData(statItem.toString());
                reportLiveStatsIfReady();
            } else {
                flushLiveStatToDb();
                StatEntity statEntity = new StatEntity();
                statEntity.setStatus("0");
                statEntity.setData(statItem.toString());
                NewStatDbHelper.getInstance().insert(statEntity);
                scheduleCheck();
            }
        }
    }

    /**
     * Native page-open event with no position, item or ext data.
     */
    private void onPageOpen(String extsourceid, String pageCode, long startTime) {
        JSONObject statItem = buildEvent("native", StatEventType.BROWSE_EVENT, "open", extsourceid, pageCode, startTime, 0, 0,
                null, null, null, null, null, isLiveUploadEnabled());
        if (statItem != null) {
            if (isLiveUploadEnabled()) {
                // 实时上传
                LiveStatDataHelper.getInstance().addData(statItem.toString());
                reportLiveStatsIfReady();
            } else {
                LogUtils.debug("打点排查","onPageOpen准备写入数据库数据；"+statItem);
                flushLiveStatToDb();
                // 非实时上传，写入数据库
                StatEntity statEntity = new StatEntity();
                statEntity.setStatus("0");
                statEntity.setData(statItem.toString());
                NewStatDbHelper.getInstance().insert(statEntity);
                scheduleCheck();
            }
        }
    }

    /**
     * Same as onPageOpen, but the caller's ext object is used and gains the common ext keys.
     */
    private void onPageOpenExt(String extsourceid, String pageCode, long startTime, JSONObject ext) {
        JSONObject statItem = buildEvent("native", StatEventType.BROWSE_EVENT, "open", extsourceid, pageCode, startTime, 0, 0,
                null, null, null, null, ext, isLiveUploadEnabled());
        if (statItem != null) {
            if (isLiveUploadEnabled()) {
                // 实时上传
                LiveStatDataHelper.getInstance().addData(statItem.toString());
                reportLiveStatsIfReady();
            } else {
                flushLiveStatToDb();
                // 非实时上传，写入数据库
                StatEntity statEntity = new StatEntity();
                statEntity.setStatus("0");
                statEntity.setData(statItem.toString());
                NewStatDbHelper.getInstance().insert(statEntity);
                scheduleCheck();
            }
        }
    }

    /**
     * Native page-close event; positive end and stay times are included.
     */
    private void onPageClose(String extsourceid, String pageCode, long startTime, long endTime, long stayTime) {
        JSONObject statItem = buildEvent("native", StatEventType.BROWSE_EVENT, "close", extsourceid, pageCode, startTime, endTime, stayTime,
                null, null, null, null, null, isLiveUploadEnabled());
        if (statItem != null) {
            if (isLiveUploadEnabled()) {
                // 实时上传
                LiveStatDataHelper.getInstance().addData(statItem.toString());
                reportLiveStatsIfReady();
            } else {
                LogUtils.debug("打点排查","onPageClose准备写入数据库数据；"+statItem);
                flushLiveStatToDb();
                // 非实时上传，写入数据库
                StatEntity statEntity = new StatEntity();
                statEntity.setStatus("0");
                statEntity.setData(statItem.toString());
                NewStatDbHelper.getInstance().insert(statEntity);
                scheduleCheck();
            }
        }
    }

    // 带下ext 扩展字段的
    private void reportPageCloseExt(String extsourceid, String pageCode, long startTime, long endTime, long stayTime, JSONObject ext) {
        // Same routing as onPageClose, with the caller's ext attached.
        JSONObject statItem = buildEvent("native", StatEventType.BROWSE_EVENT, "close", extsourceid, pageCode, startTime, endTime,
                stayTime, null, null, null, null, ext, isLiveUploadEnabled());
        if (statItem != null) {
            if (isLiveUploadEnabled()) {
                // 实时上传
                LiveStatDataHelper.getInstance().addData(statItem.toString());
                reportLiveStatsIfReady();
            } else {
                flushLiveStatToDb();
                // 非实时上传，写入数据库
                StatEntity statEntity = new StatEntity();
                statEntity.setStatus("0");
                statEntity.setData(statItem.toString());
                NewStatDbHelper.getInstance().insert(statEntity);
                scheduleCheck();
            }
        }
    }

    /**
     * Click event without src; this private overload is reached from reportClick through the
     * lambda there.
     */
    private void onClick(String extsourceid, String pageCode, long startTime, String posCode, String itemcode, String feedId,
                         JSONObject ext) {
        JSONObject statItem = buildEvent("native", StatEventType.CLICK_EVENT, null, extsourceid, pageCode, startTime, 0, 0,
                posCode, itemcode, feedId, null, ext, isLiveUploadEnabled());
        if (statItem != null) {
            if (isLiveUploadEnabled()) {
                // 实时上传
                LiveStatDataHelper.getInstance().addData(statItem.toString());
                reportLiveStatsIfReady();
            } else {
                LogUtils.debug("打点排查","onClick准备写入数据库数据；"+statItem);
                flushLiveStatToDb();
                // 非实时上传，写入数据库
                StatEntity statEntity = new StatEntity();
                statEntity.setStatus("0");
                statEntity.setData(statItem.toString());
                NewStatDbHelper.getInstance().insert(statEntity);
                scheduleCheck();
            }
        }
    }

    /**
     * Starts a live upload only when more than 20 records are waiting, so 21 records trigger one
     * and 20 wait for the three-second poll.
     */
    private void checkLiveStatCount() {
        int liveCount = LiveStatDataHelper.getInstance().getCount();
        if (liveCount > 20) {
            // 超过20条时上报
            startLiveReport();
        }
    }

    /**
     * Copies every live record into the database as pending and removes it from the live store. It
     * is synchronized on this instance, so concurrent callers run one after another.
     */
    public synchronized void flushLiveStatToDb() {
        Map<String, StatDataWraper> liveDataMap = LiveStatDataHelper.getInstance().getDataMap(false);
        if (liveDataMap == null || liveDataMap.isEmpty()) {
            return;
        }
        Iterator<String> iterator = liveDataMap.keySet().iterator();
        while (iterator.hasNext()) {
            String reportId = iterator.next();
            String liveData = "";
            // An entry whose wrapper is missing or whose data is empty is skipped and stays in the
            // live store.
            if (liveDataMap.get(reportId) != null) {
                liveData = liveDataMap.get(reportId).getData();
            }
            if (!TextUtils.isEmpty(liveData)) {
                LogUtils.verbose(TAG, Thread.currentThread().getName() + " 插入数据到DB -->> " + liveData);
                LogUtils.debug("打点排查","liveStatToDB准备将实时数据写入数据库；"+liveData);
                LogUtils.debug("打点排查","liveStatToDB准备删除实时数据；"+liveData);
                StatEntity statEntity = new StatEntity();
                statEntity.setStatus("0");
                statEntity.setData(liveData);
                // The insert comes before the removal, so if the insert throws, the record stays
                // in the live store and is not lost.
                NewStatDbHelper.getInstance().insert(statEntity);
                // 删除
                LiveStatDataHelper.getInstance().remove(reportId);
            }

        }
    }

    /**
     * Starts a batch upload only when at least reportCountLimit rows are stored. After failures it
     * first waits out an exponential backoff measured from lastReportTime.
     */
    private void checkStatisticsCount() {
        int leftCount = NewStatDbHelper.getInstance().getCount();
        LogUtils.debug("打点排查","checkStatisticsCount检查当前数据库待上报数据条数；"+leftCount);
        LogUtils.debug(TAG, "left statistics count: " + leftCount);
        if (leftCount >= reportCountLimit) {
            if (failCount != 0) {
                LogUtils.debug("打点排查","checkStatisticsCount当前上传失败条数；"+failCount);
                int base = 3;
                int count = failCount;
                // Subtraction binds tighter than the shift, so this is 3 << (failCount - 1):
                // failCount 1 gives 3 s, 3 gives 12 s, and 7 gives 192 s, which is capped to 100.
                int backoff = base << count - 1;
                backoff = ((backoff > MAX_BACKOFF_SECONDS) ? MAX_BACKOFF_SECONDS : backoff)
                        + RANDOM.nextInt(5);
                LogUtils.debug("打点排查","checkStatisticsCount当前计算的时间；"+backoff);
                // For example, failCount 2 gives 6 s plus 0 to 4 s of jitter; a check less than 6
                // to 10 s after the last attempt returns without uploading.
                if (System.currentTimeMillis() - lastReportTime < backoff * 1000) {
                    LogUtils.debug("打点排查","checkStatisticsCount当前时间相比上次上报时间小于；"+backoff+"s"+",本次不上报");
                    return;
                }
            }
            startReport();
        }
    }

    /**
     * Drops a click that has neither a position code nor an item code, then builds and stores it
     * on executor so the calling thread does no JSON or database work.
     */
    public void reportClick(final String extsourceid, final String pageCode, final String posCode, final String itemcode,
                            String feedId, final long startTime, final JSONObject ext) {
        if (TextUtils.isEmpty(posCode) && TextUtils.isEmpty(itemcode)) {
            return;
        }
        // The long in the third place makes Java choose the private onClick overload here, not the
        // public one that calls back into this method.
        executor.execute(() -> onClick(extsourceid, pageCode, startTime, posCode, itemcode, feedId, ext));
    }

    /**
     * Public alias that forwards to reportClick, with its argument order intact.
     */
    public void onClick(final String extsourceid, final String pageCode, final String posCode, final String itemcode,
                        String feedId, final long startTime, final JSONObject ext) {
        reportClick(extsourceid, pageCode, posCode, itemcode, feedId, startTime, ext);
    }

    /**
     * A second alias for reportClick.
     */
    public void report(final String extsourceid, final String pageCode, final String posCode, final String itemcode,
                       String feedId, final long startTime, final JSONObject ext) {
        reportClick(extsourceid, pageCode, posCode, itemcode, feedId, startTime, ext);
    }

    /**
     * Alias for recordShow; it does not reach the private onShow directly, so the empty-code
     * filter still applies.
     */
    public void onShow(final String extsourceid, final String pageCode, final String posCode, final String itemcode,
                       final String feedId, final long startTime, final JSONObject ext) {
        recordShow(extsourceid, pageCode, posCode, itemcode, feedId, startTime, ext);
    }

    public void reportShow(final String extsourceid, final String pageCode, final String posCode, final String itemcode,
                           final String feedId, final long startTime, final JSONObject ext) {
        recordShow(extsourceid, pageCode, posCode, itemcode, feedId, startTime, ext);
    }

    /**
     * Alias that forwards to reportCustomPosEvent with no src.
     */
    public void onCustomEvent(final String extsourceid, final String pageCode, final String posCode, final String itemcode,
                              final long startTime, JSONObject ext) {
        reportCustomPosEvent(extsourceid, pageCode, posCode, itemcode, null, startTime, ext);
    }

    public void onEvent(final String extsourceid, final String pageCode, final String posCode, final String itemcode,
                        final long startTime, JSONObject ext) {
        reportCustomPosEvent(extsourceid, pageCode, posCode, itemcode, null, startTime, ext);
    }

    /**
     * recordPosition, recordReadPosition, setCurrentPosition and updatePosCode all put the code at
     * the head of posCodeList.
     */
    public void recordPosition(String posCode) {
        addPosCode(posCode);
    }

    public void recordReadPosition(String posCode) {
        addPosCode(posCode);
    }

    public void setCurrentPosition(String posCode) {
        addPosCode(posCode);
    }

    public void updatePosCode(String posCode) {
        addPosCode(posCode);
    }

    /**
     * A further alias for reportCustomPosEvent with a null src.
     */
    public void reportEvent(final String extsourceid, final String pageCode, final String posCode, final String itemcode,
                            final long startTime, JSONObject ext) {
        reportCustomPosEvent(extsourceid, pageCode, posCode, itemcode, null, startTime, ext);
    }

    public void reportPosEvent(final String extsourceid, final String pageCode, final String posCode, final String itemcode, final long startTime, JSONObject ext) {
        reportCustomPosEvent(extsourceid, pageCode, posCode, itemcode, null, startTime, ext);
    }

    /**
     * Drops events without an item code and queues the rest on executor. The src given here can
     * still be replaced inside onCustomEvent, depending on the item code.
     */
    public void reportCustomPosEvent(final String extsourceid, final String pageCode, final String posCode, final String itemcode,
                                     String src, final long startTime, JSONObject ext) {
        if (TextUtils.isEmpty(itemcode)) {
            return;
        }
        executor.execute(() -> onCustomEvent(itemcode, src, extsourceid, pageCode, posCode, startTime, ext));
    }

    /**
     * Page events without a page code are dropped, because pagecode is the key field of a browse
     * record.
     */
    public void recordPageClose(final String extsourceid, final String pageCode, final long startTime, final long endTime,
                                final long stayTime) {
        if (TextUtils.isEmpty(pageCode)) {
            return;
        }
        executor.execute(() -> onPageClose(extsourceid, pageCode, startTime, endTime, stayTime));
    }

    /**
     * Close event with a caller ext; it is dropped when pageCode is empty.
     */
    public void recordPageCloseExt(final String extsourceid, final String pageCode, final long startTime, final long endTime,
                                   final long stayTime, JSONObject ext) {
        if (TextUtils.isEmpty(pageCode)) {
            return;
        }
        executor.execute(() -> reportPageCloseExt(extsourceid, pageCode, startTime, endTime, stayTime, ext));
    }

    /**
     * Queues a page-open event on executor; an empty page code drops it.
     */
    public void recordPageOpen(final String extsourceid, final String pageCode, final long startTime) {
        if (TextUtils.isEmpty(pageCode)) {
            return;
        }
        executor.execute(() -> onPageOpen(extsourceid, pageCode, startTime));
    }

    /**
     * Like recordPageOpen, but the caller's ext object is passed through and gains the common
     * keys.
     */
    public void recordPageOpenExt(final String extsourceid, final String pageCode, final long startTime, JSONObject ext) {
        if (TextUtils.isEmpty(pageCode)) {
            return;
        }
        executor.execute(() -> onPageOpenExt(extsourceid, pageCode, startTime, ext));
    }

    /**
     * A show needs a position code or an item code; with neither it is dropped before any work is
     * queued.
     */
    public void recordShow(final String extsourceid, final String pageCode, final String posCode, final String itemcode,
                           final String feedId, final long startTime, final JSONObject ext) {
        if (TextUtils.isEmpty(posCode) && TextUtils.isEmpty(itemcode)) {
            return;
        }
        executor.execute(() -> onShow(itemcode, extsourceid, pageCode, startTime, posCode, feedId, ext));
    }

    /**
     * Hybrid close is dropped without a page code; host, path, referer and useragent are written
     * only when non-empty.
     */
    public void recordHybridClose(final String extsourceid, final String pageCode, final long startTime, final long endTime,
                                  final long stayTime, final String host, final String path, final String referer,
                                  final String useragent) {
        if (TextUtils.isEmpty(pageCode)) {
            return;
        }
        executor.execute(() -> onHybridClose(extsourceid, pageCode, startTime, endTime, stayTime, host,
                path, referer, useragent));
    }


    /**
     * Hybrid open follows the same rule and queues onHybridOpen on executor.
     */
    public void recordHybridOpen(final String extsourceid, final String pageCode, final long startTime, final String host, final String path, final String referer, final String useragent) {
        if (TextUtils.isEmpty(pageCode)) {
            return;
        }
        executor.execute(() -> onHybridOpen(extsourceid, pageCode, startTime, host, path, referer, useragent));
    }

    /**
     * Inserts at the head and drops the oldest entry at the tail once 10 are held. Only a repeat
     * of the current head is ignored: adding b to [b, a] changes nothing, while adding a to [b, a]
     * gives [a, b, a].
     */
    public void addPosCode(String posCode) {
        if (posCode == null) {
            return;
        }

        synchronized (posCodeList) {
            int size = posCodeList.size();
            if (size > 0 && posCode.equals(posCodeList.get(0))) {
                return;
            } else {
                if (size >= 10) {
                    posCodeList.remove(size - 1);
                }
                posCodeList.add(0, posCode);
            }
        }
    }

    /**
     * Appends to the end and removes index 0 once 10 entries are held; unlike the position lists,
     * repeats are kept.
     */
    public void addPageCode(String pageCode) {
        synchronized (pageCodes) {
            if (pageCode == null) {
                return;
            }
            if (pageCodes.size() >= 10) {
                pageCodes.remove(0);
            }
            pageCodes.add(pageCode);
            LogUtils.debug(TAG, "record page code path: " + pageCode);
        }
    }

    /**
     * Same head-insert, ten-entry rule as addPosCode, but on lastPosCodes, which only onShow
     * reads.
     */
    public void addRecentPosCode(String posCode) {
        if (posCode == null) {
            return;
        }

        synchronized (lastPosCodes) {
            int size = lastPosCodes.size();
            if (size > 0 && posCode.equals(lastPosCodes.get(0))) {
                return;
            } else {
                if (size >= 10) {
                    lastPosCodes.remove(size - 1);
                }
                lastPosCodes.add(0, posCode);
            }
        }
    }

    /**
     * Records the code in comicPosCodes under the same ten-entry rule and then also in
     * posCodeList.
     */
    public void addComicPosCode(String posCode) {
        if (posCode == null) {
            return;
        }

        LogUtils.debug("漫画打点排查","posCode："+posCode);

        synchronized (comicPosCodes) {
            int size = comicPosCodes.size();
            if (size > 0 && posCode.equals(comicPosCodes.get(0))) {
                return;
            } else {
                if (size >= 10) {
                    comicPosCodes.remove(size - 1);
                }
                comicPosCodes.add(0, posCode);
                LogUtils.debug("漫画打点排查","add posCode："+posCode);
            }
        }
        // Runs even when the comic list ignored a repeat, so the shared list gets the code unless
        // it is already its head.
        addPosCode(posCode);
    }



    /**
     * Each call queues a new runnable with its own cancelled flag, so setReportPeriod does not
     * stop it; if another batch upload is running, the reporting flag makes it return at once.
     */
    public void startReport() {
        LogUtils.debug("打点排查","调用report方法");
        executor.execute(new StatReportRunnable());
    }

    /**
     * Queues a one-off live upload; the liveReporting flag drops it while another live upload is
     * running.
     */
    public final void startLiveReport() {
        liveExecutor.execute(new LiveStatReportRunnable());
    }

    /**
     * 构造方法
     */
    public NewStat() {

        // Language, OS version and channel are read once here and reused for every event.
        userLanguage = Locale.getDefault().getLanguage();
        sysVersion = String.valueOf(Build.VERSION.RELEASE);
        executor = new ScheduledThreadPoolExecutor(DEFAULT_POOL_SIZE);
        liveExecutor = new ScheduledThreadPoolExecutor(DEFAULT_POOL_SIZE);
        reportRunnable = new StatReportRunnable();
        // The first batch run starts at once and then repeats every three minutes on executor.
        reportFuture = executor.scheduleAtFixedRate(reportRunnable, 0, 3, TimeUnit.MINUTES);
        // The live poll also starts at once and runs every three seconds; setReportPeriod does not
        // change it.
        liveExecutor.scheduleAtFixedRate(new LiveStatReportRunnable(), 0, 3, TimeUnit.SECONDS);

        channel = ChannelUtils.getChannel();
    }

    /**
     * Changes both the count threshold in checkStatisticsCount and the bound passed to query from
     * the next check on.
     */
    public void setReportCountLimit(int countLimit) {
        this.reportCountLimit = countLimit;
    }

    /**
     * Stops the current periodic batch task and schedules a new one every period minutes. The
     * first new run comes after one full period, not at once.
     */
    public void setReportPeriod(long period) {
        if (reportRunnable != null) {
            // Removing it from the queue and setting its cancelled flag also stop a run already in
            // progress at its next cancel check.
            executor.remove(reportRunnable);
            reportRunnable.cancel();
        }
        if (reportFuture != null) {
            // Passing false lets a running upload finish; purge then clears cancelled tasks from
            // the executor's queue.
            reportFuture.cancel(false);
            executor.purge();
        }
        reportRunnable = new StatReportRunnable();
        reportFuture = executor.scheduleAtFixedRate(reportRunnable, period, period, TimeUnit.MINUTES);
    }


    /**
     * Returns an "h5" show record without storing or uploading it, so the caller decides what to
     * do with it.
     */
    public JSONObject buildH5ShowEvent(final String extsourceid, final String pageCode, final String posCode,
                                       final String itemcode, final long startTime, JSONObject ext) {
        return buildEvent("h5", StatEventType.SHOW_EVENT, null, extsourceid, pageCode, startTime, 0, 0,
                posCode, itemcode, null, null, ext, isLiveUploadEnabled());
    }


    /**
     * Uploads one batch of stored rows: it claims the reporting flag, checks network, token and
     * cancellation, marks the rows in flight, posts them and then deletes accepted ids or sets the
     * rest back to pending.
     */
    public class StatReportRunnable implements Runnable {

        public final AtomicBoolean cancelled = new AtomicBoolean(false);

        private StatReportRunnable() {
        }

        public void cancel() {
            cancelled.set(true);
        }

        @Override
        public void run() {
            // Checking and setting under one lock lets only one batch upload run at a time;
            // overlapping runs are dropped, not queued.
            synchronized (reporting) {
                if (reporting.get()) {
                    LogUtils.debug("打点排查","StatReportRunnable当前正在上报，本次暂不上报");
                    return; // 当前正在上报，本轮发送一律抛弃
                } else {
                    reporting.set(true);
                }
            }

            boolean networkReady = NetworkUtils.isNetworkAvailable();
            boolean tokenReady = !TextUtils.isEmpty(UserAccountUtils.getToken());

            // Every early return clears the reporting flag; a return that kept it set would block
            // all later batch uploads.
            if (!networkReady || !tokenReady) {
                reporting.set(false);
                LogUtils.debug("打点排查","StatReportRunnable无网络或者没有token，本次暂不上报");
                return;
            }


            // Checked before the query, and again after the batch is built, so a cancelled
            // runnable never marks rows as in flight.
            if (cancelled.get()) {
                LogUtils.debug("打点排查","StatReportRunnable当前取消，本次暂不上报");
                reporting.set(false);
                return;
            }

            // Reads stored rows, passing 0 and reportCountLimit as the query arguments.
            List<StatEntity> dataList = NewStatDbHelper.getInstance().query(0, reportCountLimit);

            if (dataList == null || dataList.isEmpty()) {
                reporting.set(false);
                LogUtils.debug("打点排查","StatReportRunnable当前本地库中无数据，本次暂不上报");
                return;
            }
            LogUtils.debug("打点排查","StatReportRunnable整理上报的数据条数："+dataList.size());

            JSONArray statDatas = new JSONArray();
            List<String> reportIds = new ArrayList<>();
            // A row whose data does not parse as JSON is skipped without being marked, so it stays
            // stored and comes back in later batches.
            for (StatEntity data : dataList) {
                try {
                    JSONObject statItem = new JSONObject(data.getData());
                    // The database id goes into the record, so the server can return the ids it
                    // accepted.
                    statItem.put("report_id", data.getId());
                    statDatas.put(statItem);
                    reportIds.add(String.valueOf(data.getId()));
                    LogUtils.verbose(TAG, "上报库里面的数据 ---> " + statItem);
                    LogUtils.debug("打点排查","StatReportRunnable整理进数组中的数据，准备上报："+statItem);
                } catch (Throwable ignore) {

                }
            }

            // Rows are marked "1" only after this point, so returning here leaves them pending.
            if (statDatas.length() < 1 || cancelled.get()) {
                reporting.set(false);
                LogUtils.debug("打点排查","StatReportRunnable整理完成的数据为空或者取消，本次暂不上报");
                return;
            }

            try {
                // Marks the rows in flight before the synchronous call, so the batch is sent once
                // and then either deleted or set back to "0".
                NewStatDbHelper.getInstance().updateStatus(reportIds, "1");
                LogUtils.debug(TAG, "begin send statistics data to server, count: " + statDatas.length());
                JSONObject data = new JSONObject();
                data.put("data", statDatas);
                data.put("is_realtime", 0);
                LogUtils.verbose("打点排查", "newstat打点的wx_status:" + MMKVUtils.getInstance().getInt( "mmkv_common_stat_status"));
                LogUtils.verbose("打点排查", "newstat打点的wx_report:" + MMKVUtils.getInstance().getString( "mmkv_common_stat_report"));
                BaseResponse<List<String>> resp;
                // reportStat is used only when the stat status is 1 and both the report and domain
                // keys are set; otherwise the call goes to reportStatV3.
                if (MMKVUtils.getInstance().getInt( "mmkv_common_stat_status")==1&&!TextUtils.isEmpty(MMKVUtils.getInstance().getString( "mmkv_common_stat_report"))&&!TextUtils.isEmpty( MMKVUtils.getInstance().getString( "mmkv_common_stat_domain"))) {
                    LogUtils.debug("打点排查","StatReportRunnable同步调用/stat/report接口上报");
                    resp = AppWholeRepository.getInstance().reportStat(data);
                } else {
                    LogUtils.debug("打点排查","StatReportRunnable同步调用/v3/stat/report接口上报");
                    resp = AppWholeRepository.getInstance().reportStatV3( data);
                }
                lastReportTime = System.currentTimeMillis();
                // Counted before the result is known and cleared below only when ids come back, so
                // any failed or empty reply raises the backoff exponent, which is capped at 10.
                failCount += 1;
                if (failCount > MAX_BACKOFF_SECONDS/10) {
                    failCount = MAX_BACKOFF_SECONDS/10;
                }
                // An error code or an empty id list sets the whole batch back to pending for a
                // later retry.
                if (resp.getCode() != 0 || CollectionUtils.isEmpty(resp.getResult())) {
                    LogUtils.debug("打点排查","StatReportRunnable接口同步调用结果失败，将"+reportIds.size()+"条数据，改为待上报");
                    LogUtils.debug(TAG, "end send statistics data to server: failed!");
                    NewStatDbHelper.getInstance().updateStatus(reportIds, "0");
                } else {
                    LogUtils.debug("打点排查","StatReportRunnable接口同步调用结果成功，返回值："+resp.getResult().size());
                    List<String> result = resp.getResult();
                    if (result != null && !result.isEmpty()) {
                        failCount = 0;
                        LogUtils.debug(TAG,
                                "end send statistics data to server: success, ids count: " + result.size());
                        LogUtils.debug("打点排查","StatReportRunnable接口同步调用结果成功，删除服务端接受的数据"+result.size()+"条");
                        // With ids 1, 2 and 3 sent and "1" and "3" returned, rows 1 and 3 are
                        // deleted and row 2 is set back to "0".
                        NewStatDbHelper.getInstance().delete(result);
                        reportIds.removeAll(result);
                        // 将未成功的状态改为待上报
                        LogUtils.debug("打点排查","StatReportRunnable接口同步调用结果成功，将未接受数据"+reportIds.size()+"条，状态改为待上报");
                        NewStatDbHelper.getInstance().updateStatus(reportIds, "0");
                    } else {
                        LogUtils.debug(TAG, "end send statistics data to server: success, but ids is empty");
                        LogUtils.debug("打点排查","StatReportRunnable接口同步调用结果成功，单返回值为空，将本地"+reportIds.size()+"条数据改为待上报状态");
                        NewStatDbHelper.getInstance().updateStatus(reportIds, "0");
                    }
                }
            } catch (Throwable ignore) {
                try {
                    // Any exception while sending sets the batch back to pending; a failure of
                    // that update is ignored, and the flag is still cleared below.
                    NewStatDbHelper.getInstance().updateStatus(reportIds, "0");
                } catch (Throwable ignored) {
                }
            }
            // Cleared on the normal path and after a caught exception.
            reporting.set(false);
        }
    }

    /**
     * Every three seconds it pushes live records: it also starts a batch upload when stored rows
     * exist, then posts the live records with is_realtime 1 after any backoff.
     */
    public class LiveStatReportRunnable implements Runnable {

        public final AtomicBoolean cancelled = new AtomicBoolean(false);

        private LiveStatReportRunnable() {
        }

        public void cancel() {
            cancelled.set(true);
        }

        @Override
        public void run() {
            // This check runs before the flag is claimed, so returning here leaves liveReporting
            // untouched.
            if (!isLiveUploadEnabled() || TextUtils.isEmpty(UserAccountUtils.getToken())) {
                return;
            }
            synchronized (liveReporting) {
                if (liveReporting.get()) {
                    return; // 当前正在上报，本轮发送一律抛弃
                } else {
                    liveReporting.set(true);
                }
            }

            boolean networkReady = NetworkUtils.isNetworkAvailable();

            if (!networkReady) {
                liveReporting.set(false);
                return;
            }

            if (cancelled.get()) {
                liveReporting.set(false);
                return;
            }


            List<StatEntity> dataList = NewStatDbHelper.getInstance().query(0, reportCountLimit);

            // Each live poll that gets this far also starts a batch upload when stored rows exist,
            // without the count threshold or backoff of checkStatisticsCount.
            if (dataList != null && !dataList.isEmpty()) {
                startReport();
            }

            if (liveFailCount != 0) {
                int maxBackoff = MAX_BACKOFF_SECONDS * 2;
                int base = 3;
                int count = liveFailCount;
                // The same 3 << (count - 1) growth as the batch path, with a cap of 200: a count
                // of 8 gives 384 s, which is held to 200, plus up to 4 s of jitter.
                int backoff = base << (count - 1);
                backoff = ((backoff > maxBackoff) ? maxBackoff : backoff) + RANDOM.nextInt(5);
                if (System.currentTimeMillis() - liveLastReportTime < backoff * 1000) {
                    liveReporting.set(false);
                    return;
                }
            }



            // Reads the live records with the same getDataMap(false) call as flushLiveStatToDb; an
            // empty map ends the run and clears the flag.
            Map<String, StatDataWraper> datas = LiveStatDataHelper.getInstance().getDataMap(false);
            if (datas == null || datas.isEmpty()) {
                LogUtils.verbose(TAG, "暂无数据");
                liveReporting.set(false);
                return;
            }

            JSONArray statDatas = new JSONArray();
            List<String> reportIds = new ArrayList<>();
            for (String reportId : datas.keySet()) {
                try {
                    JSONObject statItem = new JSONObject(datas.get(reportId).getData());
                    // Here the report id is the live store's map key, not a database id.
                    statItem.put("report_id", reportId);
                    statDatas.put(statItem);
                    reportIds.add(String.valueOf(reportId));
                    LogUtils.verbose(TAG, "Live ---> " + statItem);
                } catch (Throwable ignore) {

                }
            }

            if (statDatas.length() < 1 || cancelled.get()) {
                LogUtils.verbose(TAG, "暂无数据");
                liveReporting.set(false);
                return;
            }

            try {
                // Marks the live records as in flight with status 1 before the call; on failure
                // they are set back to 0 below.
                LiveStatDataHelper.getInstance().updateStatus(reportIds, 1);
                JSONObject data = new JSONObject();
                data.put("data", statDatas);
                // Flags the request as real-time; the batch path sends 0 in the same field.
                data.put("is_realtime", 1);
                LogUtils.verbose("请求排查", "newstat打点的wx_status:" + MMKVUtils.getInstance().getInt( "mmkv_common_stat_status"));
                LogUtils.verbose("请求排查", "newstat打点的wx_report:" + MMKVUtils.getInstance().getString( "mmkv_common_stat_report"));
                BaseResponse<List<String>> resp;
                if (MMKVUtils.getInstance().getInt( "mmkv_common_stat_status")==1&&!TextUtils.isEmpty(MMKVUtils.getInstance().getString( "mmkv_common_stat_report"))&&!TextUtils.isEmpty( MMKVUtils.getInstance().getString( "mmkv_common_stat_domain"))) {
                    resp = AppWholeRepository.getInstance().reportStat( data);
                } else {
                    resp = AppWholeRepository.getInstance().reportStatV3( data);
                }
                liveLastReportTime = System.currentTimeMillis();
                liveFailCount += 1;
                if (liveFailCount > MAX_BACKOFF_SECONDS/10) {
                    liveFailCount = MAX_BACKOFF_SECONDS/10;
                }

                // Accepted ids are removed from the live store and the counter is reset; any other
                // reply sets all sent records back to 0 for a later poll.
                if (resp.getCode() == 0 && !CollectionUtils.isEmpty(resp.getResult())) {
                    List<String> result = resp.getResult();
                    if (result != null && !result.isEmpty()) {
                        liveFailCount = 0;
                        LiveStatDataHelper.getInstance().removeAll(result);
                        // 去掉已被接受的id
                        reportIds.removeAll(result);
                        // 将未成功的状态改为待上报
                        LiveStatDataHelper.getInstance().updateStatus(reportIds, 0);
                    } else {
                        // 将上报状态改回初始状态
                        LiveStatDataHelper.getInstance().updateStatus(reportIds, 0);
                        LogUtils.verbose(TAG, "上报失败 ！！reportIds = " + reportIds);
                    }
                } else {
                    // 将上报状态改回初始状态
                    LiveStatDataHelper.getInstance().updateStatus(reportIds, 0);
                    LogUtils.verbose(TAG, "上报失败 ！！reportIds = " + reportIds);
                }
            } catch (Throwable ignore) {

            }

            // Reached on the normal path and after a caught exception, so the next three-second
            // poll can claim the flag.
            liveReporting.set(false);
        }
    }

    /** Keeps a page the user reached (its page code), as the report of the next page names its source. */
    public void recordPageCode(String pageCode) {
        // Appends to the ten-entry page history that getPrePageCode scans when events are built.
        addPageCode(pageCode);
    }
}
