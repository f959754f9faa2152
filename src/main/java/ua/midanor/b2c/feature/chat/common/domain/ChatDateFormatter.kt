/*
 * Turns epoch-millisecond timestamps into chat labels in the provider's locale. A section header
 * reads as the localized "today" text for the current day, and otherwise as a weekday with a date
 * that shows the year only for earlier years. A message time is hours and minutes.
 */
package ua.midanor.b2c.feature.chat.common.domain

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ua.midanor.b2c.core.utils.common.ext.uppercaseFirstChar
import ua.midanor.b2c.core.utils.platform.date.DateFormatter
import ua.midanor.b2c.feature.chat.LocalizationProvider

class ChatDateFormatter(
    private val localizationProvider: LocalizationProvider
) {

    fun formatSectionDate(timestamp: Long): String {
        val todayInstant = Clock.System.now()
        // Same-day check formats both instants as day, month and year strings and compares them,
        // so any two times on the same calendar day match.
        val todayCompareDay = DateFormatter().format(
            timeMillis = todayInstant.toEpochMilliseconds(),
            pattern = COMPARE_DAY_PATTERN,
            locale = localizationProvider.locale
        )
        val timestampCompareDay = DateFormatter().format(
            timeMillis = timestamp,
            pattern = COMPARE_DAY_PATTERN,
            locale = localizationProvider.locale
        )
        if (todayCompareDay == timestampCompareDay) {
            return localizationProvider.sectionHeaderTodayText
        } else {
            val timestampInstant = Instant.fromEpochMilliseconds(timestamp)
            // Year difference uses the system time zone: a timestamp from last year gets the long
            // pattern with the year, while this year or a later one gets the short pattern.
            val pattern = if (todayInstant.toLocalDateTime(TimeZone.currentSystemDefault()).year -
                timestampInstant.toLocalDateTime(TimeZone.currentSystemDefault()).year > 0
            ) {
                SECTION_LONG_PATTERN
            } else {
                SECTION_SHORT_PATTERN
            }
            // First letter is uppercased so a weekday name that the locale writes in lowercase
            // starts with a capital.
            return DateFormatter().format(
                timeMillis = timestamp,
                pattern = pattern,
                locale = localizationProvider.locale
            ).uppercaseFirstChar()
        }
    }

    fun formatMessageTime(timestamp: Long): String =
        DateFormatter().format(
            timeMillis = timestamp,
            pattern = MESSAGE_TIME_PATTERN,
            locale = localizationProvider.locale
        )

    private companion object {
        const val COMPARE_DAY_PATTERN = "ddMMyyyy"
        const val SECTION_LONG_PATTERN = "EEEE, dd.MM.yyyy"
        const val SECTION_SHORT_PATTERN = "EEEE, dd MMMM"
        const val MESSAGE_TIME_PATTERN = "HH:mm"
    }
}
