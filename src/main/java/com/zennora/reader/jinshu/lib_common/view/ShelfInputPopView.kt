/*
 * Centered popup that confirms an action for the given keywords, with an optional checkbox.
 * onCreate wires the checkbox row and the confirm button and records a show event under extSource.
 * Confirming passes the keywords and the checkbox state to the listener, dismisses the popup, then
 * reports a click with the same identifiers.
 */
package com.zennora.reader.jinshu.lib_common.view

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.zennora.reader.jinshu.lib_common.R
import com.zennora.reader.jinshu.lib_common.databinding.PopShelfInputBinding
import com.zennora.reader.jinshu.lib_common.report.NewStat

class ShelfInputPopView(
    context: Context,
    val keywords: String,
    val extSource: String,
    val listener: Listener
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        // The show event below is recorded even when binding returns null and no clicks are wired.
        DataBindingUtil.bind<PopShelfInputBinding>(popupImplView)?.let { binding ->
            binding.checkLayout.setOnClickListener {
                onCheckBoxClick(binding, it)
            }
            binding.confirmView.setOnClickListener {
                onConfirmClick(binding, it)
            }
        }
        NewStat.getInstance().recordShow(extSource, "wkr333", "wkr333021", "wkr33302101", "", System.currentTimeMillis(), null)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_shelf_input
    }

    private fun onConfirmClick(binding: PopShelfInputBinding, view: View) {
        // The checkbox state is read before dismiss() runs. The click is reported only after the
        // listener returns.
        listener.onConfirm(keywords, binding.checkBox.isChecked)
        dismiss()

        NewStat.getInstance().reportClick(extSource, "wkr333", "wkr333021", "wkr33302101", "", System.currentTimeMillis(), null)
    }

    private fun onCheckBoxClick(binding: PopShelfInputBinding, view: View) {
        // A tap anywhere in checkLayout flips the box, so the whole row acts as one control.
        binding.checkBox.isChecked = !binding.checkBox.isChecked
    }

    interface Listener {
        /**
         * isGlobalGuid receives the checkbox state as it was when confirm was tapped.
         */
        fun onConfirm(keywords: String, isGlobalGuid: Boolean)
    }
}
