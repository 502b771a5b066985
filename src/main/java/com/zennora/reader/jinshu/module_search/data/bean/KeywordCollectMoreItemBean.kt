/*
 * Mutable pair of a count and a flag saying whether more entries exist.
 */
package com.zennora.reader.jinshu.module_search.data.bean

data class KeywordCollectMoreItemBean(
    var has_more: Boolean,
    var count: Int
)
