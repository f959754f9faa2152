/*
 * Maps a ChatNewRoomListPageEvent onto an FAEvent named chat_list_page, with the same four keys as
 * the filter sender, and hands it to trySendEvent. The SDK is injected through the constructor as
 * firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewRoomListPageEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatNewRoomListPageEventSender(
    override val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSender<ChatNewRoomListPageEvent> {

    override fun sendEvent(event: ChatNewRoomListPageEvent) {
        // filter_mode reports which list mode was active when the page event fired, using the same
        // value property as chat_list_filter.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
                .putString("filter_mode", event.filterMode.value)
        )
    }

    companion object {
        private const val EVENT_NAME = "chat_list_page"
    }
}
