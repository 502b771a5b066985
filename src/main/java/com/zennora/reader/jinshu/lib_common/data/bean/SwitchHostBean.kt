/*
 * Holds a mutable day count and a mutable list of host strings.
 */
package com.zennora.reader.jinshu.lib_common.data.bean

import java.util.ArrayList

data class SwitchHostBean(
    var day: Int,
    var hosts: ArrayList<String>
)
