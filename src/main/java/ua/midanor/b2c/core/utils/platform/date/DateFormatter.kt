/*
 * Formats epoch milliseconds to text and parses text back, using a pattern and a locale string;
 * invoke() returns DateFormatterImpl.
 */
package ua.midanor.b2c.core.utils.platform.date

public interface DateFormatter {

    public fun format(timeMillis: Long, pattern: String, locale: String): String

    public fun parse(value: String, pattern: String, locale: String): Long

    public companion object {
        public operator fun invoke(): DateFormatter = DateFormatterImpl()
    }
}
