/*
 * Holds a key, title and right-side text, plus a rightRefreshIcon flag defaulting to false.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

data class CartoonStoreHouseWrapperBean(
    val key: String? = null,
    val title: String? = null,
    val rightText: String? = null,
    val rightRefreshIcon: Boolean = false
)
