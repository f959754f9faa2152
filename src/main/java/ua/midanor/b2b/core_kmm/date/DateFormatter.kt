/*
 * Contract for converting dates between pattern strings and epoch milliseconds, plus a default
 * method that picks a DateLabel for a timestamp.
 */
package ua.midanor.b2b.core_kmm.date

interface DateFormatter {
    fun format(value: String, formatIn: DateFormat, formatOut: DateFormat, locale: String): String?
    fun format(timeMillis: Long, format: DateFormat, locale: String): String
    fun parse(value: String, format: DateFormat, locale: String): Long

    /**
     * Checks run in order on the absolute gap in whole minutes. For example, 45 minutes ago gives
     * MinutesLabel("45"), and three hours ago today gives TodayLabel with HH:mm.
     */
    fun formatDateForLabel(value: Long, locale: String): DateLabel {
       val minutesFromNow = value.differenceInMinutesFromNowTimeStamp()
        if (minutesFromNow <= 1) return DateLabel.NowLabel
        if (minutesFromNow <= 60) return DateLabel.MinutesLabel(minutesFromNow.toString())
        val time = format(value, DateFormat.HOURS_MINUTES, locale)
        if (value.isTodayForTimeStamp()) return DateLabel.TodayLabel(time)
        if (value.isYesterdayForTimeStamp()) return DateLabel.YesterdayLabel(time)
        val date = format(value, DateFormat.DAY_MONTH_YEAR, locale)
        return DateLabel.DateTimeLabel(date, time)
    }

    companion object {
        /**
         * Because this is a getter, every access builds a new DateFormatterImpl.
         */
        val instance: DateFormatter get() = DateFormatterImpl()
    }
}
