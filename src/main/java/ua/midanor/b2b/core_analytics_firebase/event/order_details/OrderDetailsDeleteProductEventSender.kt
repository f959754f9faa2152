/*
 * Turns an OrderDetailsDeleteProductEvent into an FAEvent named order_details_delete_product with
 * company, user, package and order id strings. It then hands the event to trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsDeleteProductEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsDeleteProductEventSender(firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsDeleteProductEvent> {
    /**
     * Keeps the injected FirebaseSDK in the property the interface requires.
     */
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics
    companion object{
        private const val EVENT_NAME = "order_details_delete_product"
    }
    override fun sendEvent(event: OrderDetailsDeleteProductEvent) {
        // The also block passes the built event on, and sendEvent itself returns nothing.
        FAEvent(EVENT_NAME)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .putString("order_id", event.orderId)
            .also { trySendEvent(it) }
    }
}
