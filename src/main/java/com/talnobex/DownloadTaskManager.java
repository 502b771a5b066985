/*
 * Coordinates download tasks as a process-wide singleton. One internal listener receives the task
 * lifecycle callbacks. It forwards each one to the global listeners and to the URL-keyed
 * listeners, updates a per-task notification, and reports events through the download filter. A
 * keyed listener matches when its URL, normalized by DownloadKeyUtil.fromUrl, equals the task key.
 * Notifications are looked up by that key and posted under its hash code. Tasks parked in
 * pendingNetworkTasks are resumed, and the set cleared, when the network monitor reports any type
 * other than -1.
 */
package com.talnobex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.talnobex.insightvision.openadsdk.download.IDownloadInfoFilter;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTaskManager {

    private static final String SP_NAME = "YoukuAdDownloadInfo";
    public DownloadHandler handler = null;
    public DownloadSettings settings = null;
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile DownloadTaskManager instance;

    
    /**
     * Minimum gap between forwarded progress callbacks. For example, callbacks at 0, 100 and 350
     * ms forward only the first and the third.
     */
    public final int progressIntervalMs = 300;

    public SharedPreferences prefs;

    /**
     * A single timestamp shared by all tasks, so progress from one task can suppress callbacks for
     * another.
     */
    public long lastProgressTime = 0;
    public List<DownloadTask> tasks = new Vector<>();

    //下载任务状态回调监听
    public DownloadListener downloadListener = new DownloadListener() {
        // A null item, null pair or null pair part never matches. The pair's URL is normalized
        // before it is compared with the item key.
        private boolean isPairMatch(DownloadItem item, Pair<String, DownloadListener> pair) {
            if (item == null || pair == null || pair.first == null || pair.second == null) {
                return false;
            }
            String pairKey = DownloadKeyUtil.fromUrl(pair.first);
            return pairKey.equals(item.key);
        }

        @Override
        public void onStart(DownloadItem item) {
            Log.d("DownloadTaskManager", "onDownloadStart: " + item);
            for (DownloadListener listener : listeners) {
                listener.onStart(item);
            }
            for (Pair<String, DownloadListener> pair : keyedListeners) {
                if (isPairMatch(item, pair) && pair.second != null) {
                    pair.second.onStart(item);
                }
            }
            // Start switches the notification to an indeterminate bar. Only tasks with a
            // registered builder show a notification.
            NotificationCompat.Builder builder = notificationBuilders.get(item.key);
            if (builder != null) {
                builder.setProgress(0, 0, true);
                getNotificationManager().notify(item.key.hashCode(), builder.build());
            }
            reportEvent("downloadStart");
        }

        @Override
        public void onProgress(DownloadItem item, long downloadedBytes, long totalBytes) {
            long now = System.currentTimeMillis();
            // Throttled callbacks are dropped for every listener, not only for the notification.
            if (now - lastProgressTime < progressIntervalMs) {
                return;
            }
            lastProgressTime = now;
            for (DownloadListener listener : listeners) {
                listener.onProgress(item, downloadedBytes, totalBytes);
            }
            for (Pair<String, DownloadListener> pair : keyedListeners) {
                if (isPairMatch(item, pair) && pair.second != null) {
                    pair.second.onProgress(item, downloadedBytes, totalBytes);
                }
            }
            NotificationCompat.Builder notificationBuilder = notificationBuilders.get(item.key);
            // The totalBytes check avoids division by zero. The percentage is computed in long
            // arithmetic before the cast; for example, 512 of 2048 bytes gives 25.
            if (notificationBuilder != null && totalBytes > 0) {
                int progress = (int) (downloadedBytes * 100 / totalBytes);
                notificationBuilder.setProgress(100, progress, false).setContentText("已下载 " + progress + "%");
                getNotificationManager().notify(item.key.hashCode(), notificationBuilder.build());

            }
        }

        @Override
        public void onPause(DownloadItem item, boolean paused) {
            Log.d("DownloadTaskManager", "onDownloadPause: " + paused);
            for (DownloadListener listener : listeners) {
                listener.onPause(item, paused);
            }
            for (Pair<String, DownloadListener> pair : keyedListeners) {
                if (isPairMatch(item, pair) && pair.second != null) {
                    pair.second.onPause(item, paused);
                }
            }
            reportEvent("downloadPause");

        }

        @Override
        public void onTaskCreate(DownloadItem item) {
            Log.d("DownloadTaskManager", "onDownloadTaskCreate: " + item);
            for (DownloadListener listener : listeners) {
                listener.onTaskCreate(item);
            }
            for (Pair<String, DownloadListener> pair : keyedListeners) {
                if (isPairMatch(item, pair) && pair.second != null) {
                    pair.second.onTaskCreate(item);
                }
            }
            reportEvent("downloadCreate");
        }

        @Override
        public void onFinish(DownloadItem item, boolean success, long elapsedMillis, String message) {
            Log.d("DownloadTaskManager", "onDownloadFinish: " + item + ", fromCache = " + success + ", elapsed = " + elapsedMillis + ", " + message);
            for (DownloadListener listener : listeners) {
                listener.onFinish(item, success, elapsedMillis, message);
            }
            for (Pair<String, DownloadListener> pair : keyedListeners) {
                if (isPairMatch(item, pair) && pair.second != null) {
                    pair.second.onFinish(item, success, elapsedMillis, message);
                }
            }
            final NotificationCompat.Builder builder = notificationBuilders.get(item.key);
            // A failed download removes the notification. A successful one is updated on the UI
            // executor so that tapping it opens the installer and dismisses it.
            if (builder != null && !success) {
                getNotificationManager().cancel(item.key.hashCode());
            } else if (builder != null) {
                SdkRuntime.getInstance().uiExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        String apkPath = item.saveDir + File.separator + item.getFileName();
                        Intent intent = InstallUtil.getInstallIntent(SdkRuntime.getContext(), apkPath);
                        PendingIntent pendingIntent = null;

                        // From API 23 on, the pending intent is also created as immutable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            pendingIntent = PendingIntent.getActivity(SdkRuntime.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(SdkRuntime.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        builder.setProgress(0, 0, false)
                                .setContentText("下载完成")
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true);
                        getNotificationManager().notify(item.key.hashCode(), builder.build());
                    }
                });
            }
            Map<String, String> params = new HashMap<>();
            if(item.speed > 0) {
                params.put("downloadSpeed", String.valueOf(item.speed));
            } else if(item.totalBytes > 0 && elapsedMillis > 0) {
                float totalSize = item.totalBytes * 1.0f / 1024;
                float elapsedSecond = elapsedMillis * 1.0f / 1000;
                float speed = totalSize / elapsedSecond;
                params.put("downloadSpeed", String.valueOf(speed));
            }
            reportEvent("downloadFinish");
        }

        @Override
        public final void onInstallStart(DownloadItem item) {
            for (DownloadListener listener : listeners) {
                listener.onInstallStart(item);
            }
            for (Pair<String, DownloadListener> pair : keyedListeners) {
                if (isPairMatch(item, pair) && pair.second != null) {
                    pair.second.onInstallStart(item);
                }
            }
            reportEvent("downloadInstallStart");
        }

        @Override
        public final void onInstalled(DownloadItem item) {
            for (DownloadListener listener : listeners) {
                listener.onInstalled(item);
            }
            for (Pair<String, DownloadListener> pair : keyedListeners) {
                if (isPairMatch(item, pair) && pair.second != null) {
                    pair.second.onInstalled(item);
                }
            }
            // Once installed, the progress notification is removed.
            NotificationCompat.Builder builder = notificationBuilders.get(item.key);
            if (builder != null) {
                getNotificationManager().cancel(item.key.hashCode());
            }
            reportEvent("downloadInstalled");
        }

    };

    public DownloadTaskManager() {
        // Download state is kept in an app-private SharedPreferences file.
        if (prefs == null) {
            prefs = SdkRuntime.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        handler = new DefaultDownloadHandler();
        settings = DownloadSettings.getInstance();
        SdkRuntime.getContext();
        // listens for network type changes on the shared monitor
        ((NetworkMonitor.Holder) null).instance.addListener(new NetworkMonitor.Listener() {
            @Override
            public void onNetworkChanged(int networkType) {
                if (AdLog.enabled) {
                    AdLog.d("DownloadTaskManager", "onNetworkChanged: networkType = " + networkType);
                }
                // -1 means no network. Any other type resumes every waiting task and then empties
                // the set.
                if (networkType != -1) {
                    if (!pendingNetworkTasks.isEmpty()) {
                        for (DownloadTask task : pendingNetworkTasks) {
                            task.resume();
                        }
                        pendingNetworkTasks.clear();
                    }
                }
            }
        });

    }

    /**
     * Lazily creates the singleton. The synchronized second check stops two threads from each
     * creating an instance.
     */
    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Pairs of a download URL and its listener. They are tested against every callback's item key.
     */
    public final Vector<Pair<String, DownloadListener>> keyedListeners = new Vector<>();
    /**
     * Tasks waiting for connectivity, resumed by the network listener.
     */
    public final Set<DownloadTask> pendingNetworkTasks = Collections.synchronizedSet(new HashSet<DownloadTask>());
    public final Vector<DownloadListener> listeners = new Vector<>();
    /**
     * Notification builders keyed by task key. Whether a key is present decides if a task's
     * progress appears in the shade.
     */
    public final ConcurrentHashMap<String, NotificationCompat.Builder> notificationBuilders = new ConcurrentHashMap<>();

    /**
     * Supplies the monitor URL lists for reportEvent. While it is null, nothing is reported.
     */
    public IDownloadInfoFilter downloadInfoFilter;

    /**
     * Matches on equal package names, on equal raw URLs, or when the normalized filter URL
     * contains the item key. TextUtils.equals counts two nulls as equal, so a null package on both
     * sides also matches.
     */
    public static boolean matchesFilter(DownloadItem item, IDownloadInfoFilter filter) {
        if (item == null || filter == null) {
            return false;
        }
        String packageNameFilter = filter.getPackageName();
        String urlFilter = DownloadKeyUtil.fromUrl(filter.getDownloadUrl());

        if (TextUtils.equals(packageNameFilter, item.packageName)) {
            return true;
        }

        if (TextUtils.equals(item.url, filter.getDownloadUrl())) {
            return true;
        }

        if (!TextUtils.isEmpty(urlFilter) && item.key != null &&
                urlFilter.contains(item.key)) {
            return true;
        }

        return false;
    }

    /**
     * Creates a low-importance channel on API 26 and above. The same id is returned on every
     * version, so callers can use it unconditionally.
     */
    public static String createNotificationChannel() {
        // Android 8.0 以上的版本有使用到 Notification Channel 功能，所以都需要创建 Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // id 只要是应用内唯一的即可
            NotificationChannel channel = new NotificationChannel("ykadinstall", "下载通知", NotificationManager.IMPORTANCE_LOW);
            SdkRuntime.getContext().getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // 返回创建的 NotificationChannel 的 id
        return "ykadinstall";
    }


    /**
     * Gets the compat manager from the SDK context on every call; nothing is cached.
     */
    public static NotificationManagerCompat getNotificationManager() {
        // 兼容低版本
        return NotificationManagerCompat.from(SdkRuntime.getContext());
    }

    /**
     * Only downloadStart and downloadFinish send requests, using the lists the filter returns at
     * that moment. All other events are ignored.
     */
    public void reportEvent(String event) {
        if (downloadInfoFilter == null) {
            return;
        }
        if ("downloadFinish".equals(event)) {
            ExposeManager.getInstance();
            List<String> finishedList = downloadInfoFilter.getDownloadFinishedList();
            AdLog.d("ExposeManager", "reportDownloadFinishEvent ...");
            ExposeManager.report(finishedList);
        } else if ("downloadStart".equals(event)) {
            ExposeManager.getInstance();
            List<String> startList = downloadInfoFilter.getDownloadStartList();
            AdLog.d("ExposeManager", "reportDownloadStartEvent ...");
            ExposeManager.report(startList);
        }
    }

}
