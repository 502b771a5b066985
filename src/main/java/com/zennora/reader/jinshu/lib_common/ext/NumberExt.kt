/*
 * Nullable Double extensions that format a number to one or two decimal places as text.
 */
package com.zennora.reader.jinshu.lib_common.ext

fun Double?.formatOneDecimal(): String {
    // Null and exactly zero both give a plain "0" rather than "0.0" or "0.00".
    return if (this == null || this == 0.0) "0"
    else String.format("%.1f", this)
}

fun Double?.formatTwoDecimals(): String {
    return if (this == null || this == 0.0) "0"
    else String.format("%.2f", this)
}
