/*
 * Groups cartoon page data by section: one rank wrapper and five CartoonLikeBean lists, each null
 * until it is set.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

data class CartoonBean(
    var rankData: CartoonRankWrapperBean? = null,
    var likeData:List<CartoonLikeBean>? = null,
    var hotData:List<CartoonLikeBean>? = null,
    var excellentData:List<CartoonLikeBean>? = null,
    var choiceData:List<CartoonLikeBean>? = null,
    var storeHouseData:List<CartoonLikeBean>? = null,
)
