/*
 * Builds an FAEvent named "chat_page" from a ChatNewRoomPageEvent and passes it to the inherited
 * trySendEvent. It carries the same three keys as the room-list sender, plus room and customer
 * identifiers.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewRoomPageEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

public class ChatNewRoomPageEventSender : FirebaseEventSender<ChatNewRoomPageEvent> {

    override val firebaseAnalytics: FirebaseSDK

    public constructor(firebaseAnalytics: FirebaseSDK) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    override fun sendEvent(event: ChatNewRoomPageEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
                .putString(ChatParam.ROOM_ID, event.roomId)
                .putString(ChatParam.CUSTOMER_ID, event.clientId)
        )
    }

    companion object {
        private const val EVENT_NAME: String = "chat_page"
    }
}
