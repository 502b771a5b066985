/*
 * Drives a screen that turns a coin balance into a cash withdrawal paid to a linked WeChat
 * account. initViewModel creates the state holder and the requester. onInitData starts a load, and
 * the observers in onOutput fill the state, the adapter list and the fields cashAmount,
 * coinBalance and wxAppId. Click handlers in onInput read those fields to submit a withdrawal or
 * to start WeChat login. The login reply comes back through LiveDataBus and is then sent on to
 * bindWechat. A single loading popup is shown before each request and dismissed by the matching
 * observer.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus
import com.zennora.reader.jinshu.lib_common.state.State
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity
import com.zennora.reader.jinshu.lib_common.ui.NoDoubleItemClickListener
import com.zennora.reader.jinshu.lib_common.ui.StateHolder
import com.zennora.reader.jinshu.lib_common.utils.AppUtils
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_common.utils.WXLoginHandler
import com.zennora.reader.jinshu.module_mine.BR
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.CoinCashData
import com.zennora.reader.jinshu.module_mine.domain.request.CoinCashRequester
import com.zennora.reader.jinshu.module_mine.ui.adapter.CoinCashAdapter
import com.kunminx.architecture.ui.page.DataBindingConfig
import toast.ToastUtils

/**
 * Withdraws earned coins as cash to a bound WeChat account.
 */
@Route(path = "/mine/coinCash")
class MineCoinCashActivity : BaseActivity() {

    /**
     * getDataBindingConfig reads this lateinit property, so initViewModel must run before it or
     * the access throws.
     */
    lateinit var mStates: MineCoinCashState
    lateinit var mRequester: CoinCashRequester
    lateinit var mAdapter: CoinCashAdapter
    lateinit var clickProxy: ClickProxy

    /**
     * Holds count_value of the chosen item, in the same units as coinBalance. The labels divide it
     * by 100, so 150 shows as 1.5. It stays 0 until a load or a tap sets it.
     */
    var cashAmount: Int = 0
    /**
     * Copied from new_earn_info.reward_amount on each load, or 0 when that is null. The commit
     * click compares it with cashAmount.
     */
    var coinBalance: Int = 0
    /**
     * Replaced by wx_appid on each load and passed to WXLoginHandler.startLogin.
     */
    var wxAppId: String = ""

    /**
     * Creates mAdapter and clickProxy here, and onInput later attaches listeners to both. The
     * horizontal LinearLayoutManager lays the amount options out in one row.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        mAdapter = CoinCashAdapter()
        clickProxy = ClickProxy()
        return DataBindingConfig(
            R.layout.mine_activity_cash,
            BR.viewModelVariable,
            mStates
        ).addBindingParam(BR.clickProxyVariable, clickProxy)
            .addBindingParam(BR.adapterVariable, mAdapter)
            .addBindingParam(
                BR.layoutManagerVariable,
                androidx.recyclerview.widget.LinearLayoutManager(
                    this,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
    }

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(MineCoinCashState::class.java)
        mRequester = getActivityScopeViewModel(CoinCashRequester::class.java)
    }

    override fun onInitData() {
        // The popup stays up until the cash-data observer dismisses it.
        showLoading()
        mRequester.loadCashData()
    }

    override fun onInput() {
        clickProxy.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                when {
                    v.id == R.id.tv_commit_btn -> {
                        // With a balance of 50 and an amount of 100, a toast is shown and no
                        // request is sent.
                        if (coinBalance < cashAmount) {
                            ToastUtils.show("可提现金额不足")
                            return
                        }
                        showLoading()
                        // The cash-result observer either reloads, which keeps the popup up until
                        // the new data arrives, or dismisses the popup.
                        mRequester.requestCash(cashAmount)
                    }

                    v.id == R.id.tv_bind_wechat -> {
                        // A tap does nothing once the account is marked bound.
                        if (mStates.wechatBound.get() == true) {
                            return
                        }
                        // The popup stays up until a value arrives on the key_bind_user bus key.
                        showLoading()
                        WXLoginHandler.startLogin(wxAppId)
                    }

                    v.id == R.id.back_iv -> finish()
                }
            }
        })

        mAdapter.setOnItemClickListener(object : NoDoubleItemClickListener<CoinCashData.CashConfigItem>() {
            override fun onNoDoubleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val selected = mAdapter.getItem(position)
                // A null item sets the amount to 0.
                cashAmount = selected?.count_value ?: 0
                mAdapter.setSelectedPosition(position)
                // An item with count_value 200 yields labels built from 2.0.
                mStates.ruleText.set("提现${selected?.let { it.count_value / 100f }}元说明")
                mStates.amountText.set("提现金额：${selected?.let { it.count_value / 100f }}元")
            }
        })
    }

    override fun onOutput() {
        // Carries the login result: "-1" only closes the popup, and any other non-empty value is
        // sent to bindWechat.
        LiveDataBus.get().with("key_bind_user", String::class.java)
            .observe(this) { unionId ->
                when {
                    TextUtils.equals(unionId, "-1") -> dismissLoading()
                    // The bind-result observer dismisses the popup for this branch.
                    !TextUtils.isEmpty(unionId) -> mRequester.bindWechat(unionId)
                }
            }

        // Runs for the first load and again after each successful withdrawal, so selection,
        // balance and labels are reset every time.
        mRequester.getCashDataResult().observe(this) { data ->
            dismissLoading()
            // With an empty list, only the popup is dismissed, and the fields and states keep
            // their earlier values.
            if (CollectionUtils.isEmpty(data.items)) {
                return@observe
            }
            // If several items are flagged, the last one wins. If none is, the first item is used.
            var selectedItem = data.items[0]
            data.items.forEach { item ->
                if (item.isSelect) {
                    selectedItem = item
                }
            }
            cashAmount = selectedItem.count_value
            // Empty tips leave the previous tips and their visibility untouched.
            if (!TextUtils.isEmpty(data.tips)) {
                mStates.tips.set(data.tips)
                mStates.tipsVisible.set(true)
            }
            wxAppId = data.wx_appid
            coinBalance = data.new_earn_info?.reward_amount ?: 0
            // A reward_amount of 250 shows as 2.5.
            mStates.rewardText.set("${data.new_earn_info?.let { it.reward_amount / 100f }}")
            mAdapter.submitList(data.items)
            // The highlighted position is the index of the item chosen above.
            mAdapter.setSelectedPosition(data.items.indexOf(selectedItem))
            // The highlight and the labels follow the same item as cashAmount.
            mStates.ruleText.set("提现${selectedItem.count_value / 100f}元说明")
            mStates.amountText.set("提现金额：${selectedItem.count_value / 100f}元")
            // A non-empty avatar URL is what marks the account as already bound.
            if (!TextUtils.isEmpty(data.wechat_header)) {
                mStates.wechatBound.set(true)
                mStates.wechatHeader.set(data.wechat_header)
                mStates.bindButtonText.set("已绑定")
            }
            // Falls back to a prompt text when the server sends no nickname.
            val name = if (TextUtils.isEmpty(data.wechat_nickname)) {
                "设置微信账户"
            } else {
                data.wechat_nickname
            }
            mStates.nickname.set(name)
        }

        // Either a non-empty header or a non-empty nickname marks the account as bound. A null
        // result only closes the popup.
        mRequester.getBindResult().observe(this) { data ->
            dismissLoading()
            if (data == null) {
                return@observe
            }
            if (!TextUtils.isEmpty(data.wechat_header)) {
                mStates.wechatBound.set(true)
                mStates.wechatHeader.set(data.wechat_header)
                mStates.bindButtonText.set("已绑定")
            }
            if (!TextUtils.isEmpty(data.wechat_nickname)) {
                mStates.wechatBound.set(true)
                mStates.nickname.set(data.wechat_nickname)
                mStates.bindButtonText.set("已绑定")
            }
        }

        mRequester.getCashResult().observe(this) { response ->
            if (response.code == 0) {
                mRequester.loadCashData()
            } else {
                dismissLoading()
            }
            ToastUtils.show(response.message)
        }

        // Set once, with the app name filled into the string resource.
        mStates.rulesDesc.set(
            getString(R.string.fit_mine_cash_rules_desc, AppUtils.getAppInfo().app_name)
        )
    }

    /**
     * Copies the current PageModeUtils resources into the states so the bound views repaint. These
     * are the same sources used for the initial values in MineCoinCashState.
     */
    override fun refreshUIWithNightChange() {
        mStates.backgroundRes.set(PageModeUtils.getInstance().bgResFFFFFF)
        mStates.textColor.set(PageModeUtils.getInstance().textResColor333333)
        mStates.subTextColor.set(PageModeUtils.getInstance().textResColor666666)
        mStates.pageBackgroundRes.set(PageModeUtils.getInstance().bgResF6F6F6)
        mStates.cardBackgroundRes.set(PageModeUtils.getInstance().cardBgResF6F6F6)
        mStates.iconAlpha.set(PageModeUtils.getInstance().iconAlphaValueNight)
    }

    /**
     * Built on the first showLoading call and reused afterwards.
     */
    private var loadingPopup: com.lxj.xpopup.core.BasePopupView? = null

    /** Shows the loading popup while a request runs. */
    private fun showLoading() {
        val popup = loadingPopup ?: com.lxj.xpopup.XPopup.Builder(this).asLoading().also { loadingPopup = it }
        popup.show()
    }

    private fun dismissLoading() {
        // Does nothing if showLoading has never run.
        loadingPopup?.dismiss()
    }

    /**
     * The layout binds to these states through viewModelVariable. The activity writes to them, and
     * the layout only reads them.
     */
    class MineCoinCashState : StateHolder() {
        var wechatBound: State<Boolean> = State(false)
        var wechatHeader: State<String> = State("")
        var nickname: State<String> = State("")
        /**
         * Replaced by the bound label once a header or nickname arrives.
         */
        var bindButtonText: State<String> = State("去绑定")
        var ruleText: State<String> = State("提现说明")
        var amountText: State<String> = State("提现金额：")
        var rewardText: State<String> = State("0")
        var rulesDesc: State<String> = State("")
        var tips: State<String> = State("")
        var tipsVisible: State<Boolean> = State(false)
        var backgroundRes: State<Int> = State(PageModeUtils.getInstance().bgResFFFFFF)
        var textColor: State<Int> = State(PageModeUtils.getInstance().textResColor333333)
        var subTextColor: State<Int> = State(PageModeUtils.getInstance().textResColor666666)
        var pageBackgroundRes: State<Int> = State(PageModeUtils.getInstance().bgResF6F6F6)
        val cardBackgroundRes: State<Int> = State(PageModeUtils.getInstance().cardBgResF6F6F6)
        val iconAlpha: State<Float> = State(PageModeUtils.getInstance().iconAlphaValueNight)
    }
}
