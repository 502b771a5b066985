/*
 * Holds reader display settings as a mutable data class serialized by Gson under two-letter keys;
 * only fontFace has a default value, so constructor callers may omit it.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.model

import com.google.gson.annotations.SerializedName

data class ReaderConfigBean(
    @SerializedName("pm")
    var pageModel: Int,
    @SerializedName("ls")
    var lineSpace: Int,
    @SerializedName("fs")
    var fontSPSize: Int,
    @SerializedName("ff")
    var fontFace: String = "",
    @SerializedName("bg")
    var background: Int,
    @SerializedName("pe")
    var protectionEye: Boolean,
    @SerializedName("lf")
    var lightFollowSys: Boolean,
    @SerializedName("lt")
    var light: Int
)
