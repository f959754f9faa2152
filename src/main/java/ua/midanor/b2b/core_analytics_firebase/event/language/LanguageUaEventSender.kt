/*
 * Pairs LanguageUaEvent with the Firebase event name language_ua by handing that name and the
 * FirebaseSDK to BaseAppEventSender; no behaviour of its own.
 */
package ua.midanor.b2b.core_analytics_firebase.event.language

import ua.midanor.b2b.core_analytics.events.LanguageUaEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class LanguageUaEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<LanguageUaEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "language_ua"
    }
}
