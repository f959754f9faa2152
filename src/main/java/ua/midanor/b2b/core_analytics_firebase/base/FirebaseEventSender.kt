/*
 * Base for Firebase event senders: implementations supply the SDK, and trySendEvent logs an
 * FAEvent's name and params.
 */
package ua.midanor.b2b.core_analytics_firebase.base

import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.base.BaseEventSender
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal interface FirebaseEventSender<Event : BaseEvent> : BaseEventSender<Event> {

    val firebaseAnalytics: FirebaseSDK

    /** Отправляет [FAEvent] в Firebase, если у события есть имя. */
    fun trySendEvent(event: FAEvent) {
        // Only emptiness is checked, so a name made of whitespace is still logged.
        if (event.name.isNotEmpty()) {
            firebaseAnalytics.log(event.name, event.params)
        }
    }
}
