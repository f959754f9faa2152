/*
 * Reports that the password recovery phone screen was opened by sending a Firebase event named
 * login_page_restore with no parameters. The inherited trySendEvent gets the SDK through the
 * overridden firebaseAnalytics property, which returns the instance passed to the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.pass_recovery

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.PasswordRecoveryPhoneScreenOpenedEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class PasswordRecoveryPhoneScreenOpenedEventSender (private val firebaseSDK: FirebaseSDK) : FirebaseEventSender<PasswordRecoveryPhoneScreenOpenedEvent> {


    override val firebaseAnalytics: FirebaseSDK
        get() = firebaseSDK

    /**
     * The incoming event's fields are never read, so every call sends the same event with no
     * parameters.
     */
    override fun sendEvent(event: PasswordRecoveryPhoneScreenOpenedEvent) {
        trySendEvent(FAEvent(EVENT_NAME))
    }

    companion object {
        private const val EVENT_NAME = "login_page_restore"
    }

}
