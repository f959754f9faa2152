/*
 * Maps a ChatNewRoomListModeSelectedEvent onto an FAEvent named chat_list_filter, with four keys,
 * and hands it to trySendEvent. The payload has no room or customer key because it describes the
 * list, not a single room.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewRoomListModeSelectedEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatNewRoomListModeSelectedEventSender(
    override val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSender<ChatNewRoomListModeSelectedEvent> {

    override fun sendEvent(event: ChatNewRoomListModeSelectedEvent) {
        // The filterMode is sent through its value property under filter_mode, which is the same
        // key the list page sender uses.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
                .putString("filter_mode", event.filterMode.value)
        )
    }

    companion object {
        private const val EVENT_NAME = "chat_list_filter"
    }
}
