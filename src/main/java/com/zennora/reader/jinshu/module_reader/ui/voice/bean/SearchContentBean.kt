package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import com.google.gson.annotations.SerializedName
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity

/** A book found while searching for one to make a voice book of. */
data class SearchContentBean(
    @SerializedName("book_detail")
    val bookDetailBean: BookDetailEntity? = null
)
