/*
 * Holds one notification's domain data. The id may be null, and the keys in pushData decide which
 * display variant is built.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.models

data class Notification(
    val id: Long? = null,
    val title: String,
    val message: String,
    val date: Long,
    val isViewed: Boolean = false,
    val companyId: Long,
    val pushData: Map<String, String>
)
