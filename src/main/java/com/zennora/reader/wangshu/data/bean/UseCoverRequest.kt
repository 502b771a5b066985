/*
 * Body for setCover; the snake_case field name is the JSON key.
 */
package com.zennora.reader.wangshu.data.bean

data class UseCoverRequest(
    val profile_background_id:Int
)
