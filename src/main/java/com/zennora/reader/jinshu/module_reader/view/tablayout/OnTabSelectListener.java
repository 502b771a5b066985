package com.zennora.reader.jinshu.module_reader.view.tablayout;

/**
 * Told when a segment of a SegmentTabLayout is tapped: a new one, or the one already selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
