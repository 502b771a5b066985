// Stand-in for the CQ ad SDK (com.weltadex.cqadsdk), which the tree lacks:
// its queue of download tasks. No ad fills here, so no task is ever queued.
package com.weltadex.cqadsdk.download;

public class DownloadTaskQueue {
}
