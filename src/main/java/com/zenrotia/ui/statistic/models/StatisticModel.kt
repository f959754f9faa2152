package com.zenrotia.ui.statistic.models

/**
 * Shows and transitions per period: one row per tab id, item 0 shows, item 1 transitions.
 */
class StatisticModel {
    val summary_stats: ArrayList<ArrayList<Any>?>? = null
}
