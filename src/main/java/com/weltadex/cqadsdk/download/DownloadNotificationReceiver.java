/*
 * Handles taps on the download notification's button, which arrive as a broadcast carrying a
 * DownloadExtra and a request code. The action must equal the package-prefixed name that
 * DownloadReceiver puts on the tap intent. Code 10 resumes the task through DownloadManager, and
 * code 11 queues a pause RequestInfo on DownloadManager.pendingRequests. Both paths then call
 * processRequests so the change is acted on straight away.
 */
package com.weltadex.cqadsdk.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weltadex.cqadsdk.download.request.RequestInfo;
import com.weltadex.cqadsdk.util.AppLog;

/**
 * 处理通知栏按钮点击事件
 */
public class DownloadNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Without an action or the extra there is nothing to act on, so the broadcast is ignored.
        if (!TextUtils.isEmpty(action) && intent.hasExtra("cq_download_extra")) {
            DownloadExtra downloadExtra = intent.getParcelableExtra("cq_download_extra");
            AppLog.debug("DownloadNotificationReceiver", intent.toString());
            AppLog.debug("DownloadNotificationReceiver", downloadExtra.toString());
            if (action.equals(String.format("%1$s.action_cq_download_btn_click", context.getPackageName()))) {
                // 通知栏按钮点击事件
                int flag = intent.getIntExtra("cq_download_extra_request_code", 0);
                AppLog.info("DownloadNotificationReceiver", flag);
                if (flag == 10) {
                    // 开始下载
                    DownloadManager.getInstance().resumeTask(downloadExtra.taskKey);

                    DownloadManager.getInstance().processRequests();
                } else if (flag == 11) {

                    // 暂停下载
                    DownloadManager.getInstance();
                    // The request type 11 is the same value as the pause flag, and the task key
                    // names the download to pause.
                    RequestInfo requestInfo = new RequestInfo(11, downloadExtra.taskKey);
                    AppLog.debug("DownloadHelper", "pauseTask() -> requestInfo=".concat(String.valueOf(requestInfo)));
                    DownloadManager.pendingRequests.add(requestInfo);
                    DownloadManager.getInstance().processRequests();
                }
            }
        }
    }
}
