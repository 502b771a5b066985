package com.zennora.reader.jinshu.module_reader.constant

/**
 * The book's reader ranks: by rewards given to it, by reading time, by listening time.
 */
enum class RankType(val code: Int) {
    RANK_REWARD(1),
    RANK_READ(2),
    RANK_LISTEN(3);

    companion object {
        /** The type of the code, or null for an unknown one. */
        @JvmStatic
        fun convert(code: Int): RankType? = values().firstOrNull { it.code == code }

        /** The type of the code; the reward rank for a missing or unknown one. */
        @JvmStatic
        fun fromCode(code: Int?): RankType = code?.let { convert(it) } ?: RANK_REWARD
    }
}
