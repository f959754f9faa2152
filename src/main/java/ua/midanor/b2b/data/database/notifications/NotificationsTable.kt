/*
 * Declares the notification table operations the app uses: a live Flow of all rows, a snapshot
 * list, inserts, deletes and marking rows as viewed.
 */
package ua.midanor.b2b.data.database.notifications

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.data.database.notifications.model.NotificationDBO

interface NotificationsTable {
    /**
     * The context sets where each new query runs.
     */
    fun observeAll(coroutineContext: CoroutineContext): Flow<List<NotificationDBO>>

    fun selectAll(): List<NotificationDBO>

    fun insert(notification: NotificationDBO)

    fun insertList(notifications: List<NotificationDBO>)

    fun deleteAll()

    fun deleteNotificationsOlderThen(date: Long)

    fun setNotificationsViewed()

    fun setNotificationViewedById(id: Long)

}
