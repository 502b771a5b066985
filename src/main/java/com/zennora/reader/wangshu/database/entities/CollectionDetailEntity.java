/*
 * Room entity for the collection_detail table that caches collection details parsed from JSON by
 * Gson. Columns come from its public fields, including sortIndex and selected, which carry no
 * annotation. lastItem is the only field kept out of the table.
 */
package com.zennora.reader.wangshu.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfOldDBParentBean;

import com.google.gson.annotations.SerializedName;

//用于缓存合集详情
@Entity(tableName = "collection_detail")
public class CollectionDetailEntity extends ShelfOldDBParentBean {
    /**
     * Gson reads this key from the JSON field id; Room uses the field name detailId as the column
     * name.
     */
    @PrimaryKey
    @SerializedName("id")
    @ColumnInfo
    @NonNull
    public int detailId;
    @SerializedName("feed_id")
    @ColumnInfo
    public long feedId;
    @SerializedName("title")
    @ColumnInfo
    public String title;
    @SerializedName("cover")
    @ColumnInfo
    public String cover;
    @SerializedName("episode_number")
    @ColumnInfo
    public int episodeNumber;
    @ColumnInfo
    public String userId;
    public int sortIndex;
    /**
     * Kept in memory only and reset to false on every load; nothing shown here sets it.
     */
    @Ignore
    public boolean lastItem = false;
    /**
     * Unlike lastItem, this is not ignored, so the selection state is written to the table with
     * the row.
     */
    public boolean selected;

    public String getUser_id() {
        return userId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
