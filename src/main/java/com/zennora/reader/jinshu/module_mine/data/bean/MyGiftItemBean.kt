package com.zennora.reader.jinshu.module_mine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A gift the user won: its name, picture, when it was won (seconds), the button's text and the
 * deep link the button opens (an address to fill in, a page to claim it).
 */
class MyGiftItemBean(
    var id: Long = 0,
    var name: String? = null,
    var image: String? = null,
    @SerializedName("created_at")
    var createdAt: Long = 0,
    @SerializedName("btn_text")
    var btnText: String? = null,
    @SerializedName("deep_link")
    var deepLink: String? = null
)
