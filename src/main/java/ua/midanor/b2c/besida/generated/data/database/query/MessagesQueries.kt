/*
 * Maps the message table onto typed Kotlin calls over a SqlDriver. Reads return lazy Query objects
 * whose cursor lambdas turn each row into a caller-chosen type, while writes run their statement
 * at once. The id column always passes through idAdapter: Int to Long when binding, and back when
 * reading. Every write then notifies listeners under the table name, and both query classes listen
 * under that same name, so any insert or delete prompts every live select and selectAll to re-run.
 */
package ua.midanor.b2c.besida.generated.data.database.query

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class MessagesQueries(
  driver: SqlDriver,
  private val MessageSqlDelightObjectAdapter: MessageSqlDelightObject.Adapter,
) : TransacterImpl(driver) {
  /**
   * Reads columns by position, so the mapper's argument order must match the SELECT column list in
   * SelectQuery. The !! on dateSent and roomId means a NULL in either column throws when the row
   * is mapped.
   */
  public fun <T : Any> select(id: Int, mapper: (
    id: Int,
    body: String?,
    dateSent: String,
    fromUserId: String?,
    roomId: String,
    temporaryId: String?,
    type: String?,
    userRole: String?,
  ) -> T): Query<T> = SelectQuery(id) { cursor ->
    mapper(
      MessageSqlDelightObjectAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7)
    )
  }

  public fun select(id: Int): Query<MessageSqlDelightObject> = select(id) { id_, body, dateSent,
      fromUserId, roomId, temporaryId, type, userRole ->
    MessageSqlDelightObject(
      id_,
      body,
      dateSent,
      fromUserId,
      roomId,
      temporaryId,
      type,
      userRole
    )
  }

  /**
   * Uses the same positional mapping as select, but the query can yield any number of rows, one
   * for each message stored under the room.
   */
  public fun <T : Any> selectAll(roomId: String, mapper: (
    id: Int,
    body: String?,
    dateSent: String,
    fromUserId: String?,
    roomId: String,
    temporaryId: String?,
    type: String?,
    userRole: String?,
  ) -> T): Query<T> = SelectAllQuery(roomId) { cursor ->
    mapper(
      MessageSqlDelightObjectAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7)
    )
  }

  public fun selectAll(roomId: String): Query<MessageSqlDelightObject> = selectAll(roomId) { id,
      body, dateSent, fromUserId, roomId_, temporaryId, type, userRole ->
    MessageSqlDelightObject(
      id,
      body,
      dateSent,
      fromUserId,
      roomId_,
      temporaryId,
      type,
      userRole
    )
  }

  /**
   * INSERT OR REPLACE means that a row hitting a uniqueness constraint replaces the existing row
   * instead of failing, so inserting a message again overwrites it.
   */
  public fun insert(MessageSqlDelightObject: MessageSqlDelightObject) {
    driver.execute(-211625948, """
        |INSERT OR REPLACE INTO MessageSqlDelightObject(
        |  id,
        |  body,
        |  dateSent,
        |  fromUserId,
        |  roomId,
        |  temporaryId,
        |  type,
        |  userRole
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
          // Nullable fields bind as SQL NULL; the zero-based bind indexes follow the column list
          // in the statement above.
          bindLong(0, MessageSqlDelightObjectAdapter.idAdapter.encode(MessageSqlDelightObject.id))
          bindString(1, MessageSqlDelightObject.body)
          bindString(2, MessageSqlDelightObject.dateSent)
          bindString(3, MessageSqlDelightObject.fromUserId)
          bindString(4, MessageSqlDelightObject.roomId)
          bindString(5, MessageSqlDelightObject.temporaryId)
          bindString(6, MessageSqlDelightObject.type)
          bindString(7, MessageSqlDelightObject.userRole)
        }
    // Reuses the statement's identifier and emits the table name, which wakes every query
    // listening on this table.
    notifyQueries(-211625948) { emit ->
      emit("MessageSqlDelightObject")
    }
  }

  /**
   * Deleting an id that has no row changes nothing, but listeners are still notified.
   */
  public fun delete(id: Int) {
    driver.execute(-363291882, """
        |DELETE FROM MessageSqlDelightObject
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(0, MessageSqlDelightObjectAdapter.idAdapter.encode(id))
        }
    notifyQueries(-363291882) { emit ->
      emit("MessageSqlDelightObject")
    }
  }

  /**
   * For example, deleteAll("r1") removes every message of room r1, yet listeners for other rooms
   * are notified too, because notification works per table.
   */
  public fun deleteAll(roomId: String) {
    driver.execute(489195179, """
        |DELETE FROM MessageSqlDelightObject
        |WHERE roomId = ?
        """.trimMargin(), 1) {
          bindString(0, roomId)
        }
    notifyQueries(489195179) { emit ->
      emit("MessageSqlDelightObject")
    }
  }

  private inner class SelectQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on the whole table rather than on one id, so a change to any message triggers a
     * re-run.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("MessageSqlDelightObject", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MessageSqlDelightObject", listener = listener)
    }

    /**
     * Runs the statement again on each execution, binding the id captured at construction.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(66144871, """
    |SELECT MessageSqlDelightObject.id, MessageSqlDelightObject.body, MessageSqlDelightObject.dateSent, MessageSqlDelightObject.fromUserId, MessageSqlDelightObject.roomId, MessageSqlDelightObject.temporaryId, MessageSqlDelightObject.type, MessageSqlDelightObject.userRole FROM MessageSqlDelightObject
    |WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, MessageSqlDelightObjectAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Messages.sq:select"
  }

  private inner class SelectAllQuery<out T : Any>(
    public val roomId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MessageSqlDelightObject", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MessageSqlDelightObject", listener = listener)
    }

    /**
     * Binds the captured roomId; a room with no messages gives an empty result rather than an
     * error.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-868070982, """
    |SELECT MessageSqlDelightObject.id, MessageSqlDelightObject.body, MessageSqlDelightObject.dateSent, MessageSqlDelightObject.fromUserId, MessageSqlDelightObject.roomId, MessageSqlDelightObject.temporaryId, MessageSqlDelightObject.type, MessageSqlDelightObject.userRole FROM MessageSqlDelightObject
    |WHERE roomId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, roomId)
    }

    override fun toString(): String = "Messages.sq:selectAll"
  }
}
