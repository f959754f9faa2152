package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onSubscription
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

// Runs the action only when the subscriber count reaches flowsCount.
internal suspend fun <V> SharedFlow<V>.onCombinedSubscription(
    flowsCount: Int = 2,
    action: suspend FlowCollector<V>.() -> Unit
): SharedFlow<V> {
    // The count is shared by every subscription to the returned flow and never decreases, so the
    // action fires at most once.
    var subscribersCount = 0
    return onSubscription {
        subscribersCount++
        if (flowsCount == subscribersCount) {
            // Runs inside the collector of the subscriber that reached flowsCount, so it can emit
            // to that subscriber.
            action()
        }
    }
}

internal inline fun <reified V : SocketResponse> Flow<WebSocketFrame>.responseFrames(): Flow<V> {
    // Non-data frames and responses of other types are dropped.
    return filterIsInstance<WebSocketFrame.Data>()
        .mapNotNull { frame ->
            frame.response as? V
        }
}

internal inline fun <reified V : SocketResponse> Flow<WebSocketFrame>.matchesRequest(
    request: SocketRequest
) : Flow<V> {
    // Keeps only responses whose requestId equals the request's requestId.
    return responseFrames<V>()
        .filter { it.requestId == request.requestId }
}
