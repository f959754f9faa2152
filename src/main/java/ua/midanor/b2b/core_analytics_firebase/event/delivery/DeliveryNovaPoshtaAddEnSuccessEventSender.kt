/*
 * Turns a DeliveryNovaPoshtaAddEnSuccessEvent into an FAEvent named "delivery_np_add_en_success"
 * with four string parameters. It passes the result to trySendEvent from FirebaseEventSender,
 * using the FirebaseSDK stored by the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.delivery

import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaAddEnSuccessEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

public class DeliveryNovaPoshtaAddEnSuccessEventSender : FirebaseEventSender<DeliveryNovaPoshtaAddEnSuccessEvent> {

    override val firebaseAnalytics: FirebaseSDK

    public constructor(firebaseAnalytics: FirebaseSDK) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    override fun sendEvent(event: DeliveryNovaPoshtaAddEnSuccessEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }

    companion object {
        private const val EVENT_NAME: String = "delivery_np_add_en_success"
    }
}
