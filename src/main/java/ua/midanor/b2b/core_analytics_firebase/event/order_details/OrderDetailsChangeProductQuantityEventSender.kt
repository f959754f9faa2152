/*
 * Sends an OrderDetailsChangeProductQuantityEvent as an FAEvent named
 * order_details_change_product_quantity. Unlike its siblings, it also records a quantity parameter
 * ahead of the usual company, user, package and order id.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsChangeProductQuantityEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsChangeProductQuantityEventSender(
    firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsChangeProductQuantityEvent> {
    /**
     * FirebaseSDK from the constructor, required by FirebaseEventSender.
     */
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics
    companion object {
        private const val EVENT_NAME = "order_details_change_product_quantity"
    }

    override fun sendEvent(event: OrderDetailsChangeProductQuantityEvent) {
        // The quantity is not passed as a plain string; its value property supplies the text that
        // is logged.
        FAEvent(EVENT_NAME)
            .putString("quantity", event.quantity.value)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .putString("order_id", event.orderId)
            .also { trySendEvent(it) }
    }
}
