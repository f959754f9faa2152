/*
 * Reports an OrderDetailsDeliveryEvent as an FAEvent named order_details_delivery, filled with
 * company id, user id, package and order id. It then passes the event to trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsDeliveryEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsDeliveryEventSender(firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsDeliveryEvent> {
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics

    companion object{
        /**
         * Only this sender uses this name, and other classes cannot read it.
         */
        private const val EVENT_NAME = "order_details_delivery"
    }

    /**
     * Reads each field straight from the event into putString in a fixed order.
     */
    override fun sendEvent(event: OrderDetailsDeliveryEvent) {
        FAEvent(EVENT_NAME)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .putString("order_id", event.orderId)
            .also { trySendEvent(it) }
    }
}
