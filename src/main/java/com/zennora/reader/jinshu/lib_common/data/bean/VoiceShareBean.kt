package com.zennora.reader.jinshu.lib_common.data.bean

/**
 * Desc:分享信息
 *
 */
data class VoiceShareBean(
  val title: String,
  val sub_title: String, // 副标题
  var icon: String,
  val url: String,
  var type: Int = 0
)
