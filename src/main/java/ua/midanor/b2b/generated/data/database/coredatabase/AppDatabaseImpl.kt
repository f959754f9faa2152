/*
 * Builds the SQLDelight-backed AppDatabase and its schema. The two KClass<AppDatabase> extensions
 * hand out the private AppDatabaseImpl and its Schema object. The implementation shares one
 * SqlDriver between its transaction support and the notifications queries. The schema is at
 * version 1 and creates one notifications table, and migrate does nothing, so no version step
 * changes existing tables.
 */
package ua.midanor.b2b.generated.`data`.database.coredatabase

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.Long
import kotlin.Unit
import kotlin.reflect.KClass
import ua.midanor.b2b.generated.`data`.database.AppDatabase
import ua.midanor.b2b.generated.`data`.database.NotificationsSQLDelightObjectQueries

internal val KClass<AppDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = AppDatabaseImpl.Schema

internal fun KClass<AppDatabase>.newInstance(driver: SqlDriver): AppDatabase =
    AppDatabaseImpl(driver)

private class AppDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), AppDatabase {
  // Built with the same driver the transacter wraps, so these queries and this database's
  // transactions work on one driver.
  override val notificationsSQLDelightObjectQueries: NotificationsSQLDelightObjectQueries =
      NotificationsSQLDelightObjectQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // The schema has only version 1; raising this number alone would run no upgrade statements,
    // since migrate is empty.
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Runs the CREATE TABLE with no bind parameters (count 0); trimMargin strips the leading "|"
      // margin, and isViewed becomes 0 when an insert leaves it out.
      driver.execute(null, """
          |CREATE TABLE NotificationSQLDelightObject (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  title TEXT NOT NULL,
          |  message TEXT NOT NULL,
          |  date INTEGER NOT NULL,
          |  isViewed INTEGER NOT NULL DEFAULT 0,
          |  companyId INTEGER NOT NULL,
          |  pushData TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Returns at once without using the driver or the callbacks.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
