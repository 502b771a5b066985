/*
 * Keeps one VIP list entry in a ViewModel; it stays null until a caller assigns it.
 */
package com.zennora.reader.wangshu.domain.request

import androidx.lifecycle.ViewModel
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean

class WsVipActivityViewModel: ViewModel() {

    var vipData : VipListRespBean.DataBean? = null

}
