/*
 * Produces the short time label for a chat message from the server's timestamp string. The string
 * is parsed with the six-digit-fraction pattern under the provider's locale and shifted by
 * clock.now().millisecondsOffsetUTC. The result is then compared with the current moment in the
 * system default time zone: a message from today shows hours and minutes, anything else a date
 * with a two-digit year.
 */
package ua.midanor.b2c.feature.chat.common.data.mapper

import kotlin.math.abs
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ua.midanor.b2c.core.utils.platform.date.DateFormatter
import ua.midanor.b2c.core.utils.platform.time.millisecondsOffsetUTC
import ua.midanor.b2c.feature.chat.LocalizationProvider

class MessageDateFormatter(
    private val dateFormatter: DateFormatter,
    private val clock: Clock,
    private val localizationProvider: LocalizationProvider,
) {
    operator fun invoke(date: String): String {
        val locale = localizationProvider.locale
        // Uses the same parse-and-shift steps as MessageDateInMillisFormatter, so both formatters
        // arrive at the same millisecond value for a given message.
        val milliseconds = dateFormatter
            .parse(date, BESIDA_TIME_PATTERN, locale)
            .plus(clock.now().millisecondsOffsetUTC)
        val parsedDate = Instant.fromEpochMilliseconds(milliseconds)
        val currentDate = clock.now()
        val dateDayOfYear =
            parsedDate.toLocalDateTime(TimeZone.currentSystemDefault()).dayOfYear
        val currentDayOfYear =
            currentDate.toLocalDateTime(TimeZone.currentSystemDefault()).dayOfYear
        // Compares day-of-year numbers: day 120 against today's 121 gives a difference of 1 and
        // picks dd.MM.yy, while equal numbers pick HH:mm.
        return if (abs(currentDayOfYear - dateDayOfYear) > 0) {
            dateFormatter.format(
                timeMillis = milliseconds,
                pattern = PREVIOUS_DAYS_TIME_PATTERN,
                locale = locale
            )
        } else {
            dateFormatter.format(
                timeMillis = milliseconds,
                pattern = TODAY_TIME_PATTERN,
                locale = locale
            )
        }
    }

    private companion object {
        const val TODAY_TIME_PATTERN = "HH:mm"
        const val PREVIOUS_DAYS_TIME_PATTERN = "dd.MM.yy"
        /**
         * Expects six fractional-second digits after the seconds field.
         */
        const val BESIDA_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
    }
}
