/*
 * Backs the notification data source with the shared database's notifications table. It converts
 * between domain Notification objects and NotificationDBO rows through the mapToDBO and
 * mapToDomain mappers on every read and write. Each method fetches the table from the database
 * anew, and only the observing stream is handed the injected IO dispatcher.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.data.database.Database
import ua.midanor.b2b.data.database.notifications.model.NotificationDBO
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.mappers.mapToDBO
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.mappers.mapToDomain
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.Notification

class NotificationsLocalDataSourceImpl(
    private val database: Database,
    private val dispatcherProvider: DispatcherProvider
) : NotificationsLocalDataSource {

    /**
     * Each list the table emits is converted element by element, so subscribers receive a fresh
     * domain list on every emission.
     */
    override fun observeNotifications(): Flow<List<Notification>> {
        return database.notificationsTable()
            .observeAll(dispatcherProvider.io)
            .map { list ->
                list.map { it.mapToDomain() }
            }
    }

    override suspend fun saveNotificationToStorage(notification: Notification) {
        database.notificationsTable()
            .insert(notification.mapToDBO())
    }

    override suspend fun deleteAllNotifications() {
        database.notificationsTable().deleteAll()
    }

    override suspend fun deleteNotificationsOlderThen(date: Long) {
        database.notificationsTable().deleteNotificationsOlderThen(date)
    }

    override suspend fun getNotificationsList(): List<Notification> {
        return database.notificationsTable().selectAll().map(NotificationDBO::mapToDomain)
    }

    override suspend fun saveNotificationsList(notifications: List<Notification>) {
        database.notificationsTable().insertList(notifications.map(Notification::mapToDBO))
    }

    override suspend fun setNotificationsViewed() {
        database.notificationsTable().setNotificationsViewed()
    }

    /**
     * Scans all stored rows in the order selectAll returns them and takes the first whose push
     * data has an order_id entry equal to the decimal text of orderId. For example, 42 matches
     * "42" but not "042". Any later rows for the same order are left unviewed.
     */
    override suspend fun markOrderNotificationViewed(orderId: Long) {
        // The order id is stored as a string in the push payload
        val id = database.notificationsTable().selectAll()
            .firstOrNull { it.pushData["order_id"] == orderId.toString() }
            ?.id
        // With no matching row the call does nothing and raises no error.
        if (id != null) {
            database.notificationsTable().setNotificationViewedById(id)
        }
    }
}
