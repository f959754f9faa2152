package ua.midanor.b2b.core_kmm.ext

import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

/**
 * True for a full number with the Prom mask prefix (+380) followed by its maxLength digits.
 */
fun String.isUaPhoneNumber(): Boolean = matchesMask(PhoneMask.PromPhoneMask)

/**
 * True for a full number with the Satu mask prefix (+77) followed by its maxLength digits.
 */
fun String.isKzPhoneNumber(): Boolean = matchesMask(PhoneMask.SatuPhoneMask)

@JvmName("isUaPhoneNumberOf")
fun isUaPhoneNumber(phone: String): Boolean = phone.isUaPhoneNumber()

@JvmName("isKzPhoneNumberOf")
fun isKzPhoneNumber(phone: String): Boolean = phone.isKzPhoneNumber()

private fun String.matchesMask(mask: PhoneMask): Boolean {
    val digits = removePrefix(mask.prefix)
    return startsWith(mask.prefix) && digits.length == mask.maxLength && digits.all { it.isDigit() }
}
