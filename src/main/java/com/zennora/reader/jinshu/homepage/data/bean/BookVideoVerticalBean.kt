/*
 * Holds one book or short-drama entry as an immutable value; as a data class, its equals, hashCode
 * and copy cover every constructor field.
 */
package com.zennora.reader.jinshu.homepage.data.bean

import com.zennora.reader.jinshu.lib_common.constant.BookType
import com.zennora.reader.jinshu.lib_common.data.bean.BookExposureBean

/**
 * Only bookId, feedId, bookType, episodeNumber, provider_id and third_id must be passed; every
 * other field defaults to null.
 */
data class BookVideoVerticalBean(
    val bookId: Long,
    val feedId: Long,
    val pageCode: String? = null,
    val key: String? = null,
    val bookType: BookType,
    val bookName: String? = null,
    val bookDesc: String? = null,
    val episodeNumber: Int,
    val bookImage: String? = null,
    val bookExtralBean: BookExtralBean? = null,
    val bookItemViewSizeBean: BookItemViewSizeBean? = null,

    val cpack: String? = null,
    val upack: String? = null,
    val bookExposureBean: BookExposureBean? = null,
    val provider_id: Int,
    val third_id: Long
)
