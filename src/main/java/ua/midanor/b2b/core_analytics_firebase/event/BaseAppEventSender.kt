/*
 * Shared sender for events that extend BaseAppEvent. A subclass passes only an event name, and
 * sendEvent attaches the same three parameters, each read from the event itself.
 */
package ua.midanor.b2b.core_analytics_firebase.event

import ua.midanor.b2b.core_analytics.events.BaseAppEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.constans.Param
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

abstract class BaseAppEventSender<Event: BaseAppEvent>(
    private val firebaseSDK: FirebaseSDK,
    private val eventName: String
): FirebaseEventSender<Event> {
    override val firebaseAnalytics: FirebaseSDK
        get() = firebaseSDK

    override fun sendEvent(event: Event) {
        // Builds the event from event.id, event.userId and event.typeOfPackage under the company
        // id, token and package keys. The result is handed to trySendEvent from
        // FirebaseEventSender.
        FAEvent(eventName)
            .putString(Param.COMPANY_ID, event.id)
            .putString(Param.TOKEN, event.userId)
            .putString(Param.PACKAGE, event.typeOfPackage)
            .also { trySendEvent(it) }
    }
}
