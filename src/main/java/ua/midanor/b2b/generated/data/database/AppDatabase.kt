/*
 * Defines the database entry point, which exposes the notification queries and can group them in
 * transactions; the companion supplies the schema and builds instances from a driver.
 */
package ua.midanor.b2b.generated.data.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import ua.midanor.b2b.generated.data.database.coredatabase.schema
import ua.midanor.b2b.generated.data.database.coredatabase.newInstance

interface AppDatabase : Transacter {
  public val notificationsSQLDelightObjectQueries: NotificationsSQLDelightObjectQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = AppDatabase::class.schema

    /**
     * Lets callers write AppDatabase(driver) as if calling a constructor.
     */
    public operator fun invoke(driver: SqlDriver): AppDatabase =
        AppDatabase::class.newInstance(driver)
  }
}
