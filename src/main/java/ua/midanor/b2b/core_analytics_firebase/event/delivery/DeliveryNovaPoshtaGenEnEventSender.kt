/*
 * Sends a DeliveryNovaPoshtaGenEnEvent by putting its company, user, package and order fields into
 * an FAEvent named "delivery_np_gen_en". It then hands that FAEvent to the inherited trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.delivery

import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

public class DeliveryNovaPoshtaGenEnEventSender : FirebaseEventSender<DeliveryNovaPoshtaGenEnEvent> {

    override val firebaseAnalytics: FirebaseSDK

    public constructor(firebaseAnalytics: FirebaseSDK) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    override fun sendEvent(event: DeliveryNovaPoshtaGenEnEvent) {
        // The four keys and the fields they come from match the other delivery senders here, so
        // only EVENT_NAME tells these events apart.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }

    companion object {
        private const val EVENT_NAME: String = "delivery_np_gen_en"
    }
}
