/*
 * Logs a constant event name through FirebaseSDK.log for every BuySpecialOfferEvent it receives.
 */
package ua.midanor.b2b.core_analytics_firebase.event.tariffs

import ua.midanor.b2b.core_analytics.base.BaseEventSender
import ua.midanor.b2b.core_analytics.events.BuySpecialOfferEvent
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class TariffBuySpecialOfferEventSender(
    private val firebaseSDK: FirebaseSDK,
) : BaseEventSender<BuySpecialOfferEvent> {

    /**
     * The event is ignored and parameters are null, so each call produces the same parameterless
     * log entry.
     */
    override fun sendEvent(event: BuySpecialOfferEvent) {
        firebaseSDK.log(EVENT_NAME, null)
    }

    companion object {
        private const val EVENT_NAME = "rates_spec_enable_promo_click"
    }
}
