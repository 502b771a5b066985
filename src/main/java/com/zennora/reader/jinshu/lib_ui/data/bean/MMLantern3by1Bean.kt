/*
 * Holds a key, a view type and an optional thematic object, which defaults to null.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean

data class MMLantern3by1Bean(
    var key: String,
    var view_type: Int,
    var thematic: CommonRankItemBean.ThematicObject? = null
)
