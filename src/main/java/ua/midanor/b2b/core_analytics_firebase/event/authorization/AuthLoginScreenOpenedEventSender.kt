/*
 * Forwards each AuthInputLoginOpenedEvent as a "login_page" event. Nothing from the incoming event
 * is read, so the Firebase event has a name and no parameters.
 */
package ua.midanor.b2b.core_analytics_firebase.event.authorization

import ua.midanor.b2b.core_analytics.events.AuthInputLoginOpenedEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class AuthLoginScreenOpenedEventSender(private val firebaseSDK: FirebaseSDK):FirebaseEventSender<AuthInputLoginOpenedEvent> {
    override val firebaseAnalytics: FirebaseSDK
        get() = firebaseSDK

    override fun sendEvent(event: AuthInputLoginOpenedEvent) {
        val faEvent = FAEvent(EVENT_NAME)
        // Delivery goes through trySendEvent from FirebaseEventSender.
        trySendEvent(faEvent)
    }
    companion object {
        private const val EVENT_NAME = "login_page"
    }
}
