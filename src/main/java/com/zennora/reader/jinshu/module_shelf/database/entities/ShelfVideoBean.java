package com.zennora.reader.jinshu.module_shelf.database.entities;

import androidx.room.Entity;

/**
 * A short-drama collection on the shelf (table video); its chapters are episodes.
 */
@Entity(tableName = "video")
public class ShelfVideoBean extends ShelfParentBean {
    /** The provider of the drama; 252 is not shown on the shelf. */
    public int provider_id;
    public int third_id;
}
