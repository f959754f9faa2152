/*
 * One feature line of an offer, with a title and whether it is available.
 */
package com.zenrotia.data.model.network.payments

class FeatureModel {
    var title: String? = ""
    var is_available: Boolean = false
}
