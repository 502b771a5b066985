package com.zennora.reader.jinshu.module_shelf.database.entities;

import androidx.room.PrimaryKey;

/**
 * What every shelf entry has, whatever its kind (novel, audio, story, video, comic): the columns
 * each kind's table shares. Timestamps are seconds.
 */
public class ShelfParentBean {
    @PrimaryKey
    public int id;
    public String name;
    public String cover;
    /** The user whose shelf holds the entry. */
    public String userId;
    /** When the entry was last read or added, in seconds. */
    public long lastUpdateTimestamp;
    /** "original", "preset", "recommend" or null. */
    public String cornerMarkType;
    /** 1 when the work is finished. */
    public int finish;
    /** The shelf group the entry is in; 0 for none. */
    public long groupId;
    public int chapterCount;
    public int currentChapterId;
    /** 0 while the entry has not been started. */
    public int currentChapterNo;
}
