/*
 * Forwards each AuthResendOtpClickedEvent as a parameterless "login_page_otp_new_code" event. The
 * incoming event's content is ignored, and only the name is passed on through trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.authorization

import ua.midanor.b2b.core_analytics.events.AuthResendOtpClickedEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class AuthOtpResendClickedEventSender(private val firebaseSDK: FirebaseSDK) :
    FirebaseEventSender<AuthResendOtpClickedEvent> {
    override val firebaseAnalytics: FirebaseSDK
        get() = firebaseSDK

    override fun sendEvent(event: AuthResendOtpClickedEvent) {
        val faEvent = FAEvent(EVENT_NAME)
        trySendEvent(faEvent)

    }

    companion object {
        private const val EVENT_NAME = "login_page_otp_new_code"
    }
}
