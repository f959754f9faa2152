/*
 * Extension helpers that compare epoch-millisecond timestamps with the current clock. The day and
 * year checks convert both instants to calendar dates in the system default time zone, while the
 * difference helpers work on raw milliseconds. JvmName sets the JVM class name these functions
 * compile into.
 */
@file:JvmName("DateTimeUtilsKt")

package ua.midanor.b2b.core_kmm.date

import kotlin.math.abs
import kotlin.time.Duration.Companion.days

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

fun Long.isTodayForTimeStamp(): Boolean {
    val now = Clock.System.now()
    val timeStampInstant = Instant.fromEpochMilliseconds(this)
    return now.toLocalDateTime(TimeZone.currentSystemDefault()).date ==
            timeStampInstant.toLocalDateTime(TimeZone.currentSystemDefault()).date
}

fun Long.isYesterdayForTimeStamp(): Boolean {
    val now = Clock.System.now()
    val timeStampInstant = Instant.fromEpochMilliseconds(this)
    val today = now.toLocalDateTime(TimeZone.currentSystemDefault()).date
    val timeStampDate = timeStampInstant.toLocalDateTime(TimeZone.currentSystemDefault()).date
    // This is calendar subtraction, so on the first of a month yesterday is the last day of the
    // previous month.
    val yesterday = today.minus(1, DateTimeUnit.DAY)
    return timeStampDate == yesterday
}

fun Long.isTimeStampSameYear(): Boolean {
    val now = Clock.System.now()
    val timeStampInstant = Instant.fromEpochMilliseconds(this)
    val actualYear = now.toLocalDateTime(TimeZone.currentSystemDefault()).date.year
    val timeStampYear = timeStampInstant.toLocalDateTime(TimeZone.currentSystemDefault()).date.year
    return actualYear == timeStampYear
}

/**
 * Compares dates, not times. If today is the 10th and days is 3, any moment on the 7th or earlier
 * gives true.
 */
fun Long.isTimeStampFarThenDaysAgo(days: Int): Boolean {
    val desiredDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.minus(days, DateTimeUnit.DAY)
    val timeStampInstant = Instant.fromEpochMilliseconds(this)
    val date = timeStampInstant.toLocalDateTime(TimeZone.currentSystemDefault()).date
    return date <= desiredDate
}

/**
 * Subtracts days times 24 hours from the current instant, not calendar days.
 */
fun Int.getTimeStampWithDaysBefore() =
    Clock.System.now().minus(this.days).toEpochMilliseconds()

fun Long.differenceInMinutesFromNowTimeStamp(): Int {
    // The gap is absolute and truncated to whole minutes, so future times count too; for example,
    // 119 seconds gives 1.
    return (abs(Clock.System.now().toEpochMilliseconds() - this) / 1000 / 60).toInt()
}

fun Long.differenceInDaysFromNowTimeStamp(): Int {
    return (abs(Clock.System.now().toEpochMilliseconds() - this) / 1000 / 60 / 60 / 24).toInt()
}
