/*
 * Adds extension properties for the system time zone's UTC offset at an instant and for a week
 * number of a local date-time.
 */
package ua.midanor.b2c.core.utils.platform.time

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.offsetAt

val Instant.secondsOffsetUTC: Int
    get() {
        return TimeZone.currentSystemDefault().offsetAt(this).totalSeconds
    }

val Instant.millisecondsOffsetUTC: Long
    get() {
        // An offset of 10800 s becomes 10800000 ms.
        return secondsOffsetUTC * 1000L
    }

val LocalDateTime.weekOfYear: Int
    get() {
        val firstDateOfYear = LocalDate(year = year, monthNumber = 1, dayOfMonth = 1)
        // Adds the weekday ordinal of 1 January, with Monday as 0, so weeks start on Monday. For
        // example, if 1 January is a Wednesday (ordinal 2), 5 January gives 4 + 2 = 6, which is
        // week 1, and 6 January gives 7, which is week 2.
        val daysBetween = firstDateOfYear.daysUntil(date) + firstDateOfYear.dayOfWeek.ordinal

        // Calculate the week number by dividing the total number of days by 7 and adding one
        return (daysBetween / 7) + 1
    }
