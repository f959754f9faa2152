/*
 * Implements the tariff analytics contract by forwarding each call to one shared BaseAnalytics
 * with a fixed singleton event object. No method takes arguments or returns a value, so the events
 * carry no extra data and call order is left to callers.
 */
package ua.midanor.b2b.feature_tariffs_kmm.domain.analytics

import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.BuyRegularTariffEvent
import ua.midanor.b2b.core_analytics.events.BuyRegularTariffFromMainEvent
import ua.midanor.b2b.core_analytics.events.BuySpecialOfferEvent
import ua.midanor.b2b.core_analytics.events.ViewMainScreenEvent
import ua.midanor.b2b.core_analytics.events.ViewMainScreenNoOfferEvent

class TariffAnalyticsDelegateImpl(
    private val analytics: BaseAnalytics
) : TariffAnalyticsDelegate {
    override fun sendViewMainScreenEvent() {
        analytics.send(ViewMainScreenEvent)
    }

    override fun sendBuySpecialOfferEvent() {
        analytics.send(BuySpecialOfferEvent)
    }

    /**
     * Kept apart from the plain regular-purchase event below, so purchases from the main screen
     * are counted separately.
     */
    override fun sendBuyRegularTariffFromMainScreenEvent() {
        analytics.send(BuyRegularTariffFromMainEvent)
    }

    override fun sendViewMainScreenNoOfferEvent() {
        analytics.send(ViewMainScreenNoOfferEvent)
    }

    override fun sendBuyRegularTariffEvent() {
        analytics.send(BuyRegularTariffEvent)

    }

}
