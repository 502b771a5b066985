/*
 * Holds one book's listing data: identity, description, cover, author, audio flag, completion and
 * chapter count.
 */
package com.zennora.reader.wangshu.domain.request

data class BookBean(
    var bookId: String,
    var bookName: String,
    var des: String,
    var cover: String,
    var authorName: String,
    var audioFlag: Int,
    var finish: String,
    var chapterCount: Int,
)
