package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import com.google.gson.annotations.SerializedName

/**
 * A word suggested while searching for a book to make a voice book of: the word, the word with the
 * typed part marked (HTML), and its kind (1 an author, 2 or 4 a tag).
 */
data class RelatedListBean(
    @SerializedName("related_word")
    val relatedWord: String = "",
    @SerializedName("highlight_name")
    val highlightName: String? = null,
    @SerializedName("related_type")
    val relatedType: Int = 0
)
