/*
 * Room entity for the history_video table, storing one watched video episode per id together with
 * playback state for the current user. videoId is stored in the column id and matched to the JSON
 * key id. position, duration, videoUrl, progress and finished are plain public fields, so Room
 * also stores them as columns even without annotations. orderData and itemType are list display
 * values set by the UI, and handleOrderData derives a day label from lastUpdateTimestamp.
 */
package com.zennora.reader.wangshu.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "history_video")
public class HistoryVideoEntity{
    /**
     * The column is renamed to id, so queries must use id rather than videoId.
     */
    @PrimaryKey
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @NonNull
    public int videoId;
    @SerializedName("feed_id")
    @ColumnInfo
    public long feedId;
    @SerializedName("episode_number")
    @ColumnInfo
    public int episodeNumber;
    @SerializedName("title")
    @ColumnInfo
    public String title;
    @SerializedName("cover")
    @ColumnInfo
    public String cover;
    @ColumnInfo(name = "user_id")
    public String userId;
    /**
     * Seconds; handleOrderData scales it to milliseconds.
     */
    @SerializedName("last_update_timestamp")
    @ColumnInfo(name = "last_update_timestamp")
    public long lastUpdateTimestamp;//历史记录排序字段
    /**
     * Saved with the row, so playback can resume from it after a restart.
     */
    @ColumnInfo
    public int position;
    /**
     * Unannotated, yet still a column for Room, so changing its type or name changes the table
     * schema.
     */
    public int duration;
    public String videoUrl;
    @ColumnInfo
    @Ignore
    public int itemType;
    @Ignore
    public String orderData;

    /**
     * These two fields are unannotated, so Room stores both as columns; finished is a boolean kept
     * in an INTEGER column.
     */
    public int progress;//进度数字
    public boolean finished;//完播
    @ColumnInfo(name = "is_collected")
    public int isCollected;

    public int getPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getProgress() {
        return progress;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * For example, a value of 60 becomes 60000 before the day label is looked up; the
     * multiplication is done on a long.
     */
    public String handleOrderData() {
        return TimeUtils.getDayLabelFromTimestamp(lastUpdateTimestamp * 1000);
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOrderData() {
        return orderData;
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
