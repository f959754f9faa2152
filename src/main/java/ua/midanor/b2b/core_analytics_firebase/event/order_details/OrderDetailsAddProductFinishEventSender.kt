/*
 * Maps an OrderDetailsAddProductFinishEvent onto an FAEvent named order_details_add_product_finish
 * with four string parameters. It then sends the event through trySendEvent, inherited from
 * FirebaseEventSender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsAddProductFinishEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsAddProductFinishEventSender(firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsAddProductFinishEvent> {
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics
    companion object{
        /**
         * The event name is fixed at compile time, and the product start and finish senders differ
         * only in this constant and the event type.
         */
        private const val EVENT_NAME = "order_details_add_product_finish"
    }
    override fun sendEvent(event: OrderDetailsAddProductFinishEvent) {
        FAEvent(EVENT_NAME)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .putString("order_id", event.orderId)
            .also { trySendEvent(it) }
    }
}
