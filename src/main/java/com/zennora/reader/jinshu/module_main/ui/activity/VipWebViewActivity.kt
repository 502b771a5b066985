/*
 * Hosts a single VipWebViewFragment, opened on the VIP detail URL, inside fl_vwva_root. The
 * fragment is tagged with its class's simple name so that a recreated activity can find the
 * restored instance instead of adding a second one.
 */
package com.zennora.reader.jinshu.module_main.ui.activity

import android.os.Bundle
import com.zennora.reader.jinshu.lib_common.Constant
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.module_main.R
import com.zennora.reader.jinshu.module_main.databinding.ActivityVipWebViewBinding
import com.zennora.reader.jinshu.module_main.ui.fragment.VipWebViewFragment

class VipWebViewActivity : BaseViewBindingActivity<ActivityVipWebViewBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ft = supportFragmentManager.beginTransaction()
        // On recreation the fragment manager has already restored the fragment, so it is only
        // looked up by tag and shown; if none exists, the empty transaction is committed and
        // nothing is added.
        if (savedInstanceState != null) {
            val savedFragment = supportFragmentManager.findFragmentByTag(
                VipWebViewFragment::class.java.simpleName
            )
            if (savedFragment != null) {
                ft.show(savedFragment).commit()
            } else {
                ft.commit()
            }
        } else {
            val fragment = VipWebViewFragment.newInstance(Constant.Url.getVipDetailUrl())
            ft.add(R.id.fl_vwva_root, fragment, VipWebViewFragment::class.java.simpleName)
                .show(fragment).commit()

        }
    }

    override fun inflateBinding(): ActivityVipWebViewBinding {
        return ActivityVipWebViewBinding.inflate(layoutInflater)
    }
}
