/*
 * Room entity for the favorite_store table, also filled by Gson from JSON keys matching each
 * @SerializedName. @Keep stops code shrinking from removing or renaming it, which would break
 * reflective JSON mapping. String fields start as empty strings for instances built by the
 * constructor, while grade starts as null. The private user_id column is read and written through
 * its getter and setter. isSelected and isLastItem are UI state kept out of the table.
 */
package com.zennora.reader.wangshu.database.entities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfOldDBParentBean;

import com.google.gson.annotations.SerializedName;

@Keep
@Entity(tableName = "favorite_store")
public class FavoriteStoreDetailEntity extends ShelfOldDBParentBean {
    /**
     * Primary key taken from the JSON id; saving a row whose id is already present follows the
     * DAO's conflict strategy.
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
    /**
     * Stored as an int rather than a boolean; it defaults to 0 when the object is built locally.
     */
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
    @ColumnInfo
    private String user_id;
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
