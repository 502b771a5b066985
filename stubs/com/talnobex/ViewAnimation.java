// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// an image that appears with a view animation its provider gives.
package com.talnobex;

public class ViewAnimation<R> implements ResourceAnimation<R> {
    public final AnimationProvider provider;

    public ViewAnimation(AnimationProvider provider) {
        this.provider = provider;
    }

    public interface AnimationProvider {
    }
}
