package com.zennora.reader.jinshu.module_shelf.database.entities;

import androidx.room.Entity;

/**
 * A short story on the shelf (table story).
 */
@Entity(tableName = "story")
public class ShelfStoryBean extends ShelfParentBean {
}
