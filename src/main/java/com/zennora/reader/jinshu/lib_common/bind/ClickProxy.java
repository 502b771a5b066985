package com.zennora.reader.jinshu.lib_common.bind;

import android.view.View;

/**
 * Bound into layouts as the click handler of their views; hands each click on to the listener
 * the page sets.
 */
public class ClickProxy implements View.OnClickListener {

    private View.OnClickListener mOnClickListener;

    /** The proxy itself as the listener the layouts bind, under the names they read it by. */
    public final View.OnClickListener onClickListener = this;
    public final View.OnClickListener clickListener = this;
    public final View.OnClickListener listener = this;
    public final View.OnClickListener hintClick = this;
    public final View.OnClickListener onClick = this;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
    }
}
