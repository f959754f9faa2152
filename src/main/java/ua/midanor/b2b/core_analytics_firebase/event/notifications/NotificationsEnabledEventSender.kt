/*
 * Sends a NotificationsEnabledEvent to Firebase analytics as an event carrying only two string
 * parameters, the company id and the label, through trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.notifications

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.NotificationsEnabledEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class NotificationsEnabledEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<NotificationsEnabledEvent> {

    companion object {
        /**
         * The name reported is push_request_info, which is not derived from the class name.
         * Analytics queries for this event must use that name.
         */
        private const val EVENT_NAME = "push_request_info"
    }

    override fun sendEvent(event: NotificationsEnabledEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("label", event.label)
        )
    }
}
