/*
 * Pairs an optional type tag with a nullable list of vertical book entries.
 */
package com.zennora.reader.jinshu.homepage.data.bean

/**
 * 书籍-短剧-类型包装
 */
data class BookVideoWrapperBean(
    val type: String? = null,
    val items: List<BookVideoVerticalBean>? = null

) {
    /**
     * Known string values for the type field.
     */
    companion object {
        const val TYPE1 = "type1"
        const val TYPE2 = "type2"
    }
}
