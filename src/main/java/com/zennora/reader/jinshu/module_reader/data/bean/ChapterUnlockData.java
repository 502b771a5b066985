package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/**
 * Chapters unlocked by a purchase, and the way they were bought.
 */
public class ChapterUnlockData {
    public String buy_kind;
    public List<Integer> chapterIds;
}
