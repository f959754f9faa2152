/*
 * Holds a phone format and turns free-form input into a short number, a full number or a masked
 * display string. Every method first runs extractShortPhoneNumber. The required length is the
 * number of editableSymbol characters in mask.
 */
package ua.midanor.b2c.core.utils.project

data class PhoneMask(
    val countryCode: String,
    val ignoreShortNumberPrefix: String,
    val mask: String,
    val editableSymbol: Char
) {

    /**
     * With the +380 mask, which has 9 slots, "+38 (050) 123-45-67" becomes "+380501234567", then
     * "501234567". The input "050 123 45 67" also ends as "501234567" once the leading 0 is
     * dropped. Any extra digits are cut off.
     */
    fun extractShortPhoneNumber(value: String): String {
        // Keep digits and '+' first so the country code can be stripped, then keep only digits
        return value
            .filter { it.isDigit() || it == '+' }
            .removePrefix(countryCode)
            .filter { it.isDigit() }
            .removePrefix(ignoreShortNumberPrefix)
            .take(shortPhoneNumberRequiredLength)
    }

    val fullPhoneNumberRequiredLength: Int
        get() = countryCode.length + shortPhoneNumberRequiredLength

    fun getFullPhoneNumber(value: String): String {
        return countryCode + extractShortPhoneNumber(value)
    }


    fun isPhoneNumberEmpty(value: String): Boolean {
        return extractShortPhoneNumber(value).isEmpty()
    }

    fun isPhoneNumberComplete(value: String): Boolean {
        return extractShortPhoneNumber(value).length == shortPhoneNumberRequiredLength
    }

    /**
     * Fills editable slots from left to right and leaves unfilled slots as editableSymbol, so "50"
     * gives "+380 (50) ___-__-__".
     */
    fun decoratePhoneNumber(phoneNumber: String): String {
        val extractedPhoneNumber = extractShortPhoneNumber(phoneNumber)
        var  filledMaskIndex = 0
        return mask.map {
            if (it == editableSymbol && filledMaskIndex < extractedPhoneNumber.length) {
                extractedPhoneNumber[filledMaskIndex++]
            } else {
                it
            }
        }.toCharArray()
            .concatToString()
    }

    private val shortPhoneNumberRequiredLength: Int
        get() = mask.count { it == editableSymbol }
}
