/*
 * Adds no sending code of its own. It passes the FirebaseSDK and the name notice_section to
 * BaseAppEventSender, which handles every NoticeSectionEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.notice

import ua.midanor.b2b.core_analytics.events.NoticeSectionEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class NoticeSectionEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<NoticeSectionEvent>(firebaseSDK = firebaseSDK, eventName = EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "notice_section"
    }
}
