/*
 * Builds an FAEvent named order_details_add_discount_start from an
 * OrderDetailsAddDiscountStartEvent. It attaches company, user, package and order id as string
 * parameters, then passes the event to trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsAddDiscountStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsAddDiscountStartEventSender(firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsAddDiscountStartEvent> {
    /**
     * Holds the FirebaseSDK given to the constructor, as FirebaseEventSender requires.
     */
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics

    companion object{
        private const val EVENT_NAME = "order_details_add_discount_start"
    }
    override fun sendEvent(event: OrderDetailsAddDiscountStartEvent) {
        // The also block hands the finished FAEvent to trySendEvent, and sendEvent drops its
        // result.
        FAEvent(EVENT_NAME)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .putString("order_id", event.orderId)
            .also { trySendEvent(it) }
    }
}
