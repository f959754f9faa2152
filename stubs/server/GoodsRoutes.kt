/*
 * Imitates the product API with in-memory data: most routes look up the caller's session in State,
 * take that State's GoodsStore (one per State, created on first use and seeded with fixed
 * categories, two companies' groups and products carrying generated single-colour PNGs), and
 * answer with JSON built by the helpers below. Work on the store's shared lists runs inside tx,
 * which locks the store, and productsOf orders a company's products newest-modified first before
 * productsPage cuts them into pages of pageSize. A save merges the request body into a scratch
 * product, collects field errors and throws a 400 ApiError carrying form_errors before anything is
 * copied into the stored product, so a rejected save leaves the store unchanged. Other refusals go
 * through goodsError or formError as 400 answers with a reason. The picture route and the
 * editor-page route need no session: pictures are looked up by the digits at the start of the file
 * name, and the editor page is a fixed HTML page.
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
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.utils.io.toByteArray
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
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
 * Product endpoints: product list, search and details, create/edit/copy,
 * delete, discount, pictures, categories, groups, keywords, measure units, currencies and the
 * Ukrainian translation. All are Retrofit calls ([R]): answers are the app's Gson models
 * ({status: "success", ...}) and a 400 carries {status, reason, form_errors: {field: [message]}}
 * as NetworkErrorHandler reads it. Also serves the product pictures (/img/...) and the description
 * editor page (/util/ckeditor).
 *
 * The data lives here (GoodsStore, one per State), keyed by the session's company id.
 * Tests reach it with state.goods() (e.g. state.goods().pageSize = 3, state.goods().reset()).
 */

class GoodsCategory(val id: Long, val name: String, val parentId: Long?, val service: Boolean, val words: List<String> = emptyList())

class GoodsGroup(val id: Long, var name: String, val parentId: Long?)

class GoodsImage(val id: Long, val companyId: Long, val bytes: ByteArray, val contentType: String)

class GoodsWholesale(var price: String, var quantity: String)

class GoodsDiscount(var type: String, var amount: Float, var percent: Int, var dateStart: String?, var dateEnd: String?)

class GoodsTranslation(var name: String, var description: String, var keywords: String)

class GoodsProduct(val id: Long, val companyId: Long) {
    var name: String = ""
    var description: String = ""
    var groupId: Long = 0
    var categoryId: Long = 0
    /** retail, wholesale, universal or service. */
    var sellingType: String = "retail"
    var imageIds: MutableList<Long> = mutableListOf()
    var price: String = ""
    var currencyId: Long = 1
    var measureUnitId: Long = 1
    var minimumOrderQuantity: String = ""
    /** avail, presence_for_sure, not_avail, order or service. */
    var presence: String = "avail"
    var presenceSure: Boolean = false
    var sku: String = ""
    var keywords: String = ""
    var isPriceFrom: Boolean = false
    var warrantyPeriod: Int = 1
    var supplyPeriod: Int = -1
    var quantityInStock: String? = null
    var manufactory: JsonArray = JsonArray(emptyList())
    var importer: JsonArray = JsonArray(emptyList())
    var serviceCenter: JsonArray = JsonArray(emptyList())
    var wholesalePrices: MutableList<GoodsWholesale> = mutableListOf()
    var discount: GoodsDiscount? = null
    var dateModified: LocalDateTime = LocalDateTime.now()
    /** lang -> translation. */
    val translations: MutableMap<String, GoodsTranslation> = mutableMapOf()
}

class GoodsStore {
    /** Products per page of get_products and product_search. */
    var pageSize = 20

    val categories = mutableListOf<GoodsCategory>()
    /** companyId -> groups; the first one is the root group. */
    val groups = mutableMapOf<Long, MutableList<GoodsGroup>>()
    val products = mutableListOf<GoodsProduct>()
    val images = mutableMapOf<Long, GoodsImage>()

    private var nextProductId = 310000L
    private var nextImageId = 710000L
    private var nextGroupId = 190000L

    init {
        seed()
    }

    fun <T> tx(block: GoodsStore.() -> T): T = synchronized(this) { block() }

    fun reset() = tx {
        categories.clear(); groups.clear(); products.clear(); images.clear()
        nextProductId = 310000L; nextImageId = 710000L; nextGroupId = 190000L; pageSize = 20
        seed()
    }

    fun newProductId(): Long = tx { nextProductId++ }

    fun addImage(companyId: Long, bytes: ByteArray, contentType: String): GoodsImage = tx {
        val image = GoodsImage(nextImageId++, companyId, bytes, contentType)
        images[image.id] = image
        image
    }

    /** The company's groups, root first; a company without seed gets a root group. */
    fun groupsOf(companyId: Long): MutableList<GoodsGroup> = tx {
        groups.getOrPut(companyId) { mutableListOf(GoodsGroup(nextGroupId++, "Коренева група", null)) }
    }

    fun rootGroup(companyId: Long): GoodsGroup = groupsOf(companyId).first()

    fun group(companyId: Long, id: Long): GoodsGroup? = groupsOf(companyId).firstOrNull { it.id == id }

    fun category(id: Long): GoodsCategory? = categories.firstOrNull { it.id == id }

    fun product(companyId: Long, id: Long): GoodsProduct? = tx { products.firstOrNull { it.id == id && it.companyId == companyId } }

    fun productsOf(companyId: Long): List<GoodsProduct> = tx {
        products.filter { it.companyId == companyId }.sortedWith(compareByDescending<GoodsProduct> { it.dateModified }.thenByDescending { it.id })
    }

    private fun seed() {
        fun cat(id: Long, name: String, parent: Long?, service: Boolean = false, vararg words: String) =
            categories.add(GoodsCategory(id, name, parent, service, words.toList()))
        cat(100, "Дім і сад", null)
        cat(110, "Квіти та рослини", 100)
        cat(111, "Живі квіти", 110, false, "квіт", "букет", "троянд", "тюльпан", "півон")
        cat(112, "Кімнатні рослини", 110, false, "фікус", "монстер", "рослин", "кактус", "орхіде")
        cat(113, "Насіння", 110, false, "насін", "лаванд", "томат")
        cat(120, "Садовий інвентар", 100)
        cat(121, "Лопати", 120, false, "лопат")
        cat(122, "Секатори та ножиці", 120, false, "секатор", "ножиц")
        cat(200, "Подарунки", null)
        cat(201, "Листівки", 200, false, "листів")
        cat(202, "Подарункові набори", 200, false, "набір", "подарун")
        cat(300, "Послуги", null, true)
        cat(301, "Доставка квітів", 300, true, "доставк", "квіт")
        cat(302, "Флористичне оформлення", 300, true, "оформлен", "флорист", "декор")

        groups[1001] = mutableListOf(
            GoodsGroup(100100, "Коренева група", null),
            GoodsGroup(100101, "Букети", 100100),
            GoodsGroup(100102, "Кімнатні рослини", 100100),
            GoodsGroup(100103, "Подарунки", 100100),
            GoodsGroup(100104, "Весільні букети", 100101),
        )
        groups[1002] = mutableListOf(
            GoodsGroup(100200, "Коренева група", null),
            GoodsGroup(100201, "Інструменти", 100200),
            GoodsGroup(100202, "Насіння", 100200),
        )

        var day = 0L
        fun product(id: Long, companyId: Long, name: String, group: Long, category: Long, price: String, vararg colors: Int, block: GoodsProduct.() -> Unit = {}) {
            val p = GoodsProduct(id, companyId)
            p.name = name
            p.description = "<p>$name.</p>"
            p.groupId = group
            p.categoryId = category
            p.price = price
            p.dateModified = LocalDateTime.of(2026, 12, 1, 10, 0).minusDays(day++)
            colors.forEach { color ->
                val image = GoodsImage(nextImageId++, companyId, solidPng(color), "image/png")
                images[image.id] = image
                p.imageIds.add(image.id)
            }
            p.block()
            products.add(p)
        }

        product(300001, 1001, "Букет з 25 червоних троянд", 100101, 111, "1250", 0xC62828, 0xAD1457) {
            presenceSure = true
            sku = "R-25"
            keywords = "троянди, букет троянд, червоні троянди"
            discount = GoodsDiscount("p", 0f, 10, "01.12.2026", "31.12.2026")
        }
        product(300002, 1001, "Букет тюльпанів мікс", 100101, 111, "650", 0xF9A825) {
            presence = "presence_for_sure"
            sku = "T-15"
            keywords = "тюльпани, весняний букет"
            quantityInStock = "7"
        }
        product(300003, 1001, "Весільний букет нареченої", 100104, 111, "1800", 0xF8BBD0) {
            presence = "order"
            supplyPeriod = 3
            isPriceFrom = true
            keywords = "весільний букет"
        }
        product(300004, 1001, "Фікус Бенджаміна", 100102, 112, "420", 0x2E7D32) {
            sellingType = "universal"
            presence = "presence_for_sure"
            quantityInStock = "12"
            minimumOrderQuantity = "1"
            wholesalePrices = mutableListOf(GoodsWholesale("380", "5"), GoodsWholesale("350", "10"))
            keywords = "фікус, кімнатні рослини"
        }
        product(300005, 1001, "Монстера Делікатеса", 100102, 112, "890", 0x1B5E20) {
            presence = "not_avail"
            keywords = "монстера"
        }
        product(300006, 1001, "Насіння лаванди", 100100, 113, "35", 0x6A1B9A) {
            sellingType = "wholesale"
            minimumOrderQuantity = "10"
            measureUnitId = 5
            wholesalePrices = mutableListOf(GoodsWholesale("35", "10"), GoodsWholesale("30", "50"))
            keywords = "насіння, лаванда"
        }
        product(300007, 1001, "Листівка ручної роботи", 100103, 201, "", 0xFFB300) {
            keywords = "листівка"
        }
        product(300008, 1001, "Доставка квітів по місту", 100103, 301, "150", 0x0277BD) {
            sellingType = "service"
            presence = "service"
            measureUnitId = 6
            keywords = "доставка квітів"
        }
        product(300101, 1002, "Лопата штикова", 100201, 121, "320", 0x5D4037) {
            sku = "L-01"
            keywords = "лопата"
        }
        product(300102, 1002, "Секатор садовий", 100201, 122, "480", 0x455A64) {
            presence = "order"
            supplyPeriod = 5
            keywords = "секатор"
        }
        product(300103, 1002, "Насіння томатів Черрі", 100202, 113, "25", 0xD84315) {
            keywords = "насіння, томати"
        }
        products.first { it.id == 300001L }.translations["uk"] =
            GoodsTranslation("Букет з 25 червоних троянд", "<p>Букет з 25 червоних троянд.</p>", "троянди, букет троянд")
    }

    companion object {
        val currencies = listOf(Triple(1L, "UAH", "грн"), Triple(2L, "USD", "$"), Triple(3L, "EUR", "€"))
        val measureUnits = listOf(1L to "шт.", 2L to "кг", 3L to "л", 4L to "м", 5L to "уп.", 6L to "послуга")
        val sellingTypes = mapOf("1" to "retail", "2" to "wholesale", "3" to "universal", "4" to "service")
        val presences = setOf("avail", "presence_for_sure", "not_avail", "order", "service")
    }
}

private val goodsStores = WeakHashMap<State, GoodsStore>()

/** The products data of this server's state. */
fun State.goods(): GoodsStore = synchronized(goodsStores) { goodsStores.getOrPut(this) { GoodsStore() } }

fun Route.goodsRoutes(state: State) {

    // ---------- list, search, details ----------

    get("/api/_/product/v1/get_products") {
        val session = state.requireSession(call)
        val store = state.goods()
        val q = call.request.queryParameters
        val groupId = q["group_id"]?.toLongOrNull()
        val productId = q["product_id"]?.toLongOrNull() ?: 0
        val withoutPrices = q["without_prices"] != "0"
        val page = q.getAll("page")?.lastOrNull()?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        if (groupId != null && groupId > 0 && store.group(session.companyId, groupId) == null) goodsError("Групу не знайдено")
        val list = store.productsOf(session.companyId).filter { p ->
            (groupId == null || groupId <= 0 || p.groupId == groupId) &&
                (productId <= 0 || p.id == productId) &&
                (withoutPrices || p.price.isNotEmpty())
        }
        call.respondJson(productsPage(call, store, list, page))
    }

    get("/api/_/product/v1/product_search") {
        val session = state.requireSession(call)
        val store = state.goods()
        val q = call.request.queryParameters
        val term = q["search_term"].orEmpty().trim().lowercase()
        val withoutPrices = q["without_prices"] != "0"
        val page = q.getAll("page")?.lastOrNull()?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val list = if (term.isEmpty()) emptyList() else store.productsOf(session.companyId).filter { p ->
            (p.name.lowercase().contains(term) || p.sku.lowercase().contains(term) || p.id.toString() == term) &&
                (withoutPrices || p.price.isNotEmpty())
        }
        call.respondJson(productsPage(call, store, list, page))
    }

    get("/api/_/product/v1/get_product") {
        val session = state.requireSession(call)
        val store = state.goods()
        val product = call.request.queryParameters["product_id"]?.toLongOrNull()?.let { store.product(session.companyId, it) }
        call.respondJson(buildJsonObject {
            if (product == null) {
                // GoodsInteractor shows "not found" for a non-success answer.
                put("status", "error")
                put("reason", "Товар не знайдено")
                put("product", JsonNull)
            } else {
                put("status", "success")
                put("product", store.tx { productJson(call, store, product) })
            }
        })
    }

    // ---------- create / edit / copy / delete ----------

    post("/api/_/product/v2/edit_or_create_product") {
        val session = state.requireSession(call)
        val store = state.goods()
        val body = call.jsonBody()
        val product = store.tx { saveProduct(store, session.companyId, body) }
        call.respondJson(saveAnswer(product))
    }

    post("/api/_/product/v1/delete_products") {
        val session = state.requireSession(call)
        val store = state.goods()
        val ids = (call.jsonBody()["ids"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.content?.toLongOrNull() }
        if (ids.isEmpty()) goodsError("Не вибрано жодного товару")
        val deleted = store.tx {
            val found = products.filter { it.companyId == session.companyId && it.id in ids }
            products.removeAll(found)
            found.map { it.id }
        }
        if (deleted.isEmpty()) goodsError("Товар не знайдено")
        call.respondJson(buildJsonObject {
            put("status", "success")
            putJsonArray("processed_ids") { deleted.forEach { add(it) } }
        })
    }

    post("/api/_/product/v1/upload_image") {
        val session = state.requireSession(call)
        val store = state.goods()
        val uploaded = mutableListOf<GoodsImage>()
        call.receiveMultipart().forEachPart { part ->
            if (part is PartData.FileItem) {
                val bytes = part.provider().toByteArray()
                val type = part.contentType?.toString()?.takeIf { it.startsWith("image/") && it != "image/*" } ?: imageType(bytes)
                if (bytes.isNotEmpty() && type != null) uploaded += store.addImage(session.companyId, bytes, type)
            }
            part.dispose()
        }
        if (uploaded.isEmpty()) goodsError("Файл не є зображенням", mapOf("images" to "Файл не є зображенням"))
        call.respondJson(buildJsonArray {
            uploaded.forEach { image -> addJsonObject { put("id", image.id); put("url", imageUrl(call, image.id)) } }
        })
    }

    // ---------- discount ----------

    post("/api/_/product/v2/set_product_discount") {
        val session = state.requireSession(call)
        val store = state.goods()
        val body = call.jsonBody()
        val product = store.tx {
            val p = body.str("id")?.toDoubleOrNull()?.toLong()?.let { product(session.companyId, it) } ?: goodsError("Товар не знайдено")
            val errors = linkedMapOf<String, String>()
            val type = body.str("discount_type").orEmpty()
            val value = number(body.str("discount"))
            val price = number(p.price)
            if (price == null || price <= 0) errors["discount"] = "Знижку можна встановити лише для товару з ціною"
            else if (type != "p" && type != "a") errors["discount"] = "Оберіть тип знижки"
            else if (value == null || value <= 0) errors["discount"] = "Вкажіть розмір знижки"
            else if (type == "p" && value >= 100) errors["discount"] = "Знижка має бути від 1 до 99 %"
            else if (type == "a" && value >= price) errors["discount"] = "Знижка має бути меншою за ціну"
            val dates = (body["date_period"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.content?.takeIf { s -> s.isNotBlank() } }
            var start: LocalDate? = null
            var end: LocalDate? = null
            if (dates.isNotEmpty()) {
                start = dates.getOrNull(0)?.let { parseDay(it) }
                end = dates.getOrNull(1)?.let { parseDay(it) }
                if (dates.size != 2 || start == null || end == null) errors["date_period"] = "Вкажіть дати початку та кінця знижки"
                else if (end.isBefore(start)) errors["date_period"] = "Дата кінця знижки раніше за дату початку"
            }
            if (errors.isNotEmpty()) formError(errors)
            p.discount = if (type == "p") GoodsDiscount("p", 0f, value!!.toInt(), start?.format(DAY), end?.format(DAY))
            else GoodsDiscount("a", value!!.toFloat(), 0, start?.format(DAY), end?.format(DAY))
            p.dateModified = LocalDateTime.now()
            p
        }
        call.respondJson(saveAnswer(product))
    }

    post("/api/_/product/v2/delete_product_discount") {
        val session = state.requireSession(call)
        val store = state.goods()
        val body = call.jsonBody()
        val product = store.tx {
            val p = body.str("id")?.toDoubleOrNull()?.toLong()?.let { product(session.companyId, it) } ?: goodsError("Товар не знайдено")
            p.discount = null
            p.dateModified = LocalDateTime.now()
            p
        }
        call.respondJson(saveAnswer(product))
    }

    // ---------- categories, groups, keywords, units, currencies ----------

    get("/api/_/product/v1/get_category") {
        state.requireSession(call)
        val store = state.goods()
        val q = call.request.queryParameters
        val term = q["search_term"]
        if (term != null) {
            val t = term.trim().lowercase()
            val found = if (t.isEmpty()) emptyList() else store.categories.filter { it.name.lowercase().contains(t) }
            call.respondJson(buildJsonObject {
                put("status", "success")
                putJsonArray("categories") { found.forEach { add(categoryJson(store, it)) } }
            })
            return@get
        }
        val id = q["id"]?.toLongOrNull()
        val service = q["selling_type"] == "S"
        if (id != null && store.category(id) == null) goodsError("Категорію не знайдено")
        val children = store.categories.filter { it.parentId == id && (id != null || it.service == service) }
        call.respondJson(buildJsonObject {
            put("status", "success")
            putJsonArray("children") { children.forEach { add(categoryJson(store, it)) } }
        })
    }

    get("/api/_/product/v1/suggest_category") {
        state.requireSession(call)
        val store = state.goods()
        val q = call.request.queryParameters
        val name = q["product_name"].orEmpty().lowercase()
        val service = q["selling_type"] == "4"
        val found = if (name.isBlank()) emptyList() else store.categories.filter { c ->
            c.service == service && store.categories.none { it.parentId == c.id } && c.words.any { name.contains(it) }
        }.take(5)
        call.respondJson(buildJsonObject {
            put("status", "success")
            putJsonArray("categories") { found.forEach { add(categoryJson(store, it)) } }
        })
    }

    get("/api/_/product/v1/get_groups") {
        val session = state.requireSession(call)
        val store = state.goods()
        val q = call.request.queryParameters
        val root = store.rootGroup(session.companyId)
        val all = store.groupsOf(session.companyId)
        val term = q["search_term"]
        val (parentId, list) = if (term != null) {
            val t = term.trim().lowercase()
            root.id to (if (t.isEmpty()) emptyList() else all.filter { it.parentId != null && it.name.lowercase().contains(t) })
        } else {
            val id = q["id"]?.toLongOrNull() ?: root.id
            if (store.group(session.companyId, id) == null) goodsError("Групу не знайдено")
            id to all.filter { it.parentId == id }
        }
        call.respondJson(buildJsonObject {
            put("status", "success")
            put("group_id", parentId)
            putJsonArray("groups") { list.forEach { add(groupJson(store, session.companyId, it)) } }
        })
    }

    post("/api/_/product/v1/suggest_tags") {
        val session = state.requireSession(call)
        val store = state.goods()
        val term = call.jsonBody().str("search_term").orEmpty().trim().lowercase()
        val pool = linkedSetOf<String>()
        store.productsOf(session.companyId).forEach { p -> p.keywords.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { pool += it } }
        pool += listOf("квіти", "букет", "подарунок", "рослини", "сад", "город", "доставка", "насіння")
        val found = if (term.isEmpty()) emptyList() else pool.filter { it.lowercase().contains(term) }.take(10)
        call.respondJson(buildJsonObject {
            put("status", "success")
            putJsonArray("suggestions") { found.forEach { add(it) } }
        })
    }

    get("/api/_/product/v2/get_measure_units") {
        state.requireSession(call)
        call.respondJson(buildJsonArray {
            GoodsStore.measureUnits.forEach { (id, value) -> addJsonObject { put("id", id); put("value", value) } }
        })
    }

    get("/api/_/product/v2/get_currencies") {
        state.requireSession(call)
        call.respondJson(buildJsonArray {
            GoodsStore.currencies.forEach { (id, code, literal) -> addJsonObject { put("id", id); put("name", code); put("value", literal) } }
        })
    }

    // ---------- translation ----------

    get("/api/_/product/v2/get_product_translation") {
        val session = state.requireSession(call)
        val store = state.goods()
        val q = call.request.queryParameters
        val lang = q["lang"]?.takeIf { it.isNotBlank() } ?: "uk"
        val translation = store.tx {
            val p = q["product_id"]?.toLongOrNull()?.let { product(session.companyId, it) } ?: goodsError("Товар не знайдено")
            p.translations[lang]?.let { GoodsTranslation(it.name, it.description, it.keywords) }
        }
        call.respondJson(translationAnswer(translation))
    }

    put("/api/_/product/v2/set_product_translation") {
        val session = state.requireSession(call)
        val store = state.goods()
        val body = call.jsonBody()
        val translation = store.tx {
            val p = body.str("product_id")?.toDoubleOrNull()?.toLong()?.let { product(session.companyId, it) } ?: goodsError("Товар не знайдено")
            val lang = body.str("lang")?.takeIf { it.isNotBlank() } ?: "uk"
            val name = body.str("name").orEmpty().trim()
            val errors = linkedMapOf<String, String>()
            if (name.isEmpty()) errors["name"] = "Вкажіть назву товару"
            else if (name.length > 130) errors["name"] = "Назва має бути не довшою за 130 символів"
            if (errors.isNotEmpty()) formError(errors)
            val t = GoodsTranslation(name, body.str("description").orEmpty(), body.str("keywords").orEmpty())
            p.translations[lang] = t
            p.dateModified = LocalDateTime.now()
            GoodsTranslation(t.name, t.description, t.keywords)
        }
        call.respondJson(translationAnswer(translation))
    }

    // ---------- pictures and the description editor page ----------

    get("/img/{file}") {
        val id = call.parameters["file"].orEmpty().takeWhile { it.isDigit() }.toLongOrNull()
        val image = id?.let { state.goods().tx { images[it] } }
        if (image == null) {
            call.respondText("Not found", ContentType.Text.Plain, HttpStatusCode.NotFound)
        } else {
            call.respondBytes(image.bytes, ContentType.parse(image.contentType))
        }
    }

    get("/util/ckeditor") {
        call.respondText(CKEDITOR_PAGE, ContentType.Text.Html)
    }
}

// ---------- pieces ----------

private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val MODIFIED: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

private fun parseDay(s: String): LocalDate? = runCatching { LocalDate.parse(s.trim(), DAY) }.getOrNull()

/** A number typed by the user ("12,5" too); null when not a number. */
private fun number(s: String?): Double? = s?.trim()?.replace(',', '.')?.replace(" ", "")?.toDoubleOrNull()

private fun JsonArray?.orEmpty(): JsonArray = this ?: JsonArray(emptyList())

/** 400 that NetworkErrorHandler shows: reason, and form_errors as field -> [message]. */
private fun goodsError(reason: String, formErrors: Map<String, String>? = null): Nothing =
    throw ApiError(HttpStatusCode.BadRequest, buildJsonObject {
        put("status", "error")
        put("reason", reason)
        if (formErrors != null) putJsonObject("form_errors") { formErrors.forEach { (k, v) -> putJsonArray(k) { add(v) } } }
    })

/** The messages go in form_errors only: the screens show reason and form_errors together. */
private fun formError(errors: Map<String, String>): Nothing = goodsError(FORM_REASON, errors)

private const val FORM_REASON = "Перевірте дані форми"

private fun baseUrl(call: ApplicationCall): String = "http://" + (call.request.headers["Host"] ?: "127.0.0.1")

private fun imageUrl(call: ApplicationCall, id: Long): String = baseUrl(call) + "/img/${id}_w200_h200.png"

private fun priceText(p: GoodsProduct): String {
    if (p.price.isEmpty()) return "Ціну уточнюйте"
    val literal = GoodsStore.currencies.firstOrNull { it.first == p.currencyId }?.third ?: "грн"
    return (if (p.isPriceFrom) "від " else "") + p.price + " " + literal
}

private fun currencyJson(id: Long): JsonObject {
    val c = GoodsStore.currencies.firstOrNull { it.first == id } ?: GoodsStore.currencies.first()
    return buildJsonObject { put("id", c.first); put("code", c.second); put("literal", c.third) }
}

private fun categoryJson(store: GoodsStore, c: GoodsCategory) = buildJsonObject {
    put("id", c.id)
    put("name", c.name)
    put("has_children", store.categories.any { it.parentId == c.id })
}

private fun groupJson(store: GoodsStore, companyId: Long, g: GoodsGroup) = buildJsonObject {
    put("id", g.id)
    put("name", g.name)
    putJsonArray("child_groups_ids") { store.groupsOf(companyId).filter { it.parentId == g.id }.forEach { add(it.id) } }
}

private fun productJson(call: ApplicationCall, store: GoodsStore, p: GoodsProduct): JsonObject = buildJsonObject {
    val images = p.imageIds.map { it to imageUrl(call, it) }
    val group = store.group(p.companyId, p.groupId) ?: store.rootGroup(p.companyId)
    val category = store.category(p.categoryId)
    put("id", p.id)
    put("name", p.name)
    put("description", p.description)
    put("portal_url", portalUrl(p.id))
    put("site_url", siteUrl(p.id))
    put("url", portalUrl(p.id))
    put("selling_type", p.sellingType)
    put("presence", p.presence)
    put("presence_sure", p.presenceSure)
    put("price", p.price)
    put("price_text", priceText(p))
    put("is_price_from", p.isPriceFrom)
    put("currency", currencyJson(p.currencyId))
    put("converted_price", p.price)
    put("converted_currency", currencyJson(p.currencyId))
    put("measure_unit", GoodsStore.measureUnits.firstOrNull { it.first == p.measureUnitId }?.second ?: "шт.")
    put("measure_unit_id", p.measureUnitId)
    put("minimum_order_quantity", p.minimumOrderQuantity)
    putJsonArray("wholesale_prices") {
        p.wholesalePrices.forEach { w -> addJsonObject { put("price", w.price); put("minimum_order_quantity", w.quantity) } }
    }
    put("sku", p.sku)
    put("keywords", p.keywords)
    put("warranty_period", p.warrantyPeriod)
    put("supply_period", p.supplyPeriod)
    put("coming_out", -1)
    put("quantity_in_stock", p.quantityInStock)
    putJsonArray("images") { images.forEach { (id, url) -> addJsonObject { put("id", id); put("url", url) } } }
    put("main_image", images.firstOrNull()?.second ?: "")
    put("url_main_image_200x200", images.firstOrNull()?.second ?: "")
    putJsonObject("group") {
        put("id", group.id)
        put("name", group.name)
        putJsonArray("child_groups_ids") { store.groupsOf(p.companyId).filter { it.parentId == group.id }.forEach { add(it.id) } }
    }
    if (category != null) put("category", categoryJson(store, category)) else put("category", JsonNull)
    put("manufactory", p.manufactory)
    put("importer", p.importer)
    put("service_center", p.serviceCenter)
    put("date_modified", p.dateModified.format(MODIFIED))
    val d = p.discount
    if (d == null) put("discount", JsonNull) else putJsonObject("discount") {
        put("type", d.type)
        put("amount", d.amount)
        put("percent", d.percent)
        put("date_start", d.dateStart)
        put("date_end", d.dateEnd)
    }
}

private fun portalUrl(id: Long) = "https://shop-portal.example/p$id.html"
private fun siteUrl(id: Long) = "https://my.shop.example/p$id.html"

private fun productsPage(call: ApplicationCall, store: GoodsStore, list: List<GoodsProduct>, page: Int): JsonObject = store.tx {
    val size = pageSize.coerceAtLeast(1)
    val lastPage = ((list.size + size - 1) / size).coerceAtLeast(1)
    buildJsonObject {
        put("status", "success")
        putJsonObject("pagination") {
            put("currentPage", page)
            put("lastPage", lastPage)
        }
        putJsonArray("products") { list.drop((page - 1) * size).take(size).forEach { add(productJson(call, store, it)) } }
    }
}

private fun saveAnswer(p: GoodsProduct) = buildJsonObject {
    put("status", "success")
    put("product_id", p.id)
    putJsonArray("processed_ids") { add(p.id) }
    put("portal_url", portalUrl(p.id))
    put("site_url", siteUrl(p.id))
}

private fun translationAnswer(t: GoodsTranslation?) = buildJsonObject {
    put("status", "success")
    if (t == null) put("translation", JsonNull) else putJsonObject("translation") {
        put("name", t.name)
        put("description", t.description)
        put("keywords", t.keywords)
    }
}

/**
 * edit_or_create_product: the body is ProductSaveCreateModel.toMapWithEmpty("-1"), so a key that is
 * missing keeps the old value (a new product has no id). The merged product is checked before it
 * is stored; a failed check changes nothing.
 */
private fun GoodsStore.saveProduct(store: GoodsStore, companyId: Long, body: JsonObject): GoodsProduct {
    val id = body.str("id")?.toDoubleOrNull()?.toLong()?.takeIf { it > 0 }
    val old = id?.let { product(companyId, it) ?: goodsError("Товар не знайдено") }
    val p = GoodsProduct(old?.id ?: 0, companyId)
    if (old != null) copyProduct(old, p) else p.groupId = rootGroup(companyId).id
    val errors = linkedMapOf<String, String>()
    val prices = linkedMapOf<String, Pair<String?, String?>>()

    fun has(key: String) = body[key] != null && body[key] !is JsonNull
    fun long(key: String) = body.str(key)?.toDoubleOrNull()?.toLong()

    if (has("name")) p.name = body.str("name").orEmpty().trim()
    if (has("description")) p.description = body.str("description").orEmpty()
    if (has("group")) {
        val g = long("group") ?: 0
        if (g <= 0) p.groupId = rootGroup(companyId).id
        else if (store.group(companyId, g) == null) errors["category"] = "Групу не знайдено"
        else p.groupId = g
    }
    if (has("category")) p.categoryId = long("category")?.takeIf { it > 0 } ?: 0
    if (has("selling_type")) {
        val t = body.str("selling_type").orEmpty()
        val type = GoodsStore.sellingTypes[t] ?: t.takeIf { it in GoodsStore.sellingTypes.values }
        if (type == null) errors["selling_type"] = "Оберіть тип продажу" else p.sellingType = type
    }
    if (has("images")) {
        val ids = (body["images"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.content?.toDoubleOrNull()?.toLong() }
        if (ids.any { images[it]?.companyId != companyId }) errors["images"] = "Зображення не знайдено"
        else p.imageIds = ids.distinct().toMutableList()
    }
    if (has("price")) {
        val price = body.str("price").orEmpty().trim()
        if (price.isNotEmpty() && (number(price) ?: -1.0) < 0) errors["price"] = "Невірна ціна"
        else p.price = price.replace(',', '.')
    }
    if (has("price_currency")) {
        val c = long("price_currency") ?: 0
        if (c > 0 && GoodsStore.currencies.none { it.first == c }) errors["price_currency"] = "Оберіть валюту"
        else if (c > 0) p.currencyId = c
    }
    if (has("measure_unit")) {
        val m = long("measure_unit") ?: 0
        if (m > 0 && GoodsStore.measureUnits.none { it.first == m }) errors["measure_unit"] = "Оберіть одиницю виміру"
        else if (m > 0) p.measureUnitId = m
    }
    if (has("minimum_order_quantity")) {
        val q = body.str("minimum_order_quantity").orEmpty().trim()
        if (q.isNotEmpty() && (number(q) ?: 0.0) <= 0) errors["minimum_order_quantity"] = "Невірна мінімальна кількість"
        else p.minimumOrderQuantity = q
    }
    if (has("wholesale_prices")) {
        val list = mutableListOf<GoodsWholesale>()
        (body["wholesale_prices"] as? JsonArray).orEmpty().forEachIndexed { i, e ->
            val o = e as? JsonObject ?: return@forEachIndexed
            val price = o.str("price").orEmpty().trim()
            val qty = o.str("minimum_order_quantity").orEmpty().trim()
            val priceError = if ((number(price) ?: 0.0) <= 0) "Невірна оптова ціна" else null
            val qtyError = if ((number(qty) ?: 0.0) <= 0) "Невірна кількість для оптової ціни" else null
            if (priceError != null || qtyError != null) prices[i.toString()] = priceError to qtyError
            list += GoodsWholesale(price.replace(',', '.'), qty.replace(',', '.'))
        }
        p.wholesalePrices = list
    }
    if (has("presence")) {
        val presence = body.str("presence").orEmpty()
        if (presence !in GoodsStore.presences) errors["presence"] = "Оберіть наявність" else p.presence = presence
    }
    if (p.sellingType == "service") p.presence = "service"
    else if (p.presence == "service") p.presence = "avail"
    if (has("sku")) p.sku = body.str("sku").orEmpty().trim()
    if (has("keywords")) p.keywords = body.str("keywords").orEmpty().trim()
    if (has("is_price_from")) p.isPriceFrom = body.str("is_price_from") == "true"
    if (has("warranty_period")) p.warrantyPeriod = long("warranty_period")?.toInt() ?: p.warrantyPeriod
    if (has("supply_period")) {
        val s = long("supply_period")?.toInt()
        if (s == null || s < -1) errors["supply_period"] = "Невірний термін постачання" else p.supplyPeriod = s
    }
    if (has("quantity_in_stock")) {
        val q = body.str("quantity_in_stock").orEmpty().trim()
        if (q.isNotEmpty() && (number(q) ?: -1.0) < 0) errors["quantity_in_stock"] = "Невірний залишок" else p.quantityInStock = q
    }
    (body["manufactories"] as? JsonArray)?.let { p.manufactory = it }
    (body["importers"] as? JsonArray)?.let { p.importer = it }
    (body["service_centers"] as? JsonArray)?.let { p.serviceCenter = it }

    if (p.name.isEmpty()) errors["name"] = "Вкажіть назву товару"
    else if (p.name.length > 255) errors["name"] = "Назва має бути не довшою за 255 символів"
    if (p.categoryId <= 0) errors["category"] = "Оберіть категорію"
    else {
        val c = category(p.categoryId)
        if (c == null || categories.any { it.parentId == c.id }) errors["category"] = "Оберіть категорію"
    }
    if (errors.isNotEmpty() || prices.isNotEmpty()) {
        throw ApiError(HttpStatusCode.BadRequest, buildJsonObject {
            put("status", "error")
            put("reason", FORM_REASON)
            putJsonObject("form_errors") {
                errors.forEach { (k, v) -> putJsonArray(k) { add(v) } }
                if (prices.isNotEmpty()) putJsonObject("prices") {
                    prices.forEach { (i, e) ->
                        putJsonObject(i) {
                            putJsonArray("price") { e.first?.let { add(it) } }
                            putJsonArray("minimum_order_quantity") { e.second?.let { add(it) } }
                        }
                    }
                }
            }
        })
    }

    val target = old ?: GoodsProduct(newProductId(), companyId).also { products.add(it) }
    copyProduct(p, target)
    target.dateModified = LocalDateTime.now()
    return target
}

/** Copies every editable field (not id, company, translations). */
private fun copyProduct(from: GoodsProduct, to: GoodsProduct) {
    to.name = from.name; to.description = from.description; to.groupId = from.groupId; to.categoryId = from.categoryId
    to.sellingType = from.sellingType; to.imageIds = from.imageIds.toMutableList(); to.price = from.price
    to.currencyId = from.currencyId; to.measureUnitId = from.measureUnitId; to.minimumOrderQuantity = from.minimumOrderQuantity
    to.presence = from.presence; to.presenceSure = from.presenceSure; to.sku = from.sku; to.keywords = from.keywords
    to.isPriceFrom = from.isPriceFrom; to.warrantyPeriod = from.warrantyPeriod; to.supplyPeriod = from.supplyPeriod
    to.quantityInStock = from.quantityInStock; to.manufactory = from.manufactory; to.importer = from.importer
    to.serviceCenter = from.serviceCenter
    to.wholesalePrices = from.wholesalePrices.map { GoodsWholesale(it.price, it.quantity) }.toMutableList()
    to.discount = from.discount?.let { GoodsDiscount(it.type, it.amount, it.percent, it.dateStart, it.dateEnd) }
}

/** image/png or image/jpeg by the file's first bytes; null when it is neither. */
private fun imageType(bytes: ByteArray): String? = when {
    bytes.size > 4 && bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte() -> "image/png"
    bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "image/jpeg"
    bytes.size > 12 && String(bytes, 8, 4, Charsets.ISO_8859_1) == "WEBP" -> "image/webp"
    bytes.size > 3 && String(bytes, 0, 3, Charsets.ISO_8859_1) == "GIF" -> "image/gif"
    else -> null
}

/** A 200x200 PNG of one colour (0xRRGGBB). */
private fun solidPng(rgb: Int, size: Int = 200): ByteArray {
    val row = ByteArray(1 + size * 3)
    for (x in 0 until size) {
        row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte()
    }
    val raw = ByteArrayOutputStream()
    DeflaterOutputStream(raw).use { z -> repeat(size) { z.write(row) } }
    val out = ByteArrayOutputStream()
    out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        fun int(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
        out.write(int(data.size))
        val typed = type.toByteArray(Charsets.ISO_8859_1) + data
        out.write(typed)
        out.write(int(CRC32().apply { update(typed) }.value.toInt()))
    }
    chunk("IHDR", byteArrayOf(0, 0, 0, size.toByte(), 0, 0, 0, size.toByte(), 8, 2, 0, 0, 0))
    chunk("IDAT", raw.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

/** The page CKEditorActivity loads: CKEDITOR.instances.product with setData/getData/insertHtml. */
private const val CKEDITOR_PAGE = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1"></head>
<body><div id="product" contenteditable="true" style="min-height:300px;padding:8px;border:1px solid #999"></div>
<script>
var el = document.getElementById('product');
window.CKEDITOR = { instances: { product: {
  setData: function (html) { el.innerHTML = html || ''; },
  getData: function () { return el.innerHTML; },
  insertHtml: function (html) { el.focus(); document.execCommand('insertHTML', false, html); }
} } };
</script></body></html>"""
