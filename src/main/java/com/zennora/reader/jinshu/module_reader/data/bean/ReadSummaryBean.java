package com.zennora.reader.jinshu.module_reader.data.bean;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reading notes of a chapter: each note marks the text from seq "start:end" (character
 * offsets in the chapter); mergeList holds the marked ranges with overlapping ones joined.
 */
public class ReadSummaryBean {
    public int chapterId;
    public List<ReadSummaryItemBean> list;
    public List<int[]> mergeList;

    /** The notes' ranges in text order, each range joined with any it overlaps or touches. */
    public static List<int[]> merge(List<ReadSummaryItemBean> items) {
        List<int[]> ranges = new ArrayList<>();
        for (ReadSummaryItemBean item : items) {
            Pair<Integer, Integer> pair = item.seqPair();
            if (pair != null) {
                ranges.add(new int[]{pair.first, pair.second});
            }
        }
        Collections.sort(ranges, (a, b) -> Integer.compare(a[0], b[0]));
        List<int[]> merged = new ArrayList<>();
        for (int[] range : ranges) {
            int[] last = merged.isEmpty() ? null : merged.get(merged.size() - 1);
            if (last != null && range[0] <= last[1]) {
                last[1] = Math.max(last[1], range[1]);
            } else {
                merged.add(new int[]{range[0], range[1]});
            }
        }
        return merged;
    }

    public static class ReadSummaryItemBean {
        public String id;
        public String seq;
        public String content;

        /** The start and end offsets of seq "start:end"; null when seq is not in that form. */
        public Pair<Integer, Integer> seqPair() {
            if (seq == null) {
                return null;
            }
            String[] parts = seq.split(":");
            if (parts.length != 2) {
                return null;
            }
            try {
                return new Pair<>(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
