/*
 * Centered confirm/cancel popup that reports which of its two buttons was clicked to its Listener.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.view

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderWxSubmitPopBinding

class WxSubmitPop(context: Context, val listener: Listener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.reader_wx_submit_pop
    }

    override fun onCreate() {
        super.onCreate()
        // If binding the popup view returns null, neither button is wired.
        DataBindingUtil.bind<ReaderWxSubmitPopBinding>(popupImplView)?.apply {
            // Both buttons are null-checked and use NoDoubleClickListener. Neither handler closes
            // the popup here; each one only calls its listener method.
            btnConfirm?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener.onConfirm()
                }
            })
            btnCancel?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener.onCancel()
                }
            })
        }
    }

    /**
     * Supplied by the caller: onConfirm runs from the confirm button's handler and onCancel from
     * the cancel button's handler.
     */
    interface Listener {
        fun onConfirm()

        fun onCancel()
    }
}
