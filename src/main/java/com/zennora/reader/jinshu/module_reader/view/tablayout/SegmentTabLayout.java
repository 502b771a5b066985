/*
 * Builds one equal-width TextView per title and recolours them whenever the selection, unselected
 * colour or bold mode changes. A tap on a new segment selects it and then tells the listener; a
 * tap on the selected one only reports a reselect. setCurrentTab changes the selection without
 * telling the listener.
 */
package com.zennora.reader.jinshu.module_reader.view.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * A row of equal segments, one selected: the reader settings' line spacing and page turn choices.
 * The selected segment's text is in the accent colour; the others in the unselected colour.
 */
public class SegmentTabLayout extends LinearLayout {
    /**
     * Values for textBold: no bold, bold only on the selected segment, or bold on all segments.
     */
    public static final int TEXT_BOLD_NONE = 0;
    public static final int TEXT_BOLD_WHEN_SELECT = 1;
    public static final int TEXT_BOLD_BOTH = 2;
    private String[] titles = new String[0];
    /**
     * Starts at 0 and is not range-checked; a value outside the tabs leaves no segment
     * highlighted, because no index matches it.
     */
    private int currentTab;
    private int textUnselectColor;
    private final int textSelectColor;
    private int textBold = TEXT_BOLD_NONE;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The selected colour is fixed here; only the unselected colour has a setter.
        textSelectColor = ContextCompat.getColor(context, R.color.reader_red_main);
        textUnselectColor = ContextCompat.getColor(context, R.color.color_333333);
    }

    public void setTabData(String[] titles) {
        // A null array gives no segments.
        this.titles = titles == null ? new String[0] : titles;
        removeAllViews();
        for (int i = 0; i < this.titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(this.titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Captures the loop index in a final local, so each click listener reports its own
            // segment.
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 gives every segment an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    private void onTabClick(int position) {
        // A reselect neither changes the state nor redraws the segments.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        // Updates the state before calling the listener, so getCurrentTab inside onTabSelect
        // already returns the new position.
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTextUnselectColor(int color) {
        this.textUnselectColor = color;
        updateTabs();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is assumed to be a TextView, as setTabData adds them; any other child
            // added to this layout would fail the cast.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            // For example, with TEXT_BOLD_WHEN_SELECT and currentTab 1, segment 1 is bold and
            // segments 0 and 2 are plain.
            boolean bold = textBold == TEXT_BOLD_BOTH || (textBold == TEXT_BOLD_WHEN_SELECT && selected);
            tab.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
