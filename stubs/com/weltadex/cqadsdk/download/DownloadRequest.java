// Stand-in for the CQ ad SDK (com.weltadex.cqadsdk), which the tree lacks:
// an app download an ad asked for: its task key, the file digest it must match, and what to do
// once the file is there.
package com.weltadex.cqadsdk.download;

public class DownloadRequest {
    private final String taskKey;
    private final String digest;

    public DownloadRequest(String taskKey, String digest) {
        this.taskKey = taskKey;
        this.digest = digest;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getDigest() {
        return digest;
    }

    /** The file is there and matches; the SDK's install report can't be sent. */
    public void onDownloadComplete(String filePath) {
    }
}
