/*
 * A plain mutable holder of a deletable flag and display strings, defaulting to false and empty
 * text.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions

class DimensionsNPViewModel(
    var canBeDeleted: Boolean = false,
    var currency: String = "",
    var measurement: String = "",
    var countToOrder: String = "",
    var price: String = ""
) {
    /**
     * For callers without a count or price; both are set to "".
     */
    constructor(
        canBeDeleted: Boolean = false,
        currency: String = "",
        measurement: String = ""
    ) : this(canBeDeleted, currency, measurement, "", "")
}
