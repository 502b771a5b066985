/*
 * Room entity for the history_store table, holding a book the user viewed, with Gson mapping each
 * annotated field from JSON. last_update_timestamp has no @SerializedName, so Gson only fills it
 * from a key of that exact name, and handleOrderData turns its seconds value into a day label.
 * isSelected, orderData and itemType are @Ignore and exist only for list display, so each reload
 * resets them. user_id is private and is reached through getUser_id and setUser_id.
 */
package com.zennora.reader.wangshu.database.entities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;

import com.google.gson.annotations.SerializedName;

@Keep
@Entity(tableName = "history_store")
public class HistoryStoreEntity {
    /**
     * The caller-supplied primary key; saving a second record with the same id collides with the
     * first.
     */
    @PrimaryKey
    @SerializedName("id")
    @ColumnInfo
    @NonNull
    public int id ;
    @SerializedName("name")
    @ColumnInfo
    public String name = "";
    @SerializedName("description")
    @ColumnInfo
    public String description = "";
    @SerializedName("finish")
    @ColumnInfo
    public int finish = 0;
    @SerializedName("cover")
    @ColumnInfo
    public String cover = "";
    @SerializedName("author_name")
    @ColumnInfo
    public String author_name = "";
    @SerializedName("author_avatar")
    @ColumnInfo
    public String author_avatar = "";
    @ColumnInfo
    private String user_id;
    @SerializedName("grade")
    @ColumnInfo
    public String grade;
    @SerializedName("is_collect_book")
    @ColumnInfo
    public int is_collect_book;
    @SerializedName("chapter_count")
    @ColumnInfo
    public int chapter_count;
    @SerializedName("word_count")
    @ColumnInfo
    public int word_count;
    @SerializedName("read_count")
    @ColumnInfo
    public int read_count;
    @SerializedName("mark_count")
    @ColumnInfo
    public int mark_count;
    @SerializedName("audio_book_id")
    @ColumnInfo
    public int audio_book_id;
    @SerializedName("audio_flag")
    @ColumnInfo
    public int audio_flag;
    @Ignore
    private boolean isSelected;//是否选中
    /**
     * Ignored here, so a value set through setOrderData must be recomputed after each load;
     * HistoryComicEntity instead stores it.
     */
    @Ignore
    private String orderData;
    @Ignore
    private int itemType;
    /**
     * Assumed to hold seconds, because handleOrderData scales it by 1000.
     */
    @ColumnInfo
    public long last_update_timestamp;
    public int getItemType() {
        return itemType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getLast_update_timestamp() {
        return last_update_timestamp;
    }

    public void setLast_update_timestamp(long last_update_timestamp) {
        this.last_update_timestamp = last_update_timestamp;
    }

    public String getOrderData() {
        return orderData;
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }

    /**
     * For example, a stored value of 60 is passed on as 60000 ms; the multiplication is done on a
     * long.
     */
    public String handleOrderData() {
        return TimeUtils.getDayLabelFromTimestamp(last_update_timestamp * 1000);
    }
}
