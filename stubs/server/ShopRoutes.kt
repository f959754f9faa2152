/*
 * Serves the shop-tab endpoints from in-memory data: clients, company and product reviews
 * (replies, hiding, publishing, disputes, issue resolving, complaints), uploaded files served back
 * under /shop_files, seller grades, two toggles, account deletion and support reports. One
 * ShopStore per State, kept in a WeakHashMap, holds the data; tx locks it, and both construction
 * and reset seed it. Most handlers require a session, look records up only within that session's
 * company, and reject bad input before changing anything. syncClients builds client lists on
 * demand by copying orders-store buyers it has not seen yet, with seed extras matched by phone
 * digits; creating or editing a client writes back to those buyers.
 */
package stubserver

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveMultipart
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.utils.io.toByteArray
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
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
 * Shop tab endpoints: clients ([K] api/_/clients/v3), company and product
 * reviews with replies, hide/show, publish, dispute (with files), issue resolving and complaints
 * ([R] api/_/opinion/v2, api/_/mobile/v2/upload_files), the seller grade ([K] company/v1/grades),
 * the order and portal chat toggles ([K]/[R] order/v1 order_toggle, portal_chat_toggle), account deletion
 * ([K]/[R] account/v5/delete) and the support form ([K] /cms_reports/report). The shop card,
 * company list and manager's contacts come from the settings and user_auth_info of AuthRoutes.
 *
 * The data lives here (ShopStore, one per State), keyed by the session's company id and seeded
 * on first use. Tests reach it with state.shop() (e.g. state.shop().reports, state.shop().reset()).
 * Clients are the orders store's buyers (state.orders().clientsOf) plus notes, history and tags
 * kept here; a client created or edited here is changed there too (order client picker).
 * Company 1001's manager gets a second phone and Skype when the store is made.
 */

class ShopClient(val id: Long, val companyId: Long) {
    var firstName: String = ""
    var lastName: String? = null
    var email: String? = null
    var phone: String = ""
    var note: String = ""
    /** Orders before those the orders store holds; orders_count adds the live ones. */
    var earlierOrders: Int = 0
    var ordersSum: Double = 0.0
    var negativeOpinions: Int = 0
    /** tag type -> hits. */
    var tags: List<Pair<String, Int>> = emptyList()
}

class OpinionComment(val id: Long, val opinionId: Long, val authorName: String, val authorIsCompany: Boolean, val date: String, val message: String, val authorUserId: Long = 0)

class OpinionIssue(val id: Long, val opinionId: Long, val companyId: Long, val date: String, var status: String, var solution: String, val message: String)

class OpinionDispute(val reasonId: Int, val reasonTitle: String, val comment: String, val fileIds: List<Long>, val date: String)

class CompanyOpinion(val id: Long, val companyId: Long) {
    /** 1 published, 0 under review (hide request), 2 blocked, 7 waiting to be published. */
    var status: Int = 1
    var authorName: String = ""
    var text: String = ""
    var date: String = ""
    var rating: Int = 5
    var linkedOrderId: Long = 0
    var dealConfirmed: Boolean = true
    var hiddenByOwner: Boolean = false
    var isBigl: Boolean = false
    var moderationResult: String = ""
    val comments: MutableList<OpinionComment> = mutableListOf()
    val issues: MutableList<OpinionIssue> = mutableListOf()
    var issueResolved: Boolean = false
    var issueLeftTime: Int = 0
    var resolvingCount: Int = 0
    var resolvingSolution: Int = 0
    var resolvingTitle: String = ""
    var resolvingMessage: String = ""
    var dispute: OpinionDispute? = null
}

class ProductOpinion(val id: Long, val companyId: Long, val productId: Long) {
    var status: Int = 1
    var authorName: String = ""
    var text: String = ""
    var date: String = ""
    var rating: Int = 5
    var linkedOrderId: Long = 0
    val comments: MutableList<OpinionComment> = mutableListOf()
    /** Complaint texts sent by the seller. */
    val complaints: MutableList<String> = mutableListOf()
}

class ShopFile(val id: Long, val companyId: Long, val name: String, val bytes: ByteArray, val contentType: String)

/** A support (write to us) message. */
class SupportReport(val id: Long, val companyId: Long, val userId: Long, val type: String, val subtype: String?, val text: String, val fileIds: List<String>, val date: String)

class GradeInfo(val segment: String, val completedOrdersPercent: Int?, val positiveOpinionsPercent: Int?, val isEvopayEnabled: Boolean?, val deactivationsTotal: Int, val deactivationsMax: Int = 3)

class ShopStore(private val state: State) {
    val clients = mutableListOf<ShopClient>()
    private val syncedCompanies = mutableSetOf<Long>()
    val companyOpinions = mutableListOf<CompanyOpinion>()
    val productOpinions = mutableListOf<ProductOpinion>()
    val files = mutableMapOf<Long, ShopFile>()
    val reports = mutableListOf<SupportReport>()
    val grades = mutableMapOf<Long, GradeInfo>()
    /** Users who deleted their account, and the companies removed with them. */
    val deletedUserIds = mutableListOf<Long>()
    val deletedCompanyIds = mutableListOf<Long>()

    private var nextId = 400000L

    init {
        seed()
    }

    fun <T> tx(block: ShopStore.() -> T): T = synchronized(this) { block() }

    fun reset() = tx {
        clients.clear(); syncedCompanies.clear(); companyOpinions.clear(); productOpinions.clear(); files.clear(); reports.clear()
        grades.clear(); deletedUserIds.clear(); deletedCompanyIds.clear()
        nextId = 400000L
        seed()
    }

    fun newId(): Long = tx { nextId++ }

    /** The company's clients, newest first (the buyers of the orders store included). */
    fun clientsOf(companyId: Long): List<ShopClient> {
        syncClients(companyId)
        return tx { clients.filter { it.companyId == companyId }.asReversed().toList() }
    }

    fun client(companyId: Long, id: Long): ShopClient? {
        syncClients(companyId)
        return tx { clients.firstOrNull { it.companyId == companyId && it.id == id } }
    }

    /** Orders of the client in the orders store (live). */
    fun liveOrders(client: ShopClient): Int =
        runCatching { state.orders().ordersOf(client.companyId).count { it.clientId == client.id } }.getOrDefault(0)

    /**
     * The orders store keeps the buyers (OrdClient, used by orders and the order client picker); the
     * clients screens add notes, history and tags. Buyers not seen yet are taken over here, with
     * the seed extras of their phone; the seed's own clients are added to both lists once.
     */
    fun syncClients(companyId: Long) {
        val buyers = runCatching { state.orders().clientsOf(companyId) }.getOrNull() ?: return
        val extrasDue = tx { syncedCompanies.add(companyId) }
        if (extrasDue) {
            CLIENT_SEED_EXTRA[companyId].orEmpty().forEach { e ->
                val id = newId()
                state.orders().tx { buyers += OrdClient(id, e.first, e.last.orEmpty(), "", e.phone, e.email.orEmpty()) }
            }
        }
        val known = tx { clients.filter { it.companyId == companyId }.map { it.id }.toSet() }
        val fresh = state.orders().tx { buyers.filter { it.id !in known }.toList() }
        if (fresh.isEmpty()) return
        tx {
            fresh.filter { b -> clients.none { it.companyId == companyId && it.id == b.id } }.forEach { b ->
                val seed = CLIENT_SEED.firstOrNull { State.digits(it.phone) == State.digits(b.phone) }
                    ?: CLIENT_SEED_EXTRA[companyId].orEmpty().firstOrNull { State.digits(it.phone) == State.digits(b.phone) }
                clients += ShopClient(b.id, companyId).also {
                    it.firstName = b.firstName
                    it.lastName = b.lastName.ifEmpty { null }
                    it.phone = b.phone
                    it.email = b.email.ifEmpty { null }
                    if (seed != null) {
                        it.note = seed.note; it.earlierOrders = seed.orders; it.ordersSum = seed.sum
                        it.negativeOpinions = seed.negative; it.tags = seed.tags
                    }
                }
            }
        }
    }
    fun companyOpinion(companyId: Long, id: Long): CompanyOpinion? = tx { companyOpinions.firstOrNull { it.companyId == companyId && it.id == id } }
    fun productOpinion(companyId: Long, id: Long): ProductOpinion? = tx { productOpinions.firstOrNull { it.companyId == companyId && it.id == id } }

    private fun seed() {
        state.company(1001)?.manager = ManagerInfo(
            fullName = "Олена Коваль", phones = listOf("380441234567", "380671234567"),
            email = "olena.koval@example.com", skype = "olena.koval", skypeSettings = true,
        )

        fun opinion(id: Long, rating: Int, author: String, text: String, date: String, order: Long, block: CompanyOpinion.() -> Unit = {}) {
            companyOpinions += CompanyOpinion(id, 1001).also {
                it.rating = rating; it.authorName = author; it.text = text; it.date = date; it.linkedOrderId = order
                it.block()
            }
        }
        opinion(500001, 5, "Оксана Б.", "Чудовий букет, свіжі квіти, доставили вчасно. Дякую!", "2026-12-10T14:20:00.000000", 880001) {
            comments += OpinionComment(500101, id, "Квіткова крамниця", true, "2026-12-10T16:05:00.000000", "Дякуємо за відгук, чекаємо знову!", 1)
        }
        opinion(500002, 4, "Андрій Ш.", "Гарні тюльпани, але кур'єр запізнився на пів години.", "2026-12-08T11:00:00.000000", 880002)
        opinion(500003, 2, "Марія Т.", "Привезли не той колір троянд, що я замовляла.", "2026-12-06T09:30:00.000000", 880003) {
            issues += OpinionIssue(500201, id, 1001, "2026-12-06T09:30:00.000000", "new", "", "Замість білих троянд привезли рожеві")
            issueLeftTime = 4
        }
        opinion(500004, 1, "Невідомий покупець", "Жахливий магазин, нічого не купуйте!", "2026-12-03T20:15:00.000000", 0) {
            status = 0
            dealConfirmed = false
            dispute = OpinionDispute(12, "Відгук не стосується покупки", "Цей покупець не робив у нас замовлень", emptyList(), "2026-12-04T10:00:00.000000")
        }
        opinion(500005, 5, "Світлана О.", "Монстера доїхала в ідеальному стані.", "2026-11-28T13:40:00.000000", 880005) {
            hiddenByOwner = true
        }
        opinion(500006, 3, "Юрій К.", "Непогано, але хотілося б більше вибору листівок.", "2026-11-25T17:10:00.000000", 880008) {
            status = 7
        }

        fun productOpinion(id: Long, productId: Long, rating: Int, author: String, text: String, date: String, order: Long, block: ProductOpinion.() -> Unit = {}) {
            productOpinions += ProductOpinion(id, 1001, productId).also {
                it.rating = rating; it.authorName = author; it.text = text; it.date = date; it.linkedOrderId = order
                it.block()
            }
        }
        productOpinion(600001, 300001, 5, "Оксана Б.", "Троянди стояли два тижні!", "2026-12-09T12:00:00.000000", 880001) {
            comments += OpinionComment(600101, id, "Квіткова крамниця", true, "2026-12-09T15:00:00.000000", "Дякуємо! Раді, що сподобалось.", 1)
        }
        productOpinion(600002, 300002, 4, "Андрій Ш.", "Яскравий букет, трохи менший, ніж на фото.", "2026-12-07T10:30:00.000000", 880002)
        productOpinion(600003, 300004, 5, "Наталія К.", "Фікус здоровий, гарно запакований.", "2026-12-02T18:45:00.000000", 880006)
        productOpinion(600004, 300005, 2, "Ігор М.", "Одне листя було пошкоджене.", "2026-11-30T08:20:00.000000", 880007)

        grades[1001] = GradeInfo("mid", 88, 92, true, 1)
        grades[1002] = GradeInfo("unknown", null, null, false, 0)
    }
}

class ClientSeed(val first: String, val last: String?, val phone: String, val email: String?, val note: String, val orders: Int, val sum: Double, val negative: Int = 0, val tags: List<Pair<String, Int>> = emptyList())

/** Extras of the orders store's buyers, matched by phone. */
private val CLIENT_SEED = listOf(
    ClientSeed("Олена", "Шевченко", "+380671112233", null, "Постійна клієнтка, любить півонії", 11, 14350.0, 0, listOf("regular" to 12, "fast_pay" to 9)),
    ClientSeed("Андрій", "Бондаренко", "+380502223344", null, "", 2, 3150.0, 0, listOf("fast_pay" to 2)),
    ClientSeed("Марія", "Ткаченко", "+380933334455", null, "Доставка лише після 18:00", 4, 6200.0, 1, listOf("regular" to 5)),
    ClientSeed("Тарас", "Коваленко", "+380964445566", null, "Корпоративні замовлення для офісу", 8, 21400.0, 0, listOf("regular" to 9, "fast_pay" to 6)),
    ClientSeed("Ірина", "Мороз", "+380735556677", null, "Весілля 20 червня, букет нареченої", 1, 3600.0),
    ClientSeed("Дмитро", "Лисенко", "+380686667788", null, "Двічі не забрав замовлення", 3, 1680.0, 2, listOf("not_picked_up" to 2)),
    ClientSeed("Наталія", "Кравчук", "+380997778899", null, "", 0, 650.0),
    ClientSeed("Петро", "Гнатюк", "+380671230001", null, "Цікавиться секаторами", 1, 520.0),
    ClientSeed("Оксана", "Савчук", "+380501230002", null, "", 2, 940.0),
)

/** Clients of the clients screens only (no orders yet in the orders store). */
private val CLIENT_SEED_EXTRA = mapOf(
    1001L to listOf(ClientSeed("Світлана", "Олійник", "+380503334455", "svitlana.o@example.com", "Замовляє квіти на дні народження колег", 7, 5890.0, 0, listOf("regular" to 7))),
    1002L to listOf(ClientSeed("Василь", "Гончаренко", "+380671230011", "vasyl@example.com", "Фермер, бере насіння оптом", 6, 8800.0)),
)

private val shopStores = WeakHashMap<State, ShopStore>()

/** The shop tab data of this server's state. */
fun State.shop(): ShopStore = synchronized(shopStores) { shopStores.getOrPut(this) { ShopStore(this) } }

private val DATE_ISO: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")

private fun nowIso(): String = LocalDateTime.now().format(DATE_ISO)

fun Route.shopRoutes(state: State) {
    state.shop()

    // ---------- [K] clients ----------

    get("/api/_/clients/v3") {
        val session = state.requireSession(call)
        val q = call.request.queryParameters
        val page = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = q["per_page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val term = q["search_term"]?.trim().orEmpty()
        val all = state.shop().clientsOf(session.companyId).filter { term.isEmpty() || it.matches(term) }
        val pages = maxOf(1, (all.size + perPage - 1) / perPage)
        val items = all.drop((page - 1) * perPage).take(perPage)
        call.respondJson(payloadResponse(buildJsonObject {
            put("clients", JsonArray(items.map { clientJson(it, state.shop().liveOrders(it)) }))
            putJsonObject("pagination") {
                put("current_page", page)
                put("items_per_page", perPage)
                put("last_page", pages)
                put("num_pages", pages)
            }
        }))
    }

    post("/api/_/clients/v3") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        validateClient(body, creating = true)
        val store = state.shop()
        store.syncClients(session.companyId)
        val client = ShopClient(store.newId(), session.companyId)
        store.tx {
            client.applyEdit(body)
            clients += client
        }
        // The buyer is also one of the orders store's clients, so the order client picker can use it.
        state.orders().let { orders ->
            orders.tx { orders.clientsOf(session.companyId) += OrdClient(client.id, client.firstName, client.lastName.orEmpty(), "", client.phone, client.email.orEmpty()) }
        }
        call.respondJson(payloadResponse(buildJsonObject { put("client", clientJson(client, 0)) }))
    }

    get("/api/_/clients/v3/{client_id}") {
        val session = state.requireSession(call)
        val store = state.shop()
        val client = store.client(session.companyId, call.longParam("client_id")) ?: clientNotFound()
        call.respondJson(payloadResponse(buildJsonObject { put("client", clientJson(client, store.liveOrders(client))) }))
    }

    post("/api/_/clients/v3/{client_id}/edit") {
        val session = state.requireSession(call)
        val store = state.shop()
        val client = store.client(session.companyId, call.longParam("client_id")) ?: clientNotFound()
        val body = call.jsonBody()
        validateClient(body, creating = false)
        store.tx { client.applyEdit(body) }
        state.orders().let { orders ->
            orders.tx {
                orders.clientsOf(session.companyId).firstOrNull { it.id == client.id }?.let {
                    it.firstName = client.firstName; it.lastName = client.lastName.orEmpty()
                    it.phone = client.phone; it.email = client.email.orEmpty()
                }
            }
        }
        call.respondJson(payloadResponse(buildJsonObject { put("client", clientJson(client, store.liveOrders(client))) }))
    }

    // ---------- [R] company reviews ----------

    get("/api/_/opinion/v2/company") {
        val session = state.requireSession(call)
        val q = call.request.queryParameters
        val page = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = q["per_page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val isBigl = q["is_bigl"] == "true"
        val list = state.shop().tx {
            companyOpinions.filter { it.companyId == session.companyId && it.isBigl == isBigl && it.matches(q::get) }
                .sortedByDescending { it.date }
        }
        val pages = maxOf(1, (list.size + perPage - 1) / perPage)
        val items = list.drop((page - 1) * perPage).take(perPage)
        call.respondJson(buildJsonObject {
            put("status", true)
            putJsonObject("result") {
                putJsonObject("pagination") { put("lastPage", pages) }
                put("opinions", JsonArray(items.map { state.shop().tx { companyOpinionJson(it) } }))
            }
        })
    }

    get("/api/_/opinion/v2/filters/company") {
        val session = state.requireSession(call)
        val isBigl = call.request.queryParameters["is_bigl"] == "true"
        val mine = state.shop().tx { companyOpinions.filter { it.companyId == session.companyId && it.isBigl == isBigl } }
        fun count(filters: Map<String, String>) = mine.count { it.matches(filters::get) }
        val sets = listOf(
            Triple("all_filter_set", "Усі", emptyMap()),
            Triple("with_issues", "З проблемою", mapOf("with_issue" to "true")),
            Triple("company_approval_pending", "Очікують публікації", mapOf("status" to "7")),
            Triple("negative", "Негативні", mapOf("rating" to "1,2")),
            Triple("hidden", "Приховані", mapOf("hidden_by_owner" to "true")),
        )
        call.respondJson(buildJsonObject {
            put("status", true)
            putJsonObject("result") {
                put("is_bigl", isBigl)
                putJsonObject("filter_set") {
                    put("smartFilterType", "company_opinions")
                    put("searchPlaceholder", "Пошук відгуків")
                    put("filtersButtonText", "Фільтр")
                    put("withoutSearchBar", true)
                    put("temporaryFilterSet", JsonNull)
                    putJsonArray("filterSets") {
                        sets.forEach { (id, title, filters) -> add(filterSetJson(id, title, filters, count(filters))) }
                    }
                    putJsonArray("attributes") {
                        addJsonObject { put("id", 1); put("type", "rating"); put("title", "Оцінка") }
                        addJsonObject { put("id", 2); put("type", "status"); put("title", "Статус") }
                        addJsonObject { put("id", 3); put("type", "hidden_by_owner"); put("title", "Видимість") }
                    }
                    putJsonArray("attributeValues") {
                        listOf("5" to "5 зірок", "4" to "4 зірки", "3" to "3 зірки", "2" to "2 зірки", "1" to "1 зірка").forEach { (v, t) ->
                            addJsonObject { put("id", "rating_$v"); put("attributeType", "rating"); put("value", v); put("title", t) }
                        }
                        listOf("1" to "Опубліковані", "7" to "Очікують публікації", "0" to "На перевірці").forEach { (v, t) ->
                            addJsonObject { put("id", "status_$v"); put("attributeType", "status"); put("value", v); put("title", t) }
                        }
                        listOf("false" to "Показані", "true" to "Приховані").forEach { (v, t) ->
                            addJsonObject { put("id", "hidden_$v"); put("attributeType", "hidden_by_owner"); put("value", v); put("title", t) }
                        }
                    }
                }
            }
        })
    }

    get("/api/_/opinion/v2/company/{company_opinion_id}") {
        val session = state.requireSession(call)
        val opinion = state.shop().companyOpinion(session.companyId, call.longParam("company_opinion_id")) ?: opinionNotFound()
        call.respondJson(buildJsonObject {
            put("status", true)
            putJsonObject("result") {
                state.shop().tx {
                    put("opinion", companyOpinionJson(opinion))
                    put("comments", JsonArray(opinion.comments.map { commentJson(it, company = true) }))
                }
            }
        })
    }

    post("/api/_/opinion/v2/comment/company") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val store = state.shop()
        val opinion = store.companyOpinion(session.companyId, body.long("company_opinion_id")) ?: opinionNotFound()
        val text = body.str("comment_text")?.trim().orEmpty()
        if (text.isEmpty()) opinionError("Введіть текст відповіді")
        val companyName = state.company(session.companyId)?.name.orEmpty()
        store.tx { opinion.comments += OpinionComment(newId(), opinion.id, companyName, true, nowIso(), text, session.userId) }
        call.respondJson(buildJsonObject { put("status", true) })
    }

    post("/api/_/opinion/v2/hide/company") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val store = state.shop()
        val opinion = store.companyOpinion(session.companyId, body.long("company_opinion_id")) ?: opinionNotFound()
        val hidden = body.str("hidden_by_owner")?.toBooleanStrictOrNull() ?: opinionError("Невірне значення hidden_by_owner")
        store.tx { opinion.hiddenByOwner = hidden }
        call.respondJson(buildJsonObject { put("status", true) })
    }

    post("/api/_/opinion/v2/on_display/company") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val store = state.shop()
        val opinion = store.companyOpinion(session.companyId, body.long("company_opinion_id")) ?: opinionNotFound()
        if (opinion.status != 7) opinionError("Відгук вже опубліковано")
        store.tx { opinion.status = 1 }
        call.respondJson(buildJsonObject { put("status", true) })
    }

    // ---------- [R] dispute a review, resolve an issue ----------

    get("/api/_/opinion/v2/dispute_state/company/{company_opinion_id}") {
        val session = state.requireSession(call)
        state.shop().companyOpinion(session.companyId, call.longParam("company_opinion_id")) ?: opinionNotFound()
        call.respondJson(buildJsonObject {
            put("status", true)
            putJsonArray("reasons") {
                DISPUTE_REASONS.forEach { (id, title) -> addJsonObject { put("id", id); put("title", title) } }
            }
            put("error", JsonNull)
        })
    }

    post("/api/_/opinion/v2/dispute/company") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val store = state.shop()
        val opinion = store.companyOpinion(session.companyId, body.long("company_opinion_id")) ?: opinionNotFound()
        val reasonId = body.str("issue_id")?.toDoubleOrNull()?.toInt()
        val reason = DISPUTE_REASONS.firstOrNull { it.first == reasonId } ?: opinionError("Оберіть причину")
        val comment = body.str("issue_comment")?.trim().orEmpty()
        if (comment.isEmpty()) opinionError("Опишіть причину оскарження")
        val fileIds = (body["file_ids"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content?.toDoubleOrNull()?.toLong() }.orEmpty()
        store.tx {
            if (opinion.dispute != null) opinionError("Відгук вже оскаржено")
            if (fileIds.any { files[it]?.companyId != session.companyId }) opinionError("Файл не знайдено")
            opinion.dispute = OpinionDispute(reason.first, reason.second, comment, fileIds, nowIso())
            opinion.status = 0
        }
        call.respondJson(buildJsonObject {
            put("status", true)
            put("code", 0)
            put("message", "Запит на оскарження надіслано")
        })
    }

    post("/api/_/mobile/v2/upload_files") {
        val session = state.requireSession(call)
        val store = state.shop()
        val uploaded = mutableListOf<ShopFile>()
        call.receiveMultipart().forEachPart { part ->
            if (part is PartData.FileItem) {
                val bytes = part.provider().toByteArray()
                if (bytes.isNotEmpty()) {
                    val file = ShopFile(store.newId(), session.companyId, part.originalFileName ?: "file",
                        bytes, part.contentType?.toString() ?: "application/octet-stream")
                    store.tx { files[file.id] = file }
                    uploaded += file
                }
            }
            part.dispose()
        }
        if (uploaded.isEmpty()) {
            throw ApiError(HttpStatusCode.BadRequest, buildJsonObject {
                put("success", false)
                put("reason", "Файл не отримано")
                put("message", "Файл не отримано")
            })
        }
        call.respondJson(buildJsonObject {
            put("success", true)
            putJsonArray("result") {
                uploaded.forEach { f -> addJsonObject { put("id", f.id); put("url", shopBaseUrl(call) + "/shop_files/${f.id}") } }
            }
        })
    }

    get("/shop_files/{id}") {
        val file = call.parameters["id"]?.toLongOrNull()?.let { id -> state.shop().tx { files[id] } }
        if (file == null) call.respondText("Not found", ContentType.Text.Plain, HttpStatusCode.NotFound)
        else call.respondBytes(file.bytes, runCatching { ContentType.parse(file.contentType) }.getOrDefault(ContentType.Application.OctetStream))
    }

    get("/api/_/opinion/v2/issue_state/company") {
        state.requireSession(call)
        call.respondJson(buildJsonObject {
            put("status", true)
            putJsonArray("issue_states") {
                ISSUE_STATES.forEach { (id, title) -> addJsonObject { put("id", id); put("title", title) } }
            }
        })
    }

    post("/api/_/opinion/v2/resolve_issue/company") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val store = state.shop()
        val opinion = store.companyOpinion(session.companyId, body.long("company_opinion_id")) ?: opinionNotFound()
        val stateId = body.str("state_id")?.toDoubleOrNull()?.toInt()
        val issueState = ISSUE_STATES.firstOrNull { it.first == stateId } ?: opinionError("Оберіть, як вирішено проблему")
        val message = body.str("message")?.trim().orEmpty()
        store.tx {
            val issue = opinion.issues.lastOrNull() ?: opinionError("У відгуку немає проблеми")
            if (opinion.issueResolved) opinionError("Проблему вже вирішено")
            issue.status = "resolved"
            issue.solution = issueState.second
            opinion.issueResolved = true
            opinion.resolvingCount++
            opinion.resolvingSolution = issueState.first
            opinion.resolvingTitle = issueState.second
            opinion.resolvingMessage = message
        }
        call.respondJson(buildJsonObject {
            put("status", true)
            put("message", "Проблему позначено як вирішену")
        })
    }

    // ---------- [R] product reviews ----------

    get("/api/_/opinion/v2/product") {
        val session = state.requireSession(call)
        val q = call.request.queryParameters
        val page = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = q["per_page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val list = state.shop().tx {
            productOpinions.filter { it.companyId == session.companyId && it.matches(q::get) }.sortedByDescending { it.date }
        }
        val pages = maxOf(1, (list.size + perPage - 1) / perPage)
        val items = list.drop((page - 1) * perPage).take(perPage)
        call.respondJson(buildJsonObject {
            put("status", true)
            putJsonObject("result") {
                putJsonObject("pagination") { put("lastPage", pages) }
                put("opinions", JsonArray(items.map { productOpinionJson(state, call, it) }))
            }
        })
    }

    get("/api/_/opinion/v2/filters/product") {
        val session = state.requireSession(call)
        val mine = state.shop().tx { productOpinions.filter { it.companyId == session.companyId } }
        val sets = listOf(
            Triple("all_filter_set", "Усі", emptyMap()),
            Triple("negative", "Негативні", mapOf("rating" to "1,2")),
            Triple("without_answer", "Без відповіді", mapOf("has_company_comment" to "false")),
        )
        call.respondJson(buildJsonObject {
            put("status", true)
            putJsonObject("result") {
                putJsonArray("filter_set") {
                    sets.forEach { (id, title, filters) ->
                        val set = filterSetJson(id, title, filters, mine.count { it.matches(filters::get) })
                        add(JsonObject(set - "active"))
                    }
                }
            }
        })
    }

    get("/api/_/opinion/v2/product/{product_opinion_id}") {
        val session = state.requireSession(call)
        val opinion = state.shop().productOpinion(session.companyId, call.longParam("product_opinion_id")) ?: opinionNotFound()
        call.respondJson(buildJsonObject {
            put("status", true)
            putJsonObject("result") {
                put("opinion", productOpinionJson(state, call, opinion))
                put("comments", state.shop().tx { JsonArray(opinion.comments.map { commentJson(it, company = false) }) })
            }
        })
    }

    post("/api/_/opinion/v2/comment/product") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val store = state.shop()
        val opinion = store.productOpinion(session.companyId, body.long("product_opinion_id")) ?: opinionNotFound()
        val text = body.str("comment_text")?.trim().orEmpty()
        if (text.isEmpty()) opinionError("Введіть текст відповіді")
        val companyName = state.company(session.companyId)?.name.orEmpty()
        store.tx { opinion.comments += OpinionComment(newId(), opinion.id, companyName, true, nowIso(), text, session.userId) }
        call.respondJson(buildJsonObject { put("status", true) })
    }

    post("/api/_/opinion/v2/complaint/product") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val store = state.shop()
        val opinion = store.productOpinion(session.companyId, body.long("product_opinion_id")) ?: opinionNotFound()
        val text = body.str("complaint_text")?.trim().orEmpty()
        if (text.isEmpty()) opinionError("Опишіть скаргу")
        store.tx { opinion.complaints += text }
        call.respondJson(buildJsonObject { put("status", true) })
    }

    // ---------- [K] seller grade ----------

    get("/api/_/company/v1/grades") {
        val session = state.requireSession(call)
        val grade = state.shop().tx { grades[session.companyId] } ?: GradeInfo("unknown", null, null, false, 0)
        call.respondJson(gradeJson(grade))
    }

    // ---------- [K]/[R] settings toggles, account deletion ----------

    post("/api/_/order/v1/order_toggle") {
        val session = state.requireSession(call)
        val enable = toggleValue(call.jsonBody())
        if (enable == null) {
            call.respondJson(toggleAnswer("Невірне значення перемикача"))
        } else {
            state.tx { company(session.companyId)?.ordersEnabled = enable }
            call.respondJson(toggleAnswer(null))
        }
    }

    post("/api/_/order/v1/portal_chat_toggle") {
        val session = state.requireSession(call)
        val enable = toggleValue(call.jsonBody())
        if (enable == null) {
            call.respondJson(toggleAnswer("Невірне значення перемикача"))
        } else {
            state.tx {
                company(session.companyId)?.let {
                    it.messagesEnabled = enable
                    it.portalChatVisible = enable
                }
            }
            call.respondJson(toggleAnswer(null))
        }
    }

    delete("/api/_/account/v5/delete") {
        val session = state.requireSession(call)
        val encoded = call.jsonBody().str("current_password").orEmpty().filterNot { it.isWhitespace() }
        val password = runCatching { String(Base64.getDecoder().decode(encoded), Charsets.UTF_8) }.getOrNull()
        val user = state.user(session.userId) ?: unauthorized()
        if (password.isNullOrEmpty() || password != user.password) {
            throw ApiError(HttpStatusCode.BadRequest, buildJsonObject {
                put("success", false)
                putJsonObject("errors") { put("current_password", "Невірний пароль") }
            })
        }
        state.deleteAccount(user)
        call.respondJson(buildJsonObject {
            put("success", true)
            put("reason", "")
            put("errors", JsonNull)
        })
    }

    // ---------- [K] support (write to us) ----------

    get("/cms_reports/report/types") {
        state.requireSession(call)
        call.respondJson(buildJsonObject {
            put("status", "success")
            putJsonObject("data") {
                putJsonArray("types") {
                    REPORT_TYPES.forEach { (value, text, children) ->
                        addJsonObject {
                            put("text", text)
                            put("value", value)
                            if (children.isEmpty()) put("child", JsonNull)
                            else putJsonArray("child") {
                                children.forEach { (v, t) -> addJsonObject { put("text", t); put("value", v); put("child", JsonNull) } }
                            }
                        }
                    }
                }
            }
        })
    }

    post("/cms_reports/report") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val type = body.str("report_type")
        val typeEntry = REPORT_TYPES.firstOrNull { it.first == type }
        val subtype = body.str("report_subtype")
        val text = body.str("message_text")?.trim().orEmpty()
        val errors = linkedMapOf<String, String>()
        if (typeEntry == null) errors["report_type"] = "Оберіть тему звернення"
        else if (typeEntry.third.isNotEmpty() && typeEntry.third.none { it.first == subtype }) errors["report_subtype"] = "Уточніть тему звернення"
        if (text.isEmpty()) errors["message_text"] = "Введіть текст повідомлення"
        if (errors.isNotEmpty()) badRequest("VALIDATION_ERROR", errors.values.first(), errors)
        val store = state.shop()
        val fileIds = (body["file_ids"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
        val report = SupportReport(store.newId(), session.companyId, session.userId, type!!, subtype, text, fileIds, nowIso())
        store.tx { reports += report }
        call.respondJson(buildJsonObject {
            put("status", "success")
            putJsonObject("data") { put("id", report.id) }
        })
    }
}

// ---------- pieces ----------

/** The app offers ids 12, 5, 4, 15 and 17 (17 with a file); others are shown as site-only. */
private val DISPUTE_REASONS = listOf(
    12 to "Відгук не стосується покупки",
    5 to "Образливі висловлювання",
    4 to "Відгук від конкурента",
    15 to "Покупець змінив думку після вирішення проблеми",
    17 to "Покупець не отримував товар (потрібен доказ)",
    1 to "Інша причина",
)

private val ISSUE_STATES = listOf(
    1 to "Товар замінено",
    2 to "Кошти повернено",
    3 to "Домовились з покупцем",
    4 to "Інше рішення",
)

/** value, text, subtypes (value, text). */
private val REPORT_TYPES = listOf(
    Triple("orders", "Замовлення", listOf("orders_new" to "Нові замовлення", "orders_delivery" to "Доставка")),
    Triple("products", "Товари", listOf("products_moderation" to "Модерація товарів", "products_import" to "Імпорт товарів")),
    Triple("payments", "Оплата та тарифи", emptyList()),
    Triple("app", "Робота застосунку", emptyList()),
    Triple("other", "Інше", emptyList()),
)


private fun shopBaseUrl(call: ApplicationCall): String = "http://" + (call.request.headers["Host"] ?: "127.0.0.1")

private fun ApplicationCall.longParam(name: String): Long = parameters[name]?.toLongOrNull() ?: -1

private fun JsonObject.long(key: String): Long = str(key)?.toDoubleOrNull()?.toLong() ?: -1

private fun clientNotFound(): Nothing =
    throw ApiError(HttpStatusCode.NotFound, errorBody("CLIENT_NOT_FOUND", "Клієнта не знайдено"))

/** Legacy (Gson) error of the review calls: status false with reason and message. */
private fun opinionError(reason: String, status: HttpStatusCode = HttpStatusCode.BadRequest): Nothing =
    throw ApiError(status, buildJsonObject {
        put("status", false)
        put("success", false)
        put("reason", reason)
        put("message", reason)
    })

private fun opinionNotFound(): Nothing = opinionError("Відгук не знайдено", HttpStatusCode.NotFound)

private fun ShopClient.matches(term: String): Boolean {
    val t = term.lowercase()
    val digits = State.digits(term)
    return listOfNotNull(firstName, lastName, email, note, "$firstName ${lastName.orEmpty()}").any { it.lowercase().contains(t) } ||
        (digits.length >= 3 && State.digits(phone).contains(digits))
}

private fun ShopClient.applyEdit(body: JsonObject) {
    body.str("first_name")?.let { firstName = it.trim() }
    if (body.containsKey("last_name")) lastName = body.str("last_name")?.trim()?.ifEmpty { null }
    if (body.containsKey("email")) email = body.str("email")?.trim()?.ifEmpty { null }
    body.str("phone")?.let { phone = "+" + State.digits(it) }
    body.str("note")?.let { note = it }
}

/** Refuses an empty first name or phone (always when creating, when sent when editing) and a bad e-mail. */
private fun validateClient(body: JsonObject, creating: Boolean) {
    val errors = linkedMapOf<String, String>()
    val first = body.str("first_name")
    if ((creating || first != null) && first.isNullOrBlank()) errors["first_name"] = "Введіть ім'я клієнта"
    val phone = body.str("phone")
    if ((creating || phone != null) && State.digits(phone.orEmpty()).length < 10) errors["phone"] = "Введіть номер телефону"
    val email = body.str("email")?.trim()
    if (!email.isNullOrEmpty() && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) errors["email"] = "Невірна адреса e-mail"
    if (errors.isNotEmpty()) badRequest("VALIDATION_ERROR", "Перевірте дані клієнта", errors)
}

/** ClientDTO; liveOrders are the client's orders in the orders store. */
private fun clientJson(c: ShopClient, liveOrders: Int) = buildJsonObject {
    val ordersCount = c.earlierOrders + liveOrders
    val successful = (ordersCount - c.negativeOpinions).coerceAtLeast(0)
    put("id", c.id)
    put("first_name", c.firstName)
    put("last_name", c.lastName)
    put("email", c.email)
    put("phone", c.phone)
    put("note", c.note)
    put("orders_count", ordersCount)
    putJsonObject("orders_sum") {
        putJsonObject("currency") { put("name", "грн"); put("code", "UAH") }
        put("value", c.ordersSum)
    }
    putJsonObject("rating") {
        put("negative_opinions", c.negativeOpinions)
        put("successful_purchases", successful)
        put("successful_purchases_percent", if (ordersCount == 0) 0 else successful * 100 / ordersCount)
        putJsonArray("tags_stats") {
            c.tags.forEach { (type, hits) ->
                val (title, hint, positive) = CLIENT_TAGS[type] ?: Triple(type, "", true)
                addJsonObject {
                    put("hits", hits)
                    putJsonObject("tag") {
                        put("enabled", true)
                        put("hint", hint)
                        put("title", title)
                        put("type", type)
                        put("value", if (positive) 1 else -1)
                    }
                }
            }
        }
    }
}

private val CLIENT_TAGS = mapOf(
    "regular" to Triple("Постійний клієнт", "Замовляє не вперше", true),
    "fast_pay" to Triple("Швидко оплачує", "Оплачує замовлення в день оформлення", true),
    "not_picked_up" to Triple("Не забирає замовлення", "Не забрав замовлення з відділення", false),
)

/** Filters by the query keys of the filter sets: rating (list), status, with_issue, hidden_by_owner. */
private fun CompanyOpinion.matches(param: (String) -> String?): Boolean {
    param("rating")?.takeIf { it.isNotBlank() }?.let { r -> if (rating.toString() !in r.split(",").map { it.trim() }) return false }
    param("status")?.takeIf { it.isNotBlank() }?.let { if (status.toString() != it.trim()) return false }
    param("with_issue")?.takeIf { it.isNotBlank() }?.let { if (issues.isNotEmpty() != (it == "true")) return false }
    param("hidden_by_owner")?.takeIf { it.isNotBlank() }?.let { if (hiddenByOwner != (it == "true")) return false }
    return true
}

private fun ProductOpinion.matches(param: (String) -> String?): Boolean {
    param("rating")?.takeIf { it.isNotBlank() }?.let { r -> if (rating.toString() !in r.split(",").map { it.trim() }) return false }
    param("product_id")?.takeIf { it.isNotBlank() }?.let { if (productId.toString() != it.trim()) return false }
    param("has_company_comment")?.takeIf { it.isNotBlank() }?.let { if (comments.any { c -> c.authorIsCompany } != (it == "true")) return false }
    return true
}

private fun filterSetJson(id: String, title: String, filters: Map<String, String>, counter: Int) = buildJsonObject {
    put("id", id)
    put("title", title)
    put("type", "preset")
    putJsonArray("filters") {
        filters.forEach { (type, value) ->
            addJsonObject {
                put("title", title)
                put("typeLiteral", type)
                put("type", type)
                put("value", value)
                put("attributeValueId", "${type}_$value")
            }
        }
    }
    put("active", id == "all_filter_set")
    put("immutable", true)
    put("counter", counter)
}

private fun statusLiteral(status: Int): String = when (status) {
    1 -> "опубліковано"
    0 -> "на перевірці"
    2 -> "заблоковано"
    7 -> "очікує публікації"
    else -> ""
}

private fun companyOpinionJson(o: CompanyOpinion) = buildJsonObject {
    val issue = o.issues.lastOrNull()
    val withIssue = issue != null
    val canResolve = withIssue && !o.issueResolved && o.status != 2 && o.resolvingCount < 2 && o.issueLeftTime > 0
    put("id", o.id)
    put("status", o.status)
    put("status_literal", statusLiteral(o.status))
    put("company_id", o.companyId)
    put("linked_order_id", o.linkedOrderId)
    put("author_name", o.authorName)
    put("comment_work", o.text)
    put("date_created", o.date)
    put("rating", o.rating)
    put("moderation_result", o.moderationResult)
    put("already_blocked", o.dispute != null)
    put("can_be_blocked", o.dispute == null && o.status != 2)
    put("deal_confirmed", o.dealConfirmed)
    put("published_without_rating", false)
    put("blocked", o.status == 2)
    put("is_approval_pending", o.status == 7)
    put("is_issue_resolved", o.issueResolved)
    put("hide_author_name", false)
    put("hidden_by_owner", o.hiddenByOwner)
    put("with_issue", withIssue)
    putJsonArray("opinion_issues") {
        o.issues.forEach { i ->
            addJsonObject {
                put("id", i.id)
                put("opinion_id", i.opinionId)
                put("company_id", i.companyId)
                put("user_id", 0)
                put("date_created", i.date)
                put("status", i.status)
                put("solution", i.solution)
                put("message", i.message)
            }
        }
    }
    put("can_block", o.dispute == null && o.status != 2)
    put("opinion_issue_status_title", when {
        !withIssue -> ""
        o.issueResolved -> "Проблему вирішено"
        else -> "Покупець повідомив про проблему"
    })
    put("is_opinion_issue_resolved", withIssue && o.issueResolved)
    put("is_opinion_issue_resolving", false)
    put("is_opinion_issue_new", withIssue && !o.issueResolved)
    put("is_opinion_issue_can_be_resolved", canResolve)
    put("left_time", if (withIssue && !o.issueResolved) o.issueLeftTime else 0)
    put("resolving_issues_times_count", o.resolvingCount)
    put("resolving_solution", o.resolvingSolution)
    put("resolving_title", o.resolvingTitle)
    put("resolving_message", o.resolvingMessage)
    val d = o.dispute
    if (d == null) {
        put("company_opinion_block_request_data", JsonNull)
    } else {
        putJsonObject("company_opinion_block_request_data") {
            put("accepted", false)
            put("accepted_by_company", "")
            put("date_blocked", d.date)
            putJsonObject("reason") { put("title", d.reasonTitle); put("title_for_company", d.reasonTitle) }
            put("reason_accepted", JsonNull)
            put("custom_reason", d.comment)
            put("date_moderated", "")
            put("is_other_reason", d.reasonId == DISPUTE_REASONS.last().first)
        }
    }
    put("comments_count", o.comments.size)
    put("allowed_for_comment", o.status != 2)
    put("can_add_comment", o.status != 2)
}

private fun commentJson(c: OpinionComment, company: Boolean) = buildJsonObject {
    put("id", c.id)
    put("opinion_id", c.opinionId)
    if (company) put("author_user_id", c.authorUserId)
    put("status", 1)
    put("author_name", c.authorName)
    put("author_is_company", c.authorIsCompany)
    put("date_created", c.date)
    put("message", c.message)
}

private fun productOpinionJson(state: State, call: ApplicationCall, o: ProductOpinion): JsonObject {
    val product = state.goods().product(o.companyId, o.productId)
    val imageId = product?.imageIds?.firstOrNull()
    return buildJsonObject {
        put("id", o.id)
        put("status", o.status)
        put("product_id", o.productId)
        put("product_name", product?.name ?: "Товар видалено")
        put("product_img", imageId?.let { shopBaseUrl(call) + "/img/${it}_w200_h200.png" } ?: "")
        put("linked_order_id", o.linkedOrderId)
        put("author_name", o.authorName)
        put("comment_work", o.text)
        // Product reviews carry their date as "yyyy-MM-dd HH:mm" (company reviews: ISO).
        put("date_created", o.date.take(16).replace('T', ' '))
        put("rating", o.rating)
        put("moderation_result", "")
        put("already_blocked", o.complaints.isNotEmpty())
    }
}

private fun gradeJson(g: GradeInfo) = buildJsonObject {
    putJsonArray("benefits_list") {
        add("Вище місце в результатах пошуку")
        add("Позначка «Надійний продавець» на вітрині")
        add("Участь в акціях маркетплейсу")
    }
    putJsonObject("company_segment") {
        put("completed_orders_percent", g.completedOrdersPercent)
        put("is_evopay_enabled", g.isEvopayEnabled)
        put("positive_opinions_percent", g.positiveOpinionsPercent)
        put("segment", g.segment)
        putJsonObject("texts") {
            val (title, body) = SEGMENT_TEXTS.getValue(g.segment)
            put("description_body", body)
            put("description_title", title)
            put("segment_title", SEGMENT_TITLES.getValue(g.segment))
        }
    }
    putJsonObject("deactivations") {
        put("max", g.deactivationsMax)
        put("total", g.deactivationsTotal)
    }
    putJsonObject("segments_schema") {
        SEGMENT_TITLES.forEach { (key, title) ->
            putJsonObject(key) {
                put("description", SEGMENT_TEXTS.getValue(key).second)
                put("title", title)
            }
        }
    }
    putJsonObject("segments_thresholds") {
        putJsonObject("completed_orders_percent") {
            putJsonObject("low") { put("end", 79); put("start", 0); put("title", "до 80%") }
            putJsonObject("mid") { put("end", 94); put("start", 80); put("title", "80–94%") }
            putJsonObject("top") { put("end", 100); put("start", 95); put("title", "від 95%") }
        }
        putJsonObject("positive_opinions_percent") {
            putJsonObject("low") { put("end", 79); put("start", 0); put("title", "до 80%") }
            putJsonObject("mid") { put("end", 89); put("start", 80); put("title", "80–89%") }
            putJsonObject("top") { put("end", 100); put("start", 90); put("title", "від 90%") }
        }
    }
}

private val SEGMENT_TITLES = linkedMapOf(
    "low" to "Початковий рівень",
    "mid" to "Середній рівень",
    "top" to "Найвищий рівень",
    "unknown" to "Рівень не визначено",
)

/** segment -> (description title, description body). */
private val SEGMENT_TEXTS = mapOf(
    "low" to ("Покращуйте показники" to "Виконуйте більше замовлень і відповідайте на відгуки, щоб підвищити рівень."),
    "mid" to ("Ви на середньому рівні" to "Ще трохи — і ви отримаєте найвищий рівень та всі його переваги."),
    "top" to ("Ви серед найкращих" to "Ваш магазин має найвищий рівень і всі переваги продавця."),
    "unknown" to ("Замало даних" to "Рівень з'явиться, коли у вас будуть виконані замовлення та відгуки."),
)

private fun toggleValue(body: JsonObject): Boolean? = when (body.str("enable")) {
    "on" -> true
    "off" -> false
    else -> null
}

/** ToggleResponse / ToggleGetModel: status "success", reason only when refused. */
private fun toggleAnswer(reason: String?) = buildJsonObject {
    put("status", if (reason == null) "success" else "error")
    put("reason", reason)
}

/**
 * Deletes the user: their sessions end, they leave their companies, and a company left without
 * members goes too. A later sign-in with the old login finds no user.
 */
private fun State.deleteAccount(user: User) {
    val removedCompanies = tx {
        users.remove(user)
        sessions.values.removeIf { it.userId == user.id }
        companies.forEach { it.members.remove(user.id) }
        val empty = companies.filter { it.members.isEmpty() }
        companies.removeAll(empty)
        sessions.values.removeIf { s -> empty.any { it.id == s.companyId } }
        empty.map { it.id }
    }
    shop().tx {
        deletedUserIds += user.id
        deletedCompanyIds += removedCompanies
    }
}
