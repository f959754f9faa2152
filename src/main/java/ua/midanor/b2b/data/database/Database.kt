/*
 * Contract for running transactional work and reaching the notifications table.
 */
package ua.midanor.b2b.data.database

import ua.midanor.b2b.data.database.notifications.NotificationsTable

interface Database {
    fun transaction(body: Database.() -> Unit)

    fun notificationsTable(): NotificationsTable
}
