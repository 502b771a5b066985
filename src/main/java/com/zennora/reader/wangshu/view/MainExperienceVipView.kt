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
        // All view setup is skipped when no binding was obtained.
        if (mDataBinding != null) {
            // The font is loaded from assets each time the popup is created; only the title uses
            // it.
            val typeface: Typeface = Typeface.createFromAsset(activity.assets, "vip.ttf")
            mDataBinding?.let {
                it.experienceVipBinding.also { d ->
                    d.titleView.also { v ->
                        v.typeface = typeface
                        // With a null vipInfo all four texts are set to null and show empty.
                        v.text = vipInfo?.title
                    }
                    d.subTitleView.text = vipInfo?.sub_title
                    d.contentView.text = vipInfo?.content
                    d.subContentView.text = vipInfo?.sub_content
                    // Confirm and close both go to onClick, which passes the view on; listeners
                    // tell them apart by view.
                    d.confirmView.setOnClickListener(this)
                }

                it.ivClose.setOnClickListener(this)
            }
        }

    }

    override fun show2() {
        show()
    }

    override fun onDismiss() {
        // Dismissal is reported to the listeners registered on listenerOwner.
        listenerOwner.notifyDismissListeners()
    }

    override fun onClick(v: View?) {
        listenerOwner.dispatchClick(v)
    }

}
