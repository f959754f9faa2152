/*
 * Statistics counters parsed by Gson as nullable strings; productViews reads the product_views
 * key.
 */
package com.zenrotia.data.model.network.statistic

import com.google.gson.annotations.SerializedName

class StatisticInfo(
        var sales: String?,
        var sum: String?,
        var visits: String?,
        @SerializedName("product_views") var productViews: String?)
