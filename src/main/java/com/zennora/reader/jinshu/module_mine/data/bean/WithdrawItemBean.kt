package com.zennora.reader.jinshu.module_mine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A withdrawal tier: its amount in hundredths of a yuan, and whether the page shows it chosen.
 */
class WithdrawItemBean(
    var money: Int = 0,
    @SerializedName("is_selected")
    var isSelected: Boolean = false
)

/**
 * The withdraw page's data: the WeChat app id that signs the user in for the payment, the tips,
 * the balance (hundredths of a yuan) and the tiers.
 */
class WithdrawInfoBean(
    @SerializedName("wx_appid")
    var wxAppId: String? = null,
    var tips: String? = null,
    @SerializedName("money_obj")
    var moneyObj: MoneyObj? = null,
    var items: List<WithdrawItemBean>? = null
) {
    class MoneyObj(var balance: Int = 0)
}
