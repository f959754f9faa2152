/*
 * Adds no sending code of its own. It passes the FirebaseSDK and the name notice_list to
 * BaseAppEventSender, which handles every NoticeListEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.notifications

import ua.midanor.b2b.core_analytics.events.NoticeListEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class NoticeListEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<NoticeListEvent>(firebaseSDK = firebaseSDK, eventName = EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "notice_list"
    }
}
