/*
 * A centered spinner and a centered message share one frame that starts hidden. showLoading and
 * showEmpty each make one of the two visible, hide the other, then show the frame, while
 * hideLoading hides the whole frame. The listener is optional and can be set or replaced at any
 * time, since the click handler reads it on each tap.
 */
package com.zennora.reader.jinshu.module_shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.module_shelf.R;

/**
 * A layer over a list that shows loading or an empty message; a tap on the empty message goes to
 * the listener.
 */
public class StateView extends FrameLayout {

    public interface StateListener {
        void onRequestPermission(int requestCode);

        void onRetry();

        void onEmptyClick();
    }

    private final ProgressBar loading;
    private final TextView emptyText;
    private StateListener stateListener;

    public StateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyText = new TextView(context);
        emptyText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // The field is read when the tap happens, not when the handler is made, so a listener set
        // after construction still gets taps; with none set, a tap does nothing.
        emptyText.setOnClickListener(v -> {
            if (stateListener != null) {
                stateListener.onEmptyClick();
            }
        });
        addView(emptyText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Stays hidden until one of the show methods is called.
        setVisibility(GONE);
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void showLoading() {
        loading.setVisibility(VISIBLE);
        emptyText.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void showEmpty(String message) {
        loading.setVisibility(GONE);
        emptyText.setText(message);
        emptyText.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /** Hides the layer, whichever state it showed. */
    public void hideLoading() {
        setVisibility(GONE);
    }
}
