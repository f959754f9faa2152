/*
 * Turns raw push data into a notification and stores it. A null result means the data produced no
 * notification.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.Notification

interface NotificationCenterProcessor {
    fun processData(data: Map<String, String>) : Notification?

    fun saveNotificationFromData(data: Map<String, String>)
}
