/*
 * Maps a ChatNewClientMessageReceivedEvent onto an FAEvent with five string parameters and hands
 * it to trySendEvent. The SDK is passed to the constructor and fills the firebaseAnalytics
 * property that FirebaseEventSender declares.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewClientMessageReceivedEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatNewClientMessageReceivedEventSender(
    override val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSender<ChatNewClientMessageReceivedEvent> {

    override fun sendEvent(event: ChatNewClientMessageReceivedEvent) {
        // Keys differ from field names here: clientId is sent as customer_id, and packageType is
        // sent as package.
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
        /**
         * The reported event name is this literal exactly as written, so dashboards must match its
         * spelling.
         */
        private const val EVENT_NAME = "chat_message_recieve"
    }
}
