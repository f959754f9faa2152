/*
 * Keeps one chat WebSocket connection open and turns it into a shared stream of frames plus an
 * observable connection state. A connect attempt opens the socket and forwards incoming frames and
 * the close reason into frames. It marks the state CONNECTED on a Hello response. Failures are
 * retried through RetryController once the network is back, except after a 401 error or a
 * closed-connection exception. Callers start the connection through executeWhenConnected or
 * executeWhenStateConnected, then send requests and pick replies out of frames by requestId,
 * subscribing before sending because frames replays nothing.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.feature.chat.besida.NetworkConnectionMonitor
import ua.midanor.b2c.feature.chat.besida.awaitNetworkConnection
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.HelloResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.errors.SocketNoDataException
import ua.midanor.b2c.feature.chat.besida.data.network.socket.errors.SocketRequestException
import ua.midanor.b2c.feature.chat.besida.data.network.socket.errors.WebSocketConnectionClosedException
import ua.midanor.b2c.feature.chat.besida.data.network.socket.errors.WebSocketUnauthorizedUserException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull

@OptIn(ExperimentalCoroutinesApi::class)
class BesidaConnection(
    private val webSocket: WebSocketClient,
    private val url: String,
    private val scope: CoroutineScope,
    private val networkConnectionMonitor: NetworkConnectionMonitor,
    private val logger: Logger,
    private val retryController: RetryController
) {

    /**
     * Only the latest connect job runs; tryConnect and close cancel the previous one.
     */
    private var connectJob: Job? = null
    /**
     * Replaced on every attempt, including retries, and read by send; null means send does
     * nothing.
     */
    private var webSocketConnection: WebSocketConnection? = null

    /**
     * Guards only connect's check-and-start, so two concurrent callers cannot both start an
     * attempt from DISCONNECTED.
     */
    private val lock = Mutex()

    private val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionState = _connectionState.asStateFlow()

    /**
     * There is no replay, so a subscriber sees only frames emitted after it subscribed. With 100
     * extra slots and DROP_OLDEST, emit never suspends, and a subscriber more than 100 frames
     * behind loses the oldest ones.
     */
    private val _frames = MutableSharedFlow<WebSocketFrame>(
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val frames: SharedFlow<WebSocketFrame>
        get() = _frames

    private suspend fun connect() {
        lock.withLock {
            // tryConnect sets CONNECTING before returning, so a caller that takes the lock next
            // sees a non-DISCONNECTED state and starts nothing.
            if (connectionState.value == ConnectionState.DISCONNECTED) {
                tryConnect()
            }
        }
    }

    suspend fun reconnect() {
        tryConnect()
    }

    suspend fun close() {
        // Does nothing unless the current state reports isConnected.
        if (_connectionState.value.isConnected.not()) return
        webSocketConnection?.close()
        webSocketConnection = null
        connectJob?.cancel()
    }

    private suspend fun tryConnect() {
        // Stops the earlier collection so only one pipeline writes to the state and to frames.
        connectJob?.cancel()
        _connectionState.tryEmit(ConnectionState.CONNECTING)
        connectJob = flow {
            logConnection(LogLevel.INFO, "Try connect to webSocket")
            // retryWhen re-collects this whole builder on each retry, so the previous socket is
            // closed here before a new one is opened.
            webSocketConnection?.close()
            webSocketConnection = webSocket.connect(url)
            emit(webSocketConnection!!)
        }.flatMapConcat { connection ->
            merge(
                incomingFramesFlow(connection),
                closeReasonFlow(connection)
            )
        }.onEach { frame ->
            _frames.emit(frame)
        }.retryWhen { cause, attempt ->
            if (cause is WebSocketUnauthorizedUserException) {
                // don't retry connection for an unauthorized user
                _frames.emit(WebSocketFrame.Data(cause.errorResponse))
                // The error response has already been pushed to frames, so pending requests can
                // see it. Returning false sends the cause on to catch, which marks the state
                // DISCONNECTED.
                return@retryWhen false
            }
            if (cause is WebSocketConnectionClosedException) {
                // don't retry connection once it was closed
                return@retryWhen false
            }
            // Waiting callers of executeWhenConnected stop waiting here, because the state is no
            // longer CONNECTING.
            _connectionState.tryEmit(ConnectionState.RETRYING)
            logConnection(
                LogLevel.INFO,
                "Connection state RETRYING",
                cause,
                mapOf("attempt" to attempt)
            )
            // Steps run in order: wait for the network, call retry, pause one second, then let
            // shouldRetry decide. A false result ends retrying and hands the cause to catch.
            networkConnectionMonitor.awaitNetworkConnection()
            retryController.retry()
            delay(1.seconds)
            retryController.shouldRetry()
        }.catch { e ->
            _connectionState.tryEmit(ConnectionState.DISCONNECTED)
            logConnection(LogLevel.INFO, "Connection state DISCONNECTED", e)
            _frames.emit(e.toCloseFrame())
        }.launchIn(scope)
    }

    private fun closeReasonFlow(connection: WebSocketConnection): Flow<WebSocketFrame> =
        connection.closeReasonFlow()

    private fun incomingFramesFlow(connection: WebSocketConnection) =
        connection.incomingFrames.onEach { frame ->
            logConnection(LogLevel.INFO, "Incoming frame", userInfo = mapOf("frame" to frame))
            // Hello is the only frame that sets CONNECTED and resets the retry attempts.
            if (frame.dataResponse<SocketResponse>() is HelloResponse) {
                _connectionState.tryEmit(ConnectionState.CONNECTED)
                retryController.resetAttempts()
                logConnection(LogLevel.INFO, "Connection state CONNECTED")
            }
            if (frame.dataResponse<SocketResponse>() is ErrorResponse) {
                with(frame.dataResponse<ErrorResponse>()) {
                    // A 401 error throws here, before the frame reaches frames. The exception
                    // travels up through merge and flatMapConcat into retryWhen, which emits the
                    // error frame itself.
                    if (this?.errorCode == 401) {
                        throw WebSocketUnauthorizedUserException(this)
                    }
                }
            }
        }

    private fun logConnection(
        logLevel: LogLevel,
        msg: String,
        error: Throwable? = null,
        userInfo: Map<String, Any>? = null
    ) {
        logger.log(
            level = logLevel,
            caller = "BesidaConnection",
            msg = msg,
            error = error,
            userInfo = userInfo
        )
    }

    private fun Throwable.toCloseFrame(): WebSocketFrame.Close {
        // A closed-connection exception keeps its own code. Any other failure is reported as a
        // normal closure, with the throwable's message as the reason, which may be null.
        val code = (this as? WebSocketConnectionClosedException)?.code ?: WebSocketCloseCodes.NORMAL_CLOSURE.toShort()
        return WebSocketFrame.Close(message, code.toInt())
    }

    private inline fun <reified R: SocketResponse> WebSocketFrame.dataResponse(): R? {
        // Returns null for non-Data frames and for responses of another type.
        return (this as? WebSocketFrame.Data)?.response as? R
    }

    /**
     * Establishes the socket connection before running [body]: it waits until the connect attempt
     * leaves CONNECTING, so [body] does not send before the socket is assigned. Unlike
     * executeWhenStateConnected, it does not wait through retries.
     */
    suspend fun <V> executeWhenConnected(body: suspend BesidaConnection.() -> V): V {
        connect()
        // Returns as soon as the state is anything other than CONNECTING: CONNECTED, RETRYING or
        // DISCONNECTED.
        connectionState.first { it != ConnectionState.CONNECTING }
        return body()
    }

    /**
     * Waits for Hello, through any retries.
     */
    suspend fun <V> executeWhenStateConnected(body: suspend BesidaConnection.() -> V): V {
        connect()
        awaitConnectedState()
        return body()
    }

    suspend fun send(request: SocketRequest) {
        // Goes to whatever socket the current attempt holds. The reply must be awaited separately
        // through frames.
        webSocketConnection?.sendRequest(request)
    }

    internal suspend inline fun <reified V : SocketResponse> response(
        request: SocketRequest,
        crossinline doOnSubscription: suspend () -> Unit
    ): V? {
        // doOnSubscription runs only after this collector is subscribed, so a request sent there
        // cannot have its reply emitted too early to be seen. Because frames never completes, this
        // suspends until a frame of type V with the request's requestId arrives.
        return frames.onSubscription { doOnSubscription() }
            .matchesRequest<V>(request)
            .firstOrNull()
    }

    @Throws(SocketNoDataException::class, SocketRequestException::class)
    internal suspend inline fun <reified V : SocketResponse> execute(request: SocketRequest): V {
        // merge below subscribes twice to this flow, and the request is sent only on the second
        // subscription. This way both the error listener and the typed listener are active before
        // any reply can arrive.
        val frames = this.frames.onCombinedSubscription { send(request) }
        val response = merge(
            frames
                .matchesRequest<ErrorResponse>(request),
            frames
                .matchesRequest<V>(request)
        )
            .firstOrNull()

        // V is checked first, so with V = ErrorResponse a matching error is returned rather than
        // thrown. A null result from firstOrNull becomes SocketNoDataException.
        when (response) {
            is V -> return response
            is ErrorResponse -> throw SocketRequestException(response)
            else -> throw SocketNoDataException(requestId = request.requestId)
        }
    }

    private suspend fun awaitConnectedState() {
        try {
            // A StateFlow never completes, so throwing is what ends this collect once CONNECTED is
            // seen. Until then it suspends, including while the state is DISCONNECTED.
            connectionState.collect { state ->
                if (state == ConnectionState.CONNECTED) throw CancellationException()
            }
        } catch (e: Exception) {
            // collection stops once the state is CONNECTED; a cancelled caller is not swallowed
            currentCoroutineContext().ensureActive()
        }
    }
}

// Runs the action only when the subscriber count reaches flowsCount.
internal suspend fun <V> SharedFlow<V>.onCombinedSubscription(
    flowsCount: Int = 2,
    action: suspend FlowCollector<V>.() -> Unit
): SharedFlow<V> {
    // All collections of the returned flow share this counter. With flowsCount = 2, the first
    // subscriber makes it 1 and nothing runs; the second makes it 2 and action runs; a third makes
    // it 3, so action never runs again.
    var subscribersCount = 0
    return onSubscription {
        subscribersCount++
        if (flowsCount == subscribersCount) {
            action()
        }
    }
}

/**
 * Drops Close frames and Data frames whose response is not of type V.
 */
internal inline fun <reified V : SocketResponse> Flow<WebSocketFrame>.responseFrames(): Flow<V> {
    return filterIsInstance<WebSocketFrame.Data>()
        .mapNotNull { frame ->
            frame.response as? V
        }
}

internal inline fun <reified V : SocketResponse> Flow<WebSocketFrame>.matchesRequest(
    request: SocketRequest
) : Flow<V> {
    // A reply counts only when its requestId equals the request's, so replies to other requests
    // sharing frames are ignored.
    return responseFrames<V>()
        .filter { it.requestId == request.requestId }
}
