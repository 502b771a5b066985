/*
 * Holds browse-time totals for today, for before today and for the week before today, each split
 * into read, listen, watch and comic.
 */
package com.zennora.reader.wangshu.data.bean

import com.google.gson.annotations.SerializedName

data class  BrowseTimeBean(
    val today: TimeBean?= null,

    @SerializedName("total_before_today")
    val totalBeforeToday: TimeBean?= null,

    @SerializedName("week_before_today")
    val weekBeforeToday: TimeBean?= null
){
    data class TimeBean(
        val read: Long,
        val listen: Long,
        val watch: Long,
        val comic: Long
    )
}
