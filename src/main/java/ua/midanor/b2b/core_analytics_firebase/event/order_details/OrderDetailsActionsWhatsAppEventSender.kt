/*
 * Sends an OrderDetailsActionsWhatsAppEvent to Firebase analytics as
 * order_details_actions_whatsapp through trySendEvent. It carries the string keys company_id,
 * token, package and order_id.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsWhatsAppEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsActionsWhatsAppEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsActionsWhatsAppEvent> {

    companion object {
        private const val EVENT_NAME = "order_details_actions_whatsapp"
    }

    override fun sendEvent(event: OrderDetailsActionsWhatsAppEvent) {
        // The token key gets the event's userId and package its typeOfPackage. company_id and
        // order_id map to same-named fields.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }
}
