/*
 * Web view fragment for VIP pages: newInstance puts the url into the arguments under the key url,
 * and once the base view is built the root and its linearLayout child stop fitting system windows.
 */
package com.zennora.reader.wangshu.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.zennora.reader.jinshu.module_webview.WebViewFragment
import com.zennora.reader.wangshu.R

class VipWebViewFragment : WebViewFragment() {
    companion object {
        fun newInstance(url: String): VipWebViewFragment {
            val fragment = VipWebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitsSystemWindows = false
        val linearLayout = view.findViewById<LinearLayout>(R.id.linearLayout)
        // The layout may lack this id, so the child is only changed when found.
        if (linearLayout != null) {
            linearLayout.fitsSystemWindows = false
        }
    }
}
