package com.zennora.reader.jinshu.homepage.data.bean

import com.zennora.reader.jinshu.homepage.constant.CartoonViewType

/**
 * 漫画相关数据的基类
 */
abstract class CartoonBaseBean(
    open val viewType: CartoonViewType? = null,
)
