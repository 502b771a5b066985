/*
 * Keeps, per page number, the lines of the pages a text selection spans; each page's list is
 * stored under its number, and a later list for the same page replaces the earlier one.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.model;

import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lines of the pages a text selection spans, by page number.
 */
public class SeparateInfo {
    private final Map<Integer, ArrayList<Line>> pageLines = new HashMap<>();

    public void set(int pageNum, List<Line> lines) {
        // Copies the list (a shallow copy, so the Line objects are shared), so later adds or
        // removes on the caller's list do not change the stored page.
        setPageLines(pageNum, new ArrayList<>(lines));
    }

    public void setPageLines(int pageNum, ArrayList<Line> lines) {
        pageLines.put(pageNum, lines);
    }

    /**
     * Returns the live map, so callers that change it change this object's state.
     */
    public Map<Integer, ArrayList<Line>> getPageLines() {
        return pageLines;
    }
}
