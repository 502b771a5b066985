/*
 * Holds a key, a view type and one optional topic object, which defaults to null.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean

data class MMGuessRecommendBean(
    var key: String,
    var view_type: Int,
    var topicObject: CommonRankItemBean.TopicBean? = null
)
