/*
 * Implements the database contract on a generated SQLDelight database, opened from the file
 * promb2b.db through the injected driver factory. Transactions and table accessors share that one
 * delegate.
 */
package ua.midanor.b2b.data.database

import ua.midanor.b2b.data.database.notifications.NotificationTableImpl
import ua.midanor.b2b.data.database.notifications.NotificationsTable
import ua.midanor.b2b.data.database.notifications.mapper.NotificationSQLDelightObjectToDBOMapperImpl
import ua.midanor.b2b.generated.data.database.AppDatabase

class DatabaseImpl(driverFactory: SqlDelightDriverFactory) : Database {
    private val databaseDelegate: AppDatabase = AppDatabase(
        driver = driverFactory.createDriver(
            schema = AppDatabase.Schema,
            databaseName = "promb2b.db"
        ),
    )

    override fun transaction(body: Database.() -> Unit) {
        // The body runs with this object as its receiver, so it can fetch tables inside the same
        // transaction.
        databaseDelegate.transaction {
            body()
        }
    }

    /**
     * Builds a new table wrapper on each call, and every wrapper uses the same delegate.
     */
    override fun notificationsTable(): NotificationsTable {
        return NotificationTableImpl(
            appDatabase = databaseDelegate,
            sqlToDBOMapper = NotificationSQLDelightObjectToDBOMapperImpl()
        )
    }
}
