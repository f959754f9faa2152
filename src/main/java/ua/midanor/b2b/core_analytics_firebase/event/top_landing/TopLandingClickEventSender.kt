/*
 * Gives BaseAppEventSender the FirebaseSDK and the fixed event name top_landing_click for
 * TopLandingClickEvent; nothing else is defined here.
 */
package ua.midanor.b2b.core_analytics_firebase.event.top_landing

import ua.midanor.b2b.core_analytics.events.TopLandingClickEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class TopLandingClickEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<TopLandingClickEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "top_landing_click"
    }
}
