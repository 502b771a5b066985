/*
 * A centered popup offering VIP renewal for the given vipStatusData. onCreate binds the layout,
 * wires the buy button to open the VIP page with the data's itemId and report a click, and wires
 * the close button to dismiss the popup. A show event is reported after the buttons are wired.
 * Both buttons use NoDoubleClickListener.
 */
package com.zennora.reader.wangshu.view

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.databinding.MainDialogVipRenewLayoutBinding
import com.zennora.reader.wangshu.dialog.DialogListenerOwner
import com.zennora.reader.wangshu.dialog.IDialogSupport

class MineRenewVipPopView(context: Context, var vipStatusData: VipStatusData) : CenterPopupView(context), IDialogSupport {

    var mDataBinding: MainDialogVipRenewLayoutBinding? = null

    private val listenerOwner = DialogListenerOwner()


    override fun onCreate() {
        super.onCreate()

        // The binding must exist before the button listeners can be attached.
        mDataBinding = DataBindingUtil.bind<MainDialogVipRenewLayoutBinding>(getPopupImplView())

        mDataBinding?.apply {

            tvBuyVipBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {

                    // Opens the VIP page but leaves this popup open; only the close button
                    // dismisses it.
                    JumpPageUtil.openVipPage(vipStatusData.itemId, 1)

                    NewStat.getInstance().onClick(
                        null, "wkr337", "wkr337019",
                        "wkr33701901", null, System.currentTimeMillis(), null
                    )
                }
            })

            ivClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {

                    dismiss()

                }
            })


        }

        NewStat.getInstance().onShow(
            null, "wkr337", "wkr337019",
            "wkr33701901", null, System.currentTimeMillis(), null
        )

    }

    override fun getImplLayoutId(): Int {
        return R.layout.main_dialog_vip_renew_layout
    }

    override fun getListenerOwner(): DialogListenerOwner {
        return listenerOwner
    }

    /**
     * Runs the dismiss notification on the same owner that getListenerOwner returns.
     */
    fun clearListeners() {
        listenerOwner.notifyDismissListeners()
    }

    /**
     * Delegates to the popup library's own show.
     */
    override fun show2() {
        super.show()
    }
}
