package com.zennora.reader.jinshu.lib_ui.ui.view

/**
 * Told when the user taps a VIP popup's pay button (before the order is made), for the page's
 * click report.
 */
fun interface OnPayBtnClickListener {
    fun onPayBtnClick()
}
