/*
 * Immutable key, title and right-side text, plus a refresh-icon flag that defaults to false.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

data class CartoonHotWrapperBean(
    val key: String? = null,
    val title: String? = null,
    val rightText: String? = null,
    val rightRefreshIcon: Boolean = false,
) {
}
