/*
 * Gives BaseAppEventSender the FirebaseSDK and the fixed event name top_landing_seller for
 * TopLandingSellerEvent; nothing else is defined here.
 */
package ua.midanor.b2b.core_analytics_firebase.event.top_landing

import ua.midanor.b2b.core_analytics.events.TopLandingSellerEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class TopLandingSellerEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<TopLandingSellerEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "top_landing_seller"
    }
}
