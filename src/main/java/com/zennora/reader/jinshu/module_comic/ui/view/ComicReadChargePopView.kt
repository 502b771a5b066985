/*
 * Shows a bottom popup where the user picks a top-up amount and a payment method, then passes the
 * chosen order to the payWayClick callback. onCreate binds the layout first. Then initRecyclerView
 * fills two two-column grids and records the preselected entries, and initListener wires the
 * close, agreement and confirm actions. Both of those depend on binding already being set.
 * selectedPrice and selectedPayWay are the shared state: grid taps write them and the confirm
 * button reads them. setLoadingVisible lets the caller toggle the loading view that confirm turns
 * on.
 */
package com.zennora.reader.jinshu.module_comic.ui.view

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.lxj.xpopup.core.BottomPopupView
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.PayUtils
import com.zennora.reader.jinshu.module_comic.R
import com.zennora.reader.jinshu.module_comic.adapter.ChargeCardPopAdapter
import com.zennora.reader.jinshu.module_comic.adapter.ChargePayWayPopAdapter
import com.zennora.reader.jinshu.module_comic.databinding.ComicLayoutReadChargePopViewBinding

import toast.ToastUtils

class ComicReadChargePopView(
    context: Context,
    private val payways: List<ChargeWayItemBean>,
    private val priceItems: List<ChargeData.PriceItemBean>,
    private val onCloseClick: (() -> Unit)?,
    private val payWayClick: (orderAmount:Int, payChannel:String, goodsId:Int, isApp:Boolean) -> Unit
) : BottomPopupView(context) {

    /**
     * Stays null until onCreate binds popupImplView; every method reaches views through a null
     * check, so calls made before that do nothing.
     */
    var binding: ComicLayoutReadChargePopViewBinding? = null

    /**
     * Current amount choice, seeded from an item whose is_selected is 1 and replaced on each grid
     * tap; confirm needs it non-null with id above zero.
     */
    var selectedPrice: ChargeData.PriceItemBean? = null

    /**
     * Current payment method, kept the same way as selectedPrice; its icon picks the payment
     * branch in confirm.
     */
    var selectedPayWay: ChargeWayItemBean? = null

    private val cardAdapter = ChargeCardPopAdapter()
    private val payWayAdapter = ChargePayWayPopAdapter()

    override fun getImplLayoutId() = R.layout.comic_layout_read_charge_pop_view

    override fun onCreate() {
        super.onCreate()
        // Must run before initRecyclerView and initListener, because both skip all their work
        // while binding is null.
        binding = ComicLayoutReadChargePopViewBinding.bind(popupImplView)
        initRecyclerView()
        initListener()
    }

    fun setLoadingVisible(visible: Boolean) {
        binding?.let {
            it.loadingView.visibility = if (visible) VISIBLE else GONE
        }
    }

    fun initListener() {
        binding?.let { binding ->
            binding.ivClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    onCloseClick?.invoke()
                }
            })

            binding.cbAgreement.setOnCheckedChangeListener { _, isChecked -> binding.cbAgreement.isChecked = isChecked }

            // Tapping the tip text flips the checkbox, so the tip behaves like the checkbox label.
            binding.tvAgreeTip.setOnClickListener {
                binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
            }

            binding.tvAgreement.setOnClickListener(object :NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    JumpPageUtil.openWebPage("https://recharge.example/agreement.html")
                }
            })

            binding.tvConfirmPay.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // Checks run in the order amount, payment method, agreement; the first one
                    // that fails shows a toast and stops the payment.
                    if (selectedPrice == null || selectedPrice!!.id <= 0) {
                        ToastUtils.show("请选择充值金额")
                        return
                    }
                    if (selectedPayWay == null || selectedPayWay!!.id <= 0) {
                        ToastUtils.show("请选择支付方式")
                        return
                    }

                    if (!binding.cbAgreement.isChecked) {
                        ToastUtils.show("请同意充值协议")
                        return
                    }

                    // The icon value chooses the channel: wechat and alipay both show the loading
                    // view and call payWayClick, and any other icon only shows a toast.
                    if (selectedPayWay?.icon == "wechat") {
                        binding.loadingView.visibility = View.VISIBLE
                        // The app id from the selected method is set before payWayClick is
                        // invoked.
                        PayUtils.setWeChatAppId(selectedPayWay?.app_id)
                        // Amount is price times 100, so price 6 gives orderAmount 600 and isApp
                        // true; the non-null assertions throw if price, code or id is null.
                        payWayClick.invoke(
                            selectedPrice!!.price!! * 100,
                            selectedPayWay!!.code!!,
                            selectedPrice!!.id!!, true
                        )
                    } else if (selectedPayWay?.icon == "alipay") {
                        binding.loadingView.visibility = View.VISIBLE
                        // Same call as the wechat branch, but isApp is false and no app id is set.
                        payWayClick.invoke(
                            selectedPrice!!.price!! * 100,
                            selectedPayWay!!.code!!,
                            selectedPrice!!.id!!, false
                        )
                    } else {
                        ToastUtils.show("暂不支持此支付方式")
                    }
                }
            })
        }
    }

    fun initRecyclerView() {
        binding?.let { binding ->
            val decoration = GridItemDecorator(2, 160)
            binding.rvPrice.layoutManager = GridLayoutManager(context, 2)
            binding.rvPrice.adapter = cardAdapter
            binding.rvPrice.addItemDecoration(decoration)
            binding.rvPayWay.layoutManager = GridLayoutManager(context, 2)
            binding.rvPayWay.adapter = payWayAdapter
            binding.rvPayWay.addItemDecoration(decoration)
            // Balance text is built once here from the stored account's balance and
            // coupon_balance, so it does not refresh while the popup stays open.
            binding.tvBalance.text = context.resources.getString(R.string.comic_purchase_center_need_coupon, UserAccountUtils.getUserAccount().balance, UserAccountUtils.getUserAccount().coupon_balance)
            cardAdapter.submitList(priceItems)
            payWayAdapter.submitList(payways)
            // If several items have is_selected 1, the last one wins; if none does, the selection
            // stays null until the user taps an item.
            priceItems.forEach {
                if (it.is_selected == 1) {
                    selectedPrice = it
                }
            }
            payways.forEach {
                if (it.is_selected == 1) {
                    selectedPayWay = it
                }
            }
            // A tap sets is_selected 1 only on the tapped bean and 0 on the rest, changing the
            // shared beans in place, then redraws every row so the old highlight clears.
            cardAdapter.setOnItemClickListener { adapter, _, position ->
                adapter.items.forEachIndexed { index, item ->
                    val bean = item as ChargeData.PriceItemBean
                    if (index == position) {
                        bean.is_selected = 1
                        selectedPrice = bean
                    } else {
                        bean.is_selected = 0
                    }
                }
                adapter.notifyDataSetChanged()
            }
            // Same single-choice logic for payment methods, writing selectedPayWay.
            payWayAdapter.setOnItemClickListener { adapter, _, position ->
                adapter.items.forEachIndexed { index, item ->
                    val bean = item as ChargeWayItemBean
                    if (index == position){
                        bean.is_selected = 1
                        selectedPayWay = bean
                    }else{
                        bean.is_selected = 0
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
