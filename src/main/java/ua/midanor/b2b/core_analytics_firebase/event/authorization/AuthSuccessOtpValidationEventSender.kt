/*
 * Sends "login_page_otp_success" through BaseAppEventSender. The event therefore carries the
 * company id, user key and package parameters read from the AuthSuccessOtpValidationEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.authorization

import ua.midanor.b2b.core_analytics.events.AuthSuccessOtpValidationEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class AuthSuccessOtpValidationEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<AuthSuccessOtpValidationEvent>(firebaseSDK, EVENT_NAME) {
    companion object {
        private const val EVENT_NAME = "login_page_otp_success"
    }
}
