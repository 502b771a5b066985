/*
 * Bottom popup that offers three share buttons for a voice share result. The result, bitmap and
 * path passed at construction are kept unchanged and forwarded to the Listener callback that
 * matches the tapped button. The caller therefore has to prepare all three before showing the
 * popup.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.view

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.data.bean.ShareMyVoiceResult
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChooseShareWayPopBinding

class ChooseShareWayPop(
    context: Context,
    val shareMyVoiceResult: ShareMyVoiceResult,
    val bitmap: Bitmap,
    val path: String,
    val listenr: Listener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.reader_choose_share_way_pop
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is null-checked with ?.apply, so if binding the popup view returns null, no
        // button gets a click handler.
        DataBindingUtil.bind<ReaderChooseShareWayPopBinding>(popupImplView)?.apply {
            btnClose.setOnClickListener { dismiss() }
            btnShareB.setOnClickListener {
                // Each share handler calls dismiss() before its callback, and the close button calls dismiss()
                // alone.
                dismiss()
                listenr.onShareB(shareMyVoiceResult, bitmap, path)
            }
            btnShareC.setOnClickListener {
                dismiss()
                listenr.onShareC(shareMyVoiceResult, bitmap, path)
            }
            btnShareA.setOnClickListener {
                dismiss()
                listenr.onShareA(shareMyVoiceResult, bitmap, path)
            }
        }
    }

    interface Listener {

        fun onShareA(shareCardResult: ShareMyVoiceResult, bitmap: Bitmap, path: String)

        fun onShareB(shareCardResult: ShareMyVoiceResult, bitmap: Bitmap, path: String)

        fun onShareC(shareCardResult: ShareMyVoiceResult, bitmap: Bitmap, path: String)
    }
}
