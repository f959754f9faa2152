/*
 * Holds one immutable snapshot of statistics screen values: badge and progress flags, the selected
 * period, and order and promotion counters, which all start at zero.
 */
package com.zenrotia.ui.statistic

/**
 * As a data class, changes go through copy(), and equality compares every field, so equal values
 * make equal states.
 */
data class StatisticPromState(
    val isVisibleBadge: Boolean = false,
    val isProgressVisible: Boolean = true,
    val selectedPeriod: StatsPeriod = StatsPeriod.TODAY,
    val ordersCount: Int = 0,
    val completedOrders: Int = 0,
    val visitsCount: Float = 0F,
    val viewedGoodsCount: Float = 0F,
    val proSaleBudget: Float = 0F,
    val activeAds: Float = 0F,
    val catalogProSale: Float = 0F,
    val totalTransitions: Float = 0F,
    val bonus: Float = 0F,
    val totalImpressions: Float = 0F,
)
