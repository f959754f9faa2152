/*
 * Describes one package offer: its service id, texts, list price, discount percentage and price,
 * icon and feature list. All prices are kept as strings.
 */
package com.zenrotia.data.model.network.payments

class PackageOfferModel {
    var service_id: Long = 0
    var service_title: String? = ""
    var description: String? = ""
    var price_without_discount: String? = ""
    var discount_percentage: String? = ""
    var discount_price: String? = ""
    var icon_url: String? = ""
    var features: ArrayList<FeatureModel>? = ArrayList()
}
