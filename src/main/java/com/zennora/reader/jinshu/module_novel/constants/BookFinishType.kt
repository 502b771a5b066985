/*
 * Maps a book's finished state to an integer code and display label.
 */
package com.zennora.reader.jinshu.module_novel.constants

enum class BookFinishType(val type: Int, val desc:String)
{
    TYPE_FINISH(1,"完本状态"),
    TYPE_UN_FINISH(0,"未完本");
}
