/*
 * Converts a SQLDelight notification row into a NotificationDBO by copying each column unchanged
 * and decoding the pushData column from JSON text into a string map.
 */
package ua.midanor.b2b.data.database.notifications.mapper

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ua.midanor.b2b.data.database.notifications.model.NotificationDBO
import ua.midanor.b2b.generated.data.database.NotificationSQLDelightObject

internal class NotificationSQLDelightObjectToDBOMapperImpl : NotificationSQLDelightObjectToDBOMapper {

    override fun invoke(sqlDelightNotification: NotificationSQLDelightObject): NotificationDBO {
        // pushData is parsed with the default Json instance, so malformed JSON in that column
        // makes decodeFromString throw and the whole row fails to map.
        return NotificationDBO(
            id = sqlDelightNotification.id,
            title = sqlDelightNotification.title,
            date = sqlDelightNotification.date,
            message = sqlDelightNotification.message,
            isViewed = sqlDelightNotification.isViewed,
            companyId = sqlDelightNotification.companyId,
            pushData = Json.decodeFromString(sqlDelightNotification.pushData)
        )
    }
}
