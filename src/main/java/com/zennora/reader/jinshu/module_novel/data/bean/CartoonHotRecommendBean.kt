package com.zennora.reader.jinshu.module_novel.data.bean

/**
 * 漫画-热更榜-推荐
 */
data class CartoonHotRecommendBean(
    val cartoonId: String? = null,
    val coverImage: String? = null,
    val title: String? = null,
    val desc: String? = null, // 摘要
    val flagText: String? = null,
    val anchorName: String? = null, // 主播昵称
    val isFinish: Boolean,
    val finishSn: String?,
    var isInBookStack: Boolean
) {
}
