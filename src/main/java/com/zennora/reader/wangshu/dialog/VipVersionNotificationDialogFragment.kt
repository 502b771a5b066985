/*
 * Shows a centered notice dialog whose close button only dismisses it. Its confirm button
 * navigates to the "/ws/vip/container" route and then dismisses. show2 attaches the dialog to the
 * current activity's fragment manager, and each dismiss notifies the listeners held by
 * listenerOwner.
 */
package com.zennora.reader.wangshu.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.zennora.reader.jinshu.lib_common.ui.BaseViewBindingDialogFragment
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.wangshu.databinding.DlgVipVersionNotificationLayoutBinding
import com.alibaba.android.arouter.launcher.ARouter

class VipVersionNotificationDialogFragment :
    BaseViewBindingDialogFragment<DlgVipVersionNotificationLayoutBinding>(), IDialogSupport {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * This does nothing if the current activity is not a FragmentActivity.
     */
    override fun show2() {
        val activity = Utils.getCurrentActivity()
        if (activity is FragmentActivity) {
            val fm = activity.supportFragmentManager
            show(fm, VipVersionNotificationDialogFragment::class.java.simpleName)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DlgVipVersionNotificationLayoutBinding {
        // The fragment's own layoutInflater is used, not the inflater passed in, and no container
        // is given.
        return DlgVipVersionNotificationLayoutBinding.inflate(layoutInflater)
    }

    private fun bindClickListeners() = binding.run {
        closeButton.setOnClickListener {
            dismiss()
        }
        confirmButton.setOnClickListener {
            // Navigation starts before the dialog dismisses itself.
            ARouter.getInstance().build("/ws/vip/container").navigation()
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Listeners are notified after the super dismiss, for both buttons.
     */
    override fun dismiss() {
        super.dismiss()
        listenerOwner.notifyDismissListeners()
    }

    private val listenerOwner = DialogListenerOwner()

    override fun getListenerOwner(): DialogListenerOwner {
        return listenerOwner
    }
}
