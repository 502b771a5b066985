package com.zennora.reader.wangshu.database.entities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfOldDBParentBean;

import json.JsonName;

@Keep
@Entity(tableName = "favorite_store")
public class FavoriteStoreDetailEntity extends ShelfOldDBParentBean {
    /**
     * One row per id.
     */
    @PrimaryKey
    @JsonName("id")
    @ColumnInfo
    @NonNull
    public int id ;
    /**
     * New instances start with empty strings here. grade has no default, so it starts as null.
     */
    @JsonName("name")
    @ColumnInfo
    public String name = "";
    @JsonName("description")
    @ColumnInfo
    public String description = "";
    @JsonName("finish")
    @ColumnInfo
    public int finish = 0;
    @JsonName("cover")
    @ColumnInfo
    public String cover = "";
    @JsonName("author_name")
    @ColumnInfo
    public String author_name = "";
    @JsonName("author_avatar")
    @ColumnInfo
    public String author_avatar = "";
    @JsonName("grade")
    @ColumnInfo
    public String grade;
    @JsonName("is_collect_book")
    @ColumnInfo
    public int is_collect_book;
    @JsonName("chapter_count")
    @ColumnInfo
    public int chapter_count;
    @JsonName("word_count")
    @ColumnInfo
    public int word_count;
    @JsonName("read_count")
    @ColumnInfo
    public int read_count;
    @JsonName("mark_count")
    @ColumnInfo
    public int mark_count;
    @JsonName("audio_book_id")
    @ColumnInfo
    public int audio_book_id;
    @JsonName("audio_flag")
    @ColumnInfo
    public int audio_flag;
    /**
     * Private, so Room reaches this column through getUser_id/setUser_id; renaming those accessors
     * breaks the mapping.
     */
    @ColumnInfo
    private String user_id;
    /**
     * Selection and last-item flags are UI state only and are never stored.
     */
    @Ignore
    private boolean isSelected;
    @Ignore
    private boolean isLastItem = false;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
