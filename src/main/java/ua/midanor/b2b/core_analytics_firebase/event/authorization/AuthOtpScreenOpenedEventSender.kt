/*
 * Forwards each AuthInputOtpOpenedEvent to Firebase as a "login_page_otp" event with no
 * parameters. Nothing from the incoming event is read.
 */
package ua.midanor.b2b.core_analytics_firebase.event.authorization

import ua.midanor.b2b.core_analytics.events.AuthInputOtpOpenedEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class AuthOtpScreenOpenedEventSender(private val firebaseSDK: FirebaseSDK):
    FirebaseEventSender<AuthInputOtpOpenedEvent>{
    override val firebaseAnalytics: FirebaseSDK
        get() = firebaseSDK

    override fun sendEvent(event: AuthInputOtpOpenedEvent) {
        // The name comes from the private companion constant, so changing that constant changes
        // the reported event name.
        val faEvent = FAEvent(EVENT_NAME)
        trySendEvent(faEvent)
    }
    companion object {
        private const val EVENT_NAME = "login_page_otp"
    }
}
