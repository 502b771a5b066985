/*
 * Picks a background drawable from VIP status and grade: no VIP gets one fixed drawable, and
 * active or expired VIP get a per-grade drawable from two parallel sets.
 */
package com.zennora.reader.wangshu.utils

import com.zennora.reader.jinshu.lib_common.constant.VipStatus
import com.zennora.reader.wangshu.R

object VipHelper {

    fun resolveBackground(vipStatus: VipStatus, vipGrade: Int): Int {
        // With no else, the when must list every VipStatus, so a new constant breaks compilation
        // here until it is mapped.
        return when (vipStatus) {
            VipStatus.NONE -> R.drawable.bg_mine_vip_none
            VipStatus.VIP_NOT_EXPIRE -> vipBackground(vipGrade)
            VipStatus.VIP_EXPIRE -> expireBackground(vipGrade)
        }
    }

    /**
     * Grades 2 to 7 map to their own level; any other grade, such as 0, 1 or 8, falls back to
     * level1.
     */
    fun expireBackground(vipGrade: Int) = when (vipGrade) {
        2 -> R.drawable.bg_mine_vip_expire_level2
        3 -> R.drawable.bg_mine_vip_expire_level3
        4 -> R.drawable.bg_mine_vip_expire_level4
        5 -> R.drawable.bg_mine_vip_expire_level5
        6 -> R.drawable.bg_mine_vip_expire_level6
        7 -> R.drawable.bg_mine_vip_expire_level7
        else -> R.drawable.bg_mine_vip_expire_level1
    }

    fun vipBackground(vipGrade: Int): Int {
        return when (vipGrade) {
            2 -> R.drawable.bg_mine_vip_level2
            3 -> R.drawable.bg_mine_vip_level3
            4 -> R.drawable.bg_mine_vip_level4
            5 -> R.drawable.bg_mine_vip_level5
            6 -> R.drawable.bg_mine_vip_level6
            7 -> R.drawable.bg_mine_vip_level7
            else -> R.drawable.bg_mine_vip_level1
        }
    }

}
