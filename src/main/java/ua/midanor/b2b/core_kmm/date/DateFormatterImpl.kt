/*
 * Implements DateFormatter with java.text.SimpleDateFormat. Each call builds fresh formatters from
 * the DateFormat pattern and a Locale made from the given string.
 */
package ua.midanor.b2b.core_kmm.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ua.midanor.b2b.core_kmm.Logger

class DateFormatterImpl : DateFormatter {
    override fun format(
        value: String,
        formatIn: DateFormat,
        formatOut: DateFormat,
        locale: String
    ): String? {
        val formatterIn = SimpleDateFormat(formatIn.format, Locale(locale))
        val formatterOut = SimpleDateFormat(formatOut.format, Locale(locale))
        return try {
            // Parse or format failures are caught, logged under the DateFormatter class name and
            // turned into null.
            formatterOut.format(formatterIn.parse(value))
        } catch (e: Exception) {
            Logger.logE(DateFormatter::class.java.simpleName, e.message.orEmpty())
            return null
        }
    }

    override fun format(timeMillis: Long, format: DateFormat, locale: String): String {
        return SimpleDateFormat(format.format, Locale(locale)).format(Date(timeMillis))
    }

    /**
     * Unlike the string-to-string format, input that does not match the pattern throws
     * ParseException here instead of yielding 0L.
     */
    override fun parse(value: String, format: DateFormat, locale: String) =
        SimpleDateFormat(format.format, Locale(locale)).parse(value)?.time ?: 0L
}
