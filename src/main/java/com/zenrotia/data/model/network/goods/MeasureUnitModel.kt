package com.zenrotia.data.model.network.goods

/**
 * Entry of the measure unit list, e.g. "шт.".
 */
class MeasureUnitModel(
    var id: Long = -1,
    var value: String? = null
)
