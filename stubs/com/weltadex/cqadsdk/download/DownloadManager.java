// Stand-in for the CQ ad SDK (com.weltadex.cqadsdk), which the tree lacks:
// its download manager. It takes resume and pause requests and hands them to the queue's tasks;
// no ad fills here, so there is no task and no file is ever fetched.
package com.weltadex.cqadsdk.download;

import com.weltadex.cqadsdk.download.request.RequestInfo;
import com.weltadex.cqadsdk.util.AppLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    public static final List<RequestInfo> pendingRequests = new CopyOnWriteArrayList<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void resumeTask(String taskKey) {
        pendingRequests.add(new RequestInfo(10, taskKey));
    }

    /** Hands each pending request on; with no task to take it, it is dropped. */
    public void processRequests() {
        for (RequestInfo requestInfo : pendingRequests) {
            pendingRequests.remove(requestInfo);
            AppLog.debug("DownloadManager", "no task for " + requestInfo);
        }
    }
}
