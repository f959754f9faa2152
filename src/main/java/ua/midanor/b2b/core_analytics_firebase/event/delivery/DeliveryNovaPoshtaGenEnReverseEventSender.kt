/*
 * Maps a DeliveryNovaPoshtaGenEnReverseEvent onto an FAEvent named "delivery_np_gen_en_reverse"
 * with four string parameters. It passes that FAEvent to trySendEvent, inherited from
 * FirebaseEventSender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.delivery

import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnReverseEvent
import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

public class DeliveryNovaPoshtaGenEnReverseEventSender : FirebaseEventSender<DeliveryNovaPoshtaGenEnReverseEvent> {

    override val firebaseAnalytics: FirebaseSDK

    public constructor(firebaseAnalytics: FirebaseSDK) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    override fun sendEvent(event: DeliveryNovaPoshtaGenEnReverseEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("order_id", event.orderId)
        )
    }

    /**
     * EVENT_NAME is the only thing that distinguishes this sender's output from the
     * reverse_disable sender, whose event fields and keys are the same.
     */
    companion object {
        private const val EVENT_NAME: String = "delivery_np_gen_en_reverse"
    }
}
