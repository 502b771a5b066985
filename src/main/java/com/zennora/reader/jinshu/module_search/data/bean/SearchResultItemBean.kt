/*
 * Wraps a nullable payload of any type with a fixed integer item type.
 */
package com.zennora.reader.jinshu.module_search.data.bean

data class SearchResultItemBean(
    val itemType: Int,
    var data: Any?
)
