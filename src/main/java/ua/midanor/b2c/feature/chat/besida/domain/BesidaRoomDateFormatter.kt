/*
 * Converts between chat date strings or millisecond timestamps and display text, using the
 * injected locale both ways. parseDate reads a full section timestamp and adds the current UTC
 * offset, which is taken from the clock at call time rather than at the parsed date.
 * formatMessageTime shows only hours and minutes.
 */
package ua.midanor.b2c.feature.chat.besida.domain

import kotlinx.datetime.Clock
import ua.midanor.b2c.core.utils.platform.date.DateFormatter
import ua.midanor.b2c.core.utils.platform.time.millisecondsOffsetUTC
import ua.midanor.b2c.feature.chat.LocalizationProvider

class BesidaRoomDateFormatter(
    private val clock: Clock,
    private val localizationProvider: LocalizationProvider,
) {

    fun parseDate(date: String): Long {
        // The parsed value is shifted by the current UTC offset
        return DateFormatter().parse(
            value = date,
            pattern = SECTION_DATE_PATTERN,
            locale = localizationProvider.locale
        ) + clock.now().millisecondsOffsetUTC
    }

    fun formatMessageTime(timestamp: Long): String {
        return DateFormatter().format(
            timeMillis = timestamp,
            pattern = MESSAGE_TIME_PATTERN,
            locale = localizationProvider.locale
        )
    }

    private companion object {
        const val MESSAGE_TIME_PATTERN = "HH:mm"
        /**
         * Expects six fraction digits after the seconds.
         */
        const val SECTION_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
    }
}
