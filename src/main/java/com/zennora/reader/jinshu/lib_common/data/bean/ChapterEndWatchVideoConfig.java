/*
 * Holds a title and an integer perChapterNum as plain public fields.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class ChapterEndWatchVideoConfig {
    public int perChapterNum;
    public String title;
}
