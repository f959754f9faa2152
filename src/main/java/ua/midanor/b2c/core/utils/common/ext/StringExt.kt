/*
 * String helpers for null and blank checks, URL query parsing, hex colour checks and case changes.
 * Both query parsers build pairs and then call toMap, so a repeated key keeps its last value.
 */
package ua.midanor.b2c.core.utils.common.ext

fun CharSequence?.isNotNullOrBlank(): Boolean = this.isNullOrBlank().not()

/**
 * The receiver's own type comes back when it is not blank, so a String stays a String.
 */
fun <C : R, R : CharSequence> C?.ifNullOrBlank(defaultValue: () -> R): R =
    if (isNullOrBlank()) defaultValue() else this

fun String?.takeIfNotBlank(): String? = takeIf { it.isNotNullOrBlank() }

val CharSequence.containsCyrillicSymbols: Boolean
    get() = Regex("[\\p{InCyrillic}]").containsMatchIn(this)

fun String.removeQueryParams(): String = substringBefore(delimiter = '?').removeSuffix("/")

val String.allQueryParams: Map<String, String>
    get() {
        // Keys start after '?' or '&', and the value needs at least one character, so "/p?a=&id=5"
        // yields only id=5.
        return """([?&])([^=]+)=([^&]+)""".toRegex().findAll(input = this).mapNotNull { match ->
            val queryParameterKey = match.groupValues.getOrNull(index = 2) ?: return@mapNotNull null
            val queryParameterValue = match.groupValues.getOrNull(index = 3) ?: ""
            queryParameterKey to queryParameterValue
        }.toMap()
    }

/**
 * Expects the text after '?'; "a=1&b" gives a=1 and b with an empty value, and blank keys are
 * dropped.
 */
val String.splitQuery: Map<String, String>
    get() {
        return split("&").asSequence().mapNotNull {
            val splitParam = it.split("=")
            val key = splitParam.getOrNull(0)?.takeIfNotBlank() ?: return@mapNotNull null
            val value = splitParam.getOrNull(1) ?: ""
            key to value
        }.toMap()
    }

fun CharSequence.isValidHexColor(): Boolean {
    // Accepts '#' followed by exactly 6 or 8 hex digits.
    return "^#(?:[0-9a-fA-F]{2}){3,4}$".toRegex().matches(input = this)
}

fun String.toFloatOrDefault(defaultValue: Float): Float = toFloatOrNull() ?: defaultValue

fun String?.equalsIgnoreCase(other: String?) = this.equals(other, ignoreCase = true)

fun String.uppercaseFirstChar(): String = replaceFirstChar { char -> char.uppercase() }

fun CharSequence.takeFirstWords(amount: Int, delimiter: String = " "): String {
    // The limit keeps the rest in one final piece that take drops; "a b c d" with 2 gives "a b".
    return split(delimiter, limit = amount + 1).take(amount)
        .joinToString(separator = delimiter)
}

/**
 * Each capital letter becomes lowercase with an underscore before it, except at the start:
 * "userId" gives "user_id" and "URL" gives "u_r_l".
 */
fun String.snakecase(): String {
    val builder = StringBuilder()

    for (index in 0..this.lastIndex) {
        val char = this[index]
        if (char.isUpperCase()) {
            if (builder.isNotEmpty()) builder.append('_')
            builder.append(char.lowercaseChar())
        } else builder.append(char)
    }

    return builder.toString()
}
