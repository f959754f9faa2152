/*
 * Maps the regular-payment start event to its name via BaseAppEventSender. The SDK and name go to
 * the base class, which does the actual sending.
 */
package ua.midanor.b2b.core_analytics_firebase.event.regular_payments

import ua.midanor.b2b.core_analytics.events.RegularPaymentStartEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class RegularPaymentsStartEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<RegularPaymentStartEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "payment_settings_regular_pay_start"
    }
}
