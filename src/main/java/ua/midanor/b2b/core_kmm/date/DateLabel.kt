/*
 * Results of formatDateForLabel, ranging from just now through minutes, today and yesterday to a
 * full date with time.
 */
package ua.midanor.b2b.core_kmm.date

sealed class DateLabel {
    data object NowLabel : DateLabel()
    data class MinutesLabel(val minutes: String): DateLabel()
    data class TodayLabel(val time: String): DateLabel()
    data class YesterdayLabel(val time: String): DateLabel()
    data class DateTimeLabel(val date: String, val time: String): DateLabel()
}
