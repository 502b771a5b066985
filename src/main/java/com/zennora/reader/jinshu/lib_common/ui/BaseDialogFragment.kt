/*
 * Base for view-binding dialogs: subclasses build the binding, and overridable hooks decide the
 * window's size, gravity, dim, animation and cancel behaviour. onCreateView stores the binding in
 * two fields, and onDestroyView clears only the nullable one. onStart reads every hook and applies
 * it to the dialog window each time the fragment starts. show swallows any exception, so a failed
 * show leaves no dialog and no error.
 */
package com.zennora.reader.jinshu.lib_common.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.zennora.reader.jinshu.lib_common.R

abstract class BaseDialogFragment<VB:ViewBinding> : DialogFragment() {

    /**
     * Set in onCreateView and never cleared. Reading it before the first onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB

    var binding: VB? = null

    open fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    open fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    open fun isDialogCancelable(): Boolean {
        return true
    }

    open fun getDimAmount(): Float {
        return 0.3f
    }

    open fun getThemeResId(): Int {
        return R.style.BottomDialog_Animation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createViewBinding(inflater, container)
        // This is an unchecked cast to the generic type; it always succeeds at runtime because of
        // erasure.
        viewBinding = binding as VB

        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Window setup is skipped when the fragment is detached or its activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            dialog?.setCancelable(isDialogCancelable())
            dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
            val window = dialog?.window
            val layoutParams = window?.attributes
            layoutParams?.width = getDialogWidth()
            layoutParams?.height = getDialogHeight()
            layoutParams?.dimAmount = getDimAmount()
            // The width, height and dim values take effect only when the modified attributes are
            // written back here.
            window?.setAttributes(layoutParams)
            window?.setGravity(getGravity())
            window?.setWindowAnimations(getThemeResId())
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.let {
                // The transparent navigation bar is applied only on API 22 and above, since the
                // check is strictly greater than LOLLIPOP.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    window.navigationBarColor = Color.TRANSPARENT
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Exceptions such as an IllegalStateException after state is saved are caught and ignored.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

}
