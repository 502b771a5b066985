/*
 * Holds one cartoon item's id, cover, title and description, all nullable.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

data class CartoonChoiceItemBean(
    val cartoonId: String? = null,
    val coverImage: String? = null,
    val title: String? = null,
    val desc: String? = null
)
