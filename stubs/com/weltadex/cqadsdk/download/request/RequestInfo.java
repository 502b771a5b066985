// Stand-in for the CQ ad SDK (com.weltadex.cqadsdk), which the tree lacks:
// one request to the download queue: a code (10 resume, 11 pause) for a task.
package com.weltadex.cqadsdk.download.request;

public class RequestInfo {
    public final int code;
    public final String taskKey;

    public RequestInfo(int code, String taskKey) {
        this.code = code;
        this.taskKey = taskKey;
    }

    @Override
    public String toString() {
        return "RequestInfo{code=" + code + ", taskKey=" + taskKey + "}";
    }
}
