/*
 * Builds one SQLDelight BesidaDatabase on the file besida.db and wires room and message tables
 * over it, using the mappers from their factories. Both tables share the same delegate, so writes
 * made through them inside transaction run in one SQLite transaction. The body receives this
 * instance, which gives it access to both tables.
 */
package ua.midanor.b2c.feature.chat.besida.data.database

import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import ua.midanor.b2c.besida.generated.data.database.query.MessageSqlDelightObject
import ua.midanor.b2c.besida.generated.data.database.query.RoomSqlDelightObject
import ua.midanor.b2c.feature.chat.besida.data.database.message.MessageMapperFactory
import ua.midanor.b2c.feature.chat.besida.data.database.message.MessageTable
import ua.midanor.b2c.feature.chat.besida.data.database.message.MessageTableImpl
import ua.midanor.b2c.feature.chat.besida.data.database.room.RoomMapperFactory
import ua.midanor.b2c.feature.chat.besida.data.database.room.RoomTable
import ua.midanor.b2c.feature.chat.besida.data.database.room.RoomTableImpl
import ua.midanor.b2c.feature.chat.generated.data.database.BesidaDatabase

class DatabaseImpl internal constructor(
    private val driverFactory: SqlDelightDriverFactory,
    private val roomMapperFactory: RoomMapperFactory,
    private val messageMapperFactory: MessageMapperFactory,
) : Database {
    /**
     * Created eagerly during construction, so the driver is created when DatabaseImpl is
     * instantiated. Each IntColumnAdapter maps an integer column to a Kotlin Int in the generated
     * row types.
     */
    private val databaseDelegate = BesidaDatabase(
        driver = driverFactory.createDriver(BesidaDatabase.Schema, "besida.db"),
        messageSqlDelightObjectAdapter = MessageSqlDelightObject.Adapter(
            IntColumnAdapter
        ),
        roomSqlDelightObjectAdapter = RoomSqlDelightObject.Adapter(
            IntColumnAdapter,
            IntColumnAdapter,
        ),
    )
    override val roomTable: RoomTable = RoomTableImpl(
        databaseDelegate,
        roomMapperFactory.toDBOMapper,
        roomMapperFactory.fromDBOMapper,
    )
    override val messageTable: MessageTable = MessageTableImpl(
        databaseDelegate,
        messageMapperFactory.toDBOMapper,
        messageMapperFactory.fromDBOMapper,
    )

    override fun transaction(body: Database.() -> Unit) {
        // The body runs inside SQLDelight's transaction lambda with this instance as receiver, and
        // an exception thrown from the body rolls the transaction back.
        databaseDelegate.transaction { body() }
    }
}
