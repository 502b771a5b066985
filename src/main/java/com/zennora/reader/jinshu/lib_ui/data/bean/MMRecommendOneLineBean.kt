/*
 * Holds a key, a view type, an optional list of topics and two optional image strings, each
 * defaulting to null.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean

data class MMRecommendOneLineBean(
    var key: String,
    var view_type: Int,
    var topicObject: List<CommonRankItemBean.TopicBean>? = null,
    var titleImage: String? = null,
    var bgImage: String? = null
)
