package com.zennora.reader.jinshu.module_reader.constant

/**
 * The span of a reader rank: this month, or all time.
 */
enum class RankSubType(val code: Int) {
    RANK_SUB_MONTH(1),
    RANK_SUB_SUM(2);

    companion object {
        /** The sub-type of the code; the month rank for a missing or unknown one. */
        @JvmStatic
        fun fromCode(code: Int?): RankSubType = values().firstOrNull { it.code == code } ?: RANK_SUB_MONTH
    }
}
