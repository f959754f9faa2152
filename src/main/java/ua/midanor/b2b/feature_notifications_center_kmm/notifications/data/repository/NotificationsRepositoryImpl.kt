/*
 * Fulfils the notifications repository by forwarding every call, with its arguments unchanged, to
 * the injected local data source. The repository adds no caching, mapping or checks of its own.
 * Threading, conversion to database rows and the matching of order notifications all live in that
 * source, so behaviour changes belong there.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.source.NotificationsLocalDataSource
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.Notification

class NotificationsRepositoryImpl(
    private val localDataSource: NotificationsLocalDataSource
) : NotificationsRepository {

    override fun observeNotifications(): Flow<List<Notification>> {
        return localDataSource.observeNotifications()
    }

    override suspend fun saveNotification(notification: Notification) {
        localDataSource.saveNotificationToStorage(notification)
    }

    override suspend fun deleteAllNotifications() {
        localDataSource.deleteAllNotifications()
    }

    /**
     * The cutoff is passed through as is, so its unit and whether the comparison is strict are
     * decided by the data source and its table.
     */
    override suspend fun deleteNotificationOlderThen(date: Long) {
        localDataSource.deleteNotificationsOlderThen(date)
    }

    override suspend fun getNotificationsList(): List<Notification> {
        return localDataSource.getNotificationsList()
    }

    override suspend fun saveNotificationsList(notifications: List<Notification>) {
        localDataSource.saveNotificationsList(notifications)
    }

    override suspend fun markNotificationsViewed() {
        localDataSource.setNotificationsViewed()
    }

    override suspend fun markOrderNotificationViewed(orderId: Long) {
        localDataSource.markOrderNotificationViewed(orderId)
    }
}
