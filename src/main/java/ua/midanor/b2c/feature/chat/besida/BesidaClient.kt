/*
 * Declares the chat client contract: suspend calls that send an input, change a room's status or
 * fetch a page of rooms, and flows of typed outputs, a phone-ban flag and connection state.
 * Callers pick an output stream by passing its class, and isConnected gives a non-suspending
 * snapshot of the connection.
 */
package ua.midanor.b2c.feature.chat.besida

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ua.midanor.b2c.feature.chat.besida.data.network.socket.ConnectionState
import ua.midanor.b2c.feature.chat.besida.domain.model.input.BesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ChangeRoomStatusBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.GetRoomsBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.BesidaOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain
import kotlin.reflect.KClass

interface BesidaClient {

    suspend fun proceed(
        input: BesidaInput,
    )

    suspend fun changeRoomStatus(
        input: ChangeRoomStatusBesidaInput,
    )

    suspend fun fetchRoomPage(
        input: GetRoomsBesidaInput,
    ): List<RoomBesidaDomain>

    fun <Output : BesidaOutput> flow(
        kClass: KClass<Output>,
    ): Flow<Output>

    fun isBannedByPhone(): Flow<Boolean>

    fun getConnectionState(): StateFlow<ConnectionState>

    fun isConnected(): Boolean
}
