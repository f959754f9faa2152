/*
 * Maps a ChatNewContextActionButtonEvent onto an FAEvent with company, token, package, customer
 * and room keys plus context_type, and hands it to trySendEvent. The SDK is passed to the
 * constructor and fills the firebaseAnalytics property that FirebaseEventSender declares.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewContextActionButtonEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatNewContextActionButtonEventSender(
    override val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSender<ChatNewContextActionButtonEvent> {

    override fun sendEvent(event: ChatNewContextActionButtonEvent) {
        // context is reported through its value property, so changing that property changes the
        // context_type string that analytics receives.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
                .putString("customer_id", event.clientId)
                .putString("room_id", event.roomId)
                .putString("context_type", event.context.value)
        )
    }

    companion object {
        private const val EVENT_NAME = "chat_context_button_click"
    }
}
