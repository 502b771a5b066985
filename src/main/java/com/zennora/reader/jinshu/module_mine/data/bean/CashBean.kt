package com.zennora.reader.jinshu.module_mine.data.bean

/**
 * The cash page's account: the cash earned, in hundredths of a yuan, and the page that withdraws it.
 */
class CashBean(
    var cash: Int = 0,
    var url: String? = null
)
