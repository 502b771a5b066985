// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// an image that appears at once.
package com.talnobex;

public final class NoAnimation<R> implements ResourceAnimation<R> {
    private static final NoAnimation<?> INSTANCE = new NoAnimation<>();

    @SuppressWarnings("unchecked")
    public static <R> NoAnimation<R> get() {
        return (NoAnimation<R>) INSTANCE;
    }
}
