/*
 * Reports each AuthErrorEvent to Firebase as a "login_error" event. Its only parameter is the
 * event's label, stored under the label key.
 */
package ua.midanor.b2b.core_analytics_firebase.event.authorization

import ua.midanor.b2b.core_analytics.events.AuthErrorEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.constans.Param
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class AuthErrorEventSender(private val firebaseSDK: FirebaseSDK) :
    FirebaseEventSender<AuthErrorEvent> {

    override val firebaseAnalytics: FirebaseSDK
        get() = firebaseSDK

    override fun sendEvent(event: AuthErrorEvent) {
        // Unlike the BaseAppEventSender subclasses, this event carries no company, user or package
        // parameters, so only the label travels with it.
        val faEvent = FAEvent(EVENT_NAME).putString(Param.LABEL, event.label)
        trySendEvent(faEvent)
    }

    companion object {
        private const val EVENT_NAME = "login_error"
    }
}
