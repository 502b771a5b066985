package com.zalroro.ad.yzz.buryingpoint.events

import android.content.Context
import com.baidu.protect.sdk.A6f9409a3e610b7ebcc698cc0970b3c2e9b6eafe8
import com.zalroro.ad.yzz.innerconfig.bean.EventConfig

/**
 * The context may be null and is exposed as a plain Java field.
 */
open class EventReporter(@JvmField val context: Context?) : EventSender() {

    @JvmField
    var enabled = true

    // The body is run by the protection SDK's native dispatcher.
    fun reportEvent(event: EventConfig?, eventName: String?, params: Map<String, String>?) {
        // Arguments, nulls included, are passed to the dispatcher unchecked.
        A6f9409a3e610b7ebcc698cc0970b3c2e9b6eafe8.v(-15151, this, event, eventName, params)
    }

    // The body is run by the protection SDK's native dispatcher.
    fun isEnabled(): Boolean {
        return A6f9409a3e610b7ebcc698cc0970b3c2e9b6eafe8.z(-15146, this, null)
    }

}
