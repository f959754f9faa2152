/*
 * Describes analytics events for input errors on the authorization screens, with one singleton
 * object per form field. Each object hands a fixed field name from the private constants to
 * AuthErrorEvent, so code reporting the error reads label to learn which field failed.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

//ЭКРАН ВХОДА
//ОШИБКИ НА ВСЕХ ЭКРАНАХ
private const val PHONE_FIELD_LABEL = "phone"
private const val LOGIN_FIELD_LABEL = "login"
private const val OTP_FIELD_LABEL = "otp"
private const val PASSWORD_FIELD_LABEL = "current_password"
private const val NEW_PASSWORD_FIELD_LABEL = "new_password"

/**
 * The label stays the same for each object, because the objects are singletons and each passes a
 * constant.
 */
sealed class AuthErrorEvent(val label: String) : BaseEvent {
    data object PhoneErrorEvent : AuthErrorEvent(
        label = PHONE_FIELD_LABEL,
    )

    data object AuthLoginErrorEvent : AuthErrorEvent(
        label = LOGIN_FIELD_LABEL,
    )

    data object AuthOtpErrorEvent : AuthErrorEvent(
        label = OTP_FIELD_LABEL,
    )

    data object AuthPasswordErrorEvent : AuthErrorEvent(
        label = PASSWORD_FIELD_LABEL,
    )

    data object NewPasswordErrorEvent : AuthErrorEvent(
        label = NEW_PASSWORD_FIELD_LABEL,
    )
}
