/*
 * Records a ViewMainScreenNoOfferEvent by handing a fixed event name straight to FirebaseSDK.log.
 */
package ua.midanor.b2b.core_analytics_firebase.event.tariffs

import ua.midanor.b2b.core_analytics.base.BaseEventSender
import ua.midanor.b2b.core_analytics.events.ViewMainScreenNoOfferEvent
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class TariffViewMainNoOfferEventSender(
    private val firebaseSDK: FirebaseSDK,
) : BaseEventSender<ViewMainScreenNoOfferEvent> {

    /**
     * The event object is unused and null stands in for parameters, so repeated calls each log the
     * same bare name.
     */
    override fun sendEvent(event: ViewMainScreenNoOfferEvent) {
        firebaseSDK.log(EVENT_NAME, null)
    }

    companion object {
        private const val EVENT_NAME = "rates_spec_disable_show"
    }

}
