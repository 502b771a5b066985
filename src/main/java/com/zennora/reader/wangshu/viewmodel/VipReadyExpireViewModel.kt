/*
 * Starts an Alipay VIP purchase and exposes its progress through payState. aliPay builds a VIP
 * item from the id and real price, posts a loading state and asks ChargeRepository for a charge.
 * When the charge returns data, the payment is launched with an AliPayCallback bound to this view
 * model, which then writes the final state.
 */
package com.zennora.reader.wangshu.viewmodel

import androidx.lifecycle.ViewModel

import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository
import com.zennora.reader.jinshu.lib_common.dataflow.AppException
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.response.DataResult
import com.zennora.reader.jinshu.lib_common.utils.PayUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils

class VipReadyExpireViewModel:ViewModel() {
    /**
     * In this code only PAY_SUCCESS is ever emitted; failure and cancel arrive as error states
     * instead.
     */
    enum class PayResult(val code: Int, val desc: String) {
        PAY_SUCCESS(0, "支付成功"),
        PAY_FAILURE(1, "支付失败"),
        PAY_CANCEL(2, "取消支付")
    }

    val payState = MutableResult<UIState<PayResult>>()

    fun aliPay(payWayCode:String,vipId: Int, realPrice: Int) {
        val vipItemsBean = VipListRespBean.DataBean.VipItemsBean()
        vipItemsBean.id = vipId
        vipItemsBean.real_price = realPrice
        payState.postValue(UIState.loading())

        ChargeRepository.getInstance().charge(payWayCode,vipItemsBean, 2,object : DataResult.Result<AliPayChargeRespBean.DataBean> {
            override fun onResult(result: DataResult<AliPayChargeRespBean.DataBean>?) {
                // A null result and a result with no data both take the error branch below.
                result?.data?.let {
                    PayUtils.startAliPay(Utils.getApp(),result.data, AliPayCallback(this@VipReadyExpireViewModel))
                }?:run {
                    payState.postValue(UIState.error(AppException(-1, "支付失败")))
                }

            }
        })

    }
}
