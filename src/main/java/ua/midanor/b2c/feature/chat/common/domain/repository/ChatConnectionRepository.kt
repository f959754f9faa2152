/*
 * Exposes chat connection events as flows: domain errors, reconnect and connection-error events
 * carried as strings, and the socket connection state.
 */
package ua.midanor.b2c.feature.chat.common.domain.repository

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2c.feature.chat.besida.data.network.socket.ConnectionState
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain

interface ChatConnectionRepository {
    fun listenErrors():Flow<ErrorBesidaDomain>
    fun listenReconnect():Flow<String>
    fun listenConnectionError():Flow<String>
    fun listenConnectionState(): Flow<ConnectionState>
}
