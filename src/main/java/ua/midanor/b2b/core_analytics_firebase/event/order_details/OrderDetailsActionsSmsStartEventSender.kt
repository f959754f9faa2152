/*
 * Sends an OrderDetailsActionsSmsStartEvent to Firebase analytics as
 * order_details_actions_sms_start through trySendEvent. It carries company_id, token, package and
 * order_id, and no template, unlike the SMS finish sender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsActionsSmsStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsActionsSmsStartEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsActionsSmsStartEvent> {

    companion object {
        private const val EVENT_NAME = "order_details_actions_sms_start"
    }

    override fun sendEvent(event: OrderDetailsActionsSmsStartEvent) {
        // The token parameter takes the event's userId, and package takes its typeOfPackage.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }
}
