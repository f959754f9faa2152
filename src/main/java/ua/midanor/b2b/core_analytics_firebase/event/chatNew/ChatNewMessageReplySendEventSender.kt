/*
 * Maps a ChatNewMessageReplySendEvent onto an FAEvent named chat_message_reply_send, with company,
 * token, package, customer and room keys, and hands it to trySendEvent. The SDK is injected
 * through the constructor as firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewMessageReplySendEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatNewMessageReplySendEventSender(
    override val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSender<ChatNewMessageReplySendEvent> {

    override fun sendEvent(event: ChatNewMessageReplySendEvent) {
        // The payload is identical to the reply-start sender's. Keeping the keys aligned lets a
        // start event be paired with its send event by room_id and customer_id.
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
        private const val EVENT_NAME = "chat_message_reply_send"
    }
}
