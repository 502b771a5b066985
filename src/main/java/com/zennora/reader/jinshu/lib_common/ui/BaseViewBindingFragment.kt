package com.zennora.reader.jinshu.lib_common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The base of fragments laid out through a view binding: inflateBinding gives the binding, whose
 * root is the fragment's view; mViewBinding holds it.
 */
abstract class BaseViewBindingFragment<T : ViewBinding> : Fragment() {
    lateinit var mViewBinding: T

    /** The source id the page reports its stats under. */
    var extSourceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = inflateBinding()
        return mViewBinding.root
    }

    abstract fun inflateBinding(): T

    /** The page's code in the stats; null where the page has none. */
    open fun getPageCode(): String? = null
}
