/*
 * Builds an order_details_copy FAEvent from an OrderDetailsCopyEvent and sends it via
 * trySendEvent. It carries only company id, user id and package, with no order_id parameter.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsCopyEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsCopyEventSender(firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsCopyEvent> {
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics
    companion object{
        private const val EVENT_NAME = "order_details_copy"
    }
    override fun sendEvent(event: OrderDetailsCopyEvent) {
        // Makes three putString calls, and the user id again goes under the key token.
        FAEvent(EVENT_NAME)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .also { trySendEvent(it) }
    }
}
