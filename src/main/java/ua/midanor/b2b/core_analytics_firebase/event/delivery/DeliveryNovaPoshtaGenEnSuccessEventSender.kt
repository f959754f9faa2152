/*
 * Converts a DeliveryNovaPoshtaGenEnSuccessEvent into an FAEvent named
 * "delivery_np_gen_en_success" that carries company, user, package and order values. It passes
 * that FAEvent to trySendEvent from FirebaseEventSender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.delivery

import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnSuccessEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

public class DeliveryNovaPoshtaGenEnSuccessEventSender : FirebaseEventSender<DeliveryNovaPoshtaGenEnSuccessEvent> {

    override val firebaseAnalytics: FirebaseSDK

    public constructor(firebaseAnalytics: FirebaseSDK) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    override fun sendEvent(event: DeliveryNovaPoshtaGenEnSuccessEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }

    companion object {
        private const val EVENT_NAME: String = "delivery_np_gen_en_success"
    }
}
