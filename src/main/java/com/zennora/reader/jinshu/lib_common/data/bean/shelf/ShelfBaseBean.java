package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

import a4.c_2;

import androidx.room.ColumnInfo;

public class ShelfBaseBean{

    /**
     * Room maps this to a column named last_update_timestamp.
     */
    @ColumnInfo
    @c_2("last_update_timestamp")
    public long last_update_timestamp;

}
