/*
 * Provides one shared instance of each message mapper, one for each direction.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.message

object MessageMapperFactory {

    val toDBOMapper: SqlDelightToDBOMessageMapper = SqlDelightToDBOMessageMapperImpl()

    val fromDBOMapper: DBOToSqlDelightMessageMapper = DBOToSqlDelightMessageMapperImpl()
}
