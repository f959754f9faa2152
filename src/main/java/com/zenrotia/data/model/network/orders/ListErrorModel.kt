/*
 * Holds lists of error messages keyed by price and by minimum order quantity.
 */
package com.zenrotia.data.model.network.orders

class ListErrorModel {
    var price = ArrayList<String>()
    var minimum_order_quantity = ArrayList<String>()
}
