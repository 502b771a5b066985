// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// fetches the data of an image resource.
package com.talnobex;

import com.talnobex.insightvision.openadsdk.image.glide.Priority;

public interface ResourceFetcher {
    Object loadData(Priority priority);

    void cleanup();

    void cancel();

    String getMimeType();
}
