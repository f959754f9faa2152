package stubserver

import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import java.util.WeakHashMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/*
 * Push endpoints: push token registration and push status reports. The
 * notification centre and the badge counters call no API.
 *  - Token: POST /api/_/account/v1/register_gcm_token [KF], the firebase Ktor client: no auth
 *    interceptor, the caller sends "Authorization: Bearer <company token>" itself, once per company
 *    of the user. Body {gcm_token, platform}; answer RegisterFirebaseTokenResponse {status}.
 *  - Reports: POST /api/_/account/v2/pushok [R] (EsNotificationStatusWorker), answer read as Any.
 *    Data push: {company_id, es_interaction_id, token, action: delivered|clicked}.
 *    Typed push: {company_id, push_type} plus es_interaction_id and token when it has an id.
 *
 * The data lives here (PushStore, one per State); tests reach it with state.push()
 * (e.g. state.push().tokens(1001), state.push().reports).
 */

class FcmRegistration(val token: String, val platform: String?, val userId: Long)

class PushReport(
    /** The company of the token the report came with. */
    val sessionCompanyId: Long,
    val companyId: String?,
    val interactionId: String?,
    val fcmToken: String?,
    /** delivered or clicked (data pushes); null for typed pushes. */
    val action: String?,
    /** The type of a typed push; null for data pushes. */
    val pushType: String?,
)

class PushStore {
    /** companyId -> registrations, one per FCM token. */
    val registrations = mutableMapOf<Long, MutableList<FcmRegistration>>()
    val reports = mutableListOf<PushReport>()

    /** The FCM tokens registered for the company. */
    fun tokens(companyId: Long): List<String> = synchronized(this) { registrations[companyId].orEmpty().map { it.token } }

    fun reset() = synchronized(this) { registrations.clear(); reports.clear() }
}

private val pushStores = WeakHashMap<State, PushStore>()

/** The push data of this server's state. */
fun State.push(): PushStore = synchronized(pushStores) { pushStores.getOrPut(this) { PushStore() } }

private val PUSH_ACTIONS = setOf("delivered", "clicked")

fun Route.pushRoutes(state: State) {

    post("/api/_/account/v1/register_gcm_token") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val token = body.str("gcm_token")
        if (token.isNullOrBlank()) badRequest("VALIDATION_ERROR", "Немає токена", mapOf("gcm_token" to "Немає токена"))
        val store = state.push()
        synchronized(store) {
            val list = store.registrations.getOrPut(session.companyId) { mutableListOf() }
            list.removeAll { it.token == token }
            list += FcmRegistration(token, body.str("platform"), session.userId)
        }
        call.respondJson(buildJsonObject { put("status", "ok") })
    }

    post("/api/_/account/v2/pushok") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val action = body.str("action")
        val pushType = body.str("push_type")
        if (action == null && pushType == null) badRequest("VALIDATION_ERROR", "Немає статусу", mapOf("action" to "Немає статусу"))
        if (action != null && action !in PUSH_ACTIONS) badRequest("VALIDATION_ERROR", "Невідомий статус", mapOf("action" to "Невідомий статус"))
        if (action != null && body.str("es_interaction_id").isNullOrEmpty()) {
            badRequest("VALIDATION_ERROR", "Немає ідентифікатора", mapOf("es_interaction_id" to "Немає ідентифікатора"))
        }
        val store = state.push()
        synchronized(store) {
            store.reports += PushReport(
                sessionCompanyId = session.companyId,
                companyId = body.str("company_id"),
                interactionId = body.str("es_interaction_id"),
                fcmToken = body.str("token"),
                action = action,
                pushType = pushType,
            )
        }
        call.respondJson(buildJsonObject { put("success", true) })
    }
}
