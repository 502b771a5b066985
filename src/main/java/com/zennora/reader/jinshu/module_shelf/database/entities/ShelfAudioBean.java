package com.zennora.reader.jinshu.module_shelf.database.entities;

import androidx.room.Entity;

/**
 * An audio book on the shelf (table audio).
 */
@Entity(tableName = "audio")
public class ShelfAudioBean extends ShelfParentBean {
    /** 1 when chapters came out since it was last listened to. */
    public int bookStatus;
    public String latestChapterId;
    public String latestChapterName;
}
