/*
 * Builds a message record from a generated database row by passing each of the eight fields across
 * unchanged, by name. It is the exact reverse of the other mapper, so a record that is stored and
 * read back keeps the same values.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.message

import ua.midanor.b2c.besida.generated.data.database.query.MessageSqlDelightObject

class SqlDelightToDBOMessageMapperImpl : SqlDelightToDBOMessageMapper {

    override fun invoke(sqlDelightMessage: MessageSqlDelightObject): MessageDBO {
        return sqlDelightMessage.run {
            MessageDBO(
                id = id,
                body = body,
                dateSent = dateSent,
                fromUserId = fromUserId,
                roomId = roomId,
                temporaryId = temporaryId,
                type = type,
                userRole = userRole
            )
        }
    }
}
