package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How far down a short story the user scrolled, one row per story.
 */
@Entity(tableName = "story_read_status")
public class StoryReadStatusEntity {
    @PrimaryKey
    @ColumnInfo(name = "story_id")
    public int story_id;
    @ColumnInfo(name = "percent_y")
    public int percent_y;

    public void setStory_id(int story_id) {
        this.story_id = story_id;
    }

    public void setPercent_y(int percent_y) {
        this.percent_y = percent_y;
    }
}
