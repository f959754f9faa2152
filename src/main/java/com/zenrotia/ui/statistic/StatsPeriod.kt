/*
 * Statistic periods in tab order, each carrying the string sent to the stats API.
 */
package com.zenrotia.ui.statistic

enum class StatsPeriod(val period: String) {
    TODAY("today"),
    YESTERDAY("yesterday"),
    WEEK("week"),
    MONTH("month");

    companion object {
        fun getPeriodByIndex(index: Int) = values().getOrNull(index)
    }
}
