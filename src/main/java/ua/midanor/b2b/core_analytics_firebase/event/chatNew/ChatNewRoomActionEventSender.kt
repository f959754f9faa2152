/*
 * Maps a ChatNewRoomActionEvent onto an FAEvent named chat_room_action and hands it to
 * trySendEvent. The payload carries company, token, package, room and the chosen action, with no
 * customer_id key.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewRoomActionEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatNewRoomActionEventSender(
    override val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSender<ChatNewRoomActionEvent> {

    override fun sendEvent(event: ChatNewRoomActionEvent) {
        // The action is sent as its value property under chat_action, so the reported string is
        // whatever that property holds.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
                .putString("room_id", event.roomId)
                .putString("chat_action", event.action.value)
        )
    }

    companion object {
        private const val EVENT_NAME = "chat_room_action"
    }
}
