/*
 * Maps a ChatNewMessageReplyStartEvent onto an FAEvent named chat_message_reply_start, with
 * company, token, package, customer and room keys, and hands it to trySendEvent. The SDK is
 * injected through the constructor as firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewMessageReplyStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatNewMessageReplyStartEventSender(
    override val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSender<ChatNewMessageReplyStartEvent> {

    override fun sendEvent(event: ChatNewMessageReplyStartEvent) {
        // Only the event name separates this from a reply send. The keys must stay the same as the
        // send sender's for the two events to line up.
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
        private const val EVENT_NAME = "chat_message_reply_start"
    }
}
