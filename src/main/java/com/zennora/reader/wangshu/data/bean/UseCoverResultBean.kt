/*
 * Payload of setCover, reporting whether the background was applied.
 */
package com.zennora.reader.wangshu.data.bean

data class UseCoverResultBean(
    val result:Boolean
)
