/*
 * Turns a ChatNewRoomListPageOpenedEvent into an FAEvent named "chat_list_page_opened" with three
 * string parameters and passes it to trySendEvent, which the class inherits from
 * FirebaseEventSender. The FirebaseSDK given to the constructor is kept as the override of
 * firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewRoomListPageOpenedEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

public class ChatNewRoomListPageOpenedEventSender : FirebaseEventSender<ChatNewRoomListPageOpenedEvent> {

    override val firebaseAnalytics: FirebaseSDK

    public constructor(firebaseAnalytics: FirebaseSDK) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    override fun sendEvent(event: ChatNewRoomListPageOpenedEvent) {
        // The parameter keys are written inline here rather than taken from ChatParam.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
        )
    }

    companion object {
        private const val EVENT_NAME: String = "chat_list_page_opened"
    }
}
