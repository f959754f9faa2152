package com.zenrotia.ui.statistic.models

/**
 * ProSale figures of product_adv/v1/stats: active ads, shows and clicks for the period, and the
 * budget balances (kept as strings as received).
 */
class StatisticProSaleModel {
    val active_ads: Int? = null
    val shown_total: Int? = null
    val clicked_total: Int? = null
    val total_sum_left: String? = null
    val old_balance: String? = null
    val catalog_prosale_balance: String? = null
    val bonus_prosale_balance: String? = null
}
