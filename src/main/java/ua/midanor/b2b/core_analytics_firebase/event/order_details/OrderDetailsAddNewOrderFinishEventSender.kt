/*
 * Reports an AddNewOrderFinishEvent as an FAEvent named add_new_order_finish, which lacks the
 * order_details prefix the sibling senders use. The event carries company, user, package and order
 * id.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.AddNewOrderFinishEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsAddNewOrderFinishEventSender(firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<AddNewOrderFinishEvent> {
    /**
     * Overrides the interface property with the injected FirebaseSDK.
     */
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics

    companion object{
        private const val EVENT_NAME = "add_new_order_finish"
    }
    override fun sendEvent(event: AddNewOrderFinishEvent) {
        // As in the other senders here, userId is written under the key token.
        FAEvent(EVENT_NAME)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .putString("order_id", event.orderId)
            .also { trySendEvent(it) }
    }
}
