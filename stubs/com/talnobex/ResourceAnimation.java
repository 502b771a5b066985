// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// how a loaded image appears.
package com.talnobex;

public interface ResourceAnimation<R> {
}
