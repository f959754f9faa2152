/*
 * Holds one room row; its Adapter converts both Int columns, id and companyId, to and from their
 * stored Long values.
 */
package ua.midanor.b2c.besida.generated.data.database.query

import app.cash.sqldelight.ColumnAdapter

public data class RoomSqlDelightObject(
  public val id: Int,
  public val name: String,
  public val companyId: Int,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Int, Long>,
    public val companyIdAdapter: ColumnAdapter<Int, Long>,
  )
}
