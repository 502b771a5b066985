/*
 * Centered popup for an experience VIP offer: onCreate binds the popup layout and fills it from
 * vipInfo, and clicks on confirm and close plus the dismiss event go to a DialogListenerOwner that
 * callers reach through getListenerOwner.
 */
package com.zennora.reader.wangshu.view

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.zennora.reader.jinshu.lib_common.data.bean.ExperienceVipInfo
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.databinding.MainDialogExperienceVipLayoutBinding
import com.zennora.reader.wangshu.dialog.DialogListenerOwner
import com.zennora.reader.wangshu.dialog.IDialogSupport

class MainExperienceVipView(
    context: Context,
    var vipInfo: ExperienceVipInfo?
) : CenterPopupView(context), IDialogSupport, View.OnClickListener {

    var mDataBinding: MainDialogExperienceVipLayoutBinding? = null

    private val listenerOwner = DialogListenerOwner()

    override fun getListenerOwner(): DialogListenerOwner {
        return listenerOwner
    }

    override fun getImplLayoutId(): Int {
        return R.layout.main_dialog_experience_vip_layout
    }

    override fun onCreate() {
        super.onCreate()
        mDataBinding = DataBindingUtil.bind(popupImplView)
        // With no binding, nothing is filled and no click listener is attached.
        if (mDataBinding != null) {
            // The font is built from the vip.ttf asset on each onCreate and used only for the
            // title.
            val typeface: Typeface = Typeface.createFromAsset(activity.assets, "vip.ttf")
            mDataBinding?.let {
                it.experienceVipBinding.also { vipBinding ->
                    vipBinding.titleView.also { titleView ->
                        titleView.typeface = typeface
                        // A null vipInfo sets null text, which a TextView shows as empty.
                        titleView.text = vipInfo?.title
                    }
                    vipBinding.subTitleView.text = vipInfo?.sub_title
                    vipBinding.contentView.text = vipInfo?.content
                    vipBinding.subContentView.text = vipInfo?.sub_content
                    vipBinding.confirmView.setOnClickListener(this)
                }

                it.ivClose.setOnClickListener(this)
            }
        }

    }

    override fun show2() {
        show()
    }

    override fun onDismiss() {
        listenerOwner.notifyDismissListeners()
    }

    override fun onClick(v: View?) {
        // Both confirm and close route here, so listeners tell them apart by the view passed on.
        listenerOwner.dispatchClick(v)
    }

}
