/*
 * Ties SettingsNotificationsOrderOnEvent to the Firebase event name
 * settings_notifications_order_on, handed with the FirebaseSDK to BaseAppEventSender; the matching
 * Off event has its own class and name.
 */
package ua.midanor.b2b.core_analytics_firebase.event.settings

import ua.midanor.b2b.core_analytics.events.SettingsNotificationsOrderOnEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class SettingsNotificationsOrderOnEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<SettingsNotificationsOrderOnEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "settings_notifications_order_on"
    }
}
