/*
 * Runs the recharge screen: it loads price tiers and payment methods through ChargeRequester, lets
 * the user pick one of each, and places a WeChat or Alipay order after the agreement step. The
 * picks live in ChargeStates (priceItem, payway, selected, checked), which click handlers,
 * LiveData observers and the pay callbacks all read and write. Order responses arrive on
 * ChargeRequester LiveData and start the payment through PayUtils. The callbacks recheck results
 * with ChargeRepository, and outcome events from LiveDataBus are reported to NewStat before the
 * loading popup and the busy flag are cleared.
 */
package com.zennora.reader.wangshu.ui.activity.charge

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zennora.reader.jinshu.lib_common.ReaderApplication
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy
import com.zennora.reader.jinshu.lib_common.charge.ChargeRequester
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener
import com.zennora.reader.jinshu.lib_common.pay.PayAgreement
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.response.DataResult
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.PayUtils
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView
import com.zennora.reader.jinshu.module_comic.ui.view.GridItemDecorator
import com.zennora.reader.wangshu.R

import toast.ToastUtils

import org.json.JSONObject

import com.kunminx.architecture.ui.page.DataBindingConfig

import com.lxj.xpopup.XPopup

/**
 * 充值中心
 */
@Route(path = "/main/chargeCenter")
class ChargeCenterActivity : BaseActivity(), PayCallBackListener {
    /**
     * Created on the first showLoading call and reused after that. It stays null until then, which
     * hideLoading tolerates.
     */
    private var loadingPopView: LoadingPopView? = null
    private val clickProxy = ClickProxy()
    /**
     * Both adapters hold the beans themselves, and their click handlers change is_selected in
     * place on the submitted lists.
     */
    private val priceAdapter = ChargeItemAdapter()
    private val paywayAdapter = PaywayAdapter()
    private val payAgreement = PayAgreement()
    /**
     * Wraps startPayment as a Runnable so the pay button can hand it to
     * payAgreement.runAfterAgreed instead of calling it directly.
     */
    private val pendingPayAction = Runnable { startPayment() }

    /**
     * Clears the busy flag and shows the loading popup while the repository checks the charge with
     * the error message. The popup stays up until hideLoading runs, for example in the
     * charge_vip_command_loop_check_finish observer.
     */
    override fun onPayFailure(errorcode: Int, errorMsg: String?, paytype: Long) {
        mStates.selected.set(false)
        showLoading()
        ChargeRepository.getInstance()
            .checkCharge(0, paytype, errorMsg)
    }

    /**
     * Client-reported success is rechecked with the server; onPayCancelledByServer receives that
     * check's result when the server does not confirm the payment.
     */
    override fun onPaySuccess(paytype: Long) {
        mStates.selected.set(false)
        hideLoading()
        // The payway's icon string is the key passed to the result check, so a payway must already
        // be selected. A successful check leads to no further action here.
        ChargeRepository.getInstance().checkPayResult(mStates.payway.get()!!.getIcon()) { if (!it.responseStatus.isSuccess) onPayCancelledByServer(it) }
    }

    /**
     * Dismisses only when the popup exists and is showing, so calling this before any showLoading,
     * or twice in a row, does nothing.
     */
    private fun hideLoading() {
        val lpv = loadingPopView
        if (lpv?.isShow()==true) {
            lpv.dismiss()
        }
    }

    override fun onPayCancel(paytype: Long) {
        mStates.selected.set(false)
        hideLoading()
        // Unlike onPaySuccess, the user-cancel handler runs for every check result, whether it
        // succeeded or not.
        ChargeRepository.getInstance().checkPayResult(mStates.payway.get()!!.getIcon()) { onPayCancelledByUser(it) }
    }

    lateinit var mRequester: ChargeRequester

    /**
     * selected is set true when an order request starts and back to false on the outcome paths.
     * checked is flipped by tapping ll_charge_agreement.
     */
    lateinit var mStates: ChargeStates

    /**
     * The first call builds the popup through XPopup with back-press and outside-touch dismissal
     * turned off and stores it in the field. Later calls show the same instance again.
     */
    private fun showLoading() {
        loadingPopView.let {
            if (it == null) {
                val loadingPopView = LoadingPopView(this)
                val xPopup = XPopup.Builder(this)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .shadowBgColor(ReaderApplication.getInstance().resources.getColor(R.color.ws_black))
                    .asCustom(loadingPopView)
                xPopup.show()
                this.loadingPopView = loadingPopView
            } else {
                it.show()
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val decorator = GridItemDecorator(2, 160)
        // Reads mStates, so it must run after initViewModel has assigned it, or the lateinit
        // access throws. Each list gets its own GridLayoutManager because a layout manager can be
        // attached to only one RecyclerView.
        return DataBindingConfig(R.layout.activity_charge_center, 146, mStates)
            .addBindingParam(25, clickProxy)
            .addBindingParam(5, priceAdapter)
            .addBindingParam(66, GridLayoutManager(this, 2))
            .addBindingParam(94, paywayAdapter)
            .addBindingParam(95, GridLayoutManager(this, 2))
            .addBindingParam(59, decorator)
    }

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(
            ChargeStates::class.java
        )
        mRequester = getActivityScopeViewModel(
            ChargeRequester::class.java
        )
        payAgreement.setAgreement("《充值协议》", "https://readact.books.example/static/read/i/jin_recharge.html")
    }

    override fun onInitData() {
        // The response arrives on getChargeDataResult, which onInput observes.
        mRequester.requestChargeData()
    }

    override fun pageCode(): String? {
        return "wkr405"
    }

    override fun onInput() {

        // Reports a cancel outcome (result 3) with the current payway icon. The delivered Boolean
        // itself is not read.
        LiveDataBus.get().with("pay_cancel", Boolean::class.javaPrimitiveType)
            .observe(this, Observer<Boolean?> { aBoolean ->
                val data = JSONObject()
                val item: ChargeWayItemBean =
                    mStates.payway.get()!!
                data.put("payway", item.getIcon())
                data.put("result", 3)
                NewStat.getInstance()
                    .reportCustomPosEvent(
                        extSourceId,
                        pageCode(),
                        null,
                        "wkr27010897",
                        null,
                        System.currentTimeMillis(),
                        data
                    )
            })

        LiveDataBus.get()
            .with("charge_vip_command_loop_check_finish", Boolean::class.javaPrimitiveType)
            .observe(this, Observer<Boolean> { aBoolean ->
                LogUtils.d("支付检查结束", "onChanged-->$aBoolean")
                val data = JSONObject()
                val item: ChargeWayItemBean =
                    mStates.payway.get()!!
                data.put("payway", item.getIcon())
                // A true value reports result 1 and anything else reports result 2. Both branches
                // then hide the loading popup and clear the busy flag.
                if (aBoolean) {
                    //支付成功
                    data.put("result", 1)
                    NewStat.getInstance()
                        .reportCustomPosEvent(
                            extSourceId,
                            pageCode(),
                            null,
                            "wkr27010897",
                            null,
                            System.currentTimeMillis(),
                            data
                        )
                } else {
                    //支付失败
                    data.put("result", 2)
                    NewStat.getInstance()
                        .reportCustomPosEvent(
                            extSourceId,
                            pageCode(),
                            null,
                            "wkr27010897",
                            null,
                            System.currentTimeMillis(),
                            data
                        )
                }

                hideLoading()
                mStates.selected.set(false)
            })
        mRequester.getChargeDataResult()
            .observe(this, Observer<ChargeData?> { chargeData ->
                if (chargeData == null) {
                    return@Observer
                }
                priceAdapter.submitList(chargeData.price_items)
                paywayAdapter.submitList(chargeData.payways)
                // If several items are flagged, each match overwrites the last, so the last one
                // wins: flags [0,1,1] pick index 2. With none flagged, the previously set item
                // stays.
                for (i in chargeData.price_items.indices) {
                    if (chargeData.price_items[i].is_selected == 1) {
                        mStates.priceItem.set(chargeData.price_items[i])
                    }
                }
                for (i in chargeData.payways.indices) {
                    if (chargeData.payways[i].is_selected == 1) {
                        mStates.payway.set(chargeData.payways[i])
                    }
                }
            })

        mRequester.getWechatChargeResult()
            .observe(this, Observer<ChargeRespBean.DataBean?> { wxPayChargeBean ->
                if (wxPayChargeBean == null) {
                    mStates.selected.set(false)
                    return@Observer
                }
                val item: ChargeWayItemBean =
                    mStates.payway.get()!!
                // The app id and the order ids are stored on PayUtils before startWechatPay is
                // called. A false return resets the busy flag.
                PayUtils.setWechatAppId(item.getApp_id())
                PayUtils.setWechatOrder(wxPayChargeBean.prepayid, wxPayChargeBean.order_id)
                val res = PayUtils.startWechatPay(
                    this,
                    wxPayChargeBean
                )
                if (!res) {
                    mStates.selected.set(false)
                }
            })

        mRequester.getAliPayChargeResult()
            .observe(this, Observer<AliPayChargeRespBean.DataBean?> { aliPayChargeBean ->
                if (aliPayChargeBean == null) {
                    mStates.selected.set(false)
                    return@Observer
                }
                // Passes this activity as the PayCallBackListener, the interface whose
                // onPaySuccess, onPayCancel and onPayFailure are implemented here.
                PayUtils.startAliPay(this, aliPayChargeBean, this)
            })
    }

    override fun onOutput() {
        // One listener on clickProxy serves every clickable view and dispatches by view id through
        // independent if checks.
        clickProxy.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (v.id == R.id.back_iv) {
                    finish()
                    NewStat.getInstance().onClick(
                        extSourceId,
                        pageCode(), "wkr40501", "wkr4050101", null, System.currentTimeMillis(),
                        null
                    )
                }
                if (v.id == R.id.tv_charge_agreement) {
                    JumpPageUtil.openWebPage("https://readact.books.example/static/read/i/jin_recharge.html")
                }
                if (v.id == R.id.ll_charge_agreement) {
                    // Toggles the agreement flag each time the row is tapped.
                    mStates.checked.set(
                        mStates.checked.get() == false
                    )
                }
                // Checks the amount first and then the payment method, stopping with a toast at
                // the first one whose id is not positive.
                if (v.id == R.id.tv_charge_btn) {
                    val item: ChargeData.PriceItemBean =
                        mStates.priceItem.get()!!
                    if (item.id <= 0) {
                        ToastUtils.show("请选择充值金额")
                        return
                    }
                    val payway: ChargeWayItemBean =
                        mStates.payway.get()!!
                    if (payway.getId() <= 0) {
                        ToastUtils.show("请选择支付方式")
                        return
                    }

                    val view = findViewById<View>(R.id.ll_charge_agreement)
                    // startPayment runs through pendingPayAction under payAgreement, with the
                    // agreement row passed as the view.
                    payAgreement.runAfterAgreed(view, pendingPayAction)
                }
            }
        })
        // Makes a single selection: the tapped position gets is_selected 1 and becomes priceItem,
        // and all others get 0. Tapping position 1 of three items leaves flags [0,1,0].
        // notifyDataSetChanged rebinds every cell because the old pick may be anywhere in the
        // list.
        priceAdapter.setOnItemClickListener { adapter, view, position ->
            val items: MutableList<ChargeData.PriceItemBean> = adapter.items as MutableList<ChargeData.PriceItemBean>
            var i = 0
            val max = items.size
            while (i < max) {
                val bean = items[i]
                if (i == position) {
                    bean.is_selected = 1
                    mStates.priceItem.set(bean)
                } else {
                    bean.is_selected = 0
                }
                i++
            }
            adapter.notifyDataSetChanged()
        }
        // Runs the same single-selection pass for payment methods, updating payway.
        paywayAdapter.setOnItemClickListener { adapter, view, position ->
            val items: MutableList<ChargeWayItemBean> = adapter.items as MutableList<ChargeWayItemBean>
            var i = 0
            val max = items.size
            while (i < max) {
                val bean = items[i]
                if (i == position) {
                    bean.is_selected = 1
                    mStates.payway.set(bean)
                } else {
                    bean.is_selected = 0
                }
                i++
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 按所选支付方式和金额下单，并上报点击
     */
    private fun startPayment() {
        val selectItem: ChargeWayItemBean =
            mStates.payway.get()!!
        // The payway icon picks the channel: only "wechat" and "alipay" set the busy flag and
        // place an order, and any other icon just shows a toast.
        if (selectItem.getIcon() == "wechat") {
            mStates.selected.set(true)
            val priceItem: ChargeData.PriceItemBean =
                mStates.priceItem.get()!!
            // ChargeItemAdapter shows price in 元, and multiplying by 100 sends it in hundredths,
            // so a price of 6 becomes 600.
            mRequester.chargeByWechat(
                priceItem.price * 100,
                selectItem.getCode(),
                priceItem.id.toLong(),
            )
        } else if (selectItem.getIcon() == "alipay") {
            mStates.selected.set(true)
            val priceItem: ChargeData.PriceItemBean =
                mStates.priceItem.get()!!
            mRequester.chargeByAliPay(
                priceItem.price * 100,
                selectItem.getCode(),
                priceItem.id.toLong(),
            )
        } else {
            ToastUtils.show("暂不支持此支付方式")
        }
        // The click is reported for every payway, including ones that placed no order.
        val dexExtra = JSONObject()
        dexExtra.put("payway", selectItem.getIcon())
        NewStat.getInstance().onClick(
            extSourceId,
            pageCode(), "wkr40502", "wkr4050201", null, System.currentTimeMillis(),
            dexExtra
        )
    }

    /**
     * Both cancel handlers show the same toast and do not inspect the result.
     */
    fun onPayCancelledByUser(result: DataResult<EmptyResponse>?) {
        ToastUtils.show("支付取消")
    }

    fun onPayCancelledByServer(result: DataResult<EmptyResponse>?) {
        ToastUtils.show("支付取消")
    }
}
