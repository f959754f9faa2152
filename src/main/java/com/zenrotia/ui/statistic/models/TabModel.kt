package com.zenrotia.ui.statistic.models

/**
 * One period tab of the statistics screen: its id (0 today .. 3 month), title and date range.
 */
class TabModel(
    val id: Int,
    val name: String,
    val start_date: String,
    val end_date: String
)
