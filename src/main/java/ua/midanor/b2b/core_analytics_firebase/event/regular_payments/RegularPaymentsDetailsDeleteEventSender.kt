/*
 * Binds the regular-payment details-delete event to its name through BaseAppEventSender. The base
 * class receives the SDK and that name, and all sending behaviour lives there.
 */
package ua.midanor.b2b.core_analytics_firebase.event.regular_payments

import ua.midanor.b2b.core_analytics.events.RegularPaymentDetailsDeleteEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class RegularPaymentsDetailsDeleteEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<RegularPaymentDetailsDeleteEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "payment_regular_pay_details_delete"
    }

}
