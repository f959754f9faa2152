/*
 * Names the date and time patterns the app uses. Each constant carries a SimpleDateFormat pattern
 * string, and DateFormatterImpl passes that string straight to SimpleDateFormat for both parsing
 * and formatting.
 */
package ua.midanor.b2b.core_kmm.date

enum class DateFormat(val format: String) {
    USER_SELECTED_DATE("MMM dd, yyyy"),
    ISO("yyyy-MM-dd'T'HH:mm:ss.SSSSSS"),
    ISO_BASE("yyyy-MM-dd'T'HH:mm:ss"),
    /**
     * Unquoted Z reads or writes a numeric zone offset such as +0200.
     */
    ISO_TWO("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
    /**
     * The quoted 'Z' is only a literal letter, so the time is read in the formatter's default time
     * zone rather than as UTC.
     */
    ISO_THREE("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    YEAR_MONTH_DAY_HOUR_MINUTE("yyyy-MM-dd HH:mm"),
    FULL_DATE("yyyy-MM-dd HH:mm:ss"),
    SHORT_DATE("yyyy-MM-dd"),
    FULL_DATE_WITH_MILLISEC("yyyy-MM-dd HH:mm:ss.SSS"),
    /**
     * hh is the 12-hour clock and a is the AM/PM marker, so 14:05 formats as 02:05 PM.
     */
    USER_SELECTED_TIME("hh:mm a"),
    HOURS_MINUTES("HH:mm"),
    FULL_TIME("HH:mm:ss a"),
    HOUR_MINUTES_MONTH_DAY_YEAR("HH:mm MMM dd yyyy"),
    DAY_MONTH_HOUR_MINUTE("dd MMM, HH:mm"),
    YEAR_MONTH_DAY("yyyy MM dd"),
    ONLY_MONTH("MMMM"),
    ONLY_MONTH_YEAR("MMMM yyyy"),
    ONLY_DAY_MONTH("MMMM d"),
    WEEK_DAY_WITH_MONTH("EEEE, MMMM d"),
    ONLY_DAY("d"),
    DAY_YEAR("d, yyyy"),
    DAY_MONTH_YEAR_SHORT("MMMM d, yyyy"),
    ONLY_DAY_MONTH_SHORT("d MMM"),
    SEPARATED_SLASH("M/dd/yyyy"),
    SEPARATED_SLASH_YEAR("yyyy/MM/dd"),
    FULL_DATE_WITH_WEEK_DAY("EEEE, MMM d, HH:mm"),
    DATE_WITH_WEEK_DAY("EEEE, MMMM d, yyyy"),
    DAY_MONTH("dd.MM"),
    DAY_MONTH_YEAR("dd.MM.yyyy"),
    DAY_MONTH_YEAR_SHORT_SYMBOLS("dd.MM.yy"),
    DAY_MONTH_YEAR_HOUR_MINUTE_SHORT_SYMBOLS("dd.MM.yy, HH:mm"),
    DAY_MONTH_YEAR_HOUR_MINUTE_SHORT_SYMBOLS_DIVIDER("dd.MM.yy | HH:mm"),
    DAY_TEXT_MONTH_YEAR("dd MMMM yyyy")
}
