/*
 * Maps an OrderDetailsHistoryEvent onto an FAEvent named order_details_history and hands it to
 * trySendEvent from FirebaseEventSender. The injected FirebaseSDK is exposed as the interface's
 * firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsHistoryEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsHistoryEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsHistoryEvent> {

    companion object {
        private const val EVENT_NAME = "order_details_history"
    }

    override fun sendEvent(event: OrderDetailsHistoryEvent) {
        // Sends the same four parameters as the header-call sender: company_id, token (filled from
        // userId), package and order_id.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }
}
