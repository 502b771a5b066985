/*
 * Turns the outcome of an Alipay payment into the owning view model's payState: success becomes a
 * success state, while failure or cancel becomes an error state with code -1.
 */
package com.zennora.reader.wangshu.viewmodel

import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository
import com.zennora.reader.jinshu.lib_common.dataflow.AppException
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener
import com.zennora.reader.jinshu.lib_common.response.DataResult

class AliPayCallback constructor(val model:VipReadyExpireViewModel):PayCallBackListener {
    override fun onPaySuccess(from: Int, payWay: String, requestCode: Long) {
        // The state is updated first, then the repository is told of the success with the same
        // from, requestCode and payWay.
        model.payState.setValue(UIState.success(VipReadyExpireViewModel.PayResult.PAY_SUCCESS))
        ChargeRepository.getInstance().reportPaySuccess(from, requestCode, payWay)

    }

    override fun onPayFailure(requestCode: Long) {
        // Failure only changes the state; only a cancel also asks the repository to cancel the
        // charge.
        model.payState.setValue(UIState.error(AppException(-1, "支付失败")))

    }

    override fun onPayCancel(requestCode: Long) {

        model.payState.setValue(UIState.error(AppException(-1, "取消支付")))
        ChargeRepository.getInstance().cancelCharge(requestCode) { result: DataResult<*> ->  }
    }
}
