/*
 * Turns a notification click into an analytics event named notification_click. The event carries
 * four string parameters, built fluently on FAEvent and handed to the inherited trySendEvent.
 */
package ua.midanor.b2b.core_analytics_firebase.event.push.legacy

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.NotificationClickEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class NotificationClickEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<NotificationClickEvent> {

    /**
     * Each key is a fixed string filled from one event field, with the token key taking userId, so
     * renaming a key changes the logged parameter name.
     */
    override fun sendEvent(event: NotificationClickEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("notification_label", event.notificationLabel)
        )
    }

    companion object {
        private const val EVENT_NAME = "notification_click"
    }
}
