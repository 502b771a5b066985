/*
 * Tab model pairing a drawable icon and label with a position that can be reassigned.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import androidx.annotation.DrawableRes

data class VoiceTabBean(
    @DrawableRes val icon: Int,
    val text: String,
    var position: Int
)
