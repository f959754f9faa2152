/*
 * Builds the Android SQLite driver that the generated database runs on, tied to the context passed
 * in.
 */
package ua.midanor.b2b.data.database

import android.content.Context
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

class SqlDelightDriverFactory(
    private val context: Context
) {
    /**
     * The driver opens the named database file and builds its tables from the given schema when
     * the file is new.
     */
    fun createDriver(schema: SqlSchema<QueryResult.Value<Unit>>, databaseName: String): SqlDriver =
        AndroidSqliteDriver(
            schema = schema,
            context = context,
            name = databaseName
        )

}
