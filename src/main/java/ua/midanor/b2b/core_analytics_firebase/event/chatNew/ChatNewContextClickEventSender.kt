/*
 * Maps a ChatNewContextClickEvent onto the same six keys as the context action button sender,
 * under the name chat_context_click. The payload is passed to trySendEvent, and the SDK is
 * injected through the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewContextClickEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatNewContextClickEventSender(
    override val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSender<ChatNewContextClickEvent> {

    override fun sendEvent(event: ChatNewContextClickEvent) {
        // Each putString adds one key to the chain. The event name is the only thing that
        // distinguishes a plain context click from an action button click.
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
        private const val EVENT_NAME = "chat_context_click"
    }
}
