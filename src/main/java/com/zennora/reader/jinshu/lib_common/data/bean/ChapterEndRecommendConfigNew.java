/*
 * Holds a mustShow flag, a default frequency and an advanced rule keyed on chapters read and
 * chapters remaining.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class ChapterEndRecommendConfigNew {
    public int mustShow;
    public AdvancedBean advanced;
    public int defaultFrequency;

    public static class AdvancedBean {
        public int readChapterNum;
        public int theRestChapterNum;
        public int frequency;
    }
}
