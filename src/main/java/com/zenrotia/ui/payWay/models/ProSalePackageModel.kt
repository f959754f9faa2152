package com.zenrotia.ui.payWay.models

/**
 * A ProSale top-up package passed to the create-bill screen as JSON.
 */
class ProSalePackageModel {
    var service_id: Int = 0
    var title: String? = ""
    var price: String? = ""
    var discount: String? = ""
    var period: Int = 0
}
