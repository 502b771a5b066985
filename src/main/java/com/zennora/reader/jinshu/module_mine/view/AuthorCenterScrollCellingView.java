package com.zennora.reader.jinshu.module_mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The author page's bar that sticks under the title once the author's row scrolls away; it tells
 * its listener when its content scrolls.
 */
public class AuthorCenterScrollCellingView extends FrameLayout {

    public interface Listener {
        void onCellingScrolled(AuthorCenterScrollCellingView view);
    }

    private Listener listener;

    public AuthorCenterScrollCellingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onCellingScrolled(this);
        }
    }
}
