package com.zennora.reader.wangshu.data.bean

import k2.c_2

/**
 * inUse is var, so it can change after creation.
 */
data class UserDetailCoverBean(
    @c_2("id")
    val id: Int?=null,

    @c_2("image")
    val coverUrl: String?=null,

    @c_2("used")
    var inUse: Boolean,

    @c_2("min_available_level")
    val vipLevelLimit: Int

){}
