/*
 * Converts notifications between the database model and the domain model in both directions,
 * copying the seven fields by position, so both constructors must keep the same parameter order.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.mappers

import ua.midanor.b2b.data.database.notifications.model.NotificationDBO
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.Notification

fun NotificationDBO.mapToDomain() = Notification(
    id, title, message, date, isViewed, companyId, pushData
)

fun Notification.mapToDBO(): NotificationDBO = NotificationDBO(
    id, title, message, date, isViewed, companyId, pushData
)
