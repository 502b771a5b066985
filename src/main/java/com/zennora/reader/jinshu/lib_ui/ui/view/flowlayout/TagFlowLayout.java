package com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout filled from a TagAdapter whose tags can be selected. A tap toggles the tag; with
 * maxSelectCount 1 a tap moves the selection, with a larger count a tap past the count is
 * refused; a count of 0 or less means no limit. A selected tag view has isSelected() true.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);

        /** A tap past maxSelectCount was refused. */
        default void onExceedMaxSelect() {
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagAdapter<?> adapter;
    public int maxSelectCount = -1;
    public final Set<Integer> selectedPositions = new LinkedHashSet<>();
    public OnSelectListener onSelectListener;
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.layout = this;
        }
        selectedPositions.clear();
        notifyChanged();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selectedPositions);
    }

    /**
     * Selects the tag at position alone, without telling the select listener.
     */
    public void setSelection(int position) {
        selectedPositions.clear();
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            selectedPositions.add(position);
        }
        applySelection();
    }

    /**
     * Builds the tag views again from the adapter, keeping the selection that still fits.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void notifyChanged() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        TagAdapter raw = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = raw.getView(this, i, raw.getItem(i));
            final int position = i;
            view.setOnClickListener(v -> onTagTapped(v, position));
            addView(view);
        }
        selectedPositions.removeIf(p -> p >= adapter.getCount());
        applySelection();
    }

    public void onTagTapped(View view, int position) {
        boolean changed = toggle(position);
        applySelection();
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
        if (changed && onSelectListener != null) {
            onSelectListener.onSelected(getSelectedList());
        } else if (onSelectListener != null) {
            onSelectListener.onExceedMaxSelect();
        }
    }

    /**
     * Applies a tap at position to the selection and says whether it changed.
     */
    public boolean toggle(int position) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
            return true;
        }
        if (maxSelectCount == 1) {
            selectedPositions.clear();
        } else if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
            return false;
        }
        selectedPositions.add(position);
        return true;
    }

    public void applySelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selectedPositions.contains(i));
        }
    }
}
