/*
 * Turns an OrderDetailsAddDiscountFinishEvent into an FAEvent named
 * order_details_add_discount_finish. It fills in five string parameters and hands the event to
 * trySendEvent from FirebaseEventSender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsAddDiscountFinishEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsAddDiscountFinishEventSender(firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsAddDiscountFinishEvent> {
    /**
     * Stores the constructor's FirebaseSDK as the property the FirebaseEventSender interface
     * declares.
     */
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics
    companion object{
        private const val EVENT_NAME = "order_details_add_discount_finish"
    }
    override fun sendEvent(event: OrderDetailsAddDiscountFinishEvent) {
        // The user id is sent under the key token. The discount type is sent through its value
        // property, not as the object itself.
        FAEvent(EVENT_NAME)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .putString("order_id", event.orderId)
            .putString("discount_type", event.discountType.value)
            .also { trySendEvent(it) }
    }
}
