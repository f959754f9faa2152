/*
 * Reply carrying one product translation; translation stays null when absent.
 */
package com.zenrotia.data.model.network.goods

class ProductTranslateResponse {
    var status: String = ""
    var translation: ProductTranslationModel? = null

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
