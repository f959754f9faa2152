/*
 * Converts an OrderDetailsBannerBdEvent into an FAEvent named order_details_banner_bd. It uses the
 * same four string parameters as the other order detail senders and hands the event to
 * trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_details

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsBannerBdEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderDetailsBannerBdEventSender(
    firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<OrderDetailsBannerBdEvent> {
    override val firebaseAnalytics: FirebaseSDK = firebaseAnalytics
    companion object {
        private const val EVENT_NAME = "order_details_banner_bd"
    }

    /**
     * The parameter keys are literal strings, so renaming one changes the key recorded with the
     * event.
     */
    override fun sendEvent(event: OrderDetailsBannerBdEvent) {
        FAEvent(EVENT_NAME)
            .putString("company_id", event.companyId)
            .putString("token", event.userId)
            .putString("package", event.typeOfPackage)
            .putString("order_id", event.orderId)
            .also { trySendEvent(it) }
    }
}
