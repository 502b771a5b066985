package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A review's text: folded to its first lines until tapped, then shown whole; a tap folds it again.
 * The listener hears each change, so a list can keep the state in its item.
 */
public class ReviewExpandTextView extends AppCompatTextView {

    /** Lines shown while the text is folded. */
    private static final int COLLAPSED_LINES = 4;

    public interface Listener {
        void onExpand();

        void onCollapse();
    }

    private Listener listener;
    private boolean expanded;

    public ReviewExpandTextView(Context context) {
        this(context, null);
    }

    public ReviewExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setExpanded(!expanded, true));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows content, whole when open, else folded; the listener is not told. */
    public void setContent(CharSequence content, boolean open) {
        setText(content == null ? "" : content);
        setExpanded(open, false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void setExpanded(boolean open, boolean notify) {
        expanded = open;
        setMaxLines(open ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (notify && listener != null) {
            if (open) {
                listener.onExpand();
            } else {
                listener.onCollapse();
            }
        }
    }
}
