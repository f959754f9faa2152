/*
 * Implements the chat database on SQLDelight's TransacterImpl, wires the message and room queries
 * to one shared driver, and defines schema version 1. The two internal KClass extensions are how
 * the interface's companion reaches this private class: schema returns the Schema object, and
 * newInstance builds the implementation.
 */
package ua.midanor.b2c.feature.chat.generated.`data`.database.chat

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.KClass
import ua.midanor.b2c.besida.generated.`data`.database.query.MessageSqlDelightObject
import ua.midanor.b2c.besida.generated.`data`.database.query.MessagesQueries
import ua.midanor.b2c.besida.generated.`data`.database.query.RoomSqlDelightObject
import ua.midanor.b2c.besida.generated.`data`.database.query.RoomsQueries
import ua.midanor.b2c.feature.chat.generated.`data`.database.BesidaDatabase

internal val KClass<BesidaDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = BesidaDatabaseImpl.Schema

internal fun KClass<BesidaDatabase>.newInstance(
  driver: SqlDriver,
  MessageSqlDelightObjectAdapter: MessageSqlDelightObject.Adapter,
  RoomSqlDelightObjectAdapter: RoomSqlDelightObject.Adapter,
): BesidaDatabase = BesidaDatabaseImpl(driver, MessageSqlDelightObjectAdapter,
    RoomSqlDelightObjectAdapter)

private class BesidaDatabaseImpl(
  driver: SqlDriver,
  MessageSqlDelightObjectAdapter: MessageSqlDelightObject.Adapter,
  RoomSqlDelightObjectAdapter: RoomSqlDelightObject.Adapter,
) : TransacterImpl(driver), BesidaDatabase {
  override val messagesQueries: MessagesQueries = MessagesQueries(driver,
      MessageSqlDelightObjectAdapter)

  override val roomsQueries: RoomsQueries = RoomsQueries(driver, RoomSqlDelightObjectAdapter)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    // Each CREATE TABLE lacks IF NOT EXISTS, so this must run only against an empty database.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // A null identifier and 0 parameters mean the statement is not cached and binds no
      // arguments.
      driver.execute(null, """
          |CREATE TABLE MessageSqlDelightObject (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    body TEXT,
          |    dateSent TEXT NOT NULL,
          |    fromUserId TEXT,
          |    roomId TEXT NOT NULL,
          |    temporaryId TEXT,
          |    type TEXT,
          |    userRole TEXT
          |)
          """.trimMargin(), 0)
      // Rooms carry a non-null name and an integer companyId, and no foreign key ties the
      // messages' text roomId to this table's integer id.
      driver.execute(null, """
          |CREATE TABLE RoomSqlDelightObject (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    companyId INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Any upgrade runs no SQL and returns at once, because version 1 is the only schema defined
    // here.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
