/*
 * Runs SQL on the notification table through an SqlDriver and turns result rows into
 * caller-defined objects or NotificationSQLDelightObject values. The read method returns a Query
 * tied to the table name. Each write method executes its statement and then calls notifyQueries
 * with that same table name. This pairing makes listeners on a selectAllNotifications query re-run
 * after an insert, update or delete.
 */
package ua.midanor.b2b.generated.data.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class NotificationsSQLDelightObjectQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads columns by position 0 to 6 in SELECT order, so reordering the column list needs matching
   * index changes; a null column throws at the !!. Rows come newest first by date.
   */
  public fun <T : Any> selectAllNotifications(mapper: (
    id: Long,
    title: String,
    message: String,
    `date`: Long,
    isViewed: Boolean,
    companyId: Long,
    pushData: String,
  ) -> T): Query<T> = Query(-2_068_032_323, arrayOf("NotificationSQLDelightObject"), driver,
      "NotificationsSQLDelightObject.sq", "selectAllNotifications", """
  |SELECT NotificationSQLDelightObject.id, NotificationSQLDelightObject.title, NotificationSQLDelightObject.message, NotificationSQLDelightObject.date, NotificationSQLDelightObject.isViewed, NotificationSQLDelightObject.companyId, NotificationSQLDelightObject.pushData FROM NotificationSQLDelightObject ORDER BY date DESC
  """.trimMargin(), { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!
    )
  })

  public fun selectAllNotifications(): Query<NotificationSQLDelightObject> =
      selectAllNotifications { id, title, message, date, isViewed, companyId, pushData ->
    NotificationSQLDelightObject(
      id,
      title,
      message,
      date,
      isViewed,
      companyId,
      pushData
    )
  }

  /**
   * With INSERT OR REPLACE, a row that clashes on a unique or primary key is replaced instead of
   * causing an error.
   */
  public fun insertNotification(
    id: Long?,
    title: String,
    message: String,
    date: Long,
    isViewed: Boolean,
    companyId: Long,
    pushData: String,
  ) {
    driver.execute(1_401_186_846, """
        |INSERT OR REPLACE INTO NotificationSQLDelightObject(
        |  id,
        |  title,
        |  message,
        |  date,
        |  isViewed,
        |  companyId,
        |  pushData
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          // Bind indices start at zero and follow the order of the seven placeholders.
          bindLong(0, id)
          bindString(1, title)
          bindString(2, message)
          bindLong(3, date)
          bindBoolean(4, isViewed)
          bindLong(5, companyId)
          bindString(6, pushData)
        }
    // Notifying after the execute means re-run queries see the written row.
    notifyQueries(1_401_186_846) { emit ->
      emit("NotificationSQLDelightObject")
    }
  }

  public fun deleteAllNotifications() {
    driver.execute(-157_128_852, """DELETE FROM NotificationSQLDelightObject""", 0)
    notifyQueries(-157_128_852) { emit ->
      emit("NotificationSQLDelightObject")
    }
  }

  public fun deleteNotificationsOlderThen(date: Long) {
    // The comparison is inclusive: with date 1000, rows dated 999 and 1000 are deleted and 1001
    // stays.
    driver.execute(1_801_573_422, """DELETE FROM NotificationSQLDelightObject WHERE date <= ?""", 1) {
          bindLong(0, date)
        }
    notifyQueries(1_801_573_422) { emit ->
      emit("NotificationSQLDelightObject")
    }
  }

  public fun setNotificationViewed(id: Long) {
    driver.execute(101_945_527, """UPDATE NotificationSQLDelightObject SET isViewed = 1 WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    // Listeners are notified even when no row had the given id.
    notifyQueries(101_945_527) { emit ->
      emit("NotificationSQLDelightObject")
    }
  }
}
