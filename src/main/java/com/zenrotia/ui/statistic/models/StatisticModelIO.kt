package com.zenrotia.ui.statistic.models

import com.google.gson.annotations.SerializedName
import com.zenrotia.data.model.network.statistic.StatisticInfo

/**
 * The company stats of ontheio/get_company_stats (same body as NewStatisticModel).
 */
class StatisticModelIO {
    @SerializedName("list")
    val infoIO: StatisticInfo = StatisticInfo(null, null, null, null)
}
