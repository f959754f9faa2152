package stubserver

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveParameters
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondRedirect
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.WeakHashMap
import javax.imageio.ImageIO

/*
 * Payments endpoints: balances, invoices and their payment, bank cards (EvoPay), the finance phone,
 * the recurring payment, packages / tariffs / the unlimited package / the base-package offer,
 * ProSale campaigns and budgets, and the statistics numbers.
 *
 * Money moves only through this server's invoices: an invoice is paid with a saved card
 * (POST evo_pay/v1/pay with card_id) or on the payment page this server gives
 * (GET|POST /pay/<invoiceId>, whose "Pay" form posts to /pay/<invoiceId>/confirm). Paying applies
 * the invoice: a package invoice sets the company's package, a ProSale invoice raises the ProSale
 * budget (and the balance of service 102), an invoice made with rp_payment_type_id sets up the
 * recurring payment. Cards are added on /pay/card/<token> (v1) or the widget
 * /api/_/evo_pay/v2/widget (v2). No real payment provider is involved.
 *
 * The data is kept per company (seeded for 1001 and 1002, empty for new companies) and is seeded
 * again after state.reset(). Tests reach it with state.paymentsStore().
 *
 * Legacy Retrofit calls answer their Gson models: invoice calls {status: "success"|"error", result,
 * reason}, EvoPay calls {status: "ok"|"error", result, errors}; Ktor-client calls answer
 * {code, message, payload, success} or their own DTOs.
 */

fun Route.paymentsRoutes(state: State) {
    val store = state.paymentsStore()

    // ---------- balances ----------

    get("/api/_/invoice/v2/get_balances") {
        val p = store.of(state.requireSession(call))
        call.respondJson(invoiceOk(store.tx { p.balancesJson(call.stubBase()) }))
    }

    get("/api/_/product_adv/v2/get_prosale_balances") {
        val p = store.of(state.requireSession(call))
        call.respondJson(invoiceOk(store.tx {
            buildJsonObject {
                put("old_balance", money(p.oldProSale))
                put("catalog_prosale_balance", money(p.catalogProSale))
                put("bonus_prosale_balance", money(p.bonusProSale))
            }
        }))
    }

    // ---------- invoices ----------

    get("/api/_/invoice/v2/get_invoices") {
        val p = store.of(state.requireSession(call))
        val paid = call.request.queryParameters["status"] == "paid"
        val page = call.request.queryParameters["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val body = store.tx {
            val all = p.invoices.filter { it.paid == paid }.sortedByDescending { it.created }
            val lastPage = maxOf(1, (all.size + INVOICES_PER_PAGE - 1) / INVOICES_PER_PAGE)
            buildJsonObject {
                put("total_invoices", all.size)
                putJsonArray("invoices") {
                    all.drop((page - 1) * INVOICES_PER_PAGE).take(INVOICES_PER_PAGE).forEach { add(it.json()) }
                }
                putJsonObject("pagination") {
                    put("currentPage", page)
                    put("lastPage", lastPage)
                }
            }
        }
        call.respondJson(invoiceOk(body))
    }

    get("/api/_/invoice/v2/get_payment_types") {
        state.requireSession(call)
        call.respondJson(invoiceOk(paymentTypesJson(state.userOf(call))))
    }

    get("/api/_/invoice/v2/get_payment_types_for_invoice") {
        val p = store.of(state.requireSession(call))
        val id = call.request.queryParameters["invoice"]?.toLongOrNull()
        val invoice = store.tx { p.invoices.firstOrNull { it.id == id } }
        when {
            invoice == null -> call.respondJson(invoiceError("invoice", "Рахунок не знайдено"))
            invoice.paid -> call.respondJson(invoiceError("invoice", "Рахунок вже оплачено"))
            else -> call.respondJson(invoiceOk(paymentTypesJson(state.userOf(call))))
        }
    }

    post("/api/_/invoice/v2/create_invoice") {
        val session = state.requireSession(call)
        val p = store.of(session)
        val body = call.jsonBody()
        val serviceId = body.str("service_id")?.toDoubleOrNull()?.toLong()
        val periodId = body.str("period_id")?.toDoubleOrNull()?.toInt() ?: 0
        val offer = PAY_SERVICES.firstOrNull { it.id == serviceId }
        if (offer == null) {
            call.respondJson(invoiceError("service_id", "Послугу не знайдено"))
            return@post
        }
        val priced = offer.priceFor(periodId, body.str("payment_sum"))
        if (priced == null) {
            val reason = if (offer.customMin != null) "Сума має бути не менше ${money(offer.customMin)} грн" else "Оберіть період"
            call.respondJson(invoiceError(if (offer.customMin != null) "payment_sum" else "period_id", reason))
            return@post
        }
        val paymentType = body.str("payment_type")?.takeIf { it.isNotEmpty() }
        if (paymentType != null) {
            val errors = checkPaymentForm(paymentType, body)
            if (errors.isNotEmpty()) {
                call.respondJson(invoiceErrors(errors))
                return@post
            }
        }
        val user = state.userOf(call)
        val invoice = store.tx {
            p.newInvoice(
                offer, periodId, priced.first, priced.second, body.str("email")?.takeIf { "@" in it } ?: user?.email.orEmpty(),
            ).also { inv ->
                inv.paymentType = paymentType
                body.str("rp_payment_type_id")?.toDoubleOrNull()?.toInt()?.let { type ->
                    inv.repeating = PayRepeatingSetup(type, body.str("minimum_balance")?.toDoubleOrNull() ?: 0.0)
                }
                inv.source = body.str("source_id")
            }
        }
        call.respondJson(invoiceOk(invoiceResultJson(invoice, paymentType, call, user, session.companyId)))
    }

    post("/api/_/invoice/v2/change_payment_type") {
        val session = state.requireSession(call)
        val p = store.of(session)
        val body = call.jsonBody()
        val id = body.str("invoice")?.toDoubleOrNull()?.toLong()
        val invoice = store.tx { p.invoices.firstOrNull { it.id == id } }
        val paymentType = body.str("payment_type").orEmpty()
        val errors = when {
            invoice == null -> mapOf("invoice" to "Рахунок не знайдено")
            invoice.paid -> mapOf("invoice" to "Рахунок вже оплачено")
            else -> checkPaymentForm(paymentType, body)
        }
        if (errors.isNotEmpty() || invoice == null) {
            call.respondJson(invoiceErrors(errors))
            return@post
        }
        store.tx {
            invoice.paymentType = paymentType
            body.str("email")?.takeIf { "@" in it }?.let { invoice.email = it }
        }
        call.respondJson(invoiceOk(invoiceResultJson(invoice, paymentType, call, state.userOf(call), session.companyId)))
    }

    // ---------- recurring payment ----------

    get("/api/_/invoice/v2/get_repeating_payment") {
        val p = store.of(state.requireSession(call))
        call.respondJson(invoiceOk(store.tx { buildJsonObject { put("repeating_payment", p.repeating?.json() ?: JsonNull) } }))
    }

    post("/api/_/invoice/v2/remove_repeating_payment") {
        val p = store.of(state.requireSession(call))
        val body = call.jsonBody()
        val rpId = body.str("rp_id")?.toDoubleOrNull()?.toLong()
        val rpType = body.str("rp_type")?.toDoubleOrNull()?.toInt()
        val removed = store.tx {
            val rp = p.repeating
            if (rp != null && rp.id == rpId && rp.type == rpType && rp.canRemove) {
                p.repeating = null
                true
            } else {
                false
            }
        }
        if (removed) {
            call.respondJson(invoiceOk(buildJsonObject { put("repeating_payment", JsonNull) }))
        } else {
            call.respondJson(invoiceError("rp_id", "Регулярний платіж не знайдено"))
        }
    }

    // ---------- packages and tariffs ----------

    get("/api/_/invoice/v2/get_package_offers") {
        state.requireSession(call)
        call.respondJson(buildJsonObject {
            put("status", "success")
            putJsonArray("result") { PAY_SERVICES.filter { it.kind == PayKind.PACKAGE }.forEach { add(it.offerJson()) } }
            putJsonObject("urls") {
                put("compare", "${call.stubBase()}/pay/docs/compare")
                put("offer", "${call.stubBase()}/pay/docs/offer")
            }
        })
    }

    get("/api/_/invoice/v2/get_package_offers_for_unlimited_package") {
        state.requireSession(call)
        call.respondJson(invoiceOk(buildJsonArray {
            PAY_SERVICES.filter { it.kind == PayKind.UNLIMITED }.forEach { add(it.primeJson(call.stubBase())) }
        }))
    }

    get("/api/_/invoice/v2/special_offer") {
        val session = state.requireSession(call)
        val company = state.company(session.companyId) ?: unauthorized()
        call.respondJson(payloadResponse(tariffInfoJson(company)))
    }

    get("/api/_/product_adv/v2/tariff_packages") {
        state.requireSession(call)
        val prosale = PAY_SERVICES.first { it.kind == PayKind.PROSALE }
        val custom = PAY_SERVICES.first { it.kind == PayKind.PROSALE_CUSTOM }
        call.respondJson(invoiceOk(buildJsonObject {
            putJsonArray("packages") {
                prosale.periods.forEach { period ->
                    addJsonObject {
                        put("serviceId", prosale.id)
                        put("service_id", prosale.id)
                        put("price", money(period.price))
                        put("discount", period.discount)
                        put("period", period.id)
                        put("title", period.title)
                    }
                }
            }
            putJsonObject("custom_sum") {
                put("service_id", custom.id)
                put("min_sum", money(custom.customMin ?: 0.0))
                put("period", 0)
                put("sum", money(custom.customMin ?: 0.0))
            }
        }))
    }

    get("/api/_/base_package_offer/v1/get_new_offer_popup_data") {
        val p = store.of(state.requireSession(call))
        val base = call.stubBase()
        call.respondJson(payloadResponse(store.tx {
            buildJsonObject {
                put("base_package_link", "$base/pay/docs/base_package")
                put("offer_link", "$base/pay/docs/offer")
                put("support_link", "$base/pay/docs/support")
                put("should_show_popup", p.baseOfferAccepted == null)
                // The last day to accept the new terms (DateFormat.SHORT_DATE).
                put("last_accept_date", LocalDate.now().plusDays(30).toString())
            }
        }))
    }

    post("/api/_/base_package_offer/v1/accept_new_offer_base_package") {
        val p = store.of(state.requireSession(call))
        store.tx { p.baseOfferAccepted = now().format(ISO) }
        call.respondJson(payloadResponse(JsonObject(emptyMap())))
    }

    // ---------- EvoPay: finance phone ----------

    get("/api/_/evo_pay/v1/finance_phone") {
        val p = store.of(state.requireSession(call))
        call.respondJson(evoOk(store.tx { buildJsonObject { put("finance_phone", p.financePhone?.let { "+$it" }) } }))
    }

    post("/api/_/evo_pay/v1/verify_finance_phone") {
        val p = store.of(state.requireSession(call))
        val phone = State.digits(call.jsonBody().str("finance_phone").orEmpty())
        if (phone.length < 10) {
            call.respondJson(evoError("finance_phone", "Невірний номер телефону"))
            return@post
        }
        state.tx {
            val code = sendSms(phone).take(4)
            smsCodes[phone] = code
            lastSmsCode = code
        }
        store.tx { p.pendingFinancePhone = phone }
        call.respondJson(evoOk(buildJsonObject { put("finance_phone", "+$phone") }))
    }

    post("/api/_/evo_pay/v1/confirm_finance_phone") {
        val p = store.of(state.requireSession(call))
        val code = call.jsonBody().str("code")
        val phone = store.tx { p.pendingFinancePhone }
        if (phone == null || !state.checkSms(phone, code)) {
            call.respondJson(evoError("code", "Невірний код"))
            return@post
        }
        store.tx {
            p.financePhone = phone
            p.pendingFinancePhone = null
        }
        call.respondJson(evoOk(buildJsonObject { put("finance_phone", "+$phone") }))
    }

    // ---------- EvoPay: cards ----------

    get("/api/_/evo_pay/v1/cards") {
        val p = store.of(state.requireSession(call))
        call.respondJson(evoOk(store.tx { buildJsonObject { putJsonArray("cards") { p.cards.forEach { add(it.json()) } } } }))
    }

    post("/api/_/evo_pay/v1/cards") {
        val session = state.requireSession(call)
        store.of(session)
        val token = state.randomHex(12)
        store.tx { store.cardForms[token] = session.companyId }
        call.respondJson(evoOk(buildJsonObject { put("user_action_url", "${call.stubBase()}/pay/card/$token") }))
    }

    patch("/api/_/evo_pay/v1/cards/{id}") {
        val p = store.of(state.requireSession(call))
        val id = call.parameters["id"]?.toLongOrNull()
        val body = call.jsonBody()
        val done = store.tx {
            val card = p.cards.firstOrNull { it.id == id } ?: return@tx false
            if (body.str("primary") == "true") p.cards.forEach { it.primary = it === card }
            body.str("alias")?.takeIf { it.isNotEmpty() }?.let { card.alias = it }
            true
        }
        call.respondJson(if (done) evoOk(null) else evoError("id", "Картку не знайдено"))
    }

    delete("/api/_/evo_pay/v1/cards/{id}") {
        val p = store.of(state.requireSession(call))
        val id = call.parameters["id"]?.toLongOrNull()
        val done = store.tx {
            val card = p.cards.firstOrNull { it.id == id } ?: return@tx false
            p.cards.remove(card)
            if (card.primary) p.cards.firstOrNull()?.primary = true
            true
        }
        call.respondJson(if (done) evoOk(null) else evoError("id", "Картку не знайдено"))
    }

    post("/api/_/evo_pay/v1/pay") {
        val session = state.requireSession(call)
        val p = store.of(session)
        val body = call.jsonBody()
        val invoiceId = body.str("invoice_id")?.toDoubleOrNull()?.toLong()
        val cardId = body.str("card_id")?.toDoubleOrNull()?.toLong()
        val problem = store.tx {
            val invoice = p.invoices.firstOrNull { it.id == invoiceId }
            when {
                invoice == null -> "Рахунок не знайдено"
                invoice.paid -> "Рахунок вже оплачено"
                cardId == null -> null
                p.cards.none { it.id == cardId } -> "Картку не знайдено"
                else -> {
                    invoice.paymentType = "card"
                    store.applyPaid(state, p, invoice, p.cards.first { it.id == cardId }.masked())
                    null
                }
            }
        }
        if (problem != null) {
            throw ApiError(HttpStatusCode.BadRequest, buildJsonObject {
                put("status", "error")
                put("error", problem)
                put("reason", problem)
            })
        }
        call.respondJson(evoOk(buildJsonObject { put("user_action_url", "${call.stubBase()}/pay/$invoiceId") }))
    }

    post("api/_/evo_pay/v2/add_card") {
        val session = state.requireSession(call)
        val p = store.of(session)
        val data = call.jsonBody().str("data")
        val card = store.tx {
            val pending = data?.let { store.widgetCards.remove(it) } ?: return@tx null
            p.addCard(pending.first, pending.second, state)
        }
        if (card == null) {
            call.respondJson(buildJsonObject {
                put("code", "INVALID_DATA")
                put("message", "Дані картки застаріли, спробуйте ще раз")
                put("success", false)
            })
        } else {
            call.respondJson(payloadResponse(card.json()))
        }
    }

    // ---------- ProSale ----------

    get("/api/_/product_adv/v1/campaign") {
        val p = store.of(state.requireSession(call))
        call.respondJson(store.tx {
            buildJsonObject {
                put("success", true)
                put("error", null as String?)
                putJsonArray("campaigns") { p.campaigns.forEach { add(it.json(p.companyId)) } }
            }
        })
    }

    put("/api/_/product_adv/v1/campaign/{id}") {
        val p = store.of(state.requireSession(call))
        val id = call.parameters["id"]?.toLongOrNull()
        val status = call.jsonBody().str("status")?.toDoubleOrNull()?.toInt()
        val campaign = store.tx {
            val c = p.campaigns.firstOrNull { it.id == id } ?: return@tx null
            if (status != CAMPAIGN_ON && status != CAMPAIGN_OFF) return@tx null
            if (status == CAMPAIGN_ON && p.catalogProSale + p.bonusProSale <= 0.0) return@tx null
            c.status = status
            c
        }
        if (campaign == null) badRequest("CAMPAIGN_STATUS", "Не вдалося змінити статус кампанії")
        call.respondJson(buildJsonObject {
            put("success", true)
            put("message", if (campaign.status == CAMPAIGN_ON) "Кампанію увімкнено" else "Кампанію зупинено")
            put("campaign", store.tx { campaign.json(p.companyId) })
        })
    }

    // ---------- statistics ----------

    get("/api/_/product_adv/v1/stats") {
        val p = store.of(state.requireSession(call))
        val q = call.request.queryParameters
        val days = periodDays(q["from"] ?: q["date_start"], q["to"] ?: q["date_end"])
        call.respondJson(store.tx {
            val active = p.campaigns.filter { it.status == CAMPAIGN_ON }
            buildJsonObject {
                put("active_ads", active.sumOf { it.products })
                put("shown_total", active.sumOf { it.viewsPerDay } * days)
                put("clicked_total", active.sumOf { it.clicksPerDay } * days)
                put("total_sum_left", money(p.catalogProSale + p.bonusProSale + p.oldProSale))
                put("old_balance", money(p.oldProSale))
                put("catalog_prosale_balance", money(p.catalogProSale))
                put("bonus_prosale_balance", money(p.bonusProSale))
            }
        })
    }

    get("/api/v1/ontheio/get_company_stats") {
        val session = state.requireSession(call)
        val p = store.of(session)
        val days = when (call.request.queryParameters["period"]) {
            "week" -> 7
            "month" -> 30
            else -> 1
        }
        val factor = if (call.request.queryParameters["period"] == "yesterday") 0.9 else 1.0
        call.respondJson(store.tx {
            val paidToday = p.invoices.count { it.paid && it.paidAt?.toLocalDate() == LocalDate.now() }
            buildJsonObject {
                putJsonObject("list") {
                    put("sales", (p.stats.salesPerDay * days).toString())
                    put("sum", money(p.stats.sumPerDay * days * factor))
                    put("visits", ((p.stats.visitsPerDay * days * factor).toInt() + paidToday).toString())
                    put("product_views", (p.stats.viewsPerDay * days * factor).toInt().toString())
                }
            }
        })
    }

    // ---------- pages opened in the app's WebViews (no token there) ----------

    get("/pay/{id}") { payPage(store, state, call) }
    post("/pay/{id}") { payPage(store, state, call) }

    post("/pay/{id}/confirm") {
        val id = call.parameters["id"]?.toLongOrNull()
        val form = call.receiveParameters()
        val number = State.digits(form["card_number"].orEmpty())
        val found = store.tx { store.invoiceById(id) }
        if (found == null) {
            call.respondHtml(page("Рахунок не знайдено", "<p>Рахунок не знайдено.</p>"), HttpStatusCode.NotFound)
            return@post
        }
        val (p, invoice) = found
        if (!invoice.paid) {
            if (number.length !in 12..19 || form["card_exp"].isNullOrBlank()) {
                call.respondHtml(payFormPage(invoice, "Перевірте номер і термін дії картки."))
                return@post
            }
            store.tx {
                if (invoice.paymentType == null) invoice.paymentType = "card"
                store.applyPaid(state, p, invoice, number.take(6) + "******" + number.takeLast(4))
            }
        }
        call.respondRedirect("/pay/${invoice.id}/result")
    }

    get("/pay/{id}/result") {
        val invoice = store.tx { store.invoiceById(call.parameters["id"]?.toLongOrNull()) }?.second
        if (invoice == null) {
            call.respondHtml(page("Рахунок не знайдено", "<p>Рахунок не знайдено.</p>"), HttpStatusCode.NotFound)
        } else {
            call.respondHtml(paidPage(invoice))
        }
    }

    get("/pay/card/{token}") {
        val token = call.parameters["token"].orEmpty()
        if (store.tx { store.cardForms[token] } == null) {
            call.respondHtml(page("Посилання застаріло", "<p>Посилання застаріло.</p>"), HttpStatusCode.NotFound)
        } else {
            call.respondHtml(cardFormPage("/pay/card/$token", null))
        }
    }

    post("/pay/card/{token}") {
        val token = call.parameters["token"].orEmpty()
        val form = call.receiveParameters()
        val number = State.digits(form["card_number"].orEmpty())
        val companyId = store.tx { store.cardForms[token] }
        if (companyId == null) {
            call.respondHtml(page("Посилання застаріло", "<p>Посилання застаріло.</p>"), HttpStatusCode.NotFound)
            return@post
        }
        if (number.length !in 12..19 || form["card_exp"].isNullOrBlank()) {
            call.respondHtml(cardFormPage("/pay/card/$token", "Перевірте номер і термін дії картки."))
            return@post
        }
        store.tx {
            store.cardForms.remove(token)
            store.byCompany[companyId]?.addCard(number, form["card_exp"].orEmpty(), state)
        }
        call.respondRedirect("/pay/card/$token/success")
    }

    get("/pay/card/{token}/success") {
        call.respondHtml(page("Картку додано", "<p class=\"success\">Картку додано. Можна повернутися до застосунку.</p>"))
    }

    get("/api/_/evo_pay/v2/widget") {
        call.respondHtml(cardFormPage("/api/_/evo_pay/v2/widget", null))
    }

    post("/api/_/evo_pay/v2/widget") {
        val form = call.receiveParameters()
        val number = State.digits(form["card_number"].orEmpty())
        if (number.length !in 12..19 || form["card_exp"].isNullOrBlank()) {
            call.respondHtml(cardFormPage("/api/_/evo_pay/v2/widget", "Перевірте номер і термін дії картки."))
            return@post
        }
        val data = state.randomHex(16)
        store.tx { store.widgetCards[data] = number to form["card_exp"].orEmpty() }
        call.respondRedirect("/api/_/evo_pay/v2/widget/result?data=$data")
    }

    get("/api/_/evo_pay/v2/widget/result") {
        call.respondHtml(page("Картку перевірено", "<p class=\"success\">Картку перевірено.</p>"))
    }

    get("/pay/docs/{name}") {
        val title = when (call.parameters["name"]) {
            "base_package" -> "Базовий пакет"
            "offer" -> "Умови оферти"
            "support" -> "Підтримка"
            else -> "Порівняння пакетів"
        }
        call.respondHtml(page(title, "<p>$title</p>"))
    }

    get("/pay/img/{name}") {
        val color = when (call.parameters["name"]?.substringBefore('.')) {
            "card" -> Color(0x1565C0)
            "privat24" -> Color(0x2E7D32)
            "bank" -> Color(0x6D4C41)
            "prosale" -> Color(0xEF6C00)
            else -> Color(0x546E7A)
        }
        call.respondBytes(solidPng(color), ContentType.Image.PNG)
    }
}

// ---------- the store ----------

private val paymentStores = WeakHashMap<State, PaymentsStore>()

/** The payments data of this server's state (one per State). */
fun State.paymentsStore(): PaymentsStore = synchronized(paymentStores) { paymentStores.getOrPut(this) { PaymentsStore(this) } }

class PaymentsStore(private val state: State) {
    val byCompany = mutableMapOf<Long, CompanyPayments>()

    /** Card-form tokens of POST evo_pay/v1/cards: token -> company id. */
    val cardForms = mutableMapOf<String, Long>()

    /** Cards entered on the v2 widget and not claimed yet: data -> (number, expiry). */
    val widgetCards = mutableMapOf<String, Pair<String, String>>()

    fun <T> tx(block: () -> T): T = synchronized(this) { block() }

    /** The session company's data; seeded on first use and again after state.reset(). */
    fun of(session: Session): CompanyPayments = of(session.companyId)

    fun of(companyId: Long): CompanyPayments = tx {
        val company = state.company(companyId) ?: unauthorized()
        val current = byCompany[companyId]
        if (current != null && current.company === company) {
            current
        } else {
            if (current != null) {
                cardForms.clear()
                widgetCards.clear()
            }
            CompanyPayments(company).also { seedPayments(it, state); byCompany[companyId] = it }
        }
    }

    fun invoiceById(id: Long?): Pair<CompanyPayments, PayInvoice>? = tx {
        byCompany.values.firstNotNullOfOrNull { p -> p.invoices.firstOrNull { it.id == id }?.let { p to it } }
    }

    /** Marks the invoice paid and applies what it bought. */
    fun applyPaid(state: State, p: CompanyPayments, invoice: PayInvoice, paidWith: String) = tx {
        if (invoice.paid) return@tx
        invoice.paid = true
        invoice.paidAt = now()
        invoice.paidWith = paidWith
        val offer = PAY_SERVICES.firstOrNull { it.id == invoice.serviceId }
        when (offer?.kind) {
            PayKind.PROSALE, PayKind.PROSALE_CUSTOM -> {
                p.catalogProSale += invoice.total
                p.bonusProSale += invoice.bonus
            }
            PayKind.PACKAGE, PayKind.UNLIMITED -> state.tx {
                p.company.packageId = offer.id
                p.company.packageName = offer.title
                p.company.packageType = "paid"
                p.company.packagePaid = true
                val from = p.company.packageExpiration?.let { runCatching { LocalDateTime.parse(it, EXPIRATION) }.getOrNull() }
                    ?.takeIf { it.isAfter(now()) } ?: now()
                p.company.packageExpiration = from.plusMonths(offer.months.toLong()).format(EXPIRATION)
                p.company.productNumCanAdd = offer.products
                p.bonusProSale += invoice.bonus
            }
            null -> {}
        }
        invoice.repeating?.let { setup ->
            p.repeating = PayRepeating(
                id = state.newId(), type = setup.type, typeName = repeatingTypeName(setup.type),
                created = now(), price = invoice.total, minimumBalance = setup.minimumBalance,
                lastPayed = now(), active = true, canRemove = true,
            )
        }
        state.tx { p.company.proSaleBalance = p.catalogProSale }
    }
}

class CompanyPayments(val company: Company) {
    val companyId: Long get() = company.id
    var oldProSale = 0.0
    var catalogProSale = 0.0
    var bonusProSale = 0.0
    val invoices = mutableListOf<PayInvoice>()
    val cards = mutableListOf<PayCard>()
    var repeating: PayRepeating? = null
    var financePhone: String? = null
    var pendingFinancePhone: String? = null
    var baseOfferAccepted: String? = null
    val campaigns = mutableListOf<PayCampaign>()
    var stats = PayStats(0, 0.0, 0, 0)

    fun balancesJson(base: String): JsonArray = buildJsonArray {
        addJsonObject {
            put("service_id", 102)
            put("title", "Рекламний бюджет ProSale")
            put("amount", money(catalogProSale))
            put("image_url", "$base/pay/img/prosale.png")
            put("svg_image_url", null as String?)
            put("prosale_credit_days_left", company.proSaleCreditDaysLeft)
        }
        addJsonObject {
            put("service_id", 103)
            put("title", "Бонусний рахунок ProSale")
            put("amount", money(bonusProSale))
            put("image_url", "$base/pay/img/bonus.png")
            put("svg_image_url", null as String?)
            put("prosale_credit_days_left", null as Int?)
        }
    }

    fun newInvoice(offer: PayService, periodId: Int, services: List<PayLine>, bonus: Double, email: String, id: Long? = null, created: LocalDateTime = now()): PayInvoice {
        val invoiceId = id ?: (invoices.maxOfOrNull { it.id }?.plus(1) ?: (companyId * 100 + 1))
        return PayInvoice(
            id = invoiceId, no = "СФ-$invoiceId", serviceId = offer.id, periodId = periodId,
            created = created, expires = created.plusDays(10), email = email, lines = services, bonus = bonus,
        ).also { invoices += it }
    }

    fun addCard(number: String, exp: String, state: State): PayCard {
        val card = PayCard(
            id = state.newId(), alias = "", bin = number.take(6), expiration = exp.trim(),
            created = now().format(ISO), primary = cards.none { it.primary },
        )
        cards += card
        return card
    }
}

class PayLine(val name: String, val price: Double, val priceWithoutDiscount: Double, val bonus: Double = 0.0)

class PayRepeatingSetup(val type: Int, val minimumBalance: Double)

class PayInvoice(
    val id: Long,
    val no: String,
    val serviceId: Long,
    val periodId: Int,
    val created: LocalDateTime,
    val expires: LocalDateTime,
    var email: String,
    val lines: List<PayLine>,
    val bonus: Double = 0.0,
    var paid: Boolean = false,
    var paidAt: LocalDateTime? = null,
    var paidWith: String? = null,
    var paymentType: String? = null,
    var repeating: PayRepeatingSetup? = null,
    var source: String? = null,
) {
    val total: Double get() = lines.sumOf { it.price }

    /** InvoiceModel / CreateInvoiceResponse.InvoiceInfoModel. */
    fun json(): JsonObject = buildJsonObject {
        val withoutVat = total / 1.2
        put("invoice_id", id)
        put("invoice_no", no)
        put("date_created", created.format(ISO_MICROS))
        put("date_expired", expires.format(ISO_MICROS))
        put("email_recipient", email)
        put("can_be_paid", !paid)
        putJsonObject("order_info") {
            putJsonArray("services") {
                lines.forEach { line ->
                    addJsonObject {
                        put("service_name", line.name)
                        put("service_price", money(line.price))
                        put("service_price_without_discount", money(line.priceWithoutDiscount))
                        put("service_bonus", money(line.bonus))
                    }
                }
            }
            put("total_without_vat", money(withoutVat))
            put("total_with_discount", money(total))
            put("vat_amount", money(total - withoutVat))
            put("discount", money(lines.sumOf { it.priceWithoutDiscount - it.price }))
        }
    }
}

class PayCard(
    val id: Long,
    var alias: String,
    val bin: String,
    val expiration: String,
    val created: String,
    var primary: Boolean,
) {
    fun masked(): String = "$bin******"

    fun json(): JsonObject = buildJsonObject {
        put("id", id)
        put("alias", alias)
        put("bin", bin)
        put("expiration_date", expiration)
        put("date_created", created)
        put("primary", primary)
    }
}

class PayRepeating(
    val id: Long,
    val type: Int,
    val typeName: String,
    val created: LocalDateTime,
    val price: Double,
    val minimumBalance: Double,
    var lastPayed: LocalDateTime?,
    var active: Boolean,
    val canRemove: Boolean,
) {
    /** RepeatingPaymentDetailsModel; dates as dd/MM/yyyy (the screen turns "/" into "."). */
    fun json(): JsonObject = buildJsonObject {
        put("id", id)
        put("type", type)
        put("type_name", typeName)
        put("date_created", created.format(SLASH_DATE))
        put("price", money(price))
        put("minimum_balance", money(minimumBalance))
        put("last_payed_date", lastPayed?.format(SLASH_DATE))
        putJsonObject("status") {
            put("id", if (active) 1 else 2)
            put("title", if (active) "Активний" else "Призупинений")
        }
        put("can_remove", canRemove)
        put("is_active", active)
    }
}

class PayCampaign(
    val id: Long,
    val title: String,
    val type: String,
    val typeDescr: String,
    var status: Int,
    val budget: Double,
    val utilized: Double,
    val products: Int,
    val categories: Int,
    val viewsPerDay: Int,
    val clicksPerDay: Int,
    val ordersCount: Int,
    val ordersAmount: Double,
    val spent: Double,
) {
    fun json(companyId: Long): JsonObject = buildJsonObject {
        put("campaign_id", id)
        put("company_id", companyId)
        put("campaign_type", type)
        put("commission_rate_kind", "cpc")
        put("campaign_type_descr", typeDescr)
        put("status", status)
        put("status_title", if (status == CAMPAIGN_ON) "Активна" else "Зупинена")
        put("title", title)
        putJsonArray("region_ids") { add(1L) }
        put("amount_clicked", money(spent))
        put("period", "30")
        putJsonObject("budget_info") {
            put("budget", money(budget))
            put("utilized_budget", money(utilized))
        }
        putJsonObject("products_count_info") {
            put("products_count", products)
            put("categories_count", categories)
            put("products_count_total", products)
        }
        putJsonArray("campaign_stats") {
            addJsonObject {
                put("views", viewsPerDay * 30)
                put("clicks", clicksPerDay * 30)
                put("orders_amount", ordersAmount)
                put("amount", spent)
                put("orders_count", ordersCount)
                put("contact_nows_count", ordersCount / 2)
                put("show_phones_count", clicksPerDay)
                put("type", "catalog")
            }
        }
        putJsonArray("traffic_sources") { add("catalog") }
        putJsonArray("traffic_source_groups") { add("marketplace") }
    }
}

class PayStats(val salesPerDay: Int, val sumPerDay: Double, val visitsPerDay: Int, val viewsPerDay: Int)

// ---------- services on sale ----------

enum class PayKind { PACKAGE, UNLIMITED, PROSALE, PROSALE_CUSTOM }

class PayPeriod(val id: Int, val title: String, val price: Double, val discount: String)

class PayService(
    val id: Long,
    val kind: PayKind,
    val title: String,
    val description: String,
    val price: Double,
    val discountPercent: Int = 0,
    val products: Int = 0,
    val months: Int = 12,
    val proSaleBonus: Double = 0.0,
    val features: List<Pair<String, Boolean>> = emptyList(),
    val periods: List<PayPeriod> = emptyList(),
    val customMin: Double? = null,
) {
    val discountPrice: Double get() = price * (100 - discountPercent) / 100.0

    /** The invoice lines and bonus for this period / sum, or null when they are not valid. */
    fun priceFor(periodId: Int, sum: String?): Pair<List<PayLine>, Double>? = when (kind) {
        PayKind.PACKAGE, PayKind.UNLIMITED ->
            listOf(PayLine("Пакет «$title» на $months міс.", discountPrice, price, proSaleBonus)) to proSaleBonus
        PayKind.PROSALE -> periods.firstOrNull { it.id == periodId }?.let { period ->
            listOf(PayLine("$title: ${period.title}", period.price, period.price)) to 0.0
        }
        PayKind.PROSALE_CUSTOM -> sum?.replace(',', '.')?.toDoubleOrNull()?.takeIf { it >= (customMin ?: 0.0) }?.let {
            listOf(PayLine(title, it, it)) to 0.0
        }
    }

    /** PackageOfferModel (Gson) and PaidPackageModel (kotlinx). */
    fun offerJson(): JsonObject = buildJsonObject {
        put("service_id", id)
        put("period", 0)
        put("service_title", title)
        put("description", description)
        put("price_without_discount", price)
        put("discount_percentage", discountPercent)
        put("discount_price", discountPrice)
        put("icon_url", "/pay/img/package.png")
        put("svg_icon_url", null as String?)
        put("package_type", "paid")
        put("package_price", price)
        put("package_price_with_discount", discountPrice)
        put("num_products", products)
        putJsonArray("features") {
            features.forEach { (text, available) ->
                addJsonObject {
                    put("title", text)
                    put("is_available", available)
                }
            }
        }
    }

    /** PrimePackage.PackageData. */
    fun primeJson(base: String): JsonObject = buildJsonObject {
        put("service_id", id)
        put("title", title)
        put("service_pack_name", "unlimited")
        put("price", money(price))
        put("price_title", "грн на рік")
        put("products_limit", "Без обмежень")
        putJsonArray("additional_info") {
            addJsonObject {
                put("text", "Оплата рахунком або карткою")
                putJsonArray("urls") {
                    addJsonObject {
                        put("text", "Умови")
                        put("url", "$base/pay/docs/offer")
                    }
                }
            }
        }
        put("description", description)
        put("discount_price", money(discountPrice))
        putJsonObject("features_component") {
            put("title", "Що входить")
            putJsonArray("features") { features.filter { it.second }.forEach { add(it.first) } }
        }
        putJsonArray("help") {
            addJsonObject {
                put("title", "Потрібна допомога?")
                putJsonArray("urls") {
                    addJsonObject {
                        put("text", "Підтримка")
                        put("url", "$base/pay/docs/support")
                    }
                }
            }
        }
    }
}

private val PACKAGE_FEATURES = listOf("Каталог товарів", "Замовлення і повідомлення", "Статистика", "Реклама ProSale", "Особистий менеджер")

val PAY_SERVICES: List<PayService> = listOf(
    PayService(
        11, PayKind.PACKAGE, "Старт", "Для невеликого магазину", 3600.0, products = 1000,
        features = PACKAGE_FEATURES.mapIndexed { i, f -> f to (i < 3) },
    ),
    PayService(
        12, PayKind.PACKAGE, "Бізнес", "Для магазину, що росте", 7200.0, products = 5000,
        features = PACKAGE_FEATURES.mapIndexed { i, f -> f to (i < 4) },
    ),
    PayService(
        13, PayKind.PACKAGE, "Експерт", "Для великого магазину", 14400.0, discountPercent = 10, products = 20000,
        proSaleBonus = 1000.0, features = PACKAGE_FEATURES.map { it to true },
    ),
    PayService(
        21, PayKind.UNLIMITED, "Безлімітний", "Скільки завгодно товарів", 24000.0, discountPercent = 5, products = 1_000_000,
        features = PACKAGE_FEATURES.map { it to true },
    ),
    PayService(
        31, PayKind.PROSALE, "Поповнення ProSale", "Рекламний бюджет", 500.0,
        periods = listOf(
            PayPeriod(1, "500 грн", 500.0, "0"),
            PayPeriod(2, "1000 грн", 1000.0, "0"),
            PayPeriod(3, "2500 грн", 2500.0, "5"),
        ),
    ),
    PayService(32, PayKind.PROSALE_CUSTOM, "Поповнення ProSale на свою суму", "Рекламний бюджет", 0.0, customMin = 300.0),
)

private fun seedPayments(p: CompanyPayments, state: State) {
    if (p.companyId != 1001L && p.companyId != 1002L) return
    val main = p.companyId == 1001L
    val email = state.owner.email
    val prosale = PAY_SERVICES.first { it.id == 31L }
    val business = PAY_SERVICES.first { it.id == 12L }
    val expert = PAY_SERVICES.first { it.id == 13L }
    val base = now().withHour(10).withMinute(0).withSecond(0).withNano(0)
    fun add(offer: PayService, period: Int, daysAgo: Long, paid: Boolean, sum: String? = null) {
        val (lines, bonus) = offer.priceFor(period, sum)!!
        val created = base.minusDays(daysAgo)
        p.newInvoice(offer, period, lines, bonus, email, created = created).also {
            if (paid) {
                it.paid = true
                it.paidAt = created.plusHours(2)
                it.paidWith = "414949******"
                it.paymentType = "card"
            }
        }
    }
    // 3 paid, 2 unpaid (ids companyId*100 + 1..5)
    add(business, 0, 200, paid = true)
    add(prosale, 2, 90, paid = true)
    add(prosale, 1, 30, paid = true)
    add(prosale, 2, 2, paid = false)
    add(expert, 0, 1, paid = false)

    p.oldProSale = if (main) 35.5 else 0.0
    p.catalogProSale = if (main) 1250.0 else 300.0
    p.bonusProSale = if (main) 150.0 else 0.0
    state.tx { p.company.proSaleBalance = p.catalogProSale }

    if (main) {
        p.financePhone = state.owner.phone
        p.cards += PayCard(p.companyId * 10 + 1, "Основна", "414949", "12/28", base.minusDays(300).format(ISO), primary = true)
        p.cards += PayCard(p.companyId * 10 + 2, "", "535555", "03/27", base.minusDays(100).format(ISO), primary = false)
        p.repeating = PayRepeating(
            id = p.companyId * 10 + 1, type = 1, typeName = repeatingTypeName(1), created = base.minusDays(90),
            price = 1000.0, minimumBalance = 200.0, lastPayed = base.minusDays(30), active = true, canRemove = true,
        )
        p.stats = PayStats(salesPerDay = 4, sumPerDay = 5230.0, visitsPerDay = 310, viewsPerDay = 1240)
    } else {
        p.stats = PayStats(salesPerDay = 1, sumPerDay = 860.0, visitsPerDay = 45, viewsPerDay = 170)
    }
    p.campaigns += PayCampaign(
        p.companyId * 100 + 1, "Усі товари", "catalog", "Реклама в каталозі", CAMPAIGN_ON,
        budget = 3000.0, utilized = 1240.5, products = if (main) 128 else 20, categories = 12,
        viewsPerDay = 420, clicksPerDay = 18, ordersCount = 9, ordersAmount = 11450.0, spent = 1240.5,
    )
    p.campaigns += PayCampaign(
        p.companyId * 100 + 2, "Сезонні товари", "catalog", "Реклама в каталозі", CAMPAIGN_OFF,
        budget = 1500.0, utilized = 1500.0, products = if (main) 34 else 5, categories = 3,
        viewsPerDay = 150, clicksPerDay = 6, ordersCount = 2, ordersAmount = 2380.0, spent = 1500.0,
    )
}

// ---------- JSON pieces ----------

private const val INVOICES_PER_PAGE = 10
private const val CAMPAIGN_ON = 0
private const val CAMPAIGN_OFF = 7

private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
/** package_expiration_datetime as the app's DateFormat.ISO reads it. */
private val EXPIRATION = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
/** Invoice dates as the app's DateFormat.ISO reads them. */
private val ISO_MICROS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
private val SLASH_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy")

private fun now(): LocalDateTime = LocalDateTime.now().withNano(0)

private fun money(value: Double): String = String.format(Locale.US, "%.2f", value)

private fun repeatingTypeName(type: Int): String = when (type) {
    1 -> "Автопоповнення ProSale"
    else -> "Регулярна оплата"
}

/** {status: "success", result} of the invoice / ProSale calls. */
private fun invoiceOk(result: JsonElement): JsonObject = buildJsonObject {
    put("status", "success")
    put("result", result)
}

private fun invoiceError(field: String, message: String) = invoiceErrors(mapOf(field to message))

/** {status: "error", reason: {field: [message]}} as PaymentTypesModel / CreateInvoiceResponse read it. */
private fun invoiceErrors(errors: Map<String, String>): JsonObject = buildJsonObject {
    put("status", "error")
    put("result", JsonNull)
    putJsonObject("reason") { errors.forEach { (k, v) -> putJsonArray(k) { add(v) } } }
}

/** {status: "ok", result, errors: {}} of the EvoPay calls. */
private fun evoOk(result: JsonElement?): JsonObject = buildJsonObject {
    put("status", "ok")
    put("result", result ?: JsonNull)
    putJsonObject("errors") {}
}

private fun evoError(field: String, message: String): JsonObject = buildJsonObject {
    put("status", "error")
    put("result", JsonNull)
    putJsonObject("errors") { put(field, message) }
}

/** The server's own address as the app reaches it, for the pages it hands out. */
private fun ApplicationCall.stubBase(): String = "http://127.0.0.1:${request.local.localPort}"

private fun State.userOf(call: ApplicationCall): User? = session(call.bearerToken())?.let { user(it.userId) }

private fun field(name: String, title: String, type: String, required: Boolean, value: String? = null, enabled: Boolean = true) =
    buildJsonObject {
        put("name", name)
        put("title", title)
        put("type", type)
        put("value", value)
        put("required", required)
        put("enabled", enabled)
    }

/** PaymentTypeModel: online (card, Privat24) and offline (bank bills) with their forms. */
private fun paymentTypesJson(user: User?): JsonObject = buildJsonObject {
    putJsonArray("online_payments") {
        addJsonObject {
            put("payment_type", "card")
            put("title", "Visa / MasterCard")
            put("image_url", "/pay/img/card.png")
            putJsonObject("form") {
                putJsonArray("fields") { add(field("email", "E-mail для квитанції", "email", true, user?.email)) }
            }
        }
        addJsonObject {
            put("payment_type", "privat24")
            put("title", "Приват24")
            put("image_url", "/pay/img/privat24.png")
            putJsonObject("form") {
                putJsonArray("fields") { add(field("email", "E-mail для квитанції", "email", true, user?.email)) }
            }
        }
    }
    putJsonArray("offline_payments") {
        addJsonObject {
            put("payment_type", "company_bank")
            put("title", "Рахунок для юридичної особи")
            put("image_url", "/pay/img/bank.png")
            putJsonObject("form") {
                putJsonArray("fields") {
                    add(field("company_name", "Назва компанії", "text", true))
                    add(field("edrpou", "Код ЄДРПОУ", "text", true))
                    add(field("email", "E-mail для рахунку", "email", true, user?.email))
                    add(field("vat_payer", "Платник ПДВ", "bool", false))
                    add(field("ipn", "ІПН", "text", false, enabled = false))
                }
                putJsonObject("rules") {
                    putJsonObject("vat_payer") {
                        putJsonArray("true") { add(field("ipn", "ІПН", "text", true)) }
                        putJsonArray("false") { add(field("ipn", "ІПН", "text", false, enabled = false)) }
                    }
                }
            }
        }
        addJsonObject {
            put("payment_type", "private_bank")
            put("title", "Рахунок для фізичної особи")
            put("image_url", "/pay/img/bank.png")
            putJsonObject("form") {
                putJsonArray("fields") {
                    add(field("full_name", "Прізвище, ім'я, по батькові", "text", true))
                    add(field("email", "E-mail для рахунку", "email", true, user?.email))
                }
            }
        }
    }
}

private val ONLINE_TYPES = setOf("card", "privat24")

/** Checks the form of a payment type; field -> message for each problem. */
private fun checkPaymentForm(paymentType: String, body: JsonObject): Map<String, String> {
    val errors = linkedMapOf<String, String>()
    fun need(name: String) {
        if (body.str(name).isNullOrBlank()) errors[name] = "Заповніть це поле"
    }
    when (paymentType) {
        "card", "privat24" -> need("email")
        "company_bank" -> {
            need("company_name"); need("edrpou"); need("email")
            val edrpou = body.str("edrpou")
            if (!edrpou.isNullOrBlank() && !Regex("\\d{8}").matches(edrpou.trim())) errors["edrpou"] = "Код ЄДРПОУ має містити 8 цифр"
            if (body.str("vat_payer") == "true") need("ipn")
        }
        "private_bank" -> { need("full_name"); need("email") }
        else -> errors["payment_type"] = "Оберіть спосіб оплати"
    }
    val email = body.str("email")
    if (!email.isNullOrBlank() && "@" !in email) errors["email"] = "Невірна адреса e-mail"
    return errors
}

/** CreateInvoiceResult: invoice_info, plus wayforpay_request (our payment page) for an online type. */
private fun invoiceResultJson(invoice: PayInvoice, paymentType: String?, call: ApplicationCall, user: User?, companyId: Long): JsonObject =
    buildJsonObject {
        if (paymentType != null && paymentType in ONLINE_TYPES) {
            putJsonObject("wayforpay_request") {
                put("url", "${call.stubBase()}/pay/${invoice.id}")
                putJsonObject("params") {
                    put("merchantAccount", "stub_merchant")
                    put("merchantDomainName", "127.0.0.1")
                    put("orderReference", invoice.no)
                    put("orderDate", invoice.created.toEpochSecond(ZoneOffset.UTC))
                    put("amount", money(invoice.total))
                    put("currency", "UAH")
                    put("productName", invoice.lines.firstOrNull()?.name)
                    put("productPrice", money(invoice.total))
                    put("productCount", 1)
                    put("clientFirstName", user?.firstName)
                    put("clientLastName", user?.lastName)
                    put("clientEmail", invoice.email)
                    put("clientPhone", user?.phone)
                    put("returnUrl", "${call.stubBase()}/pay/${invoice.id}/result")
                    put("serviceUrl", "${call.stubBase()}/pay/${invoice.id}")
                    put("clientAccountId", companyId)
                    put("merchantSignature", "")
                    put("paymentSystems", if (paymentType == "privat24") "privat24" else "card")
                    put("holdTimeout", 0)
                    put("merchantTransactionType", "SALE")
                    put("merchantTransactionSecureType", "AUTO")
                }
            }
        }
        put("invoice_info", invoice.json())
    }

private fun price(value: Double) = buildJsonObject {
    putJsonObject("currency") {
        put("code", "UAH")
        put("name", "грн")
    }
    put("value", value)
}

/** TariffInfoDTO of invoice/v2/special_offer, from the company's current package. */
private fun tariffInfoJson(company: Company): JsonObject {
    val packages = PAY_SERVICES.filter { it.kind == PayKind.PACKAGE }
    val offer = packages.first { it.discountPercent > 0 }
    val expiration = company.packageExpiration?.let { runCatching { LocalDateTime.parse(it, EXPIRATION) }.getOrNull() }
    val daysLeft = expiration?.let { ChronoUnit.DAYS.between(now(), it).toInt().coerceAtLeast(0) } ?: 0
    fun service(s: PayService) = buildJsonObject {
        put("id", s.id)
        put("title", s.title)
        put("offerTotalPrice", price(s.discountPrice))
        if (s.proSaleBonus > 0) {
            putJsonObject("prosale") {
                put("price", price(s.proSaleBonus))
                put("discountPrice", price(0.0))
                put("totalPrice", price(s.proSaleBonus))
                put("productNum", s.products)
            }
        } else {
            put("prosale", JsonNull)
        }
        putJsonObject("core") {
            put("price", price(s.price))
            put("discountPrice", price(s.price - s.discountPrice))
            put("totalPrice", price(s.discountPrice))
            put("productNum", s.products)
        }
        put("hasSameProductNum", s.products == company.productNumCanAdd)
    }
    return buildJsonObject {
        put("showWarningBanner", daysLeft in 0..14)
        putJsonObject("currentPackageInfo") {
            put("isFree", company.packageType == "free")
            put("isTest", company.packageType == "test")
            put("isFreeCatalog", company.packageType == "free_catalog")
            put("title", company.packageName.orEmpty())
            put("validUntil", company.packageExpiration)
            put("daysLeft", daysLeft)
        }
        putJsonObject("specialOffer") {
            put("service", service(offer))
            put("expireDate", now().plusDays(7).format(ISO))
        }
        putJsonArray("services") { packages.forEach { add(service(it)) } }
    }
}

/** Days covered by a from/to pair (yyyy-MM-dd or dd.MM.yyyy, an optional time after a space); 1 if unreadable. */
private fun periodDays(from: String?, to: String?): Int {
    fun parse(s: String?): LocalDate? {
        val d = s?.trim()?.substringBefore(' ') ?: return null
        return runCatching { LocalDate.parse(d) }.getOrNull()
            ?: runCatching { LocalDate.parse(d, DateTimeFormatter.ofPattern("dd.MM.yyyy")) }.getOrNull()
    }
    val a = parse(from) ?: return 1
    val b = parse(to) ?: return 1
    return (ChronoUnit.DAYS.between(a, b).toInt() + 1).coerceIn(1, 366)
}

// ---------- HTML pages ----------

private suspend fun ApplicationCall.respondHtml(html: String, status: HttpStatusCode = HttpStatusCode.OK) =
    respondText(html, ContentType.Text.Html.withParameter("charset", "utf-8"), status)

private fun esc(s: String): String = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

private fun page(title: String, body: String): String =
    "<!DOCTYPE html><html lang=\"uk\"><head><meta charset=\"utf-8\">" +
        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>${esc(title)}</title></head>" +
        "<body style=\"font-family:sans-serif;margin:16px\"><h1 style=\"font-size:20px\">${esc(title)}</h1>$body</body></html>"

private fun cardFields(): String =
    "<p><label>Номер картки<br><input name=\"card_number\" inputmode=\"numeric\" autocomplete=\"off\"></label></p>" +
        "<p><label>Термін дії (ММ/РР)<br><input name=\"card_exp\" placeholder=\"12/28\"></label></p>" +
        "<p><label>CVV<br><input name=\"card_cvv\" inputmode=\"numeric\" type=\"password\"></label></p>"

private fun cardFormPage(action: String, error: String?): String = page(
    "Додавання картки",
    (error?.let { "<p style=\"color:#c62828\">${esc(it)}</p>" } ?: "") +
        "<form method=\"post\" action=\"$action\">${cardFields()}<button type=\"submit\" id=\"save\">Зберегти картку</button></form>",
)

private suspend fun payPage(store: PaymentsStore, state: State, call: ApplicationCall) {
    val invoice = store.tx { store.invoiceById(call.parameters["id"]?.toLongOrNull()) }?.second
    when {
        invoice == null -> call.respondHtml(page("Рахунок не знайдено", "<p>Рахунок не знайдено.</p>"), HttpStatusCode.NotFound)
        invoice.paid -> call.respondHtml(paidPage(invoice))
        else -> call.respondHtml(payFormPage(invoice, null))
    }
}

/** The payment page of an unpaid invoice. Its text avoids the words the app's WebView takes for a result. */
private fun payFormPage(invoice: PayInvoice, error: String?): String = page(
    "Оплата рахунку ${invoice.no}",
    "<p>${invoice.lines.joinToString("<br>") { esc(it.name) }}</p>" +
        "<p>До сплати: <b id=\"amount\">${money(invoice.total)} грн</b></p>" +
        (error?.let { "<p style=\"color:#c62828\">${esc(it)}</p>" } ?: "") +
        "<form method=\"post\" action=\"/pay/${invoice.id}/confirm\">${cardFields()}" +
        "<button type=\"submit\" id=\"pay\">Pay</button></form>",
)

/** The result page of a paid invoice ("success" is what the app's WebView looks for). */
private fun paidPage(invoice: PayInvoice): String = page(
    "Рахунок ${invoice.no} оплачено",
    "<p class=\"success\" id=\"status\">Оплату прийнято: ${money(invoice.total)} грн" +
        (invoice.paidWith?.let { ", картка ${esc(it)}" } ?: "") + ".</p><p>Можна повернутися до застосунку.</p>",
)

private fun solidPng(color: Color): ByteArray {
    val img = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = color
    g.fillRect(0, 0, 48, 48)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}
