package com.zennora.reader.jinshu.module_reader.data.bean

/**
 * One reader rank of a book (v3/book/rank/user): the first three, the places after them and the
 * signed-in user's own place.
 */
class RankInfoWrapperBean(
    var mine: RankMineBean? = null,
    var top3: List<RankUserBean>? = null,
    var rankBeans: List<RankUserBean>? = null
) {
    /** A reader on the rank; coinNum is the rewarded coins, or the minutes read or listened. */
    class RankUserBean(
        var userId: Long? = null,
        var rank: Int? = null,
        var nickName: String? = null,
        var avatarUrl: String? = null,
        var coinNum: Long? = null
    )

    /** The user's own place: rank -1 (or none) when not on the rank. */
    class RankMineBean(
        var userId: Long? = null,
        var rank: Int? = null,
        var nickname: String? = null,
        var avatar: String? = null,
        var value: Long? = null
    )
}
