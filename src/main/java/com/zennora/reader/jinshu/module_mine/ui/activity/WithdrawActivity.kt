/*
 * Withdraw screen: loads the balance and the list of amounts, lets the user pick one, then sends
 * the withdrawal after a WeChat login grant. The flow runs requestWithdrawInfo, then a tap on an
 * item, then the withdraw button and sendWxAuth. The WeChat result arrives on the LiveDataBus key
 * and then calls requestWithdraw with selectedMoney. Amounts are whole hundredths of a yuan and
 * are divided by 100 only for display. A successful withdrawal loads the info again, which
 * refreshes the balance and resets the selection to the first item.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ext.formatDecimal
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.SimpleGridItemDecoration
import com.zennora.reader.jinshu.module_mine.adapter.WithdrawItemAdapter
import com.zennora.reader.jinshu.module_mine.data.bean.WithdrawItemBean
import com.zennora.reader.jinshu.module_mine.databinding.ActivityWithdrawLayoutBinding
import com.zennora.reader.jinshu.module_mine.viewmodel.WithdrawActivityViewModel
import statusbar.StatusBarUtils2
import toast.ToastUtils

class WithdrawActivity : BaseViewBindingActivity<ActivityWithdrawLayoutBinding>() {

    private val viewModel: WithdrawActivityViewModel by viewModels()

    private val adapter: WithdrawItemAdapter by lazy {
        WithdrawItemAdapter()
    }

    override fun inflateBinding(): ActivityWithdrawLayoutBinding {
        return ActivityWithdrawLayoutBinding.inflate(layoutInflater)
    }

    //默认第一个选中
    private var selectedPosition = 0
    /**
     * Comes from the withdraw info response; while it is null or empty the withdraw button does
     * nothing.
     */
    private var wxAppId: String? = null
    /**
     * Amount in hundredths of a yuan sent to requestWithdraw; it is kept in step with
     * selectedPosition.
     */
    private var selectedMoney = 0

    fun initView() {
        mViewBinding.rvAwl.adapter = adapter
        mViewBinding.rvAwl.addItemDecoration(
            SimpleGridItemDecoration.Builder(mViewBinding.rvAwl.context)
                .setHorizontalSpacing(12f)
                .setVerticalSpacing(12f)
                .setIncludeEdge(false)
                .build()
        )
        mViewBinding.tlAwl.setOnLeftClickListener { finish() }

        // Flips the tapped item and then the item at selectedPosition. This assumes the item at
        // selectedPosition is the one marked selected. Tapping the item already selected flips it
        // twice, so it stays selected.
        adapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as WithdrawItemBean).isSelected =
                !(adapter.getItem(position) as WithdrawItemBean).isSelected
            (adapter.getItem(selectedPosition) as WithdrawItemBean).isSelected =
                !(adapter.getItem(selectedPosition) as WithdrawItemBean).isSelected
            this@WithdrawActivity.adapter.notifyItemChanged(position)
            this@WithdrawActivity.adapter.notifyItemChanged(selectedPosition)
            // A missing item gives 0, so a bad position would select a zero amount.
            selectedMoney = adapter.getItem(position)?.money ?: 0
            selectedPosition = position
            mViewBinding.tvAwlWithdrawMoney.text =
                formatMoney(adapter.getItem(position)?.money ?: 0)


        }

        mViewBinding.tvAwlWithdraw.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Loading is shown only when an app id exists; the WeChat callback observed in
                // observeData is what dismisses it.
                wxAppId?.let {
                    showLoading()
                    sendWxAuth(it)
                }
            }

        })
    }

    /**
     * Stops with a toast if WeChat is not installed or registration fails; otherwise it sends a
     * user-info login request, and the reply comes back through the LiveDataBus.
     */
    fun sendWxAuth(wxAppId: String) {
        val iwxApi = WXAPIFactory.createWXAPI(this, wxAppId, true)
        iwxApi.registerApp(wxAppId)
        if (!iwxApi.isWXAppInstalled) {
            ToastUtils.show("微信未安装")
            return
        }
        if(!iwxApi.registerApp(wxAppId)){
            ToastUtils.show("注册微信失败")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        iwxApi.sendReq(req)
    }

    fun observeData() {
        // Only Success and Error are handled; any other UIState is ignored.
        viewModel.getWithdrawInfoResult().observe(this) { state ->
            when (state) {
                is UIState.Success -> {
                    wxAppId = state.data?.wxAppId
                    mViewBinding.tvAwlTips.text =
                        "锦书提醒：\n${state.data?.tips ?: "余额有效期30天自然日，到期未提现，账户内现金会自动清零"}"
                    // A missing balance shows as 0; a balance of 150 becomes 1.5 before
                    // formatDecimal formats it.
                    mViewBinding.tvAwlBalance.text = ((state.data?.moneyObj?.balance ?: 0) / 100.0).formatDecimal()
                    // A non-empty list turns the button on and selects the first amount, matching
                    // selectedPosition 0; an empty list leaves the button and the amount label as
                    // they were.
                    state.data?.items?.let {
                        adapter.submitList(it)
                        if (it.isNotEmpty()) {
                            mViewBinding.tvAwlWithdraw.isEnabled = true
                            mViewBinding.tvAwlWithdrawMoney.text = formatMoney(it[0].money)
                            selectedMoney = it[0].money
                            selectedPosition = 0
                        }
                    }
                    // Checked after the list is handled, so a missing app id turns the button off
                    // even when amounts arrived.
                    if (wxAppId.isNullOrEmpty()) {
                        mViewBinding.tvAwlWithdraw.isEnabled = false
                        ToastUtils.show("数据错误[x01]")
                    }

                }
                is UIState.Error -> {
                    ToastUtils.show(state.error.errorMsg)
                }
                else -> {

                }
            }
        }

        viewModel.getWithdrawResult().observe(this) { state ->
            when (state) {
                is UIState.Success -> {
                    //提现成功
                    dismissLoading()
                    // Loads the info again after success, so the balance is refreshed and the
                    // selection goes back to the first item.
                    viewModel.requestWithdrawInfo()
                }
                is UIState.Error -> {
                    dismissLoading()
                    ToastUtils.show(state.error.errorMsg)
                }
                else -> {
                }
            }
        }

        // Takes the result of the request sent by sendWxAuth; a null value means the grant failed,
        // and any other string is sent on with selectedMoney.
        LiveDataBus.get().with<String?>("common_wechat_send_auth", String::class.java)
            .observe(this) {
                if (it == null) {
                    //授权失败
                    dismissLoading()
                    ToastUtils.show("微信授权失败")
                    return@observe
                }
                viewModel.requestWithdraw(it, selectedMoney)
            }
    }

    /**
     * Turns hundredths into yuan for the label, e.g. 500 becomes 5.0 before formatDecimal.
     */
    fun formatMoney(money: Int): String {
        return "提现金额 : ${(money / 100.0).formatDecimal()}元"
    }


    /**
     * observeData runs before initData so the observers are already attached when
     * requestWithdrawInfo is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBar(this, Color.TRANSPARENT, false)
        StatusBarUtils2.fitStatusBar(mViewBinding.tlAwl)
        initView()
        observeData()
        initData()
    }

    fun initData() {
        // Shows a zero amount until the info response selects the first item.
        mViewBinding.tvAwlWithdrawMoney.text = formatMoney(0)
        viewModel.requestWithdrawInfo()
    }

    override fun refreshUIWithNightChange() {
        mViewBinding.clAwlRoot.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().bgResFFFFFF
            )
        )
        mViewBinding.tvAwlBalanceTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor333333
            )
        )
        mViewBinding.tvAwlAmountTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor333333
            )
        )
        mViewBinding.viewAwlCard.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().cardBgResFFFFFF
            )
        )
        mViewBinding.tvAwlTipsTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor333333
            )
        )
        mViewBinding.tvAwlTips.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor666666
            )
        )
        mViewBinding.tvAwlWithdrawMoney.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor666666
            )
        )
        // Rebinds every list item so the amount cells are redrawn after the page-mode change.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount())
    }
}
