package com.zennora.reader.jinshu.lib_common.data.bean

/**
 * 删除读后感
 */
data class DeleteReaderSummaryBean(
    val id: String
)
