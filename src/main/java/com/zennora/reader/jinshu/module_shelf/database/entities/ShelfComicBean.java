package com.zennora.reader.jinshu.module_shelf.database.entities;

import androidx.room.Entity;

/**
 * A comic on the shelf (table comic).
 */
@Entity(tableName = "comic")
public class ShelfComicBean extends ShelfParentBean {
}
