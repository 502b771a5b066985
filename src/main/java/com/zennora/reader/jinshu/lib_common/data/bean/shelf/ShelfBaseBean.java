/*
 * Carries a last-update timestamp that Room stores as a column and Gson reads from the
 * "last_update_timestamp" JSON key.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

import com.google.gson.annotations.SerializedName;

import androidx.room.ColumnInfo;

public class ShelfBaseBean{

    @ColumnInfo
    @SerializedName("last_update_timestamp")
    public long last_update_timestamp;

}
