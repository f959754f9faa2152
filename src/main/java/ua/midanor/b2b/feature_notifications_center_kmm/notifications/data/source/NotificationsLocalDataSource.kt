/*
 * Defines the storage operations the repository delegates to, expressed in domain Notification
 * objects so callers never handle database rows. observeNotifications returns a Flow for live
 * updates, while every other member is a one-shot suspend call.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.source

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.Notification

interface NotificationsLocalDataSource {

    fun observeNotifications(): Flow<List<Notification>>

    suspend fun saveNotificationToStorage(notification: Notification)

    suspend fun deleteAllNotifications()

    suspend fun deleteNotificationsOlderThen(date: Long)

    suspend fun getNotificationsList(): List<Notification>

    suspend fun saveNotificationsList(notifications: List<Notification>)

    suspend fun setNotificationsViewed()

    suspend fun markOrderNotificationViewed(orderId: Long)
}
