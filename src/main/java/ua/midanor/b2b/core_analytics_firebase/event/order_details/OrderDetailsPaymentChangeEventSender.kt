/*
 * Reports a payment change on an order by building an FAEvent named payment_change and passing it
 * to the inherited trySendEvent. The FirebaseSDK is supplied as firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsPaymentChangeEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsPaymentChangeEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsPaymentChangeEvent> {

    companion object {
        private const val EVENT_NAME = "payment_change"
    }

    override fun sendEvent(event: OrderDetailsPaymentChangeEvent) {
        // payment is the only parameter beyond the shared company_id, token, package and order_id
        // set. As in the other order-details senders, token is filled from event.userId.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("payment", event.payment)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }
}
