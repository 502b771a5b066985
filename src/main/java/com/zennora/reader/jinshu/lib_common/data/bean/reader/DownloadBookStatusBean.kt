/*
 * Holds one book's download record; only progress and status can change after it is constructed.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.reader

data class DownloadBookStatusBean(
    val book_id: Int = 0,
    val book_name: String = "",
    val cover: String = "",
    val version_time: Int = 0,
    var progress: Int = 0,
    var status: Int = 0
)
