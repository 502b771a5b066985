/*
 * Gson-mapped result of a purchase that carries the affected chapter ids plus the balance and
 * coupon balance, with equality defined by array contents rather than array identity.
 */
package com.zennora.reader.jinshu.lib_common.data.bean

import com.google.gson.annotations.SerializedName

data class ComicPurchaseSuccessBean(
    @SerializedName("chapter_ids")
    val chapterIds: Array<Long?>,
    @SerializedName("balance")
    val balance: Int,
    @SerializedName("coupon_balance")
    val couponBalance: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ComicPurchaseSuccessBean

        // Only chapterIds decides equality, so two results with the same ids but different
        // balances compare equal, matching hashCode below.
        if (!chapterIds.contentEquals(other.chapterIds)) return false

        return true
    }

    override fun hashCode(): Int {
        return chapterIds.contentHashCode()
    }
}
