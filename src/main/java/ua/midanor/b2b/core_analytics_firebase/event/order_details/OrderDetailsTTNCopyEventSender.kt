/*
 * Builds an FAEvent for an OrderDetailsTTNCopyEvent and hands it to trySendEvent from
 * FirebaseEventSender, using the injected FirebaseSDK as firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsTTNCopyEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsTTNCopyEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsTTNCopyEvent> {

    companion object {
        /**
         * The logged event name is this constant, which does not repeat the class name, so
         * analytics queries must use it exactly as written.
         */
        private const val EVENT_NAME = "order_details_en_copy"
    }

    override fun sendEvent(event: OrderDetailsTTNCopyEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }
}
