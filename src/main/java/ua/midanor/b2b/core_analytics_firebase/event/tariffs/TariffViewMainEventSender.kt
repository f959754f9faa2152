/*
 * Records a ViewMainScreenEvent by calling FirebaseSDK.log with a fixed event name.
 */
package ua.midanor.b2b.core_analytics_firebase.event.tariffs

import ua.midanor.b2b.core_analytics.base.BaseEventSender
import ua.midanor.b2b.core_analytics.events.ViewMainScreenEvent
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class TariffViewMainEventSender(
    private val firebaseSDK: FirebaseSDK,
) : BaseEventSender<ViewMainScreenEvent> {

    /**
     * No event fields are read and parameters are null, so every call yields an identical
     * parameterless entry.
     */
    override fun sendEvent(event: ViewMainScreenEvent) {
        firebaseSDK.log(EVENT_NAME, null)
    }

    companion object {
        private const val EVENT_NAME = "rates_spec_enable_show"
    }
}
