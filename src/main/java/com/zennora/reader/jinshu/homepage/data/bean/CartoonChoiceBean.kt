/*
 * Immutable cartoon choice entry; all text fields default to null, and the header refresh icon is
 * off unless set.
 */
package com.zennora.reader.jinshu.homepage.data.bean

data class CartoonChoiceBean(
    val id: String? = null,
    val key: String? = null,
    //头部文本
    val rightText: String? = null,
    //头部刷新是否启用
    val rightRefreshIcon: Boolean = false,
    //标题
    val title: String? = null,
    //封面
    val image: String? = null,
    //名字
    val name: String? = null,
    //副标题
    val desc: String? = null
)
