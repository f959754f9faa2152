/*
 * Sends a DeliveryNovaPoshtaGenEnSaveEvent as an FAEvent named "delivery_np_gen_en_save". It fills
 * company_id, token, package and order_id from the event and hands the result to the inherited
 * trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.delivery

import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnSaveEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

public class DeliveryNovaPoshtaGenEnSaveEventSender : FirebaseEventSender<DeliveryNovaPoshtaGenEnSaveEvent> {

    override val firebaseAnalytics: FirebaseSDK

    public constructor(firebaseAnalytics: FirebaseSDK) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    override fun sendEvent(event: DeliveryNovaPoshtaGenEnSaveEvent) {
        // The putString calls are chained, so the value passed to trySendEvent is whatever the
        // last putString returns.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }

    companion object {
        private const val EVENT_NAME: String = "delivery_np_gen_en_save"
    }
}
