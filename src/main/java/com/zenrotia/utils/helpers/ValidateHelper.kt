package com.zenrotia.utils.helpers

import android.util.Patterns

object ValidateHelper {

    @JvmStatic
    fun isEmailValid(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /**
     * A phone number: an optional leading "+" and 10 to 13 digits, spaces, dashes and brackets
     * allowed between them.
     */
    @JvmStatic
    fun isPhoneValid(phone: String?): Boolean {
        if (phone.isNullOrBlank()) return false
        val value = phone.trim()
        if (!value.matches(PHONE_CHARS)) return false
        return value.count { it.isDigit() } in 10..13
    }

    private val PHONE_CHARS = Regex("^\\+?[0-9 ()-]+$")
}
