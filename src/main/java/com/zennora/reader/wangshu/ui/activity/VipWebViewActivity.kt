/*
 * Shows the VIP detail page inside one VipWebViewFragment, tagged with the fragment's simple class
 * name. A fresh start adds the fragment to fl_vwva_root, and a recreation finds it by that tag and
 * only shows it.
 */
package com.zennora.reader.wangshu.ui.activity

import android.os.Bundle

import com.zennora.reader.jinshu.lib_common.Constant
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.databinding.ActivityVipWebViewBinding
import com.zennora.reader.wangshu.ui.fragment.VipWebViewFragment

class VipWebViewActivity : BaseViewBindingActivity<ActivityVipWebViewBinding>() {
    override fun inflateBinding(): ActivityVipWebViewBinding {
        return ActivityVipWebViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ft = supportFragmentManager.beginTransaction()
        // On a restored state the fragment manager has already brought the fragment back, so
        // adding it again would stack a second copy. If the tag lookup returns null, nothing is
        // committed.
        if (savedInstanceState != null) {
            val shown =
                supportFragmentManager.findFragmentByTag(VipWebViewFragment::class.java.simpleName)
            shown?.let {
                ft.show(it).commit()
            }
        } else {
            val url = Constant.Url.getVipDetailUrl()
            val fragment = VipWebViewFragment.newInstance(url)
            ft.add(R.id.fl_vwva_root, fragment, VipWebViewFragment::class.java.simpleName)
                .show(fragment)
                .commit()
        }

    }
}
