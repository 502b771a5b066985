/*
 * Lists six cartoon section kinds, each pairing an integer code with a display label.
 */
package com.zennora.reader.jinshu.module_novel.constants

enum class CartoonViewType(val type: Int, val desc:String)
{
    VIEW_TYPE_RANK(1,"排行榜"),
    VIEW_TYPE_HOT(2,"热门推荐"),
    VIEW_TYPE_EXCELLENT(3,"优秀漫画"),
    VIEW_TYPE_CHOICE(4,"锦书精选"),
    VIEW_TYPE_STORE_HOUSE(5,"宝藏漫画"),
    VIEW_TYPE_LIKE(6,"猜你喜欢");
}
