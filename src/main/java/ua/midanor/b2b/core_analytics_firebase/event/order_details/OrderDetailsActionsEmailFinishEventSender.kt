/*
 * Sends an OrderDetailsActionsEmailFinishEvent to Firebase analytics through trySendEvent. It uses
 * the four common order-details keys plus a fifth, template, which only the email and SMS finish
 * senders add.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsEmailFinishEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsActionsEmailFinishEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsActionsEmailFinishEvent> {

    companion object {
        /**
         * The reported name uses mail rather than email, so analytics queries must match
         * order_details_actions_mail_finish exactly.
         */
        private const val EVENT_NAME = "order_details_actions_mail_finish"
    }

    override fun sendEvent(event: OrderDetailsActionsEmailFinishEvent) {
        // token takes the event's userId and package its typeOfPackage. template carries the
        // event's template field.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
                .putString("template", event.template)
        )
    }
}
