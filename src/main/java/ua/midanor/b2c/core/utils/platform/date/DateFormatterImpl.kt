/*
 * Implements DateFormatter with a new java.text.SimpleDateFormat for each call, built from the
 * pattern and a Locale made from the given string.
 */
package ua.midanor.b2c.core.utils.platform.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

public class DateFormatterImpl : DateFormatter {

    public override fun format(timeMillis: Long, pattern: String, locale: String): String =
        SimpleDateFormat(pattern, Locale(locale)).format(Date(timeMillis))

    /**
     * Unparseable text throws ParseException; a null parse result becomes 0.
     */
    public override fun parse(value: String, pattern: String, locale: String): Long =
        SimpleDateFormat(pattern, Locale(locale)).parse(value)?.time ?: 0L
}
