package com.zenrotia.data.model.network.goods

/**
 * Keyword (tag) suggestions for a search term.
 */
class GoodsKeywordsResponseModel {
    var status: String = ""
    var suggestions: ArrayList<String> = ArrayList()

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
