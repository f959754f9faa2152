/*
 * Stub backend of the seller app.
 *
 * ONE small Ktor (CIO) server on 127.0.0.1 that stands in for every host the app calls: the
 * Retrofit API [R], the Retrofit ApiInterfaceDelivery [RD], the Ktor API [K], the Ktor clients
 * named han_solo_network_client [KH], firebase_network_client [KF] and komora_network_client
 * [KK] (the Komora file store), and the chat WebSocket [WS] (path /ws). Its data lives in
 * memory (State.kt, seeded at start) and each endpoint does the real work: sign-in checks the
 * password and the proof of work and hands out a token that later calls must carry
 * (Authorization: Bearer <token>, else 401); a change is there on the next read.
 *
 * Tests:       val server = StubServer(); val port = server.start(); ...; server.stop()
 * Standalone:  main() below (the README gives the command); prints the URL it listens on.
 *
 * Each area of the app adds its endpoints in its own file (AuthRoutes.kt,
 * ChatSocket.kt, OrdersRoutes.kt, ...) and one line in routing { } below.
 */
package stubserver

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class StubServer {
    val state = State()
    val chat = ChatHub(state)

    private var server: EmbeddedServer<*, *>? = null

    var port: Int = 0
        private set

    val baseUrl: String get() = "http://127.0.0.1:$port"
    val chatUrl: String get() = "ws://127.0.0.1:$port/ws"

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the bound port. */
    fun start(port: Int = 0): Int {
        val s = embeddedServer(CIO, host = "127.0.0.1", port = port) { module() }
        s.start(wait = false)
        this.port = runBlocking { s.engine.resolvedConnectors().first().port }
        server = s
        return this.port
    }

    fun stop() {
        server?.stop(0, 1000)
        server = null
    }

    private fun Application.module() {
        install(ContentNegotiation) { json(stubJson) }
        install(WebSockets)
        // An ApiError thrown by an endpoint becomes its status and JSON body.
        intercept(ApplicationCallPipeline.Plugins) {
            try {
                proceed()
            } catch (e: ApiError) {
                context.respondJson(e.body, e.status)
            }
        }
        routing {
            authRoutes(state)
            chatSocket(chat)
            chatRoutes(chat)
            goodsRoutes(state)
            paymentsRoutes(state)
            ordersRoutes(state)
            accountRoutes(state)
            pushRoutes(state)
            shopRoutes(state)
        }
    }
}

fun main(args: Array<String>) {
    val server = StubServer()
    val port = server.start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println("Stub server on http://127.0.0.1:$port (chat ws://127.0.0.1:$port/ws)")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}

// ---- helpers shared by the route files ----

val stubJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
}

/** Thrown by an endpoint to answer with this status and body. */
class ApiError(val status: HttpStatusCode, val body: JsonElement) : RuntimeException(body.toString())

/**
 * The error body the Ktor client's DefaultNetworkResponseValidator reads: reason (shown), code, and
 * errors as field -> message (the first value being a string picks ErrorModelWithStringErrors).
 */
fun errorBody(code: String, reason: String, errors: Map<String, String>? = null): JsonObject = buildJsonObject {
    put("success", false)
    put("code", code)
    put("reason", reason)
    put("message", reason)
    if (errors != null) put("errors", JsonObject(errors.mapValues { JsonPrimitive(it.value) }))
}

fun badRequest(code: String, reason: String, errors: Map<String, String>? = null): Nothing =
    throw ApiError(HttpStatusCode.BadRequest, errorBody(code, reason, errors))

fun unauthorized(): Nothing =
    throw ApiError(HttpStatusCode.Unauthorized, errorBody("UNAUTHORIZED", "Потрібно увійти в кабінет"))

/** The Ktor client's BasePayloadResponse: {code, message, payload, success}. */
fun payloadResponse(payload: JsonElement? = null, code: String = "OK", message: String? = null): JsonObject =
    buildJsonObject {
        put("code", code)
        put("message", message)
        if (payload != null) put("payload", payload)
        put("success", true)
    }

suspend fun ApplicationCall.respondJson(body: JsonElement, status: HttpStatusCode = HttpStatusCode.OK) =
    respondText(body.toString(), ContentType.Application.Json, status)

/** The request body as a JSON object; an empty or non-object body reads as {}. */
suspend fun ApplicationCall.jsonBody(): JsonObject {
    val text = receiveText()
    if (text.isBlank()) return JsonObject(emptyMap())
    return runCatching { stubJson.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: JsonObject(emptyMap())
}

/** The first of the keys present with a non-null value, as text. */
fun JsonObject.str(vararg keys: String): String? =
    keys.firstNotNullOfOrNull { key -> (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content }

fun ApplicationCall.bearerToken(): String? =
    request.headers["Authorization"]?.trim()?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
        ?.substring(7)?.trim()?.takeIf { it.isNotEmpty() }

/** The session of the call's bearer token; answers 401 when there is none. */
fun State.requireSession(call: ApplicationCall): Session = session(call.bearerToken()) ?: unauthorized()
