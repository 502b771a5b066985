/*
 * Cartoon item data whose fields all default to null; only markType can be changed after
 * construction.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

import com.zennora.reader.jinshu.module_novel.constants.CartoonViewType

/**
 * viewType is handed to CartoonBaseBean's constructor and also overrides its property.
 */
data class CartoonLikeBean(
    val key: String? = null,
    val id: String? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val desc: String? = null,
    var markType: String? = null,
    override val viewType: CartoonViewType? = null
) : CartoonBaseBean(viewType) {
}
