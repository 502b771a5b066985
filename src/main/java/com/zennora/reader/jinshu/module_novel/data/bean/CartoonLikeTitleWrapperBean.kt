/*
 * Immutable key-and-title pair; both are nullable and default to null.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

data class CartoonLikeTitleWrapperBean(
    val key: String? = null,
    val title: String? = null
) {
}
