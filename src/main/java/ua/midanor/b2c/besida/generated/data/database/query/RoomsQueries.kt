/*
 * Reads and writes rows of the RoomSqlDelightObject table through an SqlDriver, converting the
 * integer id and companyId columns with the injected adapter's id and companyId adapters. The
 * select and selectAll reads return Query objects whose rows are built by a caller mapper or, by
 * default, as RoomSqlDelightObject. The insert, delete and deleteAll writes each call
 * notifyQueries with the table name, so listening queries can re-run.
 */
package ua.midanor.b2c.besida.generated.data.database.query

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class RoomsQueries(
  driver: SqlDriver,
  private val RoomSqlDelightObjectAdapter: RoomSqlDelightObject.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 2 in SELECT order; the !! makes a NULL column throw instead
   * of reaching the mapper.
   */
  public fun <T : Any> select(id: Int, mapper: (id: Int, name: String, companyId: Int) -> T): Query<T> = SelectQuery(id) { cursor ->
    mapper(
      RoomSqlDelightObjectAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      RoomSqlDelightObjectAdapter.companyIdAdapter.decode(cursor.getLong(2)!!)
    )
  }

  public fun select(id: Int): Query<RoomSqlDelightObject> = select(id) { id_, name, companyId ->
    RoomSqlDelightObject(
      id_,
      name,
      companyId
    )
  }

  /**
   * The table name array registers listeners, so writes that emit "RoomSqlDelightObject" refresh
   * this query.
   */
  public fun <T : Any> selectAll(mapper: (id: Int, name: String, companyId: Int) -> T): Query<T> =
      Query(
    976791312,
    arrayOf("RoomSqlDelightObject"),
    driver,
    "Rooms.sq",
    "selectAll",
    "SELECT RoomSqlDelightObject.id, RoomSqlDelightObject.name, RoomSqlDelightObject.companyId FROM RoomSqlDelightObject"
  ) { cursor ->
    mapper(
      RoomSqlDelightObjectAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      RoomSqlDelightObjectAdapter.companyIdAdapter.decode(cursor.getLong(2)!!)
    )
  }

  public fun selectAll(): Query<RoomSqlDelightObject> = selectAll { id, name, companyId ->
    RoomSqlDelightObject(
      id,
      name,
      companyId
    )
  }

  /**
   * INSERT OR REPLACE makes SQLite replace a row that breaks a uniqueness constraint instead of
   * failing the insert.
   */
  public fun insert(RoomSqlDelightObject: RoomSqlDelightObject) {
    driver.execute(-1057265010, """
        |INSERT OR REPLACE INTO RoomSqlDelightObject(
        |  id,
        |  name,
        |  companyId
        |)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          // Bind indexes start at 0 here, and the parameter count 3 passed to execute matches the
          // three placeholders.
          bindLong(0, RoomSqlDelightObjectAdapter.idAdapter.encode(RoomSqlDelightObject.id))
          bindString(1, RoomSqlDelightObject.name)
          bindLong(2, RoomSqlDelightObjectAdapter.companyIdAdapter.encode(RoomSqlDelightObject.companyId))
        }
    // Notification comes after the write, so re-run queries see the new row.
    notifyQueries(-1057265010) { emit ->
      emit("RoomSqlDelightObject")
    }
  }

  /**
   * Deleting an id with no matching row removes nothing, but listeners are still notified.
   */
  public fun delete(id: Int) {
    driver.execute(-1208930944, """
        |DELETE FROM RoomSqlDelightObject
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(0, RoomSqlDelightObjectAdapter.idAdapter.encode(id))
        }
    notifyQueries(-1208930944) { emit ->
      emit("RoomSqlDelightObject")
    }
  }

  public fun deleteAll() {
    driver.execute(-1960909823, """DELETE FROM RoomSqlDelightObject""", 0)
    notifyQueries(-1960909823) { emit ->
      emit("RoomSqlDelightObject")
    }
  }

  /**
   * Keeps the id so each execute binds it again for a re-run after a notification.
   */
  private inner class SelectQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("RoomSqlDelightObject", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("RoomSqlDelightObject", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-779494191, """
    |SELECT RoomSqlDelightObject.id, RoomSqlDelightObject.name, RoomSqlDelightObject.companyId FROM RoomSqlDelightObject
    |WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, RoomSqlDelightObjectAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Rooms.sq:select"
  }
}
