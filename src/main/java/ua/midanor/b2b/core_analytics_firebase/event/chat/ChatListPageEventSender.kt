/*
 * Declares a sender typed for TopLandingShowEvent that reports under the name top_landing_show.
 * The class body holds only that name, so all of its behaviour comes from BaseAppEventSender.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chat

import ua.midanor.b2b.core_analytics.events.TopLandingShowEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ChatListPageEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<TopLandingShowEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "top_landing_show"
    }
}
