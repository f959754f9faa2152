/*
 * Builds a generated database row from a message record by passing each of the eight fields across
 * unchanged, by name. Nullable fields stay null, and nothing is validated or defaulted.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.message

import ua.midanor.b2c.besida.generated.data.database.query.MessageSqlDelightObject

class DBOToSqlDelightMessageMapperImpl : DBOToSqlDelightMessageMapper {

    /**
     * run makes the record's properties the receiver, so each argument on the right reads the
     * record's field of the same name.
     */
    override fun invoke(dboMessage: MessageDBO): MessageSqlDelightObject {
        return dboMessage.run {
            MessageSqlDelightObject(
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
