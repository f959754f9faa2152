/*
 * Sends an OrderDetailsActionsCallStartEvent to Firebase analytics as
 * order_details_actions_call_start through trySendEvent. It carries the same four string keys as
 * the other order-details action senders: company_id, token, package and order_id.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsCallStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsActionsCallStartEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsActionsCallStartEvent> {

    companion object {
        private const val EVENT_NAME = "order_details_actions_call_start"
    }

    override fun sendEvent(event: OrderDetailsActionsCallStartEvent) {
        // The token key is filled from the event's userId and package from typeOfPackage.
        // Parameter keys therefore differ from the event's field names.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }
}
