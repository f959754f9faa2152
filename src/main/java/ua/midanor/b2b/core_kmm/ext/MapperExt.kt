/*
 * Converts between numbers and display strings. Decimal commas are used in place of dots, prices
 * get thousands grouped by spaces, and phone numbers are grouped by digits.
 */
package ua.midanor.b2b.core_kmm.ext

public fun Float.stringDecimal(decimals: IntRange = 0..2, isEmptyOnZeroValue: Boolean = true): String =
    toDouble().stringDecimal(decimals, isEmptyOnZeroValue)

/**
 * For example, 1.23456 with the default range becomes "1.23", then "1,23". A whole value such as
 * 3.0 skips the regex: it gives "3" when isEmptyOnZeroValue is true, and "" otherwise.
 */
public fun Double.stringDecimal(decimals: IntRange = 0..2, isEmptyOnZeroValue: Boolean = true): String {
    val pattern = Regex("^([0-9]\\d*)?\\.\\d{${decimals.first},${decimals.last}}")
    val result =
        if ((this - this.toInt()) == 0.0) {
            if (isEmptyOnZeroValue) {
                this.toInt().toString()
            } else {
                ""
            }
        } else {
            pattern.find(this.toString())?.value ?: ""
        }
    return result.replace(".", ",")
}


/**
 * Accepts either decimal separator and drops other characters, so "1 234,5" gives 1234.5. Null or
 * text that can't be parsed gives 0.0.
 */
public fun String?.doubleFromString(): Double {
    if (this == null) return 0.0
    return this.replace(",", ".")
        .replace(Regex("[^-\\d.]+"), "").toDoubleOrNull() ?: 0.0
}

/**
 * For example, 1234567.5 splits into "1234567" and "5". The integer digits are grouped from the
 * right into "1 234 567", then ".5" and an optional " currency" are added.
 */
public fun Double.formatPrice(currency: String? = null): String {
    var stringOnlyDecimal = ""
    val array = toString().split(".")
    val stringOnlyInt = array[0]

    try {
        // A zero fraction such as "0" from 12.0 is dropped. Fraction text that fails toInt adds
        // nothing either.
        array[1].toInt().takeIf { it > 0 }?.let { stringOnlyDecimal = ".${array[1]}" }
    } catch (ignored: NumberFormatException) {

    }

    val builder = StringBuilder()

    for (i in stringOnlyInt.reversed().indices) {
        if (i > 0 && i % 3 == 0) {
            builder.append(" ")
        }
        builder.append(stringOnlyInt.reversed()[i])
    }

    builder.reverse()

    if (stringOnlyDecimal.isNotEmpty()) {
        builder.append(stringOnlyDecimal)
    }

    currency?.let {
        builder.append(" $it")
    }

    return builder.toString()
}

/**
 * Strips non-digits first. The prom pattern needs 12 digits, so 380501234567 becomes "+38 050 123
 * 45 67", while the other pattern needs 11. With fewer digits nothing matches, and only the bare
 * digits come back.
 */
public fun String.formatPhoneNumber(isProm: Boolean): String {
    val string = removeAllExceptNumbers()
    val pattern = if (isProm) {
        Regex("(\\d{2})(\\d{3})(\\d{3})(\\d{2})(\\d{2})")
    } else {
        Regex("(\\d{1})(\\d{3})(\\d{3})(\\d{2})(\\d{2})")
    }
    return string.replace(pattern) {
        val value1 = it.groupValues[1]
        val value2 = it.groupValues[2]
        val value3 = it.groupValues[3]
        val value4 = it.groupValues[4]
        val value5 = it.groupValues[5]
        "+$value1 $value2 $value3 $value4 $value5"
    }

}

public fun String.removeAllExceptNumbers(): String {
    return replace(Regex("[^0-9]"), "")
}

public fun String.removeSpaces(): String {
    return this.replace(" ", "")
}
