/*
 * Formats doubles and floats as text with at most two decimals, and parses loosely written
 * numbers. Prices group the whole part into three-digit blocks split by spaces and can carry a
 * currency suffix. Both formatters round with round(2), then split the value into a whole part and
 * hundredths. A minus sign is added by hand for values between -1 and 0, because toInt gives 0
 * there and drops the sign. The comparison helpers return null when either side is null.
 */
package ua.midanor.b2c.core.utils.common.ext

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

fun Double.formatFractionalPart(): String {
    val digestedValue = round(2)

    val wholeNumber = digestedValue.toInt()
    // Hundredths as a positive integer; 3.456 rounds to 3.46, giving whole 3 and fraction 46, and
    // roundToInt absorbs floating error such as 45.9999.
    val fractionPart = (abs(digestedValue - wholeNumber) * 100).roundToInt()

    val strBuilder = StringBuilder()
    if (digestedValue < 0 && wholeNumber == 0) strBuilder.append('-')
    strBuilder.append(wholeNumber)

    // Single digits are padded and trailing zeros trimmed, so 3.05 gives "3.05", 3.5 gives "3.5"
    // and 3.0 gives "3".
    when (fractionPart) {
        0 -> Unit
        in 1..9 -> strBuilder.append(".0$fractionPart")
        else -> strBuilder.append(".${fractionPart.toString().trimEnd('0')}")
    }

    return strBuilder.toString()
}

fun Float.formatFractionalPart(): String = toDouble().formatFractionalPart()

fun Double.formatPrice(): String {
    val digestedValue = round(2)

    val wholeNumber = digestedValue.toInt()
    val fractionPart = (abs(digestedValue - wholeNumber) * 100).roundToInt()

    val strBuilder = StringBuilder()
    if (digestedValue < 0 && wholeNumber == 0) strBuilder.append('-')
    strBuilder.append(wholeNumber.formatSeparatedNumber())

    // Unlike formatFractionalPart, the trailing zero stays, so 1234.5 gives "1 234.50".
    when (fractionPart) {
        0 -> Unit
        in 1..9 -> strBuilder.append(".0$fractionPart")
        else -> strBuilder.append(".$fractionPart")
    }

    return strBuilder.toString()
}

fun Float.formatPrice(): String = toDouble().formatPrice()

/**
 * Gives an empty string when no number can be parsed.
 */
fun String.formatPrice(): String = toDoubleOrNullWithCleanup()?.formatPrice() ?: ""

fun Double.formatPrice(currency: String?): String {
    return buildString {
        append(formatPrice())
        currency?.let { append(" $it") }
    }
}

fun Int.formatPrice(currency: String? = null): String {
    return buildString {
        append(formatSeparatedNumber())
        currency?.let { append(" $it") }
    }
}

fun Int.formatSeparatedNumber(
    separator: String = " ", segmentSize: Int = 3
): String = this.toString().formatSeparatedNumber(separator, segmentSize)

/**
 * Reversing lets the chunks count from the right, so "1234567" becomes "1 234 567".
 */
fun String.formatSeparatedNumber(
    separator: String = " ", segmentSize: Int = 3
): String = reversed().chunked(segmentSize)
    .joinToString(separator)
    .reversed()

/**
 * Whitespace goes first, and then only the first number-like match is kept; "1 234,5 UAH" becomes
 * "1234,5" and parses as 1234.5.
 */
fun String.toDoubleOrNullWithCleanup(): Double? {
    return filterNot { it.isWhitespace() }
        .let { "[+-]?([0-9]*[.,])?[0-9]+".toRegex().find(it) }
        ?.value
        ?.replace(oldChar = ',', newChar = '.')
        ?.toDoubleOrNull()
}

/**
 * A three-state result: true or false when both sides exist, otherwise null.
 */
infix fun <T : Comparable<T>?> T?.isGreaterThan(other: T?): Boolean? {
    if (this != null && other != null) {
        return this > other
    }
    return null
}

infix fun <T : Comparable<T>?> T?.isGreaterThanOrEqual(other: T?): Boolean? {
    if (this != null && other != null) {
        return this >= other
    }
    return null
}

infix fun <T : Comparable<T>?> T?.isLessThan(other: T?): Boolean? {
    if (this != null && other != null) {
        return this < other
    }
    return null

}

infix fun <T : Comparable<T>?> T?.isLessThanOrEqual(other: T?): Boolean? {
    if (this != null && other != null) {
        return this <= other
    }
    return null
}

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0.0f

/**
 * kotlin.math.round sends ties to the even neighbour, so 2.5 with zero digits gives 2.0.
 */
fun Double.round(digitsAfterPoint: Int): Double {
    val multiplier = 10.0.pow(digitsAfterPoint)
    return kotlin.math.round(this * multiplier) / multiplier
}
