package com.zennora.reader.jinshu.module_shelf.database.entities;

import androidx.room.Entity;

/**
 * A novel on the shelf (table novel).
 */
@Entity(tableName = "novel")
public class ShelfNovelBean extends ShelfParentBean {
    /** 1 when chapters came out since it was last read. */
    public int bookStatus;
    /** The file of a local (imported) book; empty for a book of the store. */
    public String localBookResourcesPath;
    public String latestChapterId;
    public String latestChapterName;
}
