/*
 * Wraps an optional list of CartoonLikeBean items, which is null by default.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

data class CartoonLikeWrapperBean(
    val items: List<CartoonLikeBean>? = null
) {
}
