/*
 * Names the two steps that can follow a login check, each paired with a code string.
 */
package ua.midanor.b2b.feature_authorization_kmm.domain.models

enum class VerifyLoginResult(val code: String) {
    PASSWORD("PASSWORD_STEP_REQUIRED"),
    REGISTER("VERIFY_REGISTRATION_OTP")
}
