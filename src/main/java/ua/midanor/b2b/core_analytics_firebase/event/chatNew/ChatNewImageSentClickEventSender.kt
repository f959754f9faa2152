/*
 * Maps a ChatNewImageSentClickEvent onto an FAEvent named chat_send_image and hands it to
 * trySendEvent. Its payload carries company, token, package, room and context_type, but no
 * customer_id key.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewImageSentClickEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatNewImageSentClickEventSender(
    override val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSender<ChatNewImageSentClickEvent> {

    override fun sendEvent(event: ChatNewImageSentClickEvent) {
        // The context is sent through its value property. If a client key is needed, it must be
        // added to this chain.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
                .putString("room_id", event.roomId)
                .putString("context_type", event.context.value)
        )
    }

    companion object {
        private const val EVENT_NAME = "chat_send_image"
    }
}
