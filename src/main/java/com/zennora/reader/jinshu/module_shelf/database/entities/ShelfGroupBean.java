package com.zennora.reader.jinshu.module_shelf.database.entities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A shelf group the user made (table shelfGroup); its entries carry its id as groupId.
 */
@Entity(tableName = "shelfGroup")
public class ShelfGroupBean {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    /** When the group was made or last changed, in seconds. */
    public long operateTime;
    public String userId;
    /** The group's entries, filled when the shelf is loaded. */
    @Ignore
    public List<ShelfParentBean> shelfBeans = new ArrayList<>();
}
