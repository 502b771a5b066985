/*
 * Room entity for the history_comic table, recording a comic the user opened together with the
 * reading position. chapterNo and chapterImgNo mark the chapter and the picture within it where
 * reading stopped, and last_update_timestamp is a seconds value that handleOrderData turns into a
 * day label. Private columns are accessed by Room through their getter and setter pairs.
 * isSelected and itemType are kept out of the table, but orderData is not @Ignore here and so is
 * stored as a column.
 */
package com.zennora.reader.wangshu.database.entities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;

@Keep
@Entity(tableName = "history_comic")
public class HistoryComicEntity {
    /**
     * Room has no auto-generate flag here, so the caller must supply the id, and a repeated id
     * collides with the existing row.
     */
    @PrimaryKey()
    @NonNull
    @ColumnInfo
    public int id;
    @ColumnInfo
    public String name = "";
    @ColumnInfo
    public String description = "";
    @ColumnInfo
    public int finish;
    @ColumnInfo
    public String cover = "";
    @ColumnInfo
    public String author_name = "";
    @ColumnInfo
    public int chapter_count;
    /**
     * Private column; Room reads and writes it through getChapterNo and setChapterNo.
     */
    @ColumnInfo
    private int chapterNo;//记录当前阅读的第几话
    @ColumnInfo
    private int chapterImgNo;//记录当前阅读到该话的第几张图
    @ColumnInfo
    public long last_update_timestamp;
    /**
     * Stored as an int rather than a boolean, through getIs_collected and setIs_collected.
     */
    @ColumnInfo
    private int is_collected;
    @ColumnInfo
    public int chapter_id;
    @ColumnInfo
    private String user_id;
    @Ignore
    private int itemType;
    private String orderData;
    @Ignore
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public int getItemType() {
        return itemType;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public long getLast_update_timestamp() {
        return last_update_timestamp;
    }

    public void setLast_update_timestamp(long last_update_timestamp) {
        this.last_update_timestamp = last_update_timestamp;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public int getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(int chapterNo) {
        this.chapterNo = chapterNo;
    }

    public int getChapterImgNo() {
        return chapterImgNo;
    }

    public void setChapterImgNo(int chapterImgNo) {
        this.chapterImgNo = chapterImgNo;
    }

    public String getOrderData() {
        return orderData;
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }

    /**
     * Multiplies seconds by 1000 before the lookup; for example, 60 becomes 60000 ms. Because the
     * field is a long, the product is computed in long arithmetic rather than int.
     */
    public String handleOrderData() {
        return TimeUtils.getDayLabelFromTimestamp(last_update_timestamp * 1000);
    }
}
