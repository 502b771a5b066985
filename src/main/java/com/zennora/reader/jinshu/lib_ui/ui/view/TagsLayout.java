/*
 * setTags discards every chip and builds one TextView per string, all styled alike, with one
 * spacing dimension used for both padding and margins. Each chip's click handler reads the
 * listener field at tap time.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * A row of tag chips that wraps; a tap on a chip tells the listener which tag it was.
 */
public class TagsLayout extends FlowLayout {

    public interface OnTagClickListener {
        void onTagClick(TextView tagView, int position);
    }

    /**
     * Read at tap time, so a listener set after setTags still receives taps; when null, taps do
     * nothing.
     */
    public OnTagClickListener listener;

    public TagsLayout(Context context) {
        this(context, null);
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<String> tags) {
        // Old chips go first, so a null list leaves the layout empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        // With a gap of 16 px, each chip gets 16 px side padding, 8 px top and bottom padding
        // (integer half), and 16 px right and bottom margins.
        int gap = getResources().getDimensionPixelSize(R.dimen.lib_ui_space_8);
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tag.setTextColor(ContextCompat.getColor(getContext(), R.color.lib_ui_text_secondary));
            tag.setBackgroundResource(R.drawable.lib_ui_shape_card);
            tag.setPadding(gap, gap / 2, gap, gap / 2);
            // The lambda needs an effectively final copy of the loop index.
            final int position = i;
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(tag, position);
                }
            });
            // FlowLayout casts every child's params to MarginLayoutParams when measuring and
            // laying out.
            MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, gap, gap);
            addView(tag, params);
        }
    }
}
