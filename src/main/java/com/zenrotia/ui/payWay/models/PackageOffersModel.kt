package com.zenrotia.ui.payWay.models

import com.zenrotia.data.model.network.payments.PackageOfferModel

/**
 * Answer of GET invoice/v2/get_package_offers as read by the packages screen.
 */
class PackageOffersModel {
    val status: String? = null
    val result: ArrayList<PackageOfferModel>? = ArrayList()
}
