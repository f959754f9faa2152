/*
 * Declares the chat database entry point: a Transacter that exposes the message and room query
 * objects. Its companion gives the schema and builds an instance from a driver and column
 * adapters, both by forwarding to extensions on the interface's KClass.
 */
package ua.midanor.b2c.feature.chat.generated.`data`.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import ua.midanor.b2c.besida.generated.`data`.database.query.MessageSqlDelightObject
import ua.midanor.b2c.besida.generated.`data`.database.query.MessagesQueries
import ua.midanor.b2c.besida.generated.`data`.database.query.RoomSqlDelightObject
import ua.midanor.b2c.besida.generated.`data`.database.query.RoomsQueries
import ua.midanor.b2c.feature.chat.generated.`data`.database.chat.newInstance
import ua.midanor.b2c.feature.chat.generated.`data`.database.chat.schema

public interface BesidaDatabase : Transacter {
  public val messagesQueries: MessagesQueries

  public val roomsQueries: RoomsQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = BesidaDatabase::class.schema

    /**
     * The adapters convert column values for messages and rooms, and one driver backs both query
     * objects and the transactions.
     */
    public operator fun invoke(
      driver: SqlDriver,
      messageSqlDelightObjectAdapter: MessageSqlDelightObject.Adapter,
      roomSqlDelightObjectAdapter: RoomSqlDelightObject.Adapter,
    ): BesidaDatabase = BesidaDatabase::class.newInstance(driver, messageSqlDelightObjectAdapter,
        roomSqlDelightObjectAdapter)
  }
}
