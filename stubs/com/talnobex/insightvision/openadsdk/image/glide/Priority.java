// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// the priority of an image load.
package com.talnobex.insightvision.openadsdk.image.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
