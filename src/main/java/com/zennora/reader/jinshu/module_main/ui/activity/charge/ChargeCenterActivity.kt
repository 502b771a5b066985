/*
 * Runs a recharge page: it loads price options and payment methods, lets the user pick one of
 * each, and after an agreement check starts a WeChat or Alipay charge. The requester's LiveData
 * results fill the two grid lists and carry the order data to PayUtils. The page reports outcomes
 * through the PayCallBackListener methods and LiveDataBus events. mStates holds the selected price
 * item, the selected payway and the paying flag, and all of these paths read or write it. The
 * ViewModels and the repository are created in initViewModel, and the repository is released in
 * onDestroy.
 */
package com.zennora.reader.jinshu.module_main.ui.activity.charge

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy
import com.zennora.reader.jinshu.lib_common.charge.ChargeRequester
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener
import com.zennora.reader.jinshu.lib_common.pay.PayAgreement
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_common.utils.PayUtils
import com.zennora.reader.jinshu.lib_common.view.GridItemDecorator
import com.zennora.reader.jinshu.module_main.BR
import com.zennora.reader.jinshu.module_main.R

import com.kunminx.architecture.ui.page.DataBindingConfig

import org.json.JSONObject

import toast.ToastUtils

@Route(path = "/main/chargeCenter")
class ChargeCenterActivity : BaseActivity(), PayCallBackListener {
    /**
     * Assigned in initViewModel; any read before that throws because the property is lateinit.
     */
    lateinit var mStates: ChargeStates
    lateinit var mRequester: ChargeRequester

    /**
     * Created in initViewModel and released and nulled in onDestroy. The pay callbacks check it
     * for null, so a callback that arrives after destroy does nothing further.
     */
    private var repository: ChargeRepository? = null

    /**
     * Reads mStates, so initViewModel must already have run. Both lists are bound as two-column
     * grids, each with its own layout manager instance.
     */
    override fun getDataBindingConfig(): DataBindingConfig {

        var decorator = GridItemDecorator(2, 160)

        return DataBindingConfig(R.layout.activity_charge_center, BR.vm, mStates)
            .addBindingParam(BR.click, clickProxy)
            .addBindingParam(BR.priceAdapter, priceAdapter)
            .addBindingParam(BR.priceLayoutManager, GridLayoutManager(this, 2))
            .addBindingParam(BR.paywayAdapter, paywayAdapter)
            .addBindingParam(BR.paywayLayoutManager, GridLayoutManager(this, 2))
            .addBindingParam(BR.itemDecorator, decorator)
    }

    /**
     * These four are set in property initializers when the activity is constructed, so they are
     * ready once binding or callbacks use them.
     */
    var clickProxy = ClickProxy()
    private val priceAdapter = ChargeItemAdapter()
    private val paywayAdapter = PaywayAdapter()
    private val agreement: PayAgreement = PayAgreement()

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(ChargeStates::class.java)
        mRequester = getActivityScopeViewModel(ChargeRequester::class.java)
        agreement.setAgreement(
            "《充值协议》",
            "https://agreement.example/static/read/i/recharge.html"
        )

        if (repository == null) {
            repository = ChargeRepository()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        repository?.release()
        repository = null
    }

    override fun onInitData() {
        mRequester.requestChargeData()
    }

    /**
     * Wraps startCharge so the agreement check can run it only after the user has agreed.
     */
    private val chargeTask = Runnable {
        startCharge()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshUIWithNightChange() {
        mStates.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF())
        mStates.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC())
        mStates.textColorRes.set(PageModeUtils.getInstance().getTextResColor333333())
        mStates.iconAlpha.set(PageModeUtils.getInstance().getIconAlphaValueNight())

        // Rebinds every row in both lists so they pick up the new mode's colours; an empty list
        // gives a range of zero and nothing happens.
        priceAdapter.notifyItemRangeChanged(0, priceAdapter.itemCount)
        paywayAdapter.notifyItemRangeChanged(0, paywayAdapter.itemCount)
    }

    override fun onInput() {
        LiveDataBus.get().with(
            "pay_cancel", Boolean::class.java
        )
            .observe(this) {
                var ext = JSONObject()
                // Uses !!, so this throws if no payway has been selected yet when the event
                // arrives.
                var payway = mStates.payway.get()!!
                ext.put("payway", payway.getIcon())
                ext.put("result", 3)//1：成功 2：失败 3：取消
                NewStat.getInstance().reportCustomEvent(extSourceId, pageCode(),
                    null, "wkr27010897",
                    null, System.currentTimeMillis(),
                    ext
                )
            }
        LiveDataBus.get().with(
            "charge_vip_command_loop_check_finish", Boolean::class.java
        )
            .observe(this) {
                LogUtils.debug("支付检查结束", "onChanged-->" + it.toString())
                var ext = JSONObject()
                var payway = mStates.payway.get()!!
                ext.put("payway", payway.getIcon())

                if (it) {
                    ext.put("result", 1)//1：成功 2：失败 3：取消
                    NewStat.getInstance().reportCustomEvent(extSourceId, pageCode(),
                        null, "wkr27010897",
                        null, System.currentTimeMillis(),
                        ext
                    )
                } else {
                    ext.put("result", 2)//1：成功 2：失败 3：取消
                    NewStat.getInstance().reportCustomEvent(extSourceId, pageCode(),
                        null, "wkr27010897",
                        null, System.currentTimeMillis(),
                        ext
                    )
                }
                // Closes the loading shown by onPayFailed and clears paying, whether the check
                // succeeded or failed.
                dismissLoading()
                mStates.paying.set(false)
            }

        mRequester.getChargeDataResult().observe(this) {
            // A null result is ignored, and the lists and selections keep their previous state.
            if (null == it) {
                return@observe
            }
            priceAdapter.submitList(it.price_items)
            paywayAdapter.submitList(it.payways)
            // Every item flagged is_selected == 1 is stored in turn, so if several are flagged the
            // last one stays selected. If none is flagged, the previous selection is kept.
            it.price_items.forEach { price ->
                if (price.is_selected == 1) {
                    mStates.priceItem.set(price)
                }
            }
            it.payways.forEach { payway ->
                if (payway.is_selected == 1) {
                    mStates.payway.set(payway)
                }
            }
        }

        mRequester.getWechatChargeResult().observe(this) {
            if (null == it) {
                // The order request produced nothing, so paying is cleared and the user can press
                // the charge button again.
                mStates.paying.set(false)
                return@observe
            }

            var payway = mStates.payway.get()!!
            // The app id comes from the currently selected payway, not from the order result.
            PayUtils.setWechatAppId(payway.getApp_id())
            PayUtils.setWechatOrder(
                it.getPrepayid(), it.getOrder_id(),
            )
            var sendRet = PayUtils.sendWechatPay(
                this, it, false
            )
            // When the WeChat request cannot be sent, paying is cleared here. Otherwise it stays
            // true until a pay callback or a bus event clears it.
            if (!sendRet) {
                mStates.paying.set(false)
            }
        }

        mRequester.getAliPayChargeResult().observe(this) {

            if (null == it) {
                mStates.paying.set(false)
                return@observe
            }
            // Passes this activity as the listener, so the Alipay outcome arrives through
            // onPayFailed or the two cancel callbacks.
            PayUtils.startAliPay(
                this, it, this
            )
        }
    }

    override fun onOutput() {

        clickProxy.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {

                // Each id is tested with a separate if, so one click goes through every check, but
                // a view has only one id.
                if (v.id == R.id.back_iv) {
                    finish()
                    NewStat.getInstance()
                        .reportClick(
                            extSourceId,
                            pageCode(),
                            "wkr40501",
                            "wkr4050101",
                            null,
                            System.currentTimeMillis(),
                            null
                        )
                }

                if (v.id == R.id.tv_charge_agreement) {
                    JumpPageUtil.openWebPage("https://agreement.example/static/read/i/recharge.html")
                }

                if (v.id == R.id.ll_charge_agreement) {
                    // Flips the checkbox state. A null value counts as not false, so the first
                    // toggle from null sets false.
                    mStates.agreementChecked.set(
                        mStates.agreementChecked.get() == false
                    )
                }

                if (v.id == R.id.tv_charge_btn) {
                    var price = mStates.priceItem.get()!!
                    if (price.id <= 0) {
                        ToastUtils.show("请选择充值金额")
                    }

                    var payway = mStates.payway.get()!!
                    if (payway.getId() <= 0) {
                        ToastUtils.show("请选择支付方式")
                    }

                    // The checks above only show a toast; this call decides on agreement alone
                    // whether chargeTask runs.
                    agreement.checkAgreedThenRun(findViewById(R.id.ll_charge_agreement), chargeTask)
                }
            }
        })

        priceAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var items = adapter.items
            // Counts each position by hand so the tapped item is marked selected and every other
            // item is cleared. For example, three items with position 1 tapped give flags 0, 1, 0.
            var index = 0
            items.forEach { item ->
                var price = item as ChargeData.PriceItemBean
                if (index == position) {
                    //选中
                    price.is_selected = 1
                    mStates.priceItem.set(price)
                } else {
                    //不选中
                    price.is_selected = 0
                }
                index++
            }
            // Redraws every row, because the previously selected item can be anywhere in the list.
            adapter.notifyDataSetChanged()
        })

        paywayAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var items = adapter.items
            var index = 0
            items.forEach { item ->
                var payway = item as ChargeWayItemBean
                if (index == position) {
                    //选中
                    payway.is_selected = 1
                    // Stores the tapped payway; startCharge later reads it to choose the branch
                    // and the payway code.
                    mStates.payway.set(payway)
                } else {
                    //不选中
                    payway.is_selected = 0
                }
                index++
            }
            // Same full redraw as for the price list, so only one payway shows as selected.
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * The payway icon value picks the branch. Each supported branch sets paying and sends the
     * request, and the matching result observer in onInput carries the payment on.
     */
    private fun startCharge() {
        var payway = mStates.payway.get()!!
        var pay_type = payway.getIcon()
        if (pay_type == "wechat") {
            mStates.paying.set(true)

            var price = mStates.priceItem.get()!!.price
            // Multiplies the price by 100 before sending it, so a price of 6 is sent as 600. The
            // price item id is sent as well.
            var amount = price * 100
            var payway_code = mStates.payway.get()!!.getCode()
            var amount_id = mStates.priceItem.get()!!.id
            mRequester.requestWechatCharge(
                amount,
                payway_code,
                amount_id,
            )
        } else if (pay_type == "alipay") {
            mStates.paying.set(true)

            var price = mStates.priceItem.get()!!.price
            var amount = price * 100
            var payway_code = mStates.payway.get()!!.getCode()
            var amount_id = mStates.priceItem.get()!!.id
            mRequester.requestAliPayCharge(
                amount,
                payway_code,
                amount_id,
            )
        } else {
            // An unsupported payway only shows a toast and leaves paying unchanged.
            ToastUtils.show("暂不支持此支付方式")
        }

        // The click is reported for every branch, including the unsupported one, with the payway
        // icon as the extra field.
        var ext = JSONObject()
        ext.put("payway", mStates.payway.get()!!.getIcon())
        NewStat.getInstance()
            .reportClick(
                extSourceId,
                pageCode(),
                "wkr40502",
                "wkr4050201",
                null,
                System.currentTimeMillis(),
                ext
            )
    }

    override fun pageCode(): String {
        return "wkr405"
    }

    override fun onPayFailed(code: Int, message: String?, orderId: Long) {
        // paying is cleared before the null check, so the button is released even after the
        // repository is gone.
        mStates.paying.set(false)
        if (repository == null) {
            return
        }
        // Shows loading while the repository checks the order. The
        // charge_vip_command_loop_check_finish observer in onInput dismisses it.
        showLoading()
        repository?.checkChargeOrder(0, orderId, message)
    }

    override fun onPayCancelledByUser(orderId: Long) {
        mStates.paying.set(false)
        if (repository == null) {
            return
        }
        dismissLoading()
        // The toast is passed as the callback, so it appears only when the repository invokes it.
        repository?.cancelChargeOrder(orderId) {
            ToastUtils.show("支付取消")
        }
    }

    override fun onPayCancelledByServer(orderId: Long) {
        mStates.paying.set(false)
        if (repository == null) {
            return
        }
        dismissLoading()
        // Handles a server-side cancel exactly like a user cancel: paying is cleared, loading is
        // dismissed, the order is cancelled and the same toast is shown.
        repository?.cancelChargeOrder(orderId) {
            ToastUtils.show("支付取消")
        }
    }
}
