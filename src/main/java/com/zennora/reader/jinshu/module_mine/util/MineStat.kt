package com.zennora.reader.jinshu.module_mine.util

import com.zennora.reader.jinshu.lib_common.report.NewStat

/**
 * Stat reports of the mine page (wkr349) for its reward-number and recharge-record entries:
 * type 0 the entry shown, 1 the entry clicked.
 */
object MineStat {

    private const val PAGE = "wkr349"
    private const val MODULE = "wkr34908"

    fun statRewardNum(pageCode: String?, type: Int) = stat(pageCode, "wkr3490804", type)

    fun statRechargeRecord(pageCode: String?, type: Int) = stat(pageCode, "wkr3490805", type)

    private fun stat(pageCode: String?, element: String, type: Int) {
        if (type == 0) {
            NewStat.getInstance().recordShow(null, pageCode ?: PAGE, MODULE, element, null, System.currentTimeMillis(), null)
        } else {
            NewStat.getInstance().reportClick(null, pageCode ?: PAGE, MODULE, element, null, System.currentTimeMillis(), null)
        }
    }
}
