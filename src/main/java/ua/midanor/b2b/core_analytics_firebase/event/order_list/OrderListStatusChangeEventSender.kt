/*
 * Logs an order status change from the order list: an OrderListStatusChangeEvent becomes an
 * FAEvent named order_status_change. It is sent through the inherited trySendEvent using the
 * FirebaseSDK given as firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_list

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderListStatusChangeEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderListStatusChangeEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderListStatusChangeEvent> {

    companion object {
        private const val EVENT_NAME = "order_status_change"
    }

    override fun sendEvent(event: OrderListStatusChangeEvent) {
        // Builds six string parameters: company_id, token and package as in OrderListEvent, plus
        // order_id, order_status from orderStatusType and order_cancel_reason from
        // orderCancellationType.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
                .putString("order_id", event.orderId)
                .putString("order_status", event.orderStatusType)
                .putString("order_cancel_reason", event.orderCancellationType)
        )
    }
}
