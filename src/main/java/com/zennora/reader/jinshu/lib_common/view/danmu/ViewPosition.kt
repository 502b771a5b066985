/*
 * Holds a mutable x, y position paired with any data object.
 */
package com.zennora.reader.jinshu.lib_common.view.danmu

class ViewPosition(
    var posX: Int,
    var posY: Int,
    var data: Any
) {
}
