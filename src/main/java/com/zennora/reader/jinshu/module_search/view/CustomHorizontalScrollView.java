/*
 * Forwards each scroll position change to one optional listener, after the base class has handled
 * it.
 */
package com.zennora.reader.jinshu.module_search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that tells a listener each scroll change (the rank cards' exposure).
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface HorizontalScrollListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private HorizontalScrollListener scrollListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(HorizontalScrollListener scrollListener) {
        // Only one listener is held. A new one replaces the old, and null stops the forwarding.
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own scroll handling is done before the listener hears of
        // it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
