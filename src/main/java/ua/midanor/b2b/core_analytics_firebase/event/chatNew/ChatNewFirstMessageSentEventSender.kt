/*
 * Maps a ChatNewFirstMessageSentEvent onto an FAEvent named chat_first_message, with company,
 * token, package, customer and room keys, and hands it to trySendEvent. The constructor's SDK
 * serves as the firebaseAnalytics property that the interface requires.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewFirstMessageSentEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatNewFirstMessageSentEventSender(
    override val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSender<ChatNewFirstMessageSentEvent> {

    override fun sendEvent(event: ChatNewFirstMessageSentEvent) {
        // The key names follow the other chat senders: clientId is sent as customer_id and
        // packageType as package, so reports can join these events.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
                .putString("customer_id", event.clientId)
                .putString("room_id", event.roomId)
        )
    }

    companion object {
        private const val EVENT_NAME = "chat_first_message"
    }
}
