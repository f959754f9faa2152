/*
 * Sends an OrderDetailsActionsPromChatEvent to Firebase analytics as
 * order_details_actions_prom_chat through trySendEvent. Its four string parameters are company_id,
 * token, package and order_id.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsPromChatEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsActionsPromChatEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsActionsPromChatEvent> {

    companion object {
        private const val EVENT_NAME = "order_details_actions_prom_chat"
    }

    override fun sendEvent(event: OrderDetailsActionsPromChatEvent) {
        // Keys differ from the event's field names here: token is read from userId and package
        // from typeOfPackage.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }
}
