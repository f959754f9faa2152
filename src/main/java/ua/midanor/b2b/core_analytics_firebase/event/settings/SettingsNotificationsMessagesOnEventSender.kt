/*
 * Ties SettingsNotificationsMessagesOnEvent to the Firebase event name
 * settings_notifications_messages_on, passed with the FirebaseSDK to BaseAppEventSender; its Off
 * counterpart is a separate class with its own name.
 */
package ua.midanor.b2b.core_analytics_firebase.event.settings

import ua.midanor.b2b.core_analytics.events.SettingsNotificationsMessagesOnEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class SettingsNotificationsMessagesOnEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<SettingsNotificationsMessagesOnEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "settings_notifications_messages_on"
    }
}
