package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ua.midanor.b2c.feature.chat.besida.data.network.socket.errors.WebSocketConnectionClosedException

// Completes quietly only for close code 4401; any other or missing close reason is an error.
fun WebSocketConnection.closeReasonFlow(): Flow<WebSocketFrame> = flow {
    // Suspends until the close reason is known. The flow never emits a frame, so it can only
    // complete or throw.
    closeReason.await()?.let {
        if (it.code != 4401.toShort()) {
            throw WebSocketConnectionClosedException(it.message, it.code)
        }
    } ?: throw WebSocketConnectionClosedException(null, null)
}
