/*
 * Shows a bottom popup where the user picks an audio membership card, chooses WeChat or Alipay,
 * ticks the agreement and starts a payment. Each onShow asks ChargeRepository for the card list
 * and pay ways, then picks the card to select: first a preset item id, then the server's
 * is_selected flag, then the first card. Card taps come back through onItemSelected, and
 * refreshPayOptions then shows or hides the payment buttons for that card. The pay button checks
 * the selection and the login, reports a click stat, then runs payRunnable through PayAgreement,
 * which creates an order and hands it to PayUtils while the button shows a loader. The click
 * handlers and the network callbacks share selectedIndex, wechatSelected, vipItems and payWays.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils
import com.zennora.reader.jinshu.lib_common.pay.PayAgreement
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.PayUtils
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.adapter.VipCardItemAdapter
import com.zennora.reader.jinshu.lib_ui.databinding.WsLayoutVipForAudioBinding
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import toast.ToastUtils

/**
 * 音频区域 充值会员面板
 */
class VipChargeForAudioBottomView(context: Context) : BottomPopupView(context),
    VipCardItemAdapter.Listener {

    /**
     * Bound in onCreate from popupImplView. It stays null if binding fails, and most view updates
     * check it first, so calls made before onCreate just skip their UI work.
     */
    private var binding: WsLayoutVipForAudioBinding? = null

    /**
     * Receives close, order-created, pay-start and pay-result events. It may be null, and each
     * call site checks it before use.
     */
    private var clickListener: VipChargeClickListener? = null

    /**
     * 选中的支付方式，true：微信，false：支付宝
     */
    private var wechatSelected = true

    /**
     * The adapter is created once in onCreate and redrawn only by refreshPayOptions.
     */
    private var cardAdapter: VipCardItemAdapter? = null
    /**
     * Starts at 1 and is handed to the adapter at creation; onShow overwrites it once the list
     * arrives. The pay button treats -1 or any index past the list end as no selection.
     */
    private var selectedIndex = 1
    /**
     * The same list object is shared with the adapter, so refilling it in onShow is visible to the
     * adapter after the next notifyDataSetChanged. Entries may be null.
     */
    private val vipItems = mutableListOf<VipListRespBean.DataBean.VipItemsBean?>()
    /**
     * Filled from the server in onShow. refreshPayOptions looks only at the first two entries, and
     * findPayCode maps an icon name to its code.
     */
    private var payWays: MutableList<ChargeWayItemBean?> = mutableListOf()
    /**
     * 外部传入的待选中 ItemId
     */
    private var selectPayItemId = -1

    /**
     * 协议勾选状态及校验
     */
    private var agreementChecked = false
    /**
     * Gets the agreement title and link in onCreate; on each pay tap, checkAgreement receives the
     * check view together with payRunnable.
     */
    private val payAgreement = PayAgreement()

    /**
     * Nullable so that onDestroy can drop it; once it is null, onShow sends no request and
     * payRunnable returns at once.
     */
    private var repository: ChargeRepository? = ChargeRepository()

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    fun setVipChargeClickListener(clickListener: VipChargeClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * 事件埋点，点击了支付按钮
     */
    private var payClickListener: OnPayBtnClickListener? = null

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view the base popup inflated from getImplLayoutId, so this must run
        // after super.onCreate.
        binding = DataBindingUtil.bind<WsLayoutVipForAudioBinding>(popupImplView)
        val viewBinding = binding ?: return

        //设置默认支付方式为微信支付
        viewBinding.wechatPay.isSelected = true
        viewBinding.aliPay.isSelected = false

        // The adapter gets the initial selectedIndex of 1 before any data exists; the real
        // selection is pushed later through setSelectedPosition.
        cardAdapter = VipCardItemAdapter(context, vipItems, selectedIndex, this)
        viewBinding.vipCardList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.vipCardList.adapter = cardAdapter
        payAgreement.setAgreement("《会员协议》",
            "https://readact.example/static/read/i/jin_vip.html"
        )
        viewBinding.tipText.text = buildContinuousTip()
        // Without LinkMovementMethod, the ClickableSpans built by buildContinuousTip would not
        // receive taps.
        viewBinding.tipText.movementMethod = LinkMovementMethod.getInstance()
        // The two pay buttons act as a radio pair, keeping the selected state and wechatSelected
        // in step; payRunnable reads only the flag.
        viewBinding.wechatPay.setOnClickListener { v ->
            viewBinding.wechatPay.isSelected = true
            viewBinding.aliPay.isSelected = false
            wechatSelected = true
        }
        viewBinding.aliPay.setOnClickListener { v ->
            viewBinding.wechatPay.isSelected = false
            viewBinding.aliPay.isSelected = true
            wechatSelected = false
        }
        // Flips the check mark. The check view itself is what the pay button later passes to
        // payAgreement.
        viewBinding.agreementCheck.setOnClickListener { v ->
            agreementChecked = !agreementChecked
            viewBinding.agreementCheck.isSelected = agreementChecked
        }
        // Opens the same agreement page as the link in the tip text, through the ARouter web view
        // route with a url extra.
        viewBinding.vipAgreement.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                ARouter.getInstance().build("/webview/activity/main")
                    .withString(
                        "url",
                        "https://readact.example/static/read/i/jin_vip.html"
                    ).navigation()
            }
        })
        // The listener hears onClose before the popup is dismissed.
        viewBinding.close.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (clickListener != null) {
                    clickListener!!.onClose()
                }
                dismiss()
            }
        })
        viewBinding.payButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Range guard: with 3 cards, selectedIndex must be 0, 1 or 2, otherwise the tap
                // does nothing at all.
                if (selectedIndex != -1 && CollectionUtils.size(
                        vipItems
                    ) > selectedIndex
                ) {
                    //如果没有登录，拦截弹出登录界面
                    if (UserAccountUtils.getIsVipNeedLogin() && !UserAccountUtils.isLogin()) {
                        // Runs only when the VIP login rule is on and the user is logged out; it
                        // bumps the counter, starts login and returns before the stat and the
                        // payment.
                        PayUtils.payLoginCount++
                        LoginHandler.getInstance().startLogin(1, "3")
                        return
                    }
                    // Maps the card's expire_time to vipType: 7 gives 1, 30 gives 2, 365 gives 3.
                    // Any other length, for example 90, or a null item keeps 1.
                    var vipType = 1
                    if (vipItems[selectedIndex] != null && vipItems[selectedIndex]!!.expire_time == 7) {
                        vipType = 1
                    } else if ((vipItems[selectedIndex] != null) && vipItems[selectedIndex]!!.expire_time == 30) {
                        vipType = 2
                    } else if ((vipItems[selectedIndex] != null) && vipItems[selectedIndex]!!.expire_time == 365) {
                        vipType = 3
                    }
                    // pay_type is 2 for WeChat and 1 for Alipay, and it goes into the click stat
                    // along with vipType.
                    val ext = JSONObject()
                    try {
                        ext.put("pay_type", if (wechatSelected) 2 else 1)
                        ext.put("vip_type", vipType)
                    } catch (e: Exception) {

                    }
                    //点击开通会员
                    NewStat.getInstance()
                        .reportClick(null, "wkr327", "wkr32707", "wkr3270702", null,
                            System.currentTimeMillis(), ext)
                    // Fires before the agreement check, so the tap is counted even if the payment
                    // never starts.
                    if (payClickListener != null) {
                        payClickListener!!.onPayBtnClick()
                    }
                    // Payment proceeds only when both lists are non-empty; checkAgreement then
                    // decides whether payRunnable runs.
                    if (vipItems.isNotEmpty() && payWays.isNotEmpty()) {
                        payAgreement.checkAgreement(binding?.agreementCheck, payRunnable)
                    }
                }
            }
        })
    }

    /**
     * Creates an order for the card at selectedIndex with the code from findPayCode for the chosen
     * way, then launches the matching SDK through PayUtils.
     */
    private val payRunnable = object : Runnable {
        override fun run() {
            if (repository == null) {
                return
            }
            // Disables the button and shows the loader before the request, so repeated taps cannot
            // start a second order; each branch below turns it back on.
            updatePayButtonStatus(false)
            if (wechatSelected) {
                repository?.requestWechatCharge(
                    findPayCode("wechat"),
                    vipItems[selectedIndex],
                    2
                ) { result ->
                    if (result != null && result.result != null) {
                        // Only the WeChat path reports onOrderCreated, with order_id falling back
                        // to 0 when it is null.
                        if (clickListener != null) {
                            // onOrderCreated runs here once, before the pay starts.
                            clickListener!!.onOrderCreated(
                                findPayCode("wechat"),
                                result.result?.order_id ?: 0
                            )
                            clickListener!!.onPayStart()
                        }
                        // The prepay id and order id are stored in PayUtils before the WeChat
                        // launch.
                        PayUtils.saveWechatOrder(
                            result.result?.prepayid,
                            result.result?.order_id ?: 0
                        )
                        val isPayDone = PayUtils.startWechatPay(
                            Utils.getApp(),
                            result.result
                        )
                        // Re-enabled as soon as the launch call returns; this branch does not wait
                        // for the payment outcome.
                        updatePayButtonStatus(true)
                    } else {
                        updatePayButtonStatus(true)
                        LogUtils.d("微信支付请求不成功")
                    }
                }
            } else {
                // The Alipay path reports only onPayStart here; the outcome arrives through the
                // PayCallBackListener below.
                repository?.requestAliPayCharge(
                    findPayCode("alipay"),
                    vipItems[selectedIndex],
                    2
                ) { result ->
                    if (result != null && result.result != null) {
                        if (clickListener != null) {
                            clickListener!!.onPayStart()
                        }
                        PayUtils.startAliPay(
                            Utils.getApp(),
                            result.result, object : PayCallBackListener {
                                override fun onPaySuccess(
                                    chargeType: Int, payType: String?, orderId: Long,
                                ) {
                                    // View.post queues the work on the view's UI thread, whatever
                                    // thread the callback runs on; if binding is gone, nothing
                                    // runs.
                                    binding?.payButton?.post(Runnable {
                                        updatePayButtonStatus(true)
                                        if (clickListener != null) {
                                            clickListener!!.onPayResult(
                                                true,
                                                chargeType,
                                                payType,
                                                orderId
                                            )
                                        }
                                    })
                                }

                                // Failure and cancel behave the same: the same toast, the button
                                // re-enabled, and onPayResult(false, 1, "", orderId). If binding
                                // is null, nothing is reported.
                                override fun onPayFail(orderId: Long) {
                                    (binding ?: return).payButton.post(Runnable {
                                        ToastUtils.show("支付取消")
                                        updatePayButtonStatus(true)
                                        if (clickListener != null) {
                                            clickListener!!.onPayResult(
                                                false, 1,
                                                "", orderId
                                            )
                                        }
                                    })
                                }

                                override fun onPayCancel(orderId: Long) {
                                    (binding ?: return).payButton.post(Runnable {
                                        ToastUtils.show("支付取消")
                                        updatePayButtonStatus(true)
                                        if (clickListener != null) {
                                            clickListener!!.onPayResult(
                                                false, 1,
                                                "", orderId
                                            )
                                        }
                                    })
                                }
                            }
                        )
                    } else {
                        LogUtils.d("支付宝请求不成功")
                        updatePayButtonStatus(true)
                    }
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onItemSelected(position: Int) {
        // Positions outside 0 until size are ignored, so the selection and the price text stay as
        // they were.
        if (CollectionUtils.size(vipItems) > position && position >= 0) {
            // The price passes real_price (0 for a null item) as a Long to
            // UnitUtils.formatCentsSmart.
            binding?.payButtonText?.text =
                "确定协议并支付￥" + UnitUtils.formatCentsSmart((vipItems[position]?.real_price ?: 0).toLong())
            selectedIndex = position
            // Re-applies the newly chosen card's support_pay_way limits and the adapter highlight.
            refreshPayOptions()
        }
    }

    override fun getImplLayoutId(): Int {
        // The base popup inflates this layout, and onCreate binds it.
        return R.layout.ws_layout_vip_for_audio
    }

    /**
     * 构造自动连续包月提示信息
     */
    private fun buildContinuousTip(): SpannableStringBuilder {
        // Builds the tip text with three tappable spans, each covering its whole inserted string
        // from 0 to length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after a span from joining
        // the link.
        val builder = SpannableStringBuilder()
        builder.append("温馨提示：\n1.开通VIP会员或自动续费功能前，请您查阅")

        //构建会员协议的链接
        val vipAgreement = SpannableString("《会员协议》")
        vipAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/webview/activity/main")
                    .withString("url", "https://readact.example/static/read/i/jin_vip.html")
                    .navigation()
            }

            // Draws each link grey and underlined instead of the default link colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(Utils.getApp(), R.color.color_999999)
                ds.isUnderlineText = true
            }
        }, 0, vipAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(vipAgreement)
        builder.append("或")

        val autoAgreement = SpannableString("《自动续费协议》")
        autoAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/webview/activity/main")
                    .withString("url", "https://readact.example/static/read/i/jin_renew.html")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(Utils.getApp(), R.color.color_999999)
                ds.isUnderlineText = true
            }
        }, 0, autoAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(autoAgreement)
        builder.append("\n2.开通自动续费后，您可以前往“会员中心”-“放弃权益，取消续费”-“取消续费”中取消自动续费服务。\n3.开通VIP会员后30分钟内标识仍然没有点亮，请重新进入应用查看。\n如有其他疑问，请前往")

        val helpFAQ = SpannableString("《帮助与反馈》")
        helpFAQ.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Unlike the other two links, this one opens the feedback route, still passing a
                // url extra.
                ARouter.getInstance().build("/mine/activity/feedback")
                    .withString(
                        "url",
                        "https://readgirl-static.example/jin_prod_sc/module/help.html"
                    )
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(Utils.getApp(), R.color.color_999999)
                ds.isUnderlineText = true
            }
        }, 0, helpFAQ.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(helpFAQ)
        return builder
    }

    @SuppressLint("SetTextI18n")
    override fun onShow() {
        super.onShow()
        // Runs every time the popup is shown, so reopening reloads the list and redoes the
        // selection.
        repository?.requestVipList(0) { result ->
            if (result != null) {
                val data =
                    result.result
                //更新UI上的会员卡片
                if (data != null && !CollectionUtils.isEmpty(data.voiceGoods)) {
                    vipItems.clear()
                    vipItems.addAll(data.voiceGoods)
                    selectedIndex = -1
                    var defaultSelectedIndex = -1
                    // Example: preset id 12, ids [10, 12, 15] with is_selected on 15 gives index
                    // 1. With no preset it gives index 2, and with no flag either it gives 0. If
                    // several cards match, the last one wins.
                    for (index in vipItems.indices) {
                        val item: VipListRespBean.DataBean.VipItemsBean = vipItems[index] ?: continue
                        if (item.id > 0
                            && selectPayItemId > 0 && item.id.toInt() == selectPayItemId
                        ) {
                            selectedIndex = index
                        } else if (item.is_selected == 1) {
                            defaultSelectedIndex = index
                        }
                    }
                    // defaultSelectedIndex is used only while selectedIndex is still negative.
                    // selectedIndex is reset to -1 for each new list, so the is_selected flag
                    // applies when no preset id matched.
                    if (selectedIndex < 0) {
                        //没有指定选中
                        selectedIndex = defaultSelectedIndex
                    }
                    if (selectedIndex < 0) {
                        // Falls back to the first card when neither a preset id nor a server flag
                        // picked one.
                        selectedIndex = 0
                    }
                    // Checks the bounds and null before indexing, since the chosen index comes
                    // from server data.
                    if (binding != null && CollectionUtils.isNotEmpty(vipItems) && vipItems.size > selectedIndex
                        && vipItems[selectedIndex] != null
                    ) {
                        val payButton =
                            if (binding == null) null else binding!!.payButtonText
                        payButton?.text =
                            "确定协议并支付￥" + UnitUtils.formatCentsSmart(
                                (vipItems[selectedIndex]?.real_price
                                    ?: 0).toLong())
                    }
                    // Without a payways field, the previous pay ways are kept.
                    if (data.payways != null) {
                        payWays = data.payways
                    }
                    refreshPayOptions()
                }
            }
        }
    }

    /**
     * Scans payWays in order and returns the code of the first entry whose icon equals the name,
     * or null if no entry matches.
     */
    private fun findPayCode(payWayName: String?): String? {
        for (itemBean in payWays) {
            if (itemBean!!.icon == payWayName) {
                return itemBean.code
            }
        }
        return null
    }

    /**
     * Swaps the price text for the loader and sets the button's clickable state; the tap guard
     * relies on it.
     */
    private fun updatePayButtonStatus(enable: Boolean) {
        binding?.payButton?.isClickable = enable
        if (enable) {
            binding?.payButtonText?.visibility = View.VISIBLE
            if (binding != null) {
                binding!!.payLoading?.visibility = View.GONE
            }
        } else {
            binding?.payButtonText?.visibility = View.GONE
            if (binding != null) {
                binding!!.payLoading?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Lets outside code restore the button; it does nothing before the view is bound.
     */
    fun enablePayButton() {
        if (binding != null) {
            updatePayButtonStatus(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The repository is released and then nulled, so later onShow and payRunnable calls do
        // nothing.
        repository?.release()
        repository = null
    }

    /**
     * Runs in two passes. First it makes visible the buttons for the server's first two pay ways
     * and sets the WeChat app id. Then it hides any way the selected card excludes and moves the
     * selection to the other button.
     */
    fun refreshPayOptions() {
        if (binding == null) {
            return
        }
        payWays.let {
            // A third or later pay way from the server is ignored. This pass only turns buttons
            // visible; hiding happens further down.
            val maxPayWaysSize = 2
            for (index in it.indices) {
                if (index == maxPayWaysSize) {
                    break
                }
                if (it[index]!!.icon == "wechat") {
                    //显示微信
                    binding!!.wechatPay.visibility = View.VISIBLE
                    //微信支付的APPID初始化
                    PayUtils.setWechatAppId(it[index]!!.app_id)
                } else if (it[index]!!.icon == "alipay") {
                    //显示支付宝
                    binding!!.aliPay.visibility = View.VISIBLE
                }
            }
        }

        //检测下，如果支持支付方式有限制
        var wechatUnsupported: Boolean = vipItems[selectedIndex]?.support_pay_way != null
        var alipayUnsupported: Boolean = vipItems[selectedIndex]?.support_pay_way != null
        if (vipItems[selectedIndex]?.support_pay_way != null) {
            wechatUnsupported = true
            alipayUnsupported = true
            for (payWay in (vipItems[selectedIndex]?.support_pay_way ?: mutableListOf())) {
                if (payWay == "wechat") {
                    wechatUnsupported = false
                }
                if (payWay == "alipay") {
                    alipayUnsupported = false
                }
            }
        }
        if (wechatUnsupported) { //没有微信支付
            wechatSelected = false
            binding!!.wechatPay.isSelected = false
            binding!!.aliPay.isSelected = true
            binding!!.wechatPay.visibility = View.GONE
        }
        if (alipayUnsupported) { //没有支付宝支付
            // This block runs after the WeChat one, so if the list names neither way,
            // wechatSelected ends true.
            wechatSelected = true
            binding!!.wechatPay.isSelected = true
            binding!!.aliPay.isSelected = false
            binding!!.aliPay.visibility = View.GONE
        }
        // The divider shows only when both pay buttons are visible.
        if (binding!!.aliPay.visibility == View.VISIBLE && binding!!.wechatPay.visibility == View.VISIBLE) {
            binding!!.payWayDivider.visibility = View.VISIBLE
        } else {
            binding!!.payWayDivider.visibility = View.GONE
        }
        // Pushes the final selection into the adapter and redraws every card.
        cardAdapter?.setSelectedPosition(selectedIndex)
        cardAdapter?.notifyDataSetChanged()
    }

    /**
     * Called on each pay tap that gets past the range and login checks.
     */
    fun setOnPayBtnClickListener(payClickListener: OnPayBtnClickListener?) {
        this.payClickListener = payClickListener
    }

    /**
     * Takes effect only if set before onShow's list arrives; values of 0 or less never match any
     * card.
     */
    fun setSelectPayItemId(selectPayItemId: Int) {
        this.selectPayItemId = selectPayItemId
    }


}
