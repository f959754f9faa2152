/*
 * Reads the system clock as epoch milliseconds, either now or shifted back by whole 24-hour days.
 */
package ua.midanor.b2b.core_kmm.date

import kotlin.time.Duration.Companion.days

import kotlinx.datetime.Clock

object DateTimeUtils {
    fun getCurrentTimeStamp() = Clock.System.now().toEpochMilliseconds()

    fun getTimeStampWithDaysBefore(days: Int) =
        Clock.System.now().minus(days.days).toEpochMilliseconds()
}
