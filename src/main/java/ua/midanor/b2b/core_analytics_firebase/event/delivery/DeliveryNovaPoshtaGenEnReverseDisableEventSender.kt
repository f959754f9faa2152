/*
 * Reports a DeliveryNovaPoshtaGenEnReverseDisableEvent as an FAEvent named
 * "delivery_np_gen_en_reverse_disable". It takes company_id, token, package and order_id from the
 * event and sends the result through trySendEvent of FirebaseEventSender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.delivery

import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnReverseDisableEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

public class DeliveryNovaPoshtaGenEnReverseDisableEventSender :
        FirebaseEventSender<DeliveryNovaPoshtaGenEnReverseDisableEvent> {

    /**
     * This val has no initializer, so Kotlin requires the secondary constructor to assign it
     * exactly once before the object can be used.
     */
    override val firebaseAnalytics: FirebaseSDK

    public constructor(firebaseAnalytics: FirebaseSDK) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    override fun sendEvent(event: DeliveryNovaPoshtaGenEnReverseDisableEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }

    companion object {
        private const val EVENT_NAME: String = "delivery_np_gen_en_reverse_disable"
    }
}
