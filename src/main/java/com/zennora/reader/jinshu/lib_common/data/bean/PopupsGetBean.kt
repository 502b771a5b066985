/*
 * Carries three non-null strings: a type, a picture and a deeplink.
 */
package com.zennora.reader.jinshu.lib_common.data.bean

data class PopupsGetBean(
  val type: String,
  val pic: String,
  val deeplink: String
)
