/*
 * Converts an OrderListEvent into an FAEvent named orders_list and sends it through the inherited
 * trySendEvent. The FirebaseSDK is provided as firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_list

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderListEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderListEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderListEvent> {

    companion object {
        private const val EVENT_NAME = "orders_list"
    }

    override fun sendEvent(event: OrderListEvent) {
        // Carries no order_id. The filter key records event.statusType, while token and package
        // come from the event's own token and packageType fields.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
                .putString("filter", event.statusType)
        )
    }
}
