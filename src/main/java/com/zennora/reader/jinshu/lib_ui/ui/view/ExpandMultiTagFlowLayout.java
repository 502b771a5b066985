/*
 * Extends the tag layout with an expanded flag that switches maxLines between COLLAPSED_LINES and
 * 0. Tag taps go through onTagTapped, which can expand the layout instead of handing the tap to
 * the superclass. After a normal tap it reports the tag to onTagSelected if the tag is still
 * selected. setExpanded is the one place the flag changes, and it notifies both listeners.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.FlowLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagFlowLayout;

/**
 * A TagFlowLayout that shows only its first COLLAPSED_LINES lines until it is expanded. A tap on
 * the selected tag while collapsed toggles the expansion instead of deselecting it.
 */
public class ExpandMultiTagFlowLayout extends TagFlowLayout {

    public static final int COLLAPSED_LINES = 2;

    /**
     * The default onTagClick returns false, so an implementer only has to write onTagSelected.
     */
    public interface OnTagClickListener extends TagFlowLayout.OnTagClickListener {
        @Override
        default boolean onTagClick(View view, int position, FlowLayout parent) {
            return false;
        }

        void onTagSelected(int position);

        default void onExpandChanged(boolean isExpand) {
        }
    }

    public interface OnToggleClickListener {
        void onToggle(boolean isExpand);
    }

    public boolean expanded;
    public OnTagClickListener expandTagClickListener;
    public OnToggleClickListener onToggleClickListener;

    public ExpandMultiTagFlowLayout(Context context) {
        this(context, null);
    }

    public ExpandMultiTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A new layout starts collapsed, matching expanded being false.
        maxLines = COLLAPSED_LINES;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.expandTagClickListener = listener;
        // The listener is kept here as well so this class can call onTagSelected and
        // onExpandChanged, which the superclass does not know about.
        super.setOnTagClickListener(listener);
    }

    public void setOnToggleClickListener(OnToggleClickListener listener) {
        this.onToggleClickListener = listener;
    }

    @Override
    public void onTagTapped(View view, int position) {
        // Taken only when all three hold. For example, with lineCount 3 and the layout collapsed,
        // tapping a tag that is already selected expands the layout, and the tag stays selected
        // because the superclass never sees the tap.
        if (!expanded && selectedPositions.contains(position) && lineCount > COLLAPSED_LINES) {
            setExpanded(true);
            return;
        }
        super.onTagTapped(view, position);
        // Checked after the superclass has handled the tap, so a tap that deselects a tag is not
        // reported.
        if (expandTagClickListener != null && selectedPositions.contains(position)) {
            expandTagClickListener.onTagSelected(position);
        }
    }

    public void setExpanded(boolean expand) {
        // Returning early keeps the listeners from hearing about a state that did not change.
        if (expanded == expand) {
            return;
        }
        expanded = expand;
        maxLines = expand ? 0 : COLLAPSED_LINES;
        // requestLayout is needed so the new maxLines takes effect on the next layout pass.
        requestLayout();
        if (onToggleClickListener != null) {
            onToggleClickListener.onToggle(expand);
        }
        if (expandTagClickListener != null) {
            expandTagClickListener.onExpandChanged(expand);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void collapse() {
        setExpanded(false);
    }
}
