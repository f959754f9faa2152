/*
 * Sends an OrderDetailsActionsEmailStartEvent to Firebase analytics through trySendEvent, with the
 * string keys company_id, token, package and order_id. Unlike the finish counterpart, it sends no
 * template.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsEmailStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsActionsEmailStartEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsActionsEmailStartEvent> {

    companion object {
        /**
         * The name is spelled with mail, not email, matching the finish event's
         * order_details_actions_mail_finish.
         */
        private const val EVENT_NAME = "order_details_actions_mail_start"
    }

    override fun sendEvent(event: OrderDetailsActionsEmailStartEvent) {
        // The value under token is the event's userId, and package comes from typeOfPackage.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }
}
