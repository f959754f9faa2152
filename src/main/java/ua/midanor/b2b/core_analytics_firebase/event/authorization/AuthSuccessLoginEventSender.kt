/*
 * Sends "login" through BaseAppEventSender, which attaches the company id, user key and package
 * from the AuthSuccessLoginEvent. Only the event name is defined here.
 */
package ua.midanor.b2b.core_analytics_firebase.event.authorization

import ua.midanor.b2b.core_analytics.events.AuthSuccessLoginEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class AuthSuccessLoginEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<AuthSuccessLoginEvent>(firebaseSDK, EVENT_NAME) {
    companion object {
        private const val EVENT_NAME = "login"
    }
}
