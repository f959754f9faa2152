/*
 * Carries suggested categories with a status; isSuccess is true only when status equals "success".
 */
package com.zenrotia.data.model.network.goods

class SuggestCategoriesResponse {
    var status: String = ""
    var categories: ArrayList<SuggestCategoryModel> = ArrayList()

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
