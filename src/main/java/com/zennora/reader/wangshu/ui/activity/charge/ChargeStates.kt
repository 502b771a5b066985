/*
 * Holds four observable State values for a charge screen, each starting unset: two false flags, a
 * default price item and a default pay way.
 */
package com.zennora.reader.wangshu.ui.activity.charge

import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean
import com.zennora.reader.jinshu.lib_common.state.State
import com.zennora.reader.jinshu.lib_common.ui.StateHolder

class ChargeStates : StateHolder() {
    var checked = State(false)
    var selected = State(false)
    var priceItem = State(ChargeData.PriceItemBean())
    var payway = State(ChargeWayItemBean())

}
