/*
 * Turns download-status broadcasts into a progress notification per file, a post-download install
 * prompt and completion callbacks. Callers first register DownloadRequest objects through
 * addRequest into a static list, because Android creates a fresh receiver instance for each
 * broadcast. Each broadcast's task key selects the matching requests. Statuses 46 and 47 cancel
 * the notification and may open the installer, and any other status rebuilds the RemoteViews
 * notification. The button's PendingIntent targets DownloadNotificationReceiver. After the loop,
 * status 46 or 47 removes a matching request, and 46 also fires onDownloadComplete.
 */
package com.weltadex.cqadsdk.download;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.weltadex.cqadsdk.R;
import com.weltadex.cqadsdk.util.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 处理下载事件通知栏显示
 * 处理安装跳转
 */
public class DownloadReceiver extends BroadcastReceiver {
    /**
     * Shared by every receiver instance and only grows through addRequest. Entries leave it only
     * when a 46 or 47 broadcast arrives for their task key.
     */
    private static final List<DownloadRequest> requests = new ArrayList<>();

    private DownloadTaskQueue taskQueue = new DownloadTaskQueue();

    public static void addRequest(DownloadRequest request) {
        requests.add(request);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadRequest removeRequest = null;
        AppLog.debug("DownloadReceiver", intent);
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (intent.getAction().equals(String.format("%1$s.action_cq_download_info", context.getPackageName()))) {
            if (intent.hasExtra("cq_download_extra")) {
                DownloadExtra extra = intent.getParcelableExtra("cq_download_extra");
                if (extra == null) {
                    return;
                }
                int status = extra.status;
                String taskKey = extra.taskKey;
                // Each registered request with the same task key gets its own pass, so duplicates
                // repeat the notification and install steps.
                for (DownloadRequest request : requests) {
                    if (!matchesTask(request, taskKey)) {
                        continue;
                    }
                    AppLog.debug("DownloadNotificationMgr", extra.toString());
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // From Android O a notification needs an existing channel, so the channel is
                    // created on every pass. Creating one that already exists does not add a
                    // second channel.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("cq_sdk_channel_id", "cq_sdk_channel_name", NotificationManager.IMPORTANCE_LOW);
                        manager.createNotificationChannel(channel);
                    }
                    // The file path is the notification tag, and the tag plus the numeric id
                    // identify the notification for both notify and cancel.
                    String key = extra.filePath;
                    if (status == 46
                            || status == 47) {
//                        下载完成、下载失败取消通知
                        try {
                            manager.cancel(key, NotificationIdManager.getInstance().getId(key));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
//                        弹出一个安装窗口
                        if (ApkFileUtil.canInstall(context, key) && digestMatches(request, key)) {
                            File apkFile = new File(key);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".cqFileProvider", apkFile);
                                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            } else {
                                install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                            }

                            // Starting an activity from a non-Activity context, such as the one a
                            // receiver gets, requires FLAG_ACTIVITY_NEW_TASK.
                            if (!(context instanceof Activity)) {
                                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }

                            context.startActivity(install);
                        }
                    } else {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "cq_sdk_channel_id");
                        builder.setOngoing(true);
                        builder.setSmallIcon(context.getApplicationInfo().icon);
                        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.cq_sdk_download_notification_layout);
                        long progress = extra.currentLength;
                        long total = extra.totalLength;
                        // Percent is current divided by total, times 100, truncated: 512 of 2048
                        // bytes gives 0.25, so 25. A total of 0 yields NaN or Infinity from the
                        // double division instead of an exception.
                        rv.setProgressBar(R.id.cq_sdk_download_progress, 100, (int) ((float) (progress * 1.0d / total) * 100f), false);
                        // Sizes are whole mebibytes, truncated: 5,500,000 bytes / 1,048,576 is
                        // about 5.24, shown as 5M.
                        rv.setTextViewText(R.id.cq_sdk_download_info, (int) (progress / 1024f / 1024f) + "M/" + (int) (total / 1024f / 1024f) + "M");
                        // This text remains for any status outside 42 to 47.
                        String txt = "未知错误";
                        switch (status) {
                            case 42:
                                txt = "等待下载...";
                                break;
                            case 43:
                                txt = "准备下载...";
                                break;
                            case 44:
                                txt = "下载中...";
                                break;
                            case 45:
                                txt = "暂停中...";
                                break;
                            case 46:
                                txt = "下载完成";
                                break;
                            case 47:
                                txt = "下载失败";
                                break;
                        }
                        rv.setTextViewText(R.id.cq_sdk_download_message, txt);
//                        文件路径裁剪出文件名展示
                        try {
                            // Keeps the text after the last separator, so "/sdcard/d/app.apk"
                            // shows "app.apk". A path with no separator gives index -1 + 1 = 0, so
                            // the whole path is shown.
                            rv.setTextViewText(R.id.cq_sdk_download_desc, key.substring(key.lastIndexOf(File.separator) + 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            rv.setImageViewResource(R.id.cq_sdk_download_icon, context.getApplicationInfo().icon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
//                        点击事件
                        Intent clickIntent = new Intent(String.format("%1$s.action_cq_download_btn_click", context.getPackageName()));
                        clickIntent.setClass(context, DownloadNotificationReceiver.class);
                        clickIntent.putExtra("cq_download_extra", extra);
//                         通知栏id
                        int id = NotificationIdManager.getInstance().lastId;
                        if (!NotificationIdManager.getInstance().idMap.containsKey(key)) {
                            NotificationIdManager.getInstance().lastId = ++id;
                            NotificationIdManager.getInstance().idMap.put(key, id);
                        } else {
                            id = NotificationIdManager.getInstance().getId(key);
                        }
                        //            点击通知栏暂停开始
                        if (status == 44
                                || status == 43
                                || status == 42) {
//                        暂停
                            AppLog.debug("DownloadNotificationMgr", "暂定按钮");
                            clickIntent.putExtra("cq_download_extra_request_code", 11);
                            // The per-file id is also the request code. PendingIntents that differ
                            // only in extras count as equal, so distinct codes stop
                            // FLAG_UPDATE_CURRENT from overwriting another file's extras.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            rv.setOnClickPendingIntent(R.id.cq_sdk_download_button, pendingIntent);
                            rv.setTextViewText(R.id.cq_sdk_download_button, "暂停");
                            rv.setViewVisibility(R.id.cq_sdk_download_button, View.VISIBLE);
                        } else if (status == 45) {
//                        开始
                            AppLog.debug("DownloadNotificationMgr", "开始按钮");
                            clickIntent.putExtra("cq_download_extra_request_code", 10);
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            rv.setOnClickPendingIntent(R.id.cq_sdk_download_button, pendingIntent);
                            rv.setTextViewText(R.id.cq_sdk_download_button, "开始");
                            rv.setViewVisibility(R.id.cq_sdk_download_button, View.VISIBLE);
                        } else {
                            AppLog.debug("DownloadNotificationMgr", "按钮消失");
//                        下载失败等不显示点击事件
                            rv.setViewVisibility(R.id.cq_sdk_download_button, View.GONE);
                        }
                        AppLog.debug("DownloadNotificationMgr", clickIntent.getIntExtra("cq_download_extra_request_code", 0));
                        builder.setContent(rv);
                        Notification notification = builder.build();
                        // Together with setOngoing, this keeps the user from clearing the progress
                        // notification by swiping it away or clearing all.
                        notification.flags |= Notification.FLAG_NO_CLEAR;
                        manager.notify(key, id, notification);
                        AppLog.debug("DownloadNotificationMgr", id);
                    }
                }
//                移除请求
                if (status == 46) {
                    for (DownloadRequest request : requests) {
                        if (matchesTask(request, taskKey)) {
                            if (!TextUtils.isEmpty(request.getDigest())) {
                                String fileDigest = ApkFileUtil.getFileDigest(extra.filePath);
                                // A digest mismatch skips onDownloadComplete, but the request is
                                // still removed.
                                if (request.getDigest().equals(fileDigest)) {
                                    request.onDownloadComplete(extra.filePath);
                                }
                            } else {
                                request.onDownloadComplete(extra.filePath);
                            }
                            // When several requests match, this is overwritten each time, so only
                            // the last match is removed per broadcast.
                            removeRequest = request;
                        }
                    }
                } else if (status == 47) {
                    for (DownloadRequest request : requests) {
                        if (matchesTask(request, taskKey)) {
                            removeRequest = request;
                        }
                    }
                }

                if (removeRequest != null) {
                    requests.remove(removeRequest);
                }

                AppLog.debug("DownloadReceiver", extra.toString());
            }
        }
    }

    /**
     * The broadcast's key is the receiver of equals, so a request with a null key simply does not
     * match.
     */
    private static boolean matchesTask(DownloadRequest request, String taskKey) {
        return taskKey.equals(request.getTaskKey());
    }

    /**
     * An empty or null digest counts as a match. Otherwise the stored digest must equal
     * ApkFileUtil's digest of the file.
     */
    private static boolean digestMatches(DownloadRequest request, String filePath) {
        String digest = request.getDigest();
        return TextUtils.isEmpty(digest) || digest.equals(ApkFileUtil.getFileDigest(filePath));
    }
}
