package com.zenrotia.data.model.network.goods

import com.zenrotia.utils.helpers.ObjectHelper

/**
 * Request body of set_product_discount; field names are the request keys (see ObjectHelper.toMap).
 */
class ProductSaveDiscountModel : ObjectHelper() {
    var id: Long = -1
    var discount: String? = null
    var discount_type: String? = null
    var date_period: ArrayList<String> = arrayListOf()
}
