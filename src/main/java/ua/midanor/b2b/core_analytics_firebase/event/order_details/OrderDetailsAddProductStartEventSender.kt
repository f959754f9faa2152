/*
 * Builds an order_details_add_product_start FAEvent from an OrderDetailsAddProductStartEvent. It
 * attaches company id, user id, package and order id, and passes the event to trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsAddProductStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsAddProductStartEventSender(firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsAddProductStartEvent> {
    /**
     * Injected FirebaseSDK, exposed for FirebaseEventSender.
     */
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics
    companion object{
        private const val EVENT_NAME = "order_details_add_product_start"
    }
    /**
     * Reads four fields from the event and adds no values of its own; it returns once trySendEvent
     * returns.
     */
    override fun sendEvent(event: OrderDetailsAddProductStartEvent) {
        FAEvent(EVENT_NAME)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .putString("order_id", event.orderId)
            .also { trySendEvent(it) }
    }
}
