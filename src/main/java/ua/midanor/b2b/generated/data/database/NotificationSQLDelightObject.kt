/*
 * Holds one notification row, with fields in the same order as the query columns that fill it.
 */
package ua.midanor.b2b.generated.data.database

public data class NotificationSQLDelightObject(
  public val id: Long,
  public val title: String,
  public val message: String,
  public val `date`: Long,
  public val isViewed: Boolean,
  public val companyId: Long,
  public val pushData: String
)
