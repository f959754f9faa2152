/*
 * Holds one message row as a data class; Adapter converts the Int id to and from the Long stored
 * in the database.
 */
package ua.midanor.b2c.besida.generated.data.database.query

import app.cash.sqldelight.ColumnAdapter

public data class MessageSqlDelightObject(
  public val id: Int,
  public val body: String?,
  public val dateSent: String,
  public val fromUserId: String?,
  public val roomId: String,
  public val temporaryId: String?,
  public val type: String?,
  public val userRole: String?,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Int, Long>,
  )
}
