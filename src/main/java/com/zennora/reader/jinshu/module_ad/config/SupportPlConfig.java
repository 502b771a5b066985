/*
 * Lists the platform ids that each ad type can request, and merges id lists in order. Each getter
 * builds a new ArrayList on every call, so a caller may add to it or remove from it without
 * changing what other callers receive.
 */
package com.zennora.reader.jinshu.module_ad.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The DSP platforms this app has request adapters for, per ad type.
 */
public class SupportPlConfig {

    public static List<Integer> getSupportSplashPl() {
        return new ArrayList<>(Arrays.asList(AdConstant.DspId.CQ.getId(), AdConstant.DspId.ZSLY.getId(), AdConstant.DspId.RS.getId()));
    }

    public static List<Integer> getSupportNativePl() {
        return new ArrayList<>(Arrays.asList(AdConstant.DspId.CQ.getId(), AdConstant.DspId.ZSLY.getId()));
    }

    public static List<Integer> getSupportRewardVideoPl() {
        return new ArrayList<>(Arrays.asList(AdConstant.DspId.CQ.getId()));
    }

    public static List<Integer> getSupportDrawPl() {
        return new ArrayList<>(Arrays.asList(AdConstant.DspId.ZSLY.getId()));
    }

    /** The ids of both lists, each once, the first list's first. */
    public static List<Integer> mergeList(List<Integer> first, List<Integer> second) {
        // A null list counts as empty and null ids are skipped, so the result is never null. For
        // example, first [9, 10] and second [10, 6, null] give [9, 10, 6].
        List<Integer> merged = new ArrayList<>();
        if (first != null) {
            for (Integer id : first) {
                if (id != null && !merged.contains(id)) {
                    merged.add(id);
                }
            }
        }
        if (second != null) {
            for (Integer id : second) {
                if (id != null && !merged.contains(id)) {
                    merged.add(id);
                }
            }
        }
        return merged;
    }
}
