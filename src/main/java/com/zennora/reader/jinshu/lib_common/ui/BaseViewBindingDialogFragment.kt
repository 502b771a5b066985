package com.zennora.reader.jinshu.lib_common.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * The base of dialogs laid out through a view binding: createBinding gives the binding, whose
 * root is the dialog's content; the window sits where getGravity says, on a transparent
 * background so only the layout's own background shows. A touch outside or back closes it unless
 * the dialog says otherwise.
 */
abstract class BaseViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    open fun isCancelableOnBackPress(): Boolean {
        return true
    }

    /** The window's dim behind the dialog; null keeps the theme's. */
    open fun getDimAmount(): Float? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        isCancelable = isCancelableOnBackPress()
        dialog?.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(getGravity())
            getDimAmount()?.let { window.setDimAmount(it) }
        }
    }
}
