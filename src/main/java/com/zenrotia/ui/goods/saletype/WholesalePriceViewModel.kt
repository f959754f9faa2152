/*
 * Holds one editable wholesale price row: display labels, quantity threshold, price text, and
 * whether it may be removed.
 */
package com.zenrotia.ui.goods.saletype

class WholesalePriceViewModel(
    var canBeDeleted: Boolean = false,
    var currency: String = "",
    var measurement: String = "",
    var countToOrder: String = "",
    var price: String = ""

)
