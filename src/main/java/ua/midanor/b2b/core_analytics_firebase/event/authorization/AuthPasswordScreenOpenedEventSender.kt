/*
 * Forwards each AuthInputPasswordOpenedEvent as a parameterless "login_page_password" event. The
 * event is built from the companion's constant name and passed to trySendEvent from
 * FirebaseEventSender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.authorization

import ua.midanor.b2b.core_analytics.events.AuthInputPasswordOpenedEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class AuthPasswordScreenOpenedEventSender(private val firebaseSDK: FirebaseSDK) :
    FirebaseEventSender<AuthInputPasswordOpenedEvent> {
    override val firebaseAnalytics: FirebaseSDK
        get() = firebaseSDK

    override fun sendEvent(event: AuthInputPasswordOpenedEvent) {
        // Any fields on the incoming event are ignored.
        val faEvent = FAEvent(EVENT_NAME)
        trySendEvent(faEvent)
    }

    companion object {
        private const val EVENT_NAME = "login_page_password"
    }
}
