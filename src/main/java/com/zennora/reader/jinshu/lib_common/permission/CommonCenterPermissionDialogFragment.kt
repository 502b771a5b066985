/*
 * Shows a centred confirm dialog whose title, body and two button labels come from the arguments
 * Bundle. newInstance fills that Bundle, and onViewCreated reads it back into the bound views.
 * Either button first calls the optional listener and then dismisses the dialog. The listener
 * lives only in a field set through setOnCommonDlgClickListener, not in the arguments. Both cancel
 * hooks return false, so the base class's onStart makes back presses and outside taps ignored,
 * leaving the two buttons as the only way out.
 */
package com.zennora.reader.jinshu.lib_common.permission

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennora.reader.jinshu.lib_common.databinding.DlgCommonCenterLayoutBinding
import com.zennora.reader.jinshu.lib_common.ui.BaseDialogFragment
import kotlin.math.roundToInt

class CommonCenterPermissionDialogFragment: BaseDialogFragment<DlgCommonCenterLayoutBinding>() {

    private var clickListener: OnCommonDlgClickListener? = null

    override fun getDialogWidth(): Int {
        // Takes 85% of the screen width, rounded; on a 1080-pixel-wide screen this gives 918.
        return (resources.displayMetrics.widthPixels * 0.85).roundToInt()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DlgCommonCenterLayoutBinding {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring both parameters.
        return DlgCommonCenterLayoutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or a key are missing, the text is set to null, which a TextView shows
        // as empty.
        viewBinding.tvTitle.text = arguments?.getString(KEY_TITLE)
        viewBinding.tvContent.text = arguments?.getString(KEY_CONTENT)
        viewBinding.tvNegative.text = arguments?.getString(KEY_NEGATIVE_TEXT)
        viewBinding.tvPositive.text = arguments?.getString(KEY_POSITIVE_TEXT)

        viewBinding.tvNegative.setOnClickListener {
            clickListener?.onNegativeClick()
            // The listener runs before dismissal, and dismissAllowingStateLoss does not throw when
            // the host state is already saved.
            dismissAllowingStateLoss()
        }
        viewBinding.tvPositive.setOnClickListener {
            clickListener?.onPositiveClick()
            dismissAllowingStateLoss()
        }
    }

    interface OnCommonDlgClickListener {
        fun onNegativeClick()
        fun onPositiveClick()
    }

    fun setOnCommonDlgClickListener(listener: OnCommonDlgClickListener?) {
        clickListener = listener
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun isDialogCancelable(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    companion object {
        const val KEY_TITLE = "key_title"
        const val KEY_CONTENT = "key_content"
        const val KEY_NEGATIVE_TEXT = "key_negative_text"
        const val KEY_POSITIVE_TEXT = "key_positive_text"

        /**
         * The defaults apply only when an argument is omitted; an explicit null is stored and ends
         * up as empty text.
         */
        fun newInstance(title: String? = "提示", content: String? = "", negative: String? = "取消", positive: String? = "确定"): CommonCenterPermissionDialogFragment {
            return CommonCenterPermissionDialogFragment().apply {
                val bundle = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_CONTENT, content)
                    putString(KEY_NEGATIVE_TEXT, negative)
                    putString(KEY_POSITIVE_TEXT, positive)
                }
                arguments = bundle
            }
        }
    }

}
