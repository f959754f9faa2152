/*
 * Binds the regular-payment details event to its name through BaseAppEventSender. The base class
 * gets the SDK and name and does all the sending.
 */
package ua.midanor.b2b.core_analytics_firebase.event.regular_payments

import ua.midanor.b2b.core_analytics.events.RegularPaymentDetailsEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class RegularPaymentsDetailsEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<RegularPaymentDetailsEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "payment_regular_pay_details"
    }
}
