package stubserver

import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/*
 * Endpoints of the startup prompts of MainViewModel: the two agreement dialogs and the one-off
 * device-info upload. All are Retrofit calls ([R]) that answer BaseResponse {success, reason};
 * the agreement calls' answers are ignored by the app, which then reloads /api/_/account/v1/settings
 * (AuthRoutes.kt) and reads the flags from there.
 *
 * The uploads live here (AccountStore, one per State); tests reach it with state.account().
 */

/** One additional_account_information upload: the session it came with and the fields as sent. */
class AdditionalAccountInfo(val sessionUserId: Long, val sessionCompanyId: Long, val fields: Map<String, String>) {
    val companyId: String? get() = fields["company_id"]
    val userId: String? get() = fields["user_id"]
    val fingerId: String? get() = fields["finger_id"]
    val phone: String? get() = fields["phone"]
    val androidId: String? get() = fields["android_id"]
}

class AccountStore {
    val additionalInfo = mutableListOf<AdditionalAccountInfo>()

    fun reset() = synchronized(this) { additionalInfo.clear() }
}

private val accountStores = WeakHashMap<State, AccountStore>()

/** The startup-prompt data of this server's state. */
fun State.account(): AccountStore = synchronized(accountStores) { accountStores.getOrPut(this) { AccountStore() } }

fun Route.accountRoutes(state: State) {

    // Empty body; the company of the token accepts the agreement.
    post("/api/_/account/v1/deposit_catalog_products_agreement") {
        val session = state.requireSession(call)
        state.tx { company(session.companyId)?.depositCatalogProductsAgreement = true }
        call.respondJson(buildJsonObject { put("success", true) })
    }

    post("/api/_/account/v1/credit_limit_agreement") {
        val session = state.requireSession(call)
        state.tx { company(session.companyId)?.creditLimitAgreement = true }
        call.respondJson(buildJsonObject { put("success", true) })
    }

    // AdditionalInfoModel: {"additional_info": {company_id, user_id, finger_id, phone, android_id}}.
    post("/api/_/account/v5/additional_account_information") {
        val session = state.requireSession(call)
        val info = call.jsonBody()["additional_info"] as? JsonObject
            ?: badRequest("VALIDATION_ERROR", "Немає даних", mapOf("additional_info" to "Немає даних"))
        val fields = info.mapNotNull { (k, v) -> (v as? JsonPrimitive)?.let { k to it.content } }.toMap()
        val store = state.account()
        synchronized(store) { store.additionalInfo += AdditionalAccountInfo(session.userId, session.companyId, fields) }
        call.respondJson(buildJsonObject { put("success", true) })
    }
}
