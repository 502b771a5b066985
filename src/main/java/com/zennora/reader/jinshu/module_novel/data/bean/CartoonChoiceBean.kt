/*
 * Mixes header fields (title, rightText, refresh flag) with item fields (image, name, desc); only
 * rightRefreshIcon is non-null, and it defaults to false.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

data class CartoonChoiceBean(
    val id: String? = null,
    val key:String? = null,
    val rightText: String? = null,
    val rightRefreshIcon: Boolean = false,
    val title: String? = null,
    val image: String? = null,
    val name: String? = null,
    val desc: String? = null
)
