package com.zennora.reader.wangshu.data.bean

import k2.c_2

/**
 * Each period is nullable and defaults to null when not supplied.
 */
data class  BrowseTimeBean(
    val today: TimeBean?= null,

    @c_2("total_before_today")
    val totalBeforeToday: TimeBean?= null,

    @c_2("week_before_today")
    val weekBeforeToday: TimeBean?= null
){
    /**
     * All four counters are non-null Longs.
     */
    data class TimeBean(
        val read: Long,
        val listen: Long,
        val watch: Long,
        val comic: Long
    )
}
