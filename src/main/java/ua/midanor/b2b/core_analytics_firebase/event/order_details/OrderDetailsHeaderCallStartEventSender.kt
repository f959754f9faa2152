/*
 * Turns an OrderDetailsHeaderCallStartEvent into an FAEvent named order_details_header_call_start
 * and passes it to the inherited trySendEvent. The FirebaseSDK given to the constructor fills the
 * interface's firebaseAnalytics property.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsHeaderCallStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsHeaderCallStartEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsHeaderCallStartEvent> {

    companion object {
        private const val EVENT_NAME = "order_details_header_call_start"
    }

    override fun sendEvent(event: OrderDetailsHeaderCallStartEvent) {
        // Each putString adds one parameter to the chained FAEvent. The token key carries
        // event.userId, not a separate token field.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }
}
