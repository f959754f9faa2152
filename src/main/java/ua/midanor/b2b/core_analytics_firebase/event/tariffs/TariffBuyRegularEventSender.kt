/*
 * Logs one fixed event name through FirebaseSDK.log each time a BuyRegularTariffEvent is sent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.tariffs

import ua.midanor.b2b.core_analytics.base.BaseEventSender
import ua.midanor.b2b.core_analytics.events.BuyRegularTariffEvent
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class TariffBuyRegularEventSender(
    private val firebaseSDK: FirebaseSDK,
) : BaseEventSender<BuyRegularTariffEvent> {

    /**
     * The event argument is never read and parameters are null, so every call logs the same bare
     * name.
     */
    override fun sendEvent(event: BuyRegularTariffEvent) {
        firebaseSDK.log(EVENT_NAME, null)
    }

    companion object {
        private const val EVENT_NAME = "rates_spec_enable_click"
    }
}
