package com.zennora.reader.jinshu.module_reader.ui.voice.bean

/**
 * Body of v3/userfree/subscribewxmsg: the WeChat app and user, the scene and the book it is for.
 */
data class BindOpenIdBean(
    val appid: String,
    val openid: String,
    val scene: Int,
    val ext: Ext
)
