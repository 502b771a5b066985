package com.zennora.reader.jinshu.lib_common.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.zennora.reader.jinshu.lib_common.R

/**
 * The reader's picture popup: a tap on the picture hands its deeplink to the listener and closes
 * the popup; the close button only closes it.
 */
class ReadDialogView(
    context: Context,
    val pic: String?,
    val deeplink: String?,
    val listener: Listener
) : CenterPopupView(context) {

    interface Listener {
        fun onDeeplink(deeplink: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_reader_dialog_view
    }

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<ImageView>(R.id.iv_reader_dialog_pic)?.let { ivPic ->
            Glide.with(context).load(pic).into(ivPic)
            ivPic.setOnClickListener {
                listener.onDeeplink(deeplink ?: "")
                dismiss()
            }
        }
        popupImplView.findViewById<View>(R.id.tv_reader_dialog_close)?.setOnClickListener {
            dismiss()
        }
    }
}
