/*
 * Shows the user's cash balance fetched through CashActivityViewModel and a withdraw button that
 * opens a web page whose url comes from the same result. onCreate fits the toolbar under a
 * transparent status bar, wires the clicks, observes the state and then requests the balance.
 * onResume applies the night-mode tint to the button background each time the screen becomes
 * visible again, so a mode change made elsewhere shows on return. The balance arrives as a count
 * of hundredths and is shown divided by 100.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ext.formatNumber
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.module_mine.data.bean.CashBean
import com.zennora.reader.jinshu.module_mine.databinding.ActivityCashLayoutBinding
import com.zennora.reader.jinshu.module_mine.viewmodel.CashActivityViewModel
import statusbar.StatusBarUtils2
import toast.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/mine/activity/cash")
class CashActivity : BaseViewBindingActivity<ActivityCashLayoutBinding>() {

    private val viewModel by viewModels<CashActivityViewModel>()

    override fun inflateBinding(): ActivityCashLayoutBinding {
        return ActivityCashLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils2.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtils2.fitStatusBar(mViewBinding.tlAcl)
        initView()
        observeViewModel()
        viewModel.requestCash()
    }

    override fun onResume() {
        super.onResume()
        refreshUIWithNightChange()
    }

    /**
     * Overrides the base hook to tint btnBg with the current page mode's bgResFFFFFF color. It
     * works on the tint list, so the background drawable's shape stays as laid out.
     */
    override fun refreshUIWithNightChange() {
        mViewBinding.btnBg.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().bgResFFFFFF
            )
        )
    }

    private fun observeViewModel() {
        viewModel.getCashState().observe(this) { state ->
            when (state) {
                is UIState.Loading -> {}
                is UIState.Success -> {
                    val cashBean = state.data
                    cashBean?.run {
                        // Dividing by 100.0 gives a fractional value before formatting; for
                        // example, 1234 becomes 12.34 and then goes to formatNumber.
                        mViewBinding.tvCash.text = (cash / 100.0).formatNumber()
                    }
                }

                is UIState.Error -> {
                    ToastUtils.show(state.error.errorMsg)
                }

                is UIState.State -> {}
            }
        }
    }

    private fun initView() {
        mViewBinding.run {
            tlAcl.setOnLeftClickListener {
                finish()
            }

            btnWithdraw.setOnClickListener {
                // The tap does nothing unless getCashState().getValue() is a UIState.Success. The url
                // passed on can still be null if the data or its url is null.
                if (viewModel.getCashState().getValue() is UIState.Success) {
                    // Reads the state a second time and casts it to Success<CashBean> to get the
                    // url. The check just above is what lets this cast go through.
                    ARouter.getInstance().build("/webview/activity/main")
                        .withString("url", (viewModel.getCashState().getValue() as UIState.Success<CashBean>?)?.data?.url)
                        .navigation()
                }
            }

            // Both placeholder labels show the same fixed toast and do nothing else.
            tvUnderConstruction.setOnClickListener {
                ToastUtils.show("该功能还在施工中，先攒攒现金吧")
            }

            tvUnderConstruction2.setOnClickListener {
                ToastUtils.show("该功能还在施工中，先攒攒现金吧")
            }
        }
    }
}
