/*
 * Reports a BuyRegularTariffFromMainEvent by logging a constant event name directly on
 * FirebaseSDK, bypassing any base sender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.tariffs

import ua.midanor.b2b.core_analytics.base.BaseEventSender
import ua.midanor.b2b.core_analytics.events.BuyRegularTariffFromMainEvent
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class TariffBuyRegularFromMainEventSender(
    private val firebaseSDK: FirebaseSDK,
) : BaseEventSender<BuyRegularTariffFromMainEvent> {

    /**
     * Nothing from the event is used and null is passed for parameters, so each call logs an
     * identical name only.
     */
    override fun sendEvent(event: BuyRegularTariffFromMainEvent) {
        firebaseSDK.log(EVENT_NAME, null)
    }

    companion object {
        private const val EVENT_NAME = "rates_spec_disable_click"
    }
}
