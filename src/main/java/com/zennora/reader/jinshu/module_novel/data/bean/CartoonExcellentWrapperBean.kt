/*
 * Holds a section header's key, title, right text and refresh-icon flag.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

data class CartoonExcellentWrapperBean(
    val key: String? = null,
    val title: String? = null,
    val rightText: String? = null,
    val rightRefreshIcon: Boolean = false
)
