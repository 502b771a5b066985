/*
 * Bottom popup that shows msg in its message text. A tap on that text reports confirm, a tap on
 * the cancel text reports cancel, and either tap then dismisses the popup.
 */
package com.zennora.reader.jinshu.lib_common.view

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.zennora.reader.jinshu.lib_common.R
import com.zennora.reader.jinshu.lib_common.databinding.CommonBottomPopViewBinding

class CommonBottomPopView(context: Context, val msg:String, val listener:Listener) : BottomPopupView(context) {

    interface Listener{
        fun onConfirm()
        fun onCancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_bottom_pop_view
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the view inflated from getImplLayoutId; if binding yields null, no click handlers
        // are set and the listener is never called.
        val binding = DataBindingUtil.bind<CommonBottomPopViewBinding>(popupImplView)
        binding?.apply {
            tvMsg.text = msg
            tvMsg.setOnClickListener { onConfirmClicked(it) }
            tvCancel.setOnClickListener { onCancelClicked(it) }

        }
    }
    /**
     * Both handlers notify the listener before calling dismiss(), so the callback runs while the popup
     * is still shown.
     */
    private fun onConfirmClicked(view: View?){
        listener.onConfirm()
        this.dismiss()
    }

    private fun onCancelClicked(view: View?){
        listener.onCancel()
        this.dismiss()
    }
}
