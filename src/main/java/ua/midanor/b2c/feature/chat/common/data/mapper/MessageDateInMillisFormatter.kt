/*
 * Converts the server's timestamp string into a millisecond value. It parses the string with the
 * six-digit-fraction pattern under the current locale and adds clock.now().millisecondsOffsetUTC.
 */
package ua.midanor.b2c.feature.chat.common.data.mapper

import kotlinx.datetime.Clock
import ua.midanor.b2c.core.utils.platform.date.DateFormatter
import ua.midanor.b2c.core.utils.platform.time.millisecondsOffsetUTC
import ua.midanor.b2c.feature.chat.LocalizationProvider

class MessageDateInMillisFormatter(
    private val dateFormatter: DateFormatter,
    private val clock: Clock,
    private val localizationProvider: LocalizationProvider,
) {
    operator fun invoke(date: String): Long {
        val locale = localizationProvider.locale
        // The offset is read from the clock at call time, not from the message's own date.
        return dateFormatter
            .parse(date, BESIDA_TIME_PATTERN, locale)
            .plus(clock.now().millisecondsOffsetUTC)
    }


    private companion object {
        private const val BESIDA_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
    }
}
