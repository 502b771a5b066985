/*
 * Sends an event by handing the context, event config, name and parameters to the protection SDK's
 * native dispatcher, and returns that dispatcher's Boolean result.
 */
package com.zalroro.ad.yzz.buryingpoint.events

import android.content.Context
import com.baidu.protect.sdk.A6f9409a3e610b7ebcc698cc0970b3c2e9b6eafe8
import com.zalroro.ad.yzz.innerconfig.bean.EventConfig

open class EventSender {
    // The body is run by the protection SDK's native dispatcher.
    open fun sendEvent(
            context: Context?,
            event: EventConfig?,
            eventName: String?,
            params: Map<String, String>?
    ): Boolean {
        // The receiver and every argument are forwarded unchanged, nulls included, so any null
        // handling happens inside the dispatcher.
        return A6f9409a3e610b7ebcc698cc0970b3c2e9b6eafe8.z(-15152, this, context, event, eventName, params)
    }
}
