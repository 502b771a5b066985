// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// gives the animation a loaded image is shown with.
package com.talnobex;

public interface AnimationFactory<R> {
    ResourceAnimation<R> build(boolean sync, boolean download);
}
