// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// a loaded drawable held for its image cache, with its size and how it is let go.
package com.talnobex;

import android.graphics.drawable.Drawable;

public abstract class DrawableHolder<T extends Drawable> {
    protected final T drawable;

    public DrawableHolder(T drawable) {
        this.drawable = drawable;
    }

    public abstract int getSize();

    public abstract void recycle();
}
