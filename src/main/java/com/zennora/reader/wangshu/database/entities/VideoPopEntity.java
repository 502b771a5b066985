/*
 * Room entity for table_name_video, the single table of VideoPopDataBase_Impl, holding pop-up
 * state for one video collection per row. Its five columns must match that class's CREATE TABLE
 * and validation schema, or opening the database fails. Room builds rows through the no-argument
 * constructor and the public fields, and the five-argument constructor is for code that creates a
 * row directly.
 */
package com.zennora.reader.wangshu.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "table_name_video")
public class VideoPopEntity {
    /**
     * The only key, so each collection keeps at most one pop-up record.
     */
    @PrimaryKey
    @SerializedName("collection_id")
    @ColumnInfo
    public long collectionId;

    //表示上次弹窗所在的天数
    @SerializedName("last_pop_day")
    @ColumnInfo
    public int lastPopDay;

    //表示上次弹窗的时间
    @SerializedName("last_pop_time")
    @ColumnInfo
    public long lastPopTime;

    //是否需要收藏合集弹窗
    @SerializedName("need_show_collect")
    @ColumnInfo
    public boolean needShowCollect;

    //表示当天展示过弹窗的次数
    @SerializedName("show_pop_time")
    @ColumnInfo
    public int showPopTime;

    public int getLastPopDay() {
        return lastPopDay;
    }

    public long getLastPopTime() {
        return lastPopTime;
    }

    public boolean isNeedShowCollect() {
        return needShowCollect;
    }

    public int getShowPopTime() {
        return showPopTime;
    }

    public void setLastPopDay(int lastPopDay) {
        this.lastPopDay = lastPopDay;
    }

    public void setLastPopTime(long lastPopTime) {
        this.lastPopTime = lastPopTime;
    }

    public void setNeedShowCollect(boolean needShowCollect) {
        this.needShowCollect = needShowCollect;
    }

    public void setShowPopTime(int showPopTime) {
        this.showPopTime = showPopTime;
    }

    /**
     * Room instantiates rows through this constructor and then sets each public field.
     */
    public VideoPopEntity() {
    }

    @Ignore
    public VideoPopEntity(long collectionId, int lastPopDay, long lastPopTime, boolean needShowCollect, int showPopTime) {
        this.collectionId = collectionId;
        this.lastPopDay = lastPopDay;
        this.lastPopTime = lastPopTime;
        this.needShowCollect = needShowCollect;
        this.showPopTime = showPopTime;
    }
}
