/*
 * Notification record as the database layer holds it; id may be null, and pushData is a string
 * map.
 */
package ua.midanor.b2b.data.database.notifications.model

data class NotificationDBO(
    val id: Long?,
    val title: String,
    val message: String,
    val date: Long,
    val isViewed: Boolean,
    val companyId: Long,
    val pushData: Map<String, String>,
)
