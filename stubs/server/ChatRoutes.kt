package stubserver

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.request.receiveMultipart
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.utils.io.toByteArray
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/*
 * The chat methods of the Besida WebSocket [WS] and the Komora file store [KK].
 *
 * Methods (first element of the client frame; the fields come in the 4th element, kwargs) and the
 * "type" of the result each answers with:
 *   chat.v2.subscribe {offset, limit, role, status: null|"active"|"archived"|"banned"} -> "subscribe"
 *       (rooms newest first: room list, archive and blocked filters, paging)
 *   chat.v2.room {room_id} -> "room"                      chat.v2.join {room_id} -> "join"
 *   chat.v2.history {room_id, last_message_id ("" = newest)} -> "history" (up to 20, oldest first)
 *   chat.v2.send_message {room_id, body, temporary_id, ...} -> "send_message"
 *   chat.v2.edit_message {room_id, message_id, body} -> "edit_message" (own text messages)
 *   chat.v2.mark_read {room_id, message_id} -> "mark_message_read"
 *   chat.v2.send_context {room_id, temporary_id, context_item_type: "file", context_item_uid} -> "send_context"
 *   chat.v2.send_context_with_message {room_id, context, message} -> "send_context_with_message"
 *   chat.v2.knock_knock {theme: "<buyer id>_company"} -> "knock_knock" (the buyer's room, made if new)
 *   chat.v2.archive_room / unarchive_room / ban_room / unban_room / report_spam {room_id}
 *       -> "archive_room" / "unarchive_room" / "ban_room" / "unban_room" / "report_spam"
 *   chat.v2.topic_publish {room_id, subject: "typing"} -> "topic_publish"
 *   chat.v2.topic_subscribe {topic, subject} -> "topic_subscribe"      chat.v2.leave -> "leave"
 * A room the company does not have answers ["error", {..., "http_error": 404}, {"message": {"errors": {"room_id": ...}}}].
 *
 * Pushes to the company's open connections (ChatHub.publish): every new message, context, edit and
 * read mark as ["message", {"topic": "room.<id>"}, {"subject": "message"|"context"|"mark_read"|"typing", ...}],
 * then ["lattice", {"namespace": "rooms"}, {"<room id>": {"last_message_counter", "last_read_counter"}}]
 * so the room list asks for the room again. Dates are UTC "yyyy-MM-dd'T'HH:mm:ss.SSSSSS".
 *
 * Seed (company 1001; buyer user ids "buyer_<client id>"): 501 Олена Шевченко (last buyer message unread),
 * 502 Марія Ткаченко (opens with the context of order CHAT_SEED_ORDER_ID), 503 Тарас Коваленко (archived),
 * 504 Андрій Бондаренко. Company 1002 has no chats.
 *
 * Tests act as a buyer with server.chat.buyerSays(roomId, text), buyerTyping(roomId), buyerReads(roomId);
 * the data is state.chats() (rooms, files; reset() goes back to the seed).
 *
 * Komora: POST /upload (multipart "file" + "metadata", bearer token) stores the bytes and answers
 * {"metadata": [{"uid": <file id>, ...}]}; GET /file/<id> serves them.
 */

/**
 * The order the seeded order-context room 502 talks about: OrdersRoutes' order of Марія Ткаченко
 * (client 420102). The seeded buyers are the orders' clients (client id = buyer id in knock_knock).
 */
const val CHAT_SEED_ORDER_ID = 800102L

class ChatBuyer(val clientId: Long, val name: String) {
    val userId: String get() = "buyer_$clientId"
}

class ChatMessage(
    val id: Long,
    val roomId: String,
    val fromUserId: String,
    val role: String,
    /** "message", "context" or "notification". */
    val type: String,
    var body: String?,
    val dateSent: String,
    var dateEdited: String? = null,
    val temporaryId: String? = null,
    /** context_item_* fields as sent (request form, context_data included). */
    val context: JsonObject? = null,
)

class ChatRoom(val id: String, val companyId: Long, val buyer: ChatBuyer) {
    /** "active", "archived" or "banned". */
    var status = "active"
    var reportedSpam = false
    /** Bans as (user id, role). */
    val bans = mutableListOf<Pair<String, String>>()
    val messages = mutableListOf<ChatMessage>()
    var companyLastRead = 0L
    var buyerLastRead = 0L
}

class ChatFile(val id: String, val name: String, val bytes: ByteArray, val contentType: String)

class ChatStore {
    val rooms = mutableListOf<ChatRoom>()
    val files = mutableMapOf<String, ChatFile>()
    private var nextMessageId = 1L
    private var nextRoomId = 501L
    private var nextFileId = 1L

    init {
        seed()
    }

    fun <T> tx(block: ChatStore.() -> T): T = synchronized(this) { block() }

    fun reset() = tx {
        rooms.clear(); files.clear()
        nextMessageId = 1L; nextRoomId = 501L; nextFileId = 1L
        seed()
    }

    fun room(companyId: Long, id: String?): ChatRoom? = tx { rooms.firstOrNull { it.id == id && it.companyId == companyId } }

    fun newRoom(companyId: Long, buyer: ChatBuyer): ChatRoom = tx {
        ChatRoom((nextRoomId++).toString(), companyId, buyer).also { rooms += it }
    }

    fun add(
        room: ChatRoom, fromUserId: String, role: String, type: String, body: String?,
        temporaryId: String? = null, context: JsonObject? = null, date: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC),
    ): ChatMessage = tx {
        val m = ChatMessage(nextMessageId++, room.id, fromUserId, role, type, body, chatDate(date), temporaryId = temporaryId, context = context)
        room.messages += m
        if (role == "company") room.companyLastRead = m.id else room.buyerLastRead = m.id
        m
    }

    fun newFileId(): String = tx { "f${nextFileId++}" }

    private fun seed() {
        val company = chatUserId(1001)
        val now = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
        fun room(buyer: ChatBuyer, vararg lines: Pair<Boolean, String>, hoursAgo: Long, block: ChatRoom.() -> Unit = {}) {
            val r = newRoom(1001, buyer)
            lines.forEachIndexed { i, (fromBuyer, text) ->
                val date = now.minusHours(hoursAgo).plusMinutes(i * 3L)
                if (fromBuyer) add(r, buyer.userId, "buyer", "message", text, date = date)
                else add(r, company, "company", "message", text, date = date)
            }
            r.block()
        }
        // 501: the last buyer message is unread
        room(
            ChatBuyer(420100, "Олена Шевченко"),
            true to "Добрий день! Чи є фікус Бенджаміна в наявності?",
            false to "Доброго дня! Так, є.",
            true to "А який у нього розмір горщика?",
            hoursAgo = 1,
        ) { companyLastRead = messages[1].id }
        // 502: bound to an order
        room(ChatBuyer(420102, "Марія Ткаченко"), hoursAgo = 5) {
            val date = now.minusHours(5)
            add(this, buyer.userId, "buyer", "context", null, context = orderContext(CHAT_SEED_ORDER_ID, 1, 1120f, "UAH",
                listOf(SeedItem(300004, "Фікус Бенджаміна", 420f, 1), SeedItem(300006, "Насіння лаванди", 35f, 20))), date = date)
            add(this, buyer.userId, "buyer", "message", "Коли буде доставка замовлення?", date = date.plusMinutes(1))
            add(this, company, "company", "message", "Завтра до 12:00.", date = date.plusMinutes(10))
            add(this, buyer.userId, "buyer", "message", "Дякую!", date = date.plusMinutes(12))
            companyLastRead = messages.last().id
        }
        // 503: archived
        room(
            ChatBuyer(420103, "Тарас Коваленко"),
            true to "Чи можна замовити доставку у суботу?",
            false to "Так, оформіть замовлення на сайті.",
            true to "Добре, дякую.",
            hoursAgo = 48,
        ) { status = "archived"; companyLastRead = messages.last().id }
        room(
            ChatBuyer(420101, "Андрій Бондаренко"),
            true to "Працюєте у неділю?",
            false to "Так, з 10:00 до 16:00.",
            hoursAgo = 24,
        ) { buyerLastRead = messages.last().id }
    }
}

private val chatStores = WeakHashMap<State, ChatStore>()

fun State.chats(): ChatStore = synchronized(chatStores) { chatStores.getOrPut(this) { ChatStore() } }

private val chatDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")

private fun chatDate(date: LocalDateTime): String = date.format(chatDateFormat)

/** An order context in the form the app sends it (OrderContextRequestModel). */
private class SeedItem(val id: Long, val name: String, val price: Float, val quantity: Int)

private fun orderContext(orderId: Long, statusId: Int, total: Float, currency: String, items: List<SeedItem>): JsonObject =
    buildJsonObject {
        put("context_item_type", "order")
        put("context_item_id", orderId.toString())
        putJsonObject("context_data") {
            put("cartTotalPrice", total)
            put("cartTotalPriceCurrencyCode", currency)
            put("orderId", orderId)
            put("orderStatusId", statusId)
            putJsonArray("addedItems") {
                items.forEach { i ->
                    addJsonObject {
                        put("productId", i.id); put("productName", i.name); put("rawPrice", i.price)
                        put("priceCurrencyCode", currency); put("imageUrl", null as String?)
                        put("quantity", i.quantity); put("measureUnit", "шт."); put("isGift", false)
                    }
                }
            }
        }
    }

private val contextKeys = listOf(
    "context_item_id", "context_item_uid", "context_item_type", "context_item_price", "context_item_currency",
    "context_item_image_url", "context_description", "context_meta",
)

/** context_data as history and room lists carry it (OrderContextResponseModel: texts instead of numbers). */
private fun responseContextData(data: JsonElement?): JsonElement {
    val o = data as? JsonObject ?: return JsonNull
    fun text(e: JsonElement?) = (e as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    return buildJsonObject {
        put("cartTotalPriceText", text(o["cartTotalPrice"]))
        put("cartTotalPriceCurrencyText", text(o["cartTotalPriceCurrencyCode"]))
        put("orderId", o["orderId"] ?: JsonPrimitive(0))
        put("orderStatusId", o["orderStatusId"] ?: JsonPrimitive(0))
        putJsonArray("addedItems") {
            (o["addedItems"] as? JsonArray)?.forEach { item ->
                val i = item as? JsonObject ?: return@forEach
                addJsonObject {
                    put("productId", i["productId"] ?: JsonPrimitive(0))
                    put("productName", i["productName"] ?: JsonPrimitive(""))
                    put("priceText", text(i["rawPrice"]))
                    put("priceCurrencyText", text(i["priceCurrencyCode"]))
                    put("imageUrl", i["imageUrl"] ?: JsonNull)
                    put("quantity", i["quantity"] ?: JsonPrimitive(1))
                    put("measureUnit", i["measureUnit"] ?: JsonPrimitive(""))
                    put("isGift", i["isGift"] ?: JsonPrimitive(false))
                }
            }
        }
    }
}

private fun kotlinx.serialization.json.JsonObjectBuilder.putContext(m: ChatMessage, requestForm: Boolean) {
    contextKeys.forEach { put(it, m.context?.get(it) ?: JsonNull) }
    val data = m.context?.get("context_data")
    put("context_data", if (requestForm) data ?: JsonNull else responseContextData(data))
}

/** MessageModel (history, join). */
private fun messageJson(m: ChatMessage) = buildJsonObject {
    put("id", m.id.toString())
    put("from_user_id", m.fromUserId)
    put("type", m.type)
    put("body", m.body)
    put("date_sent", m.dateSent)
    put("date_edited", m.dateEdited)
    put("room_id", m.roomId)
    putContext(m, requestForm = false)
}

/** The data of a topic push: TopicMessageResponse / TopicContextResponse. */
private fun topicJson(m: ChatMessage) = buildJsonObject {
    put("subject", m.type)
    put("id", m.id)
    put("body", m.body)
    put("date_sent", m.dateSent)
    put("date_edited", m.dateEdited)
    put("from_user_id", m.fromUserId)
    put("room_id", m.roomId)
    put("temporary_id", m.temporaryId)
    put("type", m.type)
    put("user_role", m.role)
    put("theme", null as String?)
    if (m.type == "context") putContext(m, requestForm = true)
}

private fun ChatRoom.unread(): Int = messages.count { it.role != "company" && it.id > companyLastRead }
private fun ChatRoom.counter(lastRead: Long): Int = messages.count { it.id <= lastRead }

private fun userJson(room: ChatRoom, id: String, name: String, role: String, lastRead: Long) = buildJsonObject {
    put("id", id)
    put("anonymous", false)
    put("ident", id)
    put("last_activity", room.messages.lastOrNull { it.fromUserId == id }?.dateSent)
    put("last_read_message_id", lastRead.takeIf { it > 0 }?.toString())
    put("name", name)
    put("nickname", name)
    put("project", "market")
    put("role", role)
    put("room_id", room.id)
    put("room_ident", room.id)
}

private fun usersJson(room: ChatRoom, companyName: String) = buildJsonObject {
    val company = chatUserId(room.companyId)
    put(company, userJson(room, company, companyName, "company", room.companyLastRead))
    put(room.buyer.userId, userJson(room, room.buyer.userId, room.buyer.name, "buyer", room.buyerLastRead))
}

private fun bansJson(room: ChatRoom) = buildJsonArray {
    room.bans.forEach { (userId, role) -> addJsonObject { put("room_id", room.id); put("user_id", userId); put("user_role", role) } }
}

/** RoomInfoResponse; withType for the answer to chat.v2.room. */
private fun roomJson(state: State, room: ChatRoom, withType: Boolean) = buildJsonObject {
    if (withType) put("type", "room")
    val last = room.messages.lastOrNull()
    put("id", room.id)
    put("ident", room.id)
    put("is_evo_chat", false)
    put("last_message_counter", room.messages.size.toString())
    put("last_read_counter", room.counter(room.companyLastRead).let { if (room.unread() == 0) room.messages.size else it }.toString())
    put("message_body", last?.body)
    put("message_context_item_type", last?.context?.get("context_item_type") ?: JsonNull)
    put("message_date_sent", last?.dateSent)
    put("message_from_user_id", last?.fromUserId)
    put("message_type", last?.type)
    put("name", room.buyer.name)
    put("project", "market")
    put("status", room.status)
    put("theme", "${room.buyer.clientId}_company")
    put("user_role", "company")
    put("users", usersJson(room, state.company(room.companyId)?.name.orEmpty()))
    put("unread_messages_counter", room.unread())
    put("bans", bansJson(room))
    if (last != null) {
        putJsonObject("last_message") {
            put("from_user_id", last.fromUserId)
            put("type", last.type)
            put("body", last.body)
            put("date_sent", last.dateSent)
            putContext(last, requestForm = false)
        }
    } else {
        put("last_message", JsonNull)
    }
    putJsonObject("extra") {
        put("company_id", room.companyId)
        put("buyer_client_id", room.buyer.clientId)
        put("is_portal_chat_visible", state.company(room.companyId)?.portalChatVisible ?: true)
    }
    put("is_reported_spam", room.reportedSpam)
}

private fun latticeFrame(room: ChatRoom) = buildJsonArray {
    add("lattice")
    addJsonObject { put("namespace", "rooms") }
    addJsonObject {
        putJsonObject(room.id) {
            put("last_message_counter", room.messages.size.toString())
            put("last_read_counter", (if (room.unread() == 0) room.messages.size else room.counter(room.companyLastRead)).toString())
        }
    }
}

private fun roomTopic(room: ChatRoom) = "room.${room.id}"

/** Pushes a new or changed message and the room's counters to the company's connections. */
private suspend fun ChatHub.push(room: ChatRoom, m: ChatMessage) {
    publish(room.companyId, roomTopic(room), topicJson(m))
    sendToCompany(room.companyId, latticeFrame(room))
}

private fun roomError(): Nothing = throw ChatError(404, buildJsonObject {
    putJsonObject("message") { putJsonObject("errors") { put("room_id", "Чат не знайдено") } }
})

private fun errorKey(code: Int, key: String, text: String): Nothing = throw ChatError(code, buildJsonObject {
    putJsonObject("message") { putJsonObject("errors") { put(key, text) } }
})

private fun ChatCall.arg(key: String): String? = kwargs.str(key)

private fun ChatCall.room(): ChatRoom = state.chats().room(session.companyId, arg("room_id")) ?: roomError()

private fun typed(type: String, block: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit = {}) =
    buildJsonObject { put("type", type); block() }

private fun ChatCall.companyMessage(room: ChatRoom, type: String, body: String?, temporaryId: String?, context: JsonObject? = null): ChatMessage {
    if (room.status == "banned" || room.bans.isNotEmpty()) errorKey(403, "room_banned", "Чат заблоковано")
    return state.chats().tx {
        add(room, client.userId, "company", type, body, temporaryId, context).also { if (room.status == "archived") room.status = "active" }
    }
}

fun ChatHub.registerChatMethods() {
    register("chat.v2.subscribe") {
        val status = arg("status")
        val offset = arg("offset")?.toIntOrNull() ?: 0
        val limit = arg("limit")?.toIntOrNull() ?: 20
        val rooms = state.chats().tx {
            rooms.filter { it.companyId == session.companyId && (status == null || it.status == status) }
                .sortedWith(compareByDescending<ChatRoom> { it.messages.lastOrNull()?.dateSent.orEmpty() }.thenByDescending { it.id })
                .drop(offset).take(limit)
                .map { roomJson(state, it, withType = false) }
        }
        typed("subscribe") {
            put("id", client.userId)
            put("name", state.company(session.companyId)?.name.orEmpty())
            put("rooms", JsonArray(rooms))
        }
    }
    register("chat.v2.room") {
        val room = room()
        state.chats().tx { roomJson(state, room, withType = true) }
    }
    register("chat.v2.join") {
        val room = room()
        state.chats().tx {
            typed("join") {
                put("history", JsonArray(room.messages.takeLast(HISTORY_PAGE).map(::messageJson)))
                put("contexts", JsonArray(room.messages.filter { it.type == "context" }.map(::messageJson)))
                put("users", usersJson(room, state.company(room.companyId)?.name.orEmpty()))
                put("bans", bansJson(room))
                put("response_median", 15)
                put("is_evo_chat", false)
            }
        }
    }
    register("chat.v2.history") {
        val room = room()
        val before = arg("last_message_id")?.toLongOrNull()
        state.chats().tx {
            val older = if (before == null) room.messages else room.messages.filter { it.id < before }
            typed("history") { put("history", JsonArray(older.takeLast(HISTORY_PAGE).map(::messageJson))) }
        }
    }
    register("chat.v2.leave") { room(); typed("leave") }
    register("chat.v2.send_message") {
        val room = room()
        val body = arg("body")?.trim().orEmpty()
        if (body.isEmpty()) errorKey(400, "message_type", "Порожнє повідомлення")
        val m = companyMessage(room, "message", body, arg("temporary_id"))
        hub.push(room, m)
        typed("send_message") { put("id", m.id); put("temporary_id", m.temporaryId) }
    }
    register("chat.v2.edit_message") {
        val room = room()
        val id = arg("message_id")?.toLongOrNull()
        val body = arg("body")?.trim().orEmpty()
        val m = state.chats().tx { room.messages.firstOrNull { it.id == id } }
        if (m == null || m.fromUserId != client.userId || m.type != "message" || body.isEmpty()) {
            errorKey(403, "edit_message", "Повідомлення не можна змінити")
        }
        state.chats().tx { m.body = body; m.dateEdited = chatDate(LocalDateTime.now(ZoneOffset.UTC)) }
        hub.push(room, m)
        typed("edit_message") { put("id", m.id.toString()) }
    }
    register("chat.v2.mark_read") {
        val room = room()
        val id = (kwargs["message_id"] as? JsonPrimitive)?.longOrNull ?: arg("message_id")?.toLongOrNull() ?: 0
        state.chats().tx { if (id > room.companyLastRead) room.companyLastRead = id }
        hub.publish(room.companyId, roomTopic(room), buildJsonObject {
            put("subject", "mark_read"); put("user_id", client.userId); put("room_id", room.id)
            put("user_role", "company"); put("message_id", id)
        })
        hub.sendToCompany(room.companyId, latticeFrame(room))
        typed("mark_message_read")
    }
    register("chat.v2.send_context") {
        val room = room()
        val context = JsonObject(kwargs.filterKeys { it in contextKeys || it == "context_data" })
        if (context["context_item_type"] == null) errorKey(400, "message_type", "Невідомий вкладений об'єкт")
        val m = companyMessage(room, "context", null, arg("temporary_id"), context)
        hub.push(room, m)
        typed("send_context") { put("id", m.id); put("temporary_id", m.temporaryId) }
    }
    register("chat.v2.send_context_with_message") {
        val room = room()
        val ctx = kwargs["context"] as? JsonObject ?: errorKey(400, "message_type", "Немає контексту")
        val msg = kwargs["message"] as? JsonObject ?: errorKey(400, "message_type", "Немає повідомлення")
        val body = msg.str("body")?.trim().orEmpty()
        if (body.isEmpty()) errorKey(400, "message_type", "Порожнє повідомлення")
        val c = companyMessage(room, "context", null, ctx.str("temporary_id"), JsonObject(ctx.filterKeys { it in contextKeys || it == "context_data" }))
        val m = companyMessage(room, "message", body, msg.str("temporary_id"))
        hub.push(room, c)
        hub.push(room, m)
        typed("send_context_with_message") {
            putJsonObject("context") { put("id", c.id.toString()); put("temporary_id", c.temporaryId.orEmpty()) }
            putJsonObject("message") { put("id", m.id.toString()); put("temporary_id", m.temporaryId.orEmpty()) }
        }
    }
    register("chat.v2.knock_knock") {
        val theme = arg("theme").orEmpty()
        val clientId = theme.substringBefore('_').toLongOrNull() ?: errorKey(400, "room_id", "Невідомий співрозмовник")
        val room = state.chats().tx {
            rooms.firstOrNull { it.companyId == session.companyId && it.buyer.clientId == clientId }
                ?: newRoom(session.companyId, ChatBuyer(clientId, rooms.firstOrNull { it.buyer.clientId == clientId }?.buyer?.name ?: "Покупець $clientId"))
        }
        typed("knock_knock") {
            put("id", room.id); put("name", room.buyer.name); put("user_role", "company")
            put("theme", theme); put("is_evo_chat", false)
        }
    }
    register("chat.v2.archive_room") {
        val room = room()
        state.chats().tx { if (room.status == "active") room.status = "archived" }
        typed("archive_room") { put("room_id", room.id) }
    }
    register("chat.v2.unarchive_room") {
        val room = room()
        state.chats().tx { if (room.status == "archived") room.status = "active" }
        typed("unarchive_room") { put("room_id", room.id) }
    }
    register("chat.v2.ban_room") {
        val room = room()
        state.chats().tx {
            room.status = "banned"
            if (room.bans.none { it.first == client.userId }) room.bans += client.userId to "company"
        }
        typed("ban_room") { put("room_id", room.id) }
    }
    register("chat.v2.unban_room") {
        val room = room()
        state.chats().tx {
            room.bans.removeAll { it.first == client.userId }
            if (room.status == "banned") room.status = "active"
        }
        typed("unban_room") { put("room_id", room.id) }
    }
    register("chat.v2.report_spam") {
        val room = room()
        state.chats().tx { room.reportedSpam = true }
        typed("report_spam") { put("room_id", room.id) }
    }
    register("chat.v2.topic_publish") {
        room()
        typed("topic_publish")
    }
    register("chat.v2.topic_subscribe") { typed("topic_subscribe") }
}

private const val HISTORY_PAGE = 20

private fun ChatHub.buyerRoom(roomId: String): ChatRoom =
    state.chats().tx { rooms.firstOrNull { it.id == roomId } } ?: error("no chat room $roomId")

/** A buyer writes into the room: stored, then pushed to the company's open connections. Returns the message id. */
fun ChatHub.buyerSays(roomId: String, text: String): Long {
    val room = buyerRoom(roomId)
    val m = state.chats().add(room, room.buyer.userId, "buyer", "message", text)
    runBlocking { push(room, m) }
    return m.id
}

/** The buyer types in the room (a "typing" topic to the company). */
fun ChatHub.buyerTyping(roomId: String) {
    val room = buyerRoom(roomId)
    runBlocking {
        publish(room.companyId, roomTopic(room), buildJsonObject {
            put("subject", "typing"); put("room_id", room.id); put("user_id", room.buyer.userId); put("user_role", "buyer")
        })
    }
}

/** The buyer reads everything in the room (a "mark_read" topic to the company). */
fun ChatHub.buyerReads(roomId: String) {
    val room = buyerRoom(roomId)
    val last = state.chats().tx { room.messages.lastOrNull()?.id?.also { room.buyerLastRead = it } } ?: return
    runBlocking {
        publish(room.companyId, roomTopic(room), buildJsonObject {
            put("subject", "mark_read"); put("user_id", room.buyer.userId); put("room_id", room.id)
            put("user_role", "buyer"); put("message_id", last)
        })
    }
}

private fun sniffType(b: ByteArray): String = when {
    b.size > 3 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "image/jpeg"
    b.size > 8 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() -> "image/png"
    b.size > 12 && String(b, 8, 4, Charsets.ISO_8859_1) == "WEBP" -> "image/webp"
    b.size > 3 && String(b, 0, 3, Charsets.ISO_8859_1) == "GIF" -> "image/gif"
    else -> "application/octet-stream"
}

/** The chat methods, and the Komora upload and file endpoints. */
fun Route.chatRoutes(hub: ChatHub) {
    hub.registerChatMethods()
    val state = hub.state

    post("/upload") {
        state.requireSession(call)
        var bytes: ByteArray? = null
        var name = "file"
        call.receiveMultipart().forEachPart { part ->
            if (part.name == "file") {
                when (part) {
                    is PartData.FileItem -> { bytes = part.provider().toByteArray(); name = part.originalFileName ?: name }
                    else -> {}
                }
            }
            part.dispose()
        }
        val data = bytes ?: badRequest("NO_FILE", "Файл не передано")
        val file = state.chats().let { store -> ChatFile(store.newFileId(), name, data, sniffType(data)).also { store.tx { files[it.id] = it } } }
        val host = call.request.headers["Host"] ?: "127.0.0.1"
        call.respondJson(buildJsonObject {
            putJsonArray("metadata") {
                addJsonObject {
                    put("uid", file.id)
                    put("name", file.name)
                    put("miteType", file.contentType)
                    put("size", data.size)
                    put("hash", MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) })
                    put("status", "uploaded")
                    put("url", "http://$host/file/${file.id}")
                    put("thumbnail_url", "http://$host/file/${file.id}")
                }
            }
        })
    }

    get("/file/{id}") {
        val file = state.chats().tx { files[call.parameters["id"]] }
            ?: throw ApiError(HttpStatusCode.NotFound, errorBody("NOT_FOUND", "Файл не знайдено"))
        call.respondBytes(file.bytes, ContentType.parse(file.contentType))
    }
}
