package ua.midanor.b2b.feature_tariffs_kmm.domain.analytics

/**
 * Contract for reporting the tariffs feature's screen-view and purchase analytics events, one
 * method per event.
 */
interface TariffAnalyticsDelegate {
    fun sendViewMainScreenEvent()
    fun sendBuySpecialOfferEvent()
    fun sendBuyRegularTariffFromMainScreenEvent()
    fun sendViewMainScreenNoOfferEvent()
    fun sendBuyRegularTariffEvent()
}
