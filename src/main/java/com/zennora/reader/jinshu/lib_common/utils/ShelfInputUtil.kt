/*
 * Shows one ShelfInputPopView at a time over the top activity through XPopup: show() first
 * dismisses any previous pop, and dismiss() closes it if still showing and drops the reference.
 */
package com.zennora.reader.jinshu.lib_common.utils

import com.lxj.xpopup.XPopup
import com.zennora.reader.jinshu.lib_common.view.ShelfInputPopView

object ShelfInputUtil {

    private var popView: ShelfInputPopView? = null

    fun dismiss() {
        popView?.let {
            if (it.isShow()) {
                it.dismiss()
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
        // Back press closes the pop; touches outside it do not.
        XPopup.Builder(Utils.getTopActivity())
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asCustom(popView)
            .show()
    }
}
