/*
 * Declares the storage contract for notifications at the domain level. It offers one observable
 * stream of the full list, plus suspend calls that insert single items or lists, read everything,
 * delete, and flag notifications as viewed.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.Notification

interface NotificationsRepository {

    fun observeNotifications(): Flow<List<Notification>>

    suspend fun saveNotification(notification: Notification)

    suspend fun deleteAllNotifications()

    suspend fun deleteNotificationOlderThen(date: Long)

    suspend fun getNotificationsList(): List<Notification>

    suspend fun saveNotificationsList(notifications: List<Notification>)

    suspend fun markNotificationsViewed()

    suspend fun markOrderNotificationViewed(orderId: Long)
}
