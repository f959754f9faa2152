/*
 * Sends a LandingMixClickEvent to Firebase analytics as an event named landing_mix_click with four
 * string parameters, then hands it to trySendEvent from FirebaseEventSender. The FirebaseSDK it
 * uses is the one supplied at construction.
 */
package ua.midanor.b2b.core_analytics_firebase.event.mix_landing

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.LandingMixClickEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class LandingMixClickEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<LandingMixClickEvent> {

    companion object {
        private const val EVENT_NAME = "landing_mix_click"
    }

    override fun sendEvent(event: LandingMixClickEvent) {
        // Parameters are added by chaining putString calls on the FAEvent. The keys company_id,
        // token, package and label take the event's companyId, token, packageType and label in
        // that order.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.token)
                .putString("package", event.packageType)
                .putString("label", event.label)
        )
    }
}
