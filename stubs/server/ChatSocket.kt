package stubserver

import io.ktor.server.routing.Route
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

/*
 * Chat WebSocket [WS] (Besida, swindon-lattice JSON frames) at /ws; the app adds ?chat_version=v2
 * and asks for subprotocol v1.swindon-lattice+json.
 *
 * Handshake: the upgrade request carries Authorization: Bearer <token> (the company access token
 * from sign-in). With a live token the server first sends
 *     ["hello", {}, {"user_id": "company_<companyId>", "anonymous": false, "is_phone_banned": false}]
 * and without one
 *     ["fatal_error", {"error_kind": "http_error", "http_error": 401}, null]
 * and closes (the app then stops retrying).
 *
 * Client frames are [method, {"request_id": N}, [args], {kwargs}]. A method registered with
 * ChatHub.register answers ["result", {"request_id": N}, <the handler's JSON>]; the handler's JSON
 * carries the "type" the app decodes it by. A ChatError, or a method nobody registered, answers
 * ["error", {"request_id": N, "error_kind": ..., "http_error": code}, data].
 * Once the connection's session has ended, every frame answers with http_error 401.
 * Server pushes: ChatHub.publish (["message", {"topic": ...}, data]) and sendToCompany.
 * ChatRoutes.kt registers the chat methods (subscribe, history, message, ...) from its own file.
 */

const val CHAT_SUBPROTOCOL = "v1.swindon-lattice+json"

fun chatUserId(companyId: Long): String = "company_$companyId"

class ChatClient(val ws: DefaultWebSocketServerSession, val session: Session, val userId: String) {
    private val mutex = Mutex()

    suspend fun send(frame: JsonArray) = mutex.withLock { ws.send(Frame.Text(frame.toString())) }
}

class ChatCall(
    val hub: ChatHub,
    val client: ChatClient,
    val method: String,
    val requestId: Int,
    val args: JsonArray,
    val kwargs: JsonObject,
) {
    val state: State get() = hub.state
    val session: Session get() = client.session
}

/** Thrown by a chat method to answer with an "error" frame. */
class ChatError(
    val httpError: Int,
    val data: JsonElement = JsonNull,
    val kind: String = "http_error",
) : RuntimeException("chat error $httpError")

typealias ChatMethod = suspend ChatCall.() -> JsonElement

class ChatHub(val state: State) {
    val methods = ConcurrentHashMap<String, ChatMethod>()
    val clients = CopyOnWriteArrayList<ChatClient>()

    fun register(method: String, handler: ChatMethod) {
        methods[method] = handler
    }

    /** Sends a frame to every open connection of the company. */
    suspend fun sendToCompany(companyId: Long, frame: JsonArray) {
        clients.filter { it.session.companyId == companyId }.forEach { runCatching { it.send(frame) } }
    }

    /** A topic push: ["message", {"topic": topic}, data]. */
    suspend fun publish(companyId: Long, topic: String, data: JsonElement) = sendToCompany(
        companyId,
        buildJsonArray {
            add("message")
            addJsonObject { put("topic", topic) }
            add(data)
        },
    )

    internal suspend fun serve(ws: DefaultWebSocketServerSession) {
        val session = state.session(ws.call.bearerToken())
        if (session == null) {
            ws.send(Frame.Text(buildJsonArray {
                add("fatal_error")
                addJsonObject {
                    put("error_kind", "http_error")
                    put("http_error", 401)
                }
                add(JsonNull)
            }.toString()))
            ws.close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "Unauthorized"))
            return
        }
        val client = ChatClient(ws, session, chatUserId(session.companyId))
        clients += client
        try {
            client.send(buildJsonArray {
                add("hello")
                add(JsonObject(emptyMap()))
                addJsonObject {
                    put("user_id", client.userId)
                    put("anonymous", false)
                    put("is_phone_banned", false)
                }
            })
            for (frame in ws.incoming) {
                if (frame is Frame.Text) handle(client, frame.readText())
            }
        } finally {
            clients -= client
        }
    }

    private suspend fun handle(client: ChatClient, text: String) {
        val frame = runCatching { stubJson.parseToJsonElement(text) as? JsonArray }.getOrNull() ?: return
        val method = (frame.getOrNull(0) as? JsonPrimitive)?.contentOrNull ?: return
        val requestId = ((frame.getOrNull(1) as? JsonObject)?.get("request_id") as? JsonPrimitive)?.intOrNull ?: 0
        val args = frame.getOrNull(2) as? JsonArray ?: JsonArray(emptyList())
        val kwargs = frame.getOrNull(3) as? JsonObject ?: JsonObject(emptyMap())
        val reply = try {
            // A connection outliving its session (signed out, token revoked) is refused as the handshake would be.
            if (state.session(client.session.token) == null) throw ChatError(401)
            val handler = methods[method] ?: throw ChatError(404)
            val result = ChatCall(this, client, method, requestId, args, kwargs).handler()
            buildJsonArray {
                add("result")
                addJsonObject { put("request_id", requestId) }
                add(result)
            }
        } catch (e: ChatError) {
            buildJsonArray {
                add("error")
                addJsonObject {
                    put("request_id", requestId)
                    put("error_kind", e.kind)
                    put("http_error", e.httpError)
                }
                add(e.data)
            }
        }
        client.send(reply)
    }
}

fun Route.chatSocket(hub: ChatHub) {
    webSocket("/ws", protocol = CHAT_SUBPROTOCOL) { hub.serve(this) }
    webSocket("/ws") { hub.serve(this) }
}
