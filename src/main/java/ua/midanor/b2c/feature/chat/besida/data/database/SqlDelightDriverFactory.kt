/*
 * Creates an Android SQLite driver for the given schema and database file name using the held
 * Context. The schema is applied through the driver when the database is first opened.
 */
package ua.midanor.b2c.feature.chat.besida.data.database

import android.content.Context
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

internal class SqlDelightDriverFactory(
    private val context: Context
) {
    fun createDriver(schema: SqlSchema<QueryResult.Value<Unit>>, databaseName: String): SqlDriver {
        return AndroidSqliteDriver(schema, context, databaseName)
    }
}
