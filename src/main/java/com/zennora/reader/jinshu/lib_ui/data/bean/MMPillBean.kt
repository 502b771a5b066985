/*
 * Holds only a key and a view type, and equality and copy use both.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean

data class MMPillBean(var key: String, var view_type: Int) {
}
