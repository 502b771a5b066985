/*
 * Models a ranking section whose wrapper passes CartoonViewType.VIEW_TYPE_RANK up to
 * CartoonBaseBean and lists its tabs, each pairing a nullable rankId with a title.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

import com.zennora.reader.jinshu.module_novel.constants.CartoonViewType

data class CartoonRankWrapperBean(
    val key: String? = null,
    val titles: MutableList<CartoonRankTabBean>
) : CartoonBaseBean(CartoonViewType.VIEW_TYPE_RANK) {


    data class CartoonRankTabBean(val rankId: String?, val title: String)

    /**
     * rankId has no default and must be given, though it may be null.
     */
    data class CartoonRankItemBean(
        val key: String? = null,
        val id: String? = null,
        val rankId: String?,
        val name: String? = null,
        val desc: String? = null,
        val image: String? = null,
        var markType: String? = null,
        val upack: String? = null,
        val cpack: String? = null
    )
}
