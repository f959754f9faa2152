/*
 * Serves the order, cart and delivery endpoints from in-memory data: one OrdersStore per State,
 * kept in a weak map and created on first call of state.orders(). The store fills a company's demo
 * orders, carts and buyers the first time any lookup names that company; only companies 1001 and
 * 1002 get orders, and every other company gets an empty buyer list. Each route checks the
 * session, then reads or changes orders, carts and history inside the store's synchronized tx, and
 * builds its JSON answer from the same objects inside tx as well. Bad input ends a call by
 * throwing ApiError with a 400 or 404 body, and most changes add an OrdHistory entry naming the
 * seller who made them.
 */
package stubserver

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receiveText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/*
 * Orders and delivery endpoints.
 *
 * Ktor [K] (feature_orders_kmm, b2b/delivery): order list (GET and POST api/_/order/v2/list), statuses,
 * cancellation reasons, change_status, details v2 and v3, history v3, cart (add/change/delete item),
 * discount, note, payment options and method, client, save_order, order banners, the delivery form
 * schema (get_shipment_form_schema, create_shipment, save_created_declaration_number; also the
 * older delivery/v1/schema|delivery_info|save_declaration paths) and its data sources.
 * Retrofit [R] (com/zenrotia ApiInterface): the same list and details, delivery info/options/regions,
 * set_delivery_info, Nova Poshta get_delivery_info/create_shipment/save_delivery_info.
 * Retrofit [RD] (ApiInterfaceDelivery) and [KH]: Nova Poshta directories and shipment info.
 *
 * One JSON shape serves both the kotlinx DTOs and the Gson models of an endpoint (keys of both are
 * written). The data lives here (OrdersStore, one per State), keyed by the session's company id and
 * seeded on first use. Tests reach it with state.orders().
 */

class OrdClient(
    val id: Long,
    var firstName: String,
    var lastName: String,
    var secondName: String = "",
    var phone: String,
    var email: String = "",
)

class OrdCartItem(val id: Long, val productId: Long) {
    var name: String = ""
    var price: Double = 0.0
    var quantity: Double = 1.0
    var sku: String = ""
    var presence: String = "avail"
    var measureUnit: String = "шт."
    var imageId: Long? = null
    var sellingType: String = "retail"
    var available: Double? = null
    var isGift: Boolean = false
    /** price to min quantity. */
    var wholesale: List<Pair<Double, Double>> = emptyList()
}

class OrdCart(val id: Long, val companyId: Long) {
    val items = mutableListOf<OrdCartItem>()
    var discount: Double = 0.0
    var deliveryPrice: Double = 0.0

    fun subtotal(): Double = items.sumOf { it.price * it.quantity }
    fun total(): Double = (subtotal() - discount).coerceAtLeast(0.0) + deliveryPrice
}

class OrdHistory(val date: LocalDateTime, val author: String, val text: String)

class OrdDeliveryOption(val id: Long, val name: String, val type: String, val addressRequired: Boolean, val price: Double = 0.0)

class OrdPaymentOption(val id: Long, val name: String, val type: String)

class OrdOrder(val id: Long, val companyId: Long, var cart: OrdCart) {
    var created: LocalDateTime = LocalDateTime.now()
    var statusId: Long = 0
    var isRead: Boolean = false
    var clientId: Long? = null
    var firstName: String = ""
    var lastName: String = ""
    var secondName: String = ""
    var phone: String = ""
    var email: String = ""
    /** The buyer's comment. */
    var clientNotes: String = ""
    /** The seller's note. */
    var note: String = ""
    var deliveryOptionId: Long? = null
    var region: String = ""
    var regionId: String? = null
    var city: String = ""
    var street: String = ""
    var zip: String = ""
    var paymentOptionId: Long? = null
    var declarationId: String? = null
    var deliveryServiceSignature: String? = null
    var source: String = "Портал"
    var cancellationReasonId: Long? = null
    var cancellationText: String? = null
    var evopayStatus: String? = null
    var evopayStatusText: String? = null
    var dontCallBack: Boolean = false
    var createdInChat: Boolean = false
    /** The Nova Poshta waybill form as last saved or sent (create_shipment / save_delivery_info). */
    var npForm: JsonObject? = null
    /** Values of the schema-driven delivery form by field key, as last saved. */
    val schemaValues = mutableMapOf<String, String>()
    val history = mutableListOf<OrdHistory>()
}

class OrdStatus(val id: Long, val title: String, val titlePlural: String, val type: String, val value: String)

class OrdReason(val id: Long, val message: String, val text: String)

class OrdersStore(private val state: State) {
    /** Orders per page when the request gives no per_page. */
    var pageSize = 20

    val orders = mutableListOf<OrdOrder>()
    val carts = mutableMapOf<Long, OrdCart>()
    /** companyId -> the company's buyers. */
    val clients = mutableMapOf<Long, MutableList<OrdClient>>()
    private val seeded = mutableSetOf<Long>()

    private var nextOrderId = 800100L
    private var nextCartId = 900100L
    private var nextItemId = 950100L
    private var nextClientId = 420100L
    private var nextTtn = 20450000000100L

    fun <T> tx(block: OrdersStore.() -> T): T = synchronized(this) { block() }

    fun reset() = tx {
        orders.clear(); carts.clear(); clients.clear(); seeded.clear()
        nextOrderId = 800100L; nextCartId = 900100L; nextItemId = 950100L; nextClientId = 420100L
        nextTtn = 20450000000100L; pageSize = 20
    }

    /** Seeds the company on first use. */
    fun ensure(companyId: Long) = tx { if (seeded.add(companyId)) seedCompany(companyId) }

    fun ordersOf(companyId: Long): List<OrdOrder> = tx {
        ensure(companyId)
        orders.filter { it.companyId == companyId }.sortedWith(compareByDescending<OrdOrder> { it.created }.thenByDescending { it.id })
    }

    fun order(companyId: Long, id: Long?): OrdOrder? = tx {
        ensure(companyId)
        orders.firstOrNull { it.id == id && it.companyId == companyId }
    }

    fun clientsOf(companyId: Long): MutableList<OrdClient> = tx { ensure(companyId); clients.getOrPut(companyId) { mutableListOf() } }

    fun newCart(companyId: Long): OrdCart = tx { OrdCart(nextCartId++, companyId).also { carts[it.id] = it } }

    fun newTtn(): String = tx { (nextTtn++).toString() }

    fun orderOfCart(cartId: Long): OrdOrder? = tx { orders.firstOrNull { it.cart.id == cartId } }

    fun newOrder(companyId: Long, cart: OrdCart): OrdOrder = tx { OrdOrder(nextOrderId++, companyId, cart).also { orders += it } }

    /** A cart line for a product of the company's catalogue (GoodsRoutes), or null when there is no such product. */
    fun newItem(companyId: Long, productId: Long, quantity: Double): OrdCartItem? {
        val p = state.goods().product(companyId, productId) ?: return null
        return tx {
            OrdCartItem(nextItemId++, productId).apply {
                name = p.name
                price = p.price.replace(',', '.').toDoubleOrNull() ?: 0.0
                this.quantity = quantity
                sku = p.sku
                presence = p.presence
                measureUnit = ordMeasureUnit(p.measureUnitId)
                imageId = p.imageIds.firstOrNull()
                sellingType = p.sellingType
                available = p.quantityInStock?.toDoubleOrNull()
                wholesale = p.wholesalePrices.mapNotNull { w ->
                    val pr = w.price.toDoubleOrNull(); val q = w.quantity.toDoubleOrNull()
                    if (pr != null && q != null) pr to q else null
                }
            }
        }
    }

    fun counts(companyId: Long): Map<Long, Int> = ordersOf(companyId).groupingBy { it.statusId }.eachCount()

    // ---------- seed ----------

    private fun seedCompany(companyId: Long) {
        val now = LocalDateTime.now().withSecond(0).withNano(0)
        if (companyId == 1001L) {
            val c = clients.getOrPut(companyId) { mutableListOf() }
            fun client(first: String, last: String, second: String, phone: String, email: String) =
                OrdClient(nextClientId++, first, last, second, phone, email).also { c += it }
            val olena = client("Олена", "Шевченко", "Петрівна", "+380671112233", "olena.shevchenko@example.com")
            val andrii = client("Андрій", "Бондаренко", "", "+380502223344", "andrii.b@example.com")
            val maria = client("Марія", "Ткаченко", "Іванівна", "+380933334455", "maria.t@example.com")
            val taras = client("Тарас", "Коваленко", "", "+380964445566", "")
            val iryna = client("Ірина", "Мороз", "Олегівна", "+380735556677", "iryna.moroz@example.com")
            val dmytro = client("Дмитро", "Лисенко", "", "+380686667788", "d.lysenko@example.com")
            val natalia = client("Наталія", "Кравчук", "", "+380997778899", "natalia.k@example.com")

            fun order(
                cl: OrdClient, at: LocalDateTime, status: Long, delivery: Long?, payment: Long?,
                vararg lines: Pair<Long, Double>, block: OrdOrder.() -> Unit = {},
            ) {
                val cart = newCart(companyId)
                lines.forEach { (pid, q) -> newItem(companyId, pid, q)?.let { cart.items += it } }
                val o = newOrder(companyId, cart)
                o.created = at
                o.statusId = status
                o.isRead = status != 0L
                o.clientId = cl.id; o.firstName = cl.firstName; o.lastName = cl.lastName; o.secondName = cl.secondName
                o.phone = cl.phone; o.email = cl.email
                o.deliveryOptionId = delivery
                o.paymentOptionId = payment
                deliveryOption(delivery)?.let { cart.deliveryPrice = it.price }
                o.history += OrdHistory(at, "Покупець", "Замовлення створено")
                o.block()
            }

            order(olena, now.minusMinutes(40), 0, 501, 601, 300001L to 1.0, 300007L to 1.0) {
                city = "Київ"; street = "Відділення №12: вул. Хрещатик, 22"
                clientNotes = "Будь ласка, додайте листівку з підписом «З днем народження»."
            }
            order(andrii, now.minusHours(3), 0, 502, 603, 300002L to 2.0) {
                city = "Київ"; street = "Самовивіз з магазину"
            }
            order(maria, now.minusDays(1).withHour(15).withMinute(20), 1, 505, 602, 300004L to 1.0, 300006L to 20.0) {
                city = "Львів"; street = "вул. Городоцька, 45, кв. 7"; zip = "79000"
                note = "Передзвонити після 18:00"
                history += OrdHistory(created.plusHours(1), "Ірина Мельник", "Статус змінено на «Прийняте»")
            }
            order(taras, now.minusDays(1).withHour(10).withMinute(5), 6, 501, 604, 300003L to 1.0) {
                city = "Одеса"; street = "Відділення №3: вул. Дерибасівська, 10"
                evopayStatus = "paid"; evopayStatusText = "Оплачено"
                history += OrdHistory(created.plusMinutes(10), "Система", "Замовлення оплачено через Пром-оплату")
                history += OrdHistory(created.plusMinutes(11), "Система", "Статус змінено на «Оплачене»")
            }
            order(iryna, now.minusDays(2).withHour(12).withMinute(30), 7, 501, 601, 300001L to 1.0, 300008L to 1.0) {
                city = "Харків"; street = "Відділення №5: просп. Науки, 14"
                declarationId = "20450000000042"; deliveryServiceSignature = "np-sig-20450000000042"
                npForm = buildJsonObject {
                    put("from_first_name", "Ірина"); put("from_last_name", "Мороз"); put("phone", "+380735556677")
                    put("city_ref", "np-city-kharkiv"); put("city_name", "Харків")
                    put("warehouse_ref", "np-wh-kharkiv-5"); put("warehouse_name", "Відділення №5: просп. Науки, 14")
                    put("service_type", "WarehouseWarehouse"); put("cargo_type", "Cargo"); put("np_payer_type", "Recipient")
                    put("order_cost", 1400.0); put("send_date", now.minusDays(1).toLocalDate().format(ORD_DAY))
                }
                history += OrdHistory(created.plusHours(2), "Ірина Мельник", "Статус змінено на «Відправлене»")
                history += OrdHistory(created.plusHours(2), "Ірина Мельник", "Створено ТТН Нової Пошти 20450000000042")
            }
            order(dmytro, now.minusDays(3).withHour(9).withMinute(45), 3, 503, 603, 300002L to 1.0, 300007L to 2.0) {
                city = "Київ"; street = "вул. Володимирська, 8, кв. 21"
                history += OrdHistory(created.plusHours(5), "Ірина Мельник", "Статус змінено на «Виконане»")
            }
            order(natalia, now.minusDays(4).withHour(18).withMinute(0), 4, 502, 603, 300005L to 1.0) {
                city = "Київ"; street = "Самовивіз з магазину"
                cancellationReasonId = 2; cancellationText = "Немає в наявності"
                history += OrdHistory(created.plusHours(1), "Ірина Мельник", "Замовлення скасовано: Немає в наявності")
            }
            order(olena, now.minusDays(6).withHour(11).withMinute(15), 3, 501, 602, 300004L to 2.0) {
                city = "Київ"; street = "Відділення №12: вул. Хрещатик, 22"
                declarationId = "20450000000035"; deliveryServiceSignature = "np-sig-20450000000035"
                cart.discount = 40.0
                history += OrdHistory(created.plusMinutes(30), "Ірина Мельник", "Встановлено знижку 40 грн")
                history += OrdHistory(created.plusDays(2), "Ірина Мельник", "Статус змінено на «Виконане»")
            }
            order(andrii, now.minusDays(9).withHour(14).withMinute(10), 1, 504, 601, 300001L to 2.0) {
                city = "Дніпро"; street = "вул. Яворницького, 50"; zip = "49000"
                note = "Клієнт просить упакувати у крафтовий папір"
            }
            order(maria, now.minusDays(15).withHour(16).withMinute(40), 4, 501, 604, 300003L to 1.0) {
                city = "Львів"; street = "Відділення №1: вул. Шевченка, 1"
                cancellationReasonId = 5; cancellationText = "Покупець передумав"
                evopayStatus = "refund"; evopayStatusText = "Кошти повернено"
                history += OrdHistory(created.plusDays(1), "Ірина Мельник", "Замовлення скасовано: Покупець передумав")
            }
            order(taras, now.minusDays(40).withHour(13).withMinute(0), 3, 503, 603, 300008L to 1.0, 300002L to 1.0) {
                city = "Київ"; street = "вул. Лесі Українки, 3"
                clientNotes = "Доставити до 12:00"
            }
            order(iryna, now.minusDays(400).withHour(10).withMinute(0), 3, 502, 603, 300006L to 50.0) {
                city = "Київ"; street = "Самовивіз з магазину"
            }
        } else if (companyId == 1002L) {
            val c = clients.getOrPut(companyId) { mutableListOf() }
            val petro = OrdClient(nextClientId++, "Петро", "Гнатюк", "", "+380671230001", "petro.g@example.com").also { c += it }
            val oksana = OrdClient(nextClientId++, "Оксана", "Савчук", "", "+380501230002", "").also { c += it }
            listOf(
                Triple(petro, 300101L, 0L), Triple(oksana, 300102L, 1L), Triple(petro, 300103L, 3L),
            ).forEachIndexed { i, (cl, pid, status) ->
                val cart = newCart(companyId)
                newItem(companyId, pid, if (pid == 300103L) 10.0 else 1.0)?.let { cart.items += it }
                val o = newOrder(companyId, cart)
                o.created = now.minusDays(i * 2L).minusHours(1)
                o.statusId = status; o.isRead = status != 0L
                o.clientId = cl.id; o.firstName = cl.firstName; o.lastName = cl.lastName; o.phone = cl.phone; o.email = cl.email
                o.deliveryOptionId = 501; o.paymentOptionId = 601
                o.city = "Полтава"; o.street = "Відділення №2: вул. Соборності, 7"
                o.history += OrdHistory(o.created, "Покупець", "Замовлення створено")
            }
        } else {
            clients.getOrPut(companyId) { mutableListOf() }
        }
    }

    companion object {
        val statuses = listOf(
            OrdStatus(0, "Нове", "Нові", "default", "pending"),
            OrdStatus(1, "Прийняте", "Прийняті", "default", "received"),
            OrdStatus(6, "Оплачене", "Оплачені", "default", "paid"),
            OrdStatus(7, "Відправлене", "Відправлені", "custom", "shipped"),
            OrdStatus(3, "Виконане", "Виконані", "default", "delivered"),
            OrdStatus(4, "Скасоване", "Скасовані", "default", "canceled"),
        )
        val reasons = listOf(
            OrdReason(1, "Не вдалося зв'язатися з покупцем", "Не вдалося зв'язатися з покупцем"),
            OrdReason(2, "Немає в наявності", "Товару немає в наявності"),
            OrdReason(3, "Невірна ціна", "Ціна на сайті не відповідає дійсній"),
            OrdReason(4, "Не влаштовує доставка", "Покупця не влаштовує спосіб доставки"),
            OrdReason(5, "Покупець передумав", "Покупець відмовився від замовлення"),
            OrdReason(6, "Інша причина", "Інша причина"),
        )
        val deliveryOptions = listOf(
            OrdDeliveryOption(501, "Нова Пошта", "nova_poshta", true, 0.0),
            OrdDeliveryOption(502, "Самовивіз", "pickup", false, 0.0),
            OrdDeliveryOption(503, "Кур'єр по місту", "common", true, 100.0),
            OrdDeliveryOption(504, "Укрпошта", "ukrposhta", true, 0.0),
            OrdDeliveryOption(505, "Meest Express", "meest_express", true, 0.0),
        )
        val paymentOptions = listOf(
            OrdPaymentOption(601, "Накладений платіж", "cash_on_delivery"),
            OrdPaymentOption(602, "Оплата на рахунок", "bank_transfer"),
            OrdPaymentOption(603, "Готівкою", "cash"),
            OrdPaymentOption(604, "Пром-оплата", "evopay"),
            OrdPaymentOption(605, "Оплата частинами", "rpay_parts"),
        )
        val regions = listOf(
            Triple("1", "Київ", true), Triple("2", "Київська область", false), Triple("3", "Львівська область", false),
            Triple("4", "Одеська область", false), Triple("5", "Харківська область", false), Triple("6", "Дніпропетровська область", false),
        )

        fun deliveryOption(id: Long?): OrdDeliveryOption? = deliveryOptions.firstOrNull { it.id == id }
        fun paymentOption(id: Long?): OrdPaymentOption? = paymentOptions.firstOrNull { it.id == id }
        fun status(id: Long): OrdStatus? = statuses.firstOrNull { it.id == id }
    }
}

private val ordersStores = WeakHashMap<State, OrdersStore>()

/** The orders data of this server's state. */
fun State.orders(): OrdersStore = synchronized(ordersStores) { ordersStores.getOrPut(this) { OrdersStore(this) } }

fun Route.ordersRoutes(state: State) {

    // ---------- list and statuses ----------

    route("/api/_/order/v2/list") {
        get { ordList(state, call) }
        post { ordList(state, call) }
    }

    get("/api/_/order/v2/statuses") {
        val session = state.requireSession(call)
        val store = state.orders()
        val counts = store.counts(session.companyId)
        call.respondJson(buildJsonObject {
            put("status", "success")
            putJsonArray("statuses") { OrdersStore.statuses.forEach { add(ordStatusJson(it, counts[it.id] ?: 0, session.companyId)) } }
        })
    }

    // ---------- status change and cancellation ----------

    get("/api/_/order/v2/get_cancellation_reasons") {
        state.requireSession(call)
        call.respondJson(buildJsonArray {
            OrdersStore.reasons.forEach { r -> addJsonObject { put("reason_id", r.id); put("reason_message", r.message); put("reason_text", r.text) } }
        })
    }

    post("/api/_/order/v2/change_status") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val ids = ordIds(body["order_ids"] ?: body["ids"])
        val statusId = body.str("status", "status_id")?.toDoubleOrNull()?.toLong()
        val status = statusId?.let { OrdersStore.status(it) } ?: ordError("Невідомий статус замовлення", mapOf("status" to "Невідомий статус"))
        if (ids.isEmpty()) ordError("Не вибрано жодного замовлення")
        val author = ordAuthor(state, session)
        val warning = store.tx {
            val found = ids.mapNotNull { order(session.companyId, it) }
            if (found.isEmpty()) ordError("Замовлення не знайдено")
            var reason: OrdReason? = null
            var text: String? = null
            if (status.id == 4L) {
                reason = body.str("cancellation_reason")?.toDoubleOrNull()?.toLong()?.let { r -> OrdersStore.reasons.firstOrNull { it.id == r } }
                    ?: ordError("Вкажіть причину скасування", mapOf("cancellation_reason" to "Вкажіть причину скасування"))
                text = body.str("cancellation_reason_text")?.trim()?.takeIf { it.isNotEmpty() }
                if (reason.id == 6L && text == null) ordError("Опишіть причину скасування", mapOf("cancellation_reason_text" to "Опишіть причину скасування"))
            }
            found.forEach { o ->
                if (o.statusId == status.id) return@forEach
                o.statusId = status.id
                o.isRead = true
                if (reason != null) {
                    o.cancellationReasonId = reason.id
                    o.cancellationText = text ?: reason.message
                    o.history += OrdHistory(LocalDateTime.now(), author, "Замовлення скасовано: ${text ?: reason.message}")
                } else {
                    o.cancellationReasonId = null; o.cancellationText = null
                    o.history += OrdHistory(LocalDateTime.now(), author, "Статус змінено на «${status.title}»")
                }
            }
            if (found.size < ids.size) "Деякі замовлення не знайдено" else null
        }
        call.respondJson(buildJsonObject { put("status", "success"); put("warning_message", warning) })
    }

    // ---------- details ----------

    get("/api/_/order/v2/get/{id}") {
        val session = state.requireSession(call)
        val store = state.orders()
        val order = call.parameters["id"]?.toLongOrNull()?.let { store.order(session.companyId, it) }
            ?: ordNotFound()
        store.tx { order.isRead = true }
        call.respondJson(ordDetailsAnswer(call, store, order))
    }

    get("/api/_/order/v3/get/{id}") {
        val session = state.requireSession(call)
        val store = state.orders()
        val order = call.parameters["id"]?.toLongOrNull()?.let { store.order(session.companyId, it) } ?: ordNotFound()
        call.respondJson(payloadResponse(store.tx { ordShortJson(call, order) }))
    }

    get("/api/_/banner/v1/order_banners") {
        val session = state.requireSession(call)
        val store = state.orders()
        val order = call.request.queryParameters["order_id"]?.toLongOrNull()?.let { store.order(session.companyId, it) }
        call.respondJson(buildJsonObject {
            putJsonArray("banners") { if (order != null && ordHasBanner(order)) add(ordBanner()) }
        })
    }

    // ---------- history ----------

    get("/api/_/order/v3/history") {
        val session = state.requireSession(call)
        val store = state.orders()
        val id = call.request.queryParameters["order_id"]?.toLongOrNull()
            ?: call.jsonBody().str("order_id")?.toDoubleOrNull()?.toLong()
        val order = store.order(session.companyId, id) ?: ordNotFound()
        call.respondJson(payloadResponse(buildJsonObject {
            putJsonArray("history") {
                store.tx {
                    order.history.sortedByDescending { it.date }.forEach { h ->
                        addJsonObject { put("author", h.author); put("date", h.date.format(ORD_ISO)); put("description", h.text) }
                    }
                }
            }
        }))
    }

    // ---------- cart, client, payment, save ----------

    post("/api/_/order/v2/add_item_to_cart") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val productId = body.str("product_id")?.toDoubleOrNull()?.toLong() ?: ordError("Товар не знайдено")
        val quantity = body.str("quantity")?.toDoubleOrNull()?.takeIf { it > 0 } ?: 1.0
        val cartId = body.str("cart_id")?.toDoubleOrNull()?.toLong()
        val item = store.newItem(session.companyId, productId, quantity) ?: ordError("Товар не знайдено", mapOf("product_id" to "Товар не знайдено"))
        val author = ordAuthor(state, session)
        val cart = store.tx {
            val cart = cartId?.let { carts[it] }?.takeIf { it.companyId == session.companyId } ?: newCart(session.companyId)
            val same = cart.items.firstOrNull { it.productId == productId }
            if (same != null) same.quantity += quantity else cart.items += item
            orderOfCart(cart.id)?.history?.add(OrdHistory(LocalDateTime.now(), author, "Додано товар «${item.name}»"))
            cart
        }
        call.respondJson(ordCartAnswer(call, store, cart))
    }

    post("/api/_/order/v2/change_item_quantity") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val quantity = body.str("quantity")?.toDoubleOrNull()
        if (quantity == null || quantity <= 0) ordError("Вкажіть кількість", mapOf("quantity" to "Кількість має бути більшою за 0"))
        val author = ordAuthor(state, session)
        val cart = store.tx {
            val (cart, item) = ordFindItem(this, session.companyId, body)
            if (item.quantity != quantity) {
                orderOfCart(cart.id)?.history?.add(
                    OrdHistory(LocalDateTime.now(), author, "Кількість товару «${item.name}» змінено на ${ordNum(quantity)}"),
                )
            }
            item.quantity = quantity
            cart
        }
        call.respondJson(ordCartAnswer(call, store, cart))
    }

    post("/api/_/order/v2/delete_item_from_cart") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val author = ordAuthor(state, session)
        val cart = store.tx {
            val (cart, item) = ordFindItem(this, session.companyId, body)
            val order = orderOfCart(cart.id)
            if (order != null && cart.items.size == 1) ordError("У замовленні має залишитися хоча б один товар")
            cart.items.remove(item)
            if (cart.discount > cart.subtotal()) cart.discount = 0.0
            order?.history?.add(OrdHistory(LocalDateTime.now(), author, "Видалено товар «${item.name}»"))
            cart
        }
        call.respondJson(ordCartAnswer(call, store, cart))
    }

    post("/api/_/order/v2/set_discount") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val author = ordAuthor(state, session)
        val discount = body.str("discount")?.toDoubleOrNull()
        val cart = store.tx {
            val cart = body.str("cart_id")?.toDoubleOrNull()?.toLong()?.let { carts[it] }?.takeIf { it.companyId == session.companyId }
                ?: ordError("Кошик не знайдено")
            if (discount == null || discount < 0) ordError("Вкажіть знижку", mapOf("discount" to "Вкажіть знижку"))
            if (discount >= cart.subtotal() && discount > 0) ordError("Знижка має бути меншою за суму замовлення", mapOf("discount" to "Знижка має бути меншою за суму замовлення"))
            cart.discount = discount
            orderOfCart(cart.id)?.history?.add(
                OrdHistory(LocalDateTime.now(), author, if (discount > 0) "Встановлено знижку ${ordMoney(discount)}" else "Знижку скасовано"),
            )
            cart
        }
        call.respondJson(store.tx {
            buildJsonObject {
                put("status", "success")
                put("error", JsonNull)
                put("discount", cart.discount)
                putJsonArray("discounted_price_totals") { add(ordMoney(cart.subtotal())) }
                putJsonArray("price_totals_with_modifiers") { add(ordMoney(cart.total())) }
                put("total_with_applied_special_offer", JsonNull)
            }
        })
    }

    get("/api/_/order/v2/get_payment_options") {
        state.requireSession(call)
        call.respondJson(buildJsonObject {
            put("status", "success")
            putJsonArray("options") {
                OrdersStore.paymentOptions.forEach { p ->
                    addJsonObject { put("id", p.id); put("name", p.name); put("image_url", JsonNull); put("type", p.type) }
                }
            }
        })
    }

    post("/api/_/order/v1/set_payment_option") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val author = ordAuthor(state, session)
        store.tx {
            val order = order(session.companyId, body.str("order_id")?.toDoubleOrNull()?.toLong()) ?: ordNotFound()
            val option = OrdersStore.paymentOption(body.str("option_id", "payment_option")?.toDoubleOrNull()?.toLong())
                ?: ordError("Оберіть спосіб оплати", mapOf("option_id" to "Оберіть спосіб оплати"))
            if (order.paymentOptionId != option.id) {
                order.paymentOptionId = option.id
                order.history += OrdHistory(LocalDateTime.now(), author, "Спосіб оплати змінено на «${option.name}»")
            }
        }
        call.respondJson(buildJsonObject { put("status", "success"); put("error", JsonNull) })
    }

    post("/api/_/order/v2/set_order_client") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val author = ordAuthor(state, session)
        val order = store.tx {
            val order = order(session.companyId, body.str("order_id")?.toDoubleOrNull()?.toLong()) ?: ordNotFound()
            val clientId = body.str("client_id")?.toDoubleOrNull()?.toLong()
            val client = clientsOf(session.companyId).firstOrNull { it.id == clientId }
                ?: throw ApiError(HttpStatusCode.NotFound, ordErrorBody("Клієнта не знайдено"))
            order.clientId = client.id
            order.firstName = client.firstName; order.lastName = client.lastName; order.secondName = client.secondName
            order.phone = client.phone; order.email = client.email
            order.history += OrdHistory(LocalDateTime.now(), author, "Покупця змінено на ${ordFullName(order)}")
            order
        }
        call.respondJson(ordDetailsAnswer(call, store, order))
    }

    post("/api/_/order/v2/save_order") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val author = ordAuthor(state, session)
        val order = store.tx {
            val cart = body.str("cart_id")?.toDoubleOrNull()?.toLong()?.let { carts[it] }?.takeIf { it.companyId == session.companyId }
            val existing = cart?.let { orderOfCart(it.id) }
            val errors = linkedMapOf<String, String>()
            if (cart == null || cart.items.isEmpty()) errors["cart_id"] = "Додайте до замовлення хоча б один товар"
            val first = body.str("from_first_name")?.trim() ?: existing?.firstName.orEmpty()
            val phone = body.str("phone")?.trim() ?: existing?.phone.orEmpty()
            if (first.isEmpty()) errors["from_first_name"] = "Вкажіть ім'я покупця"
            if (State.digits(phone).length < 10) errors["phone"] = "Вкажіть телефон покупця"
            val email = body.str("from_email")?.trim()
            if (!email.isNullOrEmpty() && "@" !in email) errors["from_email"] = "Невірна адреса e-mail"
            val deliveryId = body.str("delivery_option")?.toDoubleOrNull()?.toLong()
            if (deliveryId != null && OrdersStore.deliveryOption(deliveryId) == null) errors["delivery_option"] = "Невідомий спосіб доставки"
            val paymentId = body.str("payment_option")?.toDoubleOrNull()?.toLong()
            if (paymentId != null && OrdersStore.paymentOption(paymentId) == null) errors["payment_option"] = "Невідомий спосіб оплати"
            if (errors.isNotEmpty()) ordError(errors.values.first(), errors)
            val order = existing ?: newOrder(session.companyId, cart!!).also {
                it.created = LocalDateTime.now(); it.isRead = true; it.source = "Мобільний кабінет"
                it.createdInChat = body.str("created_in_chat") == "true"
                it.history += OrdHistory(it.created, author, if (it.createdInChat) "Замовлення створено в чаті" else "Замовлення створено продавцем")
            }
            order.firstName = first
            order.phone = phone
            body.str("from_last_name")?.let { order.lastName = it.trim() }
            body.str("from_second_name")?.let { order.secondName = it.trim() }
            email?.let { order.email = it }
            if (order.clientId == null) {
                order.clientId = clientsOf(session.companyId).firstOrNull { State.digits(it.phone) == State.digits(phone) }?.id
            }
            body.str("address_region")?.let { order.region = it }
            body.str("address_city")?.let { order.city = it }
            body.str("address_street")?.let { order.street = it }
            body.str("address_zip_code")?.let { order.zip = it }
            deliveryId?.let { order.deliveryOptionId = it; order.cart.deliveryPrice = OrdersStore.deliveryOption(it)?.price ?: 0.0 }
            paymentId?.let { order.paymentOptionId = it }
            body.str("client_notes")?.let { order.clientNotes = it }
            body.str("order_note")?.let { order.note = it }
            if (existing != null) order.history += OrdHistory(LocalDateTime.now(), author, "Замовлення змінено")
            if (body.str("send_invoice") == "true") order.history += OrdHistory(LocalDateTime.now(), author, "Покупцю надіслано рахунок")
            order
        }
        call.respondJson(buildJsonObject {
            put("status", "success"); put("order_id", order.id); put("is_promo_code_applied", false); put("error", JsonNull)
        })
    }

    // ---------- note ----------

    post("/api/_/order/v1/create_order_note") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val author = ordAuthor(state, session)
        store.tx {
            val order = order(session.companyId, body.str("order_id")?.toDoubleOrNull()?.toLong()) ?: ordNotFound()
            val text = body.str("text", "note").orEmpty().trim()
            if (text.length > 1000) ordError("Примітка задовга", mapOf("text" to "Не більше 1000 символів"))
            order.note = text
            order.history += OrdHistory(LocalDateTime.now(), author, if (text.isEmpty()) "Примітку видалено" else "Змінено примітку: $text")
        }
        call.respondJson(buildJsonObject { put("status", "success"); put("error", JsonNull) })
    }

    // ---------- delivery method and address (Retrofit) ----------

    get("/api/_/order/v2/get_delivery_options") {
        val session = state.requireSession(call)
        val store = state.orders()
        val cartId = call.request.queryParameters["cart_id"]?.toLongOrNull()
        val selected = cartId?.let { store.orderOfCart(it) }?.takeIf { it.companyId == session.companyId }?.deliveryOptionId
        call.respondJson(buildJsonObject {
            put("status", "success")
            putJsonArray("options") {
                OrdersStore.deliveryOptions.forEachIndexed { i, d ->
                    addJsonObject {
                        put("id", d.id); put("name", d.name); put("type", d.type); put("position", (i + 1).toString())
                        put("hidden", false); put("address_required", d.addressRequired); put("address_zip_code_required", d.type == "ukrposhta")
                        put("from_first_name_required", true); put("from_last_name_required", d.type != "pickup")
                        put("from_second_name_required", false); put("from_email_required", false); put("phone_required", true)
                        put("min_price", "0"); put("free_delivery", if (d.type == "nova_poshta") "true" else "false")
                        put("free_delivery_price", if (d.type == "nova_poshta") "1000" else "")
                        put("apply_to_total", ordNum(d.price)); put("isChecked", d.id == selected)
                    }
                }
            }
        })
    }

    get("/api/_/account/v1/delivery_regions") {
        val session = state.requireSession(call)
        call.respondJson(buildJsonObject {
            put("company_id", session.companyId)
            putJsonArray("delivery_regions") {
                OrdersStore.regions.forEach { (id, title, isCity) ->
                    addJsonObject { put("id", id); put("title", title); put("is_city", isCity); put("company_id", session.companyId) }
                }
            }
        })
    }

    get("/api/_/order/v2/get_delivery_info") {
        val session = state.requireSession(call)
        val store = state.orders()
        val order = store.order(session.companyId, call.request.queryParameters["order_id"]?.toLongOrNull()) ?: ordNotFound()
        call.respondJson(store.tx { ordDeliveryInfoAnswer(order) })
    }

    post("/api/_/order/v1/set_delivery_info") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val author = ordAuthor(state, session)
        val order = store.tx {
            val order = order(session.companyId, body.str("order_id")?.toDoubleOrNull()?.toLong()) ?: ordNotFound()
            val option = OrdersStore.deliveryOption(body.str("option_id", "delivery_option")?.toDoubleOrNull()?.toLong())
                ?: ordError("Оберіть спосіб доставки", mapOf("delivery_option" to "Оберіть спосіб доставки"))
            val errors = linkedMapOf<String, String>()
            val first = body.str("from_first_name")?.trim() ?: order.firstName
            val phone = body.str("phone")?.trim() ?: order.phone
            if (first.isEmpty()) errors["from_first_name"] = "Вкажіть ім'я"
            if (State.digits(phone).length < 10) errors["phone"] = "Вкажіть телефон"
            val street = body.str("address_street")?.trim() ?: order.street
            if (option.addressRequired && option.type != "nova_poshta" && street.isEmpty()) errors["address_street"] = "Вкажіть адресу"
            if (errors.isNotEmpty()) ordError(errors.values.first(), errors)
            order.firstName = first; order.phone = phone
            body.str("from_last_name")?.let { order.lastName = it.trim() }
            body.str("from_second_name")?.let { order.secondName = it.trim() }
            body.str("from_email")?.let { order.email = it.trim() }
            body.str("address_region")?.let { order.regionId = it }
            body.str("address_region_text")?.let { order.region = it }
            body.str("address_city")?.let { order.city = it }
            order.street = street
            body.str("address_zip_code")?.let { order.zip = it }
            if (order.deliveryOptionId != option.id) {
                order.deliveryOptionId = option.id
                order.cart.deliveryPrice = option.price
                order.declarationId = null; order.deliveryServiceSignature = null
                order.history += OrdHistory(LocalDateTime.now(), author, "Спосіб доставки змінено на «${option.name}»")
            } else {
                order.history += OrdHistory(LocalDateTime.now(), author, "Змінено дані доставки")
            }
            order
        }
        call.respondJson(store.tx { ordDeliveryInfoAnswer(order) })
    }

    // ---------- Nova Poshta (Retrofit [R]) ----------

    get("/api/_/delivery/nova_poshta/v1/get_delivery_info") {
        val session = state.requireSession(call)
        val store = state.orders()
        val order = store.order(session.companyId, call.request.queryParameters["order_id"]?.toLongOrNull()) ?: ordNotFound()
        call.respondJson(store.tx {
            val saved = order.npForm
            buildJsonObject {
                put("from_first_name", order.firstName); put("from_last_name", order.lastName)
                put("from_second_name", order.secondName); put("phone", order.phone)
                put("send_date", LocalDate.now().format(ORD_DAY)); put("order_cost", order.cart.total())
                put("service_type", "WarehouseWarehouse"); put("cargo_type", "Cargo"); put("np_payer_type", "Recipient")
                put("city_name", order.city)
                put("warehouse_name", order.street)
                put("is_redelivery_set", false)
                put("document_weight", "0.5")
                put("packing_number", "")
                putJsonArray("warehouses_from") {
                    addJsonObject { put("value", "np-wh-kyiv-1"); put("text", "Київ, Відділення №1: вул. Пирогівський шлях, 135") }
                    addJsonObject { put("value", "np-wh-kyiv-12"); put("text", "Київ, Відділення №12: вул. Хрещатик, 22") }
                }
                put("warehouse_from", "np-wh-kyiv-1")
                putJsonArray("box_items") { addJsonObject { put("weight", 0.5); put("width", 20); put("length", 30); put("height", 15) } }
                // What was saved before wins over the defaults above.
                saved?.forEach { (k, v) -> put(k, v) }
            }
        })
    }

    post("/api/_/delivery/nova_poshta/v1/save_delivery_info") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val author = ordAuthor(state, session)
        store.tx {
            val order = order(session.companyId, body.str("order_id")?.toDoubleOrNull()?.toLong()) ?: ordNotFound()
            order.npForm = JsonObject((order.npForm ?: JsonObject(emptyMap())) + body - "order_id" - "delivery_option_id")
            order.history += OrdHistory(LocalDateTime.now(), author, "Збережено дані для ТТН Нової Пошти")
        }
        call.respondJson(buildJsonObject { put("int_doc_number", JsonNull) })
    }

    post("/api/_/delivery/nova_poshta/v1/create_shipment") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = call.jsonBody()
        val author = ordAuthor(state, session)
        val ttn = store.tx {
            val order = order(session.companyId, body.str("order_id")?.toDoubleOrNull()?.toLong()) ?: ordNotFound()
            val form = JsonObject((order.npForm ?: JsonObject(emptyMap())) + body - "order_id" - "delivery_option_id")
            val errors = linkedMapOf<String, List<String>>()
            if (form.str("from_first_name").isNullOrBlank()) errors["from_first_name"] = listOf("Вкажіть ім'я отримувача")
            if (form.str("from_last_name").isNullOrBlank()) errors["from_last_name"] = listOf("Вкажіть прізвище отримувача")
            if (State.digits(form.str("phone").orEmpty()).length < 10) errors["phone"] = listOf("Вкажіть телефон отримувача")
            if (form.str("city_ref", "city_name").isNullOrBlank()) errors["city_ref"] = listOf("Оберіть місто")
            val toDoor = form.str("service_type")?.endsWith("Doors") == true
            if (toDoor && form.str("street_ref", "street_name").isNullOrBlank()) errors["street_ref"] = listOf("Оберіть вулицю")
            if (!toDoor && form.str("warehouse_ref", "warehouse_name").isNullOrBlank()) errors["warehouse_ref"] = listOf("Оберіть відділення")
            if (errors.isNotEmpty()) ordListError("Перевірте дані для ТТН", errors)
            val ttn = newTtn()
            order.npForm = form
            order.declarationId = ttn
            order.deliveryServiceSignature = "np-sig-$ttn"
            form.str("city_name")?.let { order.city = it }
            (if (toDoor) form.str("street_name")?.let { s -> s + (form.str("building_num")?.let { ", $it" } ?: "") } else form.str("warehouse_name"))
                ?.let { order.street = it }
            order.history += OrdHistory(LocalDateTime.now(), author, "Створено ТТН Нової Пошти $ttn")
            ttn
        }
        call.respondJson(buildJsonObject { put("int_doc_number", ttn) })
    }

    post("/api/_/delivery/nova_poshta/v1/save_created_declaration_number") { ordSaveDeclaration(state, call) }
    post("/api/_/delivery/v1/save_declaration") { ordSaveDeclaration(state, call) }

    // ---------- schema-driven delivery [K] ----------

    route("/api/_/delivery/v1/get_shipment_form_schema") { get { ordSchema(state, call) } }
    route("/api/_/delivery/v1/schema") { get { ordSchema(state, call) } }

    post("/api/_/delivery/v1/create_shipment") {
        val session = state.requireSession(call)
        val store = state.orders()
        val body = ordParseLoose(call.receiveTextSafe())
        val author = ordAuthor(state, session)
        val answer = store.tx {
            val order = order(session.companyId, body.str("order_id")?.toDoubleOrNull()?.toLong()) ?: ordNotFound()
            val option = OrdersStore.deliveryOption(body.str("delivery_option_id")?.toDoubleOrNull()?.toLong() ?: order.deliveryOptionId)
                ?: ordError("Невідомий спосіб доставки")
            val saveOnly = body.str("save_only") == "true"
            // The form arrives as {"<schema key>": {field: value | {text, value}, sub_object: {...}}}.
            val values = linkedMapOf<String, String>()
            fun collect(obj: JsonObject, prefix: String) {
                obj.forEach { (k, v) ->
                    if (k in setOf("save_only", "order_id", "delivery_option_id")) return@forEach
                    when {
                        v is JsonObject && v.containsKey("value") && v.keys.all { it == "value" || it == "text" } -> {
                            (v["value"] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content?.let { values[k] = it }
                            (v["text"] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content?.let { values["$k.text"] = it }
                        }
                        v is JsonObject -> collect(v, k)
                        v is JsonPrimitive && v !is JsonNull -> values[k] = v.content
                    }
                }
            }
            collect(body, "")
            order.schemaValues.putAll(values)
            if (saveOnly) {
                order.history += OrdHistory(LocalDateTime.now(), author, "Збережено дані відправлення «${option.name}»")
                return@tx buildJsonObject { put("declaration_id", JsonNull) }
            }
            val missing = ordSchemaFields(option.type).filter { it.required && order.schemaValues[it.key].isNullOrBlank() }
            if (missing.isNotEmpty()) {
                throw ApiError(HttpStatusCode.BadRequest, buildJsonObject {
                    put("error", "validation"); put("reason", "Заповніть обов'язкові поля"); put("message", "Заповніть обов'язкові поля")
                    putJsonObject("errors") { putJsonObject(ORD_SCHEMA_ROOT) { missing.forEach { f -> putJsonArray(f.key) { add("Обов'язкове поле") } } } }
                })
            }
            val ttn = if (option.type == "nova_poshta") newTtn() else "05${(order.id * 7919 + System.nanoTime() % 1000).toString().padStart(11, '0')}"
            order.declarationId = ttn
            order.deliveryServiceSignature = "${option.type}-sig-$ttn"
            order.schemaValues["city.text"]?.let { order.city = it }
            (order.schemaValues["warehouse.text"] ?: order.schemaValues["address"])?.let { order.street = it }
            order.history += OrdHistory(LocalDateTime.now(), author, "Створено відправлення «${option.name}» $ttn")
            buildJsonObject { put("declaration_id", ttn) }
        }
        call.respondJson(answer)
    }

    // Data sources named in the schema (ApiInterfaceDelivery {fullUrl}): cities are asked by GET
    // with query parameters, warehouses by POST with a JSON body, as their data_source.method says.
    route("/api/_/delivery/v1/data_source/{carrier}/{kind}") { handle {
        val carrier = call.parameters["carrier"].orEmpty()
        val kind = call.parameters["kind"].orEmpty()
        val post = call.request.httpMethod.value == "POST"
        if (post != (kind == "warehouses")) throw ApiError(HttpStatusCode.MethodNotAllowed, ordErrorBody("Method not allowed"))
        val q: Map<String, String?> = if (post) call.jsonBody().mapValues { (it.value as? JsonPrimitive)?.content }
            else call.request.queryParameters.entries().associate { it.key to it.value.firstOrNull() }
        val term = (q["search"] ?: q["q"] ?: q["name"]).orEmpty().trim().lowercase()
        val rows: List<Pair<String, String>> = when (kind) {
            "cities" -> ORD_CITIES.map { it.ref.replace("np-", "$carrier-") to it.name }
            "warehouses" -> {
                val city = (q["city"] ?: q["city_ref"])?.takeIf { it.isNotBlank() && it != "null" }
                ORD_CITIES.filter { city == null || it.ref.replace("np-", "$carrier-") == city || it.ref == city }
                    .flatMap { c -> c.warehouses.map { (ref, name) -> ref.replace("np-", "$carrier-") to "${c.name}, $name" } }
            }
            else -> emptyList()
        }
        call.respondJson(buildJsonObject {
            put("status", "success"); put("error", ""); put("reason", "")
            putJsonObject("data") {
                putJsonArray(kind) {
                    rows.filter { term.isEmpty() || it.second.lowercase().contains(term) }
                        .forEach { (v, t) -> addJsonObject { put("value", v); put("text", t) } }
                }
            }
        })
    } }

    // ---------- Nova Poshta directories and shipment info ([RD], [KH]) ----------

    get("/nova_poshta/cities") {
        call.respondJson(buildJsonObject {
            putJsonObject("data") {
                putJsonArray("cities") {
                    ORD_CITIES.forEach { c ->
                        addJsonObject {
                            put("value", c.ref); put("text", c.name)
                            putJsonArray("delivery_types") { listOf("W2W", "W2D", "D2D", "D2W").forEach { add(it) } }
                        }
                    }
                }
            }
        })
    }

    get("/nova_poshta/warehouses") {
        val city = call.request.queryParameters["city_ref"]
        call.respondJson(ordWarehouses(ORD_CITIES.filter { city == null || it.ref == city }, withCity = false))
    }

    get("/nova_poshta/all_warehouses") {
        call.respondJson(ordWarehouses(ORD_CITIES, withCity = true))
    }

    get("/nova_poshta/suggest_street") {
        val q = call.request.queryParameters
        val city = ORD_CITIES.firstOrNull { it.ref == q["city_ref"] }
        val term = q["street_name"].orEmpty().trim().lowercase()
        call.respondJson(buildJsonObject {
            putJsonObject("data") {
                putJsonArray("streets") {
                    city?.streets?.filter { term.isEmpty() || it.second.lowercase().contains(term) }?.forEach { (ref, name) ->
                        addJsonObject { put("value", ref); put("text", name) }
                    }
                }
            }
        })
    }

    get("/nova_poshta/mobile/shipment/v1/shipment_info") { ordShipmentInfo(state, call, general = false) }
    get("/general/shipment/v1/shipment_info") { ordShipmentInfo(state, call, general = true) }
    get("/api/_/delivery/v1/delivery_info") { ordShipmentInfo(state, call, general = true) }
}

// ---------- handlers ----------

private suspend fun ordList(state: State, call: ApplicationCall) {
    val session = state.requireSession(call)
    val store = state.orders()
    val q = call.request.queryParameters
    val body = if (call.request.httpMethod.value == "POST") call.jsonBody() else JsonObject(emptyMap())
    fun param(name: String): String? = q[name] ?: body.str(name)
    val page = param("page")?.toDoubleOrNull()?.toInt()?.coerceAtLeast(1) ?: 1
    val perPage = param("per_page")?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: store.pageSize
    val status = param("status")?.toDoubleOrNull()?.toLong()
    val clientId = param("client_id")?.toDoubleOrNull()?.toLong()
    val term = param("search_term")?.trim().orEmpty()
    val from = param("date_start")?.let { ordParseDate(it, end = false) }
    val to = param("date_end")?.let { ordParseDate(it, end = true) }
    val all = store.ordersOf(session.companyId)
    val list = store.tx {
        all.filter { o ->
            (status == null || o.statusId == status) &&
                (clientId == null || o.clientId == clientId) &&
                (from == null || !o.created.isBefore(from)) &&
                (to == null || !o.created.isAfter(to)) &&
                ordMatches(o, term)
        }
    }
    val numPages = maxOf(1, (list.size + perPage - 1) / perPage)
    val slice = list.drop((page - 1) * perPage).take(perPage)
    val company = state.company(session.companyId)
    call.respondJson(store.tx {
        buildJsonObject {
            put("status", "success")
            put("company_id", session.companyId)
            put("company_name", company?.name.orEmpty())
            put("num_orders", list.size)
            putJsonArray("orders") { slice.forEach { add(ordListItem(call, it)) } }
            putJsonObject("pagination") {
                put("current_page", page); put("last_page", numPages); put("num_pages", numPages); put("items_per_page", perPage)
                put("currentPage", page); put("lastPage", numPages)
            }
            putJsonArray("filters") {
                OrdersStore.statuses.forEach { s ->
                    addJsonObject {
                        put("id", s.id.toString()); put("title", s.titlePlural)
                        put("counter", all.count { it.statusId == s.id }); put("query_params", "status=${s.id}")
                    }
                }
            }
        }
    })
}

private suspend fun ordSaveDeclaration(state: State, call: ApplicationCall) {
    val session = state.requireSession(call)
    val store = state.orders()
    val body = call.jsonBody()
    val author = ordAuthor(state, session)
    val ttn = body.str("declaration_id")?.trim().orEmpty()
    store.tx {
        val order = order(session.companyId, body.str("order_id")?.toDoubleOrNull()?.toLong()) ?: ordNotFound()
        val digits = State.digits(ttn)
        if (digits.length != 14 || digits != ttn) {
            throw ApiError(HttpStatusCode.BadRequest, ordErrorBody("Номер ТТН має містити 14 цифр", mapOf("declaration_id" to "Номер ТТН має містити 14 цифр")))
        }
        body.str("delivery_option_id")?.toDoubleOrNull()?.toLong()?.let { id ->
            OrdersStore.deliveryOption(id)?.let { order.deliveryOptionId = it.id }
        }
        order.declarationId = ttn
        order.deliveryServiceSignature = "np-sig-$ttn"
        body.str("phone")?.takeIf { it.isNotBlank() }?.let { order.phone = it }
        order.history += OrdHistory(LocalDateTime.now(), author, "Додано номер ТТН $ttn")
    }
    call.respondJson(buildJsonObject {
        put("status", "success"); put("success", true); put("error", JsonNull); put("reason", JsonNull)
    })
}

private suspend fun ordSchema(state: State, call: ApplicationCall) {
    val session = state.requireSession(call)
    val store = state.orders()
    val q = call.request.queryParameters
    val order = store.order(session.companyId, q["order_id"]?.toLongOrNull()) ?: ordNotFound()
    val option = OrdersStore.deliveryOption(q["delivery_option_id"]?.toLongOrNull() ?: order.deliveryOptionId)
        ?: ordError("Невідомий спосіб доставки")
    if (option.type == "pickup" || option.type == "common") ordError("Для цього способу доставки відправлення не створюється")
    call.respondJson(store.tx { ordSchemaJson(order, option) })
}

private suspend fun ordShipmentInfo(state: State, call: ApplicationCall, general: Boolean) {
    val store = state.orders()
    val q = call.request.queryParameters
    val session = state.session(call.bearerToken())
    val declaration = q["declaration_id"]?.trim().orEmpty()
    val orderId = q["order_id"]?.toLongOrNull()
    // [KH] may come without a token: then the order is looked up by its id or waybill number alone.
    val order = store.tx {
        if (session != null) ensure(session.companyId)
        orders.firstOrNull { o ->
            (session == null || o.companyId == session.companyId) &&
                ((declaration.isNotEmpty() && o.declarationId == declaration) || (declaration.isEmpty() && o.id == orderId))
        }
    }
    if (order == null || order.declarationId == null) {
        throw ApiError(HttpStatusCode.NotFound, buildJsonObject {
            put("success", false); put("error_code", 404); put("code", "NOT_FOUND")
            put("message", "Відправлення не знайдено"); put("reason", "Відправлення не знайдено")
        })
    }
    val data = store.tx {
        val form = order.npForm
        val paid = order.statusId == 3L
        buildJsonObject {
            put("status", when {
                paid -> "Відправлення отримано"
                order.statusId == 7L -> "Відправлення прямує до міста ${order.city}"
                else -> "Відправник самостійно створив накладну, але ще не надав до відправки"
            })
            put("full_sender_address", "Київ, Відділення №1: вул. Пирогівський шлях, 135")
            put("full_recipient_address", listOf(order.city, order.street).filter { it.isNotBlank() }.joinToString(", "))
            put(if (general) "recipient_phone" else "phone", order.phone)
            if (general) put("phone", order.phone)
            put("send_date", form?.str("send_date") ?: order.created.toLocalDate().plusDays(1).format(ORD_DAY))
            put("delivery_payer", if (form?.str("np_payer_type") == "Sender") "Відправник" else "Отримувач")
            put("declared_cost", order.cart.total())
            put("delivery_price", 70.0)
        }
    }
    call.respondJson(buildJsonObject {
        put("data", data); put("error_code", 0); put("message", JsonNull)
    })
}

// ---------- JSON of orders ----------

private fun ordStatusJson(s: OrdStatus, count: Int, companyId: Long) = buildJsonObject {
    put("id", s.id); put("title", s.title); put("title_plural", s.titlePlural); put("count", count)
    put("selectable", true); put("type", s.type); put("value", s.value); put("company_id", companyId)
}

private fun ordListItem(call: ApplicationCall, o: OrdOrder): JsonObject = buildJsonObject {
    val delivery = OrdersStore.deliveryOption(o.deliveryOptionId)
    val payment = OrdersStore.paymentOption(o.paymentOptionId)
    val status = OrdersStore.status(o.statusId) ?: OrdersStore.statuses.first()
    put("id", o.id)
    put("created", o.created.format(ORD_ISO))
    put("cart_id", o.cart.id)
    put("is_read", o.isRead)
    put("delivery_city", o.city)
    put("delivery_option_name", delivery?.name)
    put("payment_option_type", payment?.type)
    put("payment_option_name", payment?.name)
    put("client_id", o.clientId)
    put("client_first_name", o.firstName)
    put("client_last_name", o.lastName)
    put("client_phone", o.phone)
    put("cancellation_reason", o.cancellationReasonId)
    put("contact_now_id", JsonNull)
    put("status", ordStatusJson(status, -1, o.companyId))
    putJsonArray("labels") {
        if (o.declarationId != null) addJsonObject { put("id", 1); put("name", "ТТН ${o.declarationId}") }
        if (o.createdInChat) addJsonObject { put("id", 2); put("name", "З чату") }
    }
    putJsonArray("added_items") {
        o.cart.items.forEach { i ->
            addJsonObject {
                put("productId", i.productId); put("name", i.name); put("sku", i.sku); put("price", ordMoney(i.price))
                put("quantity", i.quantity); put("measureUnit", i.measureUnit); put("image", ordImage(call, i))
                put("url", "https://shop-portal.example/p${i.productId}.html"); put("shortage", false); put("onDisplay", true)
            }
        }
    }
    put("context", JsonNull)
    put("price_text", ordMoney(o.cart.total()))
    put("total_with_applied_special_offer", JsonNull)
    put("special_offer_discount", JsonNull)
    put("source_map", o.source)
    put("source", 0)
    put("type", "order")
    put("is_mobile", o.source == "Мобільний кабінет")
    putJsonObject("payment_info") { put("evopay_status_text", o.evopayStatusText); put("evopay_status", o.evopayStatus) }
    put("evopay_status_text", o.evopayStatusText)
    put("evopay_status", o.evopayStatus)
    put("dont_call_customer_back", o.dontCallBack)
    put("ps_promotion", if (ordHasBanner(o)) buildJsonObject { put("label", "Безкоштовна доставка") } else JsonNull)
}

private fun ordCartJson(call: ApplicationCall, cart: OrdCart): JsonObject = buildJsonObject {
    put("cart_id", cart.id)
    put("savings", if (cart.discount > 0) ordMoney(cart.discount) else null)
    put("discount", cart.discount)
    put("delivery_price", cart.deliveryPrice)
    putJsonArray("items") {
        cart.items.forEach { i ->
            addJsonObject {
                put("cart_item_id", i.id); put("product_id", i.productId); put("product_name", i.name)
                put("price_text", ordMoney(i.price)); put("price", i.price); put("discounted_price", i.price)
                putJsonArray("wholesale_prices") { i.wholesale.forEach { (p, q) -> addJsonObject { put("price", p); put("min_order_quantity", q) } } }
                put("quantity", i.quantity); put("presence", i.presence); put("product_measure_unit", i.measureUnit)
                put("currency", "грн"); put("available_in_warehouse", i.available); put("selling_type", i.sellingType)
                put("is_gift", i.isGift); put("image", ordImage(call, i)); put("sku", i.sku)
            }
        }
    }
    putJsonArray("discounted_price_totals") { add(ordMoney(cart.subtotal())) }
    putJsonArray("price_totals_with_modifiers") { add(ordMoney(cart.total())) }
    putJsonArray("price_totals") { add(ordMoney(cart.total())) }
    put("total_with_applied_special_offer", JsonNull)
    put("special_offer_promocode", JsonNull)
    put("special_offer_discount", JsonNull)
}

private fun ordCartAnswer(call: ApplicationCall, store: OrdersStore, cart: OrdCart) = store.tx {
    buildJsonObject { put("status", "success"); put("error", JsonNull); put("cart", ordCartJson(call, cart)) }
}

private fun ordDetailsAnswer(call: ApplicationCall, store: OrdersStore, o: OrdOrder) = store.tx {
    buildJsonObject { put("status", "success"); put("error", ""); put("reason", ""); put("order", ordDetailsJson(call, o)) }
}

/** One object for both the kotlinx OrderDetailDTO and the Gson OrderInfoModel. */
private fun ordDetailsJson(call: ApplicationCall, o: OrdOrder): JsonObject = buildJsonObject {
    val delivery = OrdersStore.deliveryOption(o.deliveryOptionId)
    val payment = OrdersStore.paymentOption(o.paymentOptionId)
    val status = OrdersStore.status(o.statusId) ?: OrdersStore.statuses.first()
    put("id", o.id)
    put("order_id", o.id)
    put("created", o.created.format(ORD_ISO))
    put("note", o.note)
    put("delivery_city", o.city)
    put("delivery_address", listOf(o.street, o.zip).filter { it.isNotBlank() }.joinToString(", "))
    put("delivery_service_signature", o.deliveryServiceSignature)
    put("delivery_option_id", o.deliveryOptionId)
    put("delivery_option_name", delivery?.name)
    put("delivery_option_type", delivery?.type)
    put("declaration_id", o.declarationId)
    put("payment_option_id", o.paymentOptionId)
    put("payment_option_name", payment?.name)
    put("payment_option_type", payment?.type)
    put("rpay_parts_info", if (payment?.type == "rpay_parts") buildJsonObject {
        put("readonly", false); put("project_name", "Оплата частинами"); put("periods", 4)
        put("commission", 2.5); put("commission_amount", o.cart.total() * 0.025)
    } else JsonNull)
    put("client_id", o.clientId)
    put("client_notes", o.clientNotes)
    put("client_first_name", o.firstName)
    put("client_last_name", o.lastName)
    put("client_full_name", ordFullName(o))
    put("client_phone", o.phone)
    put("client_email", o.email)
    put("status", ordStatusJson(status, -1, o.companyId))
    put("source_map", o.source)
    put("cart", ordCartJson(call, o.cart))
    put("delivery_info", if (delivery != null) buildJsonObject {
        put("delivery_option_name", delivery.name); put("delivery_option_type", delivery.type); put("declaration_id", o.declarationId)
    } else JsonNull)
    put("user_id", o.clientId)
    put("has_order_banners", ordHasBanner(o))
    put("has_order_prom_pay_promo_free_delivery", ordHasBanner(o))
    put("dont_call_customer_back", o.dontCallBack)
    put("evopay_status_text", o.evopayStatusText)
    put("evopay_status", o.evopayStatus)
    put("ps_promotion", if (ordHasBanner(o)) buildJsonObject {
        put("group", "np_mobile"); put("label", "Безкоштовна доставка"); put("low_cost_payment_info", JsonNull)
    } else JsonNull)
    put("cancellation_reason", o.cancellationReasonId)
    put("cancellation_reason_text", o.cancellationText)
    putJsonArray("history") {
        o.history.sortedByDescending { it.date }.forEach { h ->
            addJsonObject { put("date", h.date.format(ORD_ISO)); put("text", h.text); put("who", h.author) }
        }
    }
}

/** ShortOrderDTO of api/_/order/v3/get/{id}. */
private fun ordShortJson(call: ApplicationCall, o: OrdOrder): JsonObject = buildJsonObject {
    val delivery = OrdersStore.deliveryOption(o.deliveryOptionId)
    val payment = OrdersStore.paymentOption(o.paymentOptionId)
    val status = OrdersStore.status(o.statusId) ?: OrdersStore.statuses.first()
    fun price(v: Double) = buildJsonObject { putJsonObject("currency") { put("code", "UAH"); put("name", "грн") }; put("value", v) }
    put("id", o.id)
    put("date", o.created.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
    put("note", o.note)
    put("source", o.source)
    put("client_notes", o.clientNotes)
    put("client_call_back", !o.dontCallBack)
    putJsonObject("cart") {
        put("id", o.cart.id)
        putJsonArray("items") { o.cart.items.forEach { i -> addJsonObject { put("title", i.name); put("image", ordImage(call, i)) } } }
        putJsonArray("total_price") { add(price(o.cart.subtotal() + o.cart.deliveryPrice)) }
        putJsonArray("discount_price") { add(price(o.cart.total())) }
        putJsonArray("delivery_price") { add(price(o.cart.deliveryPrice)) }
    }
    putJsonObject("status") { put("id", status.id); put("title", status.title); put("type", status.type) }
    put("delivery", if (delivery != null) buildJsonObject {
        put("address", listOf(o.city, o.street).filter { it.isNotBlank() }.joinToString(", ")); put("type_name", delivery.name)
        put("ps_promotion", if (ordHasBanner(o)) buildJsonObject { put("group", "np_mobile"); put("label", "Безкоштовна доставка") } else JsonNull)
    } else JsonNull)
    put("client", if (o.clientId != null || o.firstName.isNotEmpty()) buildJsonObject {
        put("id", o.clientId ?: 0); put("first_name", o.firstName); put("last_name", o.lastName); put("phone", o.phone)
    } else JsonNull)
    put("payment", if (payment != null) buildJsonObject {
        put("id", payment.id); put("status", o.evopayStatus); put("status_text", o.evopayStatusText); put("title", payment.name)
        put("type", payment.type); put("rpay_parts", JsonNull)
    } else JsonNull)
}

private fun OrdersStore.ordDeliveryInfoAnswer(o: OrdOrder): JsonObject = buildJsonObject {
    put("status", "success"); put("errors", ""); put("reason", "")
    putJsonObject("delivery_fields") {
        put("from_first_name", o.firstName); put("from_second_name", o.secondName); put("from_last_name", o.lastName)
        put("from_phone", o.phone); put("from_email", o.email)
        put("address_street", o.street); put("address_city", o.city); put("address_zip_code", o.zip)
        put("address_region_text", o.region); put("address_region_id", o.regionId)
        put("delivery_from_first_name", o.firstName); put("delivery_from_second_name", o.secondName)
        put("delivery_from_last_name", o.lastName); put("delivery_from_phone", o.phone)
    }
    put("delivery_option_id", o.deliveryOptionId)
}

private fun ordHasBanner(o: OrdOrder) = OrdersStore.deliveryOption(o.deliveryOptionId)?.type == "nova_poshta" && o.cart.total() >= 1000.0

private fun ordBanner() = buildJsonObject {
    putJsonObject("additional_info") { put("link", "https://help.example/free-delivery"); put("text", "Детальніше") }
    putJsonObject("data") {
        put("header", "Безкоштовна доставка Новою Поштою")
        put("body_top", "Покупець не платить за доставку, якщо:")
        put("body_bottom", "Вартість доставки компенсує майданчик.")
        putJsonArray("conditions") {
            addJsonObject { put("position", 1); put("text", "сума замовлення від 1000 грн") }
            addJsonObject { put("position", 2); put("text", "замовлення оплачено через Пром-оплату") }
        }
    }
    putJsonObject("metadata") { put("purpose", "np_mobile_400"); put("type", "free_delivery") }
}

// ---------- the schema-driven form ----------

private class OrdField(val key: String, val type: String, val label: String, val required: Boolean, val position: Int)

private const val ORD_SCHEMA_ROOT = "shipment"

private fun ordSchemaFields(type: String): List<OrdField> = listOf(
    OrdField("last_name", "string", "Прізвище отримувача", true, 1),
    OrdField("first_name", "string", "Ім'я отримувача", true, 2),
    OrdField("phone", "string", "Телефон отримувача", true, 3),
    OrdField("city", "suggester", "Місто", true, 4),
    OrdField("warehouse", "selector", "Відділення", true, 5),
    OrdField("weight", "number", "Вага, кг", true, 6),
    OrdField("declared_cost", "number", "Оголошена вартість, грн", true, 7),
    OrdField("send_date", "date", "Дата відправки", false, 8),
    OrdField("cash_on_delivery", "bool", "Накладений платіж", false, 9),
    OrdField("payer", "selector", "Платник доставки", true, 10),
) + if (type == "ukrposhta") listOf(OrdField("zip", "string", "Індекс", true, 11)) else emptyList()

private fun ordSchemaJson(o: OrdOrder, option: OrdDeliveryOption): JsonObject {
    val carrier = option.type
    val saved = o.schemaValues
    val defaults = mapOf(
        "last_name" to o.lastName, "first_name" to o.firstName, "phone" to o.phone,
        "weight" to "1", "declared_cost" to ordNum(o.cart.total()), "send_date" to LocalDate.now().plusDays(1).format(ORD_DAY),
        "cash_on_delivery" to (OrdersStore.paymentOption(o.paymentOptionId)?.type == "cash_on_delivery").toString(),
        "payer" to "recipient", "zip" to o.zip,
    )
    val dsBase = "/api/_/delivery/v1/data_source/$carrier"
    return buildJsonObject {
        put("error", JsonNull); put("reason", JsonNull)
        putJsonObject("schema") {
            put("type", "object"); put("key", ORD_SCHEMA_ROOT); put("label", option.name); put("visibility", true); put("position", 0)
            putJsonArray("properties") {
                ordSchemaFields(carrier).forEach { f ->
                    addJsonObject {
                        put("type", f.type); put("key", f.key); put("label", f.label); put("position", f.position)
                        // Selectors and numbers are drawn by sub_type (DeliveryFieldViewModel.type = type ?: subType).
                        when (f.key) {
                            "warehouse" -> put("sub_type", "data_source")
                            "payer" -> put("sub_type", "enum")
                            "weight" -> put("sub_type", "float")
                            "declared_cost" -> put("sub_type", "number")
                        }
                        put("visibility", true); put("required", f.required); put("locked", o.declarationId != null)
                        put("description", JsonNull); put("locked_description", "Відправлення вже створено")
                        val value = saved[f.key] ?: defaults[f.key]
                        put("value", value?.takeIf { it.isNotEmpty() })
                        put("text", saved["${f.key}.text"])
                        when (f.key) {
                            "city" -> putJsonObject("data_source") {
                                put("url", "$dsBase/cities"); put("method", "GET"); put("data_key", "$carrier-cities")
                                put("user_search_key", "search")
                            }
                            "warehouse" -> putJsonObject("data_source") {
                                put("url", "$dsBase/warehouses"); put("method", "POST"); put("data_key", "$carrier-warehouses")
                                putJsonObject("parameters") { put("city", "city") }
                                putJsonObject("prepared_parameters") { put("city", saved["city"]) }
                            }
                            "payer" -> putJsonArray("enum") {
                                addJsonObject { put("key", "recipient"); put("value", "recipient"); put("text", "Отримувач") }
                                addJsonObject { put("key", "sender"); put("value", "sender"); put("text", "Відправник") }
                            }
                            "weight" -> { put("minimum", 0.1); put("maximum", 30.0) }
                            "declared_cost" -> { put("minimum", 0.0); put("maximum", 100000.0) }
                            "send_date" -> put("format", "dd.MM.yyyy")
                            "phone" -> { put("minLength", 10.0); put("maxLength", 13.0) }
                        }
                    }
                }
            }
        }
        putJsonObject("dependencies") {
            putJsonArray("city") {
                addJsonObject {
                    put("key", "city"); put("operator", "changed")
                    putJsonArray("rules") { addJsonObject { put("key", "warehouse"); put("value", JsonNull); put("text", JsonNull) } }
                }
            }
        }
        put("updateUI", false)
    }
}

// ---------- directories ----------

private class OrdCity(val ref: String, val name: String, val warehouses: List<Pair<String, String>>, val streets: List<Pair<String, String>>)

private val ORD_CITIES = listOf(
    OrdCity(
        "np-city-kyiv", "Київ",
        listOf("np-wh-kyiv-1" to "Відділення №1: вул. Пирогівський шлях, 135", "np-wh-kyiv-12" to "Відділення №12: вул. Хрещатик, 22",
            "np-wh-kyiv-101" to "Поштомат №101: вул. Саксаганського, 40"),
        listOf("np-st-kyiv-1" to "вул. Хрещатик", "np-st-kyiv-2" to "вул. Володимирська", "np-st-kyiv-3" to "вул. Лесі Українки"),
    ),
    OrdCity(
        "np-city-lviv", "Львів",
        listOf("np-wh-lviv-1" to "Відділення №1: вул. Шевченка, 1", "np-wh-lviv-7" to "Відділення №7: вул. Городоцька, 120"),
        listOf("np-st-lviv-1" to "вул. Городоцька", "np-st-lviv-2" to "просп. Свободи"),
    ),
    OrdCity(
        "np-city-odesa", "Одеса",
        listOf("np-wh-odesa-3" to "Відділення №3: вул. Дерибасівська, 10"),
        listOf("np-st-odesa-1" to "вул. Дерибасівська", "np-st-odesa-2" to "вул. Пушкінська"),
    ),
    OrdCity(
        "np-city-kharkiv", "Харків",
        listOf("np-wh-kharkiv-5" to "Відділення №5: просп. Науки, 14"),
        listOf("np-st-kharkiv-1" to "просп. Науки", "np-st-kharkiv-2" to "вул. Сумська"),
    ),
    OrdCity(
        "np-city-dnipro", "Дніпро",
        listOf("np-wh-dnipro-2" to "Відділення №2: вул. Яворницького, 50"),
        listOf("np-st-dnipro-1" to "просп. Яворницького"),
    ),
)

private fun ordWarehouses(cities: List<OrdCity>, withCity: Boolean) = buildJsonObject {
    putJsonObject("data") {
        putJsonArray("warehouses") {
            cities.forEach { c ->
                c.warehouses.forEach { (ref, name) ->
                    addJsonObject {
                        put("value", ref); put("text", if (withCity) "${c.name}, $name" else name)
                        put("type", if (name.startsWith("Поштомат")) "np_postomate" else "post_office")
                    }
                }
            }
        }
    }
}

// ---------- pieces ----------

private val ORD_ISO: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
private val ORD_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

@OptIn(ExperimentalSerializationApi::class)
private val ordLooseJson = Json { isLenient = true; ignoreUnknownKeys = true; allowTrailingComma = true }

private suspend fun ApplicationCall.receiveTextSafe(): String = runCatching { receiveText() }.getOrDefault("")

/** The create_shipment body is built by string concatenation in the app; read it leniently. */
private fun ordParseLoose(text: String): JsonObject =
    runCatching { ordLooseJson.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: JsonObject(emptyMap())

private fun ordParseDate(s: String, end: Boolean): LocalDateTime? {
    val t = s.trim()
    if (t.isEmpty()) return null
    // A time without seconds ("... 23:59" as the statistics screen sends) takes in the whole minute.
    for (p in listOf("yyyy-MM-dd HH:mm", "dd.MM.yyyy HH:mm")) {
        runCatching { return LocalDateTime.parse(t, DateTimeFormatter.ofPattern(p)).let { if (end) it.plusSeconds(59) else it } }
    }
    for (p in listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")) runCatching { return LocalDateTime.parse(t.take(19), DateTimeFormatter.ofPattern(p)) }
    for (p in listOf("yyyy-MM-dd", "dd.MM.yyyy", "dd/MM/yyyy")) {
        runCatching {
            val d = LocalDate.parse(t.take(10), DateTimeFormatter.ofPattern(p))
            return if (end) d.atTime(23, 59, 59) else d.atStartOfDay()
        }
    }
    return null
}

private fun ordMatches(o: OrdOrder, term: String): Boolean {
    if (term.isEmpty()) return true
    val t = term.lowercase()
    val digits = State.digits(term)
    return o.id.toString() == term ||
        ordFullName(o).lowercase().contains(t) ||
        "${o.firstName} ${o.lastName}".lowercase().contains(t) ||
        (digits.length >= 3 && State.digits(o.phone).contains(digits)) ||
        o.email.lowercase().contains(t) && t.length >= 3 ||
        (o.declarationId != null && o.declarationId == term)
}

private fun ordFullName(o: OrdOrder) = listOf(o.lastName, o.firstName, o.secondName).filter { it.isNotBlank() }.joinToString(" ")

private fun ordIds(e: JsonElement?): List<Long> = when (e) {
    is JsonArray -> e.mapNotNull { (it as? JsonPrimitive)?.content?.toDoubleOrNull()?.toLong() }
    is JsonPrimitive -> e.content.split(',').mapNotNull { it.trim().toLongOrNull() }
    else -> emptyList()
}

/** The cart and line a cart call names. The app may swap cart_id and cart_item_id, so both are tried. */
private fun ordFindItem(store: OrdersStore, companyId: Long, body: JsonObject): Pair<OrdCart, OrdCartItem> {
    val a = body.str("cart_id")?.toDoubleOrNull()?.toLong()
    val b = body.str("cart_item_id")?.toDoubleOrNull()?.toLong()
    val productId = body.str("product_id")?.toDoubleOrNull()?.toLong()
    for ((cartId, itemId) in listOf(a to b, b to a)) {
        val cart = cartId?.let { store.carts[it] }?.takeIf { it.companyId == companyId } ?: continue
        val item = cart.items.firstOrNull { it.id == itemId } ?: cart.items.firstOrNull { it.productId == productId } ?: continue
        return cart to item
    }
    ordError("Товар у кошику не знайдено")
}

private fun ordAuthor(state: State, session: Session): String =
    state.user(session.userId)?.let { "${it.firstName} ${it.lastName}".trim() }?.takeIf { it.isNotEmpty() } ?: "Продавець"

private fun ordImage(call: ApplicationCall, i: OrdCartItem): String =
    i.imageId?.let { "http://" + (call.request.headers["Host"] ?: "127.0.0.1") + "/img/${it}_w200_h200.png" } ?: ""

private fun ordMeasureUnit(id: Long) = when (id) { 2L -> "кг"; 3L -> "л"; 4L -> "м"; 5L -> "уп."; 6L -> "послуга"; else -> "шт." }

private fun ordNum(v: Double): String = if (v == Math.floor(v)) v.toLong().toString() else "%.2f".format(java.util.Locale.ROOT, v)

private fun ordMoney(v: Double): String {
    val whole = ordNum(v)
    val (int, frac) = whole.split('.').let { it[0] to it.getOrNull(1) }
    val grouped = int.reversed().chunked(3).joinToString(" ").reversed()
    return grouped + (frac?.let { ".$it" } ?: "") + " грн"
}

private fun ordErrorBody(reason: String, errors: Map<String, String>? = null): JsonObject = buildJsonObject {
    errorBody("ORDER_ERROR", reason, errors).forEach { (k, v) -> put(k, v) }
    put("status", "error")
    put("error", reason)
}

/** A 400 for the order calls: reason and string errors as the Ktor validator and Gson handler read them. */
private fun ordError(reason: String, errors: Map<String, String>? = null): Nothing =
    throw ApiError(HttpStatusCode.BadRequest, ordErrorBody(reason, errors))

/** A 400 whose errors are lists (Nova Poshta and delivery-form readers). */
private fun ordListError(reason: String, errors: Map<String, List<String>>): Nothing =
    throw ApiError(HttpStatusCode.BadRequest, buildJsonObject {
        put("success", false); put("status", "error"); put("code", "VALIDATION_ERROR")
        put("error", reason); put("reason", reason); put("message", reason)
        putJsonObject("errors") { errors.forEach { (k, v) -> putJsonArray(k) { v.forEach { add(it) } } } }
    })

private fun ordNotFound(): Nothing = throw ApiError(HttpStatusCode.NotFound, ordErrorBody("Замовлення не знайдено"))
