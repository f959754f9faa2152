/*
 * Serves the app's sign-in, two-factor and SMS-code, password-restore, registration, settings and
 * company-switching endpoints from the in-memory State, each answering either the payloadResponse
 * shape or the flat legacy success/reason JSON. Handlers that call requirePow need a prefix handed
 * out first by one of the get_power_prefix routes, and a failed check ends the request with a 400
 * error. The legacy SMS endpoints take the first four digits of the code sendSms produces and
 * store them as the phone's current code. Restore tokens come from verify_restore_password_otp or
 * sms_token_verification, and a successful password change by token removes every restore token of
 * that user.
 */
package stubserver

import io.ktor.http.HttpStatusCode
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import kotlinx.serialization.json.JsonArray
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
 * App start and account endpoints: proof-of-work prefix, sign-in (KMM and legacy), 2FA and SMS codes,
 * company settings, the user's companies (switching), registration and password restore.
 * Ktor-client calls ([K]) answer {code, message, payload, success} and fail with errorBody();
 * legacy Retrofit calls ([R]) answer their Gson models ({success, reason, result, ...}).
 */

fun Route.authRoutes(state: State) {

    // ---------- [K] core authorization / settings ----------

    get("/api/_/auth/v1/get_power_prefix") {
        val (prefix, bits) = state.issuePow()
        call.respondJson(payloadResponse(powJson(prefix, bits)))
    }

    post("/api/_/auth/v1/login") {
        val body = call.jsonBody()
        state.requirePow(body)
        val login = body.str("phone_email")
        if (login.isNullOrBlank()) badRequest("VALIDATION_ERROR", "Введіть номер телефону", mapOf("phone_email" to "Введіть номер телефону"))
        val user = state.findUserByLogin(login)
        call.respondJson(payloadResponse(code = if (user != null) "PASSWORD_STEP_REQUIRED" else "VERIFY_REGISTRATION_OTP"))
    }

    post("/api/_/auth/v1/verify_password") {
        val body = call.jsonBody()
        state.requirePow(body)
        val user = state.checkPassword(body.str("phone_email"), body.str("password"))
        if (user.twoFactor) {
            state.sendSms(user.phone)
            call.respondJson(payloadResponse(code = "TWO_FACTOR_STEP_REQUIRED"))
        } else {
            call.respondJson(payloadResponse(buildJsonObject { put("user", state.userJson(user)) }))
        }
    }

    post("/api/_/auth/v1/verify_2fa") {
        val body = call.jsonBody()
        state.requirePow(body)
        val user = state.checkPassword(body.str("phone_email"), body.str("password"))
        if (!state.checkSms(user.phone, body.str("otp"))) wrongCode("otp")
        call.respondJson(payloadResponse(buildJsonObject { put("user", state.userJson(user)) }))
    }

    post("/api/_/auth/v1/resend_sms") {
        val body = call.jsonBody()
        state.requirePow(body)
        val user = state.findUserByLogin(body.str("phone")) ?: userNotFound("phone")
        state.sendSms(user.phone)
        call.respondJson(payloadResponse(JsonObject(emptyMap())))
    }

    post("/api/_/auth/v1/restore_password") {
        val body = call.jsonBody()
        state.requirePow(body)
        val user = state.findUserByLogin(body.str("phone_email")) ?: userNotFound("phone_email")
        state.sendSms(user.phone)
        call.respondJson(payloadResponse(buildJsonObject { put("userPhone", "+" + user.phone) }))
    }

    post("/api/_/auth/v1/verify_restore_password_otp") {
        val body = call.jsonBody()
        state.requirePow(body)
        val user = state.findUserByLogin(body.str("phone")) ?: userNotFound("phone")
        if (!state.checkSms(user.phone, body.str("otp"))) wrongCode("otp")
        val accounts = buildJsonArray {
            state.companiesOf(user.id).forEach { company ->
                addJsonObject {
                    put("email", user.email)
                    put("fullName", company.name)
                    put("token", state.newRestoreToken(user.id, company.id))
                }
            }
        }
        call.respondJson(payloadResponse(buildJsonObject { put("accounts", accounts) }))
    }

    post("/api/_/auth/v1/change_password_by_token") {
        val body = call.jsonBody()
        state.requirePow(body)
        val password = body.str("password").orEmpty()
        if (password.length < 6) badRequest("VALIDATION_ERROR", "Пароль має містити щонайменше 6 символів", mapOf("password" to "Пароль має містити щонайменше 6 символів"))
        state.setPasswordByRestoreToken(body.str("token"), password)
            ?: badRequest("INVALID_TOKEN", "Посилання для зміни пароля застаріло")
        call.respondJson(payloadResponse(JsonObject(emptyMap())))
    }

    post("/api/_/auth/v1/send_phone_verification_code") {
        state.requireSession(call)
        val body = call.jsonBody()
        state.requirePow(body)
        val phone = body.str("phone").orEmpty()
        // The app sends the local 9 digits (the +380 prefix is implied) or the full number.
        if (State.digits(phone).length < 9) badRequest("VALIDATION_ERROR", "Невірний номер телефону", mapOf("phone" to "Невірний номер телефону"))
        state.sendSms(phone)
        call.respondJson(payloadResponse(JsonObject(emptyMap())))
    }

    post("/api/_/auth/v1/verify_phone") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        state.requirePow(body)
        val phone = body.str("phone").orEmpty()
        if (!state.checkSms(phone, body.str("verification_code"))) wrongCode("verification_code")
        state.tx { user(session.userId)?.verifiedPhone = State.digits(phone).let { if (it.length == 9) "380$it" else it } }
        call.respondJson(payloadResponse(JsonObject(emptyMap())))
    }

    get("/api/_/account/v1/settings") {
        val session = state.requireSession(call)
        call.respondJson(state.companySettingsJson(session))
    }

    get("/api/_/auth/v1/user_auth_info") {
        val session = state.requireSession(call)
        val authInfo = buildJsonArray {
            state.companiesOf(session.userId).forEach { company ->
                addJsonObject {
                    put("ok", true)
                    put("company_id", company.id)
                    put("access_token", state.tokenFor(session.userId, company.id))
                    put("company_logo", company.logo)
                    put("company_name", company.name)
                }
            }
        }
        call.respondJson(payloadResponse(buildJsonObject { put("auth_info", authInfo) }))
    }

    // ---------- [R] legacy sign-in ----------

    get("/api/_/account/v5/get_power_prefix") {
        val (prefix, bits) = state.issuePow()
        call.respondJson(buildJsonObject {
            put("success", true)
            put("message", null as String?)
            put("reason", null as String?)
            put("result", powJson(prefix, bits))
        })
    }

    post("/api/_/account/v4/sign_in_step_one") { legacySignInStepOne(state, call.jsonBody()) }
    post("/api/_/account/v5/sign_in_step_one") {
        val body = call.jsonBody()
        state.requirePow(body, legacy = true)
        legacySignInStepOne(state, body)
    }
    post("/api/_/account/v4/sign_in_step_two") { legacySignInStepTwo(state, call.jsonBody()) }
    post("/api/_/account/v5/sign_in_step_two") {
        val body = call.jsonBody()
        state.requirePow(body, legacy = true)
        legacySignInStepTwo(state, body)
    }

    post("/api/_/account/v4/send_sms_token") {
        state.requireSession(call)
        val phone = call.jsonBody().str("phone").orEmpty()
        if (State.digits(phone).length < 10) legacyError("Невірний номер телефону")
        state.sendLegacySms(phone)
        call.respondJson(buildJsonObject {
            put("success", true)
            put("phone", phone)
        })
    }

    post("/api/_/account/v4/save_verified_phone") {
        val session = state.requireSession(call)
        val body = call.jsonBody()
        val phone = body.str("phone").orEmpty()
        if (!state.checkSms(phone, body.str("sms_token"))) legacyError("Невірний код")
        state.tx { user(session.userId)?.verifiedPhone = State.digits(phone) }
        call.respondJson(buildJsonObject { put("success", true) })
    }

    // ---------- [R] legacy registration ----------

    get("/api/_/account/v4/get_registration_client_types") {
        val types = listOf(
            421 to "Вже продаю, але не в інтернеті",
            422 to "Тільки починаю свій бізнес",
            423 to "Вже продаю онлайн на іншому майданчику",
            424 to "Просто дивлюся",
            425 to "Створюю магазин для клієнта",
        )
        call.respondJson(buildJsonObject {
            put("status", "ok")
            putJsonArray("clienTypes") {
                types.forEach { (id, text) ->
                    addJsonObject {
                        put("databaseId", id)
                        put("name", text)
                        put("text", text)
                    }
                }
            }
        })
    }

    get("/api/_/account/v2/check_user") {
        val email = call.request.queryParameters["email"].orEmpty()
        val user = if ("@" in email) state.findUserByLogin(email) else null
        call.respondJson(buildJsonObject {
            put("status", "ok")
            put("is_email_occupied", user != null)
            put("is_user_has_company", user != null && state.companiesOf(user.id).isNotEmpty())
        })
    }

    post("/api/_/account/v2/register_company") {
        val body = call.jsonBody()
        val email = body.str("email").orEmpty().trim()
        val password = body.str("password").orEmpty()
        val phone = body.str("phone").orEmpty()
        val companyName = body.str("company_name").orEmpty().trim()
        val errors = linkedMapOf<String, String>()
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) errors["email"] = "Невірна адреса e-mail"
        else if (state.findUserByLogin(email) != null) errors["email"] = "Цей e-mail вже зареєстровано"
        if (password.length < 6) errors["password"] = "Пароль має містити щонайменше 6 символів"
        if (State.digits(phone).length < 10) errors["phone"] = "Невірний номер телефону"
        else if (state.findUserByLogin(phone) != null) errors["phone"] = "Цей номер вже зареєстровано"
        if (companyName.isEmpty()) errors["company_name"] = "Введіть назву компанії"
        if (body["agreement"]?.let { it as? JsonPrimitive }?.content != "true") errors["agreement"] = "Потрібна згода з умовами"
        if (errors.isNotEmpty()) {
            // RegisterActivity reads errors as field -> list of messages.
            throw ApiError(HttpStatusCode.BadRequest, buildJsonObject {
                put("success", false)
                putJsonObject("errors") { errors.forEach { (k, v) -> putJsonArray(k) { add(v) } } }
            })
        }
        val (user, company) = state.register(email, password, phone, companyName)
        call.respondJson(buildJsonObject {
            put("status", "ok")
            putJsonArray("auth_info") {
                addJsonObject {
                    put("ok", true)
                    put("company_id", company.id)
                    put("access_token", state.newToken(user.id, company.id))
                    put("company_logo", company.logo)
                    put("company_name", company.name)
                }
            }
        })
    }

    // ---------- [R] legacy password restore ----------

    post("/api/_/account/v3/forgot_password_request") {
        val body = call.jsonBody()
        val user = state.findUserByLogin(body.str("login", "phone_email", "email", "phone"))
        call.respondJson(buildJsonObject {
            if (user == null) {
                put("success", false)
                put("reason", "Користувача не знайдено")
                put("result", "Користувача не знайдено")
            } else {
                state.sendLegacySms(user.phone)
                put("success", true)
                put("result", "Код надіслано в SMS")
            }
        })
    }

    post("/api/_/account/v3/resend_sms_code") {
        val body = call.jsonBody()
        val user = state.findUserByLogin(body.str("login", "phone_email", "email", "phone"))
        call.respondJson(buildJsonObject {
            if (user == null) {
                put("success", false)
                put("reason", "Користувача не знайдено")
                put("result", "Користувача не знайдено")
            } else {
                state.sendLegacySms(user.phone)
                put("success", true)
                put("result", "Код надіслано в SMS")
            }
        })
    }

    post("/api/_/account/v3/sms_token_verification") { legacySmsTokenVerification(state, call.jsonBody()) }
    post("/api/_/account/v5/sms_token_verification") {
        val body = call.jsonBody()
        state.requirePow(body, legacy = true)
        legacySmsTokenVerification(state, body)
    }

    post("/api/_/account/v3/change_password_by_auth_code") { legacyChangePassword(state, call.jsonBody()) }
    post("/api/_/account/v5/change_password_by_auth_code") {
        val body = call.jsonBody()
        state.requirePow(body, legacy = true)
        legacyChangePassword(state, body)
    }
}

// ---------- shared pieces ----------

/**
 * The legacy (Retrofit) screens take a 4-digit SMS code (four one-digit boxes); the KMM screens
 * take the 6-digit one of sendSms.
 */
private fun State.sendLegacySms(phone: String): String = tx {
    val code = sendSms(phone).take(4)
    smsCodes[State.digits(phone)] = code
    lastSmsCode = code
    code
}

private fun powJson(prefix: String, bits: Int) = buildJsonObject {
    put("comp", bits.toString())
    put("pref", prefix)
    put("ts", System.currentTimeMillis().toString())
}

/** Checks pow_prefix / pow_complexity / pow_nonce of a request against a prefix handed out. */
private fun State.requirePow(body: JsonObject, legacy: Boolean = false) {
    val ok = checkPow(
        body.str("pow_prefix", "prefix", "pref"),
        body.str("pow_complexity", "complexity", "comp"),
        body.str("pow_nonce", "nonce", "solution"),
    )
    if (!ok) {
        if (legacy) legacyError("Помилка перевірки запиту. Спробуйте ще раз")
        badRequest("INVALID_POW", "Помилка перевірки запиту. Спробуйте ще раз")
    }
}

/** The user with this login and password; else a 400 the password screen shows. */
private fun State.checkPassword(login: String?, password: String?): User {
    val user = findUserByLogin(login)
    if (user == null || password.isNullOrEmpty() || user.password != password) {
        badRequest("INVALID_PASSWORD", "Невірний логін або пароль", mapOf("password" to "Невірний логін або пароль"))
    }
    return user
}

private fun wrongCode(field: String): Nothing =
    badRequest("INVALID_CODE", "Невірний код", mapOf(field to "Невірний код"))

private fun userNotFound(field: String): Nothing =
    badRequest("USER_NOT_FOUND", "Користувача не знайдено", mapOf(field to "Користувача не знайдено"))

/** UserDTO with a token for the user's first company. */
private fun State.userJson(user: User): JsonObject {
    val company = companiesOf(user.id).firstOrNull()
    return buildJsonObject {
        put("birthday", user.birthday)
        put("email", user.email)
        put("firstName", user.firstName)
        put("lastName", user.lastName)
        put("hasCompany", company != null)
        put("hasSetPassword", user.password.isNotEmpty())
        put("hasValidEmail", true)
        put("language", user.language)
        put("phone", user.phone)
        put("token", company?.let { tokenFor(user.id, it.id) })
    }
}

/** CompanySettingsDto of the session's company, as the session's user sees it. */
fun State.companySettingsJson(session: Session): JsonObject = tx {
    val company = company(session.companyId) ?: unauthorized()
    val user = user(session.userId) ?: unauthorized()
    buildJsonObject {
        put("company_id", company.id)
        put("messages_enabled", company.messagesEnabled)
        put("orders_enabled", company.ordersEnabled)
        put("user_id", user.id)
        put("company_name", company.name)
        put("product_num_can_add", company.productNumCanAdd)
        put("product_photo_limit", company.productPhotoLimit)
        putJsonObject("manager_info") {
            put("photo", company.manager.photo)
            put("skype", company.manager.skype)
            put("isSkype_settings", company.manager.skypeSettings)
            put("full_name", company.manager.fullName)
            putJsonArray("phones") { company.manager.phones.forEach { add(it) } }
            put("email", company.manager.email)
        }
        put("sms_templates", JsonArray(emptyList()))
        putJsonArray("user_roles") { company.members[user.id].orEmpty().forEach { add(it) } }
        put("package_id", company.packageId)
        put("package_paid", company.packagePaid)
        put("package_expiration_datetime", company.packageExpiration)
        put("package_name", company.packageName)
        put("user_verified_phone", user.verifiedPhone)
        put("package_type", company.packageType)
        put("is_credit_limit_agreement", company.creditLimitAgreement)
        put("hasAnyPaymentEntity", company.hasAnyPaymentEntity)
        put("isDeposit_catalog_products_agreement", company.depositCatalogProductsAgreement)
        put("prosale_balance", company.proSaleBalance)
        put("prosale_credit_days_left", company.proSaleCreditDaysLeft)
        put("company_should_see_unlimited_package_landing", company.shouldSeeUnlimitedPackageLanding)
        put("is_company_freeze_period_enabled", company.freezePeriodEnabled)
        put("should_show_unfreeze_popup", company.shouldShowUnfreezePopup)
        put("is_portal_chat_visible", company.portalChatVisible)
        putJsonObject("company_deactivation") {
            put("days_count", company.deactivationDaysCount)
            put("is_deactivated", company.deactivated)
        }
        put("trust_assortment_status", company.trustStatus)
    }
}

/** Sets the password of the restore token's user and uses up the user's restore tokens. */
private fun State.setPasswordByRestoreToken(token: String?, password: String): User? = tx {
    val (userId, _) = token?.let { restoreTokens[it] } ?: return@tx null
    val user = user(userId) ?: return@tx null
    user.password = password
    restoreTokens.entries.removeIf { it.value.first == userId }
    user
}

/** Legacy (Gson) error: SignInRes / ErrorSignIn read success, reason and explanation. */
private fun legacyError(reason: String, error: String? = null): Nothing =
    throw ApiError(HttpStatusCode.BadRequest, buildJsonObject {
        put("success", false)
        put("reason", reason)
        put("explanation", reason)
        put("error", error)
    })

private suspend fun RoutingContext.legacySignInStepOne(state: State, body: JsonObject) {
    val user = state.findUserByLogin(body.str("email"))
    if (user == null || user.password != body.str("password")) legacyError("Невірний логін або пароль", "invalid_credentials")
    call.respondJson(buildJsonObject {
        put("success", true)
        if (user.twoFactor) {
            state.sendLegacySms(user.phone)
            put("show_verification_code_popup", true)
            put("phone", "+" + user.phone)
        } else {
            put("show_verification_code_popup", false)
        }
    })
}

private suspend fun RoutingContext.legacySignInStepTwo(state: State, body: JsonObject) {
    val user = state.findUserByLogin(body.str("email"))
    if (user == null || user.password != body.str("password")) legacyError("Невірний логін або пароль", "invalid_credentials")
    if (user.twoFactor && !state.checkSms(user.phone, body.str("sms_token"))) legacyError("Невірний код")
    val companies = state.companiesOf(user.id)
    call.respondJson(buildJsonObject {
        put("success", true)
        put("show_verified_phone_popup", user.verifiedPhone == null)
        putJsonArray("result") {
            if (companies.isEmpty()) {
                addJsonObject {
                    put("error", "user_without_company")
                    put("explanation", "У користувача немає компанії")
                }
            }
            companies.forEach { company ->
                addJsonObject {
                    put("access_token", state.tokenFor(user.id, company.id))
                    put("company_id", company.id)
                    put("company_name", company.name)
                }
            }
        }
    })
}

private suspend fun RoutingContext.legacySmsTokenVerification(state: State, body: JsonObject) {
    val user = state.findUserByLogin(body.str("login", "phone_email", "email", "phone"))
    val ok = user != null && state.checkSms(user.phone, body.str("sms_token", "code"))
    call.respondJson(buildJsonObject {
        if (!ok) {
            put("success", false)
            put("reason", "Невірний код")
        } else {
            put("success", true)
            putJsonArray("result") {
                state.companiesOf(user!!.id).forEach { company ->
                    addJsonObject {
                        put("id", company.id)
                        put("auth_code", state.newRestoreToken(user.id, company.id))
                        put("company_name", company.name)
                    }
                }
            }
        }
    })
}

private suspend fun RoutingContext.legacyChangePassword(state: State, body: JsonObject) {
    val password = body.str("password").orEmpty()
    val user = if (password.length < 6) null else state.setPasswordByRestoreToken(body.str("auth_code", "token"), password)
    call.respondJson(buildJsonObject {
        if (user == null) {
            put("success", false)
            put("reason", if (password.length < 6) "Пароль має містити щонайменше 6 символів" else "Код застарів, почніть спочатку")
        } else {
            put("success", true)
        }
    })
}
