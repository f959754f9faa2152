/*
 * Maps the regular-payment finish event to its name by passing the SDK and that name to
 * BaseAppEventSender. The base class holds every behaviour of this sender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.regular_payments

import ua.midanor.b2b.core_analytics.events.RegularPaymentFinishEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class RegularPaymentsFinishEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<RegularPaymentFinishEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "payment_settings_regular_pay_finish"
    }
}
