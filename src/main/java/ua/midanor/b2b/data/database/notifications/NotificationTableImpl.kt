/*
 * Stores notification records through the generated SQLDelight notification queries and turns rows
 * back into NotificationDBO values with the injected mapper. Reads come either as a one-off list
 * or as a Flow that emits the whole mapped list again whenever the table changes. Each write wraps
 * its query in a transaction, and pushData is stored as a JSON string.
 */
package ua.midanor.b2b.data.database.notifications

import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext
import ua.midanor.b2b.data.database.notifications.mapper.NotificationSQLDelightObjectToDBOMapper
import ua.midanor.b2b.data.database.notifications.model.NotificationDBO
import ua.midanor.b2b.generated.data.database.AppDatabase

class NotificationTableImpl(
    private val appDatabase: AppDatabase,
    private val sqlToDBOMapper: NotificationSQLDelightObjectToDBOMapper
) : NotificationsTable {
    /**
     * asFlow runs the select again on every change to the table, mapToList executes it on the
     * given context, and then each row goes through the mapper.
     */
    override fun observeAll(coroutineContext: CoroutineContext): Flow<List<NotificationDBO>> {
        return appDatabase.notificationsSQLDelightObjectQueries
            .selectAllNotifications().asFlow()
            .mapToList(coroutineContext)
            .map { items -> items.map { sqlToDBOMapper(it) } }
    }

    override fun selectAll(): List<NotificationDBO> {
        return appDatabase.notificationsSQLDelightObjectQueries
            .selectAllNotifications()
            .executeAsList()
            .map { sqlToDBOMapper(it) }
    }

    /**
     * pushData is serialized with the default Json instance, so its type must be serializable with
     * kotlinx.serialization.
     */
    override fun insert(notification: NotificationDBO) {
        appDatabase.transaction {
            appDatabase.notificationsSQLDelightObjectQueries.insertNotification(
                id = notification.id,
                title = notification.title,
                message = notification.message,
                date = notification.date,
                isViewed = notification.isViewed,
                companyId = notification.companyId,
                pushData = Json.encodeToString(notification.pushData)
            )
        }
    }

    /**
     * Calls insert once per item, so each row gets its own transaction unless the caller wraps
     * this call in an outer one. An empty list writes nothing.
     */
    override fun insertList(notifications: List<NotificationDBO>) {
        notifications.forEach { insert(it) }
    }

    override fun deleteAll() {
        appDatabase.transaction {
            appDatabase.notificationsSQLDelightObjectQueries.deleteAllNotifications()
        }
    }

    override fun deleteNotificationsOlderThen(date: Long) {
        appDatabase.transaction {
            appDatabase.notificationsSQLDelightObjectQueries.deleteNotificationsOlderThen(date)
        }
    }

    /**
     * Reads every row, keeps those not yet viewed and marks them one id at a time, all inside one
     * transaction so that the updates commit together.
     */
    override fun setNotificationsViewed() {
        appDatabase.transaction {
            appDatabase.notificationsSQLDelightObjectQueries
                .selectAllNotifications()
                .executeAsList()
                .filter { it.isViewed.not() }
                .forEach {
                    appDatabase.notificationsSQLDelightObjectQueries.setNotificationViewed(it.id)
                }
        }
    }

    override fun setNotificationViewedById(id: Long) {
        appDatabase.transaction {
            appDatabase.notificationsSQLDelightObjectQueries.setNotificationViewed(id)
        }
    }
}
