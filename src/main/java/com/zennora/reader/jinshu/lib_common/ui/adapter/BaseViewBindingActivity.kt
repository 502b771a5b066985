/*
 * Gives activities a typed view binding: onCreate, after super, calls the subclass's
 * inflateBinding, keeps the result in mViewBinding and shows its root; reading mViewBinding
 * earlier throws.
 */
package com.zennora.reader.jinshu.lib_common.ui.adapter

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.zennora.reader.jinshu.lib_common.ui.BaseBridgingActivity

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseBridgingActivity() {
    lateinit var mViewBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = inflateBinding()
        setContentView(mViewBinding.root)
    }

    abstract fun inflateBinding(): T
}
