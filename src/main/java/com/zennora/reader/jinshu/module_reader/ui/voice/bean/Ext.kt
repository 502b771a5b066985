/*
 * Holds a book's id and name with an im string as one immutable value.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.bean

data class Ext(
    val bookid: Int,
    val im: String,
    val bookname: String
)
