/*
 * Shows a centered confirmation popup with cancel and confirm buttons, and hands the confirm
 * choice back to the caller through Listener.
 */
package com.zennora.reader.jinshu.module_reader.ui

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderCreateVoiceAskPopBinding

/**
 * 创建声音的询问弹窗
 */
class CreateVoiceAskPop(context: Context, val listener: Listener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.reader_create_voice_ask_pop
    }

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<ReaderCreateVoiceAskPopBinding>(popupImplView)?.run {
            btnCancel.setOnClickListener {
                dismiss()
            }
            // Confirm only notifies the listener and leaves the popup open, so the listener has to
            // dismiss it if needed; cancel dismisses without notifying.
            btnConfirm.setOnClickListener {
                listener.onConfirm()
            }
        }
    }

    interface Listener {
        fun onConfirm()
    }
}
