/*
 * Validates a phone number's country prefix and length, reporting an error string resource id, or
 * 0 for a valid number, through a callback.
 */
package com.zenrotia.utils.helpers

import com.zenrotia.R

class PhoneValidator() {

    /**
     * The callback receives true and 0 when valid, otherwise false and the resource id of the
     * first failing check.
     */
    fun validatePhone(phone: String, validateResult: (Boolean, Int) -> Unit) {
        val result = validatePhoneUa(phone)
        validateResult(result == 0, result)
    }

    /**
     * Checks run in order; for example "+380" yields short_phone_number, while any 13-character
     * string starting with "+38" passes.
     */
    private fun validatePhoneUa(phone: String): Int {
        return when {
            phone.isEmpty() -> R.string.error_filling
            !phone.startsWith("+38") -> R.string.number_must_start_with_country_code
            phone.length < 13 -> R.string.short_phone_number
            phone.length > 13 -> R.string.long_phone_number
            else -> 0
        }
    }

    private fun validatePhoneKz(phone: String): Int {
        return when {
            phone.isEmpty() -> R.string.error_filling
            !phone.startsWith("+7") -> R.string.number_must_start_with_country_code
            phone.length < 11 -> R.string.short_phone_number
            phone.length > 13 -> R.string.long_phone_number
            else -> 0
        }
    }
}
