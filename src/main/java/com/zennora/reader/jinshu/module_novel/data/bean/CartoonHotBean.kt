package com.zennora.reader.jinshu.module_novel.data.bean

/**
 *  漫画-热更榜
 */
data class CartoonHotBean(
    val title: String? = null,
    val items: List<CartoonLikeBean>? = null,
)
