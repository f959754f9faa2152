/*
 * Declares the conversion from the app's message record to the generated database row type.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.message

import ua.midanor.b2c.besida.generated.data.database.query.MessageSqlDelightObject

interface DBOToSqlDelightMessageMapper {

    /**
     * Called as a function; MessageTableImpl uses it before every insert.
     */
    operator fun invoke(dboMessage: MessageDBO): MessageSqlDelightObject
}
