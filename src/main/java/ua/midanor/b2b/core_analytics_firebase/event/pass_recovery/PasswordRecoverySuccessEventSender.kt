/*
 * Reports a completed password recovery as the Firebase event login_page_restore_success with no
 * parameters. It passes the event to the inherited trySendEvent, which reaches the SDK through
 * firebaseAnalytics backed by the constructor argument.
 */
package ua.midanor.b2b.core_analytics_firebase.event.pass_recovery

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.PasswordRecoverySuccessEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class PasswordRecoverySuccessEventSender (private val firebaseSDK: FirebaseSDK) : FirebaseEventSender<PasswordRecoverySuccessEvent> {


    override val firebaseAnalytics: FirebaseSDK
        get() = firebaseSDK

    /**
     * The event argument is ignored, so every call produces an identical event.
     */
    override fun sendEvent(event: PasswordRecoverySuccessEvent) {
        trySendEvent(FAEvent(EVENT_NAME))
    }

    companion object {
        private const val EVENT_NAME = "login_page_restore_success"
    }

}
