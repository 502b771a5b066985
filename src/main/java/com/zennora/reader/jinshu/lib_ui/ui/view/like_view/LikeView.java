/*
 * Shows the like state as text (a heart sign and the count, in one of two colours) and passes the
 * raw touch stream to an OnFingerDowningListener, with finger down, up and cancel each reaching it
 * as a separate call. The liked flag is read only by isLiked, so callers get the state back from
 * the view after setLikeState.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.like_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnFingerDowningListener;

/**
 * A like button with its count: a filled red heart when liked, a grey outline when not. The
 * listener hears each finger-down, and decides what the tap does.
 */
public class LikeView extends AppCompatTextView {

    private OnFingerDowningListener onFingerDowningListener;
    private boolean liked;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts as not liked with a count of "0", so the text is set before any caller binds
        // data.
        setLikeState(false, "0");
    }

    public void setOnFingerDowningListener(OnFingerDowningListener onFingerDowningListener) {
        this.onFingerDowningListener = onFingerDowningListener;
    }

    public void setLikeState(boolean liked, String count) {
        this.liked = liked;
        setText((liked ? "\u2665 " : "\u2661 ") + count);
        setTextColor(liked ? Color.parseColor("#FFE53935") : Color.parseColor("#FF999999"));
    }

    public boolean isLiked() {
        return liked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && onFingerDowningListener != null) {
            onFingerDowningListener.onFingerDown(this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && onFingerDowningListener != null) {
            onFingerDowningListener.onFingerUp(this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL && onFingerDowningListener != null) {
            onFingerDowningListener.onFingerCancel();
        }
        // With a listener set, the view claims ACTION_DOWN even when it is not clickable, and that
        // is what keeps the later UP and CANCEL events coming to it; without a listener, only the
        // text view's own handling decides.
        return super.onTouchEvent(event) || onFingerDowningListener != null;
    }
}
