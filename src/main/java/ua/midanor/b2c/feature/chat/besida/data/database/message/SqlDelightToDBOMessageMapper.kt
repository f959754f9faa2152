/*
 * Declares the conversion from a generated database row to the app's message record.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.message

import ua.midanor.b2c.besida.generated.data.database.query.MessageSqlDelightObject

interface SqlDelightToDBOMessageMapper {

    operator fun invoke(sqlDelightMessage: MessageSqlDelightObject): MessageDBO
}
