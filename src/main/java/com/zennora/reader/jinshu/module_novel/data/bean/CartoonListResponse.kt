/*
 * Holds a page of cartoon results mapped by Gson: a has_more flag plus an optional list of items,
 * each with optional tags. Snake-case JSON keys are mapped to camel-case properties through
 * SerializedName. Both nested classes implement Serializable, so an item or tag can be passed
 * whole wherever Java serialization is used.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartoonListResponse(
    @SerializedName("has_more") val hasMore: Boolean,
    val list: MutableList<CartoonItemBean>? = null,
) {
    /**
     * Only finish has no default, so building an item in code must always supply it.
     */
    data class CartoonItemBean(
        val id: String? = null,
        val name: String? = null,
        val description: String? = null,
        val tags: MutableList<Tag>? = null,
        val author: String? = null,
        @SerializedName("author_user_id") val authorUserId: Int? = null,
        @SerializedName("author_id") val authorId: Int? = null,
        @SerializedName("chapter_count") val chapterCount: Int? = null,
        val finish: Int,
        @SerializedName("is_collect_book") val isCollectBook: Boolean? = null,
        val cover: String? = null,
        @SerializedName("corner_mark_type")
        var markType: String? = null
    ) : Serializable


    data class Tag(val id: Int, @SerializedName("tag_name") val tagName: String? = null) :
        Serializable
}
