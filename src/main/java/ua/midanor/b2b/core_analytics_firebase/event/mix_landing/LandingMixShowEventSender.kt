/*
 * Gives BaseAppEventSender the FirebaseSDK and the event name landing_mix_show for
 * LandingMixShowEvent; the class adds no code beyond that fixed name.
 */
package ua.midanor.b2b.core_analytics_firebase.event.mix_landing

import ua.midanor.b2b.core_analytics.events.LandingMixShowEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class LandingMixShowEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<LandingMixShowEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "landing_mix_show"
    }
}
