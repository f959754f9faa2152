package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.MatchesRequestFlow

/**
 * Keeps only the responses to this request.
 */
internal fun <T : SocketResponse> Flow<T>.matchRequest(request: SocketRequest): Flow<T> =
    MatchesRequestFlow(this, request)
