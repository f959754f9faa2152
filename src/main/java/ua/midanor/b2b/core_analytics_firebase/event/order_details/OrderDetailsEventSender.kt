/*
 * Sends the plain OrderDetailsEvent as an FAEvent named order_details, with company, user, package
 * and order id as strings. It goes through trySendEvent from FirebaseEventSender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsEventSender(firebaseAnalytics: FirebaseSDK) : FirebaseEventSender<OrderDetailsEvent> {
    /**
     * The FirebaseSDK passed to the constructor, exposed as the interface property.
     */
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics

    companion object{
        private const val EVENT_NAME = "order_details"
    }

    override fun sendEvent(event: OrderDetailsEvent) {
        // The key token carries userId, matching the other senders.
        FAEvent(EVENT_NAME)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .putString("order_id", event.orderId)
            .also { trySendEvent(it) }
    }
}
