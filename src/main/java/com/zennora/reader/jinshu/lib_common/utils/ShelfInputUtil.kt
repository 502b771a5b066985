package com.zennora.reader.jinshu.lib_common.utils

import com.lxj.xpopup.XPopup
import com.zennora.reader.jinshu.lib_common.view.ShelfInputPopView

object ShelfInputUtil {

    private var popView: ShelfInputPopView? = null

    fun dismiss() {
        popView?.let {
            if (it.E()) {
                it.q()
            }
        }
        popView = null
    }

    fun show(
        keywords: String,
        extSourceId: String,
        listener: ShelfInputPopView.Listener
    ) {
        dismiss()
        popView = ShelfInputPopView(Utils.getTopActivity(), keywords, extSourceId, listener)
        XPopup.Builder(Utils.getTopActivity())
            .Z(true)
            .M(true)
            .N(false)
            .r(popView)
            .M()
    }
}
