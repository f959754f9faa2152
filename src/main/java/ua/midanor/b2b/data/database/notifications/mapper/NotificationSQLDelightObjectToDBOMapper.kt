/*
 * Declares the single conversion from a generated SQLDelight notification row to the
 * NotificationDBO model.
 */
package ua.midanor.b2b.data.database.notifications.mapper

import ua.midanor.b2b.data.database.notifications.model.NotificationDBO
import ua.midanor.b2b.generated.data.database.NotificationSQLDelightObject

fun interface NotificationSQLDelightObjectToDBOMapper {
    operator fun invoke(sqlDelightNotification: NotificationSQLDelightObject): NotificationDBO
}
