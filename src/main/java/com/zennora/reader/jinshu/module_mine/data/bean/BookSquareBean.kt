package com.zennora.reader.jinshu.module_mine.data.bean

import com.google.gson.annotations.SerializedName
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean

/**
 * The book square: its header picture, background colour ("#RRGGBB" or "#AARRGGBB") and topics.
 */
class BookSquareBean(
    @SerializedName("square_image")
    var squareImage: String? = null,
    @SerializedName("square_bg_color")
    var squareBgColor: String? = null,
    var list: List<CommonRankItemBean.TopicBean>? = null
)
