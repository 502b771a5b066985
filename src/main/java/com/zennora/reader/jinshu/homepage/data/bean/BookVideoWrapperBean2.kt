package com.zennora.reader.jinshu.homepage.data.bean

/**
 * 书籍-短剧-类型包装
 */
data class BookVideoWrapperBean2(
    val items: List<BookVideoVerticalBean>? = null
)
